/*
 * Builds an ad object from the ad JSON, the response JSON and the display type, then wraps it in a
 * d_2 task and submits that task through S() with a chosen priority. Two booleans are read from
 * the ad JSON and set on the task before it is submitted: one defaults to false when absent and
 * the other to true. The listener is handed straight to the d_2 task, so this class itself never
 * reports success or failure.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

/**
 * This task creates Ad and schedules the next step of the ad load for it.
 */
class s extends a {
    private final JSONObject a_5;
    private final JSONObject c;
    private final com.applovin.impl.sdk.ad.b e;
    private final AppLovinAdLoadListener d;

    s(JSONObject adObject, JSONObject responseObject, com.applovin.impl.sdk.ad.b displayType, AppLovinAdLoadListener loadListener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a_5 = adObject;
        this.c = responseObject;
        this.e = displayType;
        this.d = loadListener;
    }

    @Override
    public void run() {
        this.a(StringDecoder.decode(""));
        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(this.a_5, this.c, this.e, this.b_3);
        boolean htmlOnly = JsonUtils.getBoolean(this.a_5, StringDecoder.decode(""), false);
        boolean videoOnly = JsonUtils.getBoolean(this.a_5, StringDecoder.decode(""), true);
        d_2 cacheTask = new d_2(ad, this.b_3, this.d);
        cacheTask.a(videoOnly);
        cacheTask.b(htmlOnly);
        // Priority stays h unless the bm setting is on and the ad is an interstitial; then REGULAR
        // picks f and INCENTIVIZED picks g, and any other size or type keeps h.
        o.a priority = o.a.h;
        if(this.b_3.a(com.applovin.impl.sdk.c.b.bm).booleanValue()) {
            if(ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR) {
                priority = o.a.f;
            } else if(ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.INCENTIVIZED) {
                priority = o.a.g;
            }
        }

        this.b_3.S().a(cacheTask, priority);
    }
}
