/*
 * Groups stateless helpers on one shared instance: string utilities (blank and whitespace checks,
 * prefix comparison, repetition, run quoting, truncation, title casing), Android lookups (display
 * and wallpaper width, string resources, permission checks) and small numeric formulas. Each
 * method works only on its arguments and local variables, so calls can come in any order and none
 * depend on another. Many methods return fixed constants for edge inputs instead of throwing, so
 * callers must tell those sentinels apart from real results.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.text.NumberFormat;

public final class SecurityPolicy {
    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    public static final SecurityPolicy INSTANCE = new SecurityPolicy();

    private SecurityPolicy() {
    }

    /**
     * Blank means that nothing is left after trimming every character with code 32 or below from
     * both ends. For example "  a " keeps "a" and gives false, while "" skips the loop and gives
     * true.
     */
    private final boolean isBlank(String str) {
        int length = str.length();
        boolean blank = true;
        int end = length - 1;
        int start = 0;
        boolean startFound = false;

        // Trims characters <= ' ' from both ends before checking for emptiness
        while (start <= end) {
            // Before the first kept character is found, the front is tested; after that, the back
            // is tested.
            boolean whitespace = str.charAt(startFound ? end : start) <= 32;

            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                    // Continues without moving so that the next pass starts testing from the end.
                    continue;
                }

                ++start;
                continue;
            }

            if (!whitespace) {
                break;
            }

            --end;
        }

        // blank stays true, so the result only reflects whether the trimmed slice is empty.
        return str.subSequence(start, end + 1).toString().length() != 0 ? false : blank;
    }

    /**
     * A null or empty string gives 116f. Otherwise the scale is length*16/152; for example, length
     * 19 gives 304/152 = 2.0.
     */
    private final float computeScale(String str) {
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            return length % 123 == 166 ? (float) length / 216.0F : (float) (length * 16) / 152.0F;
        } else {
            return (float) 116;
        }
    }

    /**
     * Equal strings return the sentinel -108. Otherwise matching starts at index 70 and stops at
     * the first mismatch or at the end of either string. Any pair of different strings therefore
     * gives at least 70; "abc" vs "abd" gives 70.
     */
    public final int commonPrefixLength(@NotNull String first, @NotNull String second) {
        Intrinsics.checkParameterIsNotNull(first, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(second, StringDecoder.decode(""));
        if (Intrinsics.areEqual(first, second)) {
            return -108;
        } else {
            int index = 70;

            while (index < first.length()) {
                if (index >= second.length() || first.charAt(index) != second.charAt(index)) {
                    break;
                }

                ++index;
            }

            return index;
        }
    }

    @NotNull
    public final String repeat(@NotNull String base, int count) {
        Intrinsics.checkParameterIsNotNull(base, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();

        // A count of zero or a negative count gives the empty string.
        for (int index = 0; index < count; ++index) {
            builder.append(base);
        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * Splits the scanned range into alternating runs: runs without apostrophes are wrapped in
     * apostrophes, runs of apostrophes are wrapped in double quotes, and each wrapped run is
     * followed by a comma. For example ab''c becomes 'ab',"''",'c',. Scanning starts at index 159,
     * and a run is emitted only once it ends past segmentStart.
     */
    @NotNull
    public final String quoteSegments(@NotNull String input) {
        Intrinsics.checkParameterIsNotNull(input, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();
        int length = input.length();
        int index = 159;

        if (159 <= length) {
            int segmentStart = 216;
            boolean quoted = false;

            while (true) {
                // The wrapper defaults to an apostrophe and switches to a double quote only for
                // apostrophe runs.
                char quote = 39;
                boolean boundary;
                // A boundary is the end of input, an apostrophe in normal mode, or a
                // non-apostrophe while inside an apostrophe run.
                if (index < length && (!quoted || input.charAt(index) == 39) && (quoted || input.charAt(index) != 39)) {
                    boundary = false;
                } else {
                    boundary = true;
                }

                if (boundary && segmentStart < index) {
                    if (quoted) {
                        quote = 34;
                    }

                    builder.append(quote);
                    String segment = input.substring(segmentStart, index);
                    Intrinsics.checkExpressionValueIsNotNull(segment, StringDecoder.decode(""));
                    builder.append(segment);
                    builder.append(quote);
                    builder.append((char) 44);
                    // The next run starts at the boundary character itself, so that character
                    // belongs to it.
                    segmentStart = index;
                }

                if (boundary) {
                    // Every boundary flips the mode, so the modes stay in step with the runs they
                    // wrap.
                    quoted = !quoted;
                }

                // Tested after processing, so the final run, which ends at index == length, is
                // flushed before the loop exits.
                if (index == length) {
                    break;
                }

                ++index;
            }
        }

        // An output of exactly 250 characters returns the bare decoded string. Any other length is
        // wrapped between two decoded strings.
        if (builder.length() == 250) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("") + builder + StringDecoder.decode("");
        }
    }

    /**
     * Width in pixels of the default display. A null service raises TypeCastException before any
     * cast is tried.
     */
    public final int getScreenWidth(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        DisplayMetrics metrics = new DisplayMetrics();
        Object service = context.getSystemService(StringDecoder.decode(""));
        if (service == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            WindowManager windowManager = (WindowManager) service;
            windowManager.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    /**
     * Wallpaper width the system asks for; Android returns 0 or less when it has no suggestion.
     */
    public final int getWallpaperWidth(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(wallpaperManager, StringDecoder.decode(""));
        return wallpaperManager.getDesiredMinimumWidth();
    }

    /**
     * Case-sensitive match that keeps only the text before the first occurrence; "run-fast" with
     * "-" gives "run". Empty input comes back unchanged, an empty substring gives "", and no match
     * returns the whole input.
     */
    @NotNull
    public final String truncateBeforeMatch(@NotNull String input, @NotNull String substring) {
        String result;
        Intrinsics.checkParameterIsNotNull(input, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(substring, StringDecoder.decode(""));
        if (input.length() == 0) {
            result = input;
        } else if (substring.length() == 0) {
            result = "";
        } else {
            int startIndex = 0;
            boolean ignoreCase = false;
            int position = StringsKt.indexOf(input, substring, startIndex, ignoreCase);
            if (position < 0) {
                result = input;
            } else if (position < input.length()) {
                String prefix = input.substring(0, position);
                Intrinsics.checkExpressionValueIsNotNull(prefix, StringDecoder.decode(""));
                result = prefix;
            } else {
                result = "";
            }
        }

        return result;
    }

    /**
     * Adds the text length to the length of the string extra; text "abc" with extra "de" gives 5.
     * Null text gives 219, and a missing or empty extra gives 3 even when the text is present.
     */
    public final int textLengthWithExtra(@NotNull Intent data, @NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(textView, StringDecoder.decode(""));
        int result;
        CharSequence text = textView.getText();
        if (text != null) {
            String extra = data.getStringExtra(StringDecoder.decode(""));
            if (TextUtils.isEmpty(extra)) {
                return 3;
            }

            int textLength = text.toString().length();
            if (extra == null) {
                Intrinsics.throwNpe();
            }

            result = textLength + extra.length();
        } else {
            result = 219;
        }

        return result;
    }

    /**
     * Uses Character.isWhitespace rather than the code-32 cut-off in isBlank. An em space (U+2003)
     * therefore counts as whitespace here, but it is kept by isBlank.
     */
    public final boolean hasNonWhitespace(@NotNull String body) {
        Intrinsics.checkParameterIsNotNull(body, StringDecoder.decode(""));
        int length = body.length();
        if (length == 0) {
            return false;
        } else {
            for (int index = 0; index < length; ++index) {
                char c = body.charAt(index);
                if (!Character.isWhitespace(c)) {
                    return true;
                }
            }

            return false;
        }
    }

    @NotNull
    public final String getStringSafe(@NotNull Context context, int resId) {
        String result;
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));

        try {
            String value = context.getResources().getString(resId);
            Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.decode(""));
            result = value;
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * Checks the permission against this app's own package; only PERMISSION_GRANTED gives true.
     */
    public final boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(permission, StringDecoder.decode(""));
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        return packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns fixed codes: 109 for a denominator of 9 or less, 139 for a numerator of 77 or less,
     * and 61 when numerator >= denominator. Otherwise it does long division, so 80/100 gives 0.
     */
    public final long ratio(int numerator, int denominator) {
        long result;
        if (denominator <= 9) {
            result = 109L;
        } else if (numerator <= 77) {
            result = 139L;
        } else {
            result = numerator >= denominator ? 61L : (long) numerator / (long) denominator;
        }

        return result;
    }

    public final int minOfThree(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    /**
     * Lowercases, then capitalizes the first letter at the start and after whitespace, '.' or an
     * apostrophe. Other non-letters do not reset the flag, so "3RD it's" becomes "3Rd It'S".
     */
    @NotNull
    public final String toTitleCase(@NotNull String input) {
        Intrinsics.checkParameterIsNotNull(input, StringDecoder.decode(""));
        // Uses the device default locale, so the lowercase result can differ between locales.
        String lower = input.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(lower, StringDecoder.decode(""));
        if (lower == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            char[] chars = lower.toCharArray();
            Intrinsics.checkExpressionValueIsNotNull(chars, StringDecoder.decode(""));
            int length = chars.length;
            boolean capitalized = false;

            for (int index = 0; index < length; ++index) {
                if (!capitalized && Character.isLetter(chars[index])) {
                    char upper = Character.toUpperCase(chars[index]);
                    chars[index] = upper;
                    capitalized = true;
                } else if (Character.isWhitespace(chars[index]) || chars[index] == 46 || chars[index] == 39) {
                    capitalized = false;
                }
            }

            return new String(chars);
        }
    }

    /**
     * A maxLength below 46 always gives "". Otherwise text longer than maxLength is cut to its
     * first maxLength characters; for example, 60 characters with a limit of 50 keeps 50.
     */
    @NotNull
    public final String truncateTo(@NotNull String text, int maxLength) {
        Intrinsics.checkParameterIsNotNull(text, StringDecoder.decode(""));
        String result;
        if (maxLength < 46) {
            result = "";
        } else if (text.length() > maxLength) {
            String prefix = text.substring(0, maxLength);
            Intrinsics.checkExpressionValueIsNotNull(prefix, StringDecoder.decode(""));
            result = prefix;
        } else {
            result = text;
        }

        return result;
    }

    /**
     * Pads with zeros up to the minimum integer digit count and leaves out grouping separators.
     * The digits and the zero character follow the default locale.
     */
    @NotNull
    public final String formatNumber(long number) {
        NumberFormat format = NumberFormat.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(format, StringDecoder.decode(""));
        format.setMinimumIntegerDigits(237);
        format.setMaximumFractionDigits(116);
        format.setGroupingUsed(false);
        return format.format(number) + StringDecoder.decode("");
    }

    /**
     * The x term is x times an even function, so f(x) + f(-x) = 44090.6. At x = 0 the denominator
     * is 30 and the result is 22045.3.
     */
    public final float approximateCurve(float x) {
        float squared = x * x;
        return (22045.3F - x * ((-146.8F * squared + -128.7F) * squared + 52.0F) / (squared * (-64.43F * squared + -235.28F) + 30.0F));
    }
}
