/*
 * Builds the training screen's binding from the inflated root. The root FrameLayout in slot 0
 * hosts five included layouts whose bindings land in slots 1 to 5, and three id-mapped views fill
 * slots 6 to 8. Dirty state is a bit mask kept under the object's lock: bits 0 to 4 are set by
 * changes reported for the included bindings, and bit 5 is set by invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to all five
 * includes in the same order: ready, train, pause, exit, rest.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTrainingBindingImpl extends ActivityTrainingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 9: slot 0 for the root, slots 1 to 5 for the includes, and slots 6 to 8 for
        // the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // All five includes hang off slot 0, the root. The index array and the layout array are
        // read in step, so include_ready binds into slot 1, include_train into 2, include_pause
        // into 3, include_exit into 4 and include_rest into 5. The tag strings come from
        // StringDecoder.decode.
        sIncludes.setIncludes(0, 
            new String[] {com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.torrera.home.workout.hiithomeworkout.R.layout.include_ready,
                com.torrera.home.workout.hiithomeworkout.R.layout.include_train,
                com.torrera.home.workout.hiithomeworkout.R.layout.include_pause,
                com.torrera.home.workout.hiithomeworkout.R.layout.include_exit,
                com.torrera.home.workout.hiithomeworkout.R.layout.include_rest});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three ids fill slots 6, 7 and 8, which the constructor casts to maskView, bgImage
        // and infoLayout in that order.
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.bhqsorvpgpoi, 6);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.eyezoalzrv, 7);
        sViewsWithIds.put(com.torrera.home.workout.hiithomeworkout.R.id.ldpvavyzavkj, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, one per include, and onFieldChange maps ids
        // 0 to 4 onto them. In the argument list, slot 4 (include_exit) comes before slot 3
        // (include_pause) because the superclass lists includeExit second.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.databinding.IncludeExitBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.torrera.home.workout.hiithomeworkout.databinding.IncludePauseBinding) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.databinding.IncludeReadyBinding) bindings[1]
            , (com.torrera.home.workout.hiithomeworkout.databinding.IncludeRestBinding) bindings[5]
            , (com.torrera.home.workout.hiithomeworkout.databinding.IncludeTrainBinding) bindings[2]
            );
        // The root is cast to FrameLayout; a different root type in the layout would fail here
        // with ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, the flag not tied to any include. Bits 0 to 4 stay clear until
                // onFieldChange sets them.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so the whole tree rebinds on the next pass rather than
        // only this level.
        includeReady.invalidateAll();
        includeTrain.invalidateAll();
        includePause.invalidateAll();
        includeExit.invalidateAll();
        includeRest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is checked first, under the lock. For example, after onChangeRest the mask
        // is 0x10, so this returns true at once without asking any include.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeReady.hasPendingBindings()) {
            return true;
        }
        if (includeTrain.hasPendingBindings()) {
            return true;
        }
        if (includePause.hasPendingBindings()) {
            return true;
        }
        if (includeExit.hasPendingBindings()) {
            return true;
        }
        if (includeRest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set; the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down in the same include order as the other forwarding methods.
        super.setLifecycleOwner(lifecycleOwner);
        includeReady.setLifecycleOwner(lifecycleOwner);
        includeTrain.setLifecycleOwner(lifecycleOwner);
        includePause.setLifecycleOwner(lifecycleOwner);
        includeExit.setLifecycleOwner(lifecycleOwner);
        includeRest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which include reported a change: 0 is exit, 1 train, 2 pause, 3
        // ready and 4 rest. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeExit((com.torrera.home.workout.hiithomeworkout.databinding.IncludeExitBinding) object, fieldId);
            case 1 :
                return onChangeTrain((com.torrera.home.workout.hiithomeworkout.databinding.IncludeTrainBinding) object, fieldId);
            case 2 :
                return onChangePause((com.torrera.home.workout.hiithomeworkout.databinding.IncludePauseBinding) object, fieldId);
            case 3 :
                return onChangeReady((com.torrera.home.workout.hiithomeworkout.databinding.IncludeReadyBinding) object, fieldId);
            case 4 :
                return onChangeRest((com.torrera.home.workout.hiithomeworkout.databinding.IncludeRestBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExit(com.torrera.home.workout.hiithomeworkout.databinding.IncludeExitBinding ExitBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other fieldId returns false and leaves
        // the mask unchanged. Each handler ORs in one bit, so two reports, say train then rest,
        // leave 0x2 | 0x10 = 0x12.
        if (fieldId == com.torrera.home.workout.hiithomeworkout.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrain(com.torrera.home.workout.hiithomeworkout.databinding.IncludeTrainBinding TrainBinding, int fieldId) {
        if (fieldId == com.torrera.home.workout.hiithomeworkout.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePause(com.torrera.home.workout.hiithomeworkout.databinding.IncludePauseBinding PauseBinding, int fieldId) {
        if (fieldId == com.torrera.home.workout.hiithomeworkout.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReady(com.torrera.home.workout.hiithomeworkout.databinding.IncludeReadyBinding ReadyBinding, int fieldId) {
        if (fieldId == com.torrera.home.workout.hiithomeworkout.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRest(com.torrera.home.workout.hiithomeworkout.databinding.IncludeRestBinding RestBinding, int fieldId) {
        if (fieldId == com.torrera.home.workout.hiithomeworkout.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change reported while they execute
            // sets a fresh bit that this reset does not wipe.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeReady);
        executeBindingsOn(includeTrain);
        executeBindingsOn(includePause);
        executeBindingsOn(includeExit);
        executeBindingsOn(includeRest);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exit
        flag 1 (0x2L): train
        flag 2 (0x4L): pause
        flag 3 (0x8L): ready
        flag 4 (0x10L): rest
        flag 5 (0x20L): null
    flag mapping end*/
}
