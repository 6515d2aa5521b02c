/*
 * Finds the section item whose index equals a requested id and builds a new JSON object from its
 * payload, folding in entries from a template. mergeForId does the lookup and mergeJson the
 * copying, which follows a fixed order so that later writes override earlier ones.
 */
package com.bytedance.layout;

import android.text.TextUtils;

import com.bytedance.a.a.b.h.json.SectionPayload;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMerger {

    /**
     * Returns null for a null or empty list, when no non-null item has the id, or when the match
     * has no payload. The first matching item wins.
     */
    public JSONObject mergeForId(List<SectionPayload.SectionItem> datas, int id, JSONObject template) {
        if (datas == null || datas.size() <= 0) {
            return null;
        }
        SectionPayload.SectionItem targetData = null;
        for (SectionPayload.SectionItem item : datas) {
            if (item != null) {
                int itemId = item.index;
                if (itemId == id) {
                    targetData = item;
                    break;
                }
            }
        }
        if (targetData == null) {
            return null;
        }

        JSONObject data = targetData.payload;
        if (data == null) {
            return null;
        }
        return mergeJson(data, template);
    }

    private static JSONObject mergeJson(JSONObject data, JSONObject template) {
        JSONObject result = new JSONObject();

        try {
            // Copy the entries of one child object of the data into another
            JSONObject templateChildren =
                    data.optJSONObject(StringDecoder.decode(""));
            JSONObject dataChildren =
                    data.optJSONObject(StringDecoder.decode(""));
            // Both nested objects must be present; on a shared key the copied value overwrites the
            // existing one.
            if (templateChildren != null && dataChildren != null) {
                for (Iterator<String> it = dataChildren.keys(); it.hasNext(); ) {
                    String key = it.next();

                    templateChildren.put(key, dataChildren.opt(key));
                }
            }

            // Copy the top-level entries, skipping one key and replacing another
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();

                if (TextUtils.equals(key, StringDecoder.decode(""))) {
                    continue;
                }

                if (TextUtils.equals(key,
                        StringDecoder.decode(""))) {

                    // If that nested object is null, put removes the key instead of storing a
                    // value.
                    result.put(key, templateChildren);

                } else {
                    result.put(key, data.opt(key));
                }
            }

            // Added after the payload copy, so it overrides any payload value under the same key.
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));

            // Template entries go into the result's nested object last and override payload values
            // with the same key. Nothing is copied unless both objects exist.
            JSONObject gondData1 = template.optJSONObject(StringDecoder.decode(""));
            JSONObject gondData = result.optJSONObject(StringDecoder.decode(""));
            if (gondData1 != null && gondData != null) {
                for (Iterator<String> it = gondData1.keys(); it.hasNext(); ) {
                    String key = it.next();
                    gondData.put(key, gondData1.opt(key));
                }
            }


        } catch (JSONException ignored) {
        }

        // A JSONException stops the copying, but whatever was put before it is still returned.
        return result;
    }
}
