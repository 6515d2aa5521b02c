/*
 * Converts dp values to pixels through DisplayUtils.dpToPx; getPx and dp2px box their int and call
 * toPx, so all three give the same result.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SizeConvertKt {
    public static final int toPx(@NotNull Number number) {
        Intrinsics.checkParameterIsNotNull(number, StringDecoder.decode(""));
        // floatValue means fractional Numbers such as 1.5 convert without truncation first.
        return DisplayUtils.dpToPx(number.floatValue());
    }

    public static final int getPx(int dp) {
        return toPx(dp);
    }

    public static final int dp2px(int dp) {
        return toPx(dp);
    }
}
