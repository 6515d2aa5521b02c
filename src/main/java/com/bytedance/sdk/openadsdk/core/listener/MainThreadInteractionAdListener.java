/*
 * Passes error and load callbacks on, skipping them when no listener was given. Before delivery, a
 * null error text is replaced with fallback text from StringDecoder. Calls from the main looper
 * are delivered inline; calls from other threads are posted to the shared main-thread handler and
 * run after this method returns.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Wraps an interaction ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadInteractionAdListener implements TTAdNative.InteractionAdListener {
    TTAdNative.InteractionAdListener listener;

    public MainThreadInteractionAdListener(TTAdNative.InteractionAdListener interactionAdListener) {
        this.listener = interactionAdListener;
    }

    @Override
    public void onError(final int i, String str) {
        if (this.listener == null) {
            return;
        }
        if (str == null) {
            str = StringDecoder.decode("");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onError(i, str);
        } else {
            // The anonymous Runnable needs an effectively final value, and str was reassigned,
            // hence this copy.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadInteractionAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onInteractionAdLoad(final TTInteractionAd tTInteractionAd) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onInteractionAdLoad(tTInteractionAd);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The field is read at run time of the posted task, not at posting time.
                    MainThreadInteractionAdListener.this.listener.onInteractionAdLoad(tTInteractionAd);
                }
            });
        }
    }
}
