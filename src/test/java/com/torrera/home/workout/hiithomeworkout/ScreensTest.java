package com.torrera.home.workout.hiithomeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the screens the manifest declares, each from an explicit intent as Android would start it.
 * Add a screen to OPEN, or to STOP_AT_HIDDEN_COLOUR when its onCreate stops at
 * Color.parseColor of a hidden colour (the README names those).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final List<Class<? extends Activity>> OPEN = Arrays.asList(
            com.torrera.home.workout.hiithomeworkout.ui.main.GuideActivity.class,
            com.torrera.home.workout.hiithomeworkout.ui.main.LevelActivity.class,
            com.torrera.home.workout.hiithomeworkout.ui.plan.ImageListActivity.class,
            com.torrera.home.workout.hiithomeworkout.ui.plan.ShareImageActivity.class,
            com.torrera.home.workout.hiithomeworkout.ui.train.ChangeActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.plan.PlanCreateActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.plan.PlanLoadingActivity.class);

    private static final List<Class<? extends Activity>> STOP_AT_HIDDEN_COLOUR = Arrays.asList(
            com.torrera.home.workout.hiithomeworkout.base.ui.main.MainActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.main.LevelActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.main.OverActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.main.QuitActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.main.SpeakActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.main.TrainActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.plan.PlanListActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.plan.PlanPreviewActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.plan.PlayActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.step.StartActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.step.StepOverActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.step.StepReadyActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.step.StepStartActivity.class,
            com.torrera.home.workout.hiithomeworkout.base.ui.step.SteppingActivity.class,
            com.torrera.home.workout.hiithomeworkout.lib.fitness.over.BackgroundActivity.class);

    @Test
    public void screensOpen() {
        List<String> failed = new ArrayList<>();
        for (Class<? extends Activity> screen : OPEN) {
            try {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                if (activity.isFinishing()) {
                    failed.add(screen.getName() + ": finished at once");
                }
            } catch (RuntimeException e) {
                failed.add(screen.getName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void proxyShellsStopAtTheirHiddenBackgroundColour() {
        for (Class<? extends Activity> screen : STOP_AT_HIDDEN_COLOUR) {
            Throwable stop = null;
            try {
                Robolectric.buildActivity(screen).setup();
            } catch (RuntimeException e) {
                stop = e;
            }
            assertTrue(screen.getName() + " opened", stop != null);
            assertTrue(screen.getName() + ": " + stop, stopsAtParseColorIn(stop, screen));
        }
    }

    // The first frame above Color.parseColor belongs to the screen: it parsed a hidden ("") colour.
    private static boolean stopsAtParseColorIn(Throwable stop, Class<?> screen) {
        for (Throwable t = stop; t != null; t = t.getCause()) {
            StackTraceElement[] frames = t.getStackTrace();
            for (int i = 0; i + 1 < frames.length; i++) {
                if (frames[i].getClassName().equals(Color.class.getName())
                        && frames[i].getMethodName().equals("parseColor")) {
                    return frames[i + 1].getClassName().equals(screen.getName());
                }
            }
        }
        return false;
    }
}
