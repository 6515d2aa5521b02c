/* Stand-in for Pangle's SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk; the SDK is a service not rebuilt here): only the members the app calls; init makes no network call. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }
}
