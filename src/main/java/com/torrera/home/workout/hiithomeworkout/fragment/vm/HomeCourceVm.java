package com.torrera.home.workout.hiithomeworkout.fragment.vm;

import com.torrera.home.workout.hiithomeworkout.fragment.CourceFragment;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.FragmentPresenter;

/** The presenter of the courses tab; the tab builds its plan pages itself. */
public final class HomeCourceVm extends FragmentPresenter<CourceFragment> {
    public HomeCourceVm(CourceFragment fragment) {
        super(fragment);
    }
}
