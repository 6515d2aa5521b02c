/*
 * Counts steps from the platform's hardware step sensors and pushes the running total to a
 * StepListener. The base start() gets the SensorManager and calls registerSensor(), which tries
 * the step detector first and falls back to the step counter, recording which one registered in
 * sensorKind. onSensorChanged() then either adds each detector event to the shared static
 * stepCount or overwrites stepCount with the counter's value, and reports the result.
 */
package com.torrera.home.workout.hiithomeworkout.app.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.util.Logger;

public class StepCounterSensor extends StepSource {
    public StepCounterSensor(Context context, StepListener listener) {
        super(context, listener);
    }

    private final String tag = StringDecoder.decode("");

    private int lastReading = -1;

    private int reading = 0;

    private int baseline = 0;

    private int sensorKind = 0;//0：type_step_detector 1：type_step_counter

    /**
     * Start the corresponding counting of the step counter
     *
     * @return boolean       是否注册成功
     */
    @Override
    public boolean start() {
        // super.start() drops any earlier registration and runs registerSensor(); its result is
        // the registered flag.
        boolean started = super.start();
        if (!started) {
            return false;
        }
        // Below Android Q no extra grant is checked. From Q on, success also needs
        // Features.PermissionGrants.isGranted(), which is checked after the listener has already
        // been registered.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Features.PermissionGrants.isGranted();
    }

    /**
     * Register sensors you need
     * 优先使用步数检测器，失败时改用计步传感器。
     */
    @Override
    protected void registerSensor() {
        if (sensorManager == null) {
            return;
        }
        // 步数检测器
        Sensor defaultStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // 计步传感器
        Sensor defaultStepCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The counter is tried only when the detector registration fails, so this source listens
        // to at most one of the two sensors.
        registered = sensorManager.registerListener(this, defaultStepDetector, SensorManager.SENSOR_DELAY_GAME);
        if (registered) {
            sensorKind = 0;
            Logger.infoWithTag(tag, StringDecoder.decode(""));
        } else {
            boolean counterRegistered = sensorManager.registerListener(this, defaultStepCount, SensorManager.SENSOR_DELAY_GAME);
            if (counterRegistered) {
                registered = true;
                sensorKind = 1;
                Logger.infoWithTag(tag, StringDecoder.decode(""));
            } else {
                registered = false;
                Logger.infoWithTag(tag, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Unregister sensors have been registered
     */
    @Override
    public void unregisterSensor() {
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(this);
    }

    /**
     * 当传感器遇到精度变化时，做些什么
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 当传感器感测到值变化时，做些什么
     *
     * @param event contains the new sensor value, the accuracy of the value, the sensor that generated the value, and the timestamp when the value was generated.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The float value is truncated to int. A detector event stands for detected steps and is
        // added. The counter reports a running total since boot and replaces stepCount: with
        // stepCount 100 and a counter reading of 5230, the result is 5230, not 5330.
        reading = (int) event.values[0];
        if (sensorKind == 0) {
            Logger.infoWithTag(tag, StringDecoder.decode("") + reading);
            stepCount += reading;
        } else if (sensorKind == 1) {
            Logger.infoWithTag(tag, StringDecoder.decode("") + reading);
            stepCount = reading;
        }
        // stepCount is static in StepSource, so this total also includes steps that any other
        // StepSource in the process has added.
        listener.onSteps(stepCount);
    }
}
