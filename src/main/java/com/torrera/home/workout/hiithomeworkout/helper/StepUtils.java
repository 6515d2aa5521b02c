package com.torrera.home.workout.hiithomeworkout.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/** Whether this device can count steps. */
public final class StepUtils {

    private StepUtils() {
    }

    /** A step sensor, or an accelerometer for the app's own step detector. */
    public static boolean isStepSupported() {
        SensorManager sensorManager = (SensorManager) MyApp.Companion.getContext().getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null
                || sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
                || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null);
    }
}
