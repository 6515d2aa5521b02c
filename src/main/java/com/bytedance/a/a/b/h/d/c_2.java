/*
 * Flattens one JSONObject into a HashMap keyed by the parent key joined to a child key or index,
 * then answers lookups on those joined keys. Call a() after construction and before a(String) or
 * b(String), since the map starts empty. Two decoded key names are special: one holds an array of
 * objects, and the other holds a JSON string that is parsed first. Other object values are opened
 * one level, and anything else is copied as is.
 */
package com.bytedance.a.a.b.h.d;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class c_2 {

    private HashMap<String, Object> a = new HashMap<>();

    private JSONObject b;

    public c_2(JSONObject b) {
        this.b = b;
    }


    /**
     * 根据扁平化后的key，取出map中对应的值
     */
    public Object a(String key) {
        if (a.containsKey(key)) {
            return a.get(key);
        }
        return null;
    }

    public boolean b(String key) {
        return a.containsKey(key);
    }

    /**
     * 将JSON中的嵌套对象和数组展开，以拼接后的key存入map
     */
    public void a() {
        // The map is never cleared, so calling a() again re-puts the same keys and keeps the old
        // ones.
        Iterator<String> iterator = b.keys();
        while (iterator.hasNext()) {
            String k = iterator.next();
            Object v = b.opt(k);
            // Array elements that are not objects are skipped; e.g. key K with [{"x":1},{"y":2}]
            // stores K,0,x → 1 and K,1,y → 2, each joined with the decoded separators.
            if (TextUtils.equals(StringDecoder.decode(""), k)) {
                if (v instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) v).length(); i++) {
                        JSONObject vo = ((JSONArray) v).optJSONObject(i);
                        if (vo == null) continue;
                        Iterator<String> vit = vo.keys();
                        while (vit.hasNext()) {
                            String vk = vit.next();
                            Object vv = vo.opt(vk);
                            a.put(k + StringDecoder.decode("") + i + StringDecoder.decode("") + vk, vv);
                        }
                    }
                }
            } else if (TextUtils.equals(StringDecoder.decode(""), k)) {
                if (v instanceof String) {
                    try {
                        JSONObject rt = new JSONObject((String) v);
                        Iterator<String> it = rt.keys();
                        while (it.hasNext()) {
                            String tk = it.next();
                            Object obj = rt.opt(tk);
                            // Arrays in the parsed object are spread by index unless their key is
                            // one of two excluded names; those are stored whole like any other
                            // value.
                            if (obj instanceof JSONArray && !TextUtils.equals(tk, StringDecoder.decode("")) && !TextUtils.equals(tk, StringDecoder.decode(""))) {
                                for (int i = 0; i < ((JSONArray) obj).length(); i++)
                                    a.put(k + StringDecoder.decode("") + tk + StringDecoder.decode("") + i, ((JSONArray) obj).opt(i));
                            } else {
                                a.put(k + StringDecoder.decode("") + tk, obj);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed string throws before any put, so that key adds no entries.
                        e.printStackTrace();
                    }
                }
            } else {
                // Only one level is opened: a nested object or array inside v is stored as a
                // single value.
                if (v instanceof JSONObject) {
                    if (v != null) {
                        Iterator<String> vit = ((JSONObject) v).keys();
                        while (vit.hasNext()) {
                            String vk = vit.next();
                            Object vv = ((JSONObject) v).opt(vk);
                            a.put(k + StringDecoder.decode("") + vk, vv);
                        }
                    }
                } else {
                    a.put(k, v);
                    if (v instanceof String)
                        a.put(k, v);
                }
            }
        }
    }
}
