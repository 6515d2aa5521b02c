/*
 * Completes the fragment_history binding by finding each listed view once and keeping a single
 * dirty flag that never leads to a view update. The constructor has mapBindings fill a 15-slot
 * array from sViewsWithIds, hands the slots to the base constructor by position, keeps slot 0 as
 * the root, records the binding on the root and marks it dirty. invalidateAll sets the flag and
 * executeBindings clears it, both under the object's lock, which hasPendingBindings also takes.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. The slots run from 1 to 14, because the
        // constructor reads slot 0 as the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296940, 1);
        sViewsWithIds.put(R.id.totalRoot, 2);
        sViewsWithIds.put(2131296929, 3);
        sViewsWithIds.put(2131296569, 4);
        sViewsWithIds.put(2131296450, 5);
        sViewsWithIds.put(2131296326, 6);
        sViewsWithIds.put(R.id.timeHistory, 7);
        sViewsWithIds.put(R.id.timeLast, 8);
        sViewsWithIds.put(R.id.timeMonthTv, 9);
        sViewsWithIds.put(R.id.timeNext, 10);
        sViewsWithIds.put(R.id.calorieHistory, 11);
        sViewsWithIds.put(R.id.calorieLast, 12);
        sViewsWithIds.put(R.id.calorieMonthTv, 13);
        sViewsWithIds.put(R.id.calorieNext, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length and must be one more than the highest slot, 14, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.timeHistory is stored under slot 7, so bindings[7] becomes timeHistory. A
        // slot holding a view of another type throws ClassCastException here. The 0 tells the base
        // class there are no observed fields.
        super(bindingComponent, root, 0
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.curve.HistoryView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[5]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.curve.HistoryView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags just after super returned; this call
        // narrows the flag to 1 and asks for the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change ever marks the binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, after which hasPendingBindings is false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
