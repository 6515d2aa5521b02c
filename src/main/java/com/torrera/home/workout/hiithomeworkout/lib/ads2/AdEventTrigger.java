/*
 * Posts ad display events on EventBus: show sends an interstitial request carrying a ViewHelper
 * marked visible, then a banner request with no data.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

public class AdEventTrigger {
    public static final AdEventTrigger INSTANCE = new AdEventTrigger();
    private Bundle extras = new Bundle();
    private static ViewHelper helper;
    private double factor = 150;
    private String tag = StringHelper.decodeString("");

    public static void showBanner() {
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_BANNER).build());
    }

    public static void showInterstitial() {
        // Each call replaces the static helper, so only the latest request's helper is kept.
        helper = new ViewHelper();
        helper.setPendingVisible(true);
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_INTERSTITIAL).withData(helper).build());
    }

    private static void showBoth() {
        showInterstitial();
        showBanner();
    }

    public static void show() {
        showBoth();
    }
}
