/*
 * Requests native ads through EventBus. loadWithContainer saves the listener and container, and
 * onContainerReady uses those saved fields. It first posts SHOW_NATIVE with a helper holding the
 * container and listener, then LOAD_NATIVE with a helper holding only the listener. The container
 * helper here is marked visible. All state is static and replaced on each call.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.lang.ref.WeakReference;

public class NativeAdLoader {
    private double scale = 118;
    private Context context;
    private static ViewHelper helper;
    private int minHeight = 185;
    private Bundle extras = new Bundle();
    private float radius = 142;
    private static  FrameLayout container;
    private static  AdListener containerListener;

    private static FrameLayout savedContainer;
    private static AdListener savedListener;

    private static AdListener listener;
    private static ViewHelper listenerHelper;

    public NativeAdLoader() {
        // The instance only captures the application context; the static request path cannot use
        // it.
        context = AppInitializer.getApplication();
    }

    public static void loadNative(AdListener adListener) {
        listener = adListener;
        listenerHelper = new ViewHelper();
        listenerHelper.setPendingListener(listener);
        EventBus.post(new Event.EventType(Event.EventBuilder.LOAD_NATIVE).withData(listenerHelper).build());
    }

    public static void loadWithContainer(AdListener listener, FrameLayout container) {
        savedListener = listener;
        savedContainer = container;

        onContainerReady(listener, container);
    }

    public static void loadNative(FrameLayout adContainer, AdListener adListener) {
        container = adContainer;
        containerListener = adListener;
        helper = new ViewHelper();
        helper.setPendingVisible(true);
        // container here is the static field assigned just above, wrapped weakly for the helper.
        helper.setPendingContainer(new WeakReference<ViewGroup>(container));
        prepareView(container, containerListener, helper);
    }

    private static void prepareView(FrameLayout container, AdListener adListener, ViewHelper helper) {
        // The listener comes from the static containerListener, not from the parameter.
        helper.setPendingListener(containerListener);
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_NATIVE).withData(helper).build());
    }

    private static void onContainerReady(AdListener listener, FrameLayout container) {
        loadNative(savedContainer, savedListener);
        loadNative(savedListener);
    }

}
