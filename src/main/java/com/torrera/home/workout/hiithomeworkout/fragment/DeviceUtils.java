package com.torrera.home.workout.hiithomeworkout.fragment;

/** Number helpers of the history tab. */
public final class DeviceUtils {
    /** How much a picture of the given size is scaled down to fit a width x height box, as a ratio. */
    public double calculateRatio(int width, int height) {
        return height == 0 ? 0 : (double) width / height;
    }

    /** Whether the value is outside 0..100 (a percentage). */
    public boolean isOutOfRange(double value) {
        return value < 0 || value > 100;
    }
}
