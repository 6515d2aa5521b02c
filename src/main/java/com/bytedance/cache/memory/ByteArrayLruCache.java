/*
 * Keeps byte arrays in memory under string keys in an f_2 built with sizeLimit, with b overridden
 * to return each array's length, or 0 for null. put rejects a null key or array and returns true
 * after storing; get passes straight through.
 */
package com.bytedance.cache.memory;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.DiskCache2;
import com.bytedance.a.a.f.e.a.f_2;

public class ByteArrayLruCache implements DiskCache2 {
    private f_2<String, byte[]> cache;
    private int count;
    private int maxCount;
    private int sizeLimit;

    public ByteArrayLruCache(int sizeLimit, int maxCount) {
        this.sizeLimit = sizeLimit;
        this.maxCount = maxCount;
        this.cache = new f_2<String, byte[]>(this.sizeLimit) {
            @Override
            protected int b(String str, byte[] data) {
                if (data == null) {
                    return 0;
                }
                return data.length;
            }
        };
    }

    @Override
    @Nullable
    public boolean put(String str, byte[] data) {
        if (str == null || data == null) {
            return false;
        }
        this.cache.a(str, data);
        return true;
    }

    @Override
    @Nullable
    public byte[] get(String str) {
        return this.cache.a(str);
    }
}
