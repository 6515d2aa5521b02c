/*
 * Concrete ab task for rewarded-ad validation. It adds the ad's zone and cl code to the request
 * body. It reports the outcome to an AppLovinAdRewardListener and also hands a status object to
 * the ad. Results are dropped when ab sees b() return true.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class aa extends ab {

    private final com.applovin.impl.sdk.ad.e_2 a;
    private final AppLovinAdRewardListener c;

    public aa(com.applovin.impl.sdk.ad.e_2 ad, AppLovinAdRewardListener rewardListener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a = ad;
        this.c = rewardListener;
    }

    @Override
    public String a() {
        return StringDecoder.decode("");
    }

    /**
     * Failure path: the base class handles the status code first, then the listener is chosen by
     * the code's range.
     */
    @Override
    protected void a(int statusCode) {
        super.a(statusCode);
        String statusValue = StringDecoder.decode("");
        // For example, 404 falls in 400..499 and is reported as a rejection with an empty map,
        // while 500 goes to validationRequestFailed(ad, 500).
        if (statusCode >= 400 && statusCode < 500) {
            c.userRewardRejected(a, Collections.emptyMap());
            statusValue = StringDecoder.decode("");
        } else {
            c.validationRequestFailed(a, statusCode);
        }
        // Both branches end here, so the ad always gets a status object, built from whichever
        // value the branch selected.
        a.a(com.applovin.impl.sdk.b.c_2.a(statusValue));
    }

    /**
     * The ad stores the response before any listener runs.
     */
    @Override
    protected void a(com.applovin.impl.sdk.b.c_2 response) {
        a.a(response);
        String status = response.b();
        Map<String, String> parameters = response.a();
        if (status.equals(StringDecoder.decode(""))) {
            c.userRewardVerified(a, parameters);
        } else if (status.equals(StringDecoder.decode(""))) {
            c.userOverQuota(a, parameters);
        } else if (status.equals(StringDecoder.decode(""))) {
            c.userRewardRejected(a, parameters);
        } else {
            // A status that matches none of the three constants is reported as a failed request
            // with code -400.
            c.validationRequestFailed(a, -400);
        }
    }

    @Override
    protected void a(JSONObject object) {
        JsonUtils.putString(object, StringDecoder.decode(""), a.getAdZone().a());
        String clCode = a.getClCode();
        // An invalid clCode is replaced by a fixed constant, so the key is always written.
        JsonUtils.putString(object, StringDecoder.decode(""), !StringUtils.isValidString(clCode) ? StringDecoder.decode("") : clCode);
    }

    @Override
    protected boolean b() {
        return a.aA();
    }
}
