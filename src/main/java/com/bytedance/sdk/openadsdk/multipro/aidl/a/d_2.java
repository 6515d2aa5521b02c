/*
 * Holds dislike-closed listeners keyed by callback id, one RemoteCallbackList per id, and notifies
 * them when the close callback for that id runs. The instance is a lazily built singleton created
 * with double-checked locking. Registration and dispatch synchronize on that instance. Dispatch
 * leaves the entry in the map, so the same id can be notified repeatedly until it is unregistered
 * or replaced.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IDislikeClosedListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public class d_2 extends a {

    private static volatile d_2 b;
    /**
     * Entries stay here until unregisterDisLikeClosedListener removes them or a new registration
     * with the same id replaces them.
     */
    public static HashMap<String, RemoteCallbackList<IDislikeClosedListener>> a = new HashMap<>();

    public static d_2 a() {
        if (b == null) {
            synchronized (d_2.class) {
                if (b == null) {
                    b = new d_2();
                }
            }
        }
        return b;
    }

    @Override
    public void executeDisLikeClosedCallback(String callbackId, String uniqueId) throws RemoteException {
        a(callbackId, uniqueId);
    }

    @Override
    public synchronized void registerDisLikeClosedListener(String callbackId, IDislikeClosedListener listener) throws RemoteException {
        // Registering again with the same id replaces the earlier list and its listener.
        RemoteCallbackList callback = new RemoteCallbackList();
        callback.register(listener);
        a.put(callbackId, callback);
    }

    @Override
    public void unregisterDisLikeClosedListener(String callbackId) throws RemoteException {
        // Null or empty ids are ignored.
        if (!TextUtils.isEmpty(callbackId)) {
            a.remove(callbackId);
        }
    }

    private synchronized void a(String callbackId, String uniqueId) {
        try {
            IDislikeClosedListener listener;
            if (a == null) {
                return;
            }
            RemoteCallbackList<IDislikeClosedListener> callbackList = a.get(callbackId);
            if (callbackList == null) {
                return;
            }
            int count = callbackList.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    listener = callbackList.getBroadcastItem(i);
                    // onItemClickClosed fires only when uniqueId equals one fixed value; any other
                    // uniqueId skips every listener in the list.
                    if (listener != null
                            && StringDecoder.decode("").equals(uniqueId)) {
                        listener.onItemClickClosed();
                    }
                } catch (Throwable t) {
                    l.c(StringDecoder.decode(""), StringDecoder.decode("") + uniqueId + StringDecoder.decode(""), t);
                }
            }
            callbackList.finishBroadcast();
        } catch (Throwable t2) {
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + uniqueId + StringDecoder.decode(""), t2);
        }
    }
}
