/*
 * Chooses, from the device's Build.BRAND, which app or activity to start so the user reaches a
 * brand-specific settings screen. Package and component names come from StringDecoder.a.
 * openAutoStartSettings tests the brand groups in a fixed order and runs the first matching
 * launcher. Launches go through the MyApp.instance application context with
 * FLAG_ACTIVITY_NEW_TASK, and each launch first stores its arguments in static fields.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class VendorSettingsLauncher {

    /**
     * These fields are overwritten on each launch. startPackageWith and startComponentIntent read
     * the target back from them, so they hold the most recent attempt until the next call.
     */
    private static String lastPackage;
    private static Context lastContext;
    private static Intent lastIntent;
    private static String lastComponentPackage;
    private static String lastComponentClass;
    private static Context lastCallContext;
    private static Intent lastCallIntent;

    private static void startSettingsPackage(@NonNull String pkg) {
        // Starts the package's launcher activity, not a specific screen.
        startPackageWith(pkg, MyApp.instance);
    }

    private static void startSettingsPrimary() {
        // Uses an explicit component, so a missing activity throws rather than being skipped.
        startComponent(StringDecoder.a(""), StringDecoder.a(""));
    }

    private static void startSettingsSecondary() {
        startSettingsPackage(StringDecoder.a(""));
    }

    private static void startSettingsWithRetries() {
        // Each next package is tried only when the previous attempt throws. A package with no
        // launch intent does not throw (startPackageWith skips it), so the chain advances only on
        // errors from PackageManager or startActivity.
        try {
            startSettingsPackage(StringDecoder.a(""));
        } catch (Exception ex) {
            try {
                startSettingsPackage(StringDecoder.a(""));
            } catch (Exception ex2) {
                try {
                    startSettingsPackage(StringDecoder.a(""));
                } catch (Exception ex3) {
                    startSettingsPackage(StringDecoder.a(""));
                }
            }
        }
    }

    private static void startSettingsWithFallback() {
        try {
            // Same rule as above: the second package runs only if the first attempt throws.
            startSettingsPackage(StringDecoder.a(""));
        } catch (Exception ex) {
            startSettingsPackage(StringDecoder.a(""));
        }
    }

    private static void startSettingsAlternate() {
        startSettingsPackage(StringDecoder.a(""));
    }

    private static void startSettingsTertiary() {
        startSettingsPackage(StringDecoder.a(""));
    }

    private static void startSettingsComponent() {
        startComponent(StringDecoder.a(""), StringDecoder.a(""));
    }

    private static boolean isBrandGroupA() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        // Compares in lower case, so any casing of the brand matches; a null brand makes every
        // group test false.
        return brand.toLowerCase().equals(StringDecoder.a("")) || Build.BRAND.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupB() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupC() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupD() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupE() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupF() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupG() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    private static boolean isBrandGroupH() {
        String brand = Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.a(""));
    }

    public static void openAutoStartSettings() {
        // Order decides the outcome: A is tested first, then E, H, D, G, C, F and B. Only the
        // first matching group runs, and a brand in none of them opens nothing.
        if (isBrandGroupA()) {
            startSettingsFallback();
        } else if (isBrandGroupE()) {
            startSettingsWithFallback();
        } else if (isBrandGroupH()) {
            startSettingsComponent();
        } else if (isBrandGroupD()) {
            startSettingsWithRetries();
        } else if (isBrandGroupG()) {
            startSettingsTertiary();
        } else if (isBrandGroupC()) {
            startSettingsSecondary();
        } else if (isBrandGroupE()) {
            startSettingsWithFallback();
        } else if (isBrandGroupF()) {
            startSettingsAlternate();
        } else if (isBrandGroupB()) {
            startSettingsPrimary();
        }
    }

    protected static void startPackageWith(String pkg, Context context) {
        lastPackage = pkg;
        lastContext = context;
        // A package that is not installed, or has no launcher activity, gives a null intent and
        // the method does nothing.
        Intent intent = lastContext.getPackageManager().getLaunchIntentForPackage(lastPackage);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lastContext.startActivity(intent);
        }
    }

    private static void startComponent(@NonNull String pkg, @NonNull String path) {
        Context applicationContext = MyApp.instance;
        Intent intent = new Intent();
        // An explicit ComponentName bypasses intent resolution and targets that exact activity
        // class.
        intent.setComponent(new ComponentName(pkg, path));
        startComponentIntent(pkg, path, applicationContext, intent);
    }

    public static void startComponentIntent(String pkg, String path, Context context, Intent intent) {
        lastComponentPackage = pkg;
        lastComponentClass = path;
        lastCallContext = context;
        lastCallIntent = intent;
        // Adds the flag to the caller's own Intent object before starting it.
        lastCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lastCallContext.startActivity(lastCallIntent);
    }

    private static void startSettingsFallback() {
        try {
            // If the first component cannot be started, for instance with
            // ActivityNotFoundException when it is absent, the exception triggers the second
            // component.
            startComponent(StringDecoder.a(""), StringDecoder.a(""));
        } catch (Exception ex) {
            startComponent(StringDecoder.a(""), StringDecoder.a(""));
        }
    }
}
