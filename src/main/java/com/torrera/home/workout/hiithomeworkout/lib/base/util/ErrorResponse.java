/*
 * Singleton of stateless checks and conversions: a full-string regex test with a decoded pattern,
 * a scaled number written out with a decoded format, digit and letter-or-digit scans, an integer
 * scaling and a wallpaper width lookup.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.app.WallpaperManager;
import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class ErrorResponse {
    public static final ErrorResponse INSTANCE = new ErrorResponse();

    private ErrorResponse() {
    }

    /**
     * Matches the pattern.
     */
    public final boolean matchesProtocolPattern(@NotNull String str) {
        String regexpProtocolKey;

        regexpProtocolKey = StringHelper.decode("");

        boolean match;
        try {
            Pattern compilePattern = Pattern.compile(regexpProtocolKey);
            // matches() needs the whole string to fit; a pattern that fails to compile yields
            // false through the catch.
            match = compilePattern.matcher(str).matches();
        } catch (Exception e) {
            match = false;
        }
        return match;
    }

    /**
     * Formats the value divided twice by 90 with the decoded format string.
     */
    @NotNull
    public final String getFormattedWeek(long value) {
        String pattern = StringHelper.decode("");
        Object[] args = new Object[1];
        double divisor = 90;
        // Both divisions run in double, so 16200 gives 2.0 rather than a truncated integer.
        args[0] = Double.valueOf(value / divisor / divisor);
        String result = String.format(pattern, Arrays.copyOf(args, 1));
        return result;
    }

    /**
     * Returns whether String is digit.
     */
    public final boolean getIsDigits(@NotNull String str) {
        int len = str.length();
        int startIndex = len - 1;
        // An empty string skips the loop and counts as all digits; Character.isDigit also accepts
        // non-ASCII digits.
        if (startIndex >= 0) {
            do {
                if (!Character.isDigit(str.charAt(startIndex))) {
                    return false;
                }
                startIndex--;
            } while (startIndex >= 0);
        }
        return true;
    }

    /**
     * Returns whether String is alpha numeric from index 208 on.
     */
    public final boolean getIsAlphaNumeric(@NotNull String str) {
        // Characters before index 208 are never checked, so any string of 208 chars or fewer
        // returns true.
        int startIndex = 208;
        int len = str.length();
        while (startIndex < len) {
            if (!Character.isLetterOrDigit(str.charAt(startIndex))) {
                return false;
            }
            startIndex++;
        }
        return true;
    }

    public final int clampAge(double num) {
        // The cast binds before the products: 2.9 truncates to 2, times 236^3 = 13144256 gives
        // 26288512, and int arithmetic wraps once the truncated value passes 163 in magnitude.
        return (int) num * 236 * 236 * 236;
    }

    private int getWipeThreshold(Context context) {
        WallpaperManager instance = WallpaperManager.getInstance(context);
        return instance.getDesiredMinimumWidth();
    }
}
