/*
 * Parses a JSON array of key/value objects into a map. From that map it reads one string field,
 * plus a field whose value is itself a JSON array text, which it expands into a string list. When
 * parsing fails, the fields keep whatever they held at that point.
 */
package com.bytedance.sdk.openadsdk.core.f;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class c_2 {
    private String a = "";
    private List<String> b = new ArrayList<>();

    public c_2(String jsonString) {
        // For empty input the lookups find nothing: a becomes null, and the array parse of null
        // throws, so b stays an empty list.
        HashMap<String, Object> map = TextUtils.isEmpty(jsonString) ?
                new HashMap<String, Object>() : a(jsonString);
        try {
            a = (String) map.get(StringDecoder.decode(""));
            String urlsTmp = (String) map.get(StringDecoder.decode(""));
            JSONArray arr = new JSONArray(urlsTmp);
            // b is replaced only after the inner array has parsed.
            b = new ArrayList<>();
            for (int u = 0; u < arr.length(); u++) {
                b.add(arr.optString(u));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String a() {
        return a;
    }

    public List<String> b() {
        return b;
    }

    /**
     * Any failure yields an empty map, so one bad element discards all the others.
     */
    private static final HashMap<String, Object> a(String s) {
        if (TextUtils.isEmpty(s)) {
            return new HashMap<>();
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONArray arr = new JSONArray(s);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                // Each element's two strings become a key and its value, and a repeated key keeps
                // the later value. A non-object element makes item null, which throws and empties
                // the map.
                map.put(item.optString(StringDecoder.decode("")), item.optString(StringDecoder.decode("")));
            }
            return map;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
