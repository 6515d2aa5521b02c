package com.torrera.home.workout.hiithomeworkout.alarm;

/** The target steps of the walk about to start, chosen on the walk start screen. */
public final class IntervalConfig {
    public static final IntervalConfig instance = new IntervalConfig();

    /** The start screen's first value, used when the user starts without changing it. */
    private int targetSteps = 2000;

    private IntervalConfig() {
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int steps) {
        targetSteps = steps;
    }
}
