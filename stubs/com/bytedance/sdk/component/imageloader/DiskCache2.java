/* Stand-in: the image loader's byte cache interface that cache/memory/ByteArrayLruCache implements (not in the tree). */
package com.bytedance.sdk.component.imageloader;

public interface DiskCache2 {
    byte[] get(String key);

    boolean put(String key, byte[] data);
}
