/*
 * Sends database-style insert, delete, update, query and getType requests to another process
 * through one cached IListenerManager binder. Each data method first rejects a null ContentValues
 * or an empty path. It then gets the manager through a(Context), builds a URI by appending the
 * path to the base string from a(), and forwards the call. All of these methods are static
 * synchronized, so they run one at a time on the class lock. Any remote failure is swallowed, so
 * callers get 0, null or nothing instead of an exception.
 */
package com.bytedance.sdk.openadsdk.multipro.a;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device2.r;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;
import com.bytedance.sdk.openadsdk.multipro.e_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.Map;

public class a {

    /**
     * Shared by every call once a lookup returns a non-null interface; while it stays null, each
     * call asks the binder pool again.
     */
    public static IListenerManager a;

    /**
     * A null caller context falls back to o.a(), and the binder pool is queried only when nothing
     * is cached yet. Exceptions are caught, and whatever is cached, possibly null, is returned, so
     * every caller must check for null.
     */
    public static IListenerManager a(final Context context) {
        try {
            Context c = context;
            if (c == null) {
                c = o.a();
            }
            if (a == null) {
                // Binder code 5 is the listener manager of the multi-process pool
                IBinder binder = a_2.a(c).a(5);
                a = IListenerManager.Stub.asInterface(binder);
            }
        } catch (Exception e) {
            r.m(StringDecoder.decode(""));
        }
        return a;
    }

    // Base URI of the multi-process provider
    private static String a() {
        return e_2.b + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * Fire-and-forget: the returned URI from the remote insert is dropped and failures are silent.
     */
    public static synchronized void a(Context context, String path, ContentValues values) {
        if (values == null || TextUtils.isEmpty(path)) {
            return;
        }
        try {
            IListenerManager iListenerManager = a(context);
            if (iListenerManager != null) {
                iListenerManager.insert(Uri.parse(a() + path), values);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the remote delete count, or 0 for an empty path, a missing manager or any thrown
     * error, so 0 cannot tell a failure from a delete that matched no rows.
     */
    public static synchronized int a(Context context, String path, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int deleteCount = 0;
        try {
            IListenerManager iListenerManager = a(context);
            if (iListenerManager != null) {
                deleteCount = iListenerManager.delete(Uri.parse(a() + path), selection, selectionArgs);
            }
        } catch (Throwable ignore) {
        }
        return deleteCount;
    }

    /**
     * Same contract as delete: a null ContentValues, an empty path, no manager or any failure all
     * give 0.
     */
    public static synchronized int a(Context context, String path, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null || TextUtils.isEmpty(path)) {
            return 0;
        }
        int updateCount = 0;
        try {
            IListenerManager iListenerManager = a(context);
            if (iListenerManager != null) {
                updateCount = iListenerManager.update(Uri.parse(a() + path), values, selection, selectionArgs);
            }
        } catch (Throwable ignore) {
        }
        return updateCount;
    }

    /**
     * groupBy and having are accepted but not forwarded; only projection, selection, its arguments
     * and orderBy reach the remote query. Returns null on an empty path, no manager or any
     * failure, so callers must handle null as well as an empty map.
     */
    public static synchronized Map<String, List<String>> a(Context context,
            String path,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String groupBy,
            String having,
            String orderBy) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Map<String, List<String>> map = null;
        try {
            IListenerManager iListenerManager = a(context);
            if (iListenerManager != null) {
                map = iListenerManager.query(Uri.parse(a() + path), projection, selection, selectionArgs, orderBy);

            }
        } catch (Throwable ignore) {
        }
        return map;
    }

    /**
     * Uri.encode escapes reserved characters in path, slashes included, so the whole path stays
     * one trailing piece after the fixed prefix. The returned MIME type is discarded, so the call
     * is made only for its effect on the receiving side.
     */
    public static synchronized void a(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            IListenerManager iListenerManager = a(context);
            if (iListenerManager != null) {
                iListenerManager.getType(Uri.parse(a() + StringDecoder.decode("") +
                        StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + Uri.encode(path)));
            }
        } catch (Throwable ignore) {
        }
    }

}
