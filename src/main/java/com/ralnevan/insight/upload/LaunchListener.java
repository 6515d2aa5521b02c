/*
 * Keeps a static queue of one-shot listeners and delivers a single crash to them. notifyListeners
 * wraps the JSON in one CrashData shared by every listener, drains the queue, and then sets it to
 * null, so any later call returns at once. CrashData picks its detail object by crash type and
 * reads a few fields, with defaults when a field is missing.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LaunchListener {
    private static ConcurrentLinkedQueue<LaunchListener> listeners = new ConcurrentLinkedQueue<>();

    public abstract void onEvent(CrashType type, CrashData data);

    static void notifyListeners(CrashType type, JSONObject data) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        CrashData crashData = new CrashData(data, type);

        while (!listeners.isEmpty()) {
            LaunchListener listener = listeners.poll();
            if (listener != null) {
                listener.onEvent(type, crashData);
            }
        }

        // From here on the null check above makes every further notification return without doing
        // anything.
        listeners = null;
    }

    public static class CrashData {
        private CrashType crashType;
        private JSONObject data;
        private JSONObject extra;

        CrashData(JSONObject json, CrashType type) {
            crashType = type;

            // launch crashes keep their details in the first element of an array
            if (type == CrashType.LAUNCH) {
                data = ((JSONArray) json.opt(StringDecoder.decode(""))).optJSONObject(0);
            } else {
                data = json;
            }
            // extra is read from the outer JSON for every crash type, so for launch crashes it
            // does not come from the array element.
            extra = json.optJSONObject(StringDecoder.decode(""));
        }

        @Nullable
        public String getText() {
            return data.optString(StringDecoder.decode(""), null);
        }

        public long getNumber() {
            // optInt gives an int that is widened to long; -1 means the field is missing or not
            // numeric.
            return data.optInt(StringDecoder.decode(""), -1);
        }


        @Nullable
        public String getCrashInfo() {
            // Java and native crashes read one key and launch crashes another; any other type,
            // such as ANR, gives null.
            switch (crashType) {
                case JAVA:
                case NATIVE:
                    return data.optString(StringDecoder.decode(""), null);
                case LAUNCH:
                    return data.optString(StringDecoder.decode(""), null);
                default:
                    return null;
            }

        }

    }
}
