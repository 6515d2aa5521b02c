/*
 * Builds caches wrapped in SynchronizedCache; the bitmap variant pairs a BitmapLruCache of maxSize
 * with maxCount set to Integer.MAX_VALUE.
 */
package com.bytedance.cache.memory;

import com.bytedance.sdk.component.imageloader.CacheProvider;

public class CacheFactory {
    public static CacheProvider createBitmapCache(int maxSize) {
        return new SynchronizedCache(new BitmapLruCache(maxSize, Integer.MAX_VALUE));
    }

    public static CacheProvider createSynchronized(CacheProvider cacheProvider) {
        return new SynchronizedCache(cacheProvider);
    }
}
