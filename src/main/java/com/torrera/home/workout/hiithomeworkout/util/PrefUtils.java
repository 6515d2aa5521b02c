package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the app's default preferences. */
public final class PrefUtils {
    public static final PrefUtils INSTANCE = new PrefUtils();

    private PrefUtils() {
    }

    /** The stored text of a key, or "" when there is none. */
    public final String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
