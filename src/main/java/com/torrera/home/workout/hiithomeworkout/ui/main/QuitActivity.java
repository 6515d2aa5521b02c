/*
 * Shows the exit layout without its header, then finishes itself after a fixed delay; clicks do
 * nothing.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityExitBinding;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;

/** The screen shown on leaving the app from the home screen: a short loading view, then it closes. */
public final class QuitActivity extends AbsActivity<ActivityExitBinding, ActivityPresenter<?>> {
    private static final long CLOSE_DELAY_MS = 1500L;

    @Override
    protected ActivityExitBinding getmBinding() {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_exit, null, false);
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        // The close is posted instead of done at once, so the loading view stays on screen for
        // 1500 ms before finish runs.
        handler.postDelayed(this::finish, CLOSE_DELAY_MS);
    }

    @Override
    public void onClickView(android.view.View view) {
    }
}
