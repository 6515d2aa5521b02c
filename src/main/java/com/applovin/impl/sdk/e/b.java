/*
 * Task that builds a JSON body of device and user data plus optional extras, then submits a u
 * request task to sdk.S(). On success it writes three response values into sdk.K() settings and
 * compares a response string with AppLovinSdk.VERSION. On failure it passes the status code to
 * g_2.a.
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

class b extends a {
    b(com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
    }

    @Override
    public void run() {
        try {
            b(StringDecoder.decode(""));
            JSONObject requestBody = new JSONObject();
            b(requestBody);
            c(requestBody);
            d(requestBody);
        } catch (JSONException e) {
            a(StringDecoder.decode(""), e);
        }
    }

    /**
     * The three puts and K().a() run in order. A missing key makes getString or getLong throw
     * before the later steps, and the catch below logs it.
     */
    private void a(JSONObject response) {
        try {
            JSONObject responseObject = com.applovin.impl.sdk.utils.g_2.a(response);
            b_3.K().a(com.applovin.impl.sdk.c.b.ab, responseObject.getString(StringDecoder.decode("")));
            b_3.K().a(com.applovin.impl.sdk.c.b.ad, responseObject.getString(StringDecoder.decode("")));
            b_3.K().a(com.applovin.impl.sdk.c.b.ae, responseObject.getLong(StringDecoder.decode("")));
            b_3.K().a();
            com.applovin.impl.sdk.utils.g_2.d(responseObject, b_3);
            com.applovin.impl.sdk.utils.g_2.e(responseObject, b_3);
            String apiMajorVersion = JsonUtils.getString(responseObject, StringDecoder.decode(""), "");
            // An empty string or an exact match with AppLovinSdk.VERSION produces no message.
            if (!TextUtils.isEmpty(apiMajorVersion) && !AppLovinSdk.VERSION.equals(apiMajorVersion)) {
                String errorMessage = StringDecoder.decode("") + AppLovinSdk.VERSION + StringDecoder.decode("") + apiMajorVersion + StringDecoder.decode("");
                // A message supplied by the response takes priority; otherwise the locally built
                // text is used.
                String err = JsonUtils.valueExists(responseObject, StringDecoder.decode("")) ? JsonUtils.getString(responseObject, StringDecoder.decode(""), errorMessage) : errorMessage;
                com.applovin.impl.sdk.v.h(StringDecoder.decode(""), err);
            }
            // Reached only when every earlier step succeeded.
            b_3.T().b();
        } catch (Throwable th) {
            a(StringDecoder.decode(""), th);
        }
    }

    /**
     * Two keys are renamed in each map before the map is wrapped as a JSON object.
     */
    private void b(JSONObject body) throws JSONException {
        com.applovin.impl.sdk.o deviceInfo = b_3.V();
        Map<String, Object> deviceMap = deviceInfo.d();
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), deviceMap);
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), deviceMap);
        body.put(StringDecoder.decode(""), new JSONObject(deviceMap));

        Map<String, Object> userMap = deviceInfo.g();
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), userMap);
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), userMap);
        body.put(StringDecoder.decode(""), new JSONObject(userMap));
    }

    /**
     * Extras depend on settings. store.c() is added when dZ is set. Network info is added when al
     * is set, but only if it is non-empty. When am is also set, e_2.a(f()) is called as well.
     */
    private void c(JSONObject body) throws JSONException {
        if (b_3.a(com.applovin.impl.sdk.c.b.dZ)) {
            com.applovin.impl.sdk.d.g_2 store = b_3.T();
            body.put(StringDecoder.decode(""), store.c());
        }

        if (b_3.a(com.applovin.impl.sdk.c.b.al)) {
            JSONObject networkInfo = com.applovin.impl.sdk.network.e_2.b(f());
            if (networkInfo.length() > 0) {
                body.put(StringDecoder.decode(""), networkInfo);
            }

            if (b_3.a(com.applovin.impl.sdk.c.b.am)) {
                com.applovin.impl.sdk.network.e_2.a(f());
            }
        }
    }

    private void d(JSONObject requestData) {
        // The explicit casts select the builder's generic overloads.
        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b_3)
                .a(com.applovin.impl.sdk.utils.g_2.a(StringDecoder.decode(""), b_3))
                .c(com.applovin.impl.sdk.utils.g_2.b(StringDecoder.decode(""), b_3))
                .a(com.applovin.impl.sdk.utils.g_2.e(b_3))
                .b(StringDecoder.decode(""))
                .a(requestData)
                .d(b_3.a(com.applovin.impl.sdk.c.b.ex)))
                .a((Object) new JSONObject())
                .a(b_3.a(com.applovin.impl.sdk.c.b.cW).intValue())
                .a();
        // Failure only passes the status code to g_2.a; success parses the body via a(JSONObject).
        u<JSONObject> requestTask = new u<JSONObject>(request, b_3) {
            @Override
            public void a(int statusCode, String message, JSONObject response) {
                com.applovin.impl.sdk.utils.g_2.a(statusCode, b_3);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                b.this.a(response);
            }
        };

        // Settings aX and aY are applied to the request task before it is submitted.
        requestTask.a(com.applovin.impl.sdk.c.b.aX);
        requestTask.b(com.applovin.impl.sdk.c.b.aY);

        b_3.S().a(requestTask);
    }
}
