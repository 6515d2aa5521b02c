package com.torrera.home.workout.hiithomeworkout.fragment.vm;

import com.torrera.home.workout.hiithomeworkout.fragment.StepFragment;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.FragmentPresenter;

/** The Step tab's presenter: the tab does its work itself. */
public final class StepVm extends FragmentPresenter<StepFragment> {
    public StepVm(StepFragment fragment) {
        super(fragment);
    }
}
