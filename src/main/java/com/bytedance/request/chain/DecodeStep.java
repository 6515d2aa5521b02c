/*
 * Turns image bytes into a bitmap, using a decoder that the loader builds for this request. The
 * bitmap goes to DeliverStep and is stored in the loader's cache provider under the request key,
 * which is where MemoryCacheStep looks it up. A failure is routed by where the bytes came from:
 * cached bytes are fetched again, and network bytes end in ErrorStep.
 */
package com.bytedance.request.chain;

import android.graphics.Bitmap;

import com.bytedance.lib.image.loader.HttpResponse;
import com.bytedance.imageloader.core.ImageLoader;
import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.lib.image.loader.core.decode.BitmapDecoder;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class DecodeStep extends AbstractStep {

    private byte[] bytes;
    private HttpResponse responder;

    public DecodeStep(byte[] data, HttpResponse responder) {
        this.bytes = data;
        this.responder = responder;
    }

    @Override
    public void execute(ImageRequest request) {
        ImageLoader imageLoader = request.getLoader();
        BitmapDecoder decoder = imageLoader.createRequestOptions(request);
        try {
            Bitmap bitmap = decoder.decode(bytes);

            if (bitmap != null) {
                request.setNextStep(new DeliverStep(bitmap, responder, false));
                String key = request.getKey();
                imageLoader.getCacheProvider().put(key, bitmap);
            } else {
                // A null bitmap and a thrown error both use code 1002. Catching Throwable also
                // covers a failure of the cache put above.
                fail(1002, StringDecoder.decode(""), null, request);

            }
        } catch (Throwable e) {
            // If the exception has no message, string concatenation appends the text null.
            fail(1002, StringDecoder.decode("") + e.getMessage(), e, request
            );
        }

    }

    private void fail(int statusCode, String errorMsg, Throwable exception, ImageRequest request) {
        // data that did not come from the network is fetched again instead of failing
        if (responder == null) {
            request.setNextStep(new NetworkFetchStep());
        } else {
            request.setNextStep(new ErrorStep(statusCode, errorMsg, exception));
        }

    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
