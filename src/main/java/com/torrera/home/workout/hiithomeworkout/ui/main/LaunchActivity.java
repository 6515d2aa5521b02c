/*
 * Launcher screen that hides the header, starts the home screen at once and finishes itself, so
 * back from the home screen does not return here.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityLaunchBinding;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;

/** The launcher: shows the launch screen and hands over to the home screen. */
public final class LaunchActivity extends AbsActivity<ActivityLaunchBinding, ActivityPresenter<?>> {

    @Override
    protected ActivityLaunchBinding getmBinding() {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_launch, null, false);
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        // The home screen is launched before finish, while this activity is still a live context
        // to start it from.
        MainActivity.companion.launch(this);
        finish();
    }

    @Override
    public void onClickView(View view) {
    }
}
