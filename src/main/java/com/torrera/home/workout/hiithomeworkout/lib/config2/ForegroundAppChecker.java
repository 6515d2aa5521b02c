package com.torrera.home.workout.hiithomeworkout.lib.config2;

/**
 * Started with the event library (EventManager.initLibrary). Nothing in the tree says what its default
 * check is or who reads it, so initDefault() starts nothing.
 */
public class ForegroundAppChecker {
    public static void initDefault() {
    }
}
