/*
 * Gives code in any process typed get and put calls on named preference stores by encoding each
 * request as a URI and sending it to the listener manager obtained from ProviderClient. Every call
 * first checks isAvailable, which needs init to have run and AppContextHolder to hold a context;
 * until then reads return the caller's default and writes do nothing. Writes send a ContentValues
 * holding one value through update, reads parse the text that getType returns, and remove and
 * clear go through delete. Any Throwable along the way is swallowed, so reads fall back to the
 * default and writes are dropped without notice.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProConfig;
import com.bytedance.sdk.openadsdk.multipro.a.ProviderClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class CrossProcessCache {
    /**
     * Set only by init, and within this class read only by isAvailable, where its presence shows
     * that init has run.
     */
    private static Context appContext;

    public static boolean isAvailable() {
        // Both contexts are required: the stored one shows init ran, and the AppContextHolder one
        // is what getManager passes to ProviderClient.
        if (appContext == null || AppContextHolder.getContext() == null) {
            LogUtils.log(StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    private static IListenerManager getManager() {
        try {
            // A failed lookup becomes null, which every caller treats as "do nothing" or "return
            // the default".
            return isAvailable() ? ProviderClient.getListenerManager(AppContextHolder.getContext()) : null;
        } catch (Throwable unused) {
            return null;
        }
    }

    private static String getBaseUri() {
        // Common prefix of every request URI: the shared base from MultiProConfig followed by
        // three decoded segments.
        return MultiProConfig.baseUri + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    public static void init(Context context) {
        // A null argument falls back to the AppContextHolder context; otherwise the application
        // context is kept instead of the one passed in, so a short-lived context such as an
        // Activity is not held.
        appContext = context == null ? AppContextHolder.getContext() : context.getApplicationContext();
    }

    private static String buildPath(String str) {
        // An empty or null store name adds nothing to the URI. On the provider side the name is
        // read with getQueryParameter, and SharedPrefsCache replaces an empty or null name with
        // its default.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return StringDecoder.decode("") + str;
    }

    /**
     * The put methods are synchronized on the class, so writes from this process go out one at a
     * time; the getters, remove and clear are not synchronized. The URI carries two decoded
     * segments, then the key, then the store name.
     */
    public static synchronized void putBoolean(String str, String str2, Boolean bool) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), bool);
                // Writes go through update, which CacheProvider forwards to insert, where the
                // value's runtime type decides how it is stored.
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static String getString(String str, String str2, String str3) {
        if (!isAvailable()) {
            return str3;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                // A null reply, or one equal to a decoded marker, means no stored value, so the
                // default is returned.
                return (type == null || type.equals(StringDecoder.decode(""))) ? str3 : type;
            }
            return str3;
        } catch (Throwable unused) {
            return str3;
        }
    }

    @TargetApi(11)
    public static Set<String> getStringSet(String str, String str2, Set<String> set) {
        if (!isAvailable()) {
            return set;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                if (type == null) {
                    return set;
                }
                if (type.equals(StringDecoder.decode(""))) {
                    return set;
                }
                // The reply must match a decoded pattern before it is treated as a stored set;
                // anything else yields the default.
                if (!type.matches(StringDecoder.decode(""))) {
                    return set;
                }
                // putStringSet stores the toString text of a HashSet, which AbstractCollection
                // wraps in square brackets, so the first and last characters are dropped before
                // the split; for example "[a, b]" becomes "a, b".
                String[] split = type.substring(1, type.length() - 1).split(StringDecoder.decode(""));
                HashSet hashSet = new HashSet();
                for (String str3 : split) {
                    // Each piece has one decoded substring replaced by another before it is added,
                    // and the HashSet does not keep the element order of the stored text.
                    hashSet.add(str3.replace(StringDecoder.decode(""), StringDecoder.decode("")));
                }
                return hashSet;
            }
            return set;
        } catch (Throwable unused) {
            return set;
        }
    }

    public static synchronized void putString(String str, String str2) {
        // This form writes to the default store, since a null name adds no store segment to the
        // URI.
        putString(null, str, str2);
    }

    public static synchronized void putString(String str, String str2, String str3) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), str3);
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static void remove(String str, String str2) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                // Uses the same key URI as the setters; CacheProvider.delete then removes the key
                // only if it exists.
                manager.delete(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)), null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static synchronized void putInt(String str, String str2, Integer num) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), num);
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static synchronized void putLong(String str, String str2, Long l) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), l);
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static synchronized void putFloat(String str, String str2, Float f) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecoder.decode(""), f);
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static synchronized void putStringSet(String str, String str2, Set<String> set) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                Uri parse = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str));
                ContentValues contentValues = new ContentValues();
                HashSet hashSet = new HashSet();
                // Each element gets a decoded replacement before the set is flattened to its
                // toString text; a null set throws here, and the catch drops the call.
                for (String str3 : set) {
                    hashSet.add(str3.replace(StringDecoder.decode(""), StringDecoder.decode("")));
                }
                contentValues.put(StringDecoder.decode(""), hashSet.toString());
                manager.update(parse, contentValues, null, null);
            }
        } catch (Throwable unused) {
        }
    }

    public static int getInt(String str, String str2, int i) {
        if (!isAvailable()) {
            return i;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                // A reply that is not a number makes Integer.parseInt throw NumberFormatException,
                // and the catch turns that into the default; getFloat and getLong behave the same
                // way.
                return (type == null || type.equals(StringDecoder.decode(""))) ? i : Integer.parseInt(type);
            }
            return i;
        } catch (Throwable unused) {
            return i;
        }
    }

    public static float getFloat(String str, String str2, float f) {
        if (!isAvailable()) {
            return f;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                return (type == null || type.equals(StringDecoder.decode(""))) ? f : Float.parseFloat(type);
            }
            return f;
        } catch (Throwable unused) {
            return f;
        }
    }

    public static boolean getBoolean(String str, String str2, boolean z) {
        if (!isAvailable()) {
            return z;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                // Boolean.parseBoolean never throws: any reply other than "true", in any case,
                // reads as false rather than as the default.
                return (type == null || type.equals(StringDecoder.decode(""))) ? z : Boolean.parseBoolean(type);
            }
            return z;
        } catch (Throwable unused) {
            return z;
        }
    }

    public static long getLong(String str, String str2, long j) {
        if (!isAvailable()) {
            return j;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                String type = manager.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + str2 + buildPath(str)));
                return (type == null || type.equals(StringDecoder.decode(""))) ? j : Long.parseLong(type);
            }
            return j;
        } catch (Throwable unused) {
            return j;
        }
    }

    public static void clear(String str) {
        if (!isAvailable()) {
            return;
        }
        try {
            IListenerManager manager = getManager();
            if (manager != null) {
                // Unlike the key URIs, this one has a single decoded segment after the base and no
                // key; CacheProvider.delete clears a whole store when the third path piece matches
                // its constant.
                manager.delete(Uri.parse(getBaseUri() + StringDecoder.decode("") + buildPath(str)), null, null);
            }
        } catch (Throwable unused) {
        }
    }
}
