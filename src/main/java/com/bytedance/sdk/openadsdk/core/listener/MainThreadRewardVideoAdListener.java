/*
 * Forwards load, cache and error callbacks, and all three return at once when the wrapped listener
 * is null. onError substitutes fallback text from StringDecoder for a null message. A caller on
 * the main looper reaches the wrapped listener inline. Any other caller has the call posted to the
 * shared main-thread handler, so it runs after this method returns, with posts from one thread
 * kept in order.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Wraps a reward video ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadRewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
    private TTAdNative.RewardVideoAdListener listener;

    public MainThreadRewardVideoAdListener(TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
        this.listener = rewardVideoAdListener;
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
            // Because str was reassigned above, the Runnable captures this final copy instead.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadRewardVideoAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd tTRewardVideoAd) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onRewardVideoAdLoad(tTRewardVideoAd);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Reads the listener field when the task runs on the main thread.
                    MainThreadRewardVideoAdListener.this.listener.onRewardVideoAdLoad(tTRewardVideoAd);
                }
            });
        }
    }

    @Override
    public void onRewardVideoCached() {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onRewardVideoCached();
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // No arguments to carry, so the posted task captures only the outer instance.
                    MainThreadRewardVideoAdListener.this.listener.onRewardVideoCached();
                }
            });
        }
    }
}
