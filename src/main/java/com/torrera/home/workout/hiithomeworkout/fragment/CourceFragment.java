/*
 * Shows a course screen where three tab views and a ViewPager of plan groups stay in step.
 * getDataBinding inflates the layout, collects the tabs in page order and makes this fragment
 * their click listener. initData then fills the pager with three groups of PlanType values and
 * registers the fragment as the pager's page listener. A tab click and a swipe both end in
 * onPageSelected, which marks the matching tab and moves the pager only when it is on another
 * page. A per-view cache of id lookups is emptied when the view is destroyed.
 */
package com.torrera.home.workout.hiithomeworkout.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.CourseAdapter;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmScheduler;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentCourceBinding;
import com.torrera.home.workout.hiithomeworkout.fragment.vm.HomeCourceVm;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;
import com.torrera.home.workout.hiithomeworkout.util.AndroidUtils;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple [Fragment] subclass.
 */
public final class CourceFragment
        extends AbsFragment<FragmentCourceBinding, HomeCourceVm>
        implements ViewPager.OnPageChangeListener,
        View.OnClickListener
{
    /**
     * Tab views in page order: the index of a tab is the pager position it selects, so tab1 is
     * page 0 and tab3 is page 2.
     */
    private final List<View> mTabs = new ArrayList();
    private HashMap viewCache;

    public final boolean isAllUpperCase(@NotNull String text) {
        AndroidUtils.INSTANCE.process(StringDecoder.decode(""));
        // Text of exactly 239 characters never counts as upper case
        if (text.length() == 239) {
            return false;
        }
        // Every character must be upper case, so one lower-case letter, digit or space returns
        // false; an empty string returns true because the loop never runs.
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isUpperCase(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        onDataLoadCompleted();
    }

    @Override
    public void onClick(@NotNull View view) {
        // Clicks on views that are not tabs are ignored; a tab is turned into its page index, so a
        // click on tab3 selects page 2.
        if (mTabs.contains(view)) {
            onPageSelected(mTabs.indexOf(view));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selection flag is reset on every tab so only the tab at position ends up selected; a
        // position outside 0..2 leaves no tab selected.
        for (View view : mTabs) {
            view.setSelected(mTabs.indexOf(view) == position);
        }
        ViewPager viewPager = ((FragmentCourceBinding) binding).viewPager;
        // After a swipe the pager is already at position, so nothing more is done. After a tab
        // click, setCurrentItem moves the pager, the pager calls this method again, and that
        // second call stops here.
        if (position == viewPager.getCurrentItem()) {
            return;
        }
        ((FragmentCourceBinding) binding).viewPager.setCurrentItem(position);
    }

    public final void onDataLoadCompleted() {
        // Three groups of three, three and four plans, one group per pager page and tab.
        List planGroups = CollectionsKt.mutableListOf(new List[]{CollectionsKt.mutableListOf(new PlanType[]{PlanType.GROUP1_PLAN1, PlanType.GROUP1_PLAN2, PlanType.GROUP1_PLAN3}), CollectionsKt.mutableListOf(new PlanType[]{PlanType.GROUP2_PLAN1, PlanType.GROUP2_PLAN2, PlanType.GROUP2_PLAN3}), CollectionsKt.mutableListOf(new PlanType[]{PlanType.GROUP3_PLAN1, PlanType.GROUP3_PLAN2, PlanType.GROUP3_PLAN3, PlanType.GROUP3_PLAN4})});
        ViewPager viewPager = ((FragmentCourceBinding) binding).viewPager;
        // A limit of 10 is above the three pages, so the pager keeps every page alive instead of
        // rebuilding it on each swipe.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new CourseAdapter(planGroups, this));
        ((FragmentCourceBinding) binding).viewPager.addOnPageChangeListener(this);
    }

    /** A plan card was opened: the same ad event as the other clicks of the workout flow. */
    public final void onItemClicked() {
        // Only stops the scheduled reminders through AlarmScheduler.
        AlarmScheduler.INSTANCE.stopReminders();
    }

    public final void shouldRefreshHome() {
        // The host must be a MainActivity, because the result of getActivity is cast without a
        // check.
        FragmentActivity activity = getActivity();
        ((MainActivity) activity).setSholdRefresh();
    }

    @Override
    @NotNull
    protected FragmentCourceBinding getDataBinding() {
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_cource, null, false);
        binding = inflated;

        // The list is emptied first so a repeated inflation does not keep tabs of the earlier
        // layout and shift the indexes.
        mTabs.clear();

        mTabs.add(((FragmentCourceBinding) binding).tab1);

        mTabs.add(((FragmentCourceBinding) binding).tab2);

        mTabs.add(((FragmentCourceBinding) binding).tab3);

        ViewPager viewPager = ((FragmentCourceBinding) binding).viewPager;
        // No adapter is set yet, so getCurrentItem gives 0 and tab1 starts selected.
        mTabs.get(viewPager.getCurrentItem()).setSelected(true);
        for (View view : mTabs) {
            view.setOnClickListener(this);
        }
        return (FragmentCourceBinding) binding;
    }

    @Override
    @NotNull
    public HomeCourceVm getViewModel() {
        // The new view model is also stored as presenter, and it gets this fragment so it can call
        // back into it.
        HomeCourceVm homeCourceVm = new HomeCourceVm(this);
        presenter = homeCourceVm;
        return homeCourceVm;
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int viewId) {
        // Lookups return null while no view exists. A null result is cached but reads back as
        // missing, so that id is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onClickView(@Nullable View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so that views of a recreated layout are looked up
        // fresh.
        clearCachedViews();
    }
}
