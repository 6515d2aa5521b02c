/*
 * Shows a countdown screen before step tracking begins. When its views are set up, it registers
 * itself as the callback of the bound CountText, starts the countdown and starts the shared
 * SoundEffectPlayer. When the count ends, onCountFinished opens SteppingActivity and closes this
 * screen. Activity pause and resume are passed on to both the countdown and the sound, so the two
 * stay in step while the screen is hidden.
 */
package com.torrera.home.workout.hiithomeworkout.ui.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.SoundEffectPlayer;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStepReadyBinding;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.util.Logger;
import com.torrera.home.workout.hiithomeworkout.widget.train.CountText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/step/StepReadyActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityStepReadyBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "Lcom/torrera/home/workout/hiithomeworkout/widget/train/CountText$ReadyCallBack;", "()V", "getViewModel", "getmBinding", "initData", "", "onBackPressed", "onClickView", "view", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onReadyFinish", "onResume", "pauseSound", "resumeSound", "app_release"}, k = 1, mv = {1, 1, 16})
public final class StepReadyActivity extends AbsActivity<ActivityStepReadyBinding, ActivityPresenter<?>> implements CountText.ReadyCallBack {
    // Lazily created map from view id to the View found for it; it stays null until findCachedView
    // first runs.
    private HashMap viewCache;

    private final void pauseSound() {
        SoundEffectPlayer.instance.pause();
    }

    private final void resumeSound() {
        SoundEffectPlayer.instance.resume();
    }

    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Calls findViewById only on the first lookup of an id and stores the result. A null result is
    // stored too, but it counts as a miss, so the next call for that id searches again.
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

    // The body is empty and does not call super, so the back button does nothing here; the screen
    // is only left when the countdown finishes.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClickView(@Nullable View view) {
    }

    // Invoked through CountText.ReadyCallBack when the countdown ends. finish() removes this
    // screen, so going back from SteppingActivity does not return to the countdown.
    @Override
    public void onCountFinished() {
        Logger.infoWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(new Intent(this, SteppingActivity.class));
        finish();
    }

    @Override
    protected void initViews() {
        setHeadVisible(false);
        setTopInset(false);
        // The callback is registered before start(), so onCountFinished is in place while the
        // count runs.
        this.binding.countText.setCallBack(this);
        this.binding.countText.start();
        SoundEffectPlayer.instance.play();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The bar mode is applied before super.onCreate runs the base activity setup.
        StatusBarHelper.instance.setBarsMode(this, false);
        super.onCreate(bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the count and the sound together keeps the countdown from advancing while the
        // screen is not visible; onResume restarts both.
        this.binding.countText.pause();
        pauseSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.binding.countText.resume();
        resumeSound();
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> getViewModel() {
        // This screen uses no presenter, so it returns null.
        return null;
    }

    @Override
    @NotNull
    protected ActivityStepReadyBinding getmBinding() {
        // The layout is inflated without a parent, and the result is stored in the binding field
        // as well as returned, so binding is usable as soon as this runs.
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_step_ready, null, false);
        this.binding = (ActivityStepReadyBinding) inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return (ActivityStepReadyBinding) inflate;
    }
}
