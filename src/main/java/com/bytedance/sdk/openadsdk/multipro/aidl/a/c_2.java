/*
 * Keeps one RemoteCallbackList of permission listeners per permission name and sends each list a
 * single grant-or-deny result. The instance is a lazily built singleton created with
 * double-checked locking on the volatile field b. Registering replaces any earlier list for the
 * same permission. Broadcasting removes the list before notifying, so each registration is
 * answered at most once.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public class c_2 extends a {

    private static volatile c_2 b;
    private static HashMap<String, RemoteCallbackList<ICommonPermissionListener>> a = new HashMap<>();

    public static c_2 a() {
        if (b == null) {
            synchronized (c_2.class) {
                if (b == null) {
                    b = new c_2();
                }
            }
        }
        return b;
    }

    @Override
    public void broadcastPermissionListener(String permission, String deniedMsg) throws RemoteException {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + permission + StringDecoder.decode("") + deniedMsg);
        // Removing the entry instead of reading it turns a second broadcast for the same
        // permission into a no-op.
        RemoteCallbackList<ICommonPermissionListener> callback = a.remove(permission);
        if (callback == null) {
            return;
        }
        int count = callback.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICommonPermissionListener listener = callback.getBroadcastItem(i);
            if (listener != null) {
                l.b(StringDecoder.decode(""), StringDecoder.decode("") + permission + StringDecoder.decode("") + deniedMsg);
                // A null deniedMsg means granted; any non-null message, even an empty one, counts
                // as a denial.
                if (deniedMsg == null) {
                    listener.onGranted();
                } else {
                    listener.onDenied(deniedMsg);
                }
            }
        }
        callback.finishBroadcast();
        // The list is already out of the map, so kill() unregisters its listeners and ends its
        // use.
        callback.kill();
    }

    @Override
    public void registerPermissionListener(String permission, ICommonPermissionListener listener) throws RemoteException {
        if (listener == null) {
            return;
        }
        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        // A new list on every call means only the latest listener for a permission is kept.
        RemoteCallbackList<ICommonPermissionListener> callbacks = new RemoteCallbackList<>();
        callbacks.register(listener);
        a.put(permission, callbacks);
    }
}
