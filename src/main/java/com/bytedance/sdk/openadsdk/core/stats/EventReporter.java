/*
 * Sends one event as a JSON POST. sendEvent builds the body from a method name and a timestamp,
 * creates a POST request from the HttpClientManager singleton's request config, and enqueues it.
 * The callback only logs the outcome, so the caller learns nothing about success or failure.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;

import com.bytedance.downloader.DownloadResponse;
import com.bytedance.ad.sdk.net.NetExecutor.Callback;
import com.bytedance.downloader.resume.BaseRequest;
import com.bytedance.downloader.resume.PostRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static void sendEvent(Context context, String methodName, long timestamp) {
        JSONObject json = buildEventJson(methodName, timestamp);

        // A new POST request is created on each call; DeviceUtils builds the URL from a decoded
        // path.
        PostRequest request = HttpClientManager.getInstance().getRequestConfig().createPostRequest();
        request.setUrl(DeviceUtils.buildUrl(StringDecoder.decode("")));
        request.setBody(json.toString());
        request.enqueue(new Callback() {
            @Override
            public void onResponse(BaseRequest request, DownloadResponse response) {
                // A null response is logged as an error here, separately from onFailure, which
                // handles I/O exceptions.
                if (response != null) {
                    LogUtils.debug(
                            StringDecoder.decode(""),
                            response.isSuccessful(),
                            response.getMessage()
                    );
                } else {
                    LogUtils.error(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                LogUtils.error(StringDecoder.decode(""), e.getMessage());
            }
        });
    }

    /**
     * Puts four fields: two fixed decoded values, the method name, and the timestamp in whatever
     * units the caller passed. A JSONException keeps the fields put so far.
     */
    private static JSONObject buildEventJson(String methodName, long timestamp) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), methodName);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), timestamp);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
