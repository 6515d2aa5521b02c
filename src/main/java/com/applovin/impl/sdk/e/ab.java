/*
 * Abstract base for tasks that send a request through the inherited y machinery and interpret its
 * reply. run() passes i() and a callback. On error the callback calls a(int). On success it parses
 * the JSON into a c_2 of status and string parameters, then passes that to the abstract a(c_2).
 * Both paths first check b(), and when it is true the result is only logged.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public abstract class ab extends y {

    protected ab(String taskName, com.applovin.impl.sdk.m sdk) {
        super(taskName, sdk);
    }

    protected abstract void a(com.applovin.impl.sdk.b.c_2 response);

    protected abstract boolean b();

    /**
     * Reads setting bv from the sdk as the value for y's h().
     */
    @Override
    protected int h() {
        return b_3.a(com.applovin.impl.sdk.c.b.bv);
    }

    @Override
    public void run() {
        a(i(), new com.applovin.impl.sdk.network.b.c_2<JSONObject>() {
            @Override
            public void a(int statusCode, String message, JSONObject response) {
                // When b() is true, the error is only logged and a(int) is not called.
                if (ab.this.b()) {
                    ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode(""));
                    return;
                }
                ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + message);
                ab.this.a(statusCode);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                // When b() is true, the status code and body are only logged, and parsing and
                // a(c_2) are skipped.
                if (ab.this.b()) {
                    ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode(""));
                    ab.this.d(StringDecoder.decode("") + response);
                    return;
                }
                ab.this.a(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + response);
                ab.this.b(response);
            }
        });
    }

    /**
     * A null from c() means parsing already failed and was logged, so the subclass is not invoked.
     */
    private void b(JSONObject json) {
        com.applovin.impl.sdk.b.c_2 response = c(json);
        if (response == null) {
            return;
        }
        a(response);
        a(StringDecoder.decode("") + response);
    }

    /**
     * Takes the response object via g_2.a, then lets g_2.d, g_2.c and g_2.e act on the JSON with
     * the sdk. Only a JSONException from these steps yields null.
     */
    private com.applovin.impl.sdk.b.c_2 c(JSONObject json) {
        try {
            JSONObject responseObject = com.applovin.impl.sdk.utils.g_2.a(json);
            com.applovin.impl.sdk.utils.g_2.d(responseObject, b_3);
            com.applovin.impl.sdk.utils.g_2.c(json, b_3);
            com.applovin.impl.sdk.utils.g_2.e(json, b_3);

            Map<String, String> params;
            try {
                // A missing key or a value that is not a JSONObject throws, and Throwable is
                // caught, so this falls back to an empty map.
                params = JsonUtils.toStringMap((JSONObject) responseObject.get(StringDecoder.decode("")));
            } catch (Throwable th) {
                params = Collections.emptyMap();
            }

            String status;
            try {
                // A missing status falls back to a fixed constant instead of failing the parse.
                status = responseObject.getString(StringDecoder.decode(""));
            } catch (Throwable th) {
                status = StringDecoder.decode("");
            }
            return com.applovin.impl.sdk.b.c_2.a(status, params);
        } catch (JSONException e) {
            a(StringDecoder.decode(""), e);
            return null;
        }
    }
}
