/*
 * Base for step sources that listen to Android sensors and report a running total to a
 * StepListener. start() gets the SensorManager, delegates registration to the subclass and returns
 * whatever the registered flag ends up as. All subclasses share one static stepCount, seeded from
 * today's saved steps when the class is first loaded.
 */
package com.torrera.home.workout.hiithomeworkout.app.step;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

public abstract class StepSource implements SensorEventListener {

    protected StepListener listener;

    protected boolean registered = false;

    protected SensorManager sensorManager;

    private Context context;

    /**
     * 当前步数
     */
    protected static int stepCount = PrefsManager.getTodaySteps();

    public StepSource(Context context, StepListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 开始计步器
     * Start the corresponding counting of the step counter
     *
     * @return boolean       是否注册成功
     */
    public boolean start() {
        // Any earlier registration is dropped first, so calling start() again does not leave this
        // listener registered twice.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
        registerSensor();
        return registered;
    }

    /**
     * Register sensors you need
     */
    protected abstract void registerSensor();

    /**
     * 注销监听器
     * Unregister registered sensors
     */
    public abstract void unregisterSensor();

    public interface StepListener {
        void onSteps(int steps);
    }
}
