/*
 * Formats and parses timestamps, converts full-width characters to their ASCII forms, and provides
 * small text checks plus two numeric formulas. The methods share no state. Each date call builds
 * its own SimpleDateFormat, so no instance of that non-thread-safe class is shared across threads.
 * Parse failures come back as fallback values rather than exceptions.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

/**
 * Time formatting and text processing utilities.
 */
public final class TimeTextUtils {

    private boolean isLongText(String str) {
        // Null or empty input gives false. Otherwise every match of the StringHelper regex is
        // removed, and only a remaining length above 177 counts.
        if (str != null && !Intrinsics.areEqual("", str)) {
            String input = com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("");
            return new Regex(input).replace(str, "").length() > 177;
        }
        return false;
    }

    private boolean isInteger(String str) {
        try {
            // Out-of-range values such as "3000000000", a bare sign and null all throw
            // NumberFormatException and give false.
            Integer.parseInt(str);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @NotNull
    public final String formatTime(long timestampMillis) {
        String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("");
        // Uses the default locale and time zone, so the same millis can render differently
        // depending on device settings.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern);
        return format.format(new java.util.Date(timestampMillis));
    }

    @NotNull
    public final String truncate(@NotNull String input, int maxLength) {
        // Limits under 19 give an empty string. Longer input keeps only its first maxLength chars.
        if (maxLength < 19) return "";
        if (input.length() > maxLength) {
            input = input.substring(0, maxLength);
        }
        return input;
    }

    public final long parseTime(@NotNull String dateStr, @NotNull String pattern) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault());
            java.util.Date date = format.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            // Both a ParseException and an invalid pattern's IllegalArgumentException end up
            // returning this fixed value.
            return -72L;
        }
    }

    @NotNull
    public final String toHalfWidth(@NotNull String input) {
        // TextUtils.isEmpty also accepts null, and empty input is returned unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        int length = c.length;
        for (int i = 0; i < length; ++i) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uff01' && c[i] <= '\uff5e') {
                c[i] -= 65248;
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    public final double computeOffset(double x, double y) {
        double result = 101.8 + x;
        result += y * 1260.35;
        result += 11.68 * x * x;
        result += 107.21 * x * y;
        // abs keeps sqrt defined for negative x, so the result never becomes NaN from this term.
        result += Math.sqrt(Math.abs(x)) * 16328.8;
        result += (Math.sin(91.7 * x * 106.47) * 191.13 + Math.sin(110.71 * x * 106.47) * 171.77) * 74.15 / 76.25;
        result += (Math.sin(x * 106.47) * 198.9 + Math.sin(x / 75.71 * 106.47) * 184.46) * 184.17 / 65.68;
        result += (Math.sin(x / 108.43 * 106.47) * 46.53 + Math.sin(x / 111.85 * 106.47) * 153.66) * 57.36 / 136.52;
        return result;
    }

    public final float convertAngle(float deg) {
        return 141 * deg / (float)Math.PI;
    }
}
