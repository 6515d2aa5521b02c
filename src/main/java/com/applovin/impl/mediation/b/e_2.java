/*
 * Loads one mediated ad for an ad unit by trying, one at a time, the entries of a waterfall built
 * from the config's JSON array. run() records the start time, may show a one-time alert, then
 * queues inner task a for index 0. Each a asks the mediation service to load its entry: on failure
 * it queues a new a for the next index, and on success it marks the later entries as not attempted
 * and hands the winner to the outer success method. Every attempt appends a response record to the
 * shared list j, which both outcome paths wrap in waterfall info, with latency measured from i. An
 * empty waterfall reports error 204, after an optional configured delay.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.i_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class e_2
        extends com.applovin.impl.sdk.e.a {
    /**
     * Static, so the compareAndSet in run() lets the alert appear at most once per process, across
     * all instances.
     */
    private static final AtomicBoolean a_5 = new AtomicBoolean();

    private final String c;
    private final MaxAdFormat d;
    /**
     * Held weakly so this task does not keep the Activity alive; when it has been cleared, inner a
     * falls back to the core's activity.
     */
    private final WeakReference<Activity> h;
    private final JSONObject e;
    private final com.applovin.impl.mediation.ads.a.a_2 g;
    /**
     * Response records in attempt order, appended by inner a and read by both outcome methods to
     * build waterfall info.
     */
    private final List<MaxNetworkResponseInfo> j;
    private final List<com.applovin.impl.mediation.a.a> f;
    /**
     * Start time set in run(), from elapsedRealtime so wall-clock changes do not distort the
     * latency.
     */
    private long i;

    e_2(String adUnitId, MaxAdFormat adFormat, Map<String, Object> adRequestData, JSONObject config, Activity activity, m sdkCore, com.applovin.impl.mediation.ads.a.a_2 listener) {
        super(StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + adFormat.getLabel(), sdkCore);

        this.c = adUnitId;
        this.d = adFormat;
        this.e = config;
        this.g = listener;
        h = new WeakReference<>(activity);

        // Capacity comes from the config's key count and is only a sizing hint; the entries
        // themselves come from the array below.
        f = new ArrayList<>(config.length());
        JSONArray adsJson = JsonUtils.getJSONArray(config, StringDecoder.decode(""), new JSONArray());
        for (int i = 0; i < adsJson.length(); i++) {
            // Array order becomes waterfall order: index 0 is tried first.
            f.add(com.applovin.impl.mediation.a.a.a(adRequestData, JsonUtils.getJSONObject(adsJson, i, null), config, sdkCore));
        }
        j = new ArrayList<>(f.size());
    }

    /**
     * Success path for the entry at adIndex; only entries after it in the list receive loss
     * postbacks.
     */
    private void a(final com.applovin.impl.mediation.a.a ad, int adIndex) {
        b_3.F().a(ad);

        // Notify other losing ads
        final List<com.applovin.impl.mediation.a.a> loses = f.subList(adIndex + 1, f.size());
        final long delaySec = b_3.a(com.applovin.impl.sdk.c.a.U);
        float pricePercentage = 1.0f;

        // Adjustment factors accumulate as a running product and null entries leave it unchanged:
        // factors 0.9, null and 0.8 yield adjusted values 0.9, null and 0.72.
        for (final com.applovin.impl.mediation.a.a lose : loses) {
            final Float adjusted;

            final Float adjustPercentage = lose.h();
            if (adjustPercentage != null) {
                pricePercentage *= adjustPercentage;
                adjusted = pricePercentage;
            } else {
                adjusted = null;
            }

            // Make sure to make post back on main thread
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    b_3.E().processAdLossPostback(lose, adjusted);
                }
            }, TimeUnit.SECONDS.toMillis(delaySec));
        }

        // Construct waterfall info
        long latencyMillis = SystemClock.elapsedRealtime() - i;
        b(StringDecoder.decode("") + latencyMillis + StringDecoder.decode("") + ad.O());
        // Waterfall info carries the winner, latency since run() and every response recorded so
        // far.
        ad.a(new MaxAdWaterfallInfoImpl(ad, latencyMillis, j));

        // The listener is told last, once waterfall info is attached to the ad.
        i_2.a((MaxAdListener) g, ad);
    }

    private void a(MaxError error) {
        // Track the failure reason
        if (error.getCode() == 204) {
            b_3.T().a(com.applovin.impl.sdk.d.f_2.q);
        } else if (error.getCode() == -5001) {
            b_3.T().a(com.applovin.impl.sdk.d.f_2.r);
        } else {
            b_3.T().a(com.applovin.impl.sdk.d.f_2.s);
        }

        // Load request network responses into the error object
        final List<MaxNetworkResponseInfo> failureResponses = new ArrayList<>(j.size());
        // Only FAILED_TO_LOAD records go into the message; not-attempted and loaded ones are
        // skipped.
        for (final MaxNetworkResponseInfo networkResponse : j) {
            if (networkResponse.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD) {
                failureResponses.add(networkResponse);
            }
        }

        // Each failure adds three lines (network name, error code, message), numbered from 1, so
        // two failures produce entries 1 and 2.
        if (failureResponses.size() > 0) {
            StringBuilder content = new StringBuilder(StringDecoder.decode(""));
            content.append("\n");

            for (int i = 0; i < failureResponses.size(); i++) {
                final MaxNetworkResponseInfo networkResponse = failureResponses.get(i);
                content.append(i + 1).append(StringDecoder.decode(""));
                content.append(networkResponse.getMediatedNetwork().getName());
                content.append("\n");

                content.append(StringDecoder.decode(""));
                content.append(networkResponse.getError().getCode());
                content.append("\n");

                content.append(StringDecoder.decode(""));
                content.append(networkResponse.getError().getMessage());
                content.append("\n");
            }

            ((MaxErrorImpl) error).setAdLoadFailureInfo(content.toString());
        }

        // Construct waterfall info
        long latencyMillis = SystemClock.elapsedRealtime() - i;
        b(StringDecoder.decode("") + latencyMillis + StringDecoder.decode("") + error);
        ((MaxErrorImpl) error).setWaterfall(new MaxAdWaterfallInfoImpl(null, latencyMillis, j));

        // The listener gets the ad unit id together with the error.
        i_2.a(g, c, error);
    }

    @Override
    public void run() {
        // Must be set before any attempt starts, because both outcome methods subtract it to get
        // total latency.
        i = SystemClock.elapsedRealtime();

        // The alert needs all three: the config flag true, J().a() false, and the static flag not
        // yet set; compareAndSet is checked last so it is consumed only when the first two pass.
        if (e.optBoolean(StringDecoder.decode(""), false)
                && !b_3.J().a()
                && a_5.compareAndSet(false, true)) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(StringDecoder.decode(""), StringDecoder.decode(""), h.get());
                }
            });
        }

        // Only index 0 is queued here; later indexes are queued by the failure callback, so
        // entries load one after another, never in parallel.
        if (f.size() > 0) {
            a(StringDecoder.decode("") + f.size() + StringDecoder.decode(""));

            final a haddockTask = new a(0, f);
            b_3.S().a(haddockTask);
        } else {
            c(StringDecoder.decode(""));

            Utils.maybeHandleNoFillResponseForPublisher(c, d, e, b_3);

            // A missing nested object or key yields a delay of 0, and the error is reported at
            // once.
            final JSONObject notify = JsonUtils.getJSONObject(e, StringDecoder.decode(""), new JSONObject());
            final long delaySec = JsonUtils.getLong(notify, StringDecoder.decode(""), 0);

            final MaxError error = new MaxErrorImpl(204, StringDecoder.decode(""));
            if (delaySec > 0) {
                final long delayMs = TimeUnit.SECONDS.toMillis(delaySec);
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        a(error);
                    }
                };
                // This flag picks the SDK's delay utility over a plain UI-thread delay; both run
                // the same task after delayMs.
                boolean useSdk = JsonUtils.getBoolean(notify, StringDecoder.decode(""), false);
                if (useSdk) {
                    com.applovin.impl.sdk.utils.d_2.a(delayMs, b_3, task);
                } else {
                    AppLovinSdkUtils.runOnUiThreadDelayed(task, delayMs);
                }
            } else {
                a(error);
            }
        }
    }

    /**
     * One waterfall step: an instance handles only the entry at index d of the shared list.
     */
    private class a
            extends com.applovin.impl.sdk.e.a {
        private final List<com.applovin.impl.mediation.a.a> f;
        private final com.applovin.impl.mediation.a.a e;
        private final int d;
        /**
         * Taken at construction, so per-entry latency includes time spent queued before run().
         */
        private final long c = SystemClock.elapsedRealtime();

        a(int index, List<com.applovin.impl.mediation.a.a> ads) {
            // Reuses the outer task's tag and core, so step logs sit under the same ad unit.
            super(e_2.this.e(), e_2.this.b_3);
            this.d = index;
            this.e = ads.get(index);
            this.f = ads;
        }

        @Override
        public void run() {
            a(StringDecoder.decode("") + (d + 1) + StringDecoder.decode("") + f.size() + StringDecoder.decode("") + e.O());
            e(StringDecoder.decode(""));

            Activity activity;
            // Falls back to the core's activity when the weak reference has been cleared.
            if (e_2.this.h.get() != null) {
                activity = e_2.this.h.get();
            } else {
                activity = b_3.ao();
            }

            b_3.E().loadThirdPartyMediatedAd(e_2.this.c, e, activity, new com.applovin.impl.mediation.c.a(e_2.this.g) {
                @Override
                public void onAdLoaded(final MaxAd loaded) {
                    a.this.e(StringDecoder.decode(""));

                    // Record time elapsed
                    long latencyMillis = SystemClock.elapsedRealtime() - a.this.c;
                    a.this.a(StringDecoder.decode("") + latencyMillis + StringDecoder.decode(""));

                    com.applovin.impl.mediation.a.a loadedAd = (com.applovin.impl.mediation.a.a) loaded;
                    // The winner is recorded before the later entries, so j stays in waterfall
                    // order.
                    a.this.a(loadedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, latencyMillis, null);

                    // Set remaining ads status to not attempted
                    for (int i = a.this.d + 1; i < a.this.f.size(); i++) {
                        a.this.a(a.this.f.get(i), MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1L, null);
                    }

                    // Handle winning ad
                    e_2.this.a(loadedAd, a.this.d);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    long latencyMillis = SystemClock.elapsedRealtime() - a.this.c;
                    a.this.a(StringDecoder.decode("") + latencyMillis + StringDecoder.decode("") + error);
                    a.this.e(StringDecoder.decode("") + error.getCode());

                    // Mark network response failed
                    a.this.a(a.this.e, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, latencyMillis, error);

                    // Should try next ad
                    if (a.this.d < a.this.f.size() - 1) {
                        a haddockTask = e_2.this.new a(a.this.d + 1, a.this.f);
                        o.a fetchType = com.applovin.impl.mediation.c.c_2.a(e_2.this.d);
                        a.this.b_3.S().a(haddockTask, fetchType);
                    } else {
                        MaxErrorImpl error2 = new MaxErrorImpl(-5001, StringDecoder.decode(""));
                        e_2.this.a(error2);
                    }
                }
            });
        }

        /**
         * Builds a response record from the entry's adapter info, load state, latency and optional
         * error, then appends it to the outer list j.
         */
        private void a(
                final com.applovin.impl.mediation.a.a ad,
                final MaxNetworkResponseInfo.AdLoadState adLoadState,
                final long elapsedTime,
                @Nullable final MaxError error) {
            final JSONObject adapterInfo = com.applovin.impl.mediation.c.c_2.a(ad.N(), b_3);
            final MaxMediatedNetworkInfoImpl network = new MaxMediatedNetworkInfoImpl(adapterInfo);
            final MaxNetworkResponseInfoImpl networkResponse = new MaxNetworkResponseInfoImpl(adLoadState, ad.i(), network, elapsedTime, error);
            e_2.this.j.add(networkResponse);
        }

        private void e(String status) {
        }
    }
}
