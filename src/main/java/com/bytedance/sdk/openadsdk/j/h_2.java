/*
 * Static helpers that register and unregister accelerometer and gyroscope listeners and trigger a
 * 300 ms vibration, all sharing one lazily created SensorManager. The listener helpers return
 * early on null input and hand any failure to e_2.a instead of throwing.
 */
package com.bytedance.sdk.openadsdk.j;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class h_2 {
    private static SensorManager a;

    /**
     * The manager is created once under the class lock; the Context given on the first call fixes
     * it for every later call.
     */
    private static SensorManager b(Context context) {
        if (a == null) {
            synchronized (h_2.class) {
                if (a == null) {
                    a = (SensorManager) context.getSystemService(StringDecoder.decode(""));
                }
            }
        }
        return a;
    }

    public static void a(Context context, SensorEventListener listener) {
        if (listener == null || context == null) {
            return;
        }

        try {
            SensorManager sensorManager = b(context);
            sensorManager.unregisterListener(listener);
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * The rate is normalised by a(int) before registering, and the sensor is the device's default
     * accelerometer.
     */
    public static void a(Context context, SensorEventListener listener, int rate) {
        if (listener == null || context == null) {
            return;
        }

        try {
            SensorManager sensorManager = b(context);
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(listener, accelerometer, a(rate));
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * The vibration has no try block, so a null or failing Vibrator throws to the caller.
     */
    public static void a(Context context) {
        if (context == null) {
            return;
        }

        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
        vibrator.vibrate(300);
    }

    public static void b(Context context, SensorEventListener listener, int rate) {
        if (listener == null || context == null) {
            return;
        }

        try {
            SensorManager sensorManager = b(context);
            Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            sensorManager.registerListener(listener, gyroscope, a(rate));
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * The four SensorManager delay constants pass through unchanged and anything else becomes
     * SENSOR_DELAY_UI; for example, 0 stays 0, while -1 and 7 both become 2.
     */
    private static int a(int rate) {
        switch (rate) {
            case SensorManager.SENSOR_DELAY_FASTEST:
            case SensorManager.SENSOR_DELAY_GAME:
            case SensorManager.SENSOR_DELAY_UI:
            case SensorManager.SENSOR_DELAY_NORMAL:
                return rate;
            default:
                return SensorManager.SENSOR_DELAY_UI;
        }
    }
}
