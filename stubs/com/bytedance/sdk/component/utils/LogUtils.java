/* Stand-in: the ad SDK's log helper (its utils library is not in the tree); only the calls of threadpool, openadsdk/audio and openadsdk/cache, written to logcat. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {

    public static void a(String tag, Object... parts) {
        Log.d(tag, Arrays.toString(parts));
    }

    public static void c(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
