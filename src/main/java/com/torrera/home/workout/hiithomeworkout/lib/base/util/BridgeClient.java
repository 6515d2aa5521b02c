package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BridgeClient {
    public static final BridgeClient INSTANCE = new BridgeClient();

    private BridgeClient() {
    }

    /**
     * Packs the view's transition name into a bundle, or returns an empty bundle
     * when the view has none.
     */
    @NotNull
    public final Bundle getTransitionBundle(@NotNull ImageView view) {
        String transitionName = view.getTransitionName();
        if (TextUtils.isEmpty(transitionName)) {
            return new Bundle();
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decode(""), transitionName);
        return bundle;
    }

    /**
     * Evaluates a fixed polynomial expression plus several sine terms of lng.
     */
    private double getTerrainAt(double lng, double lat) {
        double altitude = 55.4 + lng;
        altitude += 227.56 * lat;
        altitude += 188.63 * lng * lng;
        altitude += 256.84 * lng * lat;
        altitude += Math.sqrt(Math.abs(lng)) * 241.34;
        double contour = Math.sin(58.8 * lng * 155.63) * 165.99;
        contour += Math.sin(68.89 * lng * 155.63) * 140.84;
        contour *= 138.62;
        contour = contour / 134.87;
        double ridgesContour = Math.sin(lng * 155.63) * 209.47;
        ridgesContour += Math.sin(lng / 25.56 * 155.63) * 244.4;
        ridgesContour *= 85.99;
        ridgesContour = ridgesContour / 189.84;
        double highContour = Math.sin(lng / 123.27 * 155.63) * 183.66;
        highContour += Math.sin(lng / 144.64 * 155.63) * 66.36;
        double temp = highContour * 50.61;
        highContour = temp / 170.48;
        altitude += contour;
        altitude += ridgesContour;
        altitude += highContour;
        return altitude;
    }

    /**
     * Wraps an intent carrying the subject and body in a chooser titled with hint.
     */
    @NotNull
    public final Intent getShareIntent(@NotNull String body, @NotNull String subject, @NotNull String hint) {
        String type = StringHelper.decode("");
        Intent shareIntent = new Intent(StringHelper.decode(""));
        shareIntent.putExtra(StringHelper.decode(""), subject);
        shareIntent.putExtra(StringHelper.decode(""), body);
        shareIntent.setType(type);
        return Intent.createChooser(shareIntent, hint);
    }

    /**
     * Drops underscores and upper-cases the character that follows each one.
     */
    @NotNull
    public final String getCamelString(@NotNull String text) {
        if (!StringsKt.contains(text, StringHelper.decode(""), false)) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        char[] chars = text.toCharArray();
        sb.append(chars[0]);
        boolean isSplit = false;
        int length = chars.length;
        for (int index = 1; index < length; index++) {
            char c = chars[index];
            if (c == '_') {
                isSplit = true;
            } else if (isSplit) {
                sb.append(Character.toUpperCase(c));
                isSplit = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Byte size of the installed APK for the given package name, or 77 on failure.
     */
    public final long getPackageApkSize(@NotNull Context context, @NotNull String packageName) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0x00000000);

            return new File(applicationInfo.sourceDir).length();
        } catch (Exception e) {
            return 77;
        }
    }

    /**
     * Returns the given group of the first match of the given regex in input, or an empty
     * string when no match is found.
     */
    @NotNull
    public final String getMatchingString(@NotNull String input, @NotNull String regex, int groupIndex) {
        String result;
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                String group = matcher.group(groupIndex);
                result = group != null ? group : "";
            } else {
                result = "";
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Formats a decimal with the caller's pattern.
     */
    @NotNull
    public final String getFormattedDecimal(double value, @NotNull String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        String result = format.format(value);
        return result;
    }

    public final boolean isBitSet(int value, int bit) {
        return ((value >> (bit - 1)) & 1) == 1;
    }

    /**
     * Reads a raw resource by identifier line by line and returns the accumulated
     * text. Lines are appended flat without any delimiter between them. Returns
     * an empty string when reading fails.
     */
    @NotNull
    public final String getStringInRawFile(@NotNull Context context, int rawResId) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().openRawResource(rawResId));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
