/*
 * Delivers one-shot callbacks by string key. In-process, a listener stored under a key is removed
 * and invoked by a(key) or a(key, data). When b_2.b() is true, the call is instead sent on a new
 * thread to a remote IListenerManager through broadcastPermissionListener. In that mode the local
 * map is never consulted, and errors from the remote call are swallowed.
 */
package com.bytedance.sdk.openadsdk.l;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class d_2 {

    /**
     * Synchronized map, so registration and removal can happen on different threads; each entry is
     * consumed at most once.
     */
    private static final Map<String, a> a = Collections.synchronizedMap(new HashMap<String, a>());
    private static IListenerManager b;

    /**
     * Remove rather than get, so a listener fires at most once per registration; an empty key
     * returns null.
     */
    private static a b(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return a.remove(data);
    }

    public static void a(String key, a listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }
        // A second registration under the same key replaces the first; an empty key or a null
        // listener is ignored.
        a.put(key, listener);
    }

    public static void a(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (b_2.b()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        l.b(StringDecoder.decode(""), StringDecoder.decode("") + key);
                        // The key-only form sends null as the data.
                        d_2.b().broadcastPermissionListener(key, null);
                    } catch (Throwable err) {
                        // no op
                    }
                }
            }).start();
            return;
        }

        a listener = b(key);
        if (listener == null) {
            return;
        }
        listener.a();
    }

    private static IListenerManager b() {
        // Binds lazily with code 4 and caches the result in a static field. If asInterface returns
        // null, the field stays null and the next call tries again.
        if (b == null) {
            b = IListenerManager.Stub.asInterface(a_2.a(com.bytedance.sdk.openadsdk.core.o.a()).a(4));
        }
        return b;
    }

    public static void a(final String key, final String data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (b_2.b()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        l.b(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + data);
                        d_2.b().broadcastPermissionListener(key, data);
                    } catch (Throwable err) {
                        // no op
                    }
                }
            }).start();
            return;
        }

        // An unknown or already-consumed key does nothing.
        a listener = b(key);
        if (listener == null) {
            return;
        }
        listener.a(data);
    }

    /**
     * Callback contract: a() answers the key-only call, and a(data) answers the call that carries
     * data.
     */
    public interface a {
        void a();

        void a(String data);

    }
}
