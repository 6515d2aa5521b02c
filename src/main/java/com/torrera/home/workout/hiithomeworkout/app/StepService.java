package com.torrera.home.workout.hiithomeworkout.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Calendar;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.ReminderHelper;
import com.torrera.home.workout.hiithomeworkout.app.step.StepCounterSensor;
import com.torrera.home.workout.hiithomeworkout.app.step.StepDetector;
import com.torrera.home.workout.hiithomeworkout.app.step.StepSource;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

/**
 * Counts steps in the foreground: the device's step sensor (or the accelerometer detector where it
 * has none) reports today's steps; they are stored with today's walking time and broadcast to the
 * Step tab and the walk screen. The ongoing notification is ReminderHelper's always-on one.
 */
public final class StepService extends Service implements StepSource.StepListener {
    public static final Companion Companion = new Companion();

    private static final String ACTION_STEP = "com.torrera.home.workout.hiithomeworkout.action.STEP";
    private static final String ACTION_STEP_UPDATE = "com.torrera.home.workout.hiithomeworkout.action.STEP_UPDATE";
    private static final String ACTION_SYNC_STEP = "com.torrera.home.workout.hiithomeworkout.action.SYNC_STEP";
    /** ReminderHelper posts its always-on notification under this id too. */
    private static final int NOTIFY_ALWAYS = 240;
    /** Steps closer together than this count as walking time. */
    private static final long ACTIVE_GAP_MILLIS = 3000L;

    StepSource stepSource;
    private BroadcastReceiver syncReceiver;
    private long activeMillis;
    private long lastStepTime;
    private int activeDay;
    /** The step source counts on across midnight: its count when today began, and its last count. */
    private int dayStartSteps;
    private int lastSteps;

    @Override
    public void onCreate() {
        super.onCreate();
        activeMillis = PrefsManager.getActiveMillis();
        activeDay = today();
        lastSteps = PrefsManager.getTodaySteps();
        stepSource = createStepSource();
        stepSource.start();
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendSteps(ACTION_STEP_UPDATE, PrefsManager.getTodaySteps());
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_SYNC_STEP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, filter);
        }
    }

    /** The step sensors if the device has one, else the app's own detector on the accelerometer. */
    private StepSource createStepSource() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null
                || sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
            return new StepCounterSensor(this, this);
        }
        return new StepDetector(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFY_ALWAYS, ReminderHelper.INSTANCE.getAlwaysNotification(this));
        return START_STICKY;
    }

    @Override
    public void onSteps(int steps) {
        long now = SystemClock.elapsedRealtime();
        int day = today();
        if (day != activeDay) {
            activeDay = day;
            activeMillis = 0L;
            lastStepTime = 0L;
            dayStartSteps = lastSteps;
        }
        lastSteps = steps;
        steps -= dayStartSteps;
        if (lastStepTime > 0 && now - lastStepTime <= ACTIVE_GAP_MILLIS) {
            activeMillis += now - lastStepTime;
        }
        lastStepTime = now;
        PrefsManager.saveTodaySteps(steps);
        PrefsManager.saveActiveMillis(activeMillis);
        sendSteps(ACTION_STEP, steps);
        sendSteps(ACTION_STEP_UPDATE, steps);
        ReminderHelper.INSTANCE.notifyAlways(this);
    }

    private static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    private void sendSteps(String action, int steps) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode(""), steps);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stepSource.unregisterSensor();
        unregisterReceiver(syncReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Today's steps, for the walk screen. */
        public final String getStepAction() {
            return ACTION_STEP;
        }

        /** Asks the service to send today's steps again. */
        public final String getActionSyncStep() {
            return ACTION_SYNC_STEP;
        }

        /** Today's steps, for the Step tab. */
        public final String getActionStepUpdate() {
            return ACTION_STEP_UPDATE;
        }
    }
}
