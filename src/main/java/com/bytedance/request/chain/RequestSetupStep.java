/*
 * When no key is set, fills in the request's key and cache key from the loader's fetcher, then
 * always passes the request on to RequestQueueStep.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.NetworkFetcher;
import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class RequestSetupStep extends AbstractStep {

    @Override
    public void execute(ImageRequest request) {

        if (request.getKey() == null) {
            NetworkFetcher fetcher = request.getLoader().getFetcher();
            // The key groups duplicate requests and indexes bitmaps, while the cache key indexes
            // the byte stores. A preset key leaves the cache key unchanged.
            request.setKey(fetcher.generateKey(request));
            request.setCacheKey(fetcher.generateCacheKey(request));

        }

        request.setNextStep(new RequestQueueStep());

    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

}
