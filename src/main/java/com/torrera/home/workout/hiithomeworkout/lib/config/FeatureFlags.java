package com.torrera.home.workout.hiithomeworkout.lib.config;

public class FeatureFlags {
    public static boolean featureOne;
    public static boolean featureTwo;
    public static boolean featureThree;
    public static boolean featureFour;
    public static boolean featureFive;
}
