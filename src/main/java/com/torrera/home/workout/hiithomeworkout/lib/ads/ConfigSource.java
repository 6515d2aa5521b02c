/*
 * Static read-only access to persisted settings: each method looks up the SettingsStore instance
 * for the application context from AppInitializer at call time and returns one JSON array, JSON
 * object, flag or string from it. The only static value it holds is the last key passed to
 * getHashedKey. Several public methods only forward to another method in this class, so two names
 * can return the same data. WeightedPicker reads its weighted item lists and its per-type fallback
 * switches through these methods.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.config2.SettingsStore;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSource {
    private static String lastKey;
    private Context primaryContext = AppInitializer.getApplication();
    private Context secondaryContext = AppInitializer.getApplication();
    private Intent intent = new Intent();
    private String label = StringHelper.decodeString("");
    private long delay = 194L;
    private Context fallbackContext = AppInitializer.getApplication();
    private Intent launchIntent = new Intent();
    private Bundle bundle = new Bundle();
    private long interval = 95L;

    private static JSONArray getAllItems() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getAllItems();
    }

    private static JSONArray getPendingItems() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getArray(StringHelper.decodeString(""));
    }

    /**
     * getDefaultItems makes the same kind of persist call with a decoded key, and getBasicItems
     * returns this method's result unchanged.
     */
    public static JSONArray getItemList() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).persist(StringHelper.decodeString(""));
    }

    public static JSONArray getDefaultItems() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).persist(StringHelper.decodeString(""));
    }

    /**
     * WeightedPicker calls this when its premium flag is false and getPremiumItems when it is
     * true, for the same source type.
     */
    public static JSONArray getBasicItems() {
        return getItemList();
    }

    public static JSONArray getPremiumItems() {
        return getPendingItems();
    }

    public static JSONObject getConfigObject() {
        return getSettingsObject();
    }

    public static JSONArray getExtraItems() {
        return getHistoryItems();
    }

    public static JSONArray getFallbackNetworks() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getFallbackNetworks();
    }

    public static JSONArray getRecentItems() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getRecentItems();
    }

    public static JSONArray getOtherItems() {
        return getAllItems();
    }

    /**
     * Protected, so code outside this package and its subclasses reads this switch through
     * isFallbackEOn.
     */
    protected static boolean isFallbackEEnabled() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).isFallbackEEnabled();
    }

    public static boolean isFallbackB3Enabled() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).isFallbackB3Enabled();
    }

    public static boolean isFallbackCEnabled() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).isFallbackCEnabled();
    }

    public static boolean isFallbackDEnabled() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).isFallbackDEnabled();
    }

    /**
     * Forwards to isFallbackFEnabled; WeightedPicker reads this value when building the group for
     * AdType.f.
     */
    public static boolean isFallbackFOn() {
        return isFallbackFEnabled();
    }

    public static boolean isFallbackEOn() {
        return isFallbackEEnabled();
    }

    public static boolean isFallbackFEnabled() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).isFallbackFEnabled();
    }

    public static JSONObject getSettingsObject() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getObject(StringHelper.decodeString(""));
    }

    public static JSONArray getHistoryItems() {
        return SettingsStore.getInstance(AppInitializer.getApplication()).getHistoryItems();
    }

    /**
     * The argument is first stored in the static lastKey and then placed between decoded pieces to
     * form the store key, so the lookup changes with the argument; a null key becomes the text
     * "null" inside that key.
     */
    public static String getHashedKey(String key) {
        lastKey = key;
        return SettingsStore.getInstance(AppInitializer.getApplication()).getString(StringHelper.decodeString("")
                + lastKey
                + StringHelper.decodeString("")
                + StringHelper.decodeString(""));
    }
}
