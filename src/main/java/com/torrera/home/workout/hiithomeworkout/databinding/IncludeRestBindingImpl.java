/*
 * Fills IncludeRestBinding from an inflated include_rest tree. The public constructor runs
 * mapBindings once, producing a thirteen-slot array with the FrameLayout root in slot 0 and twelve
 * id-mapped views in slots 1 to 12. The private constructor reorders those slots into the
 * superclass's parameter order and casts each to its field type. No variables or observed fields
 * exist, so a rebind only clears the dirty flag.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrera.home.workout.hiithomeworkout.R;

public class IncludeRestBindingImpl extends IncludeRestBinding {

    private static final @Nullable androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots. For example, restNormalRoot goes to slot 1, which becomes
        // normalRoot, and adWrapper goes to slot 6, which becomes adWrapper even though it is the
        // first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restNormalRoot, 1);
        sViewsWithIds.put(R.id.restProgressView, 2);
        sViewsWithIds.put(R.id.restAddBtn, 3);
        sViewsWithIds.put(R.id.restSkipBtn, 4);
        sViewsWithIds.put(R.id.restAdRoot, 5);
        sViewsWithIds.put(R.id.adWrapper, 6);
        sViewsWithIds.put(R.id.restCountTv, 7);
        sViewsWithIds.put(R.id.restAddBtn2, 8);
        sViewsWithIds.put(R.id.restSkipBtn2, 9);
        sViewsWithIds.put(R.id.restActionRoot, 10);
        sViewsWithIds.put(R.id.restGifIv, 11);
        sViewsWithIds.put(R.id.restTitleTv, 12);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeRestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in slot 0 plus the highest mapped slot, 12. A new id with a
        // higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeRestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the slot it reads. Swapping two entries, such as
        // slots 5 and 10 (both LinearLayout), would compile but wire adRoot and actionRoot the
        // wrong way round.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.torrera.home.workout.hiithomeworkout.widget.ProgressView) bindings[2]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[4]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it. It then records this binding on
        // the root and schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 keeps hasPendingBindings true until executeBindings resets it.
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
        // Holds no variables and answers true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there are no field changes to handle.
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
