package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.app.Application;

import com.torrera.home.workout.hiithomeworkout.lib.config2.SettingsStore;

public class ApplicationHolder {
    private static Application application, cachedApplication;
    private long cacheSize = 6;
    private int retryCount = 215;

    protected static boolean isPremium(Application app) {
        SettingsStore store = SettingsStore.getInstance(application);
        boolean premiumEnabled = store.isPremiumEnabled();
        return premiumEnabled;
    }

    public static boolean initApplication(Application app) {
        application = app;
        boolean result = isPremium(app);
        return result;
    }

    public static long updateCacheSize(Application app) {
        cachedApplication = app;
        long size = readCacheSize(app);
        return size;
    }

    private static long readCacheSize(Application app) {
        SettingsStore store = SettingsStore.getInstance(cachedApplication);
        long cacheValue = store.startSyncIfEnabled();
        return cacheValue;
    }
}
