/*
 * Completes the fragment_step binding. The constructor has mapBindings fill a 23-slot array from
 * sViewsWithIds and gives slots 1 to 22 to the base constructor in parameter order. It keeps slot
 * 0 as a FrameLayout root rather than a LinearLayout, records the binding on the root and marks it
 * dirty. The binding work is empty: executeBindings only clears mDirtyFlags, the flag that
 * invalidateAll sets and hasPendingBindings reads, and all three take the object's lock.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.R;

public class FragmentStepBindingImpl extends FragmentStepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 21 come in blocks of four, morning 10 to 13, lunch 14 to 17 and dinner 18 to
        // 21, each ordered switch, time, edit, weeks. Slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296940, 1);
        sViewsWithIds.put(R.id.infoBtn, 2);
        sViewsWithIds.put(R.id.stepCountView, 3);
        sViewsWithIds.put(R.id.stepTv, 4);
        sViewsWithIds.put(R.id.goalTv, 5);
        sViewsWithIds.put(R.id.setRoot, 6);
        sViewsWithIds.put(R.id.timeMinTv, 7);
        sViewsWithIds.put(2131296569, 8);
        sViewsWithIds.put(R.id.metersTv, 9);
        sViewsWithIds.put(R.id.morningSwitch, 10);
        sViewsWithIds.put(R.id.morningTimeTv, 11);
        sViewsWithIds.put(R.id.morningEdit, 12);
        sViewsWithIds.put(R.id.morningWeeksTv, 13);
        sViewsWithIds.put(R.id.lunchSwitch, 14);
        sViewsWithIds.put(R.id.lunchTimeTv, 15);
        sViewsWithIds.put(R.id.lunchEdit, 16);
        sViewsWithIds.put(R.id.lunchWeeksTv, 17);
        sViewsWithIds.put(R.id.dinnerSwitch, 18);
        sViewsWithIds.put(R.id.dinnerTimeTv, 19);
        sViewsWithIds.put(R.id.dinnerEdit, 20);
        sViewsWithIds.put(R.id.dinnerWeeksTv, 21);
        sViewsWithIds.put(R.id.startBtn, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one past the highest slot, 22, which holds startBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.dinnerEdit is under slot 20, so bindings[20] is the first view argument,
        // dinnerEdit, and R.id.stepCountView under slot 3 becomes stepCountView. A slot holding
        // another view type throws ClassCastException here. The 0 means no observed fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[20]
            , (android.view.View) bindings[18]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[19]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[21]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[16]
            , (android.view.View) bindings[14]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[15]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[17]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[12]
            , (android.view.View) bindings[10]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[11]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[22]
            , (com.torrera.home.workout.hiithomeworkout.widget.StepCountView) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[7]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[1]
            );
        // Slot 0 is the root, and this cast fails if the layout's outer view is not a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the views and root tag are set; it overwrites the all-ones value from the
        // field initializer with 1 and requests the first pass.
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
        // No variables exist, so every id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field means no change marks the binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; hasPendingBindings stays false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
