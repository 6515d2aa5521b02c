package com.torrera.home.workout.hiithomeworkout.lib.config2;

import java.util.Random;

/**
 * After an ad click (enable()), the next interstitial shown starts a short sleep of random length
 * (up to MAX_DELAY_MS) on a background thread; the switch is off again after it.
 */
public class RandomDelayHelper {
    private static final long MAX_DELAY_MS = 3000L;
    private static boolean enabled;

    public static synchronized void enable() {
        enabled = true;
    }

    public static synchronized void runSleepAsyncIfEnabled() {
        if (!enabled) {
            return;
        }
        enabled = false;
        final long delay = (long) (new Random().nextDouble() * MAX_DELAY_MS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
    }
}
