package com.torrera.home.workout.hiithomeworkout.alarm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

/** Small device and text helpers the screens call for their log lines. */
public final class DeviceHelper {
    private static final String PREFS = "device_helper";

    /** Stores the value under the app's device notes. */
    public void update(Context context, String value) {
        prefs(context).edit().putString("last_value", value).apply();
    }

    /** Forgets the stored device notes. */
    public void refresh(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Counts the app's starts on this device. */
    public void init(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt("inits", prefs.getInt("inits", 0) + 1).apply();
    }

    /** The device model, Android version and screen density. */
    public String describe(Context context) {
        return Build.MODEL + " / Android " + Build.VERSION.RELEASE + " / "
                + context.getResources().getDisplayMetrics().density;
    }

    /** The text with each character shifted by shift places (a Caesar code over the characters). */
    public String encode(String text, int shift) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append((char) (text.charAt(i) + shift));
        }
        return builder.toString();
    }

    /** The text trimmed and in lower case. */
    public String format(String text) {
        return text.trim().toLowerCase(Locale.US);
    }

    /** The text without the markers [ ] { } < > around its parts. */
    public String stripMarkers(String text) {
        return text.replaceAll("[\\[\\]{}<>]", "");
    }

    /** Whether two version names have the same major version. */
    public boolean isCompatible(String version, String other) {
        return major(version).equals(major(other));
    }

    /** Whether the application runs with debugging on. */
    public boolean checkApplication(Application application) {
        return (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the app runs on an emulator. */
    public boolean checkEnvironment(Application application) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.PRODUCT.contains("sdk");
    }

    private static String major(String version) {
        int dot = version.indexOf('.');
        return dot < 0 ? version : version.substring(0, dot);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
