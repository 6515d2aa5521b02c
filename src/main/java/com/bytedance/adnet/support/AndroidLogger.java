/*
 * Implements Logger.Printer by sending error and debug messages to Android Logcat under the given
 * tag.
 */
package com.bytedance.adnet.support;

import android.util.Log;

/**
 * 默认的Logger，输出到Logcat
 */
public class AndroidLogger implements Logger.Printer {
    @Override
    public void error(String TAG, String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void debug(String TAG, String msg) {
        Log.d(TAG, msg);
    }
}
