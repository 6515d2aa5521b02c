package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Context;
import android.content.res.Resources;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

import f.b3.w.k0;

public final class DensityUtilsKt {

    public static final int dpToPx(@j.b.a.d_2 Context context, float dp) {
        k0.f(context, StringDecoder.a(""));
        Resources res = context.getResources();
        k0.a(res, StringDecoder.a(""));
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }

    public static final int dpToPxApp(float dp) {
        Resources res = MyApp.Companion.getInstance().getResources();
        k0.a(res, StringDecoder.a(""));
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
