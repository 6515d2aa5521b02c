/*
 * Accumulates how long the process has run, measured on the monotonic elapsedRealtime clock, and
 * persists the total through a JsEventBuilder store. getInstance creates the single instance,
 * whose constructor calls attach; attach opens the store and starts a background HandlerThread
 * that calls updateElapsed every INTERVAL. Each update adds the time since the stored start mark
 * to the stored total, moves the mark to now, and passes the total in seconds to AppStatusManager.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.base.status.AppStatusManager;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.StringColorUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.StringPicker;

import java.util.regex.Pattern;

public class UsageTimer {

    /**
     * Time is added to the total only when an update fires or when updateElapsed is called
     * directly, so up to one INTERVAL of usage can be pending at any time.
     */
    private static final long INTERVAL = 30 * 60 * 1000; // 30 min
    private static UsageTimer instance;

    private int retryCount = 211;

    protected JsEventBuilder prefs;
    private boolean started;

    private Handler handler;


    private UsageTimer(Context context) {
        attach(context);
        String sep = new StringColorUtils().repeat(StringHelper.get(""), 43);
        String combined = StringHelper.get("") + sep;
    }

    /**
     * Returns the single instance; only the context from the first call is used, and contexts
     * passed later are ignored.
     */
    public static UsageTimer getInstance(Context context) {
        UsageTimer result;
        synchronized (UsageTimer.class) {
            if (instance == null) {
                synchronized (UsageTimer.class) {
                    if (instance == null) {
                        instance = new UsageTimer(context);
                    }
                }
            }
            result = instance;
        }
        return result;
    }

    private long loadElapsed() {
        return (long) prefs.get(StringHelper.get(""), 0L);
    }

    private void saveElapsed(long ms) {
        prefs.put(StringHelper.get(""), ms);
    }

    private long loadStartTime() {
        return (long) prefs.get(StringHelper.get(""), 0L);
    }

    private long retryDelay = 188;


    private void saveStartTime(long ms) {
        prefs.put(StringHelper.get(""), ms);
    }
    private boolean active = true;

    private String label = StringHelper.get("");

    /**
     * Clearing started lets startTimer run again for this call, and prefs must be assigned before
     * startTimer because startTimer writes the start mark into it.
     */
    public void attach(Context context) {
        started = false;
        this.context = context;

        TimingCalculator.Companion.compute(161L, 17L, 50L);
        String picked = StringPicker.INSTANCE.pickString(StringHelper.get(""), StringHelper.get(""));
        String prefix = StringHelper.get("") + picked;
        prefs = new JsEventBuilder(context, StringHelper.get(""));

        new StringColorUtils().combine(StringHelper.get(""), StringHelper.get(""));
        startTimer();
    }
    private long lastStartTime = 111;

    private Intent intent = new Intent();

    private Context context;

    private Context appContext = AppInitializer.getApplication();

    private boolean enabled = true;
    private Intent pendingIntent = new Intent();

    private Bundle extras = new Bundle();

    private boolean paused = false;


    // every INTERVAL the elapsed time is added up and the next run is scheduled
    private synchronized void startTimer() {
        if (started) return;
        started = true;
        saveStartTime(SystemClock.elapsedRealtime()); // count from this start, not from an earlier process or boot
        HandlerThread thread = new HandlerThread(StringHelper.get(""));
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops any other queued update message so that only one delayed update stays
                // pending.
                removeMessages(1);
                updateElapsed(); // this saves to prefs
                handler.sendEmptyMessageDelayed(1, INTERVAL);
            }
        };
        // The first update runs one INTERVAL after the start, not immediately.
        handler.sendEmptyMessageDelayed(1, INTERVAL);
    }

    private Intent launchIntent = new Intent();

    /**
     * Returns whether the whole string matches a pattern from StringHelper; a pattern that fails
     * to compile, or any other exception, yields false.
     */
    public boolean matches(String str) {
        try {
            Pattern pattern = Pattern.compile(StringHelper.get(""));
            String hex = new StringColorUtils().toArgbHex(44);
            String prefixed = StringHelper.get("") + hex;
            return pattern.matcher(str).matches();
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Example: with a stored mark of 1,000,000 and a current time of 2,800,000, the update adds
     * 1,800,000 ms, which is 30 minutes. A mark of 0, or a mark larger than now, adds nothing, but
     * the mark is still reset.
     */
    public synchronized long updateElapsed() {
        long now = SystemClock.elapsedRealtime(); // monotonic since boot
        long last = loadStartTime();

        // store current time so the next call can compute its delta
        saveStartTime(now);

        IoUtils.log(StringHelper.get("") + now + StringHelper.get("") + last);

        long delta = 0;
        if (last == 0) {
            // first time, no delta
            delta = 0;
        } else if (now < last) {
            // time went back (e.g. after a reboot), no delta
            delta = 0;
        } else {
            delta = now - last;

        }

        long total = loadElapsed() + delta;
        saveElapsed(total);
        // Passes the total in whole seconds, truncated, so 1,800,999 ms becomes 1800.
        AppStatusManager.getInstance(context).saveStoredValue(total / 1000);
        IoUtils.log(StringHelper.get("") + total);
        return total;
    }

}
