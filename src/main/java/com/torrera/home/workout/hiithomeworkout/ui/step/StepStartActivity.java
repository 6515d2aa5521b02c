/*
 * Lets the user set a step target before the countdown screen. Two plus buttons and two minus
 * buttons change the target in 500-step increments. Each change rewrites two text views and stores
 * the value in the shared IntervalConfig, and checkStatus dims and disables buttons at the bounds.
 * Both copies of each control are kept in step, because a loaded banner ad swaps normalRoot for
 * adRoot. onCreate prepares the sound pool that StepReadyActivity later plays, and tapping
 * dividerText moves on to that screen.
 */
package com.torrera.home.workout.hiithomeworkout.ui.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.IntervalConfig;
import com.torrera.home.workout.hiithomeworkout.alarm.SoundEffectPlayer;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStartStepBinding;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.BannerAdLoader;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/step/StepStartActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityStartStepBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "Landroid/view/View$OnClickListener;", "()V", "MAX_STEPS", "", "MIN_STEPS", "mDefaultSteps", "addGoal", "", "checkStatus", "getViewModel", "getmBinding", "initData", "minusGoal", "onClick", "p0", "Landroid/view/View;", "onClickView", "view", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"}, k = 1, mv = {1, 1, 16})
public final class StepStartActivity extends AbsActivity<ActivityStartStepBinding, ActivityPresenter<?>> implements View.OnClickListener {
    private HashMap viewCache;
    // Bounds checked by checkStatus; buttons are disabled at them, and the target is never
    // clamped.
    private final int MIN_STEPS = 500;
    private final int MAX_STEPS = 100000;
    // Current target; it starts at 2000 and moves only in steps of 500, so it stays a multiple of
    // 500.
    private int mDefaultSteps = 2000;

    // Adds 500 and then calls checkStatus, so the limit holds only because the plus buttons are
    // disabled once it is reached. For example, 99500 becomes 100000, which disables both plus
    // buttons, and no further tap can exceed MAX_STEPS.
    private final void addGoal() {
        this.mDefaultSteps += 500;
        checkStatus();
        TextView goalText = this.binding.normalGoalText;
        Intrinsics.checkNotNullExpressionValue(goalText, StringDecoder.decode(""));
        goalText.setText(String.valueOf(this.mDefaultSteps));
        TextView stepText = this.binding.stepText2;
        Intrinsics.checkNotNullExpressionValue(stepText, StringDecoder.decode(""));
        stepText.setText(String.valueOf(this.mDefaultSteps));
        // Stores the new target in the shared IntervalConfig instance so it outlives this
        // activity.
        IntervalConfig.instance.setTargetSteps(this.mDefaultSteps);
    }

    // Both checks use inclusive comparisons, so a value equal to a bound disables that direction.
    // At 500, both minus buttons are disabled at alpha 0.4 while both plus buttons stay enabled at
    // alpha 1.0. Each pair is always changed together, so the copies in either layout look alike.
    private final void checkStatus() {
        if (this.mDefaultSteps <= this.MIN_STEPS) {
            TextView minusBtn = this.binding.minusBtn;
            Intrinsics.checkNotNullExpressionValue(minusBtn, StringDecoder.decode(""));
            minusBtn.setEnabled(false);
            minusBtn = this.binding.minusBtn;
            Intrinsics.checkNotNullExpressionValue(minusBtn, StringDecoder.decode(""));
            minusBtn.setAlpha(0.4f);
            TextView minusBtn2 = this.binding.minusBtn2;
            Intrinsics.checkNotNullExpressionValue(minusBtn2, StringDecoder.decode(""));
            minusBtn2.setEnabled(false);
            minusBtn2 = this.binding.minusBtn2;
            Intrinsics.checkNotNullExpressionValue(minusBtn2, StringDecoder.decode(""));
            minusBtn2.setAlpha(0.4f);
        } else {
            TextView minusBtn = this.binding.minusBtn;
            Intrinsics.checkNotNullExpressionValue(minusBtn, StringDecoder.decode(""));
            minusBtn.setEnabled(true);
            minusBtn = this.binding.minusBtn;
            Intrinsics.checkNotNullExpressionValue(minusBtn, StringDecoder.decode(""));
            minusBtn.setAlpha(1.0f);
            TextView minusBtn2 = this.binding.minusBtn2;
            Intrinsics.checkNotNullExpressionValue(minusBtn2, StringDecoder.decode(""));
            minusBtn2.setEnabled(true);
            minusBtn2 = this.binding.minusBtn2;
            Intrinsics.checkNotNullExpressionValue(minusBtn2, StringDecoder.decode(""));
            minusBtn2.setAlpha(1.0f);
        }
        if (this.mDefaultSteps >= this.MAX_STEPS) {
            TextView addBtn = this.binding.addBtn;
            Intrinsics.checkNotNullExpressionValue(addBtn, StringDecoder.decode(""));
            addBtn.setEnabled(false);
            addBtn = this.binding.addBtn;
            Intrinsics.checkNotNullExpressionValue(addBtn, StringDecoder.decode(""));
            addBtn.setAlpha(0.4f);
            TextView addBtn2 = this.binding.addBtn2;
            Intrinsics.checkNotNullExpressionValue(addBtn2, StringDecoder.decode(""));
            addBtn2.setEnabled(false);
            addBtn2 = this.binding.addBtn2;
            Intrinsics.checkNotNullExpressionValue(addBtn2, StringDecoder.decode(""));
            addBtn2.setAlpha(0.4f);
            // Returns early so the enabling code below does not undo the disabled state.
            return;
        }
        TextView addBtn = this.binding.addBtn;
        Intrinsics.checkNotNullExpressionValue(addBtn, StringDecoder.decode(""));
        addBtn.setEnabled(true);
        addBtn = this.binding.addBtn;
        Intrinsics.checkNotNullExpressionValue(addBtn, StringDecoder.decode(""));
        addBtn.setAlpha(1.0f);
        TextView addBtn2 = this.binding.addBtn2;
        Intrinsics.checkNotNullExpressionValue(addBtn2, StringDecoder.decode(""));
        addBtn2.setEnabled(true);
        addBtn2 = this.binding.addBtn2;
        Intrinsics.checkNotNullExpressionValue(addBtn2, StringDecoder.decode(""));
        addBtn2.setAlpha(1.0f);
    }

    // The mirror of addGoal. From the starting 2000, three taps reach 500, and that third tap
    // disables both minus buttons, so the target cannot drop below MIN_STEPS through the buttons.
    private final void minusGoal() {
        this.mDefaultSteps -= 500;
        checkStatus();
        TextView goalText = this.binding.normalGoalText;
        Intrinsics.checkNotNullExpressionValue(goalText, StringDecoder.decode(""));
        goalText.setText(String.valueOf(this.mDefaultSteps));
        TextView stepText = this.binding.stepText2;
        Intrinsics.checkNotNullExpressionValue(stepText, StringDecoder.decode(""));
        stepText.setText(String.valueOf(this.mDefaultSteps));
        IntervalConfig.instance.setTargetSteps(this.mDefaultSteps);
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Same caching rule as the lookup in StepReadyActivity: a null result is retried on the next
    // call.
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onClickView(@Nullable View view) {
    }

    @Override
    protected void initViews() {
        setHeadVisible(false);
        setTopInset(false);
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by identity.
        this.binding.addBtn.setOnClickListener(this);
        this.binding.addBtn2.setOnClickListener(this);
        this.binding.minusBtn.setOnClickListener(this);
        this.binding.minusBtn2.setOnClickListener(this);
        this.binding.backBtn.setOnClickListener(this);
        this.binding.dividerText.setOnClickListener(this);
        // The layouts are swapped only in onAdLoaded; until it runs, normalRoot and adRoot keep
        // the visibility the layout gives them.
        BannerAdLoader.load(new ConfigHolder() {
            @Override
            public void onAdLoaded() {
                LinearLayout normalLayout = StepStartActivity.this.binding.normalRoot;
                Intrinsics.checkNotNullExpressionValue(normalLayout, StringDecoder.decode(""));
                normalLayout.setVisibility(View.GONE);
                LinearLayout adLayout = StepStartActivity.this.binding.adRoot;
                Intrinsics.checkNotNullExpressionValue(adLayout, StringDecoder.decode(""));
                adLayout.setVisibility(View.VISIBLE);
            }
        }, this.binding.adWrapper);
    }

    @Override
    public void onClick(@NotNull View view) {
        // Either copy of a plus or minus button leads to the same handler. backBtn goes through
        // onBackPressed, so the base back behaviour applies. dividerText starts the countdown and
        // finishes this screen, so back from there does not return here.
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        if (Intrinsics.areEqual(view, this.binding.addBtn) || Intrinsics.areEqual(view, this.binding.addBtn2)) {
            addGoal();
        } else if (Intrinsics.areEqual(view, this.binding.minusBtn) || Intrinsics.areEqual(view, this.binding.minusBtn2)) {
            minusGoal();
        } else if (Intrinsics.areEqual(view, this.binding.backBtn)) {
            onBackPressed();
        } else if (Intrinsics.areEqual(view, this.binding.dividerText)) {
            startActivity(new Intent(this, StepReadyActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        StatusBarHelper.instance.setBarsMode(this, false);
        super.onCreate(bundle);
        // The sound pool is set up here, after super.onCreate, so it exists before
        // StepReadyActivity, reached from this screen, calls play().
        SoundEffectPlayer.instance.initSoundPool();
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> getViewModel() {
        return null;
    }

    @Override
    @NotNull
    protected ActivityStartStepBinding getmBinding() {
        // Stores the inflated binding in the field before returning it, as the countdown screen
        // does.
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_start_step, null, false);
        this.binding = (ActivityStartStepBinding) inflated;
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(""));
        return (ActivityStartStepBinding) inflated;
    }
}
