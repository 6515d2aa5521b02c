/*
 * Forwards load, cache and error callbacks, returning at once when the wrapped listener is null. A
 * null error message becomes fallback text from StringDecoder. When the caller is already on the
 * main looper, the wrapped listener is called inline. Otherwise the call is posted to the shared
 * main-thread handler and runs later, in posting order for posts from one thread.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Wraps a full screen video ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadFullScreenVideoAdListener implements TTAdNative.FullScreenVideoAdListener {
    TTAdNative.FullScreenVideoAdListener listener;

    public MainThreadFullScreenVideoAdListener(TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener) {
        this.listener = fullScreenVideoAdListener;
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
            // str was reassigned above, so this final copy lets the Runnable capture it.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadFullScreenVideoAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd tTFullScreenVideoAd) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onFullScreenVideoAdLoad(tTFullScreenVideoAd);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Reads the listener field when the posted task runs.
                    MainThreadFullScreenVideoAdListener.this.listener.onFullScreenVideoAdLoad(tTFullScreenVideoAd);
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Has no arguments to capture, so the posted task only needs the outer instance.
            this.listener.onFullScreenVideoCached();
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadFullScreenVideoAdListener.this.listener.onFullScreenVideoCached();
                }
            });
        }
    }
}
