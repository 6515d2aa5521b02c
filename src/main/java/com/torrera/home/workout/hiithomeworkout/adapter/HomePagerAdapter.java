package com.torrera.home.workout.hiithomeworkout.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;

import java.util.List;

/** The pages of the home screen, one fragment a tab. */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<AbsFragment<?, ?>> fragments;

    public HomePagerAdapter(FragmentManager fragmentManager, List<AbsFragment<?, ?>> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Shows the page's data again, as when it is selected. */
    public final void refresh(int position) {
        fragments.get(position).onResume();
    }
}
