/*
 * Wraps a few package-manager, permission, regex and number-parsing calls so that each returns a
 * plain value instead of throwing. The methods share no state, and each call stands alone with its
 * own fallback: false, an empty string or a default the caller passes in. Other code reaches them
 * through the single static instance, since the private constructor blocks any other construction.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Pattern;

/**
 * Application information and permission utilities.
 */
public final class AppInfoUtils {

    public static final AppInfoUtils instance = new AppInfoUtils();
    private AppInfoUtils() {
    }

    private boolean containsMarker(String str) {
        return StringsKt.contains(str, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), false);
    }

    public final boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result yields false. The check
        // passes if either the calling IPC process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    private String getVersionName(Context context) {
        if (context == null) return "";
        try {
            // Flag 0 requests no extra package data. An unknown package or any other failure falls
            // to the empty-string return, which is also what a null context gets.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public final boolean matchesPattern(@NotNull String input) {
        try {
            return Pattern.compile(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")).matcher(input).matches();
        } catch (Exception e) {
            return false;
        }
    }

    private float parseFloatOrDefault(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            // trim characters up to and including the space from both ends
            int len = str.length();
            // Strips every char at or below U+0020 (space and control chars) from both ends before
            // parsing. For example, "  3.5\n" becomes "3.5" and yields 3.5f. An all-blank string
            // trims to empty, so parseFloat throws and the default comes back.
            int st = 0;
            int right = len - 1;
            boolean startFound = false;
            while (st <= right) {
                boolean isBlank = str.charAt(!startFound ? st : right) <= 32;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        st++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    --right;
                }
            }

            String trimmed = str.subSequence(st, right + 1).toString();

            try {
                return Float.parseFloat(trimmed);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }
}
