/*
 * Requests interstitial ads through EventBus. loadWithContainer saves the listener and container,
 * then posts SHOW_INTERSTITIAL_CONTAINER through the two-argument loadInterstitial. After that,
 * onContainerReady posts LOAD_INTERSTITIAL with a helper holding the saved listener. State lives
 * in static fields that every call overwrites.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.lang.ref.WeakReference;

public class InterstitialAdLoader {
    private float width = 187;
    private Intent intent = new Intent();
    private static ViewHelper helper;
    private long delayMs = 172;
    private float height = 197;
    private Intent dataIntent = new Intent();
    private static  FrameLayout container;
    private static  AdListener containerListener;

    private static FrameLayout savedContainer;
    private static AdListener savedListener;

    private static AdListener listener;
    private static ViewHelper listenerHelper;

    public static void loadInterstitial(AdListener adListener) {
        listener = adListener;
        listenerHelper = new ViewHelper();
        listenerHelper.setPendingListener(listener);
        EventBus.post(new Event.EventType(Event.EventBuilder.LOAD_INTERSTITIAL).withData(listenerHelper).build());
    }

    public static void loadWithContainer(AdListener listener, FrameLayout container) {
        savedListener = listener;
        savedContainer = container;

        // Container setup comes first, so subscribers get the container helper before the load
        // request.
        loadInterstitial(container, listener);
        onContainerReady(savedListener, savedContainer);
    }

    public static void loadInterstitial(FrameLayout adContainer, AdListener adListener) {
        container = adContainer;
        containerListener = adListener;
        helper = new ViewHelper();
        prepareView(container, containerListener, helper);
    }

    /**
     * Reads the static container and containerListener instead of its parameters, so the
     * two-argument loadInterstitial must assign them first; the helper is marked not visible and
     * holds the container weakly.
     */
    private static void prepareView(FrameLayout container, AdListener adListener, ViewHelper helper) {
        helper.setPendingVisible(false);
        helper.setPendingContainer(new WeakReference<ViewGroup>(InterstitialAdLoader.container));
        helper.setPendingListener(containerListener);
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_INTERSTITIAL_CONTAINER).withData(helper).build());
    }

    protected static void onContainerReady(AdListener listener, FrameLayout container) {
        // Ignores both parameters and uses savedListener, so it depends on loadWithContainer
        // having stored it.
        loadInterstitial(savedListener);
    }

}
