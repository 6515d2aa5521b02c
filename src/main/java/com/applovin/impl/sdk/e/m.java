/*
 * Sends one request whose parameters come from b_3.V().a(null, false, false), converted to a
 * string map. On success, four g_2 handlers each read the full response, then the callback runs.
 * On failure, the status is logged and the callback still runs, so callers learn only that the
 * request finished, not whether it worked.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.Utils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class m extends com.applovin.impl.sdk.e.a {

    private final a a;

    public m(com.applovin.impl.sdk.m sdk, a callback) {
        super(StringDecoder.decode(""), sdk);

        this.a = callback;
    }

    private Map<String, String> a() {
        // The map is stringified because the request builder's a(...) takes a Map of strings.
        Map<String, Object> params = b_3.V().a(null, false, false);
        return Utils.stringifyObjectMap(params);
    }

    @Override
    public void run() {
        Map<String, String> params = a();

        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b_3)
                .a(com.applovin.impl.sdk.utils.g_2.k(b_3))
                .c(com.applovin.impl.sdk.utils.g_2.l(b_3))
                .a(params)
                .b(StringDecoder.decode("")))
                .a((Object) new JSONObject())
                .b(b_3.a(com.applovin.impl.sdk.c.b.dd).intValue())
                .a();

        u<JSONObject> task = new u<JSONObject>(request, b_3) {
            @Override
            public void a(int statusCode, String error, JSONObject errorResponse) {
                d(StringDecoder.decode("") + statusCode);
                com.applovin.impl.sdk.v.i(StringDecoder.decode(""), StringDecoder.decode(""));
                // Runs on failure as well, so a caller waiting on the callback always continues.
                m.this.a.a();
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                // Each of the four handlers receives the whole response, in this fixed order,
                // before the callback signals completion.
                com.applovin.impl.sdk.utils.g_2.d(response, b_3);
                com.applovin.impl.sdk.utils.g_2.c(response, b_3);
                com.applovin.impl.sdk.utils.g_2.f(response, b_3);
                com.applovin.impl.sdk.utils.g_2.e(response, b_3);
                m.this.a.a();
            }
        };

        task.a(com.applovin.impl.sdk.c.b.bb);
        task.b(com.applovin.impl.sdk.c.b.bc);
        b_3.S().a(task);
    }

    /**
     * Has no arguments and is called once per run on either outcome.
     */
    public interface a {

        void a();
    }
}
