/*
 * Shows a full-screen ad with no video playback. Layout is delegated to t, the ad is rendered into
 * f, and, when t() holds, a countdown u of c() milliseconds is started whose completion sets w.
 * m() turns the countdown into a percent viewed, r() treats w as "fully watched", and u()
 * schedules b() with a time derived from Y() or Z(). h() reports progress before cancelling the
 * countdown. Several lifecycle callbacks are left empty.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class b extends a {

    /**
     * Field initializers run after the superclass constructor returns, so a_4, e and b_3 are
     * already assigned when t is built.
     */
    private final com.applovin.impl.adview.activity.a.b t = new com.applovin.impl.adview.activity.a.b(a_4, e, b_3);

    /**
     * Only the countdown's completion runnable sets this to true, and r() reads it.
     */
    private AtomicBoolean w = new AtomicBoolean();
    /**
     * v holds the countdown length in ms from c(), and u is created only when v > 0.
     */
    private long v;
    private com.applovin.impl.sdk.utils.d_2 u;

    public b(com.applovin.impl.sdk.ad.e_2 ad, Activity activity, m sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoListener);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(long offsetMillis) {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(@Nullable ViewGroup parentView) {
        // The steps run in order: layout into parentView, a(false), render the ad, then start the
        // countdown so it measures time after rendering.
        t.a(g, f, parentView);
        a(false);

        f.renderAd(a_4);
        a(StringDecoder.decode(""), a_4.N());

        if (t()) {
            v = c();
            // A zero length, for example when a_4 is not a com.applovin.impl.sdk.ad.a, starts no
            // countdown and leaves u null.
            if (v > 0) {
                c.b(StringDecoder.decode(""), StringDecoder.decode("") + v + StringDecoder.decode(""));
                u = com.applovin.impl.sdk.utils.d_2.a(v, b_3, new Runnable() {
                    @Override
                    public void run() {
                        c.b(StringDecoder.decode(""), StringDecoder.decode(""));
                        w.set(true);
                    }
                });
            }
        }

        if (g != null) {
            // A non-negative q() reveals g through a(...) with that delay, and its callback
            // records i. A negative value shows g at once.
            if (a_4.q() >= 0) {
                a(g, a_4.q(), new Runnable() {
                    @Override
                    public void run() {
                        i = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                g.setVisibility(View.VISIBLE);
            }
        }

        u();
        super.b(Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void d() {
        // d() reuses the main layout path with no parent view.
        a((ViewGroup) null);
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
        // m() runs before u is cancelled and cleared because it reads u.b() to compute the
        // percent.
        m();

        if (u != null) {
            u.a();
            u = null;
        }

        super.h();
    }

    @Override
    protected void m() {
        int percentViewed = 100;
        boolean fullyWatched = r();

        if (t()) {
            if (fullyWatched) {
                percentViewed = 100;
            } else {
                // The percent is (v - u.b()) / v, capped at 100. For example, v = 30000 and u.b()
                // = 12000 gives 60. u is non-null only when v > 0, so this never divides by zero.
                percentViewed = (u != null) ? (int) Math.min(100, ((double) (v - u.b()) / v) * 100) : 100;
            }

            c.b(StringDecoder.decode(""), StringDecoder.decode("") + percentViewed + StringDecoder.decode(""));
        }

        super.a(percentViewed, false, fullyWatched, -2);
    }

    @Override
    protected boolean r() {
        // When t() is false, the ad counts as fully watched with no countdown.
        if (t()) {
            return w.get();
        } else {
            return true;
        }
    }

    @Override
    protected boolean s() {
        // s() is false for this ad type.
        return false;
    }

    @Override
    protected void u() {
        long offsetMillis = 0;

        // Y() takes precedence as a time in ms. Otherwise Z() is a percent of the skip delay,
        // taken from k() or, failing that, q() in seconds. For example, k() = 30 and Z() = 50
        // gives 15000 ms. If aa() is false the base stays 0, so b(0) is called.
        if (a_4.Y() >= 0 || a_4.Z() >= 0) {
            long timeToFireMillis = offsetMillis;
            if (a_4.Y() >= 0) {
                timeToFireMillis = a_4.Y();
            } else {
                if (a_4.aa()) {
                    final com.applovin.impl.sdk.ad.a incentivized = (com.applovin.impl.sdk.ad.a) a_4;
                    int skipDelaySeconds = (int) incentivized.k();
                    if (skipDelaySeconds > 0) {
                        timeToFireMillis += TimeUnit.SECONDS.toMillis(skipDelaySeconds);
                    } else {
                        skipDelaySeconds = (int) a_4.q();
                        if (skipDelaySeconds > 0) {
                            timeToFireMillis += TimeUnit.SECONDS.toMillis(skipDelaySeconds);
                        }
                    }
                }
                // The compound *= multiplies by a double and truncates back to long.
                timeToFireMillis *= a_4.Z() / 100.0;
            }
            b(timeToFireMillis);
        }
    }

    /**
     * c() returns 0 unless a_4 is a com.applovin.impl.sdk.ad.a. For example, k() = 0, q() = 15 and
     * M() = 80 gives 15000 * 0.8 = 12000 ms.
     */
    private long c() {
        long delayMillis = 0;

        if (a_4 instanceof com.applovin.impl.sdk.ad.a) {
            final com.applovin.impl.sdk.ad.a incentivized = (com.applovin.impl.sdk.ad.a) a_4;
            float viewtimeSeconds = incentivized.k();
            if (viewtimeSeconds <= 0) viewtimeSeconds = a_4.q();
            delayMillis = Utils.secondsToMillisLong(viewtimeSeconds);
            delayMillis *= a_4.M() / 100.0;

        }
        return delayMillis;
    }

}
