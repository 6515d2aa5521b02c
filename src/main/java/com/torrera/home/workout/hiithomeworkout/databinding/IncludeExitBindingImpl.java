/*
 * Fills IncludeExitBinding from an inflated include_exit tree and tracks whether a rebind is
 * pending. The public constructor walks the tree once with mapBindings, which collects views into
 * a ten-slot array. Slot 0 is the root, and slots 1 to 9 come from the id table below. The private
 * constructor then hands those slots to the superclass in field order. The layout exposes no
 * variables and observes no fields, so a rebind only clears the dirty flag.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrera.home.workout.hiithomeworkout.R;

public class IncludeExitBindingImpl extends IncludeExitBinding {

    private static final @Nullable androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, quitMessageTv goes to
        // slot 1, which the private constructor passes on as messageText, and quitDimView goes to
        // slot 2, which becomes dimView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quitMessageTv, 1);
        sViewsWithIds.put(R.id.quitDimView, 2);
        sViewsWithIds.put(R.id.quitBtn, 3);
        sViewsWithIds.put(R.id.quitResumeBtn, 4);
        sViewsWithIds.put(R.id.quitContentRoot, 5);
        sViewsWithIds.put(R.id.quitGifRoot, 6);
        sViewsWithIds.put(R.id.quitGifView, 7);
        sViewsWithIds.put(R.id.quitButtonFrame, 8);
        sViewsWithIds.put(R.id.quitTitleTv, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers the root in slot 0 plus the highest slot in the id table, 9.
        // Adding an id with a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag, which the mapping pass has already read. It then
        // records this binding on the root and schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field exists and this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so the pass only marks the binding as
            // up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
