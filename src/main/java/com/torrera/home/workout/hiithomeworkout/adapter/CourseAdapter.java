/*
 * Supplies the pages of the courses tab, one per plan group. Each page is a plain RecyclerView,
 * built when the pager asks for it, that lists the group's plans through HomeCourceAdapter, which
 * is handed the fragment. The page view itself is the key object the pager keeps, so destroyItem
 * removes that view and isViewFromObject compares by identity.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.fragment.CourceFragment;

import java.util.List;

/** The pages of the courses tab: one list of plan cards per plan group. */
public final class CourseAdapter extends PagerAdapter {
    private final List<List<PlanType>> groups;
    private final CourceFragment fragment;

    public CourseAdapter(List<List<PlanType>> groups, CourceFragment fragment) {
        this.groups = groups;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new list is built each time the pager asks for the page; nothing is kept between a
        // page's removal and its rebuild.
        RecyclerView page = new RecyclerView(container.getContext());
        page.setLayoutManager(new LinearLayoutManager(container.getContext()));
        page.setAdapter(new HomeCourceAdapter(groups.get(position), fragment));
        // The adapter must attach the page to the container itself; the pager only keeps the
        // returned object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
