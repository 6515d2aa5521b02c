/*
 * A two-button dialog that leads the user toward granting a permission of the kind given at
 * construction. bindView sizes the dialog and wires cancel to dismiss. It wires confirm to dismiss
 * followed by the static confirmPermission, which forwards to checkOpen. checkOpen picks the
 * action by type: BASIC goes to Features.PermissionGrants.openSettings, any other type to
 * requestPermission on the held activity. Only for STEP are the title and message texts replaced
 * with decoded strings; other types keep the layout's text.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class StepPermissionDialog extends BaseDialog {
    @NotNull
    private final Activity activity;
    @NotNull
    private final Features.PermissionType type;

    @NotNull
    public final Activity getHostActivity() {
        return this.activity;
    }

    @NotNull
    public final Features.PermissionType getType() {
        return this.type;
    }

    public StepPermissionDialog(@NotNull Activity activity, @NotNull Features.PermissionType type) {
        super();
        this.activity = activity;
        this.type = type;

    }

    @Override
    public void bindView(@NotNull ViewHolder holder, @Nullable final BaseDialog dialog) {
        // Width stays defaultSize; height is 249 dp converted to pixels.
        this.setSize(defaultSize, DisplayUtils.dpToPx(249.0F));
        View view = holder.findView(R.id.cancelView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
        // Confirm dismisses first, so the dialog is already closing when control passes to the
        // permission handling.
        view = holder.findView(R.id.confirmView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                confirmPermission(StepPermissionDialog.this);
            }
        });

        if (this.type == Features.PermissionType.STEP) {
            // The casts require these ids to be TextViews in dialog_step_permission.
            view = holder.findView(R.id.titleView);
            ((TextView) view).setText(StringDecoder.decode(""));
            view = holder.findView(R.id.MessageView);
            ((TextView) view).setText(StringDecoder.decode(""));
        }

    }

    private final void checkOpen() {
        if (this.type == Features.PermissionType.BASIC) {
            Features.PermissionGrants.openSettings(this.activity);
        } else {
            // Every type other than BASIC, STEP included, takes this request path with the held
            // activity and 65535.
            Features.PermissionGrants.requestPermission(this.activity, 65535);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_step_permission;
    }


    /**
     * Static entry used by the confirm listener; it only delegates to the private checkOpen of the
     * given dialog.
     */
    public static final void confirmPermission(StepPermissionDialog dialog) {
        dialog.checkOpen();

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
            View view = getView();
            // While the dialog has no view, nothing is cached and null is returned, so a later
            // call retries.
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(index);
            cachedViews.put(index, cachedView);
        }
        return cachedView;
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
        // Runs after super so cached references into the torn-down hierarchy are released.
        clearCachedViews();
    }
}
