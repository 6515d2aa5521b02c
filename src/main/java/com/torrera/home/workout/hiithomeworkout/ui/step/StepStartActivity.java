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
    private final int MIN_STEPS = 500;
    private final int MAX_STEPS = 100000;
    private int mDefaultSteps = 2000;

    private final void addGoal() {
        this.mDefaultSteps += 500;
        checkStatus();
        TextView textView = ((ActivityStartStepBinding) this.binding).normalGoalText;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        textView.setText(String.valueOf(this.mDefaultSteps));
        TextView textView2 = ((ActivityStartStepBinding) this.binding).stepText2;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
        textView2.setText(String.valueOf(this.mDefaultSteps));
        IntervalConfig.instance.setTargetSteps(this.mDefaultSteps);
    }

    private final void checkStatus() {
        if (this.mDefaultSteps <= this.MIN_STEPS) {
            TextView textView = ((ActivityStartStepBinding) this.binding).minusBtn;
            Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
            textView.setEnabled(false);
            TextView textView2 = ((ActivityStartStepBinding) this.binding).minusBtn;
            Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
            textView2.setAlpha(0.4f);
            TextView textView3 = ((ActivityStartStepBinding) this.binding).minusBtn2;
            Intrinsics.checkNotNullExpressionValue(textView3, StringDecoder.decode(""));
            textView3.setEnabled(false);
            TextView textView4 = ((ActivityStartStepBinding) this.binding).minusBtn2;
            Intrinsics.checkNotNullExpressionValue(textView4, StringDecoder.decode(""));
            textView4.setAlpha(0.4f);
        } else {
            TextView textView5 = ((ActivityStartStepBinding) this.binding).minusBtn;
            Intrinsics.checkNotNullExpressionValue(textView5, StringDecoder.decode(""));
            textView5.setEnabled(true);
            TextView textView6 = ((ActivityStartStepBinding) this.binding).minusBtn;
            Intrinsics.checkNotNullExpressionValue(textView6, StringDecoder.decode(""));
            textView6.setAlpha(1.0f);
            TextView textView7 = ((ActivityStartStepBinding) this.binding).minusBtn2;
            Intrinsics.checkNotNullExpressionValue(textView7, StringDecoder.decode(""));
            textView7.setEnabled(true);
            TextView textView8 = ((ActivityStartStepBinding) this.binding).minusBtn2;
            Intrinsics.checkNotNullExpressionValue(textView8, StringDecoder.decode(""));
            textView8.setAlpha(1.0f);
        }
        if (this.mDefaultSteps >= this.MAX_STEPS) {
            TextView textView9 = ((ActivityStartStepBinding) this.binding).addBtn;
            Intrinsics.checkNotNullExpressionValue(textView9, StringDecoder.decode(""));
            textView9.setEnabled(false);
            TextView textView10 = ((ActivityStartStepBinding) this.binding).addBtn;
            Intrinsics.checkNotNullExpressionValue(textView10, StringDecoder.decode(""));
            textView10.setAlpha(0.4f);
            TextView textView11 = ((ActivityStartStepBinding) this.binding).addBtn2;
            Intrinsics.checkNotNullExpressionValue(textView11, StringDecoder.decode(""));
            textView11.setEnabled(false);
            TextView textView12 = ((ActivityStartStepBinding) this.binding).addBtn2;
            Intrinsics.checkNotNullExpressionValue(textView12, StringDecoder.decode(""));
            textView12.setAlpha(0.4f);
            return;
        }
        TextView textView13 = ((ActivityStartStepBinding) this.binding).addBtn;
        Intrinsics.checkNotNullExpressionValue(textView13, StringDecoder.decode(""));
        textView13.setEnabled(true);
        TextView textView14 = ((ActivityStartStepBinding) this.binding).addBtn;
        Intrinsics.checkNotNullExpressionValue(textView14, StringDecoder.decode(""));
        textView14.setAlpha(1.0f);
        TextView textView15 = ((ActivityStartStepBinding) this.binding).addBtn2;
        Intrinsics.checkNotNullExpressionValue(textView15, StringDecoder.decode(""));
        textView15.setEnabled(true);
        TextView textView16 = ((ActivityStartStepBinding) this.binding).addBtn2;
        Intrinsics.checkNotNullExpressionValue(textView16, StringDecoder.decode(""));
        textView16.setAlpha(1.0f);
    }

    private final void minusGoal() {
        this.mDefaultSteps -= 500;
        checkStatus();
        TextView textView = ((ActivityStartStepBinding) this.binding).normalGoalText;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        textView.setText(String.valueOf(this.mDefaultSteps));
        TextView textView2 = ((ActivityStartStepBinding) this.binding).stepText2;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
        textView2.setText(String.valueOf(this.mDefaultSteps));
        IntervalConfig.instance.setTargetSteps(this.mDefaultSteps);
    }

    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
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
        ((ActivityStartStepBinding) this.binding).addBtn.setOnClickListener(this);
        ((ActivityStartStepBinding) this.binding).addBtn2.setOnClickListener(this);
        ((ActivityStartStepBinding) this.binding).minusBtn.setOnClickListener(this);
        ((ActivityStartStepBinding) this.binding).minusBtn2.setOnClickListener(this);
        ((ActivityStartStepBinding) this.binding).backBtn.setOnClickListener(this);
        ((ActivityStartStepBinding) this.binding).dividerText.setOnClickListener(this);
        BannerAdLoader.load(new ConfigHolder() {
            @Override
            public void onAdLoaded() {
                LinearLayout normalLayout = ((ActivityStartStepBinding) StepStartActivity.this.binding).normalRoot;
                Intrinsics.checkNotNullExpressionValue(normalLayout, StringDecoder.decode(""));
                normalLayout.setVisibility(View.GONE);
                LinearLayout adLayout = ((ActivityStartStepBinding) StepStartActivity.this.binding).adRoot;
                Intrinsics.checkNotNullExpressionValue(adLayout, StringDecoder.decode(""));
                adLayout.setVisibility(View.VISIBLE);
            }
        }, ((ActivityStartStepBinding) this.binding).adWrapper);
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        if (Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).addBtn) || Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).addBtn2)) {
            addGoal();
        } else if (Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).minusBtn) || Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).minusBtn2)) {
            minusGoal();
        } else if (Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).backBtn)) {
            onBackPressed();
        } else if (Intrinsics.areEqual(view, ((ActivityStartStepBinding) this.binding).dividerText)) {
            startActivity(new Intent(this, StepReadyActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        StatusBarHelper.instance.setBarsMode(this, false);
        super.onCreate(bundle);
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
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_start_step, null, false);
        this.binding = (ActivityStartStepBinding) inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return (ActivityStartStepBinding) inflate;
    }
}
