package com.torrera.home.workout.hiithomeworkout.lib1;

import android.content.Context;
import android.content.SharedPreferences;

/** The lib1 library's settings: prepare opens the preferences file of the given name. */
public final class Config {
    public static final Config INSTANCE = new Config();

    private Config() {
    }

    public final SharedPreferences prepare(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
