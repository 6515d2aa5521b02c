/*
 * Checks the loader's getDiskCache store under the request's cache key. A hit goes to
 * BytesResponseStep as cached data with a null responder, and a miss moves on to
 * DiskCacheReadStep.
 */
package com.bytedance.request.chain;

import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class DiskLookupStep extends AbstractStep {

    @Override
    public void execute(ImageRequest request) {

        byte[] chacheBytes = request.getLoader().getDiskCache().get(request.getCacheKey());
        if (chacheBytes == null) {
            request.setNextStep(new DiskCacheReadStep());
            return;
        }
        request.setNextStep(new BytesResponseStep(chacheBytes, null));
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

}
