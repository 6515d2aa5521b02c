/*
 * Fetches a URL through RemoteApi, either blocking until the body text is returned or queuing the
 * request with a callback. Failures yield "" or are dropped silently.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import com.torrera.home.workout.hiithomeworkout.lib.config2.RemoteApi;

import h.l0;

public class RequestHelper {

    public static String fetchResponseBody(k.u retrofit, String url) {
        RemoteApi service = retrofit.a(RemoteApi.class);
        try {
            // Any exception here, including a null body, ends in the empty-string return.
            l0 responseBody = (l0) service.fetchUrl(url).execute().a();
            return responseBody.A();
        } catch (Exception e) {
            return "";
        }
    }

    public static void enqueueRequest(k.u retrofit, String url,
        k.f_2<l0> callback) {
        RemoteApi service = retrofit.a(RemoteApi.class);
        try {
            service.fetchUrl(url).a(callback);
        } catch (Exception e) {
        }
    }
}
