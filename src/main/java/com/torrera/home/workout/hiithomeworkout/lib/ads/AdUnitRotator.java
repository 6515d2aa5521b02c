/*
 * Parses a JSON config into lists of ad unit entries grouped by a composite key, then hands those
 * entries out in round-robin order. loadConfig rebuilds both static maps from ConfigSource, so it
 * must run before nextAdUnit can return anything. Each top-level key holds an array of objects,
 * and three string fields of each object give the ad key, the ad id and the network. nextAdUnit
 * starts each composite key at a random position and then cycles through its list. Both methods
 * are synchronized on the class, which guards the shared maps.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog;

public class AdUnitRotator {
    /**
     * Holds the next position to hand out for each composite key; a key has no entry here until it
     * is first requested.
     */
    private static HashMap<String, Integer> rotationIndex = new HashMap<>();
    private static HashMap<String, ArrayList<AdUnitEntry>> adUnitsByKey = new HashMap<>();

    public static synchronized void loadConfig() {
        final JSONObject theJson = ConfigSource.getConfigObject();

        if (theJson == null) {
            TraceLog.log(StringHelper.decodeString(""));
            return;
        }

        // Both maps are replaced together, so a rotation position saved by an earlier load never
        // points into a list that has since shrunk.
        rotationIndex = new HashMap<>();
        adUnitsByKey = new HashMap<>();

        try {
            Iterator<String> iter = theJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONArray theArray = theJson.getJSONArray(key);

                System.out.println(StringHelper.decodeString("") + key + StringHelper.decodeString("") + theArray.length());

                for (int j = 0; j < theArray.length(); j++) {
                    JSONObject theObj = theArray.getJSONObject(j);
                    String adKey = theObj.getString(StringHelper.decodeString(""));
                    String adId = theObj.getString(StringHelper.decodeString(""));
                    String network = theObj.getString(StringHelper.decodeString(""));


                    // Entries with the same top-level key and ad key collect into one list in
                    // array order, so duplicates are kept and take their turn in the rotation.
                    String theKey = buildKey(key, adKey);

                    ArrayList<AdUnitEntry> theEntryArray = adUnitsByKey.get(theKey);
                    if (theEntryArray == null) {
                        theEntryArray = new ArrayList<>();
                    }

                    theEntryArray.add(new AdUnitEntry(adId, network));

                    adUnitsByKey.put(theKey, theEntryArray);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Joins the two parts with a fixed separator; nextAdUnit builds its lookup key here too, so
     * lookups match what loadConfig stored.
     */
    private static String buildKey(String key, String adKey) {
        return key + StringHelper.decodeString("") + adKey;
    }

    public static synchronized AdUnitEntry nextAdUnit(String key, String adKey) {
        String theKey = buildKey(key, adKey);
        ArrayList<AdUnitEntry> theEntryArray = adUnitsByKey.get(theKey);

        if (theEntryArray != null) {
            if (theEntryArray.size() > 0) {
                int arraySize = theEntryArray.size();
                Integer theIndex = rotationIndex.get(theKey);

                // On the first request for a key the start is chosen at random, so the first entry
                // handed out can differ between runs.
                if (theIndex == null) { //generate a random index
                    theIndex = new Integer((new Random()).nextInt(arraySize));
                }

                AdUnitEntry theResult = theEntryArray.get(theIndex);

                // With three entries and a stored index of 2, entry 2 is returned and 0 is saved,
                // wrapping back to the start.
                int nextIndex = (theIndex + 1) % arraySize;
                //save the index;
                rotationIndex.put(theKey, new Integer(nextIndex));

                return theResult;
            }
        }

        // Reached when the key was never loaded or its list is empty; callers receive null and
        // must handle it.
        TraceLog.log(StringHelper.decodeString("") + key + StringHelper.decodeString("") + adKey);

        return null;
    }

    /**
     * Holds one configured ad id and its network name as read from the config.
     */
    public static class AdUnitEntry {
        String adId;
        String network;

        public AdUnitEntry(String adId, String network) {
            this.adId = adId;
            this.network = network;
        }

        public String getAdId() {
            return adId;
        }

        public String getNetwork() {
            return network;
        }
    }
}
