/*
 * Runs the tracking and OM session side of a video ad on top of the inherited player. The
 * constructor collects the ad's progress trackers into E, fires the opening events and tells the
 * OM session. After a(ViewGroup) registers a poller on z, each tick fires and removes the trackers
 * whose playback condition is met and reports quartiles. Every lifecycle override sends its event
 * through the chain of a(...) overloads, which ends in l.a with the playhead and video URI. y()
 * sends any still-pending trackers before completing, or ends through h() when l.c(D) is false.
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

/**
 * Presents ad media as a video view that fires tracking events and reports playback to the OM SDK.
 */

public class d_2
    extends f_2 {
    /**
     * The same ad passed to super, cast once here; construction throws ClassCastException if the
     * ad is not a com.applovin.impl.a.a.
     */
    private final com.applovin.impl.a.a D;

    /**
     * Trackers still waiting for their playback condition; filled once in the constructor and
     * shrunk by the poller as each one fires.
     */
    private final Set<j_2> E = new HashSet<>();

    public d_2(final com.applovin.impl.sdk.ad.e_2 ad,
               final Activity activity, final m sdk,
               final AppLovinAdClickListener clickListener,
               final AppLovinAdDisplayListener displayListener,
               final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        this.D = (com.applovin.impl.a.a) ad;

        // Only the trackers the ad returns for event c_2.d with filter k_2.a are held back for
        // polling; every other event is resolved when it happens.
        E.addAll(this.D.a(com.applovin.impl.a.a.c_2.d, k_2.a));

        // Track impression immediately
        a(com.applovin.impl.a.a.c_2.a);
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        // Notify the OM SDK
        this.D.d().d();
    }


    /*
     * Tracking
     */

    // Flush all current tracking events
    private void A() {
        // Sends nothing unless the inherited r() holds and at least one tracker is pending.
        if (r() && !E.isEmpty()) {
            c.d(StringDecoder.decode(""), StringDecoder.decode("") + E.size() + StringDecoder.decode(""));

            a(E);
        }
    }

    // Fire tracking event without specifying any detail args
    private void a(final com.applovin.impl.a.a.c_2 adEvent) {
        // Every overload that takes no error code passes f_2.a.
        a(adEvent, com.applovin.impl.a.f_2.a);
    }

    // Fire tracking event without specifying any detail args using a specific error code
    private void a(final com.applovin.impl.a.a.c_2 adEvent, final com.applovin.impl.a.f_2 errorCode) {
        // Event detail is not used so pass in empty string
        a(adEvent, "", errorCode);
    }

    // Fire tracking event with detail args
    private void a(final com.applovin.impl.a.a.c_2 adEvent, final String detail) {
        a(adEvent, detail, com.applovin.impl.a.f_2.a);
    }

    // Fire tracking event with specifying detail args and error code
    private void a(final com.applovin.impl.a.a.c_2 adEvent, final String detail, final com.applovin.impl.a.f_2 errorCode) {
        // The ad maps the event and detail to its tracker set; a null or empty result is dropped
        // by the check in the final overload.
        Set<j_2> tracking = D.a(adEvent, detail);
        a(tracking, errorCode);
    }

    // Fire a set of tracking events
    private void a(Set<j_2> trackingSet) {
        a(trackingSet, com.applovin.impl.a.f_2.a);
    }

    // Fire a set of tracking events
    private void a(final Set<j_2> trackingSet, final com.applovin.impl.a.f_2 errorCode) {
        // Returning here skips the playhead read, the log and the call to l.a when there is
        // nothing to send.
        if (null == trackingSet || trackingSet.isEmpty()) {
            return;
        }

        long playheadMills = t.getCurrentPosition();
        // The playhead is truncated to whole seconds, e.g. 12,750 ms is sent as 12.
        long playheadSec = TimeUnit.MILLISECONDS.toSeconds(playheadMills);
        n videoAsset = D.aJ();
        // When the ad has no video asset the trackers are sent with a null URI.
        Uri videoUri = videoAsset != null ? videoAsset.a() : null;
        c.b(StringDecoder.decode(""), StringDecoder.decode("") + trackingSet.size() + StringDecoder.decode("") + trackingSet);
        l.a(trackingSet, playheadSec, videoUri, errorCode, b_3);
    }

    /*
     * Control overrides
     */

    @Override
    public void a(@Nullable final ViewGroup container) {
        super.a(container);

        // Polling needed to determine if playback should be tracked
        z.a(StringDecoder.decode(""), b_3.a(com.applovin.impl.sdk.c.b.ej), new com.applovin.impl.adview.j_2.a() {
            @Override
            public void a() {
                final long remainingPlayedMills = (t.getDuration() - t.getCurrentPosition());
                // Played time is B minus what is left. Example: B = 30,000, duration = 30,000,
                // position = 12,000 gives 18,000 remaining, 12,000 played, 12 seconds.
                final long durationPlayedMills = (B - remainingPlayedMills);
                final long durationPlayedSeconds = TimeUnit.MILLISECONDS.toSeconds(durationPlayedMills);
                final int playbackPercent = z();
                final Set<j_2> triggeredTrackers = new HashSet<>();

                // Iterate over a copy so that triggered events can be removed from the pending set
                final Set<j_2> pendingEventsCopy = new HashSet<>(E);

                for (final j_2 event : pendingEventsCopy) {
                    if (event.a(durationPlayedSeconds, playbackPercent)) {
                        triggeredTrackers.add(event);
                        E.remove(event);
                    }
                }

                // d_2.this is required because the anonymous class declares its own a(), which
                // hides the outer a(...) overloads.
                d_2.this.a(triggeredTrackers);

                // Report playback quartiles to the OM SDK
                if (playbackPercent >= 25 && playbackPercent < 50) {
                    D.d().f();
                } else if (playbackPercent >= 50 && playbackPercent < 75) {
                    D.d().g();
                } else if (playbackPercent >= 75) {
                    D.d().h();
                }
            }

            @Override
            public boolean b() {
                return !C;
            }
        });

        // Each overlay view that exists is listed as an OM friendly obstruction; null views are
        // skipped, v is marked CLOSE_AD, w and x VIDEO_CONTROLS, and u and y OTHER.
        final List<com.applovin.impl.sdk.a.d_2> obstructions = new ArrayList<>();

        if (null != u) {
            obstructions.add(new com.applovin.impl.sdk.a.d_2(u, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (null != v) {
            obstructions.add(new com.applovin.impl.sdk.a.d_2(v, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }

        if (null != y) {
            obstructions.add(new com.applovin.impl.sdk.a.d_2(y, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (null != w) {
            obstructions.add(new com.applovin.impl.sdk.a.d_2(w, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (null != x) {
            obstructions.add(new com.applovin.impl.sdk.a.d_2(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        // Registers the video view t with those obstructions on the OM session.
        D.d().a(t, obstructions);
    }

    @Override
    public void a(final PointF tapPoint) {
        // On a tap the click event is tracked and the OM session is told before super handles the
        // tap.
        a(com.applovin.impl.a.a.c_2.b);

        D.d().o();

        super.a(tapPoint);
    }

    @Override
    public void c() {
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        D.d().n();

        super.c();
    }

    @Override
    protected void c(final long playbackMills) {
        super.c(playbackMills);

        // Notify the OM SDK that playback has started
        D.d().a(TimeUnit.MILLISECONDS.toSeconds(playbackMills), Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void c(final String videoURI) {
        // A video error fires c_2.f with error code f_2.m and passes the failing URI to the OM
        // session.
        a(com.applovin.impl.a.a.c_2.f, com.applovin.impl.a.f_2.m);

        D.d().a(videoURI);

        super.c(videoURI);
    }

    @Override
    public void d() {
        // Runs a(ViewGroup) again with a null container, so the poller and the OM registration are
        // set up again.
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        // Stops the poller before super tears down.
        z.c();

        super.e();
    }

    @Override
    public void f() {
        super.f();

        // Track the event matching the completion state
        a(C ? com.applovin.impl.a.a.c_2.e : com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        D.d().k();
    }

    @Override
    public void g() {
        super.g();

        // Track the event matching the completion state
        a(C ? com.applovin.impl.a.a.c_2.e : com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        D.d().j();
    }


    /*
     * Events
     */

    @Override
    public void h() {
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(""));

        a(com.applovin.impl.a.a.c_2.e, StringDecoder.decode(""));

        D.d().e();
        super.h();
    }

    @Override
    protected void u() {
        final long startDelayMils;
        // Y() is an absolute delay in ms and wins when it is not negative. Otherwise Z() is a
        // percentage of the media duration plus any skip offset. If both are negative, b() is
        // never called.
        if (D.Y() >= 0 || D.Z() >= 0) {
            if (D.Y() >= 0) {
                startDelayMils = D.Y();
            } else {
                long actualVideoSkipInMils = 0;

                // Use the duration of the media file, falling back to the video duration
                final com.applovin.impl.a.m mediaFileList = D.m();
                // The media file's duration in seconds is used first, B in ms only as a fallback;
                // if neither is known the base stays 0.
                if (null != mediaFileList && mediaFileList.b() > 0) {
                    actualVideoSkipInMils += TimeUnit.SECONDS.toMillis(mediaFileList.b());
                } else if (B > 0) {
                    actualVideoSkipInMils += B;
                }

                if (D.aa()) {
                    final int skipOffsetInSeconds = (int) D.q();
                    if (skipOffsetInSeconds > 0) {
                        actualVideoSkipInMils += TimeUnit.SECONDS.toMillis(skipOffsetInSeconds);
                    }
                }

                // The start delay is given as a percentage
                double delay = (double) D.Z();
                // Example: a 30 s media file plus a 5 s offset gives 35,000 ms; Z() = 20 gives a
                // 7,000 ms delay.
                startDelayMils = (long) (actualVideoSkipInMils * (delay / 100));
            }

            b(startDelayMils);
        }
    }

    @Override
    protected void v() {
        super.v();

        if (D != null) {
            D.d().l();
        }
    }

    @Override
    protected void w() {
        super.w();

        if (D != null) {
            D.d().m();
        }
    }

    @Override
    public void x() {
        super.x();

        // The detail string sent depends on A, and the same A is reported to the OM session as the
        // mute state.
        a(com.applovin.impl.a.a.c_2.d, StringDecoder.decode(A ? "" : ""));

        // Notify the OM SDK of the mute state
        D.d().a(A);
    }


    /*
     * Completion
     */

    @Override
    public void y() {
        // Flush pending trackers
        A();

        if (l.c(D)) {
            // Completion is handled only while C is unset: the completion event is fired, the OM
            // session is told, and view f is registered as a CLOSE_AD obstruction before
            // super.y().
            if (!C) {
                // Track the completion
                a(com.applovin.impl.a.a.c_2.e, StringDecoder.decode(""));

                D.d().i();

                final List<com.applovin.impl.sdk.a.d_2> obstructions = Collections.singletonList(
                        new com.applovin.impl.sdk.a.d_2(f, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));

                D.d().a(f, obstructions);

                super.y();
            }
        } else {
            // When l.c(D) is false the failure is logged and the ad ends through h().
            c.b(StringDecoder.decode(""), StringDecoder.decode(""));
            h();
        }
    }
}
