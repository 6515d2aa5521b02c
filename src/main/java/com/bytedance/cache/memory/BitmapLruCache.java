/*
 * Keeps bitmaps in memory under string keys in an f_2 built with sizeLimit, with b overridden to
 * return each bitmap's byte size from sizeOf. put rejects a null key or bitmap, otherwise stores
 * it and returns true; get passes straight through.
 */
package com.bytedance.cache.memory;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.CacheProvider;
import com.bytedance.a.a.f.e.a.f_2;

public class BitmapLruCache implements CacheProvider {
    private f_2<String, Bitmap> cache;
    private int count;
    private int maxCount;
    private int sizeLimit;

    public BitmapLruCache(int sizeLimit, int maxCount) {
        this.sizeLimit = sizeLimit;
        this.maxCount = maxCount;
        this.cache = new f_2<String, Bitmap>(this.sizeLimit) {
            @Override
            protected int b(String str, Bitmap bitmap) {
                if (bitmap == null) {
                    return 0;
                }
                return BitmapLruCache.sizeOf(bitmap);
            }
        };
    }

    public static int sizeOf(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // Picks the byte count by platform level: 19 and up counts the whole allocation, 12 and up
        // the pixel bytes, and older levels use rowBytes times height, for example 400 row bytes
        // times 100 rows gives 40000.
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    @Nullable
    public Bitmap get(String str) {
        return this.cache.a(str);
    }

    @Override
    @Nullable
    public boolean put(String str, Bitmap bitmap) {
        if (str == null || bitmap == null) {
            return false;
        }
        this.cache.a(str, bitmap);
        return true;
    }
}
