package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Pair;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {
    static private List<AdType> result;
    static private String sourceType;
    static private List<AdType> currentList;
    static private ArrayList<AdType> enabledTypes;
    static private List<AdType> group;
    static private AdType selected;
    static private String lastKey;
    static private Map<AdType, List<AdType>> groupMap = new ArrayMap<>();
    static private Boolean premium;
    static private JSONArray sourceArray;
    private double ratio = 39.0;
    private float scale = 174.0F;
    private boolean enabled = true;
    private boolean visible = true;
    private String label = StringHelper.decodeString("");
    private Context appContext = AppInitializer.getApplication();
    private Bundle extras = new Bundle();
    private float threshold = 161.0F;
    private Bundle savedState = new Bundle();
    private Context context = AppInitializer.getApplication();
    private int count = 226;
    private float limit = 79.0F;
    private long startTime = 166L;
    private long duration = 11L;
    private Context hostContext = AppInitializer.getApplication();
    private long timeout = 212L;
    private float margin = 120.0F;
    private boolean active = false;

    static private ArrayList<android.util.Pair<String, Integer>> weights;
    static private int totalWeight;
    static private String itemName;
    static private int itemWeight;
    static private JSONObject currentObject;
    static private String enabledName;
    static private int randomTarget;
    static private int runningSum;
    static private JSONArray enabledArray;
    static private boolean isAvailable;

    public static List<AdType> pick(String type) {
        lastKey = type;
        return pick(type, Boolean.valueOf(false));
    }

    public static List<AdType> pick(String type, Boolean premium) {
        sourceType = type;
        WeightedPicker.premium = premium;
        selected = AdType.g;
        return pick(sourceType, WeightedPicker.premium, selected);
    }

    // The arguments are not read; the static state set by the other overloads is used instead.
    public static List<AdType> pick(String type, Boolean premium, AdType fallback) {
        sourceArray = null;
        if (sourceType.equals(StringHelper.decodeString(""))) {
            sourceArray = ConfigSource.getDefaultItems();
        } else if (sourceType.equals(StringHelper.decodeString(""))) {
            if (WeightedPicker.premium) {
                sourceArray = ConfigSource.getPremiumItems();
            } else {
                sourceArray = ConfigSource.getBasicItems();
            }
        } else if (sourceType.equals(StringHelper.decodeString(""))) {
            sourceArray = ConfigSource.getRecentItems();
        } else if (sourceType.equals(StringHelper.decodeString(""))) {
            sourceArray = ConfigSource.getOtherItems();
        } else {
            if (!sourceType.equals(StringHelper.decodeString(""))) {
                TraceLog.log(StringHelper.decodeString(""));
                return null;
            }
            sourceArray = ConfigSource.getExtraItems();
        }
        weights = new ArrayList();
        totalWeight = 0;
        int i = 0;
        try {
            for (; i < sourceArray.length(); i++) {
                currentObject = sourceArray.getJSONObject(i);
                itemName = currentObject.getString(StringHelper.decodeString(""));
                itemWeight = currentObject.getInt(StringHelper.decodeString(""));
                if (AdType.isValidName(itemName)) {
                    totalWeight += itemWeight;
                    weights.add(new Pair(itemName, itemWeight));
                }
            }
        } catch (Exception ignored) {
        }

        // Weighted random choice over the collected entries
        if (totalWeight > 0) {
            randomTarget = new Random().nextInt(totalWeight);
            runningSum = 0;

            for (Pair w : weights) {
                runningSum += ((Number) w.second).intValue();
                if (runningSum > randomTarget) {
                    selected = AdType.valueOf((String) w.first);
                    break;
                }
            }
        }

        result = new ArrayList();
        if (selected != AdType.g) {
            group = null;
            Map cache = groupMap;
            if (cache != null) {
                group = (List) cache.get(selected);
            }

            if (group == null) {
                result.add(selected);
            } else {
                result.addAll(group);
            }
        }

        return result;
    }

    public static synchronized void refresh() {
        enabledTypes = new ArrayList();
        loadEnabled(enabledTypes);
    }

    // For each type, stores the type itself followed by the enabled types when its flag is on.
    private static void loadEnabled(ArrayList<AdType> list) {
        enabledArray = ConfigSource.getLegacyItems();

        if (enabledArray != null && enabledArray.length() > 0) {
            for (int i = 0; i < enabledArray.length(); ++i) {
                enabledName = enabledArray.optString(i);
                if (enabledName != null && AdType.isValidName(enabledName)) {
                    enabledTypes.add(AdType.valueOf(enabledName));
                }
            }
        }

        for (AdType t : AdType.values()) {
            isAvailable = false;
            if (t == AdType.b_3) {
                isAvailable = ConfigSource.isFallbackB3Enabled();
            } else if (t == AdType.c) {
                isAvailable = ConfigSource.isFallbackCEnabled();
            } else if (t == AdType.d) {
                isAvailable = ConfigSource.isFallbackDEnabled();
            } else if (t == AdType.e) {
                isAvailable = ConfigSource.isFallbackEOn();
            } else if (t == AdType.f) {
                isAvailable = ConfigSource.isFallbackFOn();
            }

            currentList = new ArrayList();
            currentList.add(t);
            if (isAvailable) {
                for (AdType sub : enabledTypes) {
                    if (sub != t) {
                        currentList.add(sub);
                    }
                }
            }

            groupMap.put(t, currentList);
        }
    }
}
