/*
 * Accepts an ad config when j_2.b passes, A() is unset and j() equals 1.
 */
package com.bytedance.sdk.openadsdk.l;

import com.bytedance.sdk.openadsdk.core.config.j_2;

public class n {
    public static boolean a(j_2 adInfo) {
        return j_2.b(adInfo) && adInfo.A() == null && adInfo.j() == 1;
    }
}
