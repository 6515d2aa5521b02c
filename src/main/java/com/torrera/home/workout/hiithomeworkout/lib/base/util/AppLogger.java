package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.util.Log;

public class AppLogger {

    public static void logDebug(String str, String str2) {
        logDebugWithField(str, str2);
    }

    public static void logDebugWithField(String str, String str2) {
        Log.d(str, str2);
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        logError(str, str2, th);
    }

    protected static void logError(String str, String str2, Throwable th) {
        Log.e(str, str2, th);
    }

    public static void initLogging(Context context, String str) {
        try {
            AnalyticsTracker.logScreen(str);
        } catch (Exception e) {
        }
    }
}
