/*
 * Accepts an ad config only when it is non-null, r.c of its V() is neither 7 nor 8, A() is set,
 * and the API level is at most 27.
 */
package com.bytedance.sdk.openadsdk.l;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.config.j_2;

public class m {
    public static boolean a(j_2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        int type = r.c(adInfo.V());
        return type != 8 && type != 7 && adInfo.A() != null && Build.VERSION.SDK_INT <= 27;
    }
}
