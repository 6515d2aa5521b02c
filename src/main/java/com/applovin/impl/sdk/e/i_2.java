/*
 * Builds one POST request from generated headers and a JSON body of version, zone, device, user
 * and app fields, then hands the reply to a callback at most once. run() first tries to install
 * the Play services security provider, collects headers from a() and the body from b(), and builds
 * the request. It then schedules a timeout task b and queues a network task. The network success
 * path, the failure path and the timeout all deliver through a(JSONObject). That method holds lock
 * d and clears e after the first delivery, so whichever path comes second does nothing.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.security.ProviderInstaller;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class i_2 extends com.applovin.impl.sdk.e.a {

    // The security provider is installed at most once per process.
    private final static AtomicBoolean a_5 = new AtomicBoolean();
    /**
     * Lock shared by a(JSONObject) and the timeout task b, so checking e and clearing it happen as
     * one step.
     */
    private final Object d = new Object();

    /**
     * Zone type given to the constructor and written unchanged into the request body.
     */
    private final int c;
    /**
     * Callback for the reply; it becomes null after the first delivery, so null means the request
     * has already been answered.
     */
    private a e;

    public i_2(int zoneType, com.applovin.impl.sdk.m sdk, a callback) {
        super(StringDecoder.decode(""), sdk, true);

        this.c = zoneType;

        this.e = callback;
    }

    /**
     * Whichever caller first takes lock d while e is still set invokes the callback and clears e.
     * A late network reply after a timeout, or a timeout after a reply, therefore finds e null and
     * is dropped.
     */
    private void a(JSONObject response) {
        synchronized (d) {
            if (e != null) {
                e.a(response);
                e = null;
            }
        }
    }

    private String c() {
        // Both URLs combine a setting value with a fixed path through g_2.a and d(): c() uses
        // setting aT and h() uses aU. run() also gives the network task these two same keys.
        return com.applovin.impl.sdk.utils.g_2.a(b_3.a(com.applovin.impl.sdk.c.b.aT), StringDecoder.decode(""), d());
    }

    private String h() {
        return com.applovin.impl.sdk.utils.g_2.a(b_3.a(com.applovin.impl.sdk.c.b.aU), StringDecoder.decode(""), d());
    }

    protected Map<String, String> a() {
        Map<String, String> headers = new HashMap<>();

        // A fresh random UUID on every call, so each request carries its own id.
        headers.put(StringDecoder.decode(""), UUID.randomUUID().toString());

        // Sent only when setting eq is false.
        if (!b_3.a(com.applovin.impl.sdk.c.b.eq).booleanValue()) {
            headers.put(StringDecoder.decode(""), b_3.z());
        }

        // Each of the three flags is added only when its lookup returns non-null, so an unknown
        // state is left out rather than sent as text.
        Boolean isInterstitialDelivered = com.applovin.impl.sdk.j_2.b().a(f());
        if (isInterstitialDelivered != null) {
            headers.put(StringDecoder.decode(""), isInterstitialDelivered.toString());
        }
        Boolean isIncentivizedDelivered = com.applovin.impl.sdk.j_2.a().a(f());
        if (isIncentivizedDelivered != null) {
            headers.put(StringDecoder.decode(""), isIncentivizedDelivered.toString());
        }
        Boolean isNativeDelivered = com.applovin.impl.sdk.j_2.c().a(f());
        if (isNativeDelivered != null) {
            headers.put(StringDecoder.decode(""), isNativeDelivered.toString());
        }
        return headers;
    }

    protected JSONObject b() {
        // One try block covers every put, so a JSONException logs and skips the remaining fields
        // while keeping those already added. The body is returned in either case.
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(""), AppLovinSdk.VERSION);
            body.put(StringDecoder.decode(""), b_3.e());

            body.put(StringDecoder.decode(""), c);
            body.put(StringDecoder.decode(""), b_3.a(com.applovin.impl.sdk.c.b.aj));

            String userEngagementVersion = Utils.getUserEngagementSdkVersion();
            if (StringUtils.isValidString(userEngagementVersion)) {
                body.put(StringDecoder.decode(""), userEngagementVersion);
            }

            if (b_3.P()) {
                body.put(StringDecoder.decode(""), true);
            }

            if (!b_3.Q()) {
                body.put(StringDecoder.decode(""), true);
            }

            String customUserId = b_3.a(com.applovin.impl.sdk.c.b.dy);
            if (StringUtils.isValidString(customUserId)) {
                body.put(StringDecoder.decode(""), customUserId);
            }
            String appId = b_3.t();
            if (StringUtils.isValidString(appId)) {
                body.put(StringDecoder.decode(""), appId);
            }

            body.put(StringDecoder.decode(""), com.applovin.impl.mediation.c.c_2.a(b_3));

            // Values are copied as they are; a key missing from the map gives null, and org.json's
            // put with a null value leaves that field out.
            Map<String, Object> deviceStats = b_3.V().g();

            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));

            // The size check uses the unfiltered list, so a list of only blank entries still
            // reaches implode after removeTrimmedEmptyStrings empties it.
            if (b_3.p().getInitializationAdUnitIds().size() > 0) {
                List<String> filtered = CollectionUtils.removeTrimmedEmptyStrings(b_3.p().getInitializationAdUnitIds());
                body.put(StringDecoder.decode(""), CollectionUtils.implode(filtered, filtered.size()));
            }

            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), deviceStats.get(StringDecoder.decode("")));

            Map<String, Object> userStats = b_3.V().b();
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));

            // Added only when userStats holds that key.
            if (userStats.containsKey(StringDecoder.decode(""))) {
                body.put(StringDecoder.decode(""), userStats.get(StringDecoder.decode("")));
            }

            com.applovin.impl.sdk.o.a sdkStats = b_3.V().k();
            // Field a is always sent; field b only when it is a valid string.
            body.put(StringDecoder.decode(""), sdkStats.a);

            if (StringUtils.isValidString(sdkStats.b)) {
                body.put(StringDecoder.decode(""), sdkStats.b);
            }

            com.applovin.impl.sdk.o.b stats = b_3.V().l();
            // Needs setting dq to be true and l() to return non-null, so a null stats object is
            // never dereferenced.
            if (b_3.a(com.applovin.impl.sdk.c.b.dq).booleanValue() && stats != null) {
                body.put(StringDecoder.decode(""), stats.a);
                body.put(StringDecoder.decode(""), stats.b);
            }

            String appName = b_3.q().getName();
            if (StringUtils.isValidString(appName)) {
                // The app name is URL-encoded before it goes into the body.
                body.put(StringDecoder.decode(""), StringUtils.encodeUrlString(appName));
            }

            if (b_3.a(com.applovin.impl.sdk.c.b.dt).booleanValue()) {
                body.put(StringDecoder.decode(""), b_3.n());
            }

            if (b_3.a(com.applovin.impl.sdk.c.b.dv).booleanValue()) {
                body.put(StringDecoder.decode(""), b_3.o());
            }
        } catch (JSONException e) {
            a(StringDecoder.decode(""), e);
        }

        return body;
    }

    @Override
    public void run() {
        // An install failure is only logged, and the request still goes out. Because the flag is
        // already set, no later run tries the install again.
        if (a_5.compareAndSet(false, true)) {
            try {
                ProviderInstaller.installIfNeeded(b_3.L());
            } catch (Throwable th) {
                a(StringDecoder.decode(""), th);
            }
        }

        Map<String, String> headers = a();
        JSONObject body = b();
        JSONObject postBody = new JSONObject();

        // The value of setting cY goes to the builder's b(...) and also sets the delay of the
        // timeout task below.
        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b_3)
                .a(c())
                .c(h())
                .a(headers)
                .a(body)
                .d(b_3.a(com.applovin.impl.sdk.c.b.ew).booleanValue())
                .b(StringDecoder.decode("")))
                .a((Object) postBody)
                .a(b_3.a(com.applovin.impl.sdk.c.b.cZ).intValue())
                .c(b_3.a(com.applovin.impl.sdk.c.b.dc).intValue())
                .b(b_3.a(com.applovin.impl.sdk.c.b.cY).intValue())
                .e(true)
                .a();

        com.applovin.impl.sdk.e.a timeoutTask = new b(b_3);
        // The delay is cY plus 250, for example 10000 gives 10250, so the timeout fires a little
        // after the request's own limit.
        b_3.S().a(timeoutTask, o.a.b, b_3.a(com.applovin.impl.sdk.c.b.cY).intValue() + 250L);

        u<JSONObject> task = new u<JSONObject>(request, b_3, g()) {
            @Override
            public void a(int statusCode, String errorMessage, JSONObject errorResponse) {
                // Logs the status code and replaces a null error body with an empty object, so the
                // callback never receives null.
                d(StringDecoder.decode("") + statusCode);
                if (errorResponse == null) {
                    errorResponse = new JSONObject();
                }
                i_2.this.a(errorResponse);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                // A success goes through the same at-most-once delivery as failures and timeouts.
                i_2.this.a(response);
            }
        };

        // Gives the task the same setting keys, aT and aU, that c() and h() use to build the URLs.
        task.a(com.applovin.impl.sdk.c.b.aT);
        task.b(com.applovin.impl.sdk.c.b.aU);
        b_3.S().a(task);
    }

    // Delivers an empty response if the request has not answered in time.
    private class b extends com.applovin.impl.sdk.e.a {

        public b(com.applovin.impl.sdk.m sdk) {
            super(StringDecoder.decode(""), sdk, true);
        }

        @Override
        public void run() {
            // Uses the same lock as a(JSONObject) (a reentrant lock, so the nested call is
            // allowed). If e is already null, the reply came first and nothing is sent.
            synchronized (i_2.this.d) {
                if (i_2.this.e != null) {
                    d(StringDecoder.decode(""));
                    i_2.this.a(new JSONObject());
                }
            }
        }
    }

    /**
     * Receives the reply, the error body or an empty object, at most once for each i_2.
     */
    public interface a {

        void a(JSONObject response);
    }
}
