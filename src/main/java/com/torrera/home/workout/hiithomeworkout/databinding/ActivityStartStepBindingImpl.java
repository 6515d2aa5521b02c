/*
 * Concrete binding for activity_start_step. A static table gives each of thirteen view ids a slot,
 * mapBindings fills a fourteen-slot array from the root in one pass, and the constructor casts
 * each slot into the parent's fields. The layout has no variables or observed fields, so after
 * construction the binding only carries a dirty flag, set by invalidateAll and cleared by
 * executeBindings, both under the instance lock.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public class ActivityStartStepBindingImpl extends ActivityStartStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered from 1 because slot 0 holds the root; the numbers decide which array
        // entry each field reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topFloatView, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(2131296940, 3);
        sViewsWithIds.put(R.id.normalRoot, 4);
        sViewsWithIds.put(R.id.normalGoalTv, 5);
        sViewsWithIds.put(R.id.minusBtn, 6);
        sViewsWithIds.put(R.id.addBtn, 7);
        sViewsWithIds.put(R.id.adRoot, 8);
        sViewsWithIds.put(R.id.adWrapper, 9);
        sViewsWithIds.put(R.id.minusBtn2, 10);
        sViewsWithIds.put(R.id.stepTv2, 11);
        sViewsWithIds.put(R.id.addBtn2, 12);
        // This raw id fills slot 13, which the constructor passes as dividerText.
        sViewsWithIds.put(2131296524, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityStartStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is thirteen mapped ids plus the root slot, so an id added to the table needs
        // this size raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStartStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order while slot numbers follow the table.
        // adRoot reads slot 8 and adWrapper slot 9, and the second group, minusBtn2, stepText2 and
        // addBtn2, reads slots 10, 11 and 12.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[7]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[12]
            , (android.view.View) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[13]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[10]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[11]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flag is replaced by 1 and the first
        // rebind is requested.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so it
        // sees their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        synchronized(this) {
            // No expressions exist, so clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
