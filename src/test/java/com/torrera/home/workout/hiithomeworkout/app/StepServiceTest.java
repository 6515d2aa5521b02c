package com.torrera.home.workout.hiithomeworkout.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.fragment.StepFragment;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private final Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);

    /** The service as the home screen starts it once the user grants step counting, on a phone with a step detector. */
    private StepService startServiceFrom(MainActivity main) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(detector);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(StepService.class, started).create().get();
    }

    private void step(StepService service) {
        service.stepSource.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(detector).setValues(new float[]{1f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private static StepFragment stepTab(MainActivity main) {
        main.findViewById(R.id.tabStep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StepFragment) {
                return (StepFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void stepsFromTheSensorAppearOnTheStepTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StepFragment tab = stepTab(main);
        assertNotNull(tab);
        StepService service = startServiceFrom(main);

        step(service);
        int first = Integer.parseInt(text(tab, R.id.stepTv));
        for (int i = 0; i < 39; i++) {
            step(service);
        }

        int steps = first + 39;
        assertEquals(String.valueOf(steps), text(tab, R.id.stepTv));
        assertEquals(steps, PrefsManager.getValidCount());
        assertEquals(String.valueOf(steps / 20), text(tab, R.id.kcalTv));
        assertEquals(String.valueOf((int) (steps * 0.6f)), text(tab, R.id.metersTv));
    }

    /** Walking time adds up the gaps between steps of up to three seconds; a longer pause adds nothing. */
    @Test
    public void onlyStepsCloseTogetherCountAsWalkingTime() {
        StepService service = startServiceFrom(Robolectric.buildActivity(MainActivity.class).setup().get());
        long before = PrefsManager.getLongValue();

        step(service);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        step(service);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        step(service);

        // idling the main looper after a step runs a display frame, which moves the clock on by 15 ms
        assertEquals(2500, PrefsManager.getLongValue() - before, 100);
    }
}
