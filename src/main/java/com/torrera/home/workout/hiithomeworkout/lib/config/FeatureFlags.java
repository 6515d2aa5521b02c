/*
 * Holds global mutable boolean switches as static fields; each starts false until some code
 * assigns it.
 */
package com.torrera.home.workout.hiithomeworkout.lib.config;

public class FeatureFlags {
    public static boolean featureOne;
    public static boolean facebookDebugBuild;
    public static boolean useTestAdUnits;
    public static boolean featureFour;
    public static boolean featureFive;
}
