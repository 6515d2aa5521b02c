/*
 * Static logging gate for the bridge. Every method does nothing until setEnabled(true); after
 * that, messages go to android.util.Log and throwIfEnabled rethrows its argument. The flag is a
 * single static field shared by every bridge in the process.
 */
package com.bytedance.jsbridge;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

class BridgeLog {

    static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static void warn(String log) {
        if (!enabled) {
            return;
        }
        Log.w(StringDecoder.decode(""), log);
    }

    static void info(String log) {
        if (!enabled) {
            return;
        }
        Log.i(StringDecoder.decode(""), log);
    }

    static void error(String log, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e(StringDecoder.decode(""), log, throwable);
        // The stack trace is also written as a separate message built with
        // Log.getStackTraceString.
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(throwable
        ));
    }

    static void warnWithTrace(String log, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.w(StringDecoder.decode(""), log, throwable);
        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(throwable
        ));
    }

    /**
     * Makes misuse fatal while logging is enabled; when disabled it returns, and callers continue
     * past the call.
     */
    static void throwIfEnabled(RuntimeException throwable) {
        if (!enabled) {
            return;
        }
        throw throwable;
    }

    private static boolean enabled = false;
}
