package com.torrera.home.workout.hiithomeworkout.alarm;

import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

/** Today's walking figures: steps, minutes walked, and the kcal and metres of a number of steps. */
public final class StepCounter {
    public static final StepCounter instance = new StepCounter();

    private static final float METERS_PER_STEP = 0.6F;
    private static final float STEPS_PER_KCAL = 20.0F;

    /** Today's walking time as the step service last told it; -1 until then. */
    private long activeMillis = -1L;

    private StepCounter() {
    }

    /** Today's steps, as the step service stored them. */
    public int getStepCount() {
        return PrefsManager.getTodaySteps();
    }

    public void setActiveMillis(long millis) {
        activeMillis = millis;
    }

    /** Minutes walked today: as the step service last told, else as stored. */
    public int getActiveMinutes() {
        long millis = activeMillis >= 0 ? activeMillis : PrefsManager.getActiveMillis();
        return (int) (millis / 60000L);
    }

    public int stepsToCalories(int steps) {
        return (int) ((float) steps / STEPS_PER_KCAL);
    }

    public int stepsToMeters(int steps) {
        return (int) ((float) steps * METERS_PER_STEP);
    }
}
