/*
 * Sends screen and event reports to Firebase Analytics through static methods, and also listens
 * for a broadcast that names a screen. init must run first: it stores the context, fetches the
 * FirebaseAnalytics instance and registers a fresh receiver for one decoded action. Until then,
 * logEvent and logScreen keep their arguments in static fields but report nothing. onReceive turns
 * each matching broadcast into a logScreen call, so broadcast screens and direct calls end up on
 * the same path.
 */
package com.torrera.home.workout.hiithomeworkout.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.base.StringDecoder;

import java.util.Map;

/**
 * FirebaseAnalytics帮助类，包括事件和屏幕手动上报。
 * 事件通过logEvent(String eventName, Map<String, String> eventParams)上报；
 * 屏幕通过logScreen(String screenName)上报。
 * 收到的广播中的名称也通过logScreen上报。
 */
public class FirebaseAnalyticsHelp extends BroadcastReceiver {
    private static Context appContext;
    private static FirebaseAnalytics analytics;
    private double scale = 25 + 46;
    private static FirebaseAnalyticsHelp receiver;
    private String label = StringDecoder.decode("");
    private float limit = 40 + 76 + 37;
    private boolean enabled = true;
    private long delayMillis = 207L;
    private Bundle extras = new Bundle();
    private static Bundle eventBundle;
    private Context hostContext = MyApp.Companion.getContext();
    private static String eventName;
    private static Map<String, String> eventParams;
    private static String screenName;
    private static Bundle screenBundle;
    private static String action;
    private static String extra;

    /**
     * @param context 上下文
     */
    public static void init(Context context) {
        // Must be set before setupAnalytics runs, because setupAnalytics reads this static field
        // rather than its own parameter.
        appContext = context;
        setupAnalytics(appContext);
    }

    /**
     * 设置上传器并注册广播接收器
     *
     * @param context 上下文
     */
    private static void setupAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(appContext);

        receiver = new FirebaseAnalyticsHelp();
        // Each init call builds and registers another receiver, so calling init twice makes every
        // matching broadcast reach logScreen twice.
        appContext.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
    }

    @Override
    public final void onReceive(Context context, Intent it) {
        action = it.getAction();
        // Only the decoded action is handled; other intents that reach this receiver are ignored.
        if (action.equals(StringDecoder.decode(""))) {
            extra = it.getStringExtra(StringDecoder.decode(""));
            // The extra is passed to logScreen as is; if analytics is still null, nothing is sent.
            logScreen(extra);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + extra);
        }
    }

    /**
     * @param eventName   事件名称
     * @param eventParams 事件参数k-v
     */
    public static void logEvent(String eventName, Map<String, String> eventParams) {
        FirebaseAnalyticsHelp.eventName = eventName;
        FirebaseAnalyticsHelp.eventParams = eventParams;
        // Returns before building the bundle when init has not run, so events sent early are
        // dropped, not queued.
        if (analytics == null) return;
        eventBundle = new Bundle();
        // A null map still sends the event, with an empty bundle. Otherwise each entry is copied
        // as a string, so a two-entry map gives two string values under the same keys.
        if (FirebaseAnalyticsHelp.eventParams != null) {
            for (Map.Entry<String, String> ex : FirebaseAnalyticsHelp.eventParams.entrySet()) {
                eventBundle.putString(ex.getKey(), ex.getValue());
            }
        }
        analytics.logEvent(FirebaseAnalyticsHelp.eventName, eventBundle);
    }

    /**
     * @param screenName 屏幕名称
     */
    public static void logScreen(String screenName) {
        FirebaseAnalyticsHelp.screenName = screenName;
        if (analytics == null)
            return;
        // The screen name becomes the event name, and the bundle carries no parameters.
        screenBundle = new Bundle();
        /**
         * 上传
         */
        analytics.logEvent(FirebaseAnalyticsHelp.screenName, screenBundle);
    }
}
