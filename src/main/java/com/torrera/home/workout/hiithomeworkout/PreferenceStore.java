package com.torrera.home.workout.hiithomeworkout;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/** A few strings kept in the app's preferences. */
public final class PreferenceStore {
    private static final String FILE = "preference_store";
    private static final String LAST_WRITTEN = "last_written";

    private SharedPreferences prefs() {
        return MyApp.Companion.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The string stored under key; when there is none, "" if emptyIfMissing, else null. */
    public String read(String key, boolean emptyIfMissing) {
        return prefs().getString(key, emptyIfMissing ? "" : null);
    }

    /** Keeps value as the last string written. */
    public void write(String value) {
        prefs().edit().putString(LAST_WRITTEN, value).apply();
    }
}
