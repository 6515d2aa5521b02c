/*
 * Builds, stores and restores the current d_2 settings. a(JSONObject) may merge extra per-package
 * values into a config object, parses it with the private b(JSONObject), then writes the
 * serialized config to both SharedPreferences and the d_2.a store. b() restores from the d_2.a
 * store and a() from SharedPreferences. c() hands out whatever the last successful load, or a
 * parse exception in a(JSONObject), left in b.
 */
package com.bytedance.a.a.c.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.adnet.support.c_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class e_2 {

    private Context a_4;
    /**
     * Static, so writes from every instance to both stores go through one lock.
     */
    private static final Object d = new Object();
    /**
     * Null until a load succeeds, so c() can return null. Only a non-null parse replaces it,
     * except that a(JSONObject) resets it to defaults on an exception.
     */
    private d_2 b;
    /**
     * Gates a(JSONObject) and a(); when false, a(JSONObject) returns before anything is parsed or
     * written.
     */
    private boolean c;

    public void a(JSONObject config1) {
        if (!c) {
            c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // Runs before parsing, so it happens even when the input later proves invalid.
        f_2.e().a();
        // Stays empty unless parsing succeeds, so a failed update writes an empty string to both
        // stores, and b() and a() then find nothing to restore.
        String saved = "";
        try {
            boolean includeApps = false;
            org.json.JSONArray apps = config1.optJSONArray(StringDecoder.decode(""));
            d_2 parsed;
            int appsFlag = config1.optInt(StringDecoder.decode(""), 0);
            // Only a positive number turns this on; a missing key, 0 or a negative value keeps it
            // off.
            if (appsFlag > 0 ) includeApps = true;
            JSONObject extra = null;
            if (com.bytedance.a.a.c.a.b() && includeApps && apps != null){
                ArrayList<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < apps.length(); i++){
                    // A non-object element throws here, and the outer catch then resets the
                    // settings to defaults.
                    JSONObject item = (JSONObject) apps.get(i);
                    JSONObject entry = item.getJSONObject(StringDecoder.decode(""));
                    String packageName = entry.optString(StringDecoder.decode(""),"");
                    if (packageName.equals(StringDecoder.decode(""))){
                        list.add(entry.getJSONObject(StringDecoder.decode("")));
                    }
                }
                // Merge the settings of all matching entries into one object
                if (!list.isEmpty()){
                    extra = new JSONObject();
                    for (JSONObject values: list) {
                        Iterator<String> iterator = values.keys();
                        while (iterator.hasNext()){
                            String key = iterator.next();
                            // getString stores every value as a string. On duplicate keys the
                            // later entry wins: {x:1} then {x:2} gives x = "2".
                            extra.put(key, values.getString(key));
                        }
                    }
                }
            }

            JSONObject config = config1.optJSONObject(StringDecoder.decode(""));
            // With neither part present, config stays null and b(null) fails inside its own try
            // and returns null, so nothing is replaced and an empty string is saved.
            if (config == null && extra == null) {
                c_2.a(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (config == null) {
                // Without a config object, the saved config holds only the merged extras under
                // their key.
                config = new JSONObject();
                config.put(StringDecoder.decode(""), extra);
            } else if (extra != null) {
                // Replaces any value the config already had under that key.
                config.put(StringDecoder.decode(""), extra);
            }

            parsed = b(config);
            c_2.b(StringDecoder.decode(""), StringDecoder.decode("") +
                    (parsed != null ? parsed.toString() : StringDecoder.decode("")));
            if (parsed != null) {
                this.b = parsed;
                // Saves the merged config, extras included, so later restores parse the same
                // object.
                saved = config.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            this.b = new d_2();
        } finally {
            // The finally block runs on every path past the gate, including failures, and writes
            // the same string to both stores.
            synchronized (d) {
                a_4.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                        .edit().putString(StringDecoder.decode(""), saved).apply();
                com.bytedance.a.a.c.d.d_2.a(a_4, 1, saved);
            }
        }
    }

    public void b() {
        try {
            // Reads the store that a(JSONObject) writes to with slot 1. Unlike a(), this is not
            // gated by c.
            String cached = com.bytedance.a.a.c.d.d_2.a(a_4, 1);
            if (!TextUtils.isEmpty(cached)) {
                d_2 parsed = b(new JSONObject(cached));
                c_2.b(StringDecoder.decode(""), StringDecoder.decode("") +
                        (parsed != null ? parsed.toString() : StringDecoder.decode("")));
                if (parsed != null) {
                    // A failed parse leaves the current settings untouched.
                    this.b = parsed;
                }
            } else {
                c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    public d_2 c() {
        return b;
    }

    /**
     * Starts from defaults and overrides only the keys that are present. Any type mismatch, such
     * as a non-numeric value where getInt is used, or a null config, makes the whole result null.
     */
    private d_2 b(JSONObject config) {
        try {
            d_2 parsed = new d_2();
            if (config.has(StringDecoder.decode(""))) {
                // Any non-zero integer means true, so 2 gives true and 0 gives false.
                parsed.a = config.getInt(StringDecoder.decode("")) != 0;
            }
            if (config.has(StringDecoder.decode(""))) {
                parsed.b = config.getInt(StringDecoder.decode("")) != 0;
            }
            if (config.has(StringDecoder.decode(""))) {
                JSONArray countsArray = config.getJSONArray(StringDecoder.decode(""));
                Map<String, Integer> countsMap = new HashMap<>();
                if (countsArray.length() > 0) {
                    for (int i = 0; i < countsArray.length(); i++) {
                        String item = countsArray.getString(i);
                        if (!TextUtils.isEmpty(item)) {
                            // Every value starts at 0, empty items are skipped and duplicates
                            // collapse: ["x","","x"] gives {x=0}.
                            countsMap.put(item, 0);
                        }
                    }
                }
                parsed.c = countsMap;
            } else {
                parsed.c = null;
            }
            if (config.has(StringDecoder.decode(""))) {
                JSONObject labelsObj = config.getJSONObject(StringDecoder.decode(""));
                Map<String, String> labelsMap = new HashMap<>();
                if (labelsObj.length() > 0) {
                    for (Iterator<String> it = labelsObj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        String value = labelsObj.getString(key);
                        // Pairs with an empty key or value are dropped, and an empty object still
                        // yields an empty map rather than null.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            labelsMap.put(key, value);
                        }
                    }
                }
                parsed.d = labelsMap;
            } else {
                parsed.d = null;
            }
            // optInt keeps the default when the key is missing or not numeric, so a missing key
            // leaves e at 10.
            parsed.e = config.optInt(StringDecoder.decode(""), parsed.e);
            parsed.f = config.optInt(StringDecoder.decode(""), parsed.f);
            parsed.g = config.optInt(StringDecoder.decode(""), parsed.g);
            parsed.h = config.optInt(StringDecoder.decode(""), parsed.h);
            parsed.i = config.optInt(StringDecoder.decode(""), parsed.i);
            parsed.j = config.optInt(StringDecoder.decode(""), parsed.j);
            parsed.k = config.optInt(StringDecoder.decode(""), parsed.k);
            parsed.l = config.optInt(StringDecoder.decode(""), parsed.l);
            parsed.m = config.optString(StringDecoder.decode(""), parsed.m);
            return parsed;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public void a() {
        if (!c) return;
        // Restores from SharedPreferences instead of the d_2.a store. A parse that yields null
        // leaves b unchanged, and exceptions are only printed and passed on.
        SharedPreferences prefs = a_4.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String json = prefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(json)) {
            try {
                d_2 parsed = b(new JSONObject(json));
                if (parsed != null) {
                    this.b = parsed;
                }
                c_2.b(StringDecoder.decode(""), StringDecoder.decode("") +
                        (parsed != null ? parsed.toString() : StringDecoder.decode("")));
            } catch (Throwable e) {
                e.printStackTrace();
                c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
        } else {
            c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
