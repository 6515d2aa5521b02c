/*
 * Requests banner ads through EventBus events. load keeps a listener and container in static
 * fields, then calls onContainerReady. That method ignores its own arguments and reads the saved
 * fields. loadBanner(listener) posts LOAD_BANNER with a helper holding only the listener. Then
 * loadBanner(container, listener) posts SHOW_BANNER_CONTAINER with a helper holding the container.
 * Each call replaces the static helpers and references.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.lang.ref.WeakReference;

public class BannerAdLoader {
    private float maxHeight = 224;
    private float width = 128;
    private Intent intent = new Intent();
    private Bundle extras = new Bundle();
    private static ViewHelper helper;
    private float height = 178;
    private static  FrameLayout container;
    private static  ConfigHolder containerListener;

    private static FrameLayout savedContainer;
    private static ConfigHolder savedListener;

    private static ConfigHolder listener;
    private static ViewHelper listenerHelper;

    public static void loadBanner(ConfigHolder adListener) {
        listener = adListener;
        listenerHelper = new ViewHelper();
        listenerHelper.setPendingListener(listener);
        EventBus.post(new Event.EventType(Event.EventBuilder.LOAD_BANNER).withData(listenerHelper).build());
    }

    public static void load(ConfigHolder listener, FrameLayout container) {
        savedListener = listener;
        savedContainer = container;

        onContainerReady(listener, container);
    }

    public static void loadBanner(FrameLayout adContainer, ConfigHolder adListener) {
        container = adContainer;
        containerListener = adListener;
        helper = new ViewHelper();
        prepareView(container, containerListener, helper);
    }

    private static void prepareView(FrameLayout container, ConfigHolder adListener, ViewHelper helper) {
        helper.setPendingVisible(false);
        // Wraps the static container set by loadBanner in a weak reference and marks the helper
        // not visible.
        helper.setPendingContainer(new WeakReference<ViewGroup>(BannerAdLoader.container));
        helper.setPendingListener(containerListener);
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_BANNER_CONTAINER).withData(helper).build());
    }

    protected static void onContainerReady(ConfigHolder listener, FrameLayout container) {
        // The load event goes out before the container event.
        loadBanner(savedListener);
        loadBanner(savedContainer, savedListener);
    }

}
