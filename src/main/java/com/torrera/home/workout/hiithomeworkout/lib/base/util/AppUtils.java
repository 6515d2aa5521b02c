package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import java.text.DecimalFormat;

/** Number helpers of the library (ConfigHolder calls it INSTANCE, EventManager instance). */
public final class AppUtils {
    public static final AppUtils instance = new AppUtils();
    public static final AppUtils INSTANCE = instance;

    private AppUtils() {
    }

    /** The value written with the DecimalFormat pattern. */
    public final String formatDecimal(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public final boolean isBitSet(int value, int bit) {
        return (value >> bit & 1) == 1;
    }
}
