/*
 * Dispatches reward video ad events to listeners registered from other processes, keyed by ad id,
 * through a lazily built singleton. Registration stores a one-listener RemoteCallbackList per id
 * in a synchronized map, replacing any earlier one. An event name is matched against a fixed set
 * and mapped to one listener method, and the reward details reach only the verification callback.
 * One event name, checked before and after the broadcast, removes the list from the map and kills
 * it once the broadcast is done. Events for that id arriving afterwards are dropped.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class g_2 extends a {

    private static volatile g_2 b;
    /**
     * The synchronized wrapper guards single map calls; registration and dispatch also lock the
     * instance, so map changes do not interleave with a broadcast.
     */
    private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> a = Collections.synchronizedMap(new HashMap<>());

    public static g_2 a() {
        if (b == null) {
            synchronized (g_2.class) {
                if (b == null) {
                    b = new g_2();
                }
            }
        }
        return b;
    }

    @Override
    public void executeRewardVideoCallback(String rewardvideoId, String action, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) throws RemoteException {
        // The five reward fields travel with every event but reach a listener only for the
        // reward-verification event; other events ignore them.
        a(rewardvideoId, action, rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
    }

    @Override
    public synchronized void registerRewardVideoListener(String rewardvideoId, IRewardAdInteractionListener listener) throws RemoteException {
        // A new list per registration means only the latest listener for an id is kept.
        RemoteCallbackList<IRewardAdInteractionListener> callbacks = new RemoteCallbackList();
        callbacks.register(listener);
        a.put(rewardvideoId, callbacks);
    }

    private synchronized void a(String rewardvideoId, String eventName, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        try {
            if (a == null) {
                return;
            }
            // Stays null when the id has no registration, in which case the method returns before
            // any broadcast.
            RemoteCallbackList<IRewardAdInteractionListener> callbackList = null;
            // The final event removes the listeners so they can be killed afterwards
            if (StringDecoder.decode("").equals(eventName)) {
                callbackList = a.remove(rewardvideoId);
            } else {
                callbackList = a.get(rewardvideoId);
            }
            if (callbackList == null) {
                return;
            }
            int count = callbackList.beginBroadcast();
            // Each listener call is guarded separately, so an error from one process neither skips
            // the others nor prevents finishBroadcast.
            for (int i = 0; i < count; i++) {
                try {
                    IRewardAdInteractionListener listener = callbackList.getBroadcastItem(i);
                    if (listener != null) {
                        if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdShow();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdClose();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onVideoComplete();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onVideoError();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onAdVideoBarClick();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            // Passes rewardVerify, rewardAmount, rewardName, errorCode and
                            // errorMsg through unchanged, in that order.
                            listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onSkippedVideo();
                        } else if (StringDecoder.decode("").equals(eventName)) {
                            listener.onDestroy();
                        }
                    }
                } catch (Throwable t) {
                    l.c(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode(""), t);
                }
            }
            // Must pair with beginBroadcast before kill() or any later broadcast on this list can
            // run.
            callbackList.finishBroadcast();
            if (StringDecoder.decode("").equals(eventName)) {
                callbackList.kill();
            }
        } catch (Throwable t) {
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode(""), t);
        }
    }
}
