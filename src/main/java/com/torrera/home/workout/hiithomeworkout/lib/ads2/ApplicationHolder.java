/*
 * Keeps an Application in two static fields and reads premium status and the last sync time from
 * the SettingsStore for it. Each reader uses the field set by its own public entry point, so
 * initApplication must run before isPremium is called on its own.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.app.Application;

import com.torrera.home.workout.hiithomeworkout.lib.config2.SettingsStore;

public class ApplicationHolder {
    private static Application application, cachedApplication;
    private long cacheSize = 6;
    private int retryCount = 215;

    protected static boolean isPremium(Application app) {
        SettingsStore store = SettingsStore.getInstance(application);
        return store.isPremiumEnabled();
    }

    public static boolean initApplication(Application app) {
        application = app;
        return isPremium(app);
    }

    public static long getLastSyncTime(Application app) {
        cachedApplication = app;
        return readLastSyncTime(app);
    }

    private static long readLastSyncTime(Application app) {
        SettingsStore store = SettingsStore.getInstance(cachedApplication);
        return store.getLastSyncTime();
    }
}
