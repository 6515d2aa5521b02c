/*
 * Lists the exercises of one WorkoutSummary passed in the launching intent, under a header view
 * that fades in as the list scrolls. initViews stores the summary and its level, sets the title
 * and attaches the scroll listener. onResume then rebuilds the list's layout manager and adapter
 * from that stored summary. The secondary view opens a ResetDialog for the level with this
 * activity as its callback, and onNo reloads the list and resets the scroll count. Every finish
 * also stops reminders through AlarmScheduler.
 */
package com.torrera.home.workout.hiithomeworkout.ui.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmScheduler;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.bean.WorkoutSummary;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityPlanListBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.ResetDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/plan/PlanListActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityPlanListBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "Lcom/torrera/home/workout/hiithomeworkout/dialog/listener/DialogCallBack;", "()V", "mItem", "Lcom/torrera/home/workout/hiithomeworkout/bean/CourceItem;", "mLevel", "Lcom/torrera/home/workout/hiithomeworkout/helper/PlanType;", "mScrollY", "", "finish", "", "getViewModel", "getmBinding", "initData", "listenListView", "onClickView", "view", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onYes", "resetScrollStatus", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class PlanListActivity extends AbsActivity<ActivityPlanListBinding, ActivityPresenter<?>> implements DialogCallBack {
    public static final Companion companion;
    // Set once in initViews; onNo and onResume throw an uninitialized-property exception if they
    // run before it is set.
    private WorkoutSummary workoutSummary;
    // Level taken from the summary and passed to ResetDialog.
    private PlanType mLevel;
    // Running total of vertical scroll deltas since the last reset, used to compute the header's
    // alpha.
    private int scrollY;
    private HashMap viewCache;

    static {
        companion = new Companion(null);
    }

    // Static accessor that lets the anonymous scroll listener read the private field.
    public static final int getScrollY(PlanListActivity activity) {
        return activity.scrollY;
    }

    // Alpha is the scroll total divided by dpToPx(100). If dpToPx(100) is 300, a scroll of 150 px
    // gives 0.5, and beyond 300 px the ratio goes above 1.
    private final void listenListView() {
        RecyclerView listView = this.binding.listView;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
                // The listener only reports deltas, so position is tracked by adding each dy;
                // scrolling up subtracts.
                PlanListActivity.setScrollY(PlanListActivity.this, PlanListActivity.getScrollY(PlanListActivity.this) + dy);
                View topFloatView = PlanListActivity.this.binding.topFloatView;
                Intrinsics.checkNotNullExpressionValue(topFloatView, StringDecoder.decode(""));
                topFloatView.setAlpha((float)PlanListActivity.getScrollY(PlanListActivity.this) / DisplayUtils.dpToPx(100.0F));
            }
        });
    }

    // Sets the counter back to zero so the fade starts again from the list top.
    private final void resetScrollStatus() {
        RecyclerView listView = this.binding.listView;
        listView.scrollTo(0, 0);
        this.scrollY = 0;
    }

    // Dialog "no" path: rebuilds the adapter from the same summary and resets the scroll tracking.
    @Override
    public void onNo() {
        RecyclerView listView = this.binding.listView;
        Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode(""));
        WorkoutSummary summary = this.workoutSummary;
        if (summary == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        listView.setAdapter(new PlanListAdapter(summary));
        this.resetScrollStatus();
    }

    // Reminders are stopped on every finish, whether from the back button or any other call.
    @Override
    public void finish() {
        super.finish();
        AlarmScheduler.Companion.stopReminders();
    }

    @Override
    protected void initViews() {
        this.setTopInset(false);
        this.setHeadVisible(false);
        // A missing extra throws TypeCastException; Companion.start is the path that supplies it.
        Serializable extra = this.getIntent().getSerializableExtra(StringDecoder.decode(""));
        if (extra == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            WorkoutSummary item = (WorkoutSummary)extra;
            this.workoutSummary = item;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // Cached here because the summary field is not read again when the reset dialog is
            // opened.
            this.mLevel = item.getLevel();
            TextView titleView = this.binding.secondaryText;
            Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(""));
            WorkoutSummary summary = this.workoutSummary;
            if (summary == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            titleView.setText(summary.getTitle());
            // Attached once here; onResume replaces only the layout manager and adapter, so this
            // listener stays in place.
            this.listenListView();
        }
    }

    @Override
    public void onClickView(@Nullable View view) {
        // The back button finishes the activity; the secondary view opens the reset dialog. This
        // activity is passed both as the context and as the callback that receives onYes or onNo.
        if (Intrinsics.areEqual(view, this.binding.backBtn)) {
            this.finish();
        } else if (Intrinsics.areEqual(view, this.binding.secondaryView)) {
            PlanType level = this.mLevel;
            if (level == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            (new ResetDialog(this, level, this)).showDialog(this.getSupportFragmentManager());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.Companion.setBarsMode(this, false);
        super.onCreate(savedInstanceState);
    }

    // Each resume installs a new LinearLayoutManager and a new PlanListAdapter built from the
    // stored summary, so the list is rebuilt whenever the screen comes back into view.
    @Override
    protected void onResume() {
        super.onResume();
        RecyclerView listView = this.binding.listView;
        Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode(""));
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView = this.binding.listView;
        Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode(""));
        WorkoutSummary summary = this.workoutSummary;
        if (summary == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        listView.setAdapter(new PlanListAdapter(summary));
    }

    // Static mutator paired with getScrollY for the scroll listener.
    public static final void setScrollY(PlanListActivity activity, int scrollY) {
        activity.scrollY = scrollY;
    }

    @Override
    @NotNull
    protected ActivityPlanListBinding createBinding() {
        // Inflated without a parent; the binding is stored in the field before it is returned.
        ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_plan_list, null, false);
        this.binding = (ActivityPlanListBinding) binding;
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return (ActivityPlanListBinding)binding;
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    public void onYes() {
        // Defers to the default implementation that DialogCallBack provides; this class adds
        // nothing to the "yes" path.
        DialogCallBack.DefaultImpls.onYes(this);
    }

    // Same lazy id-to-view cache as in the details screen; a null lookup result is looked up again
    // on the next call.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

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
         * Builds the intent from the fragment's host activity and starts it through the fragment,
         * so no new-task flag is set. Both arguments are checked for null first.
         */
        public final void start(@NotNull Fragment fragment, @NotNull WorkoutSummary workoutSummary) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(workoutSummary, StringDecoder.decode(""));
            Intent intent = new Intent(fragment.getActivity(), PlanListActivity.class);
            intent.putExtra(StringDecoder.decode(""), workoutSummary);
            fragment.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
