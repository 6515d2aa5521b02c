/*
 * Shows the step-tracking screen: today's step count with derived active minutes, calories and
 * meters, progress against a daily goal, and three reminder rows (morning, lunch, dinner) read
 * from PrefsManager. initData fills the views from saved preferences, wires the click listeners
 * and registers an inner BroadcastReceiver. That receiver takes step updates broadcast under
 * StepService's update action, stores them in mTodayStep and redraws. onResume sends a
 * package-scoped sync broadcast. Permission dialogs, the goal screen and the permission result
 * decide whether StepService is started and whether the info button stays visible.
 */
package com.torrera.home.workout.hiithomeworkout.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.alarm.StepCounter;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.StepService;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentStepBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.StepPermissionDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.StepReminderDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.fragment.vm.StepVm;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;
import com.torrera.home.workout.hiithomeworkout.lib1.util.ThreadUtil;
import com.torrera.home.workout.hiithomeworkout.ui.step.SetDailyGoalActivity;
import com.torrera.home.workout.hiithomeworkout.ui.step.StepStartActivity;
import com.torrera.home.workout.hiithomeworkout.util.PermissionHelper;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/fragment/StepFragment;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsFragment;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/FragmentStepBinding;", "Lcom/torrera/home/workout/hiithomeworkout/fragment/vm/HomeStepVm;", "Landroid/view/View$OnClickListener;", "()V", "CODE_SET_GOAL", "", "CODE_STEP", "mStepReceiver", "Lcom/torrera/home/workout/hiithomeworkout/fragment/StepFragment$StepReceiver;", "mTodayStep", "checkPermission", "", "getDataBinding", "getViewModel", "getWeekString", "", "set", "", "initData", "notifyServiceSyncStep", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onClick", "p0", "Landroid/view/View;", "onClickView", "view", "onDestroy", "onRequestPermissionsResult", "permissions", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "onResume", "registReceiver", "setDinnerInfo", "setListner", "setLunchInfo", "setMorningInfo", "setTimeinfos", "startStepService", "updateGoal", "updateStep", "StepReceiver", "app_release"}, k = 1, mv = {1, 1, 16})
public final class StepFragment extends AbsFragment<FragmentStepBinding, StepVm> implements View.OnClickListener {
   // Lazily created by findCachedView and emptied in onDestroyView; maps a view id to the view
   // found under the current root, or to null if the lookup found nothing.
   private HashMap viewCache;
   // Request code passed to startActivityForResult for SetDailyGoalActivity; onActivityResult
   // matches on it to refresh the goal.
   private final int CODE_SET_GOAL = 255;
   // Request code that onRequestPermissionsResult reacts to; it is assigned in the constructor
   // rather than at the declaration, but is fixed at 241 for every instance.
   private final int CODE_STEP;
   private StepReceiver mStepReceiver;
   // Latest step total for today; loaded from PrefsManager in initData, then overwritten by each
   // step-update broadcast. updateGoal and updateStep both read it for the progress view.
   private int mTodayStep;

   public StepFragment() {
      this.CODE_STEP = 241;
   }

   // Static accessor to the private step count, for code that only holds a StepFragment reference.
   public static final int getTodayStep(StepFragment fragment) {
      return fragment.mTodayStep;
   }

   // Shows at most one StepPermissionDialog, checking the basic grant before the step grant, so a
   // missing basic grant hides a missing step grant until the next tap. When both are granted,
   // nothing is shown.
   private final void checkPermission() {
      if (!Features.PermissionGrants.isBasicGranted()) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
         Features.PermissionType permissionType = Features.PermissionType.BASIC;
         BaseDialog dialog = new StepPermissionDialog(activity, permissionType);
         FragmentActivity hostActivity = this.getActivity();
         if (hostActivity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(hostActivity, StringDecoder.decode(""));
         dialog.showDialog(hostActivity.getSupportFragmentManager());
      } else if (!Features.PermissionGrants.isStepGranted()) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
         Features.PermissionType permissionType = Features.PermissionType.STEP;
         BaseDialog dialog = new StepPermissionDialog(activity, permissionType);
         FragmentActivity hostActivity = this.getActivity();
         if (hostActivity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(hostActivity, StringDecoder.decode(""));
         dialog.showDialog(hostActivity.getSupportFragmentManager());
      }

   }

   // This and the next two static helpers let the anonymous dialog callbacks in onClick reach the
   // private row-refresh methods.
   public static final void callSetDinnerInfo(StepFragment fragment) {
      fragment.setDinnerInfo();
   }

   public static final void callSetLunchInfo(StepFragment fragment) {
      fragment.setLunchInfo();
   }

   public static final void callSetMorningInfo(StepFragment fragment) {
      fragment.setMorningInfo();
   }

   // Entry point used by StepReceiver and by the delayed retry inside updateStep to redraw the
   // step figures.
   public static final void callUpdateStep(StepFragment fragment) {
      fragment.updateStep();
   }

   // Broadcasts StepService's sync action; the step counts themselves come back only through
   // StepReceiver, not through this call.
   private final void notifyServiceSyncStep() {
      Intent intent = new Intent(StepService.Companion.getActionSyncStep());
      // Setting the package keeps the broadcast inside this app, so only this app's receivers can
      // get it.
      intent.setPackage(MyApp.Companion.getInstance().getPackageName());
      MyApp.Companion.getInstance().sendBroadcast(intent);
   }

   // Registers on the host activity, not the fragment, so onDestroy must unregister from that same
   // activity. Each call replaces mStepReceiver, and initData is the only caller here.
   private final void registReceiver() {
      this.mStepReceiver = new StepReceiver();
      IntentFilter filter = new IntentFilter();
      String action = StepService.Companion.getActionStepUpdate();
      filter.addAction(action);
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      StepFragment.StepReceiver receiver = this.mStepReceiver;
      if (receiver == null) {
         Intrinsics.throwNpe();
      }

      activity.registerReceiver(receiver, filter);
   }

   // Static setter used by StepReceiver to store the count it got from an update broadcast.
   public static final void setTodayStep(StepFragment fragment, int todayStep) {
      fragment.mTodayStep = todayStep;
   }

   // Loads all three reminder rows first, then attaches the click listeners, so rows already show
   // saved state before they can be tapped.
   private final void setTimeinfos() {
      this.setMorningInfo();
      this.setLunchInfo();
      this.setDinnerInfo();
      this.setListner();
   }

   // Does nothing unless notifications are enabled.
   private final void startStepService() {
      if (PermissionHelper.notificationsEnabled()) {
         // From API 26 on, a background start must go through startForegroundService, and the
         // started service then has to call startForeground promptly or Android stops it. Older
         // versions use plain startService.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
            }

            FragmentActivity serviceContext = this.getActivity();
            if (serviceContext == null) {
               Intrinsics.throwNpe();
            }

            Intent intent = new Intent(serviceContext, StepService.class);
            activity.startForegroundService(intent);
         } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
            }

            FragmentActivity serviceContext = this.getActivity();
            if (serviceContext == null) {
               Intrinsics.throwNpe();
            }

            Intent intent = new Intent(serviceContext, StepService.class);
            activity.startService(intent);
         }

      }
   }

   // Reads the goal again from preferences on every call, so it reflects a goal just saved by
   // SetDailyGoalActivity.
   private final void updateGoal() {
      int goal = PrefsManager.getStepGoal();
      TextView goalView = this.mBinding.goalTv;
      Intrinsics.checkExpressionValueIsNotNull(goalView, StringDecoder.decode(""));
      StringBuilder builder = new StringBuilder();
      goalView.setText(builder.append(StringDecoder.decode("")).append(goal).toString());
      // Uses the step count held at call time; in initData this runs before mTodayStep is loaded,
      // so updateStep redraws the progress right after.
      this.mBinding.stepCountView.setProgress(this.mTodayStep, goal);
   }

   // Writes four figures from mTodayStep: the raw count, active minutes from StepCounter, and
   // StepCounter's calories and meters conversions. For example, a count of 0 gives "0" in stepTv
   // and whatever the converters return for 0 steps.
   private final void updateStep() {
      try {
         TextView textView = this.mBinding.stepTv;
         Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
         String text = String.valueOf(this.mTodayStep);
         textView.setText(text);
         int goal = PrefsManager.getStepGoal();
         this.mBinding.stepCountView.setProgress(this.mTodayStep, goal);
         textView = this.mBinding.timeMinTv;
         Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
         // Active minutes come from StepCounter's own state, which StepReceiver sets through
         // setActiveMillis before calling here.
         text = String.valueOf(StepCounter.instance.getActiveMinutes());
         textView.setText(text);
         textView = this.mBinding.stepUnitTv;
         Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
         text = String.valueOf(StepCounter.instance.stepsToCalories(this.mTodayStep));
         textView.setText(text);
         textView = this.mBinding.metersTv;
         Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
         text = String.valueOf(StepCounter.instance.stepsToMeters(this.mTodayStep));
         textView.setText(text);
      } catch (Exception e) {
         // views not ready yet, try again shortly
         ThreadUtil.instance.postDelayedOnMain(new Runnable() {
            // Runs the whole update again, so every failure queues one more attempt 100 ms later,
            // each reading the mTodayStep current at that moment.
            public final void run() {
               StepFragment.callUpdateStep(StepFragment.this);
            }
         }, 100L);
      }

   }

   @Override
   @NotNull
   protected FragmentStepBinding getDataBinding() {
      // Inflates with no parent and without attaching; the base class is expected to place the
      // root. The binding is stored in mBinding before it is returned, so later methods can read
      // mBinding at once.
      ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_step, null, false);
      this.mBinding = (FragmentStepBinding)binding;
      Intrinsics.checkExpressionValueIsNotNull(binding, StringDecoder.decode(""));
      return (FragmentStepBinding)binding;
   }

   @Override
   @NotNull
   public StepVm getViewModel() {
      // Returns a new StepVm tied to this fragment on every call.
      return new StepVm(this);
   }

   @Override
   public void onClick(@Nullable View view) {
      // Dispatches by comparing the clicked view with each bound view in turn; a view that matches
      // none of them is ignored.
      if (Intrinsics.areEqual(view, this.mBinding.infoBtn)) {
         this.checkPermission();
      } else {
         FragmentActivity activity;
         if (Intrinsics.areEqual(view, this.mBinding.setRoot)) {
            activity = this.getActivity();
            startActivityForResult(new Intent(activity, SetDailyGoalActivity.class), this.CODE_SET_GOAL);
         } else {
            BaseDialog dialog;
            FragmentActivity hostActivity;
            if (Intrinsics.areEqual(view, this.mBinding.morningSwitch)) {
               // Each reminder switch flips its selected state and saves the new value under its
               // reminder type, so the preference always matches what the switch shows.
               view.setSelected(!view.isSelected());
               PrefsManager.saveEnabled(ReminderType.Morning, view.isSelected());
            } else if (Intrinsics.areEqual(view, this.mBinding.lunchSwitch)) {
               view.setSelected(!view.isSelected());
               PrefsManager.saveEnabled(ReminderType.Lunch, view.isSelected());
            } else if (Intrinsics.areEqual(view, this.mBinding.dinnerSwitch)) {
               view.setSelected(!view.isSelected());
               PrefsManager.saveEnabled(ReminderType.Dinner, view.isSelected());
            } else if (Intrinsics.areEqual(view, this.mBinding.morningEdit)) {
               activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
               ReminderType timeType = ReminderType.Morning;
               // Only the onNo path refreshes the row: it reads that reminder's saved time, days
               // and switch state back into the views.
               DialogCallBack mCallBack = new DialogCallBack() {
                  @Override
                  public void onNo() {
                     StepFragment.callSetMorningInfo(StepFragment.this);
                  }

                  @Override
                  public void onYes() {
                     DialogCallBack.listener.onYes(this);
                  }
               };
               dialog = new StepReminderDialog(activity, timeType, mCallBack);
               hostActivity = this.getActivity();
               if (hostActivity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(hostActivity, StringDecoder.decode(""));
               dialog.showDialog(hostActivity.getSupportFragmentManager());
            } else if (Intrinsics.areEqual(view, this.mBinding.lunchEdit)) {
               activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
               ReminderType timeType = ReminderType.Lunch;
               DialogCallBack mCallBack = new DialogCallBack() {
                  @Override
                  public void onNo() {
                     StepFragment.callSetLunchInfo(StepFragment.this);
                  }

                  @Override
                  public void onYes() {
                     DialogCallBack.listener.onYes(this);
                  }
               };
               dialog = new StepReminderDialog(activity, timeType, mCallBack);
               hostActivity = this.getActivity();
               if (hostActivity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(hostActivity, StringDecoder.decode(""));
               dialog.showDialog(hostActivity.getSupportFragmentManager());
            } else if (Intrinsics.areEqual(view, this.mBinding.dinnerEdit)) {
               activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
               ReminderType timeType = ReminderType.Dinner;
               DialogCallBack mCallBack = new DialogCallBack() {
                  @Override
                  public void onNo() {
                     StepFragment.callSetDinnerInfo(StepFragment.this);
                  }

                  @Override
                  public void onYes() {
                     DialogCallBack.listener.onYes(this);
                  }
               };
               dialog = new StepReminderDialog(activity, timeType, mCallBack);
               hostActivity = this.getActivity();
               if (hostActivity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(hostActivity, StringDecoder.decode(""));
               dialog.showDialog(hostActivity.getSupportFragmentManager());
            } else if (Intrinsics.areEqual(view, this.mBinding.startBtn)) {
               activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
               // Opens StepStartActivity without a request code, so returning from it causes no
               // refresh here.
               Intent intent = new Intent(activity, StepStartActivity.class);
               this.startActivity(intent);
            }
         }
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // resultCode is not checked, so the goal text and progress are redrawn even if the goal
      // screen was cancelled.
      if (requestCode == this.CODE_SET_GOAL) {
         this.updateGoal();
      }

   }

   @Override
   public void onClickView(@Nullable View view) {
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with registReceiver from initData.
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      activity.unregisterReceiver(this.mStepReceiver);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the view being destroyed; clearing the cache keeps a recreated
      // view from being served stale children.
      this.clearCachedViews();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
      Intrinsics.checkParameterIsNotNull(permissions, StringDecoder.decode(""));
      Intrinsics.checkParameterIsNotNull(grantResults, StringDecoder.decode(""));
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Results for other request codes are passed to super and otherwise ignored.
      if (requestCode == this.CODE_STEP) {
         if (Features.PermissionGrants.isStepGranted()) {
            this.startStepService();
         }

         // The info button is hidden only when both grants are present, the same rule used in
         // initData and onResume.
         if (Features.PermissionGrants.isBasicGranted() && Features.PermissionGrants.isStepGranted()) {
            View infoBtn = this.mBinding.infoBtn;
            Intrinsics.checkExpressionValueIsNotNull(infoBtn, StringDecoder.decode(""));
            infoBtn.setVisibility(View.GONE);
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Null checks are needed because onResume may run when mBinding or infoBtn is not set.
      if (Features.PermissionGrants.isBasicGranted() && Features.PermissionGrants.isStepGranted()) {
         FragmentStepBinding binding = this.mBinding;
         if (binding != null) {
            View infoBtn = binding.infoBtn;
            if (infoBtn != null) {
               infoBtn.setVisibility(View.GONE);
            }
         }
      }

      // Sent on every resume, so the service side is asked for fresh counts each time the screen
      // comes back.
      this.notifyServiceSyncStep();
   }

   public void clearCachedViews() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   // Returns the cached view for the id if one exists; otherwise looks it up under getView(). If
   // there is no root view yet, nothing is cached and null is returned.
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(viewId);
      View view = cached;
      HashMap cache;
      // A null stored for a missing id reads as a miss, so that id is looked up again on the next
      // call instead of staying null.
      if (cached == null) {
         cache = this.viewCache;
         View found = null;
         view = this.getView();
         if (view != null) {
            View child = view.findViewById(viewId);
            cache.put(viewId, child);
            found = child;
         }

         view = found;
      }

      return view;
   }

   @Override
   protected void initData() {
      // Order matters here: the goal is drawn, then mTodayStep is loaded and the step figures
      // drawn, then the reminder rows and their listeners are set, and only then is the receiver
      // registered to take live updates.
      this.setHeadVisible(false);
      this.mBinding.infoBtn.setOnClickListener(this);
      View setRoot = this.mBinding.setRoot;
      setRoot.setOnClickListener(this);
      if (Features.PermissionGrants.isBasicGranted() && Features.PermissionGrants.isStepGranted()) {
         View infoBtn = this.mBinding.infoBtn;
         Intrinsics.checkExpressionValueIsNotNull(infoBtn, StringDecoder.decode(""));
         infoBtn.setVisibility(View.GONE);
      }

      this.updateGoal();
      this.mTodayStep = PrefsManager.getTodaySteps();
      this.updateStep();
      this.setTimeinfos();
      // Registering after mTodayStep is loaded means a broadcast can only overwrite the saved
      // count, never be overwritten by it.
      this.registReceiver();
   }

   @NotNull
   public final String getWeekString(@NotNull Set<String> days) {
      Intrinsics.checkParameterIsNotNull(days, StringDecoder.decode(""));
      AppCompatActivity context = this.getAppCompatActivity();
      Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
      String[] weeks = context.getResources().getStringArray(R.array.weeks_simple);
      Intrinsics.checkExpressionValueIsNotNull(weeks, StringDecoder.decode(""));
      // Capacity is the set's size; an empty set gives an empty list and the join then has no
      // elements.
      Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
      Iterator iterator = days.iterator();

      // each entry is an index into the short week day names
      while(iterator.hasNext()) {
         Object day = iterator.next();
         // Each entry must be a decimal index into the names array: "0" picks the first name, a
         // non-numeric entry throws NumberFormatException and an index past the end throws
         // ArrayIndexOutOfBoundsException.
         String name = weeks[Integer.parseInt((String)day)];
         names.add(name);
      }

      // A limit of -1 means no truncation, so the "..." marker never appears and every name is
      // joined with empty prefix and postfix.
      return CollectionsKt.joinToString(names, StringDecoder.decode(""), "", "", -1, "...", null);
   }

   private final void setDinnerInfo() {
      // Fills the dinner row from three separate preference reads: the switch state, the time text
      // from TimeInfo.getShowString, and the day names from getWeekString.
      boolean isOn = PrefsManager.isEnabledFor(ReminderType.Dinner);
      TimeInfo timeInfo = PrefsManager.loadTimeInfo(ReminderType.Dinner);
      Set<String> weeks = PrefsManager.getWeekDays(ReminderType.Dinner);
      View switchView = this.mBinding.dinnerSwitch;
      Intrinsics.checkExpressionValueIsNotNull(switchView, StringDecoder.decode(""));
      switchView.setSelected(isOn);
      TextView textView = this.mBinding.dinnerTimeTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      textView.setText(timeInfo.getShowString());
      textView = this.mBinding.dinnerWeeksTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      Intrinsics.checkExpressionValueIsNotNull(weeks, StringDecoder.decode(""));
      textView.setText(this.getWeekString(weeks));
   }

   // One listener, this fragment, handles all seven controls; onClick tells them apart by view
   // identity.
   private final void setListner() {
      this.mBinding.morningSwitch.setOnClickListener(this);
      this.mBinding.lunchSwitch.setOnClickListener(this);
      this.mBinding.dinnerSwitch.setOnClickListener(this);
      this.mBinding.morningEdit.setOnClickListener(this);
      this.mBinding.lunchEdit.setOnClickListener(this);
      this.mBinding.dinnerEdit.setOnClickListener(this);
      this.mBinding.startBtn.setOnClickListener(this);
   }

   // Same steps as setDinnerInfo, using the lunch reminder type and the lunch views.
   private final void setLunchInfo() {
      boolean isOn = PrefsManager.isEnabledFor(ReminderType.Lunch);
      TimeInfo timeInfo = PrefsManager.loadTimeInfo(ReminderType.Lunch);
      Set<String> weeks = PrefsManager.getWeekDays(ReminderType.Lunch);
      View switchView = this.mBinding.lunchSwitch;
      Intrinsics.checkExpressionValueIsNotNull(switchView, StringDecoder.decode(""));
      switchView.setSelected(isOn);
      TextView textView = this.mBinding.lunchTimeTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      textView.setText(timeInfo.getShowString());
      textView = this.mBinding.lunchWeeksTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      Intrinsics.checkExpressionValueIsNotNull(weeks, StringDecoder.decode(""));
      textView.setText(this.getWeekString(weeks));
   }

   // Same steps as setDinnerInfo, using the morning reminder type and the morning views.
   private final void setMorningInfo() {
      boolean isOn = PrefsManager.isEnabledFor(ReminderType.Morning);
      TimeInfo timeInfo = PrefsManager.loadTimeInfo(ReminderType.Morning);
      Set<String> weeks = PrefsManager.getWeekDays(ReminderType.Morning);
      View switchView = this.mBinding.morningSwitch;
      Intrinsics.checkExpressionValueIsNotNull(switchView, StringDecoder.decode(""));
      switchView.setSelected(isOn);
      TextView textView = this.mBinding.morningTimeTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      textView.setText(timeInfo.getShowString());
      textView = this.mBinding.morningWeeksTv;
      Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
      Intrinsics.checkExpressionValueIsNotNull(weeks, StringDecoder.decode(""));
      textView.setText(this.getWeekString(weeks));
   }

   // Inner, non-static receiver, so it holds the enclosing fragment and writes straight into its
   // step state.
   @Metadata(
      bv = {1, 0, 3},
      d1 = {""},
      d2 = {"Lcom/torrera/home/workout/hiithomeworkout/fragment/StepFragment$StepReceiver;", "Landroid/content/BroadcastReceiver;", "(Lcom/torrera/home/workout/hiithomeworkout/fragment/StepFragment;)V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "app_release"},
      k = 1,
      mv = {1, 1, 16}
   )
   public final class StepReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(@NotNull Context context, @NotNull Intent intent) {
         Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
         Intrinsics.checkParameterIsNotNull(intent, StringDecoder.decode(""));
         String action = intent.getAction();
         // Only StepService's step-update action is handled; a null action or any other action is
         // ignored.
         if (action != null) {
            if (action.equals(StepService.Companion.getActionStepUpdate())) {
               // Both extras default to 0 when absent, so a broadcast without them resets the
               // shown count and active time to zero.
               long milli = intent.getLongExtra(StringDecoder.decode(""), 0L);
               StepFragment.setTodayStep(StepFragment.this, intent.getIntExtra(StringDecoder.decode(""), 0));
               StepCounter.instance.setActiveMillis(milli);
               StepFragment.callUpdateStep(StepFragment.this);
            }
         }

      }
   }
}
