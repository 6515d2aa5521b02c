/*
 * Hands a finished value, either a bitmap or raw bytes, to every listener waiting on the request's
 * key, then ends that key's pending group. The pending map is shared with RequestQueueStep, which
 * adds each request for a key and lets only the first one run the chain. This step fans that
 * single result out to all of them.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.HttpResponse;
import com.bytedance.lib.image.loader.ResultListener;
import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.imageloader.core.ResultBuilder;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.Map;

public class DeliverStep<T> extends AbstractStep {
    private T value;
    private HttpResponse responder;
    private boolean cached;

    public DeliverStep(T value, HttpResponse responder, boolean cached) {
        this.value = value;
        this.responder = responder;
        this.cached = cached;
    }

    /**
     * Headers exist only for network results. Cache hits pass a null responder, so their listeners
     * get null headers.
     */
    private Map<String, String> getHeaders() {
        if (responder != null) {
            return responder.getHeaders();
        }
        return null;
    }

    @Override
    public void execute(ImageRequest request) {
        String key = request.getKey();
        Map<String, List<ImageRequest>> pendingRequests = request.getLoader().getPendingRequests();
        // Uses the same lock as RequestQueueStep, so no request can join the list while it is
        // being drained. Listeners are called while the lock is held.
        synchronized (pendingRequests) {
            List<ImageRequest> existRequests = pendingRequests.get(key);
            if (null == existRequests) {
                deliver(request);
            } else {
                for (ImageRequest reqeust : existRequests) {
                    deliver(reqeust);
                }
                // Removing the key lets the next request for it start a fresh load.
                existRequests.clear();
                pendingRequests.remove(key);
            }
        }

    }

    private void deliver(ImageRequest request) {
        ResultListener listener = request.getResultListener();
        if (listener != null) {
            listener.onSuccess(new ResultBuilder().build(request, value, getHeaders(), cached));
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
