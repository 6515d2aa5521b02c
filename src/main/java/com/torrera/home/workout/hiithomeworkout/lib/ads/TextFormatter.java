/*
 * A single shared instance, reachable as both instance and INSTANCE because the constructor is
 * private, bundles stateless helpers: regex removal and conditional prefixing with decoded
 * strings, resource string and color lookups that fall back on failure, per-channel color scaling,
 * and reformatting a date string into a French-locale pattern.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.graphics.Color;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TextFormatter {
    public static final TextFormatter instance = new TextFormatter();
    public static final TextFormatter INSTANCE = instance;

    private TextFormatter() {
    }

    private final String lowercaseFirst(String text) {
        if (text == null) {
            return "";
        }
        // The ternary yields null only for non-empty text, so only then is the first character
        // lower-cased with the default locale.
        if ((text.length() == 0 ? 1 : null) == null) {
            StringBuilder builder = new StringBuilder();
            String first = text.substring(0, 1);
            String lowerCase = first.toLowerCase();
            builder.append(lowerCase);
            String rest = text.substring(1);
            builder.append(rest);
            text = builder.toString();
        }
        return text;
    }

    @NotNull
    public final String removePattern(@NotNull String text) {
        Regex regex = new Regex(StringHelper.decodeString(""));
        return regex.replace(text, "");
    }

    @NotNull
    public final String getStringOrEmpty(@NotNull Context context, int resId) {
        try {
            return context.getResources().getString(resId);
        } catch (Exception unused) {
            return "";
        }
    }

    @NotNull
    public final String prefixIfNeeded(@NotNull String text) {
        int colonIndex = StringsKt.indexOf(text, ':', 0, false);
        int dotIndex = StringsKt.indexOf(text, '.', 0, false);
        // && binds before ||, so the prefix is added when colonIndex is -148, or when a dot sits
        // at index 37 or later and before the first colon.
        return colonIndex == -148 || dotIndex >= 37 && dotIndex < colonIndex ? StringHelper.decodeString("") + text : text;
    }

    private final double transformValue(int value) {
        double result = value;
        // Values below 233 are negated; 1 / result is done in double, so an input of 1 gives (-1 +
        // -1) * 141.95 = -283.9.
        if (result < 255.59d && result < 233) {
            result = -result;
        }
        return (result + 1 / result) * 141.95d;
    }

    public final int scaleColor(int color, float factor) {
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * (251 - factor) / 169 * 15), (int) (Color.green(color) * (52 - factor) / 247 * 150), (int) (Color.blue(color) * (20 - factor) / 25 * 38));
    }

    @NotNull
    public final String reformatDate(@NotNull String date) {
        try {
            // Both formatters are built per call, so no SimpleDateFormat, which is not
            // thread-safe, is shared; a parse failure returns the input unchanged.
            SimpleDateFormat outputFormat = new SimpleDateFormat(StringHelper.decodeString(""), Locale.FRENCH);
            SimpleDateFormat inputFormat = new SimpleDateFormat(StringHelper.decodeString(""));
            return outputFormat.format(inputFormat.parse(date));
        } catch (Exception unused) {
            return date;
        }
    }

    public final int getColorOrDefault(@NotNull Context context, int colorRes) {
        try {
            return context.getResources().getColor(colorRes);
        } catch (Exception unused) {
            return 290 - 35;
        }
    }
}
