/*
 * Holds seven public settings (the enabled, visible, clickable and skippable flags, plus
 * timestamp, duration and size) and converts them to and from a JSONObject. Each setter returns
 * this, so fromJson can build a config by chaining. toJson writes every field under a key from
 * StringDecoder.decrypt, and fromJson reads the same keys back with opt getters. A round trip
 * restores the values only while both methods use the same keys for the same fields.
 */
package com.bytedance.sdk.openadsdk.multipro.config;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class ProcessConfig {
    public boolean enabled;
    public boolean visible;
    public boolean clickable;
    public long timestamp;
    public long duration;
    public long size;
    public boolean skippable;

    /**
     * Returns this, so setters can be chained, as fromJson does for every field.
     */
    public ProcessConfig setSkippable(boolean b) {
        skippable = b;
        return this;
    }

    /**
     * Callback type whose get supplies a ProcessConfig.
     */
    public interface ConfigProvider {
        ProcessConfig get();
    }

    public ProcessConfig setEnabled(boolean b) {
        enabled = b;
        return this;
    }

    public ProcessConfig setVisible(boolean b) {
        visible = b;
        return this;
    }

    public ProcessConfig setClickable(boolean b) {
        clickable = b;
        return this;
    }

    public ProcessConfig setTimestamp(long b) {
        timestamp = b;
        return this;
    }

    public ProcessConfig setDuration(long b) {
        duration = b;
        return this;
    }

    public ProcessConfig setSize(long b) {
        size = b;
        return this;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // If any put throws, the remaining puts are skipped and the partly filled object is
        // returned instead of an error.
        try {
            jSONObject.put(StringDecoder.decrypt(""), enabled);
            jSONObject.put(StringDecoder.decrypt(""), visible);
            jSONObject.put(StringDecoder.decrypt(""), clickable);
            jSONObject.put(StringDecoder.decrypt(""), timestamp);
            jSONObject.put(StringDecoder.decrypt(""), duration);
            jSONObject.put(StringDecoder.decrypt(""), size);
            jSONObject.put(StringDecoder.decrypt(""), skippable);
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    public static ProcessConfig fromJson(JSONObject jSONObject) {
        // A null input yields null rather than a default config, so callers must check for null.
        if (jSONObject == null) {
            return null;
        }
        ProcessConfig processConfig = new ProcessConfig();
        // optBoolean and optLong return false and 0 for a missing or unconvertible key, so an
        // empty object gives a config with every field at its default.
        processConfig.setEnabled(jSONObject.optBoolean(StringDecoder.decrypt("")));
        processConfig.setVisible(jSONObject.optBoolean(StringDecoder.decrypt("")));
        processConfig.setClickable(jSONObject.optBoolean(StringDecoder.decrypt("")));
        processConfig.setTimestamp(jSONObject.optLong(StringDecoder.decrypt("")));
        processConfig.setDuration(jSONObject.optLong(StringDecoder.decrypt("")));
        processConfig.setSize(jSONObject.optLong(StringDecoder.decrypt("")));
        processConfig.setSkippable(jSONObject.optBoolean(StringDecoder.decrypt("")));
        return processConfig;
    }
}
