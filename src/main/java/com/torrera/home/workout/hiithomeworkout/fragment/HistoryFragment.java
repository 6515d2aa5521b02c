/*
 * Shows workout history: a summary plus a time chart and a calorie chart, each paged by month.
 * initData has the presenter set up dates, bind the summary and load both charts. onClickView maps
 * four buttons to the previous or next month of either chart. Each resume after the first replays
 * the chart animations and reloads everything, and a per-view cache of id lookups is cleared when
 * the view is destroyed.
 */
package com.torrera.home.workout.hiithomeworkout.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentHistoryBinding;
import com.torrera.home.workout.hiithomeworkout.fragment.vm.HistoryVm;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * A simple [Fragment] subclass.
 */
public final class HistoryFragment
        extends AbsFragment<FragmentHistoryBinding, HistoryVm>
{
    private HashMap viewCache;
    /**
     * Stays true until the first onResume, which comes right after the initial load done in
     * initData.
     */
    private boolean mFirst = true;

    @Override
    protected void initData() {
        setHeadVisible(false);
        presenter.initDates();
        presenter.bindSummary();
        presenter.loadTimeChart();
        presenter.loadCalorieChart();
    }

    @Override
    public void onClickView(@Nullable View view) {
        // A null view is handled like an unknown id, so every branch below is skipped.
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // timeLast and timeNext page the time chart, calorieLast and calorieNext page the calorie
        // chart; any other id does nothing.
        if (viewId == null || viewId.intValue() != R.id.timeLast) {
            if (viewId == null || viewId.intValue() != R.id.timeNext) {
                if (viewId == null || viewId.intValue() != R.id.calorieLast) {
                    if (viewId != null && viewId.intValue() == R.id.calorieNext) {
                        presenter.showNextCalorieMonth();
                    }
                } else {
                    presenter.showPrevCalorieMonth();
                }
            } else {
                presenter.showNextTimeMonth();
            }
        } else {
            presenter.showPrevTimeMonth();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initial loading, so only later ones refresh
        if (this.mFirst) {
            this.mFirst = false;
        } else {
            // The animations are started before initData reloads the dates, the summary and both
            // charts.
            presenter.playChartAnimations();
            initData();
        }
    }

    @Override
    @NotNull
    protected FragmentHistoryBinding getDataBinding() {
        new DeviceUtils().calculateRatio(82, 150);
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_history, null, false);
        binding = inflated;
        return (FragmentHistoryBinding) inflated;
    }

    @Override
    @NotNull
    public HistoryVm getViewModel() {
        new DeviceUtils().isOutOfRange(43);
        // Each call creates a new HistoryVm bound to this fragment.
        return new HistoryVm(this);
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Returns null while no view exists. A null lookup is cached but reads as missing, so it
        // is tried again on the next call.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be returned for the next
        // one.
        clearCachedViews();
    }
}
