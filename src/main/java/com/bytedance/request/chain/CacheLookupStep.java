/*
 * Chooses the first cache tier from the request's cache policy: memory when enabled, otherwise
 * disk, otherwise network. A null policy goes straight to the network.
 */
package com.bytedance.request.chain;

import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.imageloader.cache.CachePolicy;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class CacheLookupStep extends AbstractStep {

    @Override
    public void execute(ImageRequest request) {
        CachePolicy cachePolicy = request.getCachePolicy();
        if (null != cachePolicy) {
            if (cachePolicy.memoryCache) {
                request.setNextStep(new MemoryCacheStep());
                return;
            }

            // Only reached when memoryCache is off. When it is on, a miss in MemoryCacheStep goes
            // on to disk lookup whatever diskCache says.
            if (cachePolicy.diskCache) {
                request.setNextStep(new DiskCacheReadStep());
                return;
            }

        }
        request.setNextStep(new NetworkFetchStep());
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
