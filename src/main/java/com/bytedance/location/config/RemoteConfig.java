/*
 * Holds remote configuration values as public mutable fields with defaults and renders them as one
 * line in toString.
 */
package com.bytedance.location.config;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

public class RemoteConfig {

    //配置内容；

    public boolean enabled = false;
    public boolean autoRefresh = true;
    public Map<String, Integer> integerParams = null;
    public Map<String, String> stringParams = null;
    public int maxRetries = 10;
    public int retryInterval = 1;
    public int batchSize = 1;
    public int timeout = 10;
    public int minInterval = 1;
    public int maxInterval = 1;
    /**
     * Defaults are 15*60 = 900 for the cache TTL and 2*60 = 120 for the refresh interval.
     */
    public int cacheTtlSeconds = 15*60;
    public int refreshIntervalSeconds = 2*60;
    public String endpoint = null;

    public int version = 0;
    public long lastUpdateTime = 0;

    @Override
    public String toString() {
        // Maps are summarised by their sizes, with null counting as 0; version and lastUpdateTime
        // are left out.
        return StringDecoder.decode("") + enabled +
                StringDecoder.decode("") + autoRefresh +
                StringDecoder.decode("") + (integerParams != null ? integerParams.size() : 0) +
                StringDecoder.decode("") + (stringParams != null ? stringParams.size() : 0) +
                StringDecoder.decode("") + maxRetries +
                StringDecoder.decode("") + retryInterval +
                StringDecoder.decode("") + batchSize +
                StringDecoder.decode("") + timeout +
                StringDecoder.decode("") + minInterval +
                StringDecoder.decode("") + maxInterval +
                StringDecoder.decode("") + cacheTtlSeconds +
                StringDecoder.decode("") + refreshIntervalSeconds +
                StringDecoder.decode("") + endpoint;
    }
}
