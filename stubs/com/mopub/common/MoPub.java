/* Stand-in for MoPub's SDK entry point (com.mopub.common.MoPub; the SDK is a service not rebuilt here): initializeSdk makes no network call; it reports the SDK ready on the main thread. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }
}
