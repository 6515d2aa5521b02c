/*
 * Sends a request about one mediated ad through the ab task base and passes the result back to the
 * ad. a(JSONObject) writes the ad unit id, placement and format label, plus the adapter placement
 * and creative id, with fixed defaults when those are not valid strings. A server response reaches
 * the ad through a.a(response). On an error status a substitute response is built and handed over
 * the same way, so the ad receives a response in both cases. b() gives the base the ad's D() flag.
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.task.ab;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class g_2
        extends ab {
    private final com.applovin.impl.mediation.a.c_2 a;

    public g_2(com.applovin.impl.mediation.a.c_2 ad, m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a = ad;
    }

    @Override
    protected void a(com.applovin.impl.sdk.b.c_2 response) {
        a.a(response);
    }

    @Override
    protected boolean b() {
        return a.D();
    }

    @Override
    protected String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void a(int status) {
        super.a(status);
        // Status 400 to 499 picks the first string; any other status, such as 500, picks the
        // second.
        final String body = StringDecoder.decode(status >= 400 && status < 500 ? "" : "");
        // The substitute goes through the same a.a call as a real server response.
        a.a(com.applovin.impl.sdk.b.c_2.a(body));
    }

    @Override
    protected void a(JSONObject postBody) {
        JsonUtils.putString(postBody, StringDecoder.decode(""), a.getAdUnitId());
        JsonUtils.putString(postBody, StringDecoder.decode(""), a.getPlacement());
        JsonUtils.putString(postBody, StringDecoder.decode(""), a.getFormat().getLabel());

        final String adapterPlacement = a.C();
        // An invalid adapter placement is replaced rather than omitted, so the key is always
        // present.
        JsonUtils.putString(postBody, StringDecoder.decode(""), StringUtils.isValidString(adapterPlacement) ? adapterPlacement : StringDecoder.decode(""));

        final String creativeId = a.B();
        JsonUtils.putString(postBody, StringDecoder.decode(""), StringUtils.isValidString(creativeId) ? creativeId : StringDecoder.decode(""));
    }
}
