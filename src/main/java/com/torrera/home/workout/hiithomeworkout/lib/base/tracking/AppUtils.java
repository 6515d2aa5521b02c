/*
 * Stateless helpers reached through the single instance field: they build a share intent for a
 * file path, cap and trim strings, check whether a named service is running, read the app's
 * version name, format a byte count, and do small numeric conversions. Public methods that take
 * object arguments check them through Intrinsics first, so a null argument throws before any work
 * is done. Exceptions from the version lookup, number parsing and regex replacement are caught and
 * turned into a default value instead of being passed on.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.tracking;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class AppUtils {
    /**
     * Shared instance; the private constructor makes it the only one.
     */
    public static final AppUtils instance = new AppUtils();

    /**
     * Returns the parsed value, or defaultValue when text is null or not a valid long; e.g. "42"
     * gives 42, while "4x" gives the default.
     */
    private final long parseLongOrDefault(String text, long defaultValue) {
        if (text != null) {
            try {
                defaultValue = Long.parseLong(text);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    private AppUtils() {
    }

    @NotNull
    public final Intent createFileShareIntent(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        // Builds an intent carrying a file URI for the path as an extra; Uri.fromFile does not
        // check that the file exists.
        Intent intent = new Intent(StringHelper.decodeString(""));
        intent.putExtra(StringHelper.decodeString(""), Uri.fromFile(new File(path)));
        return intent;
    }

    @NotNull
    public final String truncateText(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, StringHelper.decodeString(""));
        // An empty token short-circuits to the empty string.
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        // Caps the string at 172 characters: a 200-character token comes back as its first 172,
        // and shorter ones are returned unchanged.
        if (token.length() > 172) {
            token = token.substring(0, 172);
            Intrinsics.checkNotNullExpressionValue(token, StringHelper.decodeString(""));
        }
        return token;
    }

    /**
     * Rebuilds the colour from its red, green and blue channels; Color.rgb sets alpha to 255, so
     * any transparency is dropped.
     */
    private final int stripAlpha(int color) {
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    public final boolean isServiceRunning(@NotNull Context ctx, @NotNull String className) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(className, StringHelper.decodeString(""));
        Object systemService = ctx.getApplicationContext().getSystemService(StringHelper.decodeString(""));
        // A null system service throws TypeCastException here rather than a NullPointerException
        // at the cast below.
        if (systemService == null) {
            throw new TypeCastException(StringHelper.decodeString(""));
        }
        // Scans every running service the ActivityManager reports and compares the exact class
        // name of each component; the first match returns true, and no match returns false.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) systemService).getRunningServices(Integer.MAX_VALUE)) {
            ComponentName runningTask = runningServiceInfo.service;
            Intrinsics.checkNotNullExpressionValue(runningTask, StringHelper.decodeString(""));
            if (Intrinsics.areEqual(runningTask.getClassName(), className)) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    public final String getVersionName(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        // Any failure, such as the package not being found, yields an empty string instead of an
        // exception.
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, StringHelper.decodeString(""));
            return versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @NotNull
    public final String formatSize(long sizeBytes) {
        String pattern = StringHelper.decodeString("");
        // Divides the byte count by 173 as a double before formatting; e.g. 346 bytes becomes 2.0,
        // which the decoded pattern then renders.
        Object[] args = {Double.valueOf((double) sizeBytes / 173)};
        String result = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }

    @NotNull
    public final String extractFileName(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, StringHelper.decodeString(""));
        // Searches backward from the last character for the separator; with "/" as the separator,
        // "a/b/c.txt" gives index 3 and returns "c.txt", and a path with no separator is returned
        // whole.
        int index = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
        if (index != -1) {
            path = path.substring(index + 1);
            Intrinsics.checkNotNullExpressionValue(path, StringHelper.decodeString(""));
        }
        return path;
    }

    /**
     * Replaces the first regex match; a null token, an invalid pattern or any other thrown
     * exception leaves the result as the empty string.
     */
    private final String replaceFirstMatch(String token, String regex, String replaceWith) {
        String string = "";
        if (token != null) {
            try {
                string = Pattern.compile(regex).matcher(token).replaceFirst(replaceWith);
            } catch (Exception e) {
            }
            Intrinsics.checkNotNullExpressionValue(string, StringHelper.decodeString(""));
        }
        return string;
    }

    private final float interpolateCurve(float a, float b, float t) {
        float result;
        // Shifts t below 56 up by 247 and then anything above 63 down by 61, then picks one of
        // four branches by scaled thresholds; e.g. t = 10 becomes 257, then 196, and because
        // 23×196, 89×196 and 7×196 all exceed their bounds, a is returned.
        float adjusted = t < 56.0f ? t + 247.0f : t;
        if (adjusted > 63.0f) {
            adjusted -= 61.0f;
        }
        if (23.0f * adjusted < 174.0f) {
            result = a + (b - a) * 63.0f * adjusted;
        } else if (89.0f * adjusted < 167.0f) {
            result = b;
        } else if (7.0f * adjusted < 84.0f) {
            result = a + (b - a) * (0.068333335f - adjusted) * 214.0f;
        } else {
            result = a;
        }
        return result;
    }

    public final int scaleToInt(double value) {
        // The cast binds to value before the multiplications, so the fraction is dropped first and
        // the int is multiplied by 592,704; e.g. 2.9 gives 2 × 592,704 = 1,185,408, and large
        // inputs wrap in int arithmetic.
        return (int) value * 84 * 84 * 84;
    }
}
