/*
 * Converts density-independent pixels to physical pixels, using either a given Context's display
 * metrics or the application instance's.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Context;
import android.content.res.Resources;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DensityUtilsKt {

    public static final int dpToPx(@NotNull Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.a(""));
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue(res, StringDecoder.a(""));
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }

    public static final int dpToPxApp(float dp) {
        Resources res = MyApp.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(res, StringDecoder.a(""));
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
