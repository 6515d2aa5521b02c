package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.app.Application;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/** The Application for the library code that has no context of its own. */
public class AppInitializer {
    public static Application getApplication() {
        return MyApp.Companion.getApplication();
    }
}
