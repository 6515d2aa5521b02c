/*
 * A size-bounded LRU cache that holds its values through SoftReference, so the collector may drop
 * them between calls. a(K) looks a key up and drops cleared references; on a miss it calls the
 * overridable creator b(K) and keeps the result unless another thread stored a live value first.
 * a(K, V) inserts or replaces a value. Both then call a(int), which removes entries from the least
 * recently used end until the total size, summed from b(K, V), fits. The map and counters change
 * only under the instance lock, while value creation and the a(boolean, K, V, V) hook run outside
 * it.
 */
package com.bytedance.a.a.f.e.a;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class f_2<K, V> {
    private final LinkedHashMap<K, SoftReference<V>> a;
    /**
     * 缓存大小
     */
    private int c;
    /**
     * 当前大小
     */
    private int b_3;
    /**
     * Counters: d counts puts, e creations, f evictions, g hits and h misses; toString reports
     * only c, g and h.
     */
    private int d;
    private int e;
    private int f;
    private int g;
    private int h;

    public f_2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.c = maxSize;
        // Access order is true, so get() moves an entry to the tail and iteration starts at the
        // least recently used entry.
        a = new LinkedHashMap<>(0, 0.75f, true);
    }

    private int c(K key, V value) {
        int result = b(key, value);
        // A negative size from an overriding b(K, V) throws here instead of lowering b_3.
        if (result < 0) {
            throw new IllegalStateException(StringDecoder.decode("") + key
                    + StringDecoder.decode("") + value);
        }
        return result;
    }

    /**
     * 计算当前value的缓存大小，子类可以重写这个方法实现自己的计算
     */
    protected int b(K key, V value) {
        return 1;
    }

    /**
     * 当前key没有命中缓存时的回调
     */
    protected V b(K key) {
        return null;
    }

    public final V a(K key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        V mapValue = null;
        synchronized (this) {
            SoftReference<V> mapReference = a.get(key);
            if (mapReference != null) {
                mapValue = mapReference.get();
            }
            if (mapValue != null) {
                g++;
                return mapValue;
            } else if (mapReference != null) {
                // 如果发现已经被回收的软引用，清理掉
                a.remove(key);
            }
            // A miss is counted both when the key is absent and when its soft reference was
            // already cleared.
            h++;
        }

        // Creation runs outside the lock so a slow creator does not block other callers; two
        // threads can therefore create a value for the same key.
        V createdValue = b(key);
        if (createdValue == null) {
            return null;
        } else {


            synchronized (this) {
                e++;
                // 不管之前有没有，都覆盖掉
                SoftReference<V> createReference = a.put(key, new SoftReference<V>(createdValue));
                if (createReference != null) {
                    mapValue = createReference.get();
                }

                // If the put displaced a live value, that value goes back into the map and the
                // newly created one is passed to the hook as discarded; only a value that stays in
                // the map adds to b_3.
                if (mapValue != null) {
                    //放不进去,被别人放进去了
                    a.put(key, createReference);
                } else {
                    //放进去了，更新一下当前缓存大小
                    b_3 += c(key, createdValue);
                }
            }

            // 创建的值没有用到，进行回收
            if (mapValue != null) {
                a(false, key, createdValue, mapValue);
                return mapValue;
            } else {
                //按最大容量裁剪缓存
                a(c);
                return createdValue;
            }

        }
    }

    @Override
    public final synchronized String toString() {
        int accesses = g + h;
        int hitPercent = accesses != 0 ? (100 * g / accesses) : 0;
        return String.format(StringDecoder.decode(""),
                c, g, h, hitPercent);
    }

    public final V a(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        V valueRet = null;
        synchronized (this) {
            d++;
            // The new value's size is added first, and a replaced live value's size is subtracted
            // afterwards; with the default size of 1, replacing a value leaves b_3 unchanged.
            b_3 += c(key, value);
            SoftReference<V> mapReference = a.put(key, new SoftReference<V>(value));
            if (mapReference != null) {
                valueRet = mapReference.get();
                if (valueRet != null) {
                    //旧值被替换，减去它的大小
                    b_3 -= c(key, valueRet);
                }
            }
        }

        if (valueRet != null) {
            a(false, key, valueRet, value);
        }
        // The cache is trimmed even when a value was only replaced, because a subclass may size
        // the new value larger.
        a(c);
        return valueRet;
    }

    public void a(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // A negative total, or a non-empty total with an empty map, means the size
                // accounting is out of step, so the method resets both and returns instead of
                // looping.
                if (b_3 < 0 || (a.isEmpty() && b_3 != 0)) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode("") + b_3 + StringDecoder.decode("") + maxSize);
                    b_3 = 0;
                    a.clear();
                    return;
                }

                // Example: with maxSize 3, b_3 at 5 and the default size of 1, two head entries
                // are removed.
                if (b_3 <= maxSize) {
                    break;
                }

                // 获得第一个值，最老最少用的值
                Map.Entry<K, SoftReference<V>> toEvict = a.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }

                key = toEvict.getKey();
                SoftReference<V> reference = toEvict.getValue();
                a.remove(key);
                if (reference != null) {
                    value = reference.get();
                    b_3 -= c(key, value);
                } else {
                    value = null;
                }

                // The eviction is counted under the lock, and the hook then runs with evicted true
                // after the lock is released, once for each entry removed.
                f++;
            }
            // 通知被踢出
            a(true, key, value, null);
        }
    }

    /**
     * 当一个value被覆盖或被踢出时会回调这个方法
     */
    protected void a(boolean evicted, K key, V oldValue, V newValue) {
    }
}
