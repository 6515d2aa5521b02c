/*
 * Concrete binding for activity_set_daily_goal that fills the parent's fields by looking views up
 * through a static id-to-slot table during construction. The constructor walks the root once
 * through mapBindings, casts each slot to its field type, tags the root and marks the binding
 * dirty. With no variables or observed fields, the later rebind only clears that flag.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public class ActivitySetDailyGoalBindingImpl extends ActivitySetDailyGoalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6 in this order, and slot 0 stays free for the root, so the array
        // built from this table has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topFloatView, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(2131296940, 3);
        sViewsWithIds.put(R.id.curGoalTv, 4);
        sViewsWithIds.put(R.id.ruler_height, 5);
        sViewsWithIds.put(2131296810, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySetDailyGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetDailyGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id maps to. curGoalText comes from slot 4 via
        // R.id.curGoalTv and rulerHeight from slot 5 via R.id.ruler_height, while the raw ids at
        // slots 3 and 6 supply titleText and actionText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.RulerView) bindings[5]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root must be a FrameLayout for this cast to pass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing here takes a variable, so every call returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, matching the local field count of 0 passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
