/*
 * Fetches the request's URL through the loader's HTTP client and routes the outcome. Status 200
 * bytes go to BytesResponseStep with the response attached; any other status, or a thrown error,
 * goes to ErrorStep. Successful bytes are also written to the loader's two byte stores as a task
 * on the loader's executor.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.HttpClient;
import com.bytedance.lib.image.loader.HttpResponse;
import com.bytedance.imageloader.core.ImageLoader;
import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.lib.image.loader.net.HttpRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class NetworkFetchStep extends AbstractStep {
    @Override
    public void execute(ImageRequest request) {
        final ImageLoader loader = request.getLoader();
        HttpClient httpClient = loader.getDecoder();
        // Marks the result as not coming from cache before the fetch, whatever the outcome.
        request.setFromCache(false);
        try {
            HttpResponse response = httpClient.execute(new HttpRequest(request.getUrl(), request.getRequestHeaders(), request.getRequestBody()));
            final int has = response.getCode();
            request.setResponseInfo(response.getResponseInfo());
            if (response.getCode() == 200) {
                final byte[] bytes = (byte[]) response.getBody();
                request.setNextStep(new BytesResponseStep(bytes, response));
                // The cache writes run as a separate task and may finish after delivery. The same
                // array is shared with BytesResponseStep.
                loader.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        String key = request.getCacheKey();
                        // memoryCache writes to getDiskCache and diskCache writes to
                        // getBitmapPool, the two stores that DiskLookupStep and DiskCacheReadStep
                        // read in that order.
                        if (request.getCachePolicy().memoryCache) {
                            loader.getDiskCache().put(key, bytes);
                        }

                        if (request.getCachePolicy().diskCache) {
                            loader.getBitmapPool().put(key, bytes);
                        }

                    }
                });

            } else {
                loader.getListener().log(String.valueOf(response));
                Object result = response.getBody();
                // For example, a 404 gives ErrorStep(404, response message, null) unless the body
                // is itself a Throwable.
                Throwable exception = result instanceof Throwable ? (Throwable) result : null;
                fail(has, response.getMessage(), exception, request);
            }

        } catch (Throwable e) {
            // Exceptions from the client or from the response use code 1004.
            fail(1004, StringDecoder.decode(""), e, request
            );
        }

    }

    private void fail(int code, String msg, Throwable e, ImageRequest request) {
        request.setNextStep(new ErrorStep(code, msg, e));
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
