/*
 * Reads the Play install referrer once at start and uses it to update AppConfig and send analytics
 * events. start connects InstallReferrerClient, and on an OK response the referrer string goes
 * through verifyReferrer and checkReferrer. Those test it for a marker, may switch off an
 * AppConfig flag and record the result. processReferrer then splits the string and logs each
 * segment that contains a tracked keyword. Values pass between these static methods through static
 * fields, which later calls overwrite.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.base.status.AppConfig;

import java.util.ArrayList;

public class ReferrerTracker {

    private static AppConfig config;
    private static InstallReferrerClient referrerClient;
    private static Context startContext;
    private static boolean matched;
    private static Context checkContext;
    private static String checkUrl;
    private Intent intent = new Intent();
    private double ratio = 161.0;
    private float scale = 201.0F;
    private Intent shareIntent = new Intent();
    private Context baseContext = AppInitializer.getApplication();
    private long timestamp = 164L;
    private String tag = StringHelper.decodeString("");
    private Bundle extras = new Bundle();
    private Context hostContext = AppInitializer.getApplication();
    private Intent returnIntent = new Intent();
    private double threshold = 22.0;
    private String title = StringHelper.decodeString("");
    private Context fallbackContext = AppInitializer.getApplication();

    private static String lastChecked;
    private static String referrerUrl;
    private static ReferrerDetails referrerDetails;
    private static boolean referrerHandled;
    private static String[] segments;
    private static String checkedUrl;
    private static String lastReferrer;
    private static ArrayList<String> keywords;
    private static String keyA;
    private static String keyB;
    private static String label;

    /**
     * Uses checkContext and checkUrl stored by verifyReferrer rather than its parameters, so
     * calling it before verifyReferrer leaves them unset. It acts only when config is enabled: a
     * non-matching URL clears the flag, and in both cases the chosen label plus the URL is saved
     * through setValue.
     */
    public static boolean checkReferrer(Context context, String url) {

        config = com.torrera.home.workout.hiithomeworkout.lib.base.status.AppConfig.getInstance(checkContext);
        matched = containsMarker(checkUrl);
        label = StringHelper.decodeString(matched ? "" : "");
        if (config.isEnabled()) {

            if (!matched) {
                config.setFlag(false);
            }
            config.setValue(label + StringHelper.decodeString("") + checkUrl);

        }

        return matched;
    }

    /**
     * Saves the context and URL into statics first because checkReferrer reads them from there.
     */
    private static boolean verifyReferrer(Context context, String url) {
        checkContext = context;
        checkUrl = url;
        return checkReferrer(checkContext, checkUrl);
    }

    private static void storeValues(String first, String second) {
        keyA = first;
        keyB = second;
    }

    public static void start(Context startContext) {
        ReferrerTracker.startContext = startContext;
        referrerClient = InstallReferrerClient.newBuilder(startContext).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only InstallReferrerResponse.OK is handled; other codes do nothing.
                switch (responseCode) {

                    case InstallReferrerClient.InstallReferrerResponse.OK: {

                        try {
                            // Any exception from reading the referrer through to processing is
                            // caught there: the connection is still ended and a separate failure
                            // event is logged instead.
                            referrerDetails = referrerClient.getInstallReferrer();
                            referrerUrl = referrerDetails.getInstallReferrer();
                            Log.i(StringHelper.decodeString(""), referrerUrl);
                            referrerHandled = verifyReferrer(startContext, referrerUrl);

                            // The event name ends with the match result as text, so true and false
                            // produce two distinct events.
                            AnalyticsTracker.logEvent(StringHelper.decodeString("") + referrerHandled, null);

                            processReferrer(referrerUrl);

                            // Ended after processing so the referrer service is released once the
                            // single read is done.
                            referrerClient.endConnection();

                        } catch (Exception e) {
                            referrerClient.endConnection();
                            AnalyticsTracker.logEvent(StringHelper.decodeString(""), null);
                        }

                        break;
                    }
                }

            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    /**
     * String.split treats its argument as a regular expression. Each segment that passes
     * isTrackedReferrer becomes its own analytics event, so a referrer with two matching segments
     * logs two events.
     */
    private static void processReferrer(String referrerUrl) {
        lastReferrer = referrerUrl;
        segments = referrerUrl.split(StringHelper.decodeString(""));

        if (segments != null && segments.length > 0) {
            for (String segment : segments) {
                if (isTrackedReferrer(segment)) {
                    AnalyticsTracker.logEvent(segment, null);
                }
            }
        }
    }

    /**
     * Lowercases the text before testing, so the match ignores the case of the referrer; a null
     * text throws.
     */
    private static boolean containsMarker(String textIn) {
        lastChecked = textIn;
        return lastChecked.toLowerCase().contains(StringHelper.decodeString(""));
    }

    /**
     * Null or empty text returns false without building the list. Otherwise the keyword list is
     * rebuilt on each call, and the first keyword found as a substring returns true.
     */
    private static boolean isTrackedReferrer(String text) {
        checkedUrl = text;
        if (text != null && text.length() != 0) {

            keywords = new ArrayList<>();
            keywords.add(StringHelper.decodeString(""));
            keywords.add(StringHelper.decodeString(""));

            for (String keyword : keywords) {
                if (checkedUrl.contains(keyword)) {

                    return true;
                }
            }
        }
        return false;

    }


}
