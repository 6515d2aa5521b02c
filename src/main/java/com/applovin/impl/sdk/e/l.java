/*
 * Ad load task for a single ad token. It uses a fixed ad spec instead of a zone list and sends two
 * request parameters taken from the token. Response handling and error reporting come from k_2.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class l extends k_2 {

    private final com.applovin.impl.sdk.ad.c_2 c;

    public l(final com.applovin.impl.sdk.ad.c_2 adToken,
             final AppLovinAdLoadListener listener,
             final com.applovin.impl.sdk.m sdk) {

        super(com.applovin.impl.sdk.ad.d_2.a(StringDecoder.decode("")), null, listener, StringDecoder.decode(""), sdk);
        this.c = adToken;
    }

    @Override
    protected Map<String, String> a() {
        Map<String, String> params = new HashMap<>(2);
        // Both values are read from the token each time a() runs, with a capacity of two for the
        // two entries.
        params.put(StringDecoder.decode(""), c.a());
        params.put(StringDecoder.decode(""), c.c());
        return params;
    }

    @Override
    protected com.applovin.impl.sdk.ad.b h() {
        return com.applovin.impl.sdk.ad.b.e;
    }
}
