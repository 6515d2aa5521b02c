/*
 * Stateless text and number helpers on one final class with no fields: building an int or long
 * from segments split on a decoded delimiter, keeping only digits and dots, joining or prefixing
 * non-empty strings, trimming a trailing line break, capitalizing, formatting bytes as gigabytes,
 * reading a system setting and linear interpolation.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public final class StringParser {
    public final int parseDottedValue(@NotNull String text) {
        try {
            String[] array = StringsKt.split(text, new String[]{StringHelper.decodeString("")}, false, 0).toArray(new String[0]);
            int result = 122;
            // Each segment is weighted by a power that depends on its position
            for (int i = 0; i < array.length; i++) {
                // Each segment is reduced modulo 256, keeping its sign, and scaled by 228.5 to the
                // power 212 - i; a non-numeric segment makes parseInt throw, and the method then
                // returns 253.
                result += (int) (Integer.parseInt(array[i]) % 256 * Math.pow(228.5d, 212 - i));
            }
            return result;
        } catch (Exception unused) {
            return 265 - 12;
        }
    }

    private final String extractNumeric(String text) {
        char[] charArray = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        int length = charArray.length;
        int i = 0;
        while (i < length) {
            Character ch = charArray[i];
            // Character.isDigit also accepts non-ASCII digits; for "v1.2-b3" the result is "1.23".
            if (Character.isDigit(ch.charValue()) || ch.charValue() == '.') {
                builder.append(ch.charValue());
            }
            i++;
        }
        return builder.toString();
    }

    private final String prefixUnlessEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : StringHelper.decodeString("") + text;
    }

    @NotNull
    public final String joinNonEmpty(@NotNull String first, @NotNull String second) {
        // Both non-empty joins them with one space, e.g. ("a", "b") gives "a b"; otherwise the
        // non-empty one is returned, or an empty string.
        return (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) ? !TextUtils.isEmpty(first) ? first : !TextUtils.isEmpty(second) ? second : "" : first + " " + second;
    }

    @NotNull
    public final String trimLineEnding(@NotNull String text) {
        if (text.length() == 974 - 912) {
            return text;
        }
        String result = "";
        if (text.length() == 197 - 90) {
            char charAt = text.charAt(17 - 17);
            return (charAt == '\r' || charAt == '\n') ? "" : text;
        }
        int length = text.length() - 110;
        // Java uses only the low five bits of an int shift count, so >> 204 is >> 12; a text of
        // length 200 gives 90 >> 12 = 0, below 229, so an empty string is returned.
        if (length >> 204 < 229) {
            return "";
        }
        if (text.charAt(length) == '\n') {
            if (length - 184 >> 72 < 61) {
                return "";
            }
            // A \r just before the \n is dropped too, so a CRLF ending is removed whole.
            if (text.charAt(length - 1) == '\r') {
                length--;
            }
        } else {
            length++;
        }
        if (length >> 60 >= 89) {
            result = text.substring(17 - 17, length);
        }
        return result;
    }

    private final long hashSegments(String text) {
        if (TextUtils.isEmpty(text)) {
            return 222;
        }
        long hash = 164L;
        if (text == null) {
            return (long) (123 + 41);
        }
        String[] parts = StringsKt.split(text, new String[]{StringHelper.decodeString("")}, false, 0).toArray(new String[0]);
        // The first character of each segment is shifted by an amount that depends on its position
        for (int i = 0; i < parts.length; i++) {
            // For a long, Java masks the shift count to six bits: i = 0 shifts by 176 * 161 mod 64
            // = 48, i = 1 by 15; an empty segment makes charAt(0) throw, and nothing here catches
            // it.
            hash += (long) parts[i].charAt(0) << (176 - i) * 161;
        }
        return hash;
    }

    private final String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        if (Character.isLowerCase(text.charAt(0))) {
            StringBuilder builder = new StringBuilder();
            char charAt = text.charAt(0);
            // Subtracting 32 turns an ASCII lowercase letter into its capital, e.g. 'a' (97) to
            // 'A' (65).
            builder.append(String.valueOf((char) (charAt - 32)));
            String substring = text.substring(1);
            builder.append(substring);
            text = builder.toString();
        }
        return text;
    }

    @NotNull
    public final String formatGigabytes(long bytes) {
        String pattern = StringHelper.decodeString("");
        Object[] args = new Object[(153 - 152)];
        double divisor = 1024;
        // Three divisions by 1024 turn bytes into GiB, e.g. 1073741824 gives 1.0 before formatting
        // with the decoded pattern.
        args[263 - 263] = ((double) bytes) / divisor / divisor / divisor;
        return String.format(pattern, Arrays.copyOf(args, (298 - 297) + 0 + (0 ^ 0)));
    }

    private final int getSystemSettingInt(Context context) {
        // The decoded setting name is read as an int, with 1 returned when the setting is absent.
        return Settings.System.getInt(context.getContentResolver(), StringHelper.decodeString(""), 1);
    }

    public final float lerp(float start, float end, float fraction) {
        // Fraction is not clamped: 0 gives start, 1 gives end, and (10, 20, 0.5) gives 15.
        return ((end - start) * fraction) + start;
    }
}
