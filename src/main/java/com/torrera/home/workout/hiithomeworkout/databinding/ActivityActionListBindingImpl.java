/*
 * Concrete binding for activity_action_list. A static map gives each view id a slot, mapBindings
 * fills a seven-slot array with the root in slot 0, and the constructor passes those slots to the
 * base class. The layout has no variables, so binding only tracks a dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public class ActivityActionListBindingImpl extends ActivityActionListBinding {
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Starts at -1, which already counts as pending, before the constructor's invalidateAll sets
     * it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slot numbers must match the casts in the private constructor: 1 listView, 2 spacerView,
        // 3 backBtn, 4 titleView, 5 iconView, 6 startBtn.
        viewIdMap.put(R.id.listview, 1);
        viewIdMap.put(R.id.veugnetdgneaix, 2);
        viewIdMap.put(R.id.backBtn, 3);
        viewIdMap.put(R.id.fyojklf, 4);
        viewIdMap.put(R.id.zbbibop, 5);
        viewIdMap.put(R.id.startBtn, 6);
    }

    public ActivityActionListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityActionListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[3], (RecyclerView) bindings[1], (GoTextView) bindings[6], (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, but stores nothing.
        return true;
    }
}
