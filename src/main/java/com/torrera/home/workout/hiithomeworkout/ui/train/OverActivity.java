/*
 * Shows the summary screen after a training session: the level name and day, the number of
 * exercises, total minutes and total calories. The Companion's start builds the launching Intent
 * with the day and level as extras, and initData reads them back and fills the bound views. Totals
 * come from the list held by ItemRegistry.instance, which is also handed to the FinishVm. Leaving
 * the screen by either button or any other finish call also stops the reminders scheduled through
 * AlarmScheduler.
 */
package com.torrera.home.workout.hiithomeworkout.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmScheduler;
import com.torrera.home.workout.hiithomeworkout.alarm.ItemRegistry;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.app.SystemUtils;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityFinishBinding;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.vm.FinishVm;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p class="note">结束</p>
 */
@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/train/OverActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityFinishBinding;", "Lcom/torrera/home/workout/hiithomeworkout/ui/train/vm/FinishVm;", "()V", "mDay", "", "mLevel", "Lcom/torrera/home/workout/hiithomeworkout/helper/PlanType;", "finish", "", "getViewModel", "getmBinding", "initData", "onClickView", "view", "Landroid/view/View;", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class OverActivity extends AbsActivity<ActivityFinishBinding, FinishVm> {
    // Day number taken from the launching Intent, 0 if that extra is absent.
    private int day;
    private PlanType level;
    // Lazily created map from view id to looked-up View, used by findCachedView.
    private HashMap viewCache;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    protected void initData() {
        setHeadVisible(false);
        setTopInset(false);
        // The level extra is required; without it the method throws after hiding the header, so
        // the Intent must come from Companion.start or carry the same extras.
        Serializable levelExtra = getIntent().getSerializableExtra(StringDecoder.decode(""));
        if (levelExtra != null) {
            this.level = (PlanType) levelExtra;
            this.day = getIntent().getIntExtra(StringDecoder.decode(""), 0);
            TextView tipsTv = this.binding.tipsTv;
            Intrinsics.checkNotNullExpressionValue(tipsTv, StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            PlanType planType = this.level;
            if (planType == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            sb.append(planType.getName());
            sb.append(StringDecoder.decode(""));
            sb.append(this.day);
            sb.append(StringDecoder.decode(""));
            tipsTv.setText(sb.toString());
            // The same list feeds the view model and all three totals below, so they always
            // describe the same exercises.
            List<Exercise> items = ItemRegistry.instance.getItems();
            this.presenter.setActions(items);
            TextView timeTv = this.binding.shareBtn;
            Intrinsics.checkNotNullExpressionValue(timeTv, StringDecoder.decode(""));
            Iterator<Exercise> it = items.iterator();
            int totalTime = 0;
            while (it.hasNext()) {
                Exercise item = it.next();
                // Each exercise adds its single-rep time times its repeat count, e.g. 30000 × 3
                // plus 45000 × 2 gives 180000.
                totalTime += (int) item.getOneTime() * item.getRepeat();
            }
            // total time is in milliseconds, shown in minutes
            timeTv.setText(String.valueOf(totalTime / 1000 / 60));
            TextView calorieTv = this.binding.calorieTv;
            Intrinsics.checkNotNullExpressionValue(calorieTv, StringDecoder.decode(""));
            Iterator<Exercise> calorieIterator = items.iterator();
            double totalCalorie = 0.0d;
            while (calorieIterator.hasNext()) {
                // Calories are added as doubles and only truncated once at the end, e.g. 4.6 + 5.7
                // = 10.3 shows as 10, not 9.
                totalCalorie += (double) calorieIterator.next().getCalorie();
            }
            calorieTv.setText(String.valueOf((int) totalCalorie));
            TextView headerTv = this.binding.headerTv;
            Intrinsics.checkNotNullExpressionValue(headerTv, StringDecoder.decode(""));
            // Count of exercises in the list, duplicates included; an empty list shows 0 here and
            // in both totals.
            headerTv.setText(String.valueOf(items.size()));
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    @Override
    public void onClickView(@Nullable View view) {
        // A null view yields a null id, so the click is ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.closeBtn) {
            finish();
        } else if (id != null && id.intValue() == R.id.doneBtn) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Stopping reminders here means every way of closing this screen, both buttons included,
        // ends them.
        super.finish();
        AlarmScheduler.Companion.stopReminders();
    }

    @NotNull
    @Override
    protected FinishVm getViewModel() {
        new SystemUtils().wrapAngle(255.0f, 157.0f, 93.0f);
        return new FinishVm(this);
    }

    @NotNull
    @Override
    protected ActivityFinishBinding getmBinding() {
        // Inflated with no parent; the result is also stored in the binding field that initData
        // reads.
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_finish, null, false);
        this.binding = (ActivityFinishBinding) inflated;
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(""));
        return (ActivityFinishBinding) inflated;
    }

    // Found views are cached by id; a lookup that returns null is stored too, but since the cache
    // then reads as null, later calls repeat the findViewById.
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View found = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    // Does nothing if findCachedView was never called.
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the day as an int extra and the level as a Serializable extra, the two values
         * initData reads back.
         */
        private final void launch(Activity activity, PlanType level, int day) {
            Intent intent = new Intent(activity, OverActivity.class);
            intent.putExtra(StringDecoder.decode(""), day);
            intent.putExtra(StringDecoder.decode(""), level);
            activity.startActivity(intent);
        }

        /**
         * Both arguments are checked for null before any Intent is built.
         */
        public final void start(@NotNull Activity activity, @NotNull PlanType level, int day) {
            Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(level, StringDecoder.decode(""));
            launch(activity, level, day);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
