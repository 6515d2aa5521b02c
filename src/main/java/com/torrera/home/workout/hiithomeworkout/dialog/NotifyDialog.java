/*
 * Shows a reminder prompt built from a ReminderType. bindView fills an icon and a tip text from
 * the reminder and sends clicks from two views to onClick. One view only dismisses, and the verify
 * button launches the reminder's open intent first. The overridden dismiss also finishes the host
 * activity, so closing the dialog by either path ends the activity too. findCachedView keeps
 * looked-up views in a lazily created map, which onDestroyView empties.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/dialog/NotifyDialog;",
        "Lcom/torrera/home/workout/hiithomeworkout/dialog/BaseDialog;", "Landroid/view/View$OnClickListener;", "activity",
        "Landroid/app/Activity;", "reminder", "Lcom/torrera/home/workout/hiithomeworkout/bean/ReminderType;",
        "(Landroid/app/Activity;Lcom/torrera/home/workout/hiithomeworkout/bean/ReminderType;)V", "getActivity",
        "()Landroid/app/Activity;", "getReminder", "()Lcom/torrera/home/workout/hiithomeworkout/bean/ReminderType;",
        "convertView", "", "holder", "Lcom/torrera/home/workout/hiithomeworkout/dialog/ViewHolder;", "dialog", "dismiss",
        "jumpPage", "onClick", "p0", "Landroid/view/View;", "setUpLayoutId", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class NotifyDialog extends BaseDialog implements View.OnClickListener {
    // Host activity, which is finished whenever dismiss runs, so its lifetime ends with this
    // dialog's.
    @NotNull
    private final Activity activity;
    private HashMap viewCache;
    @NotNull
    private final ReminderType reminder;

    // Both arguments are null-checked up front, so a missing activity or reminder fails when the
    // dialog is built rather than at the first click.
    public NotifyDialog(@NotNull Activity activity, @NotNull ReminderType reminderType) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(reminderType, StringDecoder.decode(""));
        this.activity = activity;
        this.reminder = reminderType;
    }

    // The intent is started before dismiss, because dismiss finishes the host activity, and the
    // launch is requested while the host is still running.
    private final void jumpPage() {
        startActivity(this.reminder.getOpenIntent());
        dismiss();
    }

    @Override
    public void bindView(@NotNull ViewHolder viewHolder, @Nullable BaseDialog baseDialog) {
        Intrinsics.checkParameterIsNotNull(viewHolder, StringDecoder.decode(""));
        // Keeps the default width and fixes the height at 237 dp, converted to pixels for the
        // screen density.
        setSize(defaultSize, DisplayUtils.dpToPx(237.0F));
        // This view and the verify button share one listener, and onClick tells them apart by id.
        viewHolder.findView(2131296416).setOnClickListener(this);
        viewHolder.findView(R.id.veriryBtn).setOnClickListener(this);
        viewHolder.findView(R.id.iconView).setBackgroundResource(this.reminder.getDialogIcon());
        // The cast requires the tip view to be a TextView; any other type throws
        // ClassCastException here.
        View findView = viewHolder.findView(R.id.tipTv);
        ((TextView) findView).setText(this.reminder.getNotifyTips());
    }

    @Override
    public void dismiss() {
        // Any call to dismiss, from either button or from elsewhere, therefore also closes the
        // activity.
        super.dismiss();
        this.activity.finish();
    }

    @NotNull
    public final Activity getHostActivity() {
        return this.activity;
    }

    @NotNull
    public final ReminderType getReminder() {
        return this.reminder;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        int id = view.getId();
        // Ids other than these two fall through, and the click is ignored.
        if (id == 2131296416) {
            dismiss();
        } else if (id == R.id.veriryBtn) {
            jumpPage();
        }
    }

    // looks up a view of the dialog by id and keeps it for later calls
    public View findCachedView(int id) {
        // The map is created on first use, so a dialog whose views are never looked up allocates
        // none.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null from the map covers both a first lookup and an earlier lookup that found nothing,
        // so missing views are searched again on every call.
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed there is nothing to search, so null
            // is returned and the cache is left unchanged.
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
        return R.layout.dialog_notify;
    }

    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the hierarchy is torn down stops later lookups from returning
        // views of the old hierarchy.
        clearCachedViews();
    }
}
