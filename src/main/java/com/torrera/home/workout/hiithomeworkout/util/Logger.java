/*
 * Wraps Android Log debug and info calls, writing output only while the static DEBUG flag is true.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class Logger {
    private static boolean DEBUG;

    /**
     * Builds the log tag from the class's simple name followed by a decoded suffix, so callers
     * pass a class instead of a tag string.
     */
    public static void debug(Class tag, String msg) {
        if (DEBUG) {
            Log.d(tag.getSimpleName() + StringDecoder.decode(""), msg);
        }
    }

    public static void info(Class tag, String msg) {
        if (DEBUG) {
            Log.i(tag.getSimpleName() + StringDecoder.decode(""), msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    public static void infoWithTag(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
    }
}
