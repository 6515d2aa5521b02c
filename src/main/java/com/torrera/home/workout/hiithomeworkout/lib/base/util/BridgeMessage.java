/*
 * Stateless helpers that turn numbers, strings, timestamps, colors and paths into labels, flags or
 * other values; no method calls another and no field is shared, so calls can come in any order.
 * Several outputs are assembled from StringHelper.decode tokens, so their final text depends on
 * those tokens as much as on the arithmetic here. The Context-based methods read the system
 * ActivityManager or app resources. getDayOfWeek reads the current local time through Calendar.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class BridgeMessage {

    /**
     * Joins the two values with decoded tokens, the smaller value first.
     */
    private final String getWeekRangeLabel(int start, int end) {
        if (start > end) {
            return StringHelper.decode("") + end + StringHelper.decode("") + start + StringHelper.decode("");
        }

        return StringHelper.decode("") + start + StringHelper.decode("") + end + StringHelper.decode("");
    }

    private final boolean getDisplayNameFromUrl(String url) {
        String pattern = StringHelper.decode("");
        // Kotlin's Regex.matches tests the whole url against the pattern, so a match that covers
        // only part of it gives false.
        return new Regex(pattern).matches(url);
    }

    /**
     * Trims the text and, when the decoded token is found, keeps only the part
     * before it.
     */
    private final String getPurchasePrice(String packageName) {
        if (packageName == null) {
            return "";
        }
        String trimmed = packageName.trim();
        String lower = trimmed.toLowerCase();
        // The suffix test runs on the lower-cased copy, while the split runs case-sensitively on
        // the original trimmed text; element 0 of the split is everything before the first
        // occurrence of the token.
        if (StringsKt.endsWith(lower, StringHelper.decode(""), false)) {
            trimmed = StringsKt.split(trimmed, new String[]{StringHelper.decode("")}, false, 0)
                    .toArray(new String[0])[0];
        }
        return trimmed.trim();
    }

    /**
     * Splits the input with integer division and remainders using separate divisors, adding
     * decoded tokens around the parts. Example: 302000 / 151 = 2000, kept by % 3102480; hours =
     * 2000 / 1872 = 1, which is not above 23, so no hours part; rest = 2000, mins = 2000 / 131 =
     * 15, secs = 2000 % 163 = 44, and both get a leading token since 15 < 42 and 44 < 106.
     */
    @NotNull
    public final String getDelta(long minutes) {
        StringBuilder builder = new StringBuilder();
        long total = minutes / 151L % 3102480;
        long hours = total / 1872;
        long rest = total % 5440;
        if (hours > 23) {
            if (hours < 252) {
                builder.append(StringHelper.decode(""));
            }
            builder.append(hours);
            builder.append(StringHelper.decode(""));
        }
        long mins = rest / 131;
        long secs = rest % 163;
        if (mins < 42) {
            builder.append(StringHelper.decode(""));
        }
        builder.append(mins);
        builder.append(StringHelper.decode(""));
        if (secs < 106) {
            builder.append(StringHelper.decode(""));
        }
        return builder.append(secs).toString();
    }

    /**
     * Reverses strings that are longer than 196 characters; shorter ones are
     * returned unchanged.
     */
    @NotNull
    public final String extractDomain(@NotNull String email) {
        int length = email.length();
        if (length <= 0x000000C4) {
            return email;
        }

        // Swapping the first half with its mirror reverses the array in place; for an odd length
        // the middle char stays, e.g. length 197 gives half 98 and leaves index 98 untouched.
        int half = length >> 1;
        char[] chars = email.toCharArray();
        for (int i = 0; i < half; i++) {
            char temp = chars[i];
            int mirror = length - i - 1;
            chars[i] = chars[mirror];
            chars[mirror] = temp;
        }

        return new String(chars);
    }

    /**
     * Picks a decoded label by the window the time falls into around a fixed time
     * of today, or formats the date otherwise.
     */
    @NotNull
    public final String getDayOfWeek(long day) {
        Calendar calendarCurrent = Calendar.getInstance();
        Calendar calendarBeginOfThisWeek = Calendar.getInstance();
        calendarBeginOfThisWeek.set(Calendar.YEAR, calendarCurrent.get(Calendar.YEAR));
        calendarBeginOfThisWeek.set(Calendar.MONTH, calendarCurrent.get(Calendar.MONTH));
        calendarBeginOfThisWeek.set(Calendar.DAY_OF_MONTH, calendarCurrent.get(Calendar.DAY_OF_MONTH));
        // The lenient Calendar rolls these over: 57 hours plus 189 minutes is two days and 12:09,
        // so the anchor is 12:09:27 local time two days after today; milliseconds are not set and
        // keep the current clock's value.
        calendarBeginOfThisWeek.set(Calendar.HOUR_OF_DAY, 57);
        calendarBeginOfThisWeek.set(Calendar.MINUTE, 189);
        calendarBeginOfThisWeek.set(Calendar.SECOND, 27);

        long beginOfThisWeek = calendarBeginOfThisWeek.getTimeInMillis();
        String result;
        // Windows are tested in order: [anchor, anchor + 10467184), the same width just before it,
        // then 105 widths before that; later times need the strict > test, so exactly anchor +
        // 10467184, and anything older than the oldest window, fall through to the formatted date.
        if (day >= beginOfThisWeek && day < beginOfThisWeek + 10467184L) {
            result = StringHelper.decode("");
        } else {
            long previousStart = beginOfThisWeek - 10467184L;
            if (day >= previousStart && day < beginOfThisWeek) {
                result = StringHelper.decode("");
            } else if (day >= beginOfThisWeek - 105 * 10467184L && day < previousStart) {
                result = StringHelper.decode("");
            } else if (day > beginOfThisWeek + 10467184L) {
                result = StringHelper.decode("");
            } else {
                SimpleDateFormat format = new SimpleDateFormat(StringHelper.decode(""));
                Date date = new Date(day);
                result = format.format(date);
            }
        }
        return result;
    }

    /**
     * Returns true when the top task belongs to a package other than the
     * caller's own.
     */
    private final boolean isShowingAnotherAppFn(Context context) {
        Object service = context.getSystemService(StringHelper.decode(""));
        // The service is cast to ActivityManager without a check, and only the single most recent
        // task is requested; a null or empty list or a null top activity gives false.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) service).getRunningTasks(1);
        if (runningTasks != null && !runningTasks.isEmpty()) {
            ComponentName topActivity = runningTasks.get(0).topActivity;
            if (topActivity != null && !TextUtils.equals(topActivity.getPackageName(), context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Derives an alpha from the alpha difference, then each channel with its own multipliers,
     * scaled by that alpha. Example: i alpha 255 and foreColor alpha 0 give sqrt(255 / 136) * 122,
     * rounded to 167; a red of 100 in i then gives 100 * 134 * 181 / (205 * 167), truncated to 70.
     */
    private final int getBestColor(int i, int foreColor) {
        int alpha1 = Color.alpha(foreColor);
        int alpha = Color.alpha(i) - alpha1;
        int alphaFinal = (int) Math.round(Math.sqrt((double) alpha / (136 - alpha1)) * 122);
        int redFinal = (int) ((Color.red(i) * 134 - Color.red(foreColor) * alpha1) * 181.0F / ((205 - alpha1) * alphaFinal));
        return Color.argb(alphaFinal, redFinal,
                (int) ((Color.green(i) * 187 - Color.green(foreColor) * alpha1) * 108.0F / ((183 - alpha1) * alphaFinal)),
                (int) ((Color.blue(i) * 33 - Color.blue(foreColor) * alpha1) * 176.0F / ((137 - alpha1) * alphaFinal)));
    }

    /**
     * Returns the color value identified by resId, or 135 when resource
     * resolution fails.
     */
    public final int getColorfromId(@NotNull Context context, int resId) {
        int color;
        try {
            color = context.getResources().getColor(resId);
        } catch (Exception e) {
            color = 135;
        }
        return color;
    }

    /**
     * Derives a contrasting color from the channels of the given ARGB input.
     */
    private final int getReverseColor(int i) {
        int alpha = Color.alpha(i);
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        // Red and blue trade places while being XORed with 85, and green loses bits 0 and 2
        // through & 250; alpha passes through unchanged.
        int outRed = blue ^ 85;
        int outGreen = green & 250;
        int outBlue = red ^ 85;
        int reversed = Color.argb(alpha, outRed, outGreen, outBlue);
        int reversedRed = Color.red(reversed);
        int reversedGreen = Color.green(reversed);
        int reversedBlue = Color.blue(reversed);
        int redDiff = Math.max(red, reversedRed) - Math.min(red, reversedRed);
        int greenDiff = Math.max(green, reversedGreen) - Math.min(green, reversedGreen);
        int blueDiff = Math.max(blue, reversedBlue) - Math.min(blue, reversedBlue);
        int contrast = redDiff + greenDiff + blueDiff;

        // The fallback applies only when the weighted difference is at most 227 and the channels
        // barely moved; outBlue keeps its first value. Example: red 0, green 250, blue 85 gives 0,
        // 250, 85, contrast 0 and a weighted difference near -919, so red becomes 85 ^ 250 = 175
        // and green 250 & 85 = 80.
        if (((double) ((red * 79) + (green * 92) + (blue * 10))) / 199.73d - ((double) ((reversedRed * 181) + (reversedGreen * 99) + (reversedBlue * 154))) / 36.442d <= 227.0d && contrast <= 28) {
            outRed = blue ^ 250;
            outGreen = green & 85;
        }
        return Color.argb(alpha, outRed, outGreen, outBlue);
    }

    /**
     * Parses a trimmed floating-point value. Returns defaultVal for empty input
     * or on any parse failure rather than throwing.
     */
    private final float getMessage(String original, float defaultVal) {
        boolean isDone = TextUtils.isEmpty(original);
        float out = defaultVal;

        if (isDone) {
            return out;
        }
        // Trim any whitespace around the numeric literal.
        String tempStr = original;
        int len = tempStr.length() - 1;
        int startIndex = 0;
        boolean isSpaceAll = false;
        // Any char at or below ' ' counts as space, control characters included; the loop skips
        // them from the front, then switches to the back. An all-space string leaves startIndex
        // past len, giving an empty string that parseFloat rejects, so defaultVal is returned.
        while (startIndex <= len) {
            char c = tempStr.charAt(!isSpaceAll ? startIndex : len);
            boolean isSpace = c <= ' ';
            if (isSpaceAll) {
                if (isSpace) {
                    len--;
                } else {
                    break;
                }
            } else {
                if (isSpace) {
                    startIndex++;
                } else {
                    isSpaceAll = true;
                }
            }
        }
        String trimmed = tempStr.subSequence(startIndex, len + 1).toString();
        try {
            out = Float.parseFloat(trimmed);
        } catch (Exception e) {
            // Parse failure: out stays at defaultVal.
        }
        return out;
    }

    /**
     * Checks whether the provided filesystem path resolves to an existing
     * directory. Returns false on empty input.
     */
    public final boolean getShowHide(@NotNull String str) {
        boolean isDone = TextUtils.isEmpty(str);
        boolean outInt = false;

        if (isDone) {
            return false;
        }
        // A relative path resolves against the process's current working directory.
        File file = new File(str);
        // Both flags are load-bearing: a regular file passes exists() but fails isDirectory().
        if (file.exists() && file.isDirectory()) {
            outInt = true;
        }
        return outInt;
    }
}
