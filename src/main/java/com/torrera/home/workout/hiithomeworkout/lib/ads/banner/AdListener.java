package com.torrera.home.workout.hiithomeworkout.lib.ads.banner;

import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;

/** The banner listener the walk screens pass to BannerAdLoader.load. */
public class AdListener extends ConfigHolder {
}
