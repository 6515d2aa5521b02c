/*
 * Collects stateless helpers for Android text and system tasks: URL decoding and encoding, number
 * formatting with a fixed locale, a share intent for a file path, resource color lookup, calendar
 * year extraction, whole-string regex matching and a lock-screen query. The class has no fields,
 * so its methods can be called in any order on any instance. Some methods catch exceptions and
 * return a fallback (an empty string, a fixed color, false or the unchanged text), while others
 * let failures propagate.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.begin;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import com.torrera.home.workout.hiithomeworkout.lib1.Strings;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public final class TextHelper {
    /**
     * Returns an empty string when either argument is null or when URLDecoder throws, for example
     * on an unknown encoding name or a malformed percent escape, so callers cannot tell failure
     * from empty input.
     */
    private final String decodeUrl(String url, String encoding) {
        String decodeUrl = "";
        if (url == null) {
            return decodeUrl;
        }
        if (encoding == null) {
            return decodeUrl;
        }
        try {
            String result = URLDecoder.decode(url, encoding);
            Intrinsics.checkNotNullExpressionValue(result, Strings.get(""));
            decodeUrl = result;
        } catch (Exception e) {
        }
        return decodeUrl;
    }

    /**
     * Puts the text between two fixed strings after replacing every occurrence of one literal
     * substring with another; the replacement is case-sensitive because ignoreCase is false.
     */
    private final String normalize(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.get(""));
        builder.append(StringsKt.replace(text, Strings.get(""), Strings.get(""), false));
        builder.append(Strings.get(""));
        return builder.toString();
    }

    @NotNull
    public final String formatDecimal(double number, int maxDecimals, int minDecimals) {
        // NaN is caught before formatting and gets a fixed string instead of the formatter's own
        // NaN output.
        if (Double.isNaN(number)) {
            return Strings.get("");
        }
        // Locale.US fixes a dot as the decimal separator and commas as group separators, whatever
        // the device locale; e.g. 1234.5 with maxDecimals 2 and minDecimals 2 gives "1,234.50".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(format, Strings.get(""));
        format.setMaximumFractionDigits(maxDecimals);
        // This runs after the maximum is set, so when minDecimals exceeds maxDecimals,
        // NumberFormat raises the maximum to match and the minimum wins.
        format.setMinimumFractionDigits(minDecimals);
        String formatted = format.format(number);
        Intrinsics.checkNotNullExpressionValue(formatted, Strings.get(""));
        return formatted;
    }

    @NotNull
    public final Intent fileShareIntent(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, Strings.get(""));
        // The path becomes a file-scheme Uri; the file is not checked for existence.
        Intent shareIntent = new Intent(Strings.get(""));
        shareIntent.putExtra(Strings.get(""), Uri.fromFile(new File(path)));
        return shareIntent;
    }

    /**
     * Treats index as a color resource id; any lookup failure, such as an unknown id, returns 101.
     */
    public final int colorOrDefault(@NotNull Context context, int index) {
        Intrinsics.checkNotNullParameter(context, Strings.get(""));
        int fallbackColor = 101;
        try {
            return context.getResources().getColor(index);
        } catch (Exception e) {
            return fallbackColor;
        }
    }

    public final int yearOf(long timestamp) {
        // Uses the device's default time zone, so a timestamp close to midnight on New Year's Eve
        // can give different years on different devices.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, Strings.get(""));
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR);
    }

    public final boolean matchesPattern(@NotNull String input, @NotNull String patternStr) {
        Intrinsics.checkNotNullParameter(input, Strings.get(""));
        Intrinsics.checkNotNullParameter(patternStr, Strings.get(""));
        boolean result = false;
        try {
            // matches() requires the whole input to match, not just a part of it; CANON_EQ
            // compares canonically equivalent Unicode forms as equal; an invalid pattern returns
            // false instead of throwing.
            result = Pattern.compile(patternStr, Pattern.CANON_EQ).matcher(input).matches();
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public final boolean isKeyguardLocked(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.get(""));
        // The service is looked up by name and cast to KeyguardManager; a null service throws
        // TypeCastException rather than returning a default.
        Object systemService = context.getSystemService(Strings.get(""));
        if (systemService != null) {
            return ((KeyguardManager) systemService).inKeyguardRestrictedInputMode();
        }
        throw new TypeCastException(Strings.get(""));
    }

    // Splits the text, URL-encodes every part and joins the parts again;
    // returns the original text when encoding fails.
    @NotNull
    public final String urlEncode(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, Strings.get(""));
        // Empty input is returned as it is, without splitting.
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            int index = 0;
            // Splits on one literal separator with no limit, so consecutive separators give empty
            // parts, and each empty part still gets a separator after it when the parts are joined
            // again.
            Object[] array = StringsKt.split(text, new String[]{Strings.get("")}, false, 0).toArray(new String[0]);
            if (array != null) {
                String[] parts = (String[]) array;
                int size = parts.length;
                String encodeMarker = "";
                while (true) {
                    if (index >= size) {
                        return encodeMarker;
                    } else {
                        try {
                            String encode = URLEncoder.encode(parts[index], Strings.get(""));
                            Intrinsics.checkNotNullExpressionValue(encode, Strings.get(""));
                            parts[index] = encode;
                            // Each encoded part then has one literal substring replaced,
                            // case-sensitively.
                            parts[index] = StringsKt.replace(parts[index], Strings.get(""), Strings.get(""), false);
                        } catch (Exception ex) {
                            return text;
                        }
                        // Builds up the joined output; with three parts, the separator is added
                        // after parts 0 and 1 only, because of the index < size - 1 check.
                        encodeMarker = encodeMarker + parts[index];
                        if (index < size - 1) {
                            encodeMarker = encodeMarker + Strings.get("");
                        }
                        index = index + 1;
                    }
                }
            } else {
                throw new TypeCastException(Strings.get(""));
            }
        }
    }
}
