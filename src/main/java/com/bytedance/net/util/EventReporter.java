/*
 * Stores and reads back a client IP per host id through the storage object of the host manager
 * that HttpDnsRegistry returns for that id. reportEvent logs the IP and writes it under the key
 * from buildKey, and queryValue reads it back with the same key, so both calls must use the same
 * hostId to meet. Type 1 is the only type that puts or reads a value.
 */
package com.bytedance.net.util;

import android.content.Context;

import com.bytedance.location.config.HttpDnsRegistry;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventReporter {

    /**
     * For any type other than 1 the map stays empty but is still passed to save. Every exception,
     * including a failed host manager lookup, is swallowed, so the caller never sees a failure.
     */
    public static void reportEvent(Context context, int type, String clientIp, int hostId) {
        try {
            Map<String, Object> parmaMap = new LinkedHashMap<String, Object>();
            if (type == 1) {
                parmaMap.put(buildKey(hostId), clientIp);
            }

            NetLog.log(StringDecoder.a(""), StringDecoder.a("") + clientIp);

            if (HttpDnsRegistry.getInstance().getHostManager(hostId).getStorage() != null) {
                HttpDnsRegistry.getInstance().getHostManager(hostId).getStorage().save(context, parmaMap);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when type is not 1, when the host manager has no storage, or when the lookup
     * throws.
     */
    public static String queryValue(Context context, int type, int hostId) {
        String value = "";
        if (type == 1) {
            try {
                if (HttpDnsRegistry.getInstance().getHostManager(hostId).getStorage() != null) {
                    value = HttpDnsRegistry.getInstance().getHostManager(hostId).getStorage().getString(context, buildKey(hostId), "");
                }
            } catch (Exception e) {
                value = "";
            }
        }
        return value instanceof String ? String.valueOf(value) : "";
    }

    /**
     * The key is a decoded prefix followed by the decimal host id, so host 7 gives that prefix
     * plus "7".
     */
    private static String buildKey(int hostId) {
        return StringDecoder.a("") + hostId;
    }
}
