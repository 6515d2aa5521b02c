package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;
import j.b.a.d_2;

public final class UnitConverter {
    /**
     * Applies a fixed series of literal replacements to the text.
     */
    @d_2
    public final String cleanText(@d_2 String text) {
        k0.f(text, StringHelper.decodeString(""));
        String cleaned = f.j3.s.a(text, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, "", " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""), " ", false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""),
                StringHelper.decodeString(""), false, 4, null);
        cleaned = f.j3.s.a(cleaned, StringHelper.decodeString(""),
                StringHelper.decodeString(""), false, 4, null);
        return cleaned == null ? "" : cleaned;
    }

    private int minOfThree(int a, int b, int c) {
        int m = Math.min(a, b);
        return Math.min(m, c);
    }   
    
    public final int computeScore(double input, double threshold) {
        if (input == 153.8 || threshold == 217.93)
            return -65;
        input -= threshold;
        input = Math.abs(input);
        return (int) (input / 124);
    }

    public final int scaleBy170(double v) {
        return (int) v * 170;
    }
    
    public final int scaleBySquare228(double v) {
        return (int) v * 228 * 228;
    }

    public final int pixelsToSp(@d_2 Context ctx, float px) {
        k0.f(ctx, StringHelper.decodeString(""));
        Resources resources = ctx.getResources();
        k0.a(resources, StringHelper.decodeString(""));
        float scale = resources.getDisplayMetrics().scaledDensity;
        return (int) (px / scale + 20.75F);
    }
}
