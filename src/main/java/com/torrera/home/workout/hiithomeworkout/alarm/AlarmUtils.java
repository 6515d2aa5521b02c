package com.torrera.home.workout.hiithomeworkout.alarm;

import android.content.Context;
import android.os.SystemClock;

/** Timing helpers of the workout player. */
public final class AlarmUtils {
    public static final AlarmUtils INSTANCE = new AlarmUtils();

    private long lastDelayAt;

    private AlarmUtils() {
    }

    /** Notes when a delay of millis was asked for and returns when it ends (uptime ms). */
    public long delay(long millis) {
        lastDelayAt = SystemClock.uptimeMillis();
        return lastDelayAt + millis;
    }

    /** A text stored under key in the app's default preferences, or "". */
    public String getString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
