/*
 * Detects steps from raw accelerometer samples by finding peaks in the acceleration magnitude, and
 * reports each accepted step to a StepListener. Each event is reduced to the length of its
 * three-axis vector. isPeak() tracks rising and falling runs to find valleys and peaks, and
 * detectStep() counts a peak only when it is spaced correctly from the previous step and rises far
 * enough above the last valley. The required rise adapts through a five-entry window of recent
 * rises. A nested CountDownTimer and a daemon Timer manage a separate pending-step state that
 * moves pendingSteps into the shared stepCount.
 */
package com.torrera.home.workout.hiithomeworkout.app.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.CountDownTimer;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class StepDetector extends StepSource {
    public StepDetector(Context context, StepListener listener) {
        super(context, listener);
    }

    private final String tag = StringDecoder.decode("");

    /**
     * Increments the static stepCount, which every StepSource shares, and reports the new total
     * rather than a delta.
     */
    private void countStep() {
        stepCount++;
        listener.onSteps(stepCount);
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
        Sensor sensor = event.sensor;
        // Locks the same monitor that processAccel() takes, so magnitude and peak state are
        // updated one event at a time. Events from any other sensor type are ignored.
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                processAccel(event);
            }
        }
    }

    /**
     * 注销监听器
     * Unregister registered sensors
     */
    @Override
    public void unregisterSensor() {
        if (sensorManager == null) return;
        sensorManager.unregisterListener(this);
    }

    /**
     * Register sensors you need
     */
    @Override
    protected void registerSensor() {
        // Relies on start() having just assigned sensorManager. The flag set here is what start()
        // returns.
        registered = sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        if (registered) {
            Logger.infoWithTag(tag, StringDecoder.decode(""));
        } else {
            Logger.infoWithTag(tag, StringDecoder.decode(""));
        }
    }

    /**
     * 计算三轴加速度的合值，并用于计步检测
     */
    private synchronized void processAccel(SensorEvent event) {
        // Euclidean norm of x, y and z. A device at rest reads about gravity, so steps appear as
        // swings around that value. The result is kept in a static field before it is passed on.
        accelMagnitude = (float)
                Math.sqrt(Math.pow(event.values[0], 2) + Math.pow(event.values[1], 2) + Math.pow(event.values[2], 2));
        detectStep(accelMagnitude);
    }


    // 当前加速度的值，用该速度和波峰(wave crest)或波谷(wave trough)对比，来判断当前行走状态
    public static float accelMagnitude;
    // 上一个加速度的值
    float previousMagnitude = 0.0f;
    // 波峰: 先由上升阶段转为下降阶段的转折点
    float peakValue = 0.0f;
    // 波谷: 先由下降阶段转为上升阶段的转折点
    float valleyValue = 0.0f;
    // 波谷到波峰上升幅度的阈值 pac
    float threshold = 2.0f;
    // 波峰最小提升阈值
    float minPeak = 11.0f;
    // 波峰最大提升阈值
    float maxPeak = 19.6f;
    // 运动波动阈值范围最小值
    final float minRise = 1.7f;
    // 精度运动阈值滑动窗口
    final int windowSize = 5;
    // 精度运动阈值窗口数组
    float[] window = new float[windowSize];
    // 精度运动滑动窗口的偏移
    int windowIndex = 0;
    // 标记当前是否处于上升状态
    boolean aboveThreshold = false;
    // 连续上升的次数
    int aboveCount = 0;
    // 上次连续上升的次数
    int lastAboveCount = 0;
    // 标记上一个是否处于上升状态
    boolean wasAbove = false;
    // 上一步时间，单位毫秒
    long lastStepTime = 0;
    // 上上一个步数的时间
    long previousStepTime = 0;
    // 本次检测到波峰的时间
    long lastTime = 0;
    // 记录数据初始基准值
    float baseline = 0;

    /**
     * 找到上升下降边沿，做统计。
     * 波峰的特征，当前值必须大于最小提升次数和满足提升限制
     */
    public void detectStep(float accelMagnitude) {
        // The very first sample only seeds previousMagnitude, because peak detection compares each
        // sample with the one before it.
        if (previousMagnitude == 0f) {
            previousMagnitude = accelMagnitude;
            return;
        }
        //加速度波峰，表示走了一步
        if (isPeak(accelMagnitude, previousMagnitude)) {
            // The previous accepted time is saved before lastStepTime can change, so the gap below
            // is measured from the last step.
            previousStepTime = lastStepTime;
            lastTime = System.currentTimeMillis();
            //上次走的时间和这次走的时间
            if (lastTime - previousStepTime >= 200) {
                //大于波峰阈值
                if (peakValue - valleyValue >= threshold) {
                    //如果在（0-2s）之间，则有效
                    if ((lastTime - previousStepTime) <= 1000 * 2) {
                        // A step counts only when the gap is between 200 ms and 2 s and the rise
                        // meets the adaptive threshold. Example: with threshold 2.0, valley 9.5,
                        // peak 12.0 and a 500 ms gap, the rise is 2.5 and a step is counted. The
                        // first peak ever is measured from time zero, so its gap is far over 2 s
                        // and it is not counted.
                        lastStepTime = lastTime;
                        countStep();
                    }
                }
            }
            // Any peak at least 200 ms after the last step with a rise of at least minRise
            // refreshes lastStepTime and feeds the threshold window, even when it was not counted.
            // That is how the first qualifying peak opens the 2 s window for the next one.
            if (lastTime - previousStepTime >= 200 && peakValue - valleyValue >= minRise) {
                lastStepTime = lastTime;
                threshold = updateThreshold(peakValue - valleyValue);
            }
        }
        previousMagnitude = accelMagnitude;
    }

    /**
     * 峰值计算
     */
    public boolean isPeak(float accelMagnitude, float previousMagnitude) {
        // aboveThreshold here means "rising or flat", not "above a level". aboveCount counts
        // consecutive non-decreasing samples, and lastAboveCount keeps that count when the run
        // ends.
        wasAbove = aboveThreshold;
        if (accelMagnitude >= previousMagnitude) {
            aboveThreshold = true;
            aboveCount++;
        } else {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            aboveThreshold = false;
        }

        // A peak is a turn from rising to falling after at least two rising samples, with the top
        // sample in [minPeak, maxPeak). Example: the sequence 9.5, 10.5, 12.0, 11.0 records valley
        // 9.5 at the first rise and peak 12.0 at the drop.
        if (!aboveThreshold && wasAbove && lastAboveCount >= 2) {
            if (previousMagnitude >= minPeak && previousMagnitude < maxPeak) {
                peakValue = previousMagnitude;
                return true;
            }
        } else if (!wasAbove && aboveThreshold) {
            // A turn from falling to rising records the sample just before the rise as the valley.
            valleyValue = previousMagnitude;
        }
        return false;
    }

    /**
     * 计步灵敏度设置
     */
    public float updateThreshold(float peakRise) {
        float newThreshold = threshold;
        // The first five rises only fill the window and leave the threshold unchanged.
        if (windowIndex < windowSize) {
            window[windowIndex] = peakRise;
            windowIndex++;
        } else {
            // 灵敏度计算;
            newThreshold = computeThreshold(window, windowSize);
            // 同时记录滑动窗口
            for (int i = 1; i < windowSize; i++) {
                // Once the window is full, the threshold is computed from the five older rises
                // before this one is shifted in. The newest rise therefore first affects the next
                // call.
                window[i - 1] = window[i];
            }
            window[windowSize - 1] = peakRise;
        }
        return newThreshold;
    }

    /**
     * 计步灵敏度计算
     */
    public float computeThreshold(float array[], int size) {
        // The window average picks the required rise: 8 or more gives 4.3, [7,8) gives 3.3, [4,7)
        // gives 2.3, [3,4) gives 2.0, and below 3 gives 1.7. Example: rises 3, 4, 5, 4, 4 average
        // 4.0, which gives 2.3.
        float average = 0;
        for (int i = 0; i < size; i++) {
            average = average + array[i];
        }
        // 得到加速度偏移均值
        average = average / windowSize;
        if (average >= 8) {
            return 4.3f;
        }
        if (average >= 7 && average < 8) {
            return 3.3f;
        }
        if (average >= 4 && average < 7) {
            return 2.3f;
        }
        if (average >= 3 && average < 4) {
            return 2.0f;
        }
        // 默认的 minRise
        return 1.7f;
    }

    /**
     * state is 0 when idle and becomes 2 once the countdown finishes. A lastSnapshot of -1 means
     * no snapshot has been taken yet.
     */
    private int state = 0;
    private int lastSnapshot = -1;
    private Timer checkTimer;

    /**
     * Each tick compares pendingSteps with the previous tick's snapshot. If nothing changed, it
     * abandons the countdown and discards the pending steps. If the countdown runs out,
     * pendingSteps are added to stepCount and a polling task starts.
     */
    class StepResetTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public StepResetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Two consecutive ticks with the same pendingSteps mean no progress, so the pending
            // state resets to idle.
            if (lastSnapshot == pendingSteps) {
                Logger.infoWithTag(StringDecoder.decode(""), StringDecoder.decode("") + pendingSteps);
                resetTimer.cancel();
                state = 0;
                lastSnapshot = -1;
                pendingSteps = 0;
                return;
            }
            lastSnapshot = pendingSteps;
        }

        @Override
        public void onFinish() {
            resetTimer.cancel();
            stepCount += pendingSteps;
            lastSnapshot = -1;
            Logger.infoWithTag(StringDecoder.decode(""), StringDecoder.decode(""));

            // A daemon timer, so its thread does not keep the process alive. The task runs
            // immediately and then every 2000 ms on that timer thread, not on the sensor thread.
            checkTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The first run only snapshots stepCount, because lastSnapshot was just set to
                    // -1. A later run that sees no change since the previous one cancels the timer
                    // and clears pendingSteps, so idle resumes at least 2 s after stepCount stops
                    // growing.
                    if (lastSnapshot == stepCount) {
                        checkTimer.cancel();
                        state = 0;
                        lastSnapshot = -1;
                        pendingSteps = 0;
                        Logger.infoWithTag(StringDecoder.decode(""), StringDecoder.decode("") + stepCount);
                    } else {
                        lastSnapshot = stepCount;
                    }
                }
            };
            checkTimer.schedule(task, 0L, 2000L);
            // next state;
            state = 2;
        }
    }

    private StepResetTimer resetTimer;
    //steps that pending to add to stepCount;
    public static int pendingSteps;
    private long timeout = 3_500;
}
