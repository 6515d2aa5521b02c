/* Stand-in: the log helper that j/d_2, g_2 and h_2 report caught errors to (not in the tree), written to logcat. */
package com.bytedance.sdk.openadsdk.j;

import android.util.Log;

public class e_2 {
    public static void a(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
