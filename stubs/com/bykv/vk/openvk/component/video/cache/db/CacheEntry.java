/* Stand-in: the cache index row that cache/db/DbCacheManager stores (not in the tree): key, value, size, type, extra. */
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public final String key;
    public final String value;
    public final int size;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String value, int size, int type, String extra) {
        this.key = key;
        this.value = value;
        this.size = size;
        this.type = type;
        this.extra = extra;
    }
}
