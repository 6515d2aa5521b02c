package com.torrera.home.workout.hiithomeworkout.lib.action.go;

/**
 * Started with the event library (EventManager.initModules). Nothing in the tree says what it routes
 * (no code reads the ActionEvents TransitionController sends), so init() registers nothing.
 */
public class ActionRouter {
    public static void init() {
    }
}
