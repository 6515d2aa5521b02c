/*
 * Builds a d_2 from a JSONObject. One string field holds array text whose object elements each
 * give an int and a second JSON text, which is parsed into item.b. Three plain string fields are
 * copied with optString.
 */
package com.bytedance.a.a.b.h.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class d_2 {

    public List<a> a;

    public String b;

    public String c;

    public String d;

    public static class a {
        public int a;

        public JSONObject b;
    }

    /**
     * Returns null for null input; otherwise the result is never null, and missing string fields
     * become empty strings.
     */
    public static d_2 a(JSONObject json) {
        if (json == null) return null;
        d_2 payload = new d_2();
        String its = json.optString(StringDecoder.decode(""));
        List<a> items = new ArrayList<>();
        JSONArray arr = null;
        try {
            arr = new JSONArray(its);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                a item = new a();
                item.a = obj.optInt(StringDecoder.decode(""));
                String payl = obj.optString(StringDecoder.decode(""));
                JSONObject po = new JSONObject(payl);
                item.b = po;
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Items are kept up to the first JSONException: bad array or payload text drops that item
        // and all later ones, and a missing array field gives an empty list.
        payload.a = items;
        payload.b = json.optString(StringDecoder.decode(""));
        payload.c = json.optString(StringDecoder.decode(""));
        payload.d = json.optString(StringDecoder.decode(""));
        return payload;
    }
}
