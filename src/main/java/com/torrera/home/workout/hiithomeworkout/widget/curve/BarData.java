package com.torrera.home.workout.hiithomeworkout.widget.curve;

/**
 * Bar Data
 */
public interface BarData {

    /**
     * Value
     */
    int getValue();

    /**
     * Label
     */
    String getLabel();
}
