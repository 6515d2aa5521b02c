package com.torrera.home.workout.hiithomeworkout.util.cache;

import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

/** The user's progress in the plans. */
public final class CacheManager {
    private CacheManager() {
    }

    /** The number of days of the plan done so far (the next day to train is this + 1). */
    public static int getTrainDays(PlanType type) {
        return PrefsManager.getFinishedDays(type);
    }
}
