/*
 * Concrete binding for activity_step_over that fills the parent's eight fields by id lookup. A
 * static table gives each view id a slot, mapBindings fills a nine-slot array from the root, and
 * the constructor casts each slot to its field type. Because the layout has no variables or
 * observed fields, the only state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public class ActivityStepOverBindingImpl extends ActivityStepOverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1, leaving slot 0 for the FrameLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normalRoot, 1);
        sViewsWithIds.put(R.id.adWrapper, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.stepTv, 4);
        sViewsWithIds.put(R.id.metersTv, 5);
        sViewsWithIds.put(R.id.timesTv, 6);
        // This raw id fills slot 7, which is passed to the parent as secondaryText.
        sViewsWithIds.put(2131296569, 7);
        sViewsWithIds.put(R.id.doneBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityStepOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the eight mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStepOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: adWrapper reads slot 2 and doneBtn slot 8, while
        // normalRoot, in slot 1, is the sixth argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[7]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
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
     * Any variable id is accepted and ignored, and the call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so no change triggers a rebind.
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
