package com.torrera.home.workout.hiithomeworkout.lib1.base;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/** Where the library finds the app's context. */
public final class ServiceBootstrap {
    private ServiceBootstrap() {
    }

    public static Context getAppContext() {
        return MyApp.Companion.getContext();
    }
}
