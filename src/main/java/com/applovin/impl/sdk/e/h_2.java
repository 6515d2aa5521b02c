/*
 * Base task that sends a request built from the object in field a and its optional extra
 * parameters. Subclasses supply the two strings passed to the request builder through b() and c(),
 * and turn a JSON response into a follow-up task through a(JSONObject). run() updates counters in
 * b_3.T() and builds either a JSON body or query parameters, depending on setting df. It then
 * queues the request on b_3.S(). A 200 response goes to b(JSONObject), which queues the subclass's
 * follow-up task on b_3.S(); other codes, error callbacks and thrown exceptions go to a(int).
 */
package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.ac;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class h_2 extends a {

    protected final com.applovin.impl.sdk.ad.d_2 a;
    /**
     * May be null; when present, its entries are added last in a() and so override earlier keys.
     */
    private final com.applovin.impl.sdk.network.i_2 c;

    public h_2(com.applovin.impl.sdk.ad.d_2 zone, @Nullable com.applovin.impl.sdk.network.i_2 extraParameters, String taskName,
            com.applovin.impl.sdk.m sdk) {
        super(taskName, sdk);
        this.a = zone;
        this.c = extraParameters;
    }

    // Restarts the counted period once the configured number of minutes has passed
    private void a(com.applovin.impl.sdk.d.g_2 stats) {
        long periodStartMillis = stats.b(com.applovin.impl.sdk.d.f_2.c);
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with dk at 60 minutes, a start 61 minutes old is reset to now
        // and counter f_2.d goes to stats.c(), while exactly 60 minutes changes nothing.
        if (currentTimeMillis - periodStartMillis > TimeUnit.MINUTES.toMillis(b_3.a(com.applovin.impl.sdk.c.b.dk).intValue())) {
            stats.b(com.applovin.impl.sdk.d.f_2.c, currentTimeMillis);
            stats.c(com.applovin.impl.sdk.d.f_2.d);
        }
    }

    /**
     * Holds the same up-to-three zone entries as a(), without the af() value or the extra
     * parameters; it becomes the builder's second map.
     */
    private Map<String, String> i() {
        Map<String, String> map = new HashMap<>(3);
        map.put(StringDecoder.decode(""), this.a.a());
        if (this.a.c() != null) {
            map.put(StringDecoder.decode(""), this.a.c().getLabel());
        }
        if (this.a.d() != null) {
            map.put(StringDecoder.decode(""), this.a.d().getLabel());
        }
        return map;
    }

    protected abstract a a(JSONObject response);

    protected Map<String, String> a() {
        Map<String, String> map = new HashMap<>(4);
        map.put(StringDecoder.decode(""), this.a.a());
        if (this.a.c() != null) {
            map.put(StringDecoder.decode(""), this.a.c().getLabel());
        }
        if (this.a.d() != null) {
            map.put(StringDecoder.decode(""), this.a.d().getLabel());
        }
        Integer value = b_3.af().a(this.a.a());
        // String.valueOf turns a null result from af() into the text "null" rather than dropping
        // the key.
        map.put(StringDecoder.decode(""), String.valueOf(value));
        com.applovin.impl.sdk.network.i_2 parameters = this.c;
        if (parameters != null) {
            map.putAll(BundleUtils.toStringMap(parameters.a()));
        }
        return map;
    }

    protected void a(int code) {
        d(StringDecoder.decode("") + this.a
                + StringDecoder.decode("") + code);
        // Only -800 also counts f_2.h; the catch in run() passes 0, which only logs.
        if (code == -800) {
            b_3.T().a(com.applovin.impl.sdk.d.f_2.h);
        }
    }

    protected abstract String b();

    /**
     * The three utility calls finish before a(response) builds the subclass's follow-up task.
     */
    protected void b(JSONObject response) {
        com.applovin.impl.sdk.utils.g_2.d(response, b_3);
        com.applovin.impl.sdk.utils.g_2.c(response, b_3);
        com.applovin.impl.sdk.utils.g_2.e(response, b_3);
        com.applovin.impl.sdk.ad.d_2.a(response);
        b_3.S().a(a(response));
    }

    protected abstract String c();

    protected com.applovin.impl.sdk.ad.b h() {
        // Returns b when the object's e() is true, otherwise c.
        return this.a.e() ? com.applovin.impl.sdk.ad.b.b : com.applovin.impl.sdk.ad.b.c;
    }

    @Override
    public void run() {
        a(StringDecoder.decode("") + this.a);
        // Only logs; the request is still sent when a VPN is detected.
        if (b_3.a(com.applovin.impl.sdk.c.b.dE).booleanValue() && Utils.isVPNConnected()) {
            a(StringDecoder.decode(""));
        }
        com.applovin.impl.sdk.d.g_2 stats = b_3.T();
        stats.a(com.applovin.impl.sdk.d.f_2.a);
        // A zero start means no period has begun yet, so the first request starts one; a(stats)
        // later resets it once it is older than dk minutes.
        if (stats.b(com.applovin.impl.sdk.d.f_2.c) == 0L) {
            stats.b(com.applovin.impl.sdk.d.f_2.c, System.currentTimeMillis());
        }
        try {
            JSONObject postBody = b_3.u().getAndResetCustomPostBody();
            String httpMethod;
            Map<String, String> parameters;
            // With df on, all collected data goes into a JSON body, the custom body is merged into
            // it, and the query carries only a random UUID plus b_3.z() unless eq is on.
            if (b_3.a(com.applovin.impl.sdk.c.b.df).booleanValue()) {
                httpMethod = StringDecoder.decode("");
                Map<String, Object> collectedData = b_3.V().a(a(), false, true);
                JSONObject body = new JSONObject(collectedData);
                parameters = new HashMap<>();
                parameters.put(StringDecoder.decode(""), UUID.randomUUID().toString());
                if (!b_3.a(com.applovin.impl.sdk.c.b.eq).booleanValue()) {
                    parameters.put(StringDecoder.decode(""), b_3.z());
                }
                if (postBody != null) {
                    JsonUtils.putAll(body, postBody);
                }
                postBody = body;
            } else {
                // With df off, collected data becomes query parameters. The method string changes
                // only when a custom body exists, and that body is then sent unchanged.
                httpMethod = StringDecoder.decode("");
                parameters = Utils.stringifyObjectMap(b_3.V().a(a(), false, false));
                if (postBody != null) {
                    httpMethod = StringDecoder.decode("");
                } else {
                    postBody = null;
                }
            }
            // Custom query parameters are merged only in this case and can overwrite collected
            // entries with the same key.
            if (Utils.isDspDemoApp(f())) {
                parameters.putAll(b_3.u().getAndResetCustomQueryParams());
            }
            // ac.b() entries go in first and i() entries second, so the object's entries win on a
            // shared key.
            Map<String, String> extraParams = new HashMap<>();
            extraParams.putAll(ac.b());
            extraParams.putAll(i());
            a(stats);
            com.applovin.impl.sdk.network.c_2.a builder = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b_3)
                    .a(b()).c(c()).a(parameters).b(httpMethod).b(extraParams)).a((Object) new JSONObject())
                    .a(b_3.a(com.applovin.impl.sdk.c.b.cT).intValue())
                    .a(b_3.a(com.applovin.impl.sdk.c.b.cU).booleanValue())
                    .b(b_3.a(com.applovin.impl.sdk.c.b.cV).booleanValue())
                    .b(b_3.a(com.applovin.impl.sdk.c.b.cS).intValue()).e(true);
            // A body and the ey setting are attached only when there is something to send.
            if (postBody != null) {
                builder.a(postBody);
                builder.d(b_3.a(com.applovin.impl.sdk.c.b.ey).booleanValue());
            }
            u<JSONObject> task = new u<JSONObject>(builder.a(), b_3) {
                @Override
                public void a(int code, String error, JSONObject response) {
                    h_2.this.a(code);
                }

                @Override
                public void a(JSONObject response, int code) {
                    // A success callback with any code other than 200 is handled like a failure.
                    if (code == 200) {
                        JsonUtils.putLong(response, StringDecoder.decode(""), d.a());
                        JsonUtils.putLong(response, StringDecoder.decode(""), d.b());
                        h_2.this.b(response);
                    } else {
                        h_2.this.a(code);
                    }
                }
            };
            task.a(com.applovin.impl.sdk.c.b.aV);
            task.b(com.applovin.impl.sdk.c.b.aW);
            b_3.S().a(task);
        } catch (Throwable t) {
            a(StringDecoder.decode("") + this.a, t);
            a(0);
        }
    }
}
