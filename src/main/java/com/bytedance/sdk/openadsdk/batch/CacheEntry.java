/*
 * Holds one batched item as a string id plus a JSON metadata object. The create methods give each
 * entry a random UUID id and fill the metadata with the current time, the caller's fields, and any
 * extra keys copied over last. toJson and parse round-trip an entry through a two-key JSON
 * wrapper. hasKnownType reads one string field of the metadata and checks it against
 * CacheKeys.keys; CacheController uses this test to choose between its disk-backed and primary
 * workers.
 */
package com.bytedance.sdk.openadsdk.batch;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HashUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class CacheEntry implements BatchItem {
    public final String id;
    public final JSONObject meta;

    CacheEntry(String id, JSONObject meta) {
        this.id = id;
        this.meta = meta;
    }

    /**
     * The id comes from UUID.randomUUID, so two calls with identical arguments still produce
     * distinct entries.
     */
    static CacheEntry create(Context ctx, String topic, String tag, String data, JSONObject extras) {
        String id = UUID.randomUUID().toString();
        return new CacheEntry(id, buildMeta(ctx, topic, tag, data, extras));
    }

    /**
     * Returns null for empty input, malformed JSON, a missing or empty id, or a missing metadata
     * object; any exception is caught, so callers only ever need a null check.
     */
    public static CacheEntry parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            final JSONObject json = new JSONObject(jsonStr);
            final String key = json.optString(StringDecoder.decode(""), null);
            final JSONObject meta = json.optJSONObject(StringDecoder.decode(""));
            if (TextUtils.isEmpty(key) || meta == null) {
                return null;
            }

            return new CacheEntry(key, meta);
        } catch (Throwable t) {
        }
        return null;
    }

    static CacheEntry create(String key, String category, String lable, long value, long localExtraValue, JSONObject jsonObject) {
        String id = UUID.randomUUID().toString();
        return new CacheEntry(id, buildMeta(key, category, lable, value, localExtraValue, jsonObject));
    }

    /**
     * Every failure is swallowed, so a partly filled object can be returned; putOpt skips null
     * values, so a null topic or tag is simply left out.
     */
    private static JSONObject buildMeta(Context ctx, String topic, String tag, String data, JSONObject attach) {
        JSONObject meta = new JSONObject();
        try {
            StringDecoder.decode("");
            meta.put(StringDecoder.decode(""), System.currentTimeMillis());
            meta.putOpt(StringDecoder.decode(""), topic);
            meta.putOpt(StringDecoder.decode(""), tag);
            meta.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                StringDecoder.decode("");
                // A non-numeric or null data string makes parseLong throw, and the same key is
                // then set to 0; for example "42" stores 42L, while "abc" stores 0L.
                meta.putOpt(StringDecoder.decode(""), Long.parseLong(data));
            } catch (Exception e) {
                StringDecoder.decode("");
                meta.putOpt(StringDecoder.decode(""), 0L);
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            meta.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            StringDecoder.decode("");
            meta.putOpt(StringDecoder.decode(""), HashUtils.getDeviceHash(ctx));
            // Extra keys are copied after the built-in ones, so an extra key with the same name
            // overwrites the built-in value.
            if (attach != null) {
                Iterator<String> iterator = attach.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    meta.putOpt(key, attach.opt(key));
                }
            }
        } catch (Exception e) {
        }

        return meta;
    }

    /**
     * Same layout as the other builder, but the caller supplies both numeric values directly as
     * longs, so no parsing or fallback is needed.
     */
    private static JSONObject buildMeta(String key, String category, String lable, long value, long localExtraValue, JSONObject jsonObject) {
        JSONObject meta = new JSONObject();
        try {
            StringDecoder.decode("");
            meta.put(StringDecoder.decode(""), System.currentTimeMillis());
            meta.putOpt(StringDecoder.decode(""), category);
            meta.putOpt(StringDecoder.decode(""), lable);
            meta.putOpt(StringDecoder.decode(""), key);
            StringDecoder.decode("");
            meta.putOpt(StringDecoder.decode(""), value);
            meta.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            StringDecoder.decode("");
            meta.putOpt(StringDecoder.decode(""), localExtraValue);
            if (jsonObject != null) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String k = iterator.next();
                    meta.putOpt(k, jsonObject.opt(k));
                }
            }
        } catch (Exception e) {
        }

        return meta;
    }

    /**
     * Returns null instead of a half-filled wrapper when the id is empty or the metadata is
     * missing, which parse would reject anyway.
     */
    public String toJson() {
        if (TextUtils.isEmpty(id) || meta == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), meta);
        } catch (Throwable t) {
        }

        return json.toString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean hasKnownType() {
        if (meta == null) {
            return false;
        }

        // optString returns an empty string for a missing field, which is treated as an unknown
        // type.
        final String tag = meta.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        return CacheKeys.keys.contains(tag);
    }
}
