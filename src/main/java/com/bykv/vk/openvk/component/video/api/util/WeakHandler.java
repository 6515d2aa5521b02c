/*
 * Delivers messages from a Looper to a MessageListener that is held only weakly, so pending
 * messages do not keep the listener alive.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> listener;

    public WeakHandler(Looper looper, MessageListener msgListener) {
        super(looper);
        listener = new WeakReference<>(msgListener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = listener.get();
        // Once the listener has been garbage-collected, messages are dropped without notice. A
        // null message is skipped too.
        if (messageListener != null && msg != null) {
            messageListener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
