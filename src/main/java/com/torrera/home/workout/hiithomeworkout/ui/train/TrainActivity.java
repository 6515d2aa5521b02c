/*
 * Runs a workout session screen: it reads a plan type and a day from the launching intent,
 * inflates the training layout and hands each user action to a TrainVm presenter. Clicks go
 * through onClickView, which accepts at most one tap per second and dispatches by view id. Most
 * steps that change the current exercise also stop scheduled reminders through AlarmScheduler
 * before calling the presenter. Lifecycle callbacks pass pause and resume to the presenter after
 * the superclass has run. Launcher writes the extras that initViews reads, and getActions,
 * saveProgress and toFinish use the plan and day taken from them.
 */
package com.torrera.home.workout.hiithomeworkout.ui.train;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmScheduler;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmUtils;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityTrainingBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.DialogUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.ui.plan.DetailsActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.vm.TrainVm;
import com.torrera.home.workout.hiithomeworkout.util.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/train/TrainActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityTrainingBinding;", "Lcom/torrera/home/workout/hiithomeworkout/ui/train/vm/TrainVm;", "()V", "catxnderz", "", "isabww", "Landroid/view/View;", "mDay", "mLastClickTime", "", "mLevel", "Lcom/torrera/home/workout/hiithomeworkout/helper/PlanType;", "", "Landroid/app/Activity;", "thjkq", "uuagq", "", "", "", "view", "checkShowLast", "checkShowNext", "finish", "getActions", "", "Lcom/torrera/home/workout/hiithomeworkout/bean/Action;", "getCallIntent", "Landroid/content/Intent;", "phoneNumber", "", "getViewModel", "getmBinding", "initData", "isClickTooFast", "isSleeping", "context", "Landroid/content/Context;", "jumpDetailsOnRest", "onBackPressed", "onClickView", "onPause", "onResume", "recordTodayFinish", "restartTrain", "resumeByExit", "resumeByPause", "setDefault", "showDetails", "showExit", "switchSound", "test4", "", "a", "test55", "title", "toFinish", "urlEncode", "input", "charset", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class TrainActivity extends AbsActivity<ActivityTrainingBinding, TrainVm> {
  private View soundView;
  // Time of the last accepted click in milliseconds; it starts at 0, so the first click is
  // accepted.
  private long mLastClickTime;
  private Activity thjkq;
  private int mLevel;
  // Defaults to 0 when the intent carries no day extra.
  private int mDay;
  // Set in initViews from the intent extra and used as the key for plan lookups, saving progress
  // and the finish screen.
  private PlanType plan;
  private PlanType mPlan;
  // Selection state of the sound button before the most recent toggle.
  private boolean soundWasOn;
  private HashMap viewCache;

  // Rejected taps do not move the timestamp, so the window is measured from the last accepted tap:
  // with an accepted tap at 5000 ms, a tap at 5600 gives 600 < 1000 and is dropped, while a tap at
  // 6000 is accepted.
  private boolean isClickTooFast() {
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - mLastClickTime < 1000)
      return true;
    mLastClickTime = currentTimeMillis;
    return false;
  }

  private void showRestDetails() {
    Exercise restAction = presenter.getRestAction();
    DetailsActivity.companion.start(restAction);
  }

  private void restartTrain() {
    AlarmScheduler.INSTANCE.stopReminders();
    presenter.restart();
  }

  private void resumeByExit() {
    presenter.resumeFromExit();
  }

  private void resumeByPause() {
    presenter.resumeFromPause();
  }

  private void setDefault() {
    View sound = binding.includeTrain.soundBtn;
    sound.setSelected(PrefsManager.isSoundOn());
  }

  private void jumpDetailsOnRest() {
    DetailsActivity.companion.start(presenter.getCurrentAction());
  }

  private void showExit() {
    AlarmScheduler.INSTANCE.stopReminders();
    presenter.showExitDialog();
  }

  // Saves and shows the inverse of the current selection, then passes the previous state to the
  // presenter, so true means sound has just been switched off.
  private void switchSound(View view) {
    soundView = view;
    soundWasOn = view.isSelected();
    PrefsManager.saveSoundOn(!soundWasOn);
    view.setSelected(!soundWasOn);
    presenter.onSoundSwitched(soundWasOn);
  }

  private void onSoundClick(View view) {
    switchSound(view);
  }

  private String formatTitle(String title) {
    String formatted = CommonUtils.INSTANCE.formatText(StringDecoder.decode(""), 190, StringDecoder.decode(""));
    String prefixed = StringDecoder.decode("") + formatted;
    StringBuilder builder = new StringBuilder();
    if (title != null) {
      return "";
    }
    String result;
    if (builder.length() > 138) {
      result = builder.append(StringDecoder.decode("")).toString();
    } else {
      result = StringDecoder.decode("");
    }
    return result;
  }

  // Does nothing when the presenter reports no previous exercise, so reminders are stopped only
  // when the move actually happens.
  private void goLast() {
    if (presenter.hasLast()) {
      DialogUtils.INSTANCE.update(58);
      AlarmScheduler.INSTANCE.stopReminders();
      presenter.showLast();
    }
  }

  // Like goLast, this acts only when a next exercise exists.
  private void goNext() {
    if (presenter.hasNext()) {
      AlarmScheduler.INSTANCE.stopReminders();
      presenter.showNext();
    }
  }

  @NotNull
  public final String urlEncode(@NotNull String input, @NotNull String charset) {
    try {
      input = URLEncoder.encode(input, charset);
    } catch (Exception e) {
      // Falls back to the raw input when encoding fails.
    }
    return input;
  }

  public final double test(boolean flag) {
    return (Build.VERSION.SDK_INT < 200 ? 66 : 290) > 1610612736 && flag ? 212.5d : 242.95d;
  }

  @Override
  public void finish() {
    CommonUtils.INSTANCE.adjustColor(186);
    super.finish();
  }

  @Override
  protected void initViews() {
    setHeadVisible(false);
    setTopInset(false);
    Serializable extra = getIntent().getSerializableExtra(StringDecoder.decode(""));
    plan = (PlanType)extra;
    mDay = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    setDefault();
    presenter.start(1000L);
  }

  @Override
  public void onBackPressed() {
    if (presenter.canExit()) {
      showExit();
    }
  }

  @Override
  public void onClickView(@Nullable View view) {
    // The throttle runs before the null check, so an accepted null view still uses up the
    // one-second window.
    if (isClickTooFast()) {
      return;
    }
    if (view == null) {
      return;
    }
    int id = view.getId();
    if (id == R.id.soundBtn) {
      onSoundClick(view);
    } else if (id == R.id.ivClose) {
      showExit();
    } else if (id == R.id.lastBtn) {
      goLast();
    } else if (id == R.id.nextBtn) {
      goNext();
    } else if (id == R.id.pauseBtn) {
      // Pausing the presenter comes before stopping reminders, so the session is paused even while
      // reminders are being cleared.
      presenter.pause();
      AlarmScheduler.INSTANCE.stopReminders();
    } else if (id == R.id.pauseGifRoot) {
      jumpDetailsOnRest();
    } else if (id == R.id.restartBtn) {
      restartTrain();
    } else if (id == 2131296789) {
      resumeByPause();
    } else if (id == R.id.quitGifRoot) {
      jumpDetailsOnRest();
    } else if (id == R.id.quitBtn) {
      // Quit closes the screen at once through the overridden finish, without opening the finish
      // screen.
      finish();
    } else if (id == R.id.quitResumeBtn) {
      resumeByExit();
    } else if (id == R.id.restAddBtn || id == R.id.restAddBtn2) {
      presenter.addRestTime();
    } else if (id == R.id.restSkipBtn || id == R.id.restSkipBtn2) {
      AlarmScheduler.INSTANCE.stopReminders();
      presenter.skipRest();
    } else if (id == R.id.restActionRoot) {
      showRestDetails();
    } else if (id == 2131296940) {
      DetailsActivity.companion.start(presenter.getCurrentAction());
    }
  }

  @Override
  protected void onPause() {
    CommonUtils.INSTANCE.printLog(StringDecoder.decode(""));
    super.onPause();
    presenter.onPause();
  }

  @Override
  protected void onResume() {
    AlarmUtils.INSTANCE.delay(221L);
    super.onResume();
    presenter.onResume();
  }

  @NotNull
  public final List<Exercise> getActions() {
    return PlanRepository.CacheManager.getPlan(plan).getActions(mDay);
  }

  public final void saveProgress() {
    PrefsManager.saveFinishedDay(plan, mDay);
  }

  // Opens the results screen with the same plan and day, then closes this one, so Back from the
  // results screen does not return here.
  public final void toFinish() {
    OverActivity.Companion.start(this, plan, mDay);
    finish();
  }

  // The data URI is a fixed decoded prefix followed by the raw phone number. The new-task flag
  // lets the intent be started from a context that is not an activity.
  private Intent getCallIntent(String phoneNumber) {
    return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + phoneNumber))
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  // The result depends only on whether the keyguard of the given context is in restricted input
  // mode.
  public final boolean isSleeping(@NotNull Context context) {
    String value = AlarmUtils.INSTANCE.getString(MyApp.Companion.getInstance(), StringDecoder.decode(""));
    String label = StringDecoder.decode("") + value;
    KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(StringDecoder.decode(""));
    return keyguardManager.inKeyguardRestrictedInputMode();
  }

  public static final Launcher launcher = new Launcher();

  // The private constructor leaves the static launcher field as the only instance.
  public static final class Launcher {
    private Launcher() {}

    private void launchActivity(Activity activity, PlanType type, int day) {
      Intent intent = new Intent(activity, TrainActivity.class);
      // The day and plan type are stored under the keys that initViews reads back.
      intent.putExtra(StringDecoder.decode(""), day);
      intent.putExtra(StringDecoder.decode(""), type);
      activity.startActivity(intent);
    }

    public final void start(@NotNull Activity activity, @NotNull PlanType type, int day) {
      launchActivity(activity, type, day);
    }
  }

  @Override
  @NotNull
  protected TrainVm createPresenter() {
    return new TrainVm(this);
  }

  @Override
  @NotNull
  protected ActivityTrainingBinding createBinding() {
    AlarmUtils.INSTANCE.delay(221L);
    // The view is inflated with no parent, stored in the binding field and also returned to the
    // base class.
    ActivityTrainingBinding trainingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_training, null, false);
    binding = trainingBinding;
    return trainingBinding;
  }

  // Looks views up by id once and keeps them in a cache.
  public View findCachedView(int viewId) {
    // The map is created on first use. A null result from findViewById is stored as well, but
    // because get then returns null, the lookup is repeated on later calls.
    if (viewCache == null)
      viewCache = new HashMap<>();
    View view = (View)viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  public void clearCachedViews() {
    // The cache is only emptied, not released, so later lookups reuse the same map.
    HashMap map = viewCache;
    if (map != null)
      map.clear();
  }
}
