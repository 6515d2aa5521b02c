/*
 * Builds one shared NetworkStack on first use and hands out requests created from it. The stack
 * runs work on the priority thread pool and performs each HTTP call with an inline HttpClient.
 * That client sends a blocking GET through the call factory from HttpClientManager and packs the
 * status, body, optional headers and optional timing into a NetworkResult. Any throwable instead
 * becomes a result with code 0. In debug mode each new request gets its own RequestLogger
 * attached.
 */
package com.bytedance.sdk.openadsdk.network;

import android.content.Context;

import com.bytedance.adsdk.lib.imageloader.ErrorListener;
import com.bytedance.adsdk.lib.imageloader.HttpClient;
import com.bytedance.adsdk.lib.imageloader.HttpRequest;
import com.bytedance.adsdk.lib.imageloader.HttpResponse;
import com.bytedance.adsdk.lib.imageloader.NetworkStack;
import com.bytedance.adsdk.lib.imageloader.core.NetworkConfig;
import com.bytedance.adsdk.lib.imageloader.core.NetworkStackFactory;
import com.bytedance.adsdk.lib.imageloader.core.ResponseCloser;
import com.bytedance.adsdk.lib.imageloader.model.NetworkResult;
import com.bytedance.adsdk.lib.imageloader.model.RequestTiming;
import com.bytedance.adsdk.lib.net.http.HttpCallFactory;
import com.bytedance.adsdk.lib.net.http.RawRequest;
import com.bytedance.adsdk.lib.net.http.RawResponse;
import com.bytedance.adsdk.lib.net.http.ResponseHeaders;
import com.bytedance.threadpool.ThreadPoolManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.device2.LocalFileHelper;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class NetworkManager {

    /**
     * Each call creates a fresh request from the shared stack and applies the debug-mode check
     * again for that request.
     */
    public static ErrorListener createRequest(String url) {
        return RequestQueueHolder.createRequest(url);
    }

    public static NetworkStack getQueue() {
        return RequestQueueHolder.queue;
    }

    /**
     * 懒加载 RequestQueue
     */
    private static final class RequestQueueHolder {
        /**
         * Set during the holder class's one-time initialisation, which the JVM runs on the first
         * call to createRequest or getQueue. The app context is read at that moment, so
         * AppContextHolder must be ready before either call.
         */
        private static NetworkStack queue = createQueue(AppContextHolder.getContext());

        private static ErrorListener createRequest(String url) {
            return wrapWithLogger(queue.newRequest(url));
        }

        private static NetworkStack createQueue(Context c) {
            return NetworkStackFactory.create(c,
                    new NetworkConfig.Builder()
                            .setExecutor(ThreadPoolManager.getPriorityPool())
                            .setHttpClient(new HttpClient() {
                                @Override
                                public HttpResponse execute(HttpRequest request) {
                                    return performRequest(request);
                                }

                                public NetworkResult performRequest(HttpRequest request) {
                                    // The call factory is fetched anew for every request rather
                                    // than stored in the client.
                                    HttpCallFactory httpCallFactory = HttpClientManager.getInstance().getNetClient().getHttpClient();
                                    // Only the URL is copied from the incoming request, and the
                                    // method is always GET.
                                    RawRequest rawRequest = new RawRequest.Builder()
                                            .url(request.getUrl())
                                            .get().build();

                                    RequestTiming timing = null;
                                    // Timing is recorded only when the request asks for it, and
                                    // every later timestamp step is guarded by the same null
                                    // check.
                                    if (request.isTimingNeeded()) {
                                        timing = new RequestTiming();
                                    }
                                    if (timing != null) {
                                        timing.setStartTime(System.currentTimeMillis());
                                    }
                                    RawResponse rawResponse = null;
                                    try {
                                        // Runs synchronously on whichever pool thread the stack
                                        // uses for this request.
                                        rawResponse = httpCallFactory.newCall(rawRequest).execute();
                                        if (timing != null) {
                                            timing.setResponseTime(System.currentTimeMillis());
                                        }
                                        Map<String, String> headers = extractHeaders(request, rawResponse);
                                        // Reads the whole body into memory before the end time is
                                        // taken, so the end time covers the download.
                                        byte[] body = rawResponse.body().bytes();
                                        if (timing != null) {
                                            timing.setEndTime(System.currentTimeMillis());
                                        }
                                        // Example: start 1000, response 1120 and end 1150 give 120
                                        // ms to the first response and 1150 ms overall. The
                                        // message is empty on success.
                                        NetworkResult result = new NetworkResult<>(rawResponse.code(), body, "",
                                                headers);
                                        result.setTiming(timing);
                                        return result;
                                    } catch (Throwable e) {
                                        return buildErrorResult(timing, e);
                                    } finally {
                                        // Runs on both success and failure, including when the
                                        // call threw before a response existed and rawResponse is
                                        // still null.
                                        ResponseCloser.close(rawResponse);
                                    }
                                }

                                private Map<String, String> extractHeaders(HttpRequest request, RawResponse response) {
                                    // Returns null when headers were not requested. Headers
                                    // without a name are skipped, and a repeated header name keeps
                                    // only its last value, because map.put overwrites the earlier
                                    // one.
                                    if (request.isHeadersNeeded()) {
                                        ResponseHeaders headers = response.headers();
                                        Map<String, String> map = new HashMap<>();
                                        int count = headers.size();
                                        for (int i = 0; i < count; i++) {
                                            String name = headers.name(i);
                                            String value = headers.value(i);
                                            if (name != null) {
                                                map.put(name, value);
                                            }
                                        }

                                        return map;
                                    }
                                    return null;
                                }


                                @SuppressWarnings("unchecked")
                                private NetworkResult buildErrorResult(RequestTiming timing, Throwable e) {
                                    // Logs only the exception message. The full throwable stays
                                    // inside the result for the caller.
                                    LogUtils.error(StringDecoder.decode(""), e.getMessage());
                                    // On failure the end time is set here, and the response time
                                    // stays unset if the call never returned.
                                    if (timing != null) {
                                        timing.setEndTime(System.currentTimeMillis());
                                    }
                                    // A status code of 0 marks the failure, and the result carries
                                    // the throwable and a fixed decoded message.
                                    NetworkResult result = new NetworkResult<>(0, e, StringDecoder.decode(""));
                                    result.setTiming(timing);
                                    return result;
                                }
                            })
                            .build()
            );
        }

        private static ErrorListener wrapWithLogger(ErrorListener request) {
            // Debug mode is checked per request, so toggling it affects only requests created
            // afterwards.
            if (LocalFileHelper.isDebugMode()) {
                return request.attach(new RequestLogger());
            }
            return request;
        }
    }

}
