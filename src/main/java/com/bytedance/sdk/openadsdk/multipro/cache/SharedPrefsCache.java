/*
 * Stores and reads typed values in named SharedPreferences files, with a softly held in-memory map
 * from store name to key-value map in front of them. A write skips the disk when the memory map
 * already holds an equal value; otherwise it applies the edit and then records the value in
 * memory. A read checks memory first and, on a miss, loads from SharedPreferences by type tag and
 * caches the result. The garbage collector may drop the SoftReference's map at any time; reads
 * then go back to SharedPreferences, and the next write builds a fresh map.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SharedPrefsCache {
    /**
     * Outer keys are normalized store names and inner maps are plain HashMaps; they are reached
     * only through the synchronized methods of this class.
     */
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> memoryCache;

    SharedPrefsCache() {
    }

    private static String normalizeName(String str) {
        // A null or empty name maps to one decoded default name, so both share a single file and
        // memory entry.
        return TextUtils.isEmpty(str) ? StringDecoder.decode("") : str;
    }

    private static void clearMemory(String str) {
        Map<String, Object> map;
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        // Only this store's memory entry is emptied; the inner map object stays in place for later
        // writes.
        if (softReference == null || softReference.get() == null || (map = memoryCache.get().get(normalizeName(str))) == null) {
            return;
        }
        map.clear();
    }

    private static SharedPreferences getPrefs(Context context, String str) {
        if (context == null) {
            return null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(normalizeName(str), 0);
    }

    private static Object getFromMemory(String str, String str2) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        if (softReference == null) {
            return null;
        }
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = softReference.get();
        if (concurrentHashMap == null) {
            return null;
        }
        Map<String, Object> map = concurrentHashMap.get(normalizeName(str));
        if (map == null) {
            return null;
        }
        return map.get(str2);
    }

    private static String getStringPref(Context context, String str, String str2, String str3) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return str3;
        }
        return prefs.getString(str2, str3);
    }

    private static Object getTypedPref(Context context, String str, String str2, String str3) {
        String normalizeName = normalizeName(str);
        // The existence check runs first, so a missing key yields null instead of the zero or
        // false defaults passed below.
        if (!hasKey(context, normalizeName, str2)) {
            return null;
        }
        // Type tags are compared case-insensitively; two of the six tags read as strings, and a
        // tag that matches none gives null.
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getStringPref(context, normalizeName, str2, null);
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getBooleanPref(context, normalizeName, str2, false);
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getIntPref(context, normalizeName, str2, 0);
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getLongPref(context, normalizeName, str2, 0L);
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getFloatPref(context, normalizeName, str2, 0.0f);
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(""))) {
            return getStringPref(context, normalizeName, str2, null);
        }
        return null;
    }

    private static void putToMemory(String str, String str2, Object obj) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        if (softReference == null || softReference.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap2 = new ConcurrentHashMap<>();
            memoryCache = new SoftReference<>(concurrentHashMap2);
        }
        String normalizeName = normalizeName(str);
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap3 = memoryCache.get();
        if (concurrentHashMap3.get(normalizeName) == null) {
            concurrentHashMap3.put(normalizeName, new HashMap());
        }
        concurrentHashMap3.get(normalizeName).put(str2, obj);
    }

    static synchronized <T> void putPref(Context context, String str, String str2, T t) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return;
        }
        // An equal cached value means nothing changed, so no edit is made; a value whose cache
        // entry was collected is written again.
        if (t.equals(getFromMemory(str, str2))) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (t instanceof Boolean) {
            edit.putBoolean(str2, (Boolean) t);
        }
        if (t instanceof String) {
            edit.putString(str2, (String) t);
        }
        if (t instanceof Integer) {
            edit.putInt(str2, (Integer) t);
        }
        if (t instanceof Long) {
            edit.putLong(str2, (Long) t);
        }
        if (t instanceof Float) {
            edit.putFloat(str2, (Float) t);
        }
        // apply updates the in-memory SharedPreferences at once and writes to disk asynchronously;
        // the memory map is updated only after that.
        edit.apply();
        putToMemory(str, str2, t);
    }

    static synchronized void removePref(Context context, String str, String str2) {
        try {
            SharedPreferences prefs = getPrefs(context, str);
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(str2);
            edit.apply();
            SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
            if (softReference == null || softReference.get() == null) {
                return;
            }
            // The cached copy is removed too, so a later getStringValue cannot return the old
            // value.
            Map<String, Object> map = memoryCache.get().get(normalizeName(str));
            if (map != null && map.size() != 0) {
                map.remove(str2);
            }
        } catch (Throwable unused) {
        }
    }

    static Map<String, ?> getAllPrefs(Context context, String str) {
        return getPrefs(context, str).getAll();
    }

    static synchronized String getStringValue(Context context, String str, String str2, String str3) {
        Object fromMemory = getFromMemory(str, str2);
        if (fromMemory != null) {
            // A memory hit is returned as text without touching SharedPreferences.
            return "" + fromMemory;
        }
        Object typedPref = getTypedPref(context, str, str2, str3);
        // The loaded value is cached even when it is null. A cached null reads back as a miss, so
        // an absent key is looked up again on each call and returned as the text "null".
        putToMemory(str, str2, typedPref);
        return "" + typedPref;
    }

    private static int getIntPref(Context context, String str, String str2, int i) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return i;
        }
        return prefs.getInt(str2, i);
    }

    private static float getFloatPref(Context context, String str, String str2, float f) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return f;
        }
        return prefs.getFloat(str2, f);
    }

    private static boolean getBooleanPref(Context context, String str, String str2, boolean z) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return z;
        }
        return prefs.getBoolean(str2, z);
    }

    private static long getLongPref(Context context, String str, String str2, long j) {
        SharedPreferences prefs = getPrefs(context, str);
        if (prefs == null) {
            return j;
        }
        return prefs.getLong(str2, j);
    }

    static boolean hasKey(Context context, String str, String str2) {
        SharedPreferences prefs = getPrefs(context, str);
        // A null context counts as the key being absent.
        return prefs != null && prefs.contains(str2);
    }

    static synchronized void clearAll(Context context, String str) {
        SharedPreferences.Editor edit = getPrefs(context, str).edit();
        edit.clear();
        edit.apply();
        // The memory entry is cleared after the file, so cached values cannot outlive the file
        // contents.
        clearMemory(str);
    }
}
