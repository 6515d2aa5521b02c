/*
 * Lists two permission rows, notifications and drawing over other apps, in a RecyclerView whose
 * adapter builds each row from its position alone. A row's granted state is read from
 * PermissionHelper on every bind, and onResume rebinds all rows so that a grant made on a system
 * page shows on return. A tap on a row goes to Features.PermissionGrants, which opens the matching
 * system page.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityPermissionsBinding;
import com.torrera.home.workout.hiithomeworkout.databinding.ItemPermissionBinding;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.util.PermissionHelper;

/**
 * The permissions screen of the settings tab: the permissions the reminders need (notifications,
 * showing over other apps), each with its state; a tap opens the system page that grants it.
 */
public final class PermissionActivity extends AbsActivity<ActivityPermissionsBinding, ActivityPresenter<?>> {
    /**
     * Row positions in the list; isGranted and openPermission treat any value other than
     * NOTIFICATIONS as the overlay row.
     */
    private static final int NOTIFICATIONS = 0;
    private static final int OVERLAY = 1;

    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, final int position) {
            // Only position 0 is the notifications row; every other position, here just 1, gets
            // the overlay icon and texts.
            boolean notifications = position == NOTIFICATIONS;
            holder.row.iconView.setImageResource(notifications ? R.drawable.icon_notify_training : R.drawable.icon_app_small);
            holder.row.titleTv.setText(notifications ? R.string.perm_notify_title : R.string.perm_overlay_title);
            holder.row.desTv.setText(notifications ? R.string.perm_notify_des : R.string.perm_overlay_des);
            // The switch shows a granted permission through its selected state, recomputed on each
            // bind.
            holder.row.switchView.setSelected(isGranted(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed for this bind, and each rebind sets a new listener, so a
                    // tap opens the page of the row as it is shown.
                    openPermission(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at two, matching the two row constants; another permission needs a constant, a
            // larger count and new branches in bind, isGranted and openPermission.
            return 2;
        }
    };

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ItemPermissionBinding row;

        RowHolder(ItemPermissionBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    private static boolean isGranted(int permission) {
        return permission == NOTIFICATIONS ? PermissionHelper.notificationsEnabled() : PermissionHelper.canDrawOverlays();
    }

    private void openPermission(int permission) {
        if (permission == NOTIFICATIONS) {
            Features.PermissionGrants.openNotificationPermission(this);
        } else {
            Features.PermissionGrants.openAlertPermission(this);
        }
    }

    @Override
    protected ActivityPermissionsBinding getmBinding() {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_permissions, null, false);
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from a system settings page: show the states anew
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickView(View view) {
        // Only the back button is handled; any other view routed here does nothing.
        if (view.getId() == R.id.backBtn) {
            finish();
        }
    }
}
