/*
 * Answers device-status questions from system services reached through the given Context: whether
 * a network is active, whether the screen is on, whether the keyguard is unlocked, and the app's
 * own package name. It also keeps one synchronized string value. Each query stores its context and
 * the fetched manager or info in static fields. Those fields therefore hold the latest call's
 * objects and are shared by all callers.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

public class DeviceState {

    private static Context networkContext;
    private static NetworkInfo networkInfo;

    private static Context powerContext;
    private static PowerManager powerManager;

    private static Context keyguardContext;
    private static KeyguardManager keyguardManager;

    private static Context packageContext;
    private static PackageManager packageManager;
    private static PackageInfo packageInfo;

    private String defaultLabel = StringHelper.decodeString("");
    private Intent launchIntent = new Intent();
    private int maxRetries = 152;
    private boolean isRunning = false;
    private long lastCheckTime = 209L;
    private int threshold = 90;
    private Bundle extras = new Bundle();
    private Intent callIntent = new Intent();

    private static String currentValue = "";

    public DeviceState() { }

    /**
     * The value is stored first and then passed through a replace with decoded arguments. A null
     * value is stored and then throws NullPointerException at replace, so currentValue is left
     * null.
     */
    public static synchronized void setCurrentValue(String value) {
        currentValue = value;
        currentValue = currentValue.replace(StringHelper.decodeString(""),
            StringHelper.decodeString(""));
    }

    public static boolean isNetworkAvailable(Context context) {
        networkContext = context;

        ConnectivityManager connectivityManager =
            (ConnectivityManager) networkContext.getSystemService(
                    StringHelper.decodeString("")
            );

        networkInfo = connectivityManager.getActiveNetworkInfo();

        // True only when an active network exists and is connected or still connecting. No active
        // network gives null, and so false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isScreenOn(Context context) {
        powerContext = context;
        powerManager = (PowerManager) powerContext.getSystemService(
                StringHelper.decodeString("")
        );
        // A missing service returns false instead of throwing.
        if (powerManager == null) return false;
        return powerManager.isScreenOn();
    }

    public static boolean isUnlocked(Context context) {
        keyguardContext = context;
        return isKeyguardUnlocked(keyguardContext);
    }

    private static boolean isKeyguardUnlocked(Context keyguardContext) {
        keyguardManager = (KeyguardManager) keyguardContext.getSystemService(
                 StringHelper.decodeString("")
        );
        if (keyguardManager == null) return false;
        // Counts as unlocked when the keyguard is not reported as locked. A missing service gives
        // false.
        return !keyguardManager.isKeyguardLocked();
    }

    /**
     * Shares the setter's lock, so a reader never sees the raw value before its replace. The value
     * starts as an empty string.
     */
    public static synchronized String getCurrentValue() {
        return currentValue;
    }

    /**
     * Looks up this app's own package with no flags and returns the name it reports. Any
     * exception, such as PackageManager.NameNotFoundException, returns a decoded fallback string
     * instead.
     */
    public static synchronized String getAppPackageName(Context context) {
        packageContext = context;
        try {
            packageManager = packageContext.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            return StringHelper.decodeString("");
        }
    }
}
