package com.torrera.home.workout.hiithomeworkout.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.fragment.StepFragment;
import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private final Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);

    /** The service on a phone with a step detector (the home screen that starts it cannot be created here). */
    private StepService startService() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(detector);
        return Robolectric.buildService(StepService.class).create().get();
    }

    private void step(StepService service) {
        service.stepSource.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(detector).setValues(new float[]{1f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void stepsFromTheSensorAppearOnTheStepTab() {
        StepFragment tab = (StepFragment) TabHost.show(new StepFragment()).tab;
        StepService service = startService();

        step(service);
        int first = Integer.parseInt(text(tab, R.id.stepTv));
        for (int i = 0; i < 39; i++) {
            step(service);
        }

        int steps = first + 39;
        assertEquals(String.valueOf(steps), text(tab, R.id.stepTv));
        assertEquals(steps, PrefsManager.getTodaySteps());
        assertEquals(String.valueOf(steps / 20), text(tab, R.id.kcalTv));
        assertEquals(String.valueOf((int) (steps * 0.6f)), text(tab, R.id.metersTv));
    }

    /** Walking time adds up the gaps between steps of up to three seconds; a longer pause adds nothing. */
    @Test
    public void onlyStepsCloseTogetherCountAsWalkingTime() {
        StepService service = startService();
        long before = PrefsManager.getActiveMillis();

        step(service);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        step(service);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        step(service);

        // idling the main looper after a step runs a display frame, which moves the clock on by 15 ms
        assertEquals(2500, PrefsManager.getActiveMillis() - before, 100);
    }

    /** The service runs on past midnight: the new day's steps and walking time start from zero. */
    @Test
    public void aNewDayStartsFromZero() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
            StepService service = startService();
            step(service);
            ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
            step(service);

            // the same moment is a day later on the other side of the date line: the phone's day has changed
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
            step(service);
            ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
            step(service);

            assertEquals(2, PrefsManager.getTodaySteps());
            assertEquals(2500, PrefsManager.getActiveMillis(), 100);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
