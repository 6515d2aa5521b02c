package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventManager;

/** Where the ad facades post their requests: the event library, which hands them to the ad manager on the main thread. */
public class EventBus {
    public static void post(Event event) {
        EventManager.postEvent(event);
    }
}
