/*
 * Forwards named events and screen names to Firebase Analytics, turning a string map into a
 * Bundle. init must run first: it stores the context and creates the shared FirebaseAnalytics
 * instance. Until then, logEvent and logScreen record the name in static fields but send nothing.
 * Each call overwrites the static current and last fields, so they hold only the most recent event
 * or screen.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class AnalyticsTracker {

    private static Context appContext;

    private long sessionTimeoutMs = 112L;
    private Intent pendingIntent = new Intent();
    private long retryIntervalMs = 98L;
    private Bundle pendingBundle = new Bundle();
    private boolean enabled = true;
    private double sampleRate = 138;
    private Bundle userProperties = new Bundle();

    private static Map<String, String> eventParams;
    private static String eventName;
    private static Bundle eventBundle;

    private static String screenName;
    private static Bundle screenBundle;

    private static String lastEventName;
    private static Map<String, String> lastEventParams;
    private static Bundle lastEventBundle;

    private static String lastScreenName;
    private static Bundle lastScreenBundle;

    private static Context analyticsContext;

    public AnalyticsTracker() {}

    public static void init(Context context) {
        appContext = context;
        // Must be assigned before initFirebase runs, because initFirebase ignores its parameter
        // and reads this field.
        AnalyticsTracker.analyticsContext = context;
        initFirebase(appContext);
    }

    static FirebaseAnalytics firebaseAnalytics;

    protected static void initFirebase(Context appContext) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsContext);
    }

    /**
     * sendEvent reads eventName and eventParams rather than its own arguments, so these
     * assignments must come before the call.
     */
    public static void logEvent(String name, Map<String, String> params) {
        eventName = name;
        eventParams = params;

        lastEventName = name;

        sendEvent(name, params);
    }

    private static void sendEvent(String name, Map<String, String> params) {
        lastEventParams = eventParams;

        if (firebaseAnalytics == null) {
            return;
        }

        eventBundle = new Bundle();
        lastEventBundle = eventBundle;

        // A null map yields an empty Bundle. For example, {"level":"2"} becomes a Bundle with one
        // string extra, "level" = "2".
        if (lastEventParams != null) {
            for (Map.Entry<String, String> entry : lastEventParams.entrySet()) {
                eventBundle.putString(entry.getKey(), entry.getValue());
            }
        }

        firebaseAnalytics.logEvent(eventName, eventBundle);
    }

    /**
     * Sends the screen name itself as the event name, with an empty Bundle.
     */
    public static void logScreen(String name) {
        screenName = name;
        lastScreenName = screenName;

        if (firebaseAnalytics == null) {
            return;
        }

        Bundle bundle = new Bundle();
        screenBundle = bundle;
        lastScreenBundle = screenBundle;

        firebaseAnalytics.logEvent(screenName, screenBundle);
    }

}
