/*
 * Holds a fixed set of three strings that CacheEntry.hasKnownType checks membership against.
 * isKnownKey instead compares its argument with four strings of its own and does not consult the
 * set.
 */
package com.bytedance.sdk.openadsdk.batch;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CacheKeys {
    public static final Set<String> keys = new HashSet<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));

    public static boolean isKnownKey(String key) {
        return StringDecoder.decode("").equals(key) ||
                StringDecoder.decode("").equals(key) ||
                StringDecoder.decode("").equals(key) ||
                StringDecoder.decode("").equals(key);
    }
}
