/*
 * Concrete binding for activity_details. A static map assigns view ids to slots, mapBindings fills
 * an eight-slot array with the root LinearLayout in slot 0, and the constructor casts each slot
 * into the base class's fields. With no variables in the layout, the only state is a dirty flag:
 * set by invalidateAll, cleared by executeBindings and checked by hasPendingBindings.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Nonzero means pending; -1 covers the time before the constructor's invalidateAll sets it to
     * 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots must match the constructor casts: 1 backBtn, 2 contentFrame, 3 gifImageView, 4
        // dividerView, 5 titleView, 6 actionContainer, 7 labelView.
        viewIdMap.put(R.id.backBtn, 1);
        viewIdMap.put(R.id.ruuobx, 2);
        viewIdMap.put(R.id.gifImageView, 3);
        viewIdMap.put(R.id.ursdkvcjdibt, 4);
        viewIdMap.put(R.id.fyojklf, 5);
        viewIdMap.put(R.id.btgpmogrw, 6);
        viewIdMap.put(R.id.twsikhrovgyny, 7);
    }

    public ActivityDetailsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, includedLayouts, viewIdMap));
    }

    private ActivityDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1], (FrameLayout) bindings[6], (GoTextView) bindings[7], (ImageView) bindings[3], (FrameLayout) bindings[2], (GoTextView) bindings[5], (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        return true;
    }
}
