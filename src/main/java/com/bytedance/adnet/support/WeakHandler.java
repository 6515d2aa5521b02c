/*
 * Delivers messages on the given Looper to a listener held only through a weak reference, so the
 * handler does not keep the listener alive. Once the listener is collected, messages are silently
 * dropped.
 */
package com.bytedance.adnet.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageListener> listenerRef;

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        public void onMessage(Message msg);
    }
}
