/* Stand-in: the image loader's bitmap memory-cache interface that cache/memory/BitmapLruCache implements (not in the tree). */
package com.bytedance.sdk.component.imageloader;

import android.graphics.Bitmap;

public interface CacheProvider {
    Bitmap get(String key);

    boolean put(String key, Bitmap bitmap);
}
