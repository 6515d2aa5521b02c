/*
 * Plays a VAST video ad. It builds on e_2 and, at each lifecycle point, fires the tracking events
 * G returns for a phase and calls a matching method on G.d(). Progress-based events from phase d
 * are kept in H: a periodic task fires and removes those whose thresholds the playback has
 * reached, and E() sends whatever remains. Once the view is attached, the views placed over the
 * video are registered with G.d() along with their purposes.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.vast.j_2;
import com.applovin.impl.vast.k_2;
import com.applovin.impl.vast.l;
import com.applovin.impl.vast.n;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class c_2 extends e_2 {

    /**
     * G is the same object as ad after a cast, so constructing with an ad that is not a
     * com.applovin.impl.a.a throws ClassCastException.
     */
    private final com.applovin.impl.a.a G;
    private final Set<j_2> H = new HashSet<>();

    public c_2(com.applovin.impl.sdk.ad.e_2 ad, Activity activity, m sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoListener);

        G = (com.applovin.impl.a.a) ad;
        // These events are gathered once at construction, and the polling task removes each one
        // after it fires there.
        H.addAll(G.a(com.applovin.impl.a.a.c_2.d, k_2.a));

        // Construction fires phase a events and a phase d event before any layout happens, then
        // calls G.d().d().
        a(com.applovin.impl.a.a.c_2.a);
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        G.d().d();
    }

    private void E() {
        // Leftover progress events are sent in one batch, and only when r() is true.
        if (r() && !H.isEmpty()) {
            c.d(StringDecoder.decode(""), StringDecoder.decode("") + H.size() + StringDecoder.decode(""));
            a(H);
        }
    }

    private void a(com.applovin.impl.a.a.c_2 phase) {
        a(phase, com.applovin.impl.a.f_2.a);
    }

    private void a(com.applovin.impl.a.a.c_2 phase, com.applovin.impl.a.f_2 reason) {
        a(phase, "", reason);
    }

    private void a(com.applovin.impl.a.a.c_2 phase, String statUrl) {
        a(phase, statUrl, com.applovin.impl.a.f_2.a);
    }

    /**
     * The overloads fill in "" for the URL and f_2.a for the reason, then fire whatever G.a
     * returns for the phase.
     */
    private void a(com.applovin.impl.a.a.c_2 phase, String statUrl, com.applovin.impl.a.f_2 reason) {
        Set<j_2> vastEvents = G.a(phase, statUrl);
        a(vastEvents, reason);
    }

    private void a(Set<j_2> events) {
        a(events, com.applovin.impl.a.f_2.a);
    }

    private void a(Set<j_2> events, com.applovin.impl.a.f_2 reason) {
        // A null or empty set does nothing, so callers can pass G.a results directly.
        if (events != null && !events.isEmpty()) {
            // The position is read in ms and truncated to whole seconds, so 12750 becomes 12.
            long currentPlaybackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(u.getCurrentPosition());
            final n asset = G.aJ();
            // With no asset, the events are sent with a null media URI.
            Uri mediaUri = (asset != null) ? asset.a() : null;

            c.b(StringDecoder.decode(""), StringDecoder.decode("") + events.size() + StringDecoder.decode("") + events);

            // Events are fired with the current playback position
            l.a(events, currentPlaybackPositionSeconds, mediaUri, reason, b_3);
        }
    }

    @Override
    public void a(PointF tapData) {
        // A tap fires the phase b events and calls G.d().o() before the superclass handles it.
        a(com.applovin.impl.a.a.c_2.b);
        G.d().o();
        super.a(tapData);
    }

    @Override
    public void a(@Nullable ViewGroup parentView) {
        super.a(parentView);

        // Schedule periodic tracking of playback progress
        A.a(StringDecoder.decode(""), b_3.a(com.applovin.impl.sdk.c.b.ej), new com.applovin.impl.adview.j_2.a() {

            @Override
            public boolean b() {
                return !E;
            }

            @Override
            public void a() {
                // This value is the remaining time, duration minus position, and C minus it gives
                // the elapsed time. For example, C = 30000 with 18000 ms left gives 12 s.
                final long playbackPositionMillis = u.getDuration() - u.getCurrentPosition();
                final long playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(C - playbackPositionMillis);
                final int percent = D();

                Set<j_2> firedTrackingEvents = new HashSet<>();

                // The loop iterates over a copy, so removing from H inside it does not throw
                // ConcurrentModificationException.
                for (j_2 event : new HashSet<>(H)) {
                    if (event.a(playbackPositionSeconds, percent)) {
                        firedTrackingEvents.add(event);
                        H.remove(event);
                    }
                }

                c_2.this.a(firedTrackingEvents);

                // Video quartile tracking
                if (percent >= 25 && percent < 50) {
                    G.d().f();
                } else if (percent >= 50 && percent < 75) {
                    G.d().g();
                } else if (percent >= 75) {
                    G.d().h();
                }
            }
        });

        // Each non-null view among v, w, z, x and y is listed with a purpose, and the list is
        // passed to G.d() together with t.
        List<com.applovin.impl.sdk.a.d_2> trackingObstructions = new ArrayList<>();

        if (v != null) {
            trackingObstructions.add(new com.applovin.impl.sdk.a.d_2(v, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (w != null) {
            trackingObstructions.add(new com.applovin.impl.sdk.a.d_2(w, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }

        if (z != null) {
            trackingObstructions.add(new com.applovin.impl.sdk.a.d_2(z, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (x != null) {
            trackingObstructions.add(new com.applovin.impl.sdk.a.d_2(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (y != null) {
            trackingObstructions.add(new com.applovin.impl.sdk.a.d_2(y, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        G.d().a(t, trackingObstructions);
    }

    @Override
    public void c() {
        // Phase d events fire before n() and the superclass handling.
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));
        G.d().n();
        super.c();
    }

    @Override
    protected void c(long playbackOffsetMillis) {
        super.c(playbackOffsetMillis);
        // The offset is passed on in whole seconds, together with whether the video starts muted.
        G.d().a(TimeUnit.MILLISECONDS.toSeconds(playbackOffsetMillis), Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void c(String videoUrl) {
        // Phase f events fire with reason m, then the URL goes to G.d().a.
        a(com.applovin.impl.a.a.c_2.f, com.applovin.impl.a.f_2.m);
        G.d().a(videoUrl);
        super.c(videoUrl);
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        A.c();
        super.e();
    }

    @Override
    public void f() {
        super.f();
        // E selects phase e over phase d once it is true.
        a(E ? com.applovin.impl.a.a.c_2.e : com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));
        G.d().k();
    }

    @Override
    public void g() {
        super.g();
        a(E ? com.applovin.impl.a.a.c_2.e : com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));
        G.d().j();
    }

    @Override
    public void h() {
        // Both phase d and phase e events fire before G.d().e() and the superclass cleanup.
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));
        a(com.applovin.impl.a.a.c_2.e, StringDecoder.decode(""));
        G.d().e();
        super.h();
    }

    @Override
    protected void u() {
        long offsetMillis = 0;

        // Y() takes precedence in ms. Otherwise the base is mediaFiles.b() seconds or else C ms,
        // plus q() seconds when aa() holds, scaled by Z() percent. For example, 30 s plus 5 s at
        // 50 gives 17500 ms.
        if (G.Y() >= 0 || G.Z() >= 0) {
            long timeToFireMillis = offsetMillis;
            if (G.Y() >= 0) {
                timeToFireMillis = G.Y();
            } else {
                com.applovin.impl.a.m mediaFiles = G.m();
                if (mediaFiles != null && mediaFiles.b() > 0) {
                    timeToFireMillis += TimeUnit.SECONDS.toMillis(mediaFiles.b());
                } else if (C > 0) {
                    timeToFireMillis += C;
                }
                if (G.aa()) {
                    int skipDelaySeconds = (int) G.q();
                    if (skipDelaySeconds > 0) {
                        timeToFireMillis += TimeUnit.SECONDS.toMillis(skipDelaySeconds);
                    }
                }
                timeToFireMillis *= G.Z() / 100.0;
            }
            b(timeToFireMillis);
        }
    }

    @Override
    protected void v() {
        super.v();
        if (G != null) {
            G.d().l();
        }
    }

    @Override
    protected void w() {
        super.w();
        if (G != null) {
            G.d().m();
        }
    }

    @Override
    public void x() {
        super.x();
        // B is passed both to the event lookup and to G.d().a.
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(B ? "" : ""));
        G.d().a(B);
    }

    @Override
    public void y() {
        // Leftover progress events are sent before the view changes.
        E();

        // When l.c(G) holds and E is false, phase e events fire, f is registered as a close-ad
        // obstruction, and super.y() runs. When E is already true, nothing more happens. When
        // l.c(G) is false, h() runs instead.
        if (l.c(G)) {
            if (!E) {
                a(com.applovin.impl.a.a.c_2.e, StringDecoder.decode(""));
                G.d().i();

                // Re-register the ad view with the tracker
                com.applovin.impl.sdk.a.g_2 tracker = G.d();
                tracker.a(f, Collections.singletonList(new com.applovin.impl.sdk.a.d_2(f, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode(""))));

                super.y();
            }
        } else {
            c.b(StringDecoder.decode(""), StringDecoder.decode(""));
            h();
        }
    }
}
