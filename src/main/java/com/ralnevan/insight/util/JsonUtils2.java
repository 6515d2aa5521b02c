/*
 * Reads values out of nested JSON objects by key path and converts between JSON, string arrays and
 * maps. Each opt*Path reader calls getNestedObject, reads the last path element from the object it
 * returns, and logs that key and its value through DebugLog. A break anywhere along the path gives
 * the default or null instead of an exception.
 */
package com.ralnevan.insight.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class JsonUtils2
{
    /**
     * The path must hold at least one key, because its last element is indexed directly. For path
     * ("a","b"), {"a":{"b":7}} gives 7, while {"a":5} gives n because "a" is not an object.
     */
    public static int optIntPath(@Nullable final JSONObject jsonObject, final int n, final String... array) {
        final JSONObject nestedObject = getNestedObject(jsonObject, array);
        if (nestedObject == null) {
            return n;
        }
        final int optInt = nestedObject.optInt(array[-1 + array.length], n);
        final String str = StringDecoder.decode("");
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(array[-1 + array.length]);
        sb.append(StringDecoder.decode(""));
        sb.append(optInt);
        DebugLog.logInfo(str, sb.toString());
        return optInt;
    }

    // Keeps the first n entries followed by the last n2 entries of the array.
    public static JSONArray rotateJsonArray(final int n, final int n2, final JSONArray jsonArray) {
        // With n = 2, n2 = 3 and 10 entries, the first loop copies indexes 0 and 1. The second
        // loop runs j = 2..4 and reads indexes 10-(5-2)=7, then 8 and 9. Arrays of 5 or fewer
        // entries come back as the same instance, not as a copy.
        if (jsonArray.length() <= n + n2) {
            return jsonArray;
        }
        final JSONArray jsonArray2 = new JSONArray();
        for (int i = 0; i < n; ++i) {
            jsonArray2.put(jsonArray.opt(i));
        }
        for (int j = n; j < n + n2; ++j) {
            jsonArray2.put(jsonArray.opt(jsonArray.length() - (n + n2 - j)));
        }
        return jsonArray2;
    }

    /**
     * Returns null when the path breaks, and also when the final value is missing or is not a
     * JSONArray.
     */
    @Nullable
    public static JSONArray optJsonArrayPath(@Nullable final JSONObject jsonObject, final String... array) {
        final JSONObject nestedObject = getNestedObject(jsonObject, array);
        if (nestedObject == null) {
            return null;
        }
        final JSONArray optJSONArray = nestedObject.optJSONArray(array[-1 + array.length]);
        final String str = StringDecoder.decode("");
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(array[-1 + array.length]);
        sb.append(StringDecoder.decode(""));
        sb.append(optJSONArray);
        DebugLog.logInfo(str, sb.toString());
        return optJSONArray;
    }

    /**
     * Null input gives null. Elements are appended in their original order.
     */
    @Nullable
    public static JSONArray toJsonArray(@Nullable final String[] array) {
        if (array == null) {
            return null;
        }
        final JSONArray jsonArray = new JSONArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            jsonArray.put(array[i]);
        }
        return jsonArray;
    }

    /**
     * Copies into the first object only the keys of the second that the first lacks, so values
     * already in the first object win. If an exception occurs, the copy stops silently and keeps
     * the keys added so far.
     */
    public static void copyMissingKeys(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final Iterator<String> keys = jsonObject2.keys();
        try {
            while (keys.hasNext()) {
                final String s = keys.next();
                if (jsonObject.has(s)) {
                    continue;
                }
                jsonObject.put(s, jsonObject2.opt(s));
            }
        }
        catch (Throwable t) {}
    }

    public static boolean isEmptyArray(final JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    public static boolean isEmptyObject(final JSONObject jsonObject) {
        return jsonObject == null || jsonObject.length() == 0;
    }

    /**
     * Returns true for a null or empty object, and also when the field is missing, is not an array
     * or is an empty array.
     */
    public static boolean isEmptyField(final JSONObject jsonObject, final String s) {
        return isEmptyObject(jsonObject) || isEmptyArray(jsonObject.optJSONArray(s));
    }

    /**
     * Returns null only when the path breaks. A missing final key gives the empty string from
     * optString.
     */
    @Nullable
    public static String optStringPath(@Nullable final JSONObject jsonObject, final String... array) {
        final JSONObject nestedObject = getNestedObject(jsonObject, array);
        if (nestedObject == null) {
            return null;
        }
        final String optString = nestedObject.optString(array[-1 + array.length]);
        final String str = StringDecoder.decode("");
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(array[-1 + array.length]);
        sb.append(StringDecoder.decode(""));
        sb.append(optString);
        DebugLog.logInfo(str, sb.toString());
        return optString;
    }

    /**
     * Makes a shallow copy: nested JSON values are stored as the same references. Null input gives
     * an empty map.
     */
    public static HashMap<String, Object> toMap(final JSONObject jsonObject) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (jsonObject == null) {
            return hashMap;
        }
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            hashMap.put(s, jsonObject.opt(s));
        }
        return hashMap;
    }

    /**
     * Follows array[0] through array[length-2] with optJSONObject and returns the object that
     * should hold the last key, which this method never reads. A null start is logged as an error
     * with a new RuntimeException for the stack trace, and a failed step logs the key that was
     * missing.
     */
    @Nullable
    public static JSONObject getNestedObject(@Nullable JSONObject jsonObject, final String... array) {
        if (jsonObject == null) {
            DebugLog.logError(StringDecoder.decode(""), StringDecoder.decode(""), new RuntimeException());
            return null;
        }
        for (int i = 0; i < -1 + array.length; ++i) {
            jsonObject = jsonObject.optJSONObject(array[i]);
            if (jsonObject == null) {
                final String tag = StringDecoder.decode("");
                final StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(array[i]);
                DebugLog.logInfo(tag, sb.toString());
                return null;
            }
        }
        return jsonObject;
    }
}
