/*
 * Keeps one in-memory RemoteConfig per configId and fills it from JSON taken from three places:
 * SharedPreferences (loadConfig), a server response (updateConfig) and the record kept by
 * EventReporter (restoreConfig). Each path sends its JSON through parseConfig, which builds a
 * fresh RemoteConfig or returns null on any error, so the current config is replaced only when
 * parsing succeeds. updateConfig first merges A/B experiment results into the config object, then
 * always saves the JSON it accepted to preferences and reports it to EventReporter under a static
 * lock. The preferences file name comes from the host manager that HttpDnsRegistry returns for
 * configId.
 */
package com.bytedance.location.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bytedance.net.util.EventReporter;
import com.bytedance.net.util.NetLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class RemoteSettingsStore {

    /**
     * Static, so it is shared by every instance: the preference write and the event report in
     * updateConfig run as one step across all stores.
     */
    private static final Object LOCK = new Object();
    private Context context;
    /**
     * Starts as defaults and is replaced only by a non-null parse result, except that an exception
     * in updateConfig resets it to defaults.
     */
    private RemoteConfig config;
    /**
     * When false, loadConfig and updateConfig return early; restoreConfig and getConfig do not
     * check it.
     */
    private boolean enabled = true;
    /**
     * Picks the host manager in HttpDnsRegistry, and so the preferences file, and keys the
     * EventReporter record.
     */
    private int configId;

    public RemoteSettingsStore(Context context, boolean enabled, int configId) {
        this.context = context;
        this.enabled = enabled;
        this.configId = configId;
        config = new RemoteConfig();
    }

    /**
     * Starts from a default RemoteConfig, so absent keys keep their defaults. Any exception, such
     * as getInt on a non-numeric value or a null jsonObject, is caught and yields null instead of
     * a half-filled config.
     */
    private RemoteConfig parseConfig(JSONObject jsonObject) {
        try {
            RemoteConfig config = new RemoteConfig();
            if (jsonObject.has(StringDecoder.decode(""))) {
                // Any non-zero integer means true, e.g. 2 gives true and 0 gives false.
                config.enabled = jsonObject.getInt(StringDecoder.decode("")) != 0;
            }
            StringDecoder.decode("");
            if (jsonObject.has(StringDecoder.decode(""))) {
                config.autoRefresh = jsonObject.getInt(StringDecoder.decode("")) != 0;
            }
            StringDecoder.decode("");
            // Each non-empty string in the array becomes a key mapped to 0, so duplicates collapse
            // to one entry. An absent key leaves null rather than an empty map, which keeps
            // "absent" distinct from "empty list".
            if (jsonObject.has(StringDecoder.decode(""))) {
                JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(""));
                HashMap<String, Integer> integerParams = new HashMap<>();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String val = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(val)) {
                            integerParams.put(val, 0);
                        }
                    }
                }
                config.integerParams = integerParams;
            } else {
                config.integerParams = null;
            }
            StringDecoder.decode("");
            if (jsonObject.has(StringDecoder.decode(""))) {
                JSONObject jsonObjectStrParams = jsonObject.getJSONObject(StringDecoder.decode(""));
                Map<String, String> stringParams = new HashMap<>();
                if (jsonObjectStrParams.length() > 0) {
                    Iterator<String> iterator = jsonObjectStrParams.keys();
                    while (iterator.hasNext()) {
                        String keyS = iterator.next();
                        String valString = jsonObjectStrParams.getString(keyS);
                        // Entries with an empty key or value are dropped.
                        if (!TextUtils.isEmpty(keyS) && !TextUtils.isEmpty(valString)) {
                            stringParams.put(keyS, valString);
                        }
                    }
                }
                config.stringParams = stringParams;
            } else {
                config.stringParams = null;
            }
            StringDecoder.decode("");
            // optInt falls back to the field's current default when the key is missing or cannot
            // be read as an int.
            config.maxRetries = jsonObject.optInt(StringDecoder.decode(""), config.maxRetries);
            StringDecoder.decode("");
            config.retryInterval = jsonObject.optInt(StringDecoder.decode(""), config.retryInterval);
            StringDecoder.decode("");
            config.batchSize = jsonObject.optInt(StringDecoder.decode(""), config.batchSize);
            StringDecoder.decode("");
            config.timeout = jsonObject.optInt(StringDecoder.decode(""), config.timeout);
            StringDecoder.decode("");
            config.minInterval = jsonObject.optInt(StringDecoder.decode(""), config.minInterval);
            StringDecoder.decode("");
            config.maxInterval = jsonObject.optInt(StringDecoder.decode(""), config.maxInterval);
            StringDecoder.decode("");
            config.cacheTtlSeconds = jsonObject.optInt(StringDecoder.decode(""), config.cacheTtlSeconds);
            StringDecoder.decode("");
            config.refreshIntervalSeconds =
                    jsonObject.optInt(StringDecoder.decode(""), config.refreshIntervalSeconds);
            StringDecoder.decode("");
            config.endpoint = jsonObject.optString(StringDecoder.decode(""), config.endpoint);
            return config;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public void loadConfig() {
        if (!enabled) {
            return;
        }
        String json;
        // Must name the same file that updateConfig writes; both resolve it through configId.
        SharedPreferences sp = context.getSharedPreferences(HttpDnsRegistry.getInstance()
                .getHostManager(configId)
                .getPreferencesName(), Context.MODE_PRIVATE);
        json = sp.getString(StringDecoder.decode(""), null);
        // Nothing is stored yet, so the current config stays as it is.
        if (TextUtils.isEmpty(json)) {
            NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            RemoteConfig newConfig = parseConfig(jsonObject);
            // A null result keeps the previous config.
            if (null != newConfig) {
                config = newConfig;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            String key = StringDecoder.decode("");
            String value = null == newConfig ? StringDecoder.decode("") : newConfig.toString();
            NetLog.debug(StringDecoder.decode(""), key + value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            StringDecoder.decode("");
            String key = StringDecoder.decode("");
            String value = throwable.getMessage();
            NetLog.debug(StringDecoder.decode(""), key + value);
        }
    }

    public void updateConfig(JSONObject jsonObject) {
        if (!enabled) {
            NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // Runs before parsing, so the host manager is notified even when the update later fails.
        HttpDnsRegistry.getInstance().getHostManager(configId).onConfigUpdate();
        // Stays empty unless a config is accepted below; the finally block persists whatever this
        // holds.
        String json = "";
        try {
            // Missing defaults to 0, so collection is off unless the value is positive.
            boolean enable_collect_info = jsonObject.optInt(StringDecoder.decode(""), 0) > 0;
            JSONArray abTestArray = jsonObject.optJSONArray(StringDecoder.decode(""));
            JSONObject abTestConfig = null;
            // Merging needs all three: A/B enabled on the host manager, the collect flag and a
            // present array.
            if (HttpDnsRegistry.getInstance().getHostManager(configId).isAbTestEnabled()
                    && enable_collect_info && (null != abTestArray)) {
                ArrayList<JSONObject> abTestExpResultsSortedByPriority = new ArrayList<>();
                for (int i = 0; i < abTestArray.length(); ++i) {
                    // The cast expects every element to be a JSONObject; any other element throws
                    // into the outer catch and resets the config to defaults.
                    JSONObject result = (JSONObject) abTestArray.get(i);
                    String abTestItemKey = StringDecoder.decode("");
                    JSONObject abTestItem = result.getJSONObject(abTestItemKey);
                    String type = abTestItem.optString(StringDecoder.decode(""), "");
                    // Only items whose type matches the decoded value add their results.
                    if (type.equals(StringDecoder.decode(""))) {
                        String abTestExpResultsKey = StringDecoder.decode("");
                        abTestExpResultsSortedByPriority.add(abTestItem.getJSONObject(abTestExpResultsKey));
                    }
                }
                if (!abTestExpResultsSortedByPriority.isEmpty()) {
                    abTestConfig = new JSONObject();
                    // Results are merged in array order and put replaces existing keys, so the
                    // later one wins: {a:1} then {a:2} gives a="2". Values are stored as strings.
                    for (JSONObject experimentResult : abTestExpResultsSortedByPriority) {
                        Iterator<String> keys = experimentResult.keys();
                        while (keys.hasNext()) {
                            String configKey = keys.next();
                            String configValue = experimentResult.getString(configKey);
                            abTestConfig.put(configKey, configValue);
                        }
                    }
                }
            }
            String configKey = StringDecoder.decode("");
            JSONObject remoteConfig = jsonObject.optJSONObject(configKey);
            // If both are null, remoteConfig stays null, parseConfig returns null through its
            // catch, the config is unchanged and json stays empty.
            if (null == remoteConfig && null == abTestConfig) {
                NetLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                // With only A/B results, they are wrapped in a new object; when both exist, they
                // are added to the server object and replace any entry under that key.
                if (null == remoteConfig) {
                    remoteConfig = new JSONObject();
                    configKey = StringDecoder.decode("");
                    remoteConfig.put(configKey, abTestConfig);
                } else if (null != abTestConfig) {
                    configKey = StringDecoder.decode("");
                    remoteConfig.put(configKey, abTestConfig);
                }
            }
            RemoteConfig newConfig = parseConfig(remoteConfig);
            String key = StringDecoder.decode("");
            String value = null == newConfig ? StringDecoder.decode("") : newConfig.toString();
            NetLog.debug(StringDecoder.decode(""), key + value);
            // Only a successful parse updates memory and sets the JSON that is persisted.
            if (null != newConfig) {
                config = newConfig;
                json = remoteConfig.toString();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Unlike the other load paths, a failure here drops back to default values.
            config = new RemoteConfig();
        } finally {
            // Stores the accepted config, or clears it when nothing valid was parsed
            synchronized (LOCK) {
                context.getSharedPreferences(HttpDnsRegistry.getInstance()
                        .getHostManager(configId)
                        .getPreferencesName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString(StringDecoder.decode(""), json)
                        .apply();
                EventReporter.reportEvent(context, 1, json, configId);
            }
        }
    }

    /**
     * XORs each char with its index, e.g. "ab" gives 'a'^0='a' and 'b'^1='c', so "ac". XOR undoes
     * itself, so running it twice returns the input.
     */
    public static String xorDecode(String input) {
        char[] data = input.toCharArray();
        for (int i = 0; i < data.length; i++) {
            data[i] = (char) (data[i] ^ i);
        }
        return new String(data);
    }

    public void restoreConfig() {
        try {
            String key;
            String value;
            // Reads the record that updateConfig reports with type 1 and the same configId.
            String json = EventReporter.queryValue(context, 1, configId);
            if (TextUtils.isEmpty(json)) {
                NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            RemoteConfig newConfig = parseConfig(jsonObject);
            StringDecoder.decode("");
            key = StringDecoder.decode("");
            value = null == newConfig ? StringDecoder.decode("") : newConfig.toString();
            NetLog.debug(StringDecoder.decode(""), key + value);
            // On a null result or any exception the config is left unchanged and only a log line
            // is written.
            if (null != newConfig) {
                config = newConfig;
            }
        } catch (Throwable throwable) {
            StringDecoder.decode("");
            String key = StringDecoder.decode("");
            String value = throwable.getMessage();
            NetLog.debug(StringDecoder.decode(""), key + value);
        }
    }

    public RemoteConfig getConfig() {
        // Returns the live field, which is the default instance until a load succeeds.
        return config;
    }
}
