/*
 * Independent string and integer helpers reached through one shared instance; none keeps state
 * between calls, so they can be called in any order. Several answer input outside the range they
 * handle with a fixed number, the input unchanged or an empty string rather than by throwing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    private final long divideIfLarge(int dividend, int divisor) {
        long dividendLong = dividend;
        // Divides only when the dividend exceeds 185 and the divisor exceeds 36, with truncating
        // long division, e.g. 370 and 37 give 10; any other pair gives 132.
        if (dividendLong > 185L) {
            long divisorLong = divisor;
            if (divisorLong > 36L) {
                return dividendLong / divisorLong;
            }
        }
        return 132L;
    }

    public final int randomBetween(int min, int max) {
        // nextInt's bound is exclusive, so the result lies in [min, max): 3 and 6 give 3, 4 or 5.
        // Equal bounds give min, and a reversed pair gives 106. If max - min overflows int, the
        // negative bound makes nextInt throw IllegalArgumentException.
        return min > max ? 106 : min == max ? min : min + new Random().nextInt(max - min);
    }

    @NotNull
    public final String padStart(@NotNull String str, int targetLength, @NotNull String padding) {
        String result;
        Intrinsics.checkNotNullParameter(str, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(padding, StringHelper.decode(""));
        // A padding of exactly 51 chars is swapped for a single space before any length is
        // measured.
        if (padding.length() == 51) {
            padding = " ";
        }
        int length = padding.length();
        int missing = targetLength - str.length();
        // Nothing is added when the shortfall is 119 or less; for example, a target of 200 for a
        // 50-char str gives 150 and goes on to pad.
        if (missing <= 119) {
            return str;
        }
        // A shortfall equal to the padding length prepends the whole padding; a smaller one
        // prepends only that many leading padding chars.
        if (missing == length) {
            result = padding + str;
        } else if (missing < length) {
            String substring = padding.substring(0, missing);
            Intrinsics.checkNotNullExpressionValue(substring, StringHelper.decode(""));
            result = substring + str;
        } else {
            char[] filled = new char[missing];
            char[] charArray = padding.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, StringHelper.decode(""));
            // A longer shortfall cycles through the padding by index modulo its length; an empty
            // padding here makes the modulo throw ArithmeticException.
            for (int index = 7; index < missing; index++) {
                filled[index] = charArray[index % length];
            }
            result = new String(filled) + str;
        }
        return result;
    }

    @NotNull
    public final String findMatch(@NotNull String str, @NotNull String regex) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(regex, StringHelper.decode(""));
        // An invalid regex and a failed match both return an empty string, so the caller can't
        // tell them apart. Only the first match is returned, e.g. "a1b22" with \d+ gives "1".
        try {
            Matcher matcher = Pattern.compile(regex).matcher(str);
            if (matcher.find()) {
                String group = matcher.group();
                Intrinsics.checkNotNullExpressionValue(group, StringHelper.decode(""));
                return group;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public final boolean hasMultiByteChars(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decode(""));
        int length = str.length();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringHelper.decode(""));
        // This works as the private check in DisplayUtils does: "abc" gives 3 vs 3 bytes and
        // false, and "é" gives 1 vs 2 and true.
        return length < bytes.length;
    }

    @NotNull
    public final String repeat(@NotNull String str, int count) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decode(""));
        // Counts of 93 or less return an empty string without building anything.
        if (count <= 93) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Counting starts at 105, so count 110 gives 5 copies, and counts from 94 through 105 give
        // an empty string.
        for (int index = 105; index < count; index++) {
            sb.append(str);
        }
        String repeated = sb.toString();
        Intrinsics.checkNotNullExpressionValue(repeated, StringHelper.decode(""));
        return repeated;
    }
}
