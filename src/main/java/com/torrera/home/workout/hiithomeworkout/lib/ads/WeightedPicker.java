/*
 * Chooses an AdType at random in proportion to configured weights and expands the choice into a
 * fallback group. The one- and two-argument pick methods store their arguments in static fields
 * and call the three-argument form, which reads those fields. It then loads the matching weighted
 * list from ConfigSource, draws one valid name and returns either that type alone or the group
 * that refresh stored for it in groupMap. refresh must run before pick for groups to apply, and
 * all of this state is static and shared by every caller.
 */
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
    /**
     * Apart from groupMap, which refresh fills and pick reads, these statics are scratch values
     * that each call overwrites.
     */
    static private List<AdType> result;
    static private String sourceType;
    static private List<AdType> currentList;
    static private ArrayList<AdType> fallbackTypes;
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
    static private String fallbackName;
    static private int randomTarget;
    static private int runningSum;
    static private JSONArray fallbackArray;
    static private boolean fallbackOn;

    /**
     * Defaults premium to false and goes through the two-argument form, which also resets the
     * selection.
     */
    public static List<AdType> pick(String type) {
        lastKey = type;
        return pick(type, Boolean.valueOf(false));
    }

    /**
     * selected is reset to AdType.g before delegating; if the draw below picks nothing, it stays
     * AdType.g and the returned list is empty.
     */
    public static List<AdType> pick(String type, Boolean premium) {
        sourceType = type;
        WeightedPicker.premium = premium;
        selected = AdType.g;
        return pick(sourceType, WeightedPicker.premium, selected);
    }

    // The arguments are not read; the static state set by the other overloads is used instead.
    public static List<AdType> pick(String type, Boolean premium, AdType fallback) {
        // Each branch compares sourceType with a decoded name to choose a ConfigSource list; a
        // type that matches none is logged and yields null rather than an empty list.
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
        // Each entry needs a name and an integer weight, and entries whose name AdType rejects are
        // skipped. Any exception, such as a null sourceArray or a missing field, ends the loop and
        // keeps the entries read before it.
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
            // The target lies in [0, totalWeight). With weights A=3 and B=1, targets 0, 1 and 2
            // are already exceeded by the running sum 3, so A is chosen; target 3 needs the sum to
            // reach 4, so B is chosen, giving a 3:1 ratio. The strict > means a zero-weight entry
            // is never chosen.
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

        // A new list is built on every call and a group is copied in with addAll, so callers can
        // change the result without altering groupMap. Without a prior refresh the result holds
        // only the selected type.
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

    /**
     * Synchronized so two refreshes cannot run at once; the fallback list is rebuilt from scratch
     * and every AdType entry in groupMap is replaced.
     */
    public static synchronized void refresh() {
        fallbackTypes = new ArrayList();
        loadFallbacks(fallbackTypes);
    }

    // For each type, stores the type itself followed by the fallback types when its fallback switch is on.
    private static void loadFallbacks(ArrayList<AdType> list) {
        // Names keep the order of the configured array; invalid or missing names are skipped, and
        // a repeated name is added each time it appears.
        fallbackArray = ConfigSource.getFallbackNetworks();

        if (fallbackArray != null && fallbackArray.length() > 0) {
            for (int i = 0; i < fallbackArray.length(); ++i) {
                fallbackName = fallbackArray.optString(i);
                if (fallbackName != null && AdType.isValidName(fallbackName)) {
                    fallbackTypes.add(AdType.valueOf(fallbackName));
                }
            }
        }

        // Only five types have a switch; for every other AdType fallbackOn stays false and its
        // group is the type alone. A type is never listed among its own fallbacks.
        for (AdType t : AdType.values()) {
            fallbackOn = false;
            if (t == AdType.b_3) {
                fallbackOn = ConfigSource.isFallbackB3Enabled();
            } else if (t == AdType.c) {
                fallbackOn = ConfigSource.isFallbackCEnabled();
            } else if (t == AdType.d) {
                fallbackOn = ConfigSource.isFallbackDEnabled();
            } else if (t == AdType.e) {
                fallbackOn = ConfigSource.isFallbackEOn();
            } else if (t == AdType.f) {
                fallbackOn = ConfigSource.isFallbackFOn();
            }

            currentList = new ArrayList();
            currentList.add(t);
            if (fallbackOn) {
                for (AdType sub : fallbackTypes) {
                    if (sub != t) {
                        currentList.add(sub);
                    }
                }
            }

            groupMap.put(t, currentList);
        }
    }
}
