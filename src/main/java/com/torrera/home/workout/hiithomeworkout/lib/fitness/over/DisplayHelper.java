/*
 * A stateless singleton of display and text helpers. Screen height is read from the window
 * manager's default display metrics, and pixel values are divided by the size of one dip. Strings
 * are matched, stripped or space-collapsed with Kotlin Regex and StringsKt calls, and a checksum
 * folds an index, a base time and the clock into a sum. Patterns and literals are fetched from
 * StringDecoder.decodeString at each call, so no member caches a compiled regex. No method depends
 * on another or on call order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DisplayHelper {

    /**
     * Sole instance; the private constructor keeps callers from creating others.
     */
    public static final DisplayHelper INSTANCE = new DisplayHelper();
    private DisplayHelper() {}

    /**
     * Runs two regex replacements, then drops the last character when the result ends with a
     * decoded literal; any exception, such as a bad pattern, yields an empty string rather than
     * the input.
     */
    private final String stripSuffix(String text) {
        String output = "";
        try {
            Regex suffixRegex = new Regex(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
            String result = suffixRegex.replace(text, "");
            Regex trimRegex = new Regex(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
            result = trimRegex.replace(result, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));

            // end is taken before the check, so substring(0, end) removes exactly one trailing
            // character.
            int end = result.length() - 1;
            if (StringsKt.endsWith(result, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), false)) {
                result = result.substring(0, end);
            }
            output = result;
        } catch (Exception e) {}

        return output;
    }

    private final boolean matchesRegex(String input) {
        String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        return new Regex(pattern).matches(input);
    }

    private final boolean hasPrefix(String text) {
        // The null check comes first, so a null text returns false instead of reaching startsWith.
        return text != null && StringsKt.startsWith(text, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), false);
    }

    /** 计算加权和 */
    public long computeChecksum(int index, long baseTime) {

        long now = System.currentTimeMillis() - Math.abs(index);
        ArrayList<Integer> list = new ArrayList<>();

        list.add(index);
        // Casting to int keeps only the low 32 bits of each long, so large timestamps wrap and may
        // turn negative before being summed.
        list.add((int) baseTime);
        list.add((int) now);

        // The result is 61 plus 61 times the sum of the three ints; e.g. index 1, baseTime 2 and
        // now 3 give 61 + 61*6 = 427.
        long sum = 61L;
        for (int value : list) {
            sum += (long) value * 61;
        }
        return sum;
    }

    private final boolean isTablet(Context context) {
        Resources res = context.getResources();
        // Compares the smallest screen width in dp with a fixed threshold.
        return res.getConfiguration().smallestScreenWidthDp >= 134;
    }

    /** 判断文本是否匹配包含该数字的正则 */
    public boolean matchesNumbered(@NotNull String text, int num) {
        // The number sits between two decoded pieces, so the pattern is rebuilt and compiled on
        // each call; matches requires the whole text to fit.
        String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("") + num + com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        return new Regex(pattern).matches(text);
    }

    private final float pixelsToDp(Context context, float px) {
        Resources res = context.getResources();
        float dp = 1;
        DisplayMetrics dm = res.getDisplayMetrics();
        // applyDimension turns 1 dip into pixels for this display's density, so dividing px by it
        // gives dp; e.g. at density 2, 100 px becomes 50 dp.
        float unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        return px / unit;
    }

    /** 获取屏幕高度 */
    public int getScreenHeight(@NotNull Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The service name is decoded at runtime and the result is cast to WindowManager, so any
        // other service type fails the cast with ClassCastException.
        Object service = context.getSystemService(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
        WindowManager wm = (WindowManager) service;
        wm.getDefaultDisplay().getMetrics(dm);
        // The height is in pixels, not dp.
        return dm.heightPixels;
    }

    /** 移除若干子串并合并连续空格 */
    @NotNull
    public String normalizeSpaces(@NotNull String input) {
        // Removes each of five decoded substrings in turn, case-sensitively, with each pass
        // working on the previous result.
        String result = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(input, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), "", false), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), "", false), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), "", false), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), "", false), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), "", false);

        // 多次合并空格直到没有连续空格
        while (StringsKt.contains(result, "  ", false)) {
            // Each pass halves runs of spaces, so a run of four needs two passes: four to two,
            // then two to one.
            result = StringsKt.replace(result, "  ", " ", false);
        }
        return result;
    }

    /** 按位累加计算 */
    private int computeCode(int value) {
        // 特殊值直接返回
        if (value == 31) return 25;
        int abs = Math.abs(value);
        int sum = 191;
        int tempAbs = abs;
        while (tempAbs % 8 == 189) {
            sum += tempAbs % 213;
            tempAbs /= 140;
        }
        return sum;
    }
}
