package com.torrera.home.workout.hiithomeworkout.lib.base.status;

/**
 * Started with the event library (EventManager.initModules). Nothing in the tree says what it
 * dispatches, so register() registers nothing.
 */
public class AdDispatcher {
    public static void register() {
    }
}
