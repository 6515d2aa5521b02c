/*
 * Collects bidding signals from mediation adapters for one ad format and hands them to a listener
 * as a JSON array. The request list comes from a stored setting, falling back to a default built
 * once in the static block. One collection job per request runs on the SDK executor, and the task
 * waits on a latch for up to a configured timeout. Whatever responses arrived by then are
 * serialised and passed on. An empty request list and each caught failure instead send an empty
 * array.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;

import com.applovin.impl.mediation.adcontent.f_2;
import com.applovin.impl.mediation.adcontent.g_2;
import com.applovin.impl.mediation.adcontent.h_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b extends com.applovin.impl.sdk.e.a {
    private static String a_5;
    private final MaxAdFormat c;
    private final Map<String, Object> d;
    private final Activity e;
    private final a f;

    public interface a {
        void a(JSONArray signal);
    }

    // Default request used when no stored one is available
    static {
        try {
            // Builds a one-entry request array and stores it as a string in a_5, the fallback for
            // run; if a JSONException occurs, a_5 stays null.
            JSONArray requestArray = new JSONArray();
            requestArray.put(a(StringDecoder.decode(""), StringDecoder.decode("")));
            a(StringDecoder.decode(""), StringDecoder.decode("")).put(StringDecoder.decode(""), false);
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), requestArray);
            a_5 = request.toString();
        } catch (JSONException ignored) {
        }
    }

    public b(MaxAdFormat adFormat, Map<String, Object> signalParams, Activity activity, m sdk, a listener) {
        super(StringDecoder.decode(""), sdk);
        this.c = adFormat;
        this.d = signalParams;
        this.e = activity;
        this.f = listener;
    }

    /**
     * One request entry: the two given strings plus the fixed values 30000, 32768 and an empty
     * string, each under its own key.
     */
    private static JSONObject a(String key, String value) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), key);
        request.put(StringDecoder.decode(""), value);
        request.put(StringDecoder.decode(""), 30000);
        request.put(StringDecoder.decode(""), 32768);
        request.put(StringDecoder.decode(""), "");
        return request;
    }

    private void a(final h_2 spec, final g_2.a callback) {
        Runnable collectToExecute = new Runnable() {
            @Override
            public void run() {
                b.this.b_3.E().collectSignal(b.this.c, spec, b.this.e, callback);
            }
        };
        // When the spec's U() is true, the collection is posted to the activity's UI thread and
        // this method returns at once; otherwise it runs on the calling pool thread.
        if (spec.U()) {
            a(StringDecoder.decode("") + spec + StringDecoder.decode(""));
            this.e.runOnUiThread(collectToExecute);
            return;
        }
        a(StringDecoder.decode("") + spec + StringDecoder.decode(""));
        collectToExecute.run();
    }

    private void a(Collection<g_2> collection) {
        JSONArray responses = new JSONArray();
        // Each response becomes one object holding the ad's O() and N(), the contract's c() and
        // b(), and a one-entry nested map. That map holds e() if it is a valid string, under one
        // key, and otherwise d() under another.
        for (g_2 responseContract : collection) {
            try {
                JSONObject obj = new JSONObject();
                f_2 ad = responseContract.a();
                obj.put(StringDecoder.decode(""), ad.O());
                obj.put(StringDecoder.decode(""), ad.N());
                obj.put(StringDecoder.decode(""), responseContract.c());
                obj.put(StringDecoder.decode(""), responseContract.b());
                JSONObject verificationMap = new JSONObject();
                verificationMap.put(StringUtils.isValidString(responseContract.e()) ? StringDecoder.decode("") : StringDecoder.decode(""), StringUtils.isValidString(responseContract.e()) ? responseContract.e() : responseContract.d());
                obj.put(StringDecoder.decode(""), verificationMap);
                responses.put(obj);
                a(StringDecoder.decode("") + ad);
            } catch (JSONException e) {
                // An entry that fails to serialise is logged and left out; the other entries are
                // still sent.
                a(StringDecoder.decode(""), e);
            }
        }
        a(responses);
    }

    private void a(JSONArray responses) {
        a resultListener = this.f;
        // With no listener the responses are simply dropped.
        if (resultListener != null) {
            resultListener.a(responses);
        }
    }

    private void a(JSONArray requests, JSONObject payload) throws JSONException, InterruptedException {
        // The latch starts at the request count and each callback counts it down, including a null
        // wrapper, so that callback does not hold up the wait.
        final List<g_2> signals = CollectionUtils.synchronizedList(requests.length());
        final AtomicBoolean active = new AtomicBoolean(true);
        final CountDownLatch collectors = new CountDownLatch(requests.length());
        ExecutorService pool = this.b_3.S().b();
        for (int i = 0; i < requests.length(); i++) {
            JSONObject json = requests.getJSONObject(i);
            final h_2 options = new h_2(this.d, json, payload, this.b_3);
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    b.this.a(options, new g_2.a() {
                        @Override
                        public void a(g_2 wrapper) {
                            // Signals that arrive after the wait has ended are dropped
                            if (active.get() && wrapper != null) {
                                signals.add(wrapper);
                            }
                            collectors.countDown();
                        }
                    });
                }
            });
        }
        // The wait ends when every callback has run or setting k's timeout passes. With three
        // requests, a 2000 ms timeout and one reply arriving at 3000 ms, two signals are sent. The
        // late reply still counts down but is not added, because active is false by then.
        collectors.await(this.b_3.a(com.applovin.impl.sdk.c.a.k).longValue(), TimeUnit.MILLISECONDS);
        active.set(false);
        a(signals);
    }

    /**
     * Error path: logs the message and cause, then gives the listener an empty array so it still
     * gets a reply.
     */
    private void b(String msg, Throwable throwable) {
        a(StringDecoder.decode("") + msg, throwable);
        a(new JSONArray());
    }

    @Override
    public void run() {
        String errorMsg = "";
        Throwable throwable;
        try {
            // The stored request setting is read with a_5 as its default.
            JSONObject payload = new JSONObject(this.b_3.b(com.applovin.impl.sdk.c.d_2.y, a_5));
            // If the key is missing, the result is null and length() throws; the generic catch
            // below turns that into an empty-array reply.
            JSONArray requests = JsonUtils.getJSONArray(payload, StringDecoder.decode(""), (JSONArray) null);
            if (requests.length() == 0) {
                b(StringDecoder.decode(""), null);
            } else {
                a(requests, payload);
            }
        } catch (JSONException e) {
            // Each catch logs with the caught exception and replies with an empty array through b.
            errorMsg = StringDecoder.decode(errorMsg);
            throwable = e;
            b(errorMsg, throwable);
        } catch (InterruptedException e2) {
            errorMsg = StringDecoder.decode(errorMsg);
            throwable = e2;
            b(errorMsg, throwable);
        } catch (Throwable th) {
            errorMsg = StringDecoder.decode(errorMsg);
            throwable = th;
            b(errorMsg, throwable);
        }
    }
}
