/*
 * Base ad load task that connects an AppLovinAdLoadListener to h_2's request flow. A parsed
 * response becomes a p task built from the response, field a, h() and the listener, and that task
 * carries the listener onward. An error code goes through h_2's own handling first and then
 * reaches the listener. b() and c() supply the two URLs from g_2.
 */
package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class k_2 extends h_2 {

    private final AppLovinAdLoadListener c;

    public k_2(final com.applovin.impl.sdk.ad.d_2 adSpec, final @Nullable com.applovin.impl.sdk.network.i_2 extras,
               final AppLovinAdLoadListener listener,
               final com.applovin.impl.sdk.m sdk) {

        // Shorter form that passes a fixed tag to the full constructor.
        this(adSpec, extras, listener, StringDecoder.decode(""), sdk);
    }

    public k_2(final com.applovin.impl.sdk.ad.d_2 adSpec, @Nullable final com.applovin.impl.sdk.network.i_2 extras, final AppLovinAdLoadListener listener,
               final String tag, final com.applovin.impl.sdk.m sdk) {
        super(adSpec, extras, tag, sdk);

        this.c = listener;
    }

    @Override
    protected a a(JSONObject response) {
        return new p(response, a, h(), c, b_3);
    }

    @Override
    protected void a(int errorCode) {
        // Runs the parent's error handling before reporting to the listener.
        super.a(errorCode);
        c.failedToReceiveAd(errorCode);
    }

    @Override
    protected String b() {
        return com.applovin.impl.sdk.utils.g_2.g(b_3);
    }

    @Override
    protected String c() {
        return com.applovin.impl.sdk.utils.g_2.h(b_3);
    }
}
