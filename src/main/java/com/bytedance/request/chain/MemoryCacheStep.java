/*
 * Looks up a decoded bitmap in the loader's cache provider by request key and delivers it directly
 * when found, with no responder.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.LoadType;
import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class MemoryCacheStep extends AbstractStep {
    @Override
    public void execute(ImageRequest request) {

        Object mCachedBitmap = null;
        LoadType loadType = request.getLoadType();

        // RAW requests skip this lookup, because DecodeStep fills the provider with bitmaps. They
        // fall through to DiskLookupStep as a miss would.
        if (loadType == LoadType.BITMAP || loadType == LoadType.AUTO) {
            mCachedBitmap = request.getLoader().getCacheProvider().get(request.getKey());
        }

        if (null == mCachedBitmap) {
            request.setNextStep(new DiskLookupStep());
            return;
        }

        request.setNextStep(new DeliverStep(mCachedBitmap, null, false));

    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
