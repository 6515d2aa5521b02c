/*
 * Drives the step tab inside TabHost: the Set goal path through SetDailyGoalActivity and its
 * ruler, the Info button's permission dialog in two variants, and the Start button. Robolectric
 * records started activities without opening them, so setGoal builds the goal screen from the
 * recorded intent, acts on it and then hands a result back to the host. The main looper is idled
 * after clicks so posted work and dialog transactions finish before assertions.
 */
package com.torrera.home.workout.hiithomeworkout.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.dialog.StepPermissionDialog;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.ui.step.SetDailyGoalActivity;
import com.torrera.home.workout.hiithomeworkout.ui.step.StepStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StepFragmentTest {
    /**
     * Set by openStepTab; setGoal and the dialog tests read started intents and fragments from it.
     */
    private TabHost host;

    private StepFragment openStepTab() {
        host = TabHost.show(new StepFragment());
        return (StepFragment) host.tab;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View view(Fragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    /** Drags the ruler to the left by the given number of ticks (10 dp each) and a half. */
    private static void drag(View ruler, int ticks) {
        // The finger goes down at x=600 and moves left by ticks plus half a tick of 10 dp, in
        // pixels: at density 1 and 10 ticks, x = 600 - 10.5 * 10 = 495; the half tick leaves the
        // finger between two ticks rather than on one.
        float x = 600 - (ticks + 0.5f) * 10 * ruler.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and y stays at 10, so only the horizontal move
        // counts.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Opens the goal screen from the tab's Set goal, drags the ruler, presses a top-bar button and comes back. */
    private SetDailyGoalActivity setGoal(StepFragment tab, int ticks, int buttonId) {
        view(tab, R.id.setRoot).performClick();
        // The recorded request gives the exact intent, extras included, that the goal screen is
        // then built from.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SetDailyGoalActivity.class.getName(), request.intent.getComponent().getClassName());
        SetDailyGoalActivity goal = Robolectric.buildActivity(SetDailyGoalActivity.class, request.intent).setup().get();
        drag(goal.findViewById(R.id.ruler_height), ticks);
        // Save and back must both finish the goal screen.
        goal.findViewById(buttonId).performClick();
        assertTrue(goal.isFinishing());
        // The same cancelled result with no data comes back after save and after back, so what the
        // tab shows afterwards must come from the stored goal.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        return goal;
    }

    @Test
    public void aNewDailyGoalIsKeptAndShownOnTheTab() {
        StepFragment tab = openStepTab();
        int oldGoal = PrefsManager.getStepGoal();

        // Ten ticks must raise the goal by 1000, that is 100 steps a tick.
        SetDailyGoalActivity goal = setGoal(tab, 10, R.id.saveBtn);

        // The goal screen's own label shows the new goal too, besides the stored value and the
        // tab.
        assertEquals(String.valueOf(oldGoal + 1000), ((TextView) goal.findViewById(R.id.curGoalTv)).getText().toString());
        assertEquals(oldGoal + 1000, PrefsManager.getStepGoal());
        assertEquals(String.valueOf(oldGoal + 1000), ((TextView) view(tab, R.id.goalTv)).getText().toString());
    }

    @Test
    public void backLeavesTheGoalAsItWas() {
        StepFragment tab = openStepTab();
        int oldGoal = PrefsManager.getStepGoal();

        // The same ten-tick drag, but back instead of save: nothing may be stored.
        setGoal(tab, 10, R.id.backBtn);

        assertEquals(oldGoal, PrefsManager.getStepGoal());
        assertEquals(String.valueOf(oldGoal), ((TextView) view(tab, R.id.goalTv)).getText().toString());
    }

    /** Without activity recognition, Info offers the step permission dialog, whose OK asks for it. */
    @Test
    public void withoutThePermissionTheTabOffersToAskForIt() {
        StepFragment tab = openStepTab();
        View info = view(tab, R.id.infoBtn);
        // In a fresh test activity recognition is not granted, so Info is shown.
        assertEquals(View.VISIBLE, info.getVisibility());

        info.performClick();
        idle();
        StepPermissionDialog dialog = (StepPermissionDialog) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StepPermissionDialog).findFirst().get();
        // With notifications enabled, the missing step permission gives the STEP variant.
        assertEquals(Features.PermissionType.STEP, dialog.getType());
        dialog.getDialog().findViewById(R.id.confirmView).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(65535, request.requestCode);
        // Exactly one permission is requested: activity recognition.
        assertArrayEquals(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, request.requestedPermissions);
    }

    /** With notifications off, the dialog's OK opens the app's settings page. */
    @Test
    public void withNotificationsOffTheDialogOpensTheSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before the tab opens, so the dialog comes up as BASIC even
        // though the step permission is missing as well.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        StepFragment tab = openStepTab();

        view(tab, R.id.infoBtn).performClick();
        idle();
        StepPermissionDialog dialog = (StepPermissionDialog) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StepPermissionDialog).findFirst().get();
        assertEquals(Features.PermissionType.BASIC, dialog.getType());
        dialog.getDialog().findViewById(R.id.confirmView).performClick();

        Intent settings = shadowOf(host).getNextStartedActivity();
        // In this variant OK opens the app's details page in system settings instead of requesting
        // a permission.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void startOpensTheWalkStartScreen() {
        StepFragment tab = openStepTab();

        view(tab, R.id.startBtn).performClick();

        // Start must have recorded StepStartActivity as the next activity.
        assertEquals(StepStartActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
