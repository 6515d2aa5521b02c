/*
 * Before any request, run() rejects a request whose a() string is not valid and reports code -900.
 * When s() is true the request goes first through com.applovin.impl.adview.d_2, and the queued
 * path in a() is used only if that reports failure; otherwise a() is used directly. In a(), a
 * String response to a URL that starts with a configured prefix is parsed as JSON and given to
 * three utility methods. When q() is true, both success and failure are also passed to b_3.ag(),
 * with a flag telling which.
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinPostbackListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches a postback request and reports the result to the listener.
 */
public class g_2 extends a {

    private final com.applovin.impl.sdk.network.h_2 a;
    private final AppLovinPostbackListener c;
    private final o.a d;

    public g_2(com.applovin.impl.sdk.network.h_2 request, o.a adState, com.applovin.impl.sdk.m sdk, AppLovinPostbackListener listener) {
        super(StringDecoder.decode(""), sdk);

        // Every later step calls methods on the request, so a null one is rejected at
        // construction.
        if (request == null) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.a = request;
        this.c = listener;
        this.d = adState;
    }

    private void a() {

        final u<Object> task = new u<Object>(a, d()) {

            // This copy of the URL shadows the outer field a inside the callbacks, so a is the URL
            // string while g_2.this.a is the request.
            final String a = g_2.this.a.a();

            @Override
            public void a(int statusCode, String error, Object details) {
                d(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + a);

                if (g_2.this.c != null) {
                    g_2.this.c.onPostbackFailure(a, statusCode);
                }

                if (g_2.this.a.q()) {
                    b_3.ag().a(g_2.this.a.r(), a, statusCode, details, error, false);
                }
            }

            @Override
            public void a(Object details, int statusCode) {
                if (details instanceof String) {
                    final String response = (String) details;
                    // The break follows a successful parse, so only the first matching prefix with
                    // a JSON body is processed. A parse failure moves on to the next prefix, which
                    // parses the same text again.
                    for (String prefix : b_3.b(com.applovin.impl.sdk.c.b.aS)) {
                        if (a.startsWith(prefix)) {
                            if (!TextUtils.isEmpty(response)) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    com.applovin.impl.sdk.utils.g_2.d(json, b_3);
                                    com.applovin.impl.sdk.utils.g_2.c(json, b_3);
                                    com.applovin.impl.sdk.utils.g_2.e(json, b_3);
                                    break;
                                } catch (JSONException e) {
                                    // Response is not JSON; nothing to process
                                }
                            }
                        }
                    }
                }
                // The listener hears of success whether or not the body matched a prefix or was
                // JSON.
                if (g_2.this.c != null) {
                    g_2.this.c.onPostbackSuccess(a);
                }

                if (g_2.this.a.q()) {
                    b_3.ag().a(g_2.this.a.r(), a, statusCode, details, null, true);
                }
            }
        };

        task.a(d);

        d().S().a(task);
    }

    @Override
    public void run() {

        if (!StringUtils.isValidString(a.a())) {
            b(StringDecoder.decode(""));
            if (c != null) {
                // -900 marks a missing or invalid URL; no request is made in this case.
                c.onPostbackFailure(a.a(), -900);
            }
            return;
        }

        if (a.s()) {

            // Falls back to a direct request if this dispatch fails
            com.applovin.impl.adview.d_2.a(a, d(), new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String postbackURl) {
                    if (g_2.this.c != null) {
                        // Reports the request's own URL rather than the one passed to this
                        // callback.
                        g_2.this.c.onPostbackSuccess(g_2.this.a.a());
                    }
                }

                @Override
                public void onPostbackFailure(String postbackURl, int errorCode) {
                    // This failure is not passed to the listener; the queued request in a()
                    // reports the final outcome instead.
                    g_2.this.a();
                }
            });
        } else {
            a();
        }
    }
}
