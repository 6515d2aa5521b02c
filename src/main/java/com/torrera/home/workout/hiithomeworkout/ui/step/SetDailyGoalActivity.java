/*
 * Lets the user choose a daily step goal on a ruler and saves it only when the action text is
 * tapped. mCurGoal is read from PrefsManager when the activity is constructed and then shown in
 * the text. setRuleView also hands it to the ruler. The ruler's change listener keeps the text and
 * mCurGoal in step. The back button leaves without writing, so any value picked on the ruler is
 * dropped.
 */
package com.torrera.home.workout.hiithomeworkout.ui.step;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivitySetDailyGoalBinding;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.widget.RulerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class SetDailyGoalActivity extends AbsActivity<ActivitySetDailyGoalBinding, ActivityPresenter<?>> {
    /**
     * This field is initialised once per instance, so a goal changed elsewhere while this activity
     * is alive is not read again.
     */
    private int mCurGoal = PrefsManager.getStepGoal();
    private HashMap viewCache;

    @Override
    protected void initData() {
        setBackVisible(false);
        setTitleBarVisible(false);
        setRuleView();
    }

    private final void setRuleView() {
        TextView tvGoal = mBinding.curGoalText;
        tvGoal.setText(String.valueOf(mCurGoal));
        // The ruler gets the current goal followed by the fixed values 1000, 20000 and 100.
        mBinding.rulerHeight.setValue(mCurGoal, 1000.0F, 20000.0F, 100.0F);
        mBinding.rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                TextView tvGoal = mBinding.curGoalText;
                // The cast drops any fraction, so 5499.9 becomes 5499, and the text and mCurGoal
                // always hold that same integer.
                int goal = (int) value;
                tvGoal.setText(String.valueOf(goal));
                mCurGoal = goal;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClickView(@Nullable View view) {
        if (view == mBinding.backBtn) {
            onBackPressed();
        } else if (view == mBinding.actionText) {
            // The goal is written before leaving, so the screen underneath sees the new value when
            // it reads PrefsManager.
            PrefsManager.setStepGoal(mCurGoal);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.setSystemUiFlags(this, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    protected ActivitySetDailyGoalBinding getmBinding() {
        ActivitySetDailyGoalBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_set_daily_goal, null, false);
        mBinding = binding;
        return binding;
    }

    /**
     * Views are cached by id, and a lookup that returned null is retried on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> getViewModel() {
        return null;
    }

    public void clearCachedViews() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public SetDailyGoalActivity() {
        super();
    }
}
