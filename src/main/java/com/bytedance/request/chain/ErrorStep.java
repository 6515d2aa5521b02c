/*
 * Ends a load with a failure: it records the failure on the executing request, then reports the
 * same code, message and cause to every request waiting on that key, in the same way DeliverStep
 * fans out results. The code is either the HTTP status from NetworkFetchStep or one of the fixed
 * codes 1001, 1002 and 1004 set by the other steps.
 */
package com.bytedance.request.chain;

import com.bytedance.lib.image.loader.ResultListener;
import com.bytedance.imageloader.core.ErrorResult;
import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.Map;

public class ErrorStep extends AbstractStep {

    private int code;
    private String message;
    private Throwable cause;

    public ErrorStep(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    private void deliverError(ImageRequest request) {
        ResultListener listener = request.getResultListener();
        if (listener != null) {
            listener.onFailed(code, message, cause);
        }
    }

    @Override
    public void execute(ImageRequest request) {
        // Only this request receives the ErrorResult. Waiting requests learn of the failure only
        // through their listeners.
        request.setError(new ErrorResult(code, message, cause));
        String key = request.getKey();
        Map<String, List<ImageRequest>> pendingRequests = request.getLoader().getPendingRequests();
        synchronized (pendingRequests) {
            List<ImageRequest> existRequests = pendingRequests.get(key);
            if (null == existRequests) {
                deliverError(request);
            } else {
                for (ImageRequest reqeust : existRequests) {
                    deliverError(reqeust);
                }
                // Clearing and removing the key inside the lock lets the next request for that key
                // start over.
                existRequests.clear();
                pendingRequests.remove(key);
            }
        }

    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
