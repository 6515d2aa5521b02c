/*
 * Forwards error and load callbacks, and each returns early when no wrapped listener exists. A
 * null error message is first swapped for fallback text from StringDecoder. On the main looper the
 * wrapped method runs inline. Elsewhere a Runnable goes to the shared main-thread handler, so the
 * wrapped call runs after this method returns, with posts from one thread kept in order.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;

/**
 * Wraps a native express ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadNativeExpressAdListener implements TTAdNative.NativeExpressAdListener {
    TTAdNative.NativeExpressAdListener listener;

    public MainThreadNativeExpressAdListener(TTAdNative.NativeExpressAdListener nativeExpressAdListener) {
        this.listener = nativeExpressAdListener;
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
            // str was reassigned, so it cannot be captured directly; this final copy is captured
            // instead.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadNativeExpressAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onNativeExpressAdLoad(list);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the posted task runs, not when it is queued.
                    MainThreadNativeExpressAdListener.this.listener.onNativeExpressAdLoad(list);
                }
            });
        }
    }
}
