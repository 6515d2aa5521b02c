/*
 * Ad load task for a list of zones. The first zone builds the ad spec passed to k_2, and the whole
 * list is sent as one joined request parameter. Because a(zones) runs inside the super call, a
 * null or empty list throws before the object exists.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j_2 extends k_2 {

    private final List<String> c;

    public j_2(final List<String> zones,
               final AppLovinAdLoadListener listener,
               final com.applovin.impl.sdk.m sdk) {

        super(com.applovin.impl.sdk.ad.d_2.a(a(zones)), null, listener, StringDecoder.decode(""), sdk);

        // An unmodifiable view, so the task cannot change the list through c.
        this.c = Collections.unmodifiableList(zones);
    }

    @Override
    protected Map<String, String> a() {
        Map<String, String> params = new HashMap<>(1);

        // Passing c.size() as the count joins every zone, not just the first.
        String zones = CollectionUtils.implode(c, c.size());
        params.put(StringDecoder.decode(""), zones);

        return params;
    }

    private static String a(final List<String> zones) {
        // Throws IllegalArgumentException for null or empty; otherwise returns only the first
        // zone.
        if (zones == null || zones.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            return zones.get(0);
        }
    }

    @Override
    protected com.applovin.impl.sdk.ad.b h() {
        // k_2.a(JSONObject) passes this value into p.
        return com.applovin.impl.sdk.ad.b.d;
    }
}
