package com.torrera.home.workout.hiithomeworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.ui.main.LaunchActivity;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;
import com.torrera.home.workout.hiithomeworkout.ui.main.ReminderCenterActivity;
import com.torrera.home.workout.hiithomeworkout.ui.plan.TrainListActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.OverActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.TrainActivity;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens every screen the manifest declares, with the intent the app starts it with where it has
 * one. A screen either opens, or stops where a hidden string makes the given code fail (the README
 * names each): the first frame of the app's code under the failure is given as Class.method.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The shells parse their hidden background colour in a method of their own. */
    private static final String OWN_CODE = "";
    private static final String STATUS_BAR_COLOUR = StatusBarHelper.class.getName() + ".setStatusBarDefault";

    @Test
    public void everyDeclaredScreenOpensOrStopsAtAHiddenString() throws Exception {
        List<String> wrong = new ArrayList<>();
        check(wrong, "ui.main.LaunchActivity", null, null);
        check(wrong, "ui.main.QuitActivity", null, null);
        check(wrong, "ui.plan.PlanListActivity", null, STATUS_BAR_COLOUR);
        check(wrong, "ui.plan.TrainListActivity",
                startedBy(() -> TrainListActivity.Companion.start(1, PlanType.GROUP1_PLAN1)),
                "com.torrera.home.workout.hiithomeworkout.bean.WorkoutPlan.getActions");
        check(wrong, "ui.plan.DetailsActivity", null, STATUS_BAR_COLOUR);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        check(wrong, "ui.train.TrainActivity",
                startedBy(() -> TrainActivity.launcher.start(host, PlanType.GROUP1_PLAN1, 1)), null);
        check(wrong, "ui.train.OverActivity",
                startedBy(() -> OverActivity.Companion.start(host, PlanType.GROUP1_PLAN1, 1)), null);
        check(wrong, "ui.step.SetDailyGoalActivity", null, null);
        check(wrong, "ui.step.StepStartActivity", null, STATUS_BAR_COLOUR);
        check(wrong, "ui.step.StepReadyActivity", null, STATUS_BAR_COLOUR);
        check(wrong, "ui.step.SteppingActivity", null, STATUS_BAR_COLOUR);
        check(wrong, "ui.step.StepOverActivity", null, null);
        check(wrong, "ui.main.PermissionActivity", null, null);
        check(wrong, "ui.main.AppsActivity", null, STATUS_BAR_COLOUR);
        // as ReminderHelper starts it over the lock screen
        check(wrong, "ui.main.ReminderCenterActivity",
                new Intent(RuntimeEnvironment.getApplication(), ReminderCenterActivity.class)
                        .putExtra(StringDecoder.decode(""), ReminderType.Trainning), null);
        for (String screen : new String[]{"ui.main.GuideActivity", "ui.main.LevelActivity",
                "ui.plan.ImageListActivity", "ui.plan.ShareImageActivity", "ui.train.ChangeActivity",
                "base.ui.plan.PlanCreateActivity", "base.ui.plan.PlanLoadingActivity"}) {
            check(wrong, screen, null, null);
        }
        // the proxy shells parse a hidden background colour in their own onCreate
        for (String screen : new String[]{"base.ui.main.MainActivity", "base.ui.main.LevelActivity",
                "base.ui.main.OverActivity", "base.ui.main.QuitActivity", "base.ui.main.SpeakActivity",
                "base.ui.main.TrainActivity", "base.ui.plan.PlanListActivity", "base.ui.plan.PlanPreviewActivity",
                "base.ui.plan.PlayActivity", "base.ui.step.StartActivity", "base.ui.step.StepOverActivity",
                "base.ui.step.StepReadyActivity", "base.ui.step.StepStartActivity", "base.ui.step.SteppingActivity",
                "lib.fitness.over.BackgroundActivity"}) {
            check(wrong, screen, null, OWN_CODE);
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    /**
     * The start as Android does it: the launcher hands over to the home screen, which builds its four
     * tab pages at once; the history page's chart asks DisplayUtils for the screen size through the
     * window service, whose name is hidden, so the home screen stops there.
     */
    @Test
    public void theLauncherHandsOverToTheHomeScreenWhichStopsAtTheHiddenWindowService() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent home = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(true, launch.isFinishing());

        List<String> wrong = new ArrayList<>();
        check(wrong, "ui.main.MainActivity", home, DisplayUtils.class.getName() + ".getScreenSize");
        assertEquals(new ArrayList<String>(), wrong);
    }

    private static Intent startedBy(Runnable appStart) {
        appStart.run();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen; expectedStop is null when it must open, else Class.method, or OWN_CODE for any method of the screen. */
    @SuppressWarnings("unchecked")
    private static void check(List<String> wrong, String name, Intent intent, String expectedStop) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                "com.torrera.home.workout.hiithomeworkout." + name);
        Intent start = intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), screen);
        String stop = null;
        try {
            Robolectric.buildActivity(screen, start).setup();
        } catch (RuntimeException e) {
            stop = firstAppFrame(e);
        }
        boolean asExpected = expectedStop == null ? stop == null
                : stop != null && (expectedStop.isEmpty() ? stop.startsWith(screen.getName() + ".") : stop.equals(expectedStop));
        if (!asExpected) {
            wrong.add(name + " stopped at " + stop + ", expected " + expectedStop);
        }
    }

    private static String firstAppFrame(Throwable failure) {
        Throwable root = failure;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        for (StackTraceElement frame : root.getStackTrace()) {
            if (frame.getClassName().startsWith("com.torrera.") && !frame.getClassName().endsWith("ScreensTest")) {
                return frame.getClassName() + "." + frame.getMethodName();
            }
        }
        return root.toString();
    }
}
