/*
 * Dispatches full-screen video ad events to listeners registered from other processes, keyed by ad
 * id, through a lazily built singleton. Registration stores a one-listener RemoteCallbackList per
 * id, replacing any earlier one. Each event name is matched against a fixed set and mapped to one
 * listener method; an unknown name still runs the broadcast but calls no method. One event name,
 * checked both before and after the broadcast, also takes the list out of the map and kills it.
 * After that event, later events for the id find nothing and are dropped.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class e_2 extends a {

    private static volatile e_2 b;
    /**
     * The synchronized wrapper guards single map calls; registration and dispatch also lock the
     * instance, so put, get and remove do not interleave with a broadcast.
     */
    private static Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> a = Collections.synchronizedMap(new HashMap<>());

    public static e_2 a() {
        if (b == null) {
            synchronized (e_2.class) {
                if (b == null) {
                    b = new e_2();
                }
            }
        }
        return b;
    }

    @Override
    public void executeFullVideoCallback(String fullvideoId, String action) throws RemoteException {
        a(fullvideoId, action);
    }

    @Override
    public synchronized void registerFullVideoListener(String fullvideoId, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
        // A new list per registration means only the latest listener for an id is kept.
        RemoteCallbackList<IFullScreenVideoAdInteractionListener> callbacks = new RemoteCallbackList();
        callbacks.register(listener);
        a.put(fullvideoId, callbacks);
    }

    private synchronized void a(String fullvideoId, String eventName) {
        try {
            if (a == null) {
                return;
            }
            RemoteCallbackList<IFullScreenVideoAdInteractionListener> callbackList = null;
            // The final event removes the listeners so they can be killed afterwards
            if (StringDecoder.decode("").equals(eventName)) {
                callbackList = a.remove(fullvideoId);
            } else {
                callbackList = a.get(fullvideoId);
            }
            if (callbackList == null) {
                return;
            }
            int count = callbackList.beginBroadcast();
            // Each listener call is guarded separately, so an error from one process neither skips
            // the others nor prevents finishBroadcast.
            for (int i = 0; i < count; i++) {
                try {
                    IFullScreenVideoAdInteractionListener listener = callbackList.getBroadcastItem(i);
                    if (listener != null) {
                        if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdShow();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdClose();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onVideoComplete();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onSkippedVideo();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdVideoBarClick();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onDestroy();
                        }
                    }
                } catch (Throwable t) {
                    l.c(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode(""), t);
                }
            }
            // finishBroadcast must pair with beginBroadcast before kill() or any later broadcast
            // on this list can run.
            callbackList.finishBroadcast();
            if (StringDecoder.decode("").equals(eventName)) {
                callbackList.kill();
            }
        } catch (Throwable t2) {
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode(""), t2);
        }
    }
}
