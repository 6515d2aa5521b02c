package com.torrera.home.workout.hiithomeworkout.alarm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Small text and device helpers of the plan screens. */
public final class CommonUtils {
    public static final CommonUtils instance = new CommonUtils();
    public static final CommonUtils INSTANCE = instance;

    private CommonUtils() {
    }

    /** The duration in ms as days, hours, minutes and seconds ("1d 2h 3m 4s"). */
    public String longToParts(long millis) {
        long seconds = millis / 1000;
        return seconds / 86400 + "d " + seconds / 3600 % 24 + "h " + seconds / 60 % 60 + "m " + seconds % 60 + "s";
    }

    /** The text without control characters and with single spaces. */
    public String cleanString(String text) {
        return text.replaceAll("\\p{Cntrl}", "").replaceAll("\\s+", " ").trim();
    }

    /** The path with each of its segments URL-encoded. */
    public String urlEncodeSegments(String path) {
        String[] segments = path.split("/", -1);
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) {
                    builder.append('/');
                }
                builder.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            }
        } catch (UnsupportedEncodingException e) {
            return path;
        }
        return builder.toString();
    }

    /** Whether the app runs on an emulator. */
    public boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.PRODUCT.contains("sdk");
    }

    /** The app's package and version name. */
    public String getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return context.getPackageName() + " " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageName();
        }
    }
}
