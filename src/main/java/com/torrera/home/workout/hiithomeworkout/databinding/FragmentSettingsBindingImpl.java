/*
 * Completes the fragment_settings binding: the constructor has mapBindings fill a 24-slot array
 * using sViewsWithIds, passes slots 1 to 23 to the base class by position and keeps slot 0 as the
 * root LinearLayout. After recording the binding on the root, it marks itself dirty. A later pass
 * calls executeBindings, which only clears the flag because no view values are bound here.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends the view with that id to a slot. The 23 slots are 1 to 23 with no gaps,
        // and slot 0 is left for the root.
        sViewsWithIds.put(2131296940, 1);
        sViewsWithIds.put(R.id.khzgwdudvcfwm, 2);
        sViewsWithIds.put(R.id.reminderSwitch, 3);
        sViewsWithIds.put(R.id.mapszbnp, 4);
        sViewsWithIds.put(R.id.tlwswxkmvhhb, 5);
        sViewsWithIds.put(R.id.remiderTimeTv, 6);
        sViewsWithIds.put(R.id.ssvpqfoftooph, 7);
        sViewsWithIds.put(R.id.reminderEditBtn, 8);
        sViewsWithIds.put(R.id.reminderWeeksTv, 9);
        sViewsWithIds.put(R.id.pwtbyailnezzxkq, 10);
        sViewsWithIds.put(R.id.appsBtn, 11);
        sViewsWithIds.put(R.id.permissionRoot, 12);
        sViewsWithIds.put(R.id.fnoikfm, 13);
        sViewsWithIds.put(R.id.doikpejf, 14);
        sViewsWithIds.put(R.id.rateRoot, 15);
        sViewsWithIds.put(R.id.axbhxqcnunh, 16);
        sViewsWithIds.put(R.id.tdrojhopdrhy, 17);
        sViewsWithIds.put(R.id.mwrtdsztansjc, 18);
        sViewsWithIds.put(R.id.feedbackBtn, 19);
        sViewsWithIds.put(R.id.xlyklrb, 20);
        sViewsWithIds.put(R.id.ewhcimsgoiie, 21);
        sViewsWithIds.put(R.id.shareBtn, 22);
        sViewsWithIds.put(R.id.qtbavxtqlqlzm, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length, one root slot plus the 23 mapped slots, so it must grow whenever
        // a slot is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.appsBtn is stored under slot 11, so bindings[11], cast to RelativeLayout,
        // becomes appsBtn, the first view argument. R.id.reminderSwitch under slot 3 arrives as
        // the plain View reminderSwitch. A view of the wrong type in any slot throws
        // ClassCastException. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[6]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (com.torrera.home.workout.hiithomeworkout.widget.GoTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the views and root tag are in place before the first pass is requested; it
        // replaces the all-ones value the field initializer wrote with 1.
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
        // Holds no variables, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, and any report is answered with false, meaning no
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; hasPendingBindings then reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
