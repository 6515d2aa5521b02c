/*
 * Asks the user to open a permission setting, with the int type choosing which one. Type 0 leads
 * to the notification setting and any other value to the alert setting, both through
 * Features.PermissionGrants with the host activity. bindView sizes the dialog, attaches this
 * dialog as click listener to two views and, only for type 1, replaces the title and description
 * texts. onClick compares the clicked view with the cancel and ok buttons found in rootView. The
 * ok button opens the chosen setting and then dismisses, while cancel only dismisses. Looked-up
 * views are cached per id, and the cache is cleared when the view is destroyed.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/dialog/PermissionDialog;",
        "Lcom/torrera/home/workout/hiithomeworkout/dialog/BaseDialog;", "Landroid/view/View$OnClickListener;", "activity",
        "Landroidx/appcompat/app/AppCompatActivity;", "type", "", "(Landroidx/appcompat/app/AppCompatActivity;I)V",
        "getActivity", "()Landroidx/appcompat/app/AppCompatActivity;", "getType", "()I", "convertView", "", "holder",
        "Lcom/torrera/home/workout/hiithomeworkout/dialog/ViewHolder;", "dialog", "onClick", "p0", "Landroid/view/View;",
        "openAlertPermission", "openNotificationPermission", "openPermission", "setUpLayoutId", "app_release"}, k = 1, mv = {1,
        1, 16})
public final class PermissionDialog extends BaseDialog implements View.OnClickListener {
    @NotNull
    private final AppCompatActivity activity;
    private HashMap viewCache;
    // The code reads two values: 0 selects the notification setting, and 1 changes the texts and
    // opens the alert setting. A value of 2 or more opens the alert setting but keeps the layout's
    // texts.
    private final int type;

    // Only the activity is null-checked; any int is accepted as type.
    public PermissionDialog(@NotNull AppCompatActivity activity, int type) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        this.activity = activity;
        this.type = type;
    }

    private final void openAlertPermission() {
        Features.PermissionGrants.openAlertPermission(this.activity);
    }

    private final void openNotificationPermission() {
        Features.PermissionGrants.openNotificationPermission(this.activity);
    }

    // type 0 asks for the notification permission, any other type for the alert permission
    private final void openPermission() {
        if (this.type == 0) {
            openNotificationPermission();
        } else {
            openAlertPermission();
        }
    }

    @Override
    public void bindView(@NotNull ViewHolder viewHolder, @Nullable BaseDialog baseDialog) {
        Intrinsics.checkParameterIsNotNull(viewHolder, StringDecoder.decode(""));
        // Default width, with the height fixed at 243 dp in pixels.
        setSize(defaultSize, DisplayUtils.dpToPx(243.0F));
        // Both views get this listener, but onClick matches the clicked view against the views at
        // cancelBtn and okBtn rather than against these ids, so a click on any other view is
        // ignored.
        viewHolder.setOnClick(2131296709, this);
        viewHolder.setOnClick(2131296396, this);
        // Type 0 and values above 1 keep the texts from the layout.
        if (this.type == 1) {
            View root = this.rootView;
            // rootView must already exist when bindView runs; if it is null, this check throws
            // before any text is set.
            Intrinsics.checkExpressionValueIsNotNull(root, StringDecoder.decode(""));
            View titleView = root.findViewById(R.id.titleTv);
            // The lookup is cast to GoTextView and used as a TextView, so the layout must declare
            // titleTv with that class or a ClassCastException follows.
            TextView titleTv = (GoTextView) titleView;
            Intrinsics.checkExpressionValueIsNotNull(titleTv, StringDecoder.decode(""));
            titleTv.setText(StringDecoder.decode(""));
            root = this.rootView;
            Intrinsics.checkExpressionValueIsNotNull(root, StringDecoder.decode(""));
            View desView = root.findViewById(R.id.desTv);
            TextView desTv = (GoTextView) desView;
            Intrinsics.checkExpressionValueIsNotNull(desTv, StringDecoder.decode(""));
            desTv.setText(StringDecoder.decode(""));
        }
    }

    @NotNull
    public final AppCompatActivity getHostActivity() {
        return this.activity;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        // Each click looks the buttons up again in rootView instead of keeping references from
        // bindView, so rootView must still be set when clicks arrive.
        View root = this.rootView;
        Intrinsics.checkExpressionValueIsNotNull(root, StringDecoder.decode(""));
        // Cancel is checked first and returns at once, so a cancel click never reaches the
        // permission path.
        if (Intrinsics.areEqual(view, (GoTextView) root.findViewById(R.id.cancelBtn))) {
            dismiss();
            return;
        }
        root = this.rootView;
        Intrinsics.checkExpressionValueIsNotNull(root, StringDecoder.decode(""));
        if (Intrinsics.areEqual(view, (GoTextView) root.findViewById(R.id.okBtn))) {
            // The setting is opened before the dialog closes, and every ok click ends with dismiss
            // whichever setting was chosen.
            openPermission();
            dismiss();
        }
    }

    // looks up a view of the dialog by id and keeps it for later calls
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cached null is treated like a miss, so ids that found nothing are looked up again each
        // time.
        if (view == null) {
            View root = getView();
            // With no view yet, or after it was destroyed, null is returned without caching
            // anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override // com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override // com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the cache from handing out views of a
        // hierarchy that no longer exists.
        clearCachedViews();
    }
}
