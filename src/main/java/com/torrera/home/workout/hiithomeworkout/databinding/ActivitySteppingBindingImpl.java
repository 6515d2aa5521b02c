/*
 * Builds the stepping screen's binding from its view tree. Static tables say which slots hold
 * plain views found by id and which hold the bindings of two included layouts. mapBindings fills a
 * 25-entry array from these tables, and the constructor casts each entry into the superclass
 * fields and its own root and include fields. The two included bindings are tied to this one:
 * invalidation, pending checks, the lifecycle owner and executeBindings all pass through to them
 * after this binding handles its own single dirty bit.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySteppingBindingImpl extends ActivitySteppingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the binding array. Slot 0 is the root, slots 1 and 2 hold the two
        // include hosts, slots 3 and 4 hold the included bindings, and slots 5 to 24 hold the
        // id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1 (lockRoot) hosts one include_step_lock layout, whose binding goes
        // into slot 3. The tag strings come from StringDecoder.decode, and mapBindings compares
        // them with the included views' tags.
        sIncludes.setIncludes(1, 
            new String[] {com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")},
            new int[] {3},
            new int[] {com.torrera.home.workout.hiithomeworkout.R.layout.include_step_lock});
        // Likewise, slot 2 (pauseRoot) hosts include_step_pause, which is bound into slot 4.
        sIncludes.setIncludes(2, 
            new String[] {com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")},
            new int[] {4},
            new int[] {com.torrera.home.workout.hiithomeworkout.R.layout.include_step_pause});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views start at slot 5. Slots 1 and 2 are not listed because they are reached
        // through their tags, not by id.
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.normalRoot, 5);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.countView, 6);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.stepTv, 7);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.goalTv, 8);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.mettersTv, 9);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.timesTv, 10);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.kcalTv, 11);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.normalBottomRoot, 12);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.pauseBtn, 13);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.lockBtn, 14);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.adRoot, 15);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.adWrapper, 16);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.stepTv2, 17);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.goalTv2, 18);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.mettersTv2, 19);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.timeTv2, 20);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.kcalTv2, 21);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.bottomRoot2, 22);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.pauseBtn2, 23);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.lockBtn2, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepLockBinding mboundView1;
    @Nullable
    private final com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepPauseBinding mboundView2;

    public ActivitySteppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array. The array has to be built
        // inside the this(...) call because Java allows no statement before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySteppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so onFieldChange is never fed a registered object from this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[22]
            , (com.torrera.home.workout.hiithomeworkout.widget.StepBackCountView) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[18]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[11]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.widget.FrameLayout) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[7]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[17]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[20]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[10]
            );
        // lockRoot (slot 1) and pauseRoot (slot 2) were found by tag, so their tags are cleared
        // once they are mapped. The root gets the same treatment through mboundView0.
        this.lockRoot.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both include bindings must be assigned before the invalidateAll at the end of this
        // constructor, because invalidateAll calls into them. setContainedBinding makes this
        // binding their container.
        this.mboundView1 = (com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepLockBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepPauseBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.pauseRoot.setTag(null);
        // Records this binding on the root so later lookups through DataBindingUtil find it
        // instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, then invalidates each include. A call here therefore forces
                // both included layouts to rebind on the next pass as well.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the includes are asked afterwards, outside it.
            // For example, with flags at 0 and only the pause binding pending, the second child
            // check returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set; the value is neither stored nor marks anything dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so that LiveData inside them is observed with the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so change notifications never mark this binding dirty;
        // only invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then the includes run their pending bindings, lock
            // before pause. No view of this layout itself is set here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
