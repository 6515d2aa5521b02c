package com.torrera.home.workout.hiithomeworkout.lib.config2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad library's remote settings: one JSON object, kept in the preferences file "ad_settings" under
 * "settings" when the settings are synced, and read here by key (the ad-unit lists, the network weights,
 * the fallback networks and their switches).
 */
public class SettingsStore {
    private static final String PREFS_NAME = "ad_settings";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_SYNCED_AT = "synced_at";

    private final SharedPreferences prefs;

    private SettingsStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    private JSONObject settings() {
        try {
            return new JSONObject(prefs.getString(KEY_SETTINGS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The text under key, or "" when there is none. */
    public String getString(String key) {
        Object value = settings().opt(key);
        return value instanceof String ? (String) value : "";
    }

    public JSONObject getObject(String key) {
        return settings().optJSONObject(key);
    }

    public JSONArray getArray(String key) {
        return settings().optJSONArray(key);
    }

    /** The list under key, as the settings keep it. */
    public JSONArray persist(String key) {
        return getArray(key);
    }

    public JSONArray getAllItems() {
        return getArray("all_weights");
    }

    public JSONArray getRecentItems() {
        return getArray("recent_weights");
    }

    public JSONArray getHistoryItems() {
        return getArray("history_weights");
    }

    /** The networks a picked network falls back to, in order. */
    public JSONArray getFallbackNetworks() {
        return getArray("fallback_networks");
    }

    public boolean isFallbackB3Enabled() {
        return settings().optBoolean("fallback_b_3");
    }

    public boolean isFallbackCEnabled() {
        return settings().optBoolean("fallback_c");
    }

    public boolean isFallbackDEnabled() {
        return settings().optBoolean("fallback_d");
    }

    public boolean isFallbackEEnabled() {
        return settings().optBoolean("fallback_e");
    }

    public boolean isFallbackFEnabled() {
        return settings().optBoolean("fallback_f");
    }

    public boolean isPremiumEnabled() {
        return settings().optBoolean("premium");
    }

    /**
     * When the settings were last stored (0: never). Fetching them is the remote api's work, which is
     * not in the tree, so no sync is started here.
     */
    public long getLastSyncTime() {
        return prefs.getLong(KEY_SYNCED_AT, 0L);
    }
}
