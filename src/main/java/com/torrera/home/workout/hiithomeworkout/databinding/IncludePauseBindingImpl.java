/*
 * Fills IncludePauseBinding from an inflated include_pause tree and tracks whether a rebind is
 * pending. The public constructor runs mapBindings once to gather views into a nine-slot array:
 * the root in slot 0 and eight id-mapped views in slots 1 to 8. The private constructor passes
 * them to the superclass in that class's field order. With no variables or observed fields, a
 * rebind does nothing but clear the dirty flag.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrera.home.workout.hiithomeworkout.R;

public class IncludePauseBindingImpl extends IncludePauseBinding {

    private static final @Nullable androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. For example, pauseInputEt goes to slot 3, which becomes
        // inputField, and restartBtn goes to slot 2, which becomes restartButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pauseHintTv, 1);
        sViewsWithIds.put(R.id.restartBtn, 2);
        sViewsWithIds.put(R.id.pauseInputEt, 3);
        sViewsWithIds.put(R.id.actionBtn, 4);
        sViewsWithIds.put(R.id.pauseDivider, 5);
        sViewsWithIds.put(R.id.pauseGifRoot, 6);
        sViewsWithIds.put(R.id.pauseGifView, 7);
        sViewsWithIds.put(R.id.pauseTitleTv, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludePauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root in slot 0 plus the highest mapped slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludePauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping has used it. It then records this binding on
        // the root and queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings true until executeBindings runs.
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
        // Keeps no variables and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
