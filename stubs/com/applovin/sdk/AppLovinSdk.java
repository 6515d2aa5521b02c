/* Stand-in for AppLovin's SDK entry point (com.applovin.sdk.AppLovinSdk; the SDK is a service not rebuilt here): only the members the app calls; initialising makes no network call. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean initialized;

    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
