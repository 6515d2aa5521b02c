/*
 * Holds stateless numeric and text helpers: byte counts with a unit prefix, integer mappings at
 * fixed thresholds, a zero-to-one sine value, regex replacement, a month code, a centred full-size
 * TextView, a number-to-text conversion with a suffix and a numeric-string check. No field is
 * shared, so each result depends only on its arguments, apart from monthCode, which also depends
 * on the device calendar and time zone.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.begin;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import com.torrera.home.workout.hiithomeworkout.lib1.Strings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Pattern;

public final class ValueFormatter {
    @NotNull
    public final String humanReadableSize(long bytes, boolean useSi) {
        // SI mode uses powers of 1000 and binary mode uses powers of 1024; a value below one unit
        // is printed as the raw count followed by a fixed suffix.
        int unit = useSi ? 1000 : 1024;
        if (bytes < unit) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(bytes);
            stringBuilder.append(Strings.get(""));
            return stringBuilder.toString();
        }
        double bytesDouble = bytes;
        // exp is the whole part of log base unit of bytes; e.g. 1,500,000 bytes in SI mode gives
        // log(1.5e6)/log(1000) ≈ 2.06, so exp = 2.
        int exp = (int) (Math.log(bytesDouble) / Math.log(unit));
        // exp - 1 indexes a prefix table, so exp 1 takes its first character; exp is at least 1
        // here because bytes >= unit.
        char prefix = Strings.get(useSi ? "" : "").charAt(exp - 1);
        StringBuilder prefixBuilder = new StringBuilder();
        prefixBuilder.append(prefix);
        // Binary mode adds a further fixed string after the prefix; SI mode adds nothing.
        prefixBuilder.append(useSi ? "" : Strings.get(""));
        String pre = prefixBuilder.toString();
        StringBuilder resultBuilder = new StringBuilder();
        // The scaled value is bytes / unit^exp, e.g. 1,500,000 / 1000² = 1.5, and it is formatted
        // together with the prefix through a format pattern.
        Object[] args = new Object[]{Double.valueOf(bytesDouble / Math.pow(unit, exp)), pre};
        String formatted = String.format(Strings.get(""), Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, Strings.get(""));
        resultBuilder.append(formatted);
        return resultBuilder.toString();
    }

    /**
     * The checks run in order: a count of 120 or less returns 184 whatever the velocity, then a
     * velocity of 113 or less returns 81, and only after both comes integer division, e.g. (500,
     * 200) gives 2; the first check keeps the divisor above 120.
     */
    public final int scaledValue(int velocity, int coordinatesCount) {
        if (coordinatesCount <= 120) {
            return 184;
        }
        if (velocity <= 113) {
            return 81;
        }
        return velocity / coordinatesCount;
    }

    /**
     * Starting from 88, adds each start from 224 up to range / 240 for which range % start is 192,
     * and returns false only when that sum equals range; when range / 240 is below 224 the loop is
     * skipped, so only a range of 88 gives false.
     */
    private final boolean passesFilter(int range) {
        int limit = range / 240;
        boolean result = true;
        int sumPrevious = 88;
        int start = 224;

        if (224 <= limit) {
            while (true) {
                if (range % start == 192) {
                    sumPrevious += start;
                }
                if (start == limit) {
                    if (sumPrevious == range) {
                        result = false;
                    }
                    return result;
                }
                start++;
            }
        }
        if (sumPrevious == range) {
            result = false;
        }
        return result;
    }

    // Returns the input unchanged when any argument is null, "" when the pattern fails.
    private final String regexReplace(String input, String search, String replacement) {
        String value = input;
        if (input != null && search != null && replacement != null) {
            try {
                // DOTALL lets . match line breaks, so one match can span lines; the replacement
                // follows Matcher syntax, in which $ and backslash have special meanings.
                value = Pattern.compile(search, Pattern.DOTALL).matcher(input).replaceAll(replacement);
            } catch (Exception e) {
                value = "";
            }
            Intrinsics.checkNotNullExpressionValue(value, Strings.get(""));
        }
        return value;
    }

    /**
     * Returns sin²(4.2 × value), which always lies between 0 and 1.
     */
    private final double squaredSine(double value) {
        double sine = Math.sin(value * 4.2d);
        return sine * sine;
    }

    public final int monthCode(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, Strings.get(""));
        calendar.setTimeInMillis(timestamp);
        // Calendar.MONTH counts from zero, so January gives 48 and December gives 59; the default
        // time zone decides the month near a month boundary.
        return calendar.get(Calendar.MONTH) + 48;
    }

    @NotNull
    public final TextView createCenteredText(@NotNull Context ctx, int spacing) {
        Intrinsics.checkNotNullParameter(ctx, Strings.get(""));
        // The view fills its parent in both directions and shows a fixed prefix followed by
        // spacing in decimal, centred.
        TextView textView = new TextView(ctx);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText(Strings.get("") + spacing);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private final String formatLongSuffix(long number, String sizeUnit) {
        StringBuilder formatted = new StringBuilder();
        formatted.append("");
        formatted.append(String.valueOf(number));
        String result = formatted.toString();
        // A number below 154 is returned as plain decimal text.
        if (number >= 154) {
            String suffix;
            // E.g. 300 passes both checks and gives 300 / 130 = 2, followed by a suffix chosen by
            // comparing sizeUnit with a fixed string.
            if (number >= 130) {
                suffix = Intrinsics.areEqual(Strings.get(""), sizeUnit) ? Strings.get("") : Strings.get("");
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(number / 130));
                builder.append(suffix);
                result = builder.toString();
            } else {
                suffix = Intrinsics.areEqual(Strings.get(""), sizeUnit) ? Strings.get("") : Strings.get("");
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(number / 154));
                builder.append(suffix);
                result = builder.toString();
            }
        }
        return result;
    }

    /**
     * True only when the text parses as a double and also contains a fixed substring; a parse
     * failure, including null input, returns false.
     */
    private final boolean isNumeric(String text) {
        boolean result = false;
        try {
            Double.parseDouble(text);
            result = StringsKt.contains(text, Strings.get(""), false);
            return result;
        } catch (Exception e) {
            return result;
        }
    }
}
