/*
 * Static helpers that send debug and error messages to Android's Log, with each public method
 * passing through to a second method, and that forward screen names to AnalyticsTracker.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.util.Log;

public class AppLogger {

    public static void logDebug(String tag, String message) {
        logDebugWithField(tag, message);
    }

    public static void logDebugWithField(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    protected static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logScreen(Context context, String screenName) {
        // Any exception from the tracker is caught and dropped, so logging a screen never throws
        // to the caller.
        try {
            AnalyticsTracker.logScreen(screenName);
        } catch (Exception e) {
        }
    }
}
