/*
 * Relays error and load callbacks, ignoring them when the wrapped listener is null. onError turns
 * a null message into fallback text from StringDecoder before delivering it. A call made on the
 * main looper reaches the wrapped listener directly. Any other thread posts it to the shared
 * main-thread handler, so it runs later and in order with other posts from that thread.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;

/**
 * Wraps a native ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadNativeAdListener implements TTAdNative.NativeAdListener {
    private TTAdNative.NativeAdListener listener;

    public MainThreadNativeAdListener(TTAdNative.NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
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
            // Needed because str was reassigned, and the Runnable can only capture effectively
            // final locals.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadNativeAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onNativeAdLoad(final List<TTNativeAd> list) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onNativeAdLoad(list);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The listener field is read when this task runs.
                    MainThreadNativeAdListener.this.listener.onNativeAdLoad(list);
                }
            });
        }
    }
}
