/* Stand-in: the monitor's report of its own errors (its core is not in the tree); the calls of database/table and anr/MessageQueueReflector, written to logcat. */
package com.ralnevan.insight;

import android.util.Log;

public class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void logError(String msg, Throwable t) {
        Log.w("insight", msg, t);
    }

    public void report(String msg, Throwable t) {
        Log.w("insight", msg, t);
    }
}
