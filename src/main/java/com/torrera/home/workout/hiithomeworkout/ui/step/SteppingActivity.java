/*
 * Runs a step-counting session toward a goal. Step broadcasts and a one-second handler tick drive
 * the session. registerStepReceiver subscribes StepReceiver to the StepService action, and each
 * broadcast passes a running total into updateStep. updateStep turns that total into session steps
 * using the baseline mInitStep and the correction mOffStep, then either fills the step, meter and
 * kcal views or, once the goal is passed, opens StepOverActivity and sends a goal-finished
 * broadcast. onMessage re-posts MSG_TIMER every second and adds to mTotalTime unless mPaused is
 * set, while the pause, resume, finish and lock buttons swap overlays and adjust the counters;
 * stopCounting ends both the tick and the receiver.
 */
package com.torrera.home.workout.hiithomeworkout.ui.step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.IntervalConfig;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.StepCounter;
import com.torrera.home.workout.hiithomeworkout.app.ReminderReceiver;
import com.torrera.home.workout.hiithomeworkout.app.StepService;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivitySteppingBinding;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.BannerAdLoader;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.util.Logger;
import com.torrera.home.workout.hiithomeworkout.util.TimeFormatter;
import com.torrera.home.workout.hiithomeworkout.widget.LockView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * Session state lives in the fields below. mInitStep and mOffStep convert the service's running
 * total into session steps, mTaskStep holds the latest result, mLastStep the count shown at pause,
 * and mPaused freezes the time display.
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = {""},
        d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/step/SteppingActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivitySteppingBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "Landroid/view/View$OnClickListener;", "()V", "GOAL", "", "MSG_TIMER", "START_TIME", "", "mInitStep", "mLastStep", "mOffStep", "mPaused", "", "mStepReceiver", "Lcom/torrera/home/workout/hiithomeworkout/ui/step/SteppingActivity$StepReceiver;", "mTaskStep", "mTotalTime", "getKcal", "step", "getMeters", "getTimeMin", "", "getViewModel", "getmBinding", "goFinishPage", "", "initData", "notifyFinish", "onBackPressed", "onClick", "p0", "Landroid/view/View;", "onClickView", "view", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "parseHandlerMsg", "msg", "Landroid/os/Message;", "registReceiver", "unregist", "updateStep", "todayStep", "StepReceiver", "app_release"},
        k = 1,
        mv = {1, 1, 16}
)
public final class SteppingActivity extends AbsActivity<ActivitySteppingBinding, ActivityPresenter<?>> implements View.OnClickListener {
    // Read once when the activity is constructed, so a target changed during the session is not
    // seen; both the progress ring and the finish check use this value.
    private final int GOAL = IntervalConfig.instance.getTargetSteps();
    private boolean mPaused;
    private int mTaskStep;
    private int mLastStep;
    private int mInitStep;
    private int mOffStep;
    private StepReceiver mStepReceiver;
    private long startTime = System.currentTimeMillis();
    // Message code for the one-second timer; onMessage compares msg.what against it and
    // stopCounting removes pending messages with it.
    private int MSG_TIMER = 248;
    // Elapsed unpaused time in milliseconds, grown by 1000 on each counted tick and formatted for
    // the two time views.
    private long mTotalTime;
    private HashMap viewCache;

    // Converts the running total from a step broadcast into steps for this session. Example: a
    // first total of 1000 sets mInitStep to 1000 and gives 0, and a later 1050 gives 50. A first
    // total of zero leaves the baseline unset, so the first positive total becomes the baseline.
    private final void updateStep(int todayStep) {
        if(this.mInitStep <= 0) {
            this.mInitStep = todayStep;
        }

        // The reported total fell below the starting one (the counter restarted): keep the current count as an offset from the new total
        if(todayStep < this.mInitStep) {
            // Worked: with 50 session steps and a new total of 10, mOffStep becomes -50 and
            // mInitStep 10, so the subtraction below gives 10 - 10 + 50 = 50 and the count carries
            // on from where it was.
            this.mOffStep = -this.mTaskStep;
            this.mInitStep = todayStep;
        }

        this.mTaskStep = todayStep - this.mInitStep - this.mOffStep;
        Logger.infoWithTag(StringDecoder.a(""), StringDecoder.a("") + todayStep + StringDecoder.a("") + this.mInitStep);
        // Clamped at zero, because the mOffStep added on resume can exceed the steps taken since
        // the baseline.
        this.mTaskStep = Math.max(0, this.mTaskStep);
        FrameLayout pauseRoot = this.binding.pauseRoot;
        Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
        // While the pause overlay shows, mTaskStep keeps tracking the total but no view changes;
        // resume uses that hidden value to work out the steps taken while paused. The goal branch
        // needs strictly more than GOAL steps.
        if(pauseRoot.getVisibility() == View.VISIBLE) {
        } else if(this.mTaskStep > this.GOAL) {
            // finishGoal reads its summary from the views, which still hold the last values drawn
            // below the goal. It also unregisters the receiver, so later broadcasts stop reaching
            // this method.
            this.finishGoal();
            this.notifyFinish();
        } else {
            // Every figure is written to a pair of views so both copies show the same numbers;
            // distance and kcal are derived from mTaskStep through getMeters and getKcal.
            TextView stepTv = this.binding.stepTv;
            Intrinsics.checkExpressionValueIsNotNull(stepTv, StringDecoder.a(""));
            stepTv.setText(String.valueOf(this.mTaskStep));
            TextView stepTv2 = this.binding.stepTv2;
            Intrinsics.checkExpressionValueIsNotNull(stepTv2, StringDecoder.a(""));
            stepTv2.setText(String.valueOf(this.mTaskStep));
            this.binding.countView.setProgress(this.mTaskStep, this.GOAL);
            TextView mettersTv = this.binding.mettersTv;
            Intrinsics.checkExpressionValueIsNotNull(mettersTv, StringDecoder.a(""));
            int currentStep = this.mTaskStep;
            mettersTv.setText(String.valueOf(this.getMeters(currentStep)) + StringDecoder.a(""));
            TextView mettersTv2 = this.binding.mettersTv2;
            Intrinsics.checkExpressionValueIsNotNull(mettersTv2, StringDecoder.a(""));
            currentStep = this.mTaskStep;
            mettersTv2.setText(String.valueOf(this.getMeters(currentStep)) + StringDecoder.a(""));
            TextView kcalTv = this.binding.kcalTv;
            Intrinsics.checkExpressionValueIsNotNull(kcalTv, StringDecoder.a(""));
            currentStep = this.mTaskStep;
            kcalTv.setText(String.valueOf(this.getKcal(currentStep)));
            TextView kcalTv2 = this.binding.kcalTv2;
            Intrinsics.checkExpressionValueIsNotNull(kcalTv2, StringDecoder.a(""));
            currentStep = this.mTaskStep;
            kcalTv2.setText(String.valueOf(this.getKcal(currentStep)));
        }
    }

    // Opens the summary screen with figures parsed back from the displayed text, then stops
    // counting. Steps and kcal go through Integer.parseInt, so those views must hold plain
    // integers as updateStep writes them. Meters keep whatever suffix updateStep appended, and
    // time is the formatted duration.
    private final void finishGoal() {
        StepOverActivity.Companion companion = StepOverActivity.Companion;
        AppCompatTextView stepTv = this.binding.stepTv;
        Intrinsics.checkExpressionValueIsNotNull(stepTv, StringDecoder.a(""));
        int steps = Integer.parseInt(stepTv.getText().toString());
        AppCompatTextView mettersTv = this.binding.mettersTv;
        Intrinsics.checkExpressionValueIsNotNull(mettersTv, StringDecoder.a(""));
        String meters = mettersTv.getText().toString();
        AppCompatTextView timesTv = this.binding.timesTv;
        Intrinsics.checkExpressionValueIsNotNull(timesTv, StringDecoder.a(""));
        String time = timesTv.getText().toString();
        AppCompatTextView kcalTv = this.binding.kcalTv;
        Intrinsics.checkExpressionValueIsNotNull(kcalTv, StringDecoder.a(""));
        companion.start(this, steps, meters, time, Integer.parseInt(kcalTv.getText().toString()));
        this.stopCounting();
    }

    // Sends an explicit broadcast, with class and package set, to ReminderReceiver carrying the
    // StepFinishGoal reminder type and the action taken from AlarmHelper.
    private final void notifyFinish() {
        Intent intent = new Intent(AlarmHelper.INSTANCE.getActionStart());
        intent.setClass(this, ReminderReceiver.class);
        intent.setPackage(this.getPackageName());
        intent.putExtra(StringDecoder.a(""), ReminderType.StepFinishGoal.getValue());
        this.sendBroadcast(intent);
    }

    // Left empty, so the back key is ignored on this screen.
    @Override
    public void onBackPressed() {
    }

    // Removes the pending timer message; since onMessage re-posts only when it runs, this ends the
    // tick chain. Setting mPaused also keeps a tick already in flight from advancing the time.
    private final void stopCounting() {
        this.handler.removeMessages(this.MSG_TIMER);
        this.mPaused = true;

        try {
            this.unregisterReceiver(this.mStepReceiver);
        } catch (Exception e) {
            // the receiver may already be unregistered
        }

    }

    // A new receiver replaces any earlier one held in mStepReceiver, and stopCounting unregisters
    // only the one the field holds. It is registered without a handler, so onReceive runs on the
    // main thread alongside onMessage.
    private final void registerStepReceiver() {
        this.mStepReceiver = new StepReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StepService.Companion.getStepAction());
        StepReceiver receiver = this.mStepReceiver;
        if(receiver == null) {
            Intrinsics.throwNpe();
        }

        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void initViews() {
        // Wires all six click targets to onClick, starts receiving steps, shows the goal, hands
        // the three roots to LockView, and posts the first tick one second out.
        this.setHeadVisible(false);
        this.setTopInset(false);
        this.binding.pauseBtn.setOnClickListener(this);
        this.binding.pauseBtn2.setOnClickListener(this);
        this.binding.lockBtn.setOnClickListener(this);
        this.binding.lockBtn2.setOnClickListener(this);
        this.binding.pauseRoot.setOnClickListener(this);
        this.binding.lockRoot.setOnClickListener(this);
        this.registerStepReceiver();
        TextView goalTv = this.binding.goalTv;
        Intrinsics.checkExpressionValueIsNotNull(goalTv, StringDecoder.a(""));
        goalTv.setText(StringDecoder.a("") + this.GOAL);
        TextView goalTv2 = this.binding.goalTv2;
        Intrinsics.checkExpressionValueIsNotNull(goalTv2, StringDecoder.a(""));
        goalTv2.setText(StringDecoder.a("") + this.GOAL);
        View lockRootView = this.binding.lockRoot;
        Intrinsics.checkExpressionValueIsNotNull(lockRootView, StringDecoder.a(""));
        LockView lockView = (LockView)lockRootView.findViewById(R.id.lockView);
        FrameLayout lockRoot = this.binding.lockRoot;
        Intrinsics.checkExpressionValueIsNotNull(lockRoot, StringDecoder.a(""));
        FrameLayout normalBottomRoot = this.binding.normalBottomRoot;
        Intrinsics.checkExpressionValueIsNotNull(normalBottomRoot, StringDecoder.a(""));
        FrameLayout bottomRoot2 = this.binding.bottomRoot2;
        Intrinsics.checkExpressionValueIsNotNull(bottomRoot2, StringDecoder.a(""));
        // LockView gets the lock overlay together with both bottom bars, the same views onClick
        // toggles when locking.
        lockView.attatchRoot(lockRoot, normalBottomRoot, bottomRoot2);
        View pauseRoot = this.binding.pauseRoot;
        Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
        pauseRoot.findViewById(R.id.resumeBtn).setOnClickListener(this);
        pauseRoot = this.binding.pauseRoot;
        Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
        pauseRoot.findViewById(R.id.finishBtn).setOnClickListener(this);
        // First timer tick; each later tick is scheduled from onMessage.
        this.handler.sendEmptyMessageDelayed(this.MSG_TIMER, 1000L);
        // When the banner loader invokes release, the plain bottom area is hidden and the ad area
        // is shown in its place.
        BannerAdLoader.load((ConfigHolder)(new ConfigHolder() {
            @Override
            public void release() {
                FrameLayout normalRoot = SteppingActivity.this.binding.normalRoot;
                Intrinsics.checkExpressionValueIsNotNull(normalRoot, StringDecoder.a(""));
                normalRoot.setVisibility(View.GONE);
                FrameLayout adRoot = SteppingActivity.this.binding.adRoot;
                Intrinsics.checkExpressionValueIsNotNull(adRoot, StringDecoder.a(""));
                adRoot.setVisibility(View.VISIBLE);
            }
        }), this.binding.adWrapper);
    }

    @Override
    public void onClick(@NotNull View view) {
        // Branches are checked in this order: pause buttons, then lock buttons (final else), then
        // resume and finish inside the pause overlay. Clicks on the overlay roots themselves match
        // no branch and do nothing.
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.a(""));
        if(Intrinsics.areEqual(view, this.binding.pauseBtn) || Intrinsics.areEqual(view, this.binding.pauseBtn2)) {
            FrameLayout pauseRoot = this.binding.pauseRoot;
            Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
            pauseRoot.setVisibility(View.VISIBLE);
            FrameLayout normalBottomRoot = this.binding.normalBottomRoot;
            Intrinsics.checkExpressionValueIsNotNull(normalBottomRoot, StringDecoder.a(""));
            normalBottomRoot.setVisibility(View.GONE);
            FrameLayout bottomRoot2 = this.binding.bottomRoot2;
            Intrinsics.checkExpressionValueIsNotNull(bottomRoot2, StringDecoder.a(""));
            bottomRoot2.setVisibility(View.GONE);
            AppCompatTextView stepTv = this.binding.stepTv;
            Intrinsics.checkExpressionValueIsNotNull(stepTv, StringDecoder.a(""));
            // Snapshot of the count on screen at pause. Resume compares it with mTaskStep, which
            // keeps moving while the overlay is shown.
            this.mLastStep = Integer.parseInt(stepTv.getText().toString());
            this.mPaused = true;
        } else if(!Intrinsics.areEqual(view, this.binding.lockBtn) && !Intrinsics.areEqual(view, this.binding.lockBtn2)) {
            View pauseView = this.binding.pauseRoot;
            Intrinsics.checkExpressionValueIsNotNull(pauseView, StringDecoder.a(""));
            FrameLayout pauseRoot;
            FrameLayout normalBottomRoot;
            FrameLayout bottomRoot2;
            if(Intrinsics.areEqual(view, pauseView.findViewById(R.id.resumeBtn))) {
                pauseRoot = this.binding.pauseRoot;
                Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
                pauseRoot.setVisibility(View.GONE);
                normalBottomRoot = this.binding.normalBottomRoot;
                Intrinsics.checkExpressionValueIsNotNull(normalBottomRoot, StringDecoder.a(""));
                normalBottomRoot.setVisibility(View.VISIBLE);
                bottomRoot2 = this.binding.bottomRoot2;
                Intrinsics.checkExpressionValueIsNotNull(bottomRoot2, StringDecoder.a(""));
                bottomRoot2.setVisibility(View.VISIBLE);
                // steps taken while paused are not counted
                this.mOffStep += this.mTaskStep - this.mLastStep;
                this.mPaused = false;
            } else {
                pauseView = this.binding.pauseRoot;
                Intrinsics.checkExpressionValueIsNotNull(pauseView, StringDecoder.a(""));
                if(Intrinsics.areEqual(view, pauseView.findViewById(R.id.finishBtn))) {
                    pauseRoot = this.binding.pauseRoot;
                    Intrinsics.checkExpressionValueIsNotNull(pauseRoot, StringDecoder.a(""));
                    pauseRoot.setVisibility(View.GONE);
                    normalBottomRoot = this.binding.normalBottomRoot;
                    Intrinsics.checkExpressionValueIsNotNull(normalBottomRoot, StringDecoder.a(""));
                    normalBottomRoot.setVisibility(View.VISIBLE);
                    bottomRoot2 = this.binding.bottomRoot2;
                    Intrinsics.checkExpressionValueIsNotNull(bottomRoot2, StringDecoder.a(""));
                    bottomRoot2.setVisibility(View.VISIBLE);
                    // Ends the session with the count shown, which is at or below the goal,
                    // without sending the goal-finished broadcast.
                    this.finishGoal();
                }
            }
        } else {
            // Locking only shows the overlay and hides the bottom bars; counting and the timer
            // carry on.
            FrameLayout lockRoot = this.binding.lockRoot;
            Intrinsics.checkExpressionValueIsNotNull(lockRoot, StringDecoder.a(""));
            lockRoot.setVisibility(View.VISIBLE);
            FrameLayout normalBottomRoot = this.binding.normalBottomRoot;
            Intrinsics.checkExpressionValueIsNotNull(normalBottomRoot, StringDecoder.a(""));
            normalBottomRoot.setVisibility(View.GONE);
            FrameLayout bottomRoot2 = this.binding.bottomRoot2;
            Intrinsics.checkExpressionValueIsNotNull(bottomRoot2, StringDecoder.a(""));
            bottomRoot2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClickView(@Nullable View view) {
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> createPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    // Static bridge that lets the inner StepReceiver call the private updateStep.
    public static final void updateStepForActivity(SteppingActivity activity, int i) {
        activity.updateStep(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.instance.setBarsMode(this, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the tick chain so no timer message reaches the destroyed activity, and releases the
        // receiver if finishGoal has not already done so.
        this.stopCounting();
    }

    @NotNull
    public final String formatTotalTime() {
        // Formats the millisecond total; after 90 counted ticks, for example, it receives 90000.
        String formatted = TimeFormatter.formatDuration(this.mTotalTime);
        Intrinsics.checkExpressionValueIsNotNull(formatted, StringDecoder.a(""));
        return formatted;
    }

    @Override
    protected void onMessage(@NotNull Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, StringDecoder.a(""));
        super.onMessage(msg);
        // Re-posted before the pause check, so ticks keep running while paused and only the time
        // display freezes. Any message delivered here, whatever its code, schedules another timer
        // tick.
        this.handler.sendEmptyMessageDelayed(this.MSG_TIMER, 1000L);
        if(this.mPaused) {
        } else {
            if(msg.what == this.MSG_TIMER) {
                // One second per tick; only messages carrying MSG_TIMER add time.
                this.mTotalTime += (long)1000;
                TextView timesTv = this.binding.timesTv;
                Intrinsics.checkExpressionValueIsNotNull(timesTv, StringDecoder.a(""));
                timesTv.setText(this.formatTotalTime());
                TextView timeTv2 = this.binding.timeTv2;
                Intrinsics.checkExpressionValueIsNotNull(timeTv2, StringDecoder.a(""));
                timeTv2.setText(this.formatTotalTime());
            }

        }
    }

    @Override
    @NotNull
    protected ActivitySteppingBinding createBinding() {
        // Inflated without a parent and stored in binding before being returned.
        ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_stepping, null, false);
        this.binding = (ActivitySteppingBinding)inflated;
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.a(""));
        return (ActivitySteppingBinding)inflated;
    }

    // Lazily creates the map and caches findViewById results by id. A null result is stored but
    // read back as a miss, so it is looked up again next time.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    // Empties the cache so later lookups go back to findViewById.
    public void clearCachedViews() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // One kcal per 20 steps, truncated; for example, 450 steps give 22.5, cut to 22, and fewer
    // than 20 steps give 0.
    public final int getKcal(int step) {
        return (int)((float)step / 20.0F * 1.0F);
    }

    // 0.6 metres per step, truncated; for example, 450 steps give 270 and a single step gives 0.
    public final int getMeters(int step) {
        return (int)((float)step * 0.6F);
    }

    // Receives StepService broadcasts while registered; an intent with no action or a different
    // action is ignored.
    @Metadata(
            bv = {1, 0, 3},
            d1 = {""},
            d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/step/SteppingActivity$StepReceiver;", "Landroid/content/BroadcastReceiver;", "(Lcom/torrera/home/workout/hiithomeworkout/ui/step/SteppingActivity;)V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "app_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public final class StepReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(@NotNull Context context, @NotNull Intent intent) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.a(""));
            Intrinsics.checkParameterIsNotNull(intent, StringDecoder.a(""));
            String action = intent.getAction();
            if(action == null) {
            } else if(action.equals(StepService.Companion.getStepAction())) {
                // The long extra goes to StepCounter as active milliseconds. The int extra is
                // treated by updateStep as a running total, not a per-broadcast increment. Both
                // default to 0 when absent, and a 0 total after a positive baseline takes
                // updateStep's counter-restart path.
                long millis = intent.getLongExtra(StringDecoder.a(""), 0L);
                int stepInc = intent.getIntExtra(StringDecoder.a(""), 0);
                StepCounter.instance.setActiveMillis(millis);
                SteppingActivity.updateStepForActivity(SteppingActivity.this, stepInc);
            }

        }
    }
}
