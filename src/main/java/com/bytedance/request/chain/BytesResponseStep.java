/*
 * Decides what happens to a loaded byte array based on the request's load type: deliver it raw,
 * decode it into a bitmap, fetch it again, or fail. A null responder marks bytes that came from a
 * cache, because the cache steps pass null and NetworkFetchStep passes its response. That marker
 * decides whether a failed decode is refetched or reported as an error.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.HttpResponse;
import com.bytedance.lib.image.loader.LoadType;
import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.imageloader.core.ImageUtil;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class BytesResponseStep implements Step {
    private byte[] data;
    private HttpResponse responder;

    public BytesResponseStep(byte[] data, HttpResponse responder) {
        this.data = data;
        this.responder = responder;
    }

    @Override
    public void execute(ImageRequest request) {
        LoadType loadType = request.getLoadType();

        AbstractStep step;

        // The byte count is recorded before any branch, so it is set whichever step follows.
        request.setDataSize(data.length);

        switch (loadType) {
            case RAW:
                step = new DeliverStep<>(data, responder, ImageUtil.isCacheable(data));
                break;
            case BITMAP:
                if (ImageUtil.isDecodable(data)) {
                    step = new DecodeStep(data, responder);
                } else {
                    // bytes read from a cache that cannot be decoded are fetched again
                    if (responder == null) {
                        step = new NetworkFetchStep();
                    } else {
                        // Bytes that came from the network and cannot be decoded end with code
                        // 1001 rather than another fetch, so a bad network image is not fetched
                        // again.
                        step = new ErrorStep(1001, StringDecoder.decode(""), null);
                    }

                }
                break;
            case AUTO:
            default:
                // When the bytes cannot be decoded, AUTO delivers them raw, where BITMAP would
                // refetch or fail.
                if (ImageUtil.isDecodable(data)) {
                    step = new DecodeStep(data, responder);
                } else {
                    step = new DeliverStep<>(data, responder, ImageUtil.isCacheable(data));
                }
                break;

        }

        request.setNextStep(step);

    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

}
