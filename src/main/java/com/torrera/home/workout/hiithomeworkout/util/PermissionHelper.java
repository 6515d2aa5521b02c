/*
 * Opens system and vendor settings screens and reports permission and device state. Static checks
 * read the Android version, Build.BRAND and the MyApp application instance. Instance methods
 * launch intents through the Activity given to the constructor. Launch helpers either resolve a
 * package's launch intent or build an explicit component intent, and several settings openers
 * chain them so that a failed launch falls through to the next candidate.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class PermissionHelper {
    /**
     * Activity used for every launch from this instance; it is set by attach.
     */
    Activity activity;
    private static Activity lastActivity;
    private static String manufacturer;
    private static Intent storedIntent;
    /**
     * Hold the package, class and intent of the most recent launchIntent call, shared across all
     * instances.
     */
    private static String packageName;
    private static String className;
    private static Intent lastIntent;
    private static Intent cachedIntent;

    public PermissionHelper(Activity activity) {
        attach(activity);
    }

    private void openPermissionSettings() {
        try {
            launchComponent(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception ignored) {
            launchComponent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private void openAutostartSettings() {
        launchPackage(StringDecoder.decode(""));
    }

    /**
     * Tries four package launches in turn; each failure falls through to the next, and a failure
     * of the last one propagates to the caller.
     */
    private void openVendorSettings() {
        try {
            launchPackage(StringDecoder.decode(""));
        } catch (Exception ignored) {
            try {
                launchPackage(StringDecoder.decode(""));
            } catch (Exception ignored1) {
                try {
                    launchPackage(StringDecoder.decode(""));
                } catch (Exception ignored2) {
                    launchPackage(StringDecoder.decode(""));
                }
            }
        }
    }

    private void openSettingsWithFallback() {
        try {
            launchPackage(StringDecoder.decode(""));
        } catch (Exception e) {
            launchPackage(StringDecoder.decode(""));
        }
    }

    private void openBatterySettings() {
        launchPackage(StringDecoder.decode(""));
    }

    private void openAppDetails() {
        launchPackage(StringDecoder.decode(""));
    }

    private void openNotificationSettings() {
        launchComponent(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static Boolean canDrawOverlays() {
        // Before Android 6.0 overlay permission is granted at install time, so it is reported as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return Settings.canDrawOverlays(MyApp.instance);
    }

    public static Boolean isIgnoringBatteryOptimizations() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        // The decoded name selects the system service that is cast to PowerManager.
        PowerManager powerManager = (PowerManager) MyApp.instance.getSystemService(StringDecoder.decode(""));
        return powerManager.isIgnoringBatteryOptimizations(MyApp.instance.getPackageName());
    }

    public static boolean notificationsEnabled() {
        return NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled();
    }

    /**
     * Compares the lowercased Build.BRAND with one decoded name; a null brand gives false, as in
     * each brand check here.
     */
    public static boolean isFirstBrand() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode(""));
    }

    public static boolean isSecondBrand() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode(""));
    }

    /**
     * Substring match, so any brand containing the decoded text counts.
     */
    public static boolean brandContains() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().contains(StringDecoder.decode(""));
    }

    public static boolean isThirdBrand() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode(""));
    }

    public static boolean isFourthBrand() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode(""));
    }

    public static boolean isBrandOrAlias() {
        return Build.BRAND != null && (Build.BRAND.toLowerCase().equals(StringDecoder.decode("")) || Build.BRAND.toLowerCase().equals(StringDecoder.decode("")));
    }

    public static void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            // Started from the application context, so the new-task flag is required; any failure,
            // such as no screen handling the action, is swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.instance.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Also records the activity in a static field shared by all instances, so that field keeps the
     * most recently attached activity.
     */
    protected void attach(Activity activity) {
        lastActivity = activity;
        this.activity = activity;
    }

    private void launchPackage(@NonNull String packageName) {
        // Uses the package's launcher intent, so the target app's main screen opens, not a
        // specific page inside it.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    private void launchComponent(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));

        launchIntent(packageName, className, intent);
    }

    /**
     * Records the target in the static fields before starting, then adds the new-task flag to the
     * intent it was given.
     */
    public void launchIntent(String packageName, String className, Intent intent) {
        PermissionHelper.packageName = packageName;
        PermissionHelper.className = className;
        lastIntent = intent;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(lastIntent);
    }

    /**
     * True when the lowercased brand equals either of two decoded names.
     */
    public boolean isKnownBrand() {
        return (Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode(""))) ||
                (Build.BRAND != null && Build.BRAND.toLowerCase().equals(StringDecoder.decode("")));
    }
}
