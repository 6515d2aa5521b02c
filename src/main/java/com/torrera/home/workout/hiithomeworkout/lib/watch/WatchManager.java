package com.torrera.home.workout.hiithomeworkout.lib.watch;

import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

/** Starts the watchers of the library with the event library (EventManager.initModules). */
public class WatchManager {
    public static void registerDefaultClasses() {
        AppActivityTracker.register(AppInitializer.getApplication());
    }
}
