/*
 * Shows a feedback dialog with a confirm button and a cancel button. Confirm looks up the email
 * address from string resources and sends feedback through FeedbackHelper when it reports an email
 * app. Otherwise it copies the address to the clipboard and shows a toast. Either way the dialog
 * then dismisses. The clipboard path runs copyToClip, then putOnClipboard (initClipboard, building
 * the ClipData, applyClip), then notifyCopied and storeText, all sharing the text and app fields.
 * Found views are cached by id and cleared when the view is destroyed.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.PreferenceStore;
import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.FeedbackHelper;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.ToastBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FeedBackDialog extends BaseDialog implements android.view.View.OnClickListener {
    /**
     * Created lazily by findCachedView. It maps view ids to looked-up views and is emptied in
     * onDestroyView.
     */
    private HashMap<Integer, View> viewCache;
    private String feedbackText;
    private MyApp feedbackApp;
    private String clipText;
    private MyApp clipApp;
    private ClipboardManager clipboardService;
    private String copiedText;
    private MyApp copiedApp;
    private String lastText;
    private MyApp lastApp;
    /**
     * Set by initClipboard and read by applyClip, so initClipboard must run first.
     */
    private ClipboardManager clipboard;
    private ClipData mClipData;
    private final List<View> views = new ArrayList<>();

    /**
     * The context argument is not kept; BaseDialog receives its context in onAttach.
     */
    public FeedBackDialog(Context context) {
        super();
    }

    private final void rememberClipSource(String text, MyApp app) {
        String stored = new PreferenceStore().read(StringDecoder.decode(""), true);
        String combined = StringDecoder.decode("") + stored;
        this.clipText = text;
        this.clipApp = app;
    }

    /**
     * This is the fallback used when no email app is reported. It puts the address on the
     * clipboard, then shows the toast and records the text.
     */
    private final void copyToClip(String email) {
        MyApp app = MyApp.Companion.getInstance();
        putOnClipboard(email, app);
        notifyCopied(email, app);
    }

    private final void storeText(String text, MyApp app) {
        this.lastText = text;
        setCopiedText(text, app);
    }

    /**
     * The order matters: initClipboard fetches the ClipboardManager that applyClip then uses. The
     * clip has an empty label and holds the plain text.
     */
    private final void putOnClipboard(String text, MyApp app) {
        initClipboard(text, app);
        ClipData data = ClipData.newPlainText("", text);
        rememberClipSource(text, app);
        applyClip(text, app, data);
    }

    /**
     * The dismiss at the end runs whether the address was emailed or copied.
     */
    private final void feedBack() {
        String stored = new PreferenceStore().read(StringDecoder.decode(""), true);
        String combined = StringDecoder.decode("") + stored;
        String email = MyApp.Companion.getInstance().getString(R.string.email);
        if (FeedbackHelper.instance.hasEmailApp(email, "")) {
            FeedbackHelper.instance.sendFeedbackEmail(email, "");
        } else {
            copyToClip(email);
        }
        dismiss();
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        // The width uses the base default (80% of screen width) and the height is fixed at 253 dp
        // converted to pixels. BaseDialog applies both in onStart, after this binding.
        this.setSize(this.defaultSize, DisplayUtils.dpToPx(253.0F));
        holder.setOnClick(R.id.veriryBtn, this);
        holder.setOnClick(R.id.cancel, this);
    }

    public final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        return locationManager.isProviderEnabled(StringDecoder.decode(""));
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so neither branch runs.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.cancel) {
            dismiss();
        } else if (id != null && id == R.id.veriryBtn) {
            feedBack();
        }
    }

    private final void notifyCopied(String text, MyApp app) {
        this.feedbackText = text;
        this.feedbackApp = app;
        ToastBuilder.showToast(StringDecoder.decode(""));
        storeText(this.feedbackText, this.feedbackApp);
    }

    /**
     * Precondition: clipboard must already be set by initClipboard. The preference write happens
     * before the clip is placed.
     */
    public final void applyClip(String text, MyApp app, ClipData clipData) {
        new PreferenceStore().write(StringDecoder.decode(""));
        this.clipText = text;
        this.clipApp = app;
        this.mClipData = clipData;
        ClipboardManager manager = this.clipboard;
        manager.setPrimaryClip(this.mClipData);
    }

    public final void initClipboard(String text, MyApp app) {
        this.clipText = text;
        this.clipApp = app;
        lastText = text;
        MyApp current = this.clipApp;
        lastApp = current;
        // The manager is taken from the application object rather than from this fragment.
        ClipboardManager manager = (ClipboardManager) current.getSystemService(StringDecoder.decode(""));
        clipboardService = manager;
        clipboard = manager;
    }

    public final String trimTrailingSlash(String url) {
        // trims chars <= ' ' at both ends, then removes the decoded part
        return url.trim().replace(StringDecoder.decode(""), "");
    }

    public final void setCopiedText(String text, MyApp app) {
        this.copiedText = text;
        this.copiedApp = app;
        lastApp = app;
    }

    public final int mega(double mb) {
        // The cast binds to mb before the multiplication, so the fraction is dropped first: 2.7
        // gives 2 * 86 * 86 = 14792.
        return (int) mb * 86 * 86;
    }

    /**
     * 按id查找视图并缓存
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing entry, or a cached null, triggers a fresh lookup. It returns null without
        // caching when the fragment has no view yet.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Stores whatever findViewById returns, including null for an id not in the layout.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    public void clearCachedViews() {
        HashMap<Integer, View> map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so a recreated view hierarchy is not served references from the
        // old one.
        clearCachedViews();
    }
}
