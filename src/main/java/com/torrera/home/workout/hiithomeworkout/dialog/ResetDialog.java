/*
 * A confirmation dialog on BaseDialog whose two buttons both route to this class's own onClick.
 * onClick tells them apart by comparing the clicked view with views fetched through
 * findCachedView. Cancel only dismisses. Reset writes zero finished days for the stored plan
 * level, dismisses, then notifies the callback through onNo. The view cache is emptied in
 * onDestroyView so a recreated view is looked up afresh.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class ResetDialog extends BaseDialog implements View.OnClickListener {
    @NotNull
    private final DialogCallBack callback;
    @NotNull
    private final PlanType level;

    public ResetDialog(@NotNull Context context, @NotNull PlanType level, @NotNull DialogCallBack callback) {
        super();
        this.level = level;
        this.callback = callback;

    }

    @Override
    public void bindView(@NotNull ViewHolder holder, @Nullable BaseDialog dialog) {
        // Width keeps BaseDialog's defaultSize; height is 243 dp converted to pixels for the
        // current screen density.
        setSize(defaultSize, DisplayUtils.dpToPx(243.0F));
        holder.setOnClick(R.id.cancelBtn, this);
        holder.setOnClick(R.id.resetBtn, this);
    }

    @NotNull
    public final DialogCallBack getCallback() {
        return this.callback;
    }

    @NotNull
    public final PlanType getLevel() {
        return this.level;
    }

    @Override
    public void onClick(@NotNull View view) {
        // Identity comparison with the cached views; if the dialog has no view yet, findCachedView
        // returns null and neither branch matches.
        if (Intrinsics.areEqual(view, this.findCachedView(R.id.cancelBtn)) != false) {
            this.dismiss();
        } else if (Intrinsics.areEqual(view, this.findCachedView(R.id.resetBtn)) != false) {
            // The count is cleared before dismissing and notifying, so the callback runs after the
            // reset is saved.
            PrefsManager.saveFinishedDays(level, 0);
            this.dismiss();
            callback.onNo();
        }

    }

    private HashMap cachedViews;

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int index) {
        // The map is created lazily on the first lookup.
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View cachedView = (View) cachedViews.get(index);
        if (cachedView == null) {
            View view = this.getView();
            // Before the view exists, nothing is cached and null is returned, so a later call
            // retries.
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(index);
            cachedViews.put(index, cachedView);
        }
        return cachedView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reset;
    }

    // Drops the views cached by findCachedView.
    public void clearCachedViews() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references into the destroyed view hierarchy.
        clearCachedViews();
    }

}
