/*
 * Inflates two generated data-binding classes under the app theme and checks that their fields
 * point at the expected views. One test matches the training layout's own views and its five
 * included sub-bindings against their places in the root. The other checks the daily-goal binding
 * and that a set of resource ids still equal fixed numeric values.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The layouts are inflated under AppTheme, as TabHost sets it for the tab pages, so theme
     * attributes in them resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** The root's empty tag passes the mapper; the five includes are bound in layout order. */
    @Test
    public void trainingBindsItsViewsAndItsIncludesInOrder() {
        ActivityTrainingBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_training, null, false);

        // The concrete Impl class shows the generated binding for this layout was picked by
        // DataBindingUtil.
        assertEquals(ActivityTrainingBindingImpl.class, binding.getClass());
        assertEquals(R.id.eyezoalzrv, binding.bgImage.getId());
        assertEquals(R.id.bhqsorvpgpoi, binding.maskView.getId());
        assertEquals(R.id.ldpvavyzavkj, binding.infoLayout.getId());
        ViewGroup root = (ViewGroup) binding.getRoot();
        // Children 1 and 5 of the root must be the ready and rest includes: if the include fields
        // were bound out of layout order, assertSame would fail here.
        assertSame(root.getChildAt(1), binding.includeReady.getRoot());
        assertSame(root.getChildAt(5), binding.includeRest.getRoot());
        // Each include's own binding must reach a view inside that include, one check per include.
        assertEquals(R.id.coundDownTv, binding.includeReady.countDownText.getId());
        assertEquals(R.id.soundBtn, binding.includeTrain.soundBtn.getId());
        assertEquals(R.id.restartBtn, binding.includePause.restartButton.getId());
        assertEquals(R.id.quitResumeBtn, binding.includeExit.resumeButton.getId());
        assertEquals(R.id.restProgressView, binding.includeRest.progressView.getId());
    }

    /** The binding finds views by ids the code hard-codes (2131296940, 2131296810): they keep their values. */
    @Test
    public void setDailyGoalBindsItsViewsThroughPinnedIds() {
        ActivitySetDailyGoalBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_set_daily_goal, null, false);

        assertEquals(R.id.ruler_height, binding.rulerHeight.getId());
        assertEquals(R.id.curGoalTv, binding.curGoalText.getId());
        assertEquals(R.id.titleTv, binding.titleText.getId());
        assertEquals(R.id.saveBtn, binding.actionText.getId());
        // Each pair is a resource id and the number it must still equal, such as R.id.saveBtn and
        // 0x7f09022a; the loop fails at the first id whose generated value has moved.
        int[][] pinned = {
            {R.id.actionsTv, 0x7f090046}, {R.id.bgImage, 0x7f090070}, {R.id.cancelBtn, 0x7f09008c},
            {R.id.closeBtn, 0x7f0900a0}, {R.id.daysTv, 0x7f0900c2}, {R.id.desTv, 0x7f0900c5},
            {R.id.goBtn, 0x7f09010c}, {R.id.kcalTv, 0x7f090139}, {R.id.okBtn, 0x7f0901c5},
            {R.id.resetBtn, 0x7f090207}, {R.id.resumeBtn, 0x7f090215}, {R.id.saveBtn, 0x7f09022a},
            {R.id.timeTv, 0x7f0902a1}, {R.id.titleTv, 0x7f0902ac}};
        for (int[] id : pinned) {
            assertEquals(id[1], id[0]);
        }
    }
}
