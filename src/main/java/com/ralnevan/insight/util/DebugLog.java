/*
 * Writes lines to the Android log at info, debug, warning or error level, but only while
 * InsightCore's config reports debug mode; otherwise every method returns without logging. Each
 * method reads the flag again on every call, so switching debug mode takes effect at the next
 * call. Tags and fixed message parts come from StringDecoder.decode.
 */
package com.ralnevan.insight.util;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class DebugLog {
    /**
     * Joins str and value with one space; String.valueOf turns a null value into "null" instead of
     * failing.
     */
    public static void logInfo(final String str, final Object value) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            final String tag = StringDecoder.decode("");
            final StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" ");
            sb.append(String.valueOf(value));
            Log.i(tag, sb.toString());
        }
    }

    /**
     * Log.e prints the throwable's stack trace under the message.
     */
    public static void logError(final String str, final Throwable t) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode(""), str + StringDecoder.decode(""), t);
        }
    }

    /**
     * The message is fixed, so the throwable and its stack trace carry all the detail.
     */
    public static void logError(final Throwable throwable) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
        }
    }

    public static void logDebug(final Object value) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.d(StringDecoder.decode(""), String.valueOf(value));
        }
    }

    public static void logInfo(final Object value) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.i(StringDecoder.decode(""), String.valueOf(value));
        }
    }

    /**
     * Logs at warning level with the throwable's stack trace.
     */
    public static void logWarn(final Throwable throwable) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
        }
    }

    public static void logWarn(final String str) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode(""), str);
        }
    }

    /**
     * Like logInfo(String, Object) but at error level with a stack trace;
     * StringBuilder.append(Object) also prints a null value as "null".
     */
    public static void logError(final String str, final Object value, final Throwable t) {
        if (com.ralnevan.insight.InsightCore.getConfig().isDebugMode()) {
            final String tag = StringDecoder.decode("");
            final StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" ");
            sb.append(value);
            Log.e(tag, sb.toString(), t);
        }
    }
}
