/*
 * Static logging helpers in which each method stores its arguments in its own static field, so
 * only the newest value of each kind is kept and the next call of that kind overwrites it.
 * rememberTag and rememberThrowable only store their arguments and never write to Logcat, whatever
 * the flag says. Callers share all of this state because every field they touch is static.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.lib1.Strings;

// Remembers the last logged values; writes to Logcat only when debugEnabled is set.
public class AppLogger {
    public AppLogger() {

    }

    /**
     * Log tag for the methods that take no tag; logInfo and logInfoPair use the tag passed by the
     * caller instead.
     */
    private static final String TAG = Strings.get("");
    private static Throwable lastThrowable;
    private static String lastThrowableMessage;
    private static String lastThrowableTag;
    private static String lastErrorMessage;
    private static String lastWarningMessage;
    private static String lastPairMessage;
    private static String lastPairTag;
    private static String lastTraceMessage;
    private static String lastVerboseMessage;
    private static String lastInfoMessage;
    private static String lastInfoTag;
    private static String lastTag;
    private static String lastDebugMessage;
    private static String lastValue;
    /**
     * Public, static and mutable, so any code can switch Logcat output on or off at runtime for
     * every caller at once.
     */
    public static boolean debugEnabled = false;

    private boolean initialized = false;
    private String label = Strings.get("");
    private long timeoutMillis = 137L;
    private double ratio = 37.0;
    private Bundle bundle = new Bundle();
    private Intent intent = new Intent();
    private int retryCount = 71;
    private Intent pendingIntent = new Intent();
    private float scale = 114.0F;

    public static void logDebug(String message) {
        lastDebugMessage = message;
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void logInfo(String tag, String message) {
        lastInfoTag = tag;
        lastInfoMessage = message;
        if (debugEnabled)
            Log.i(tag, message);
    }

    public static void logVerbose(String message) {
        lastVerboseMessage = message;
        if (debugEnabled)
            Log.v(TAG, message);
    }

    /**
     * Writes at verbose level, as logVerbose does, but keeps its own last-message field.
     */
    public static void logTrace(String traceMsg) {
        lastTraceMessage = traceMsg;
        if (debugEnabled)
            Log.v(TAG, traceMsg);
    }

    public static void logWarning(String message) {
        lastWarningMessage = message;
        if (debugEnabled)
            Log.w(TAG, message);
    }

    public static void rememberTag(String tag, String message) {
        lastTag = tag;
        lastValue = message;
    }

    /**
     * Behaves like logInfo but records into separate fields, so the two latest info values do not
     * overwrite each other.
     */
    public static void logInfoPair(String tag, String message) {
        lastPairTag = tag;
        lastPairMessage = message;
        if (debugEnabled)
            Log.i(tag, message);
    }

    public static void logError(String message) {
        lastErrorMessage = message;
        if (debugEnabled)
            Log.e(TAG, message);
    }

    /**
     * Keeps the throwable so it can be inspected later, but never logs it, even when debugEnabled
     * is true.
     */
    public static void rememberThrowable(String tag, String message, Throwable throwable) {
        lastThrowableTag = tag;
        lastThrowableMessage = message;
        lastThrowable = throwable;
    }
}
