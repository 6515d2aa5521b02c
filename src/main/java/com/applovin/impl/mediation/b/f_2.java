/*
 * Sends a request about one mediated ad through the w task base. a(JSONObject) fills the request
 * with the ad unit id and placement, plus the adapter placement and creative id, putting a fixed
 * default string in place of either when it is not a valid string. b() hands the base the value
 * from the ad's F(). The success, c() and error-status callbacks only log the ad, with the status
 * code on error.
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.task.w;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class f_2
        extends w {
    private final com.applovin.impl.mediation.a.c_2 a;

    public f_2(com.applovin.impl.mediation.a.c_2 ad, m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a = ad;
    }

    @Override
    protected void b(JSONObject data) {
        a(StringDecoder.decode("") + a);
    }

    @Override
    protected com.applovin.impl.sdk.b.c_2 b() {
        return a.F();
    }

    @Override
    protected String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void c() {
        d(StringDecoder.decode("") + a);
    }

    @Override
    protected void a(int status) {
        // Base error handling runs first; this override only adds a log line with the status.
        super.a(status);
        a(StringDecoder.decode("") + a + StringDecoder.decode("") + status);
    }

    @Override
    protected void a(JSONObject data) {
        JsonUtils.putString(data, StringDecoder.decode(""), a.getAdUnitId());
        JsonUtils.putString(data, StringDecoder.decode(""), a.getPlacement());

        final String adapterPlacement = a.C();
        // An invalid adapter placement is replaced rather than omitted, so the key is always
        // written.
        JsonUtils.putString(data, StringDecoder.decode(""), StringUtils.isValidString(adapterPlacement) ? adapterPlacement : StringDecoder.decode(""));

        final String creativeId = a.B();
        JsonUtils.putString(data, StringDecoder.decode(""), StringUtils.isValidString(creativeId) ? creativeId : StringDecoder.decode(""));
    }
}
