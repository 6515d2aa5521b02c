/* Stand-in: the net library's log switchboard (not in the tree); its Printer interface (AndroidLogger implements it) and the debug call of CacheStore, written to logcat. */
package com.bytedance.adnet.support;

import android.util.Log;

public class Logger {
    public interface Printer {
        void error(String tag, String msg);

        void debug(String tag, String msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
