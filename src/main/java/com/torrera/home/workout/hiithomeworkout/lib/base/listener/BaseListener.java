package com.torrera.home.workout.hiithomeworkout.lib.base.listener;

/** Told which item a wheel settled on. */
public interface BaseListener {
    void onItemSelected(int index);
}
