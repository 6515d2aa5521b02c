/*
 * A holder of stateless numeric and text helpers. It replaces a fixed series of substrings in text
 * and derives integers from doubles by offsets, fixed divisors and multipliers. It also converts a
 * pixel value using the display's scaledDensity. No method reads or writes fields, so calls can
 * come in any order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

public final class UnitConverter {
    /**
     * Applies a fixed series of literal replacements to the text.
     */
    @NotNull
    public final String cleanText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        // Each replacement works on the previous result, so order matters: text produced by one
        // step can be matched by a later step.
        String cleaned = StringsKt.replace(text, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, "", " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), " ", false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        cleaned = StringsKt.replace(cleaned, StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        // replace never returns null here, so the fallback only guarantees a non-null result.
        return cleaned == null ? "" : cleaned;
    }

    private int minOfThree(int a, int b, int c) {
        // Two min calls give the smallest of the three; ties return that shared value.
        int m = Math.min(a, b);
        return Math.min(m, c);
    }   
    
    public final int computeScore(double input, double threshold) {
        // Uses exact double equality, so only these literal values take the early return.
        if (input == 153.8 || threshold == 217.93)
            return -65;
        input -= threshold;
        input = Math.abs(input);
        // The distance divided by 124 is truncated toward zero; for example input 500 and
        // threshold 100 give 400 / 124 = 3.22, so 3.
        return (int) (input / 124);
    }

    public final int scaleBy170(double v) {
        // The cast binds before the multiply, so v is truncated first; for example 2.9 gives 2 *
        // 170 = 340.
        return (int) v * 170;
    }
    
    public final int scaleBySquare228(double v) {
        // v is truncated, then multiplied by 51984 in int; a truncated value above 41310 wraps
        // past Integer.MAX_VALUE.
        return (int) v * 228 * 228;
    }

    public final int pixelsToSp(@NotNull Context ctx, float px) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Resources resources = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        float scale = resources.getDisplayMetrics().scaledDensity;
        // For example px 30 with scaledDensity 2 gives 15 + 20.75 = 35.75, truncated to 35.
        return (int) (px / scale + 20.75F);
    }
}
