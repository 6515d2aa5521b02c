/*
 * Fills IncludeReadyBinding from an inflated include_ready tree. The public constructor collects
 * views once into a four-slot array, with the LinearLayout root in slot 0 and three id-mapped
 * views after it. The private constructor then forwards those views to the superclass. With no
 * variables or observed fields, the dirty flag is the only state a rebind touches.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrera.home.workout.hiithomeworkout.R;

public class IncludeReadyBindingImpl extends IncludeReadyBinding {

    private static final @Nullable androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps coundDownTv to slot 1 (passed on as countDownText), readyRoot to slot 2 and
        // readyTitleTv to slot 3 (passed on as titleText).
        sViewsWithIds.put(R.id.coundDownTv, 1);
        sViewsWithIds.put(R.id.readyRoot, 2);
        sViewsWithIds.put(R.id.readyTitleTv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IncludeReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus mapped slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrera.home.workout.hiithomeworkout.widget.train.CountText) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it. It then records this binding on
        // the root and schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 keeps hasPendingBindings true until executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables and answers true for every id.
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
            // Nothing to bind, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
