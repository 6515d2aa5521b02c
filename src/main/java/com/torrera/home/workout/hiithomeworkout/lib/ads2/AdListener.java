package com.torrera.home.workout.hiithomeworkout.lib.ads2;

/** The listener the ad facades take; ActivityAdLoader also tells it whether activity ads are on. */
public class AdListener extends ConfigHolder {
    public void onResult(boolean enabled) {
    }
}
