/*
 * Reads the cache key from the loader's getBitmapPool store; a missing store or a missing entry
 * falls back to a network fetch. A hit goes to BytesResponseStep with a null responder. It is also
 * copied into getDiskCache, the store DiskLookupStep checks first.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.DiskCache;
import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class DiskCacheReadStep extends AbstractStep {
    @Override
    public void execute(ImageRequest request) {
        String key = request.getCacheKey();
        DiskCache diskCache = request.getLoader().getBitmapPool();
        if (null == diskCache) {
            request.setNextStep(new NetworkFetchStep());
            return;
        }
        byte[] bytes = (byte[]) diskCache.get(key);
        if (null == bytes) {
            request.setNextStep(new NetworkFetchStep());
            return;
        }
        request.setNextStep(new BytesResponseStep(bytes, null));
        request.getLoader().getDiskCache().put(key, bytes);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
