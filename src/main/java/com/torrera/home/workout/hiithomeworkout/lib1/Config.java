package com.torrera.home.workout.hiithomeworkout.lib1;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's settings: a preferences file per name. */
public final class Config {
    public static final Config INSTANCE = new Config();

    private Config() {
    }

    /** Opens (creating it when new) the preferences file of that name. */
    public final SharedPreferences prepare(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
