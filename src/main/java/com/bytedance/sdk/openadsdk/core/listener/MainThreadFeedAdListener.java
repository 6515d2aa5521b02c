/*
 * Each callback does nothing when the wrapped listener is null, and onError replaces a null
 * message with fallback text from StringDecoder. A call made on the main looper goes straight to
 * the wrapped listener. From any other thread, a Runnable is posted to the shared main-thread
 * handler, so the wrapped call happens after this method returns, and posts from one thread keep
 * their order.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.core.MainThreadPoster;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;

/**
 * Wraps a feed ad listener and delivers its callbacks on the main thread.
 */
public class MainThreadFeedAdListener implements TTAdNative.FeedAdListener {
    private TTAdNative.FeedAdListener listener = null;

    public MainThreadFeedAdListener(TTAdNative.FeedAdListener feedAdListener) {
        this.listener = feedAdListener;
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
            // A final copy is needed because str was reassigned, and the anonymous Runnable can
            // only capture an effectively final local.
            final String finalMessage = str;
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadFeedAdListener.this.listener.onError(i, finalMessage);
                }
            });
        }
    }

    @Override
    public void onFeedAdLoad(final List<TTFeedAd> list) {
        if (this.listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.listener.onFeedAdLoad(list);
        } else {
            MainThreadPoster.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the runnable runs, not when it is posted.
                    MainThreadFeedAdListener.this.listener.onFeedAdLoad(list);
                }
            });
        }
    }
}
