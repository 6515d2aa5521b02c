/*
 * Binds activity_plan_list by id lookup only. A static table maps view ids to slots, mapBindings
 * walks the root once to fill a seven-slot array, and the constructor hands those slots to the
 * parent's final fields. The layout has no variables or observed fields, so the rebind cycle
 * tracks one dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public class ActivityPlanListBindingImpl extends ActivityPlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids take slots 1 to 6. For example, R.id.backBtn
        // maps to 3 and bindings[3] becomes backBtn, while the two raw ids fill slots 5 and 6,
        // which become secondaryText and secondaryView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.topFloatView, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.oboneif, 4);
        sViewsWithIds.put(2131296940, 5);
        sViewsWithIds.put(2131296775, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the six mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's own tag first, then tags the root with this binding so the view can be
        // mapped back to it.
        setRootTag(root);
        // The field initializer has already run, so invalidateAll lowers the all-ones flag to 1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * No variables exist in this layout, so every id and value is accepted, nothing is stored, and
     * the result is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
