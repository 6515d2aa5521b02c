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
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num == null || num.intValue() != R.id.timeLast) {
            if (num == null || num.intValue() != R.id.timeNext) {
                if (num == null || num.intValue() != R.id.calorieLast) {
                    if (num != null && num.intValue() == R.id.calorieNext) {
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
            presenter.playChartAnimations();
            initData();
        }
    }

    @Override
    @NotNull
    protected FragmentHistoryBinding getDataBinding() {
        new DeviceUtils().calculateRatio(82, 150);
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_history, null, false);
        binding = inflate;
        return (FragmentHistoryBinding) inflate;
    }

    @Override
    @NotNull
    public HistoryVm getViewModel() {
        new DeviceUtils().isOutOfRange((double) 43);
        return new HistoryVm(this);
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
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
        clearCachedViews();
    }
}
