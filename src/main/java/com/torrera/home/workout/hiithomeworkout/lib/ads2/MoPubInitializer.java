/*
 * Initialises the MoPub SDK and queues callers until it is ready. Each initMoPub callback goes
 * into pendingCallbacks, which is guarded by the class lock. A new attempt starts only if no
 * attempt began in the last 60,000 ms. When the SDK reports completion, initialized is set, each
 * queued callback runs and the queue is cleared; any later caller is answered at once.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.os.Bundle;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MoPubInitializer {
    //60s间隔
    private final static long INIT_INTERVAL_MS = 1 * 60 * 1000;

    private static boolean initialized;
    private static long lastInitTime;
    private static ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();

    private boolean enabled = true;
    private int retryLimit = 45;
    private boolean warmed = false;
    private Bundle extras = new Bundle();
    private Bundle params = new Bundle();
    private float weight = 230.0F;

    public static void initMoPub(String moPubAdUnitId, InitCallback callback) {
        // A null callback returns without starting initialisation.
        if (callback == null) {
            return;
        }
        if (initialized) {
            callback.onReady();
            return;
        }

        long now = System.currentTimeMillis();
        synchronized (MoPubInitializer.class) {
            // Queued before the throttle check, so a caller arriving during a running attempt is
            // still called when that attempt finishes.
            pendingCallbacks.add(callback);
        }
        // lastInitTime is 0 until the first attempt. Example: an attempt at t=0 makes a call at
        // t=30,000 only queue, but a call at t=60,000 starts a new attempt.
        if (lastInitTime != 0 && now < lastInitTime + INIT_INTERVAL_MS) {
            return;
        }

        Map<String, Object> networkConfig = new HashMap<String, Object>();

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(moPubAdUnitId).withLegitimateInterestAllowed(false).build();

        MoPub.initializeSdk(AppInitializer.getApplication(), sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                initialized = true;
                synchronized (MoPubInitializer.class) {
                    Iterator<MoPubInitializer.InitCallback> iterator = pendingCallbacks.iterator();
                    while (iterator.hasNext()) {
                        MoPubInitializer.InitCallback cb = iterator.next();
                        cb.onReady();
                    }
                    pendingCallbacks.clear();
                }
            }
        });

        // Recorded after initializeSdk returns, so the window counts from that point.
        lastInitTime = System.currentTimeMillis();
    }

    public interface InitCallback {
        void onReady();
    }
}
