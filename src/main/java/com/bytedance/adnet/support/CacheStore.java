/*
 * Saves and loads one string value through the config object from PrefetchManager.getConfig(),
 * keyed by a request code. Only code 1 maps to a stored key, and both methods swallow every
 * exception.
 */
package com.bytedance.adnet.support;

import android.content.Context;

import com.bytedance.prefetch.PrefetchManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class CacheStore {

    public static void saveValue(Context context, int requestKey, String value) {
        try {
            Map dataMap = new LinkedHashMap();

            // Any other code leaves the map empty, but save is still called with no entries.
            if (requestKey == 1) {

                dataMap.put(StringDecoder.decode(""), value);


            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + value);

            PrefetchManager.getConfig().save(context, dataMap);
        } catch (Exception e) {

        }
    }

    public static String loadValue(Context context, int requestKey) {
        // Starts as an empty string, so a missing or non-String result falls through to the empty
        // return.
        Object value = "";
        try {
            if (requestKey == 1) {

                value = PrefetchManager.getConfig().load(context, StringDecoder.decode(""), "");


            }
            if (value instanceof String) {
                return (String) value;
            }
        } catch (Exception e) {

        }
        return "";
    }

}
