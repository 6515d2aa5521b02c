/*
 * Base for an ad page rendered in an SSWebView, which is taken from WebViewPool when one is idle
 * and built fresh otherwise. A caller sets the URL and calls load with a callback. load checks
 * preconditions, then either injects script into a reused view or loads the URL into a new one.
 * onAdLoaded later supplies touch info with dimensions, moves to the main thread, sizes the view
 * and reports success or failure to the callback. recycle, called directly or when the remembered
 * activity is destroyed, detaches the view and either pools or destroys it; subclasses supply
 * prepareRelease and applyDisplayMode.
 */
package com.bytedance.webview.page;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import com.bytedance.a.a.b.AdPage;
import com.bytedance.a.a.b.CacheContext;
import com.bytedance.a.a.b.ClickEventData;
import com.bytedance.ad.interaction.AdEventListener;
import com.bytedance.ad.interaction.AdListener2;
import com.bytedance.ad.interaction.AdRenderCallback;
import com.bytedance.ad.interaction.AdRenderListener;
import com.bytedance.ad.interaction.AdRequestConfig;
import com.bytedance.ad.interaction.TouchInfo;
import com.bytedance.cache.model.AdRenderConfig;
import com.bytedance.cache.store.OfflineResources;
import com.bytedance.display.util.DisplayUtil;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusListener;
import com.bytedance.sdk.component.utils.IoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AbstractWebPage implements AdPage, AdListener2, AdRenderListener, ThemeStatusListener {

    /**
     * Can stay null when the pool is empty and CacheContext has no context; load then fails with
     * code 102.
     */
    protected SSWebView webView;
    /**
     * Hash of the hosting activity, recorded by rememberActivity. While it is 0,
     * onActivityDestroyed ignores every activity.
     */
    private int activityHash;
    private String adId;
    private AdRequestConfig adModel;
    private JSONObject adParams;
    private Context context;

    protected AdRenderConfig renderConfig;
    private String targetUrl;
    private AdRenderCallback errorCallback;

    /**
     * True when the view came from the pool. load then injects script instead of navigating to
     * targetUrl, and passes this flag to the model's handler.
     */
    private boolean sharedWebView = false;

    /**
     * Set from touchInfo.isClickable in onAdLoaded. It decides both whether showAd displays the
     * view and whether recycle returns it to the pool (true) or destroys it.
     */
    private boolean resizable;
    private boolean hidden;

    private AdEventListener interactionListener;

    /**
     * Passed to applyDisplayMode in showAd, after sizing and before the success callback.
     */
    protected int displayMode = 8;

    /**
     * Makes recycle run its body once, so a direct call followed by activity destruction does not
     * release the view twice.
     */
    protected AtomicBoolean destroyed = new AtomicBoolean(false);

    public AbstractWebPage(Context context, AdRequestConfig model,
                           ThemeStatusBroadcastReceiver receiver) {
        this.context = context;
        adModel = model;
        adId = model.getTitle();
        adParams = model.getExtra();
        // Registers this page with the receiver so it gets theme status callbacks.
        receiver.addListener(this);
        webView = WebViewPool.getInstance().obtain();
        if (webView == null) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            if (CacheContext.getContext() != null) {
                webView = new SSWebView(CacheContext.getContext());
            }
        } else {
            sharedWebView = true;
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }


    private void reportError(int errorCode) {
        if (errorCallback != null) {
            errorCallback.onRenderFail(errorCode);
        }
    }

    @Override
    public int getAdType() {
        return 0;
    }

    public SSWebView obtainWebView() {
        return getWebView2();
    }

    public void recycle() {
        if (destroyed.get()) {
            return;
        }
        destroyed.set(true);
        prepareRelease();
        // Detaching first keeps a pooled view from still having a parent when another page
        // attaches it, and keeps a destroyed view out of the layout.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // If onAdLoaded never ran or the ad was not clickable, this is false and the view is
        // destroyed rather than pooled.
        if (resizable) {
            WebViewPool.getInstance().release(webView);
        } else {
            WebViewPool.getInstance().destroyView(webView);
        }
    }

    public abstract void prepareRelease();

    @Override
    public View getView() {
        return obtainWebView();
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * WebView.resumeTimers is process-wide, so this resumes timers for every WebView, not only
     * this one; exceptions are ignored.
     */
    public void resumeWebTimers() {
        if (getWebView2() == null) {
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception e) {
            //ignore
        }
    }


    protected void onPrepare() {

    }

    protected void onFinish() {

    }

    /**
     * Runs the onPrepare hook, then records the activity hosting webView so its destruction can
     * trigger recycle. If the lookup returns null, activityHash keeps its previous value.
     */
    public void rememberActivity() {
        onPrepare();
        Activity activity = com.bytedance.sdk.component.utils.ActivityUtils.getActivity(webView);
        if (activity != null) {
            activityHash = activity.hashCode();
        }
    }

    public void setUrl(String url) {
        targetUrl = url;
    }

    public SSWebView getWebView2() {
        return webView;
    }

    public void setInteractionListener(AdEventListener listener) {
        interactionListener = listener;
    }

    @Override
    public void load(AdRenderCallback callback) {
        // Stored first because onAdLoaded and showAd use it later; onAdLoaded calls it without a
        // null check, so load has to run before it.
        errorCallback = callback;
        // Checks run in this order: missing view (102), offline disabled (102), empty URL (102),
        // then no renderConfig and no payload (103). Each failure after the first also destroys
        // the view, which the first cannot do since the view may be null.
        if (getWebView2() == null || getWebView2().getWebView() == null) {
            errorCallback.onRenderFail(102);
            return;
        }
        if (!OfflineResources.isOfflineEnabled()) {
            //检测不通过同样返回失败，提前释放回收资源
            WebViewPool.getInstance().destroyView(webView);
            errorCallback.onRenderFail(102);
            return;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            WebViewPool.getInstance().destroyView(webView);
            errorCallback.onRenderFail(102);
            return;
        }
        // A renderConfig set by a subclass is enough; otherwise adParams must pass
        // OfflineResources.hasPayload.
        if (renderConfig == null && !OfflineResources.hasPayload(adParams)) {
            WebViewPool.getInstance().destroyView(webView);
            errorCallback.onRenderFail(103);
            return;
        }
        adModel.getHandler().setWebViewReused(sharedWebView);
        // A reused view gets script loaded through IoUtils instead of a navigation to targetUrl.
        // If that throws, the view is destroyed and 102 is reported.
        if (sharedWebView) {
            try {
                String innerJS = StringDecoder.decode("");
                webView.prepare();
                IoUtils.load(webView.getWebView(), innerJS);
            } catch (Exception e) {
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
                WebViewPool.getInstance().destroyView(webView);
                errorCallback.onRenderFail(102);
            }
        } else {
            SSWebView view = getWebView2();
            view.prepare();
            view.loadUrl(targetUrl);
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void onAdLoaded(final TouchInfo touchInfo) {
        // A null touchInfo, or a non-positive value from getDownX or getDownY, fails with 105.
        // Those two values are then used as the width and height in dp.
        if (touchInfo == null) {
            errorCallback.onRenderFail(105);
            return;
        }
        boolean isClickable = touchInfo.isClickable();
        final float dominantWidth = (float) touchInfo.getDownX();
        final float dominantHeight = (float) touchInfo.getDownY();
        if (dominantWidth <= 0 || dominantHeight <= 0) {
            errorCallback.onRenderFail(105);
            return;
        }
        resizable = isClickable;
        // showAd changes layout params, so it runs synchronously on the main thread or is posted
        // there from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showAd(touchInfo, dominantWidth, dominantHeight);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showAd(touchInfo, dominantWidth, dominantHeight);
                }
            });
        }
    }

    private void showAd(TouchInfo touchInfo, float dominantWidth, float dominantHeight) {
        // A non-clickable or hidden ad destroys the view and reports touchInfo's own error code
        // instead of a fixed one.
        if (!resizable || hidden) {
            WebViewPool.getInstance().destroyView(webView);
            reportError(touchInfo.getErrorCode());
        } else {
            // Sizing comes before applyDisplayMode and the success callback, so both see the final
            // dimensions.
            setWebViewSize(dominantWidth, dominantHeight);
            applyDisplayMode(displayMode);
            if (errorCallback != null) {
                errorCallback.onRenderSuccess(getWebView2(), touchInfo);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A match is found by comparing hash codes, not object identity; recycle runs before the
        // onFinish hook.
        if (activityHash != 0 && activity != null && activity.hashCode() == activityHash) {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
            recycle();
            onFinish();
        }
    }

    @Override
    public void onInteraction(View v, int type, ClickEventData data) {
        if (interactionListener != null) {
            interactionListener.onEvent(v, type, data);
        }
    }

    @UiThread
    private void setWebViewSize(float width, float height) {
        // The model's handler is told about the resize before the new size is applied.
        adModel.getHandler().onResize();
        // For example, 320 × 50 dp at density 2 gives 640.5 and 100.5, which truncate to 640 × 100
        // pixels.
        int dpWidth = (int) DisplayUtil.dpToPx(context, width);
        int dpHeight = (int) DisplayUtil.dpToPx(context, height);
        // The cast expects params from a FrameLayout parent, or none; when there are none, new
        // params are created and then set to the same size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
        if (layoutParams == null) {
            // use default layoutParams
            layoutParams = new FrameLayout.LayoutParams(dpWidth, dpHeight);
        }
        layoutParams.width = dpWidth;
        layoutParams.height = dpHeight;
        getWebView2().setLayoutParams(layoutParams);
    }

    public abstract void applyDisplayMode(int mode);


}
