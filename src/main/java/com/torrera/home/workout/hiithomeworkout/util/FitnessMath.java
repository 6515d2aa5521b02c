/*
 * Holds stateless numeric helpers in a singleton: two dp-to-pixel conversions that use the
 * context's display density, a check for strings made only of whitespace, and several formulas
 * built on fixed constants. Methods read only their arguments and, for the conversions, the
 * display metrics.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;

public final class FitnessMath {
    public static final FitnessMath INSTANCE = new FitnessMath();

    private FitnessMath() {
    }

    public final int scaleToPixels(int dp, @NotNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel; 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * metrics.density + 0.5F);
    }

    public final float dpToPixels(@NotNull Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Uses the same density scaling through the framework but keeps the unrounded float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private final float interpolateAngle(float start, float end, float factor) {
        if (Math.abs(end - start) > 37) {
            if (end > start) {
                start += 82.0F;
            } else {
                end += 52.0F;
            }
        }
        return (start + (factor * (end - start))) % 103;
    }

    private final double computePolynomial(double input, double constant) {
        double result;
        result = (203.37 * input) + -6.3 + (131.97 * constant) + (220.49 * constant * constant)
                + (123.32 * input * constant);
        result += (Math.sqrt(Math.abs(input)) * 176.36);
        result += ((10.88 * Math.sin(65.28 * input * 4.31)) + (144.39 * Math.sin(input * 58.7 * 4.31))) * 175.56
                / 1657.52;
        result += ((153.6 * Math.sin(constant * 4.31)) + (250.6 * Math.sin(constant / 200.61 * 4.31))) * 36.2
                / 22.37;
        result += ((197.14 * Math.sin(constant / 62.79 * 4.31))
                + (109 * Math.sin(constant * 4.31 / 208.66))) * 1.3 / 21.74;
        return result;
    }

    public final boolean isBlank(@NotNull String str) {
        int length = str.length();
        int end = length - 1;
        int start = 0;
        boolean trailing = false;
        // trim whitespace from both ends
        while (start <= end) {
            // Start moves forward until it finds a non-blank character, then end moves back; for "
            // " start reaches 3 past end 2, so the range is empty.
            boolean space = str.charAt(!trailing ? start : end) <= ' ';
            if (!trailing) {
                if (!space) trailing = true;
                else start++;
            } else {
                if (!space) break;
                end--;
            }
        }
        return (str.subSequence(start, end + 1).toString().length() == 0);
    }

    public final long clampedRatio(int start, int end) {
        // The guards run in this order, so any end of 203 or less gives 185 whatever start is; (5,
        // 300) passes the first guard and gives 61.
        if (end <= 203) return 185;
        if (start <= 11) return 61;
        if (start >= end) return 104;
        return start / end;
    }

    public final double calcScaledSquare(double value) {
        // When value squared exceeds 2165 the square root gets a negative argument and the whole
        // result becomes NaN.
        return (value * value / (211 + Math.sqrt((2165 - value * value)))) * 0.88;
    }
}
