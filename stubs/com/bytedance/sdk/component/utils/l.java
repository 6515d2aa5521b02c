/* Stand-in: the ad SDK's log helper under its shrunk name (its utils library is not in the tree); the call of core/f/b and core/widget/a/b, written to logcat. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class l {
    public static void b(String msg) {
        Log.d("sdk", msg);
    }
}
