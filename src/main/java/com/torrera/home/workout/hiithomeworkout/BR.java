package com.torrera.home.workout.hiithomeworkout;

/** The data-binding variable ids (what the data-binding build generates): the layouts bind no variables. */
public class BR {
    public static final int _all = 0;
}
