/*
 * Collects timing and size statistics for one ad into a per-ad stat object from the SDK, next to
 * global counters kept by g_2. The constructor records the ad's source and creation time. a()
 * marks the show time f, and b(), c(), d(), e() and f() then report milliseconds since it, doing
 * nothing while f is 0. Lock d guards f, g and h.
 */
package com.applovin.impl.sdk.d;

import android.annotation.TargetApi;
import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.m;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class d_2
{
    private final m a;

    private final g_2 b_3;
    private final c_2.b c;

    private final long e;
    private long f;
    private long g;
    private long h;

    private final Object d = new Object();

    public d_2(AppLovinAdImpl ad, m sdk) {
        if ( ad == null ) throw new IllegalArgumentException(StringDecoder.decode(""));
        if ( sdk == null ) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.a = sdk;
        b_3 = sdk.T();
        c = sdk.ab().a(ad);
        c.a(b.a, ad.getSource().ordinal()).a();
        e = ad.getCreatedAtMillis();
    }

    /**
     * A null ad or sdk is ignored rather than thrown, unlike in the constructor.
     */
    public static void a(long timestamp, AppLovinAdBase ad, m sdk) {
        if ( ad != null && sdk != null ) {
            sdk.ab().a(ad).a(b.b, timestamp).a();
        }
    }

    public static void a(AppLovinAdBase ad, m sdk) {
        if ( ad != null && sdk != null ) {
            sdk.ab().a(ad)
                    .a(b.c, ad.getFetchLatencyMillis())
                    .a(b.d, ad.getFetchResponseSize())
                    .a();
        }
    }

    /**
     * The flag from loadStats.b() is stored as 1 or 0.
     */
    public static void a(e_2 loadStats, AppLovinAdBase ad, m sdk) {
        if ( ad != null && sdk != null && loadStats != null ) {
            sdk.ab().a(ad)
                    .a(b.e, loadStats.c())
                    .a(b.f, loadStats.d())
                    .a(b.u, loadStats.g())
                    .a(b.v, loadStats.h())
                    .a(b.w, loadStats.b() ? 1L : 0L)
                    .a();
        }
    }

    @TargetApi(24)
    public void a() {
        // g_2.a adds one to the counter and returns the new total, so each call to a() raises both
        // counts.
        final long fetches = b_3.a(f_2.b);
        final long loads   = b_3.a(f_2.d);
        c.a(b.j, fetches).a(b.i, loads);

        long igeEnabled = 0;
        boolean isMultiWindowEnabled = false;
        synchronized (d) {
            // With no positive creation time f stays 0, so none of the since-show timings are ever
            // recorded.
            if ( e > 0 ) {
                f = System.currentTimeMillis();
                final long showFromLoadDelayMillis = (f - a.O());
                final long showFromCreationDelayMillis = (f - e);
                igeEnabled = com.applovin.impl.sdk.utils.g_2.a(a.L()) ? 1 : 0;
                final Activity activity = a.ae().a();
                // isInMultiWindowMode needs API 24, and a null activity counts as not
                // multi-window.
                if (com.applovin.impl.sdk.utils.f_2.f()) {
                    isMultiWindowEnabled = (activity != null) && activity.isInMultiWindowMode();
                }

                c
                        .a(b.h, showFromLoadDelayMillis)
                        .a(b.g, showFromCreationDelayMillis)
                        .a(b.p, igeEnabled)
                        .a(b.x, (isMultiWindowEnabled ? 1L : 0L));
            }
        }
        // Runs even when e is not positive, so the two counter values are still written.
        c.a();
    }

    public void a(long millis) {
        c.a(b.r, millis).a();
    }

    public void b() {
        synchronized (d) {
            // g is set on the first call even if f is 0, so calling b() before a() stops it from
            // ever recording.
            if ( g < 1 ) {
                g = System.currentTimeMillis();
                if ( f > 0 ) {
                    long diff = g - f;
                    c.a(b.m, diff).a();
                }
            }
        }
    }

    public void b(long millis) {
        c.a(b.q, millis).a();
    }

    public void c() {
        a(b.k);
    }

    public void c(long millis) {
        c.a(b.s, millis).a();
    }

    public void d() {
        a(b.n);
    }

    public void d(long timeFromPlayToDisplayMs) {
        synchronized (d) {
            // Only the first positive value sticks; 0 or a negative value leaves h below 1, so a
            // later call may record again.
            if (h < 1) {
                h = timeFromPlayToDisplayMs;
                c.a(b.t, h).a();
            }
        }
    }

    public void e() {
        a(b.o);
    }

    public void f() {
        a(b.l);
    }

    public void g() {
        c.a(b.y).a();
    }

    // Records the time passed since the ad was shown, if it was shown.
    private void a(b key) {
        synchronized (d) {
            if ( f > 0 ) {
                long diff = System.currentTimeMillis() - f;
                c.a(key, diff).a();
            }
        }
    }
}
