/*
 * Looks up per-node-type defaults in a JSON config that is loaded once from assets, and combines
 * them with a node's own style object. For a node type, applyDefaults and mergeConfig read the
 * same decoded sub-object of that type's entry. applyDefaults only fills keys the style object
 * lacks. mergeConfig builds a new object in which later sources overwrite earlier ones.
 * lookupValue and firstObject are small readers that return null when a level is missing.
 */
package com.bytedance.layout;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class JsonConfigHelper {

    /**
     * Read once when the class loads and may be null, in which case the methods that use the
     * config return null or do nothing.
     */
    private final static JSONObject defaultConfig = AssetJsonLoader.getInstance().getJson();

    public static void applyDefaults(String nodeType, JSONObject user) {
        if (defaultConfig == null) return;

        JSONObject defaults;

        defaults = defaultConfig.optJSONObject(nodeType);
        if (defaults == null)   return;

        if (user == null)
            user = new JSONObject();

        defaults = defaults.optJSONObject(StringDecoder.decode(""));
        if (defaults == null)   return;

        // Keys already in user win; only keys that are absent there are copied from the type
        // defaults.
        copyMissing(defaults, user);
    }

    public static JSONObject mergeConfig(String nodeType, JSONObject defaultChildren, JSONObject user) {
        if (defaultConfig == null) return null;

        JSONObject defaults;

        defaults = defaultConfig.optJSONObject(nodeType);
        if (defaults == null)   return null;

        if (defaultChildren == null)
            defaultChildren = new JSONObject();

        defaults = defaults.optJSONObject(StringDecoder.decode(""));
        // Order matters because a later argument overwrites an earlier one: {a:1}, {a:2,b:3},
        // {b:4} gives {a:2,b:4}.
        JSONObject result = JsonConfigHelper.mergeAll(user, defaults, defaultChildren);
        return result;
    }

    private static void copyMissing(JSONObject from, JSONObject to) {
        if (to == null) {
            to = new JSONObject();
        }
        if (from == null) return;

        String key;
        for (Iterator<String> iter = from.keys(); iter.hasNext();) {
            key = iter.next();
            if (!to.has(key)) {
                try {
                    to.put(key, from.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shallow merge into a fresh object. Null arguments are skipped, and a key that fails to store
     * is printed and left out.
     */
    public static JSONObject mergeAll(JSONObject... list) {
        JSONObject result = new JSONObject();

        String key;
        for (JSONObject c : list) {
            if (c == null) continue;

            for (Iterator<String> iter = c.keys(); iter.hasNext();){
                key = iter.next();
                try {
                    result.put(key, c.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String lookupValue(String nodeType) {
        if (defaultConfig == null) return null;
        JSONObject defaults;
        defaults = defaultConfig.optJSONObject(nodeType);
        if (defaults == null)   return null;
        defaults = defaults.optJSONObject(StringDecoder.decode(""));
        if (defaults == null)   return null;
        // Returns null when either level is absent, but optString gives an empty string when only
        // the final key is missing.
        return defaults.optString(StringDecoder.decode(""));
    }

    public static JSONObject firstObject(JSONArray array) {
        if (array == null || array.length() <= 0)
            return null;
        JSONObject object = array.optJSONObject(0);
        if (object == null) return null;
        return object.optJSONObject(StringDecoder.decode(""));
    }
}
