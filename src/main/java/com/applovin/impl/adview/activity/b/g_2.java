/*
 * Renders the ad into f and surrounds it with an optional close button u, mute button v and
 * progress indicator w, laid out by t. The close button fades in through y(), started by a timer
 * set in a(ViewGroup) or by the ready callback a(double), whichever comes first. A close click
 * either skips (p() and q.b()) when s() holds or dismisses through v(). v() records the time to
 * close in D and then ends through h() or w(). w() runs once, hides the controls and reveals g,
 * and m() reports progress y, x, r() and D to super.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.task.z;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Presents a video ad with close, mute and loading indicator controls.
 */

public class g_2
    extends com.applovin.impl.adview.activity.b.a
    implements com.applovin.impl.adview.g_2 {

    /**
     * Field initializers run after the super constructor, so a_4, e and b_3 are already set here.
     */
    private final com.applovin.impl.adview.activity.a.d_2 t = new com.applovin.impl.adview.activity.a.d_2(a_4, e, b_3);
    /**
     * Decides once whether the progress indicator w is created.
     */
    private final boolean x = a_4.e();

    /**
     * Duration passed to a(double), read as seconds in u().
     */
    private double z;
    /**
     * Makes w() run only once.
     */
    private AtomicBoolean A = new AtomicBoolean();
    /**
     * Makes the close button fade-in in y() run only once.
     */
    private AtomicBoolean B = new AtomicBoolean();
    /**
     * Current mute state; starts from the SDK setting and is flipped by x().
     */
    private boolean C = Utils.isVideoMutedInitially(b_3);
    /**
     * -2 until the close button has faded in, -1 once it has, then the ms between showing and
     * clicking it after v().
     */
    private long D = -2L;
    /**
     * elapsedRealtime at which the close button finished fading in.
     */
    private long E = 0;
    /**
     * Latest value from b(double); compared with a_4.L() in r() and truncated to int in m().
     */
    private double y;
    @Nullable private final m u;
    @Nullable private final ImageView v;
    @Nullable private final com.applovin.impl.adview.a w;

    public g_2(com.applovin.impl.sdk.ad.e_2 ad,
               Activity activity,
               com.applovin.impl.sdk.m sdk,
               AppLovinAdClickListener clickListener,
               AppLovinAdDisplayListener displayListener,
               AppLovinAdVideoPlaybackListener playbackListener) {
        super(ad, activity, sdk, clickListener, displayListener, playbackListener);

        a controlClickListener = new a();

        // The close button exists only when ad.o() is not negative; o() is also its fade delay in
        // y().
        if (ad.o() >= 0) {
            u = new m(ad.u(), activity);
            u.setVisibility(View.GONE);
            u.setOnClickListener(controlClickListener);
        } else {
            u = null;
        }

        if (a(C, sdk)) {
            v = new ImageView(activity);
            v.setScaleType(ImageView.ScaleType.FIT_CENTER);
            v.setClickable(true);
            v.setOnClickListener(controlClickListener);
            // Sets the initial mute icon; v must already be assigned, since d() writes to it.
            d(C);
        } else {
            v = null;
        }

        if (x) {
            w = new com.applovin.impl.adview.a(activity,
                sdk.a(com.applovin.impl.sdk.c.b.cE), android.R.attr.progressBarStyleLarge);
            w.setColor(Color.parseColor(StringDecoder.decode("")));
            w.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            w.setVisibility(View.GONE);
        } else {
            w = null;
        }
    }

    private static boolean a(boolean muted, com.applovin.impl.sdk.m sdk) {
        // The mute button needs setting ct. When cu is also set it shows only for a muted start or
        // when cw is set. Example: ct and cu on, not muted, cw off gives false.
        if (!sdk.a(com.applovin.impl.sdk.c.b.ct)) {
            return false;
        }

        if (sdk.a(com.applovin.impl.sdk.c.b.cu)) {
            return (muted
                || sdk.a(com.applovin.impl.sdk.c.b.cw));
        }

        return true;
    }

    private void d(boolean muted) {
        final Uri imageUri;

        // When f_2.d() holds and the drawable loads, an animated toggle is started and the image
        // URIs are not used.
        if (com.applovin.impl.sdk.utils.f_2.d()) {
            AnimatedVectorDrawable toggle =
                (AnimatedVectorDrawable) e
                    .getDrawable(muted ? R.drawable.unmute_to_mute : R.drawable.mute_to_unmute);

            if (toggle != null) {
                v.setScaleType(ImageView.ScaleType.FIT_XY);
                v.setImageDrawable(toggle);
                toggle.start();
                return;
            }
        }

        imageUri = muted ? a_4.ay() : a_4.az();

        // setImageURI may read from disk on this thread, so disk reads are allowed just for that
        // call and the prior policy is restored.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        v.setImageURI(imageUri);
        StrictMode.setThreadPolicy(threadPolicy);
    }

    private void y() {
        if (B.compareAndSet(false, true)) {
            a(u, a_4.o(), new Runnable() {
                @Override
                public void run() {
                    // Runs when the fade-in ends: D moves to -1 and E stores the moment the button
                    // became visible.
                    D = -1L;
                    E = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    @Override
    public void a() {
        c.b(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void a(double duration) {
        // Playback is ready: the indicator hides, the close button is shown, and the duration is
        // stored before u() so the percentage start seek can use it.
        b(StringDecoder.decode("") + C + StringDecoder.decode(""));
        if (w != null) {
            w.b();
        }
        if (u != null) {
            y();
        }
        f.getController().m();
        z = duration;
        u();
        if (a_4.ai()) {
            q.a(a_4, null);
        }
    }

    @Override
    public void a(long millis) {
    }

    @Override
    public void a(@Nullable final ViewGroup container) {
        // t places the views into the container before this becomes the controller's listener and
        // the ad is rendered.
        t.a(v, u, g, w, f, container);
        f.getController().a(this);
        a(false);
        if (w != null) {
            w.a();
        }

        f.renderAd(a_4);

        if (u != null) {
            // The timer runs y() after a_4.p(); B makes sure the later of the timer and the ready
            // callback does nothing.
            b_3.S().a(new z(b_3, new Runnable() {
                @Override
                public void run() {
                    y();
                }
            }), o.a.a, a_4.p(), true);
        }

        super.b(C);
    }

    @Override
    public void a_() {
        w();
    }

    @Override
    public void b() {
        c.b(StringDecoder.decode(""), StringDecoder.decode(""));
        v();
    }

    @Override
    public void b(double y) {
        this.y = y;
    }

    @Override
    public void b_() {
        if (w != null) {
            w.a();
        }
    }

    @Override
    public void c() {
        if (w != null) {
            w.b();
        }
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
    }

    @Override
    protected boolean s() {
        // When true, a close click skips instead of dismissing.
        return t() && !r();
    }

    @Override
    public void h() {
        m();

        super.h();
    }

    @Override
    protected void m() {
        // Example: y = 87.6 is passed as 87.
        super.a((int) y, x, r(), D);
    }

    @Override
    protected boolean r() {
        // True once the reported value y reaches a_4.L().
        return y >= a_4.L();
    }

    @Override
    protected void u() {

        final long startSeek;
        if (a_4.Y() >= 0 || a_4.Z() >= 0) {
            if (a_4.Y() >= 0) {
                startSeek = a_4.Y();
            } else {

                long seek = 0;

                // Use the reported video duration
                if (z > 0) {
                    seek += TimeUnit.SECONDS.toMillis((long) z);
                }

                if (((com.applovin.impl.sdk.ad.a) a_4).aa()) {
                    int skipSeconds = (int) ((com.applovin.impl.sdk.ad.a) a_4).k();
                    if (skipSeconds > 0) {
                        seek += TimeUnit.SECONDS.toMillis(skipSeconds);
                    } else {
                        skipSeconds = (int) a_4.q();
                        if (skipSeconds > 0) {
                            seek += TimeUnit.SECONDS.toMillis(skipSeconds);
                        }
                    }
                }

                // The start delay is given as a percentage
                double delay = (double) a_4.Z();
                // Example: z = 30, k() = 0, q() = 5 gives 35,000 ms; Z() = 50 gives 17,500 ms.
                startSeek = (long) (seek * (delay / 100));
            }

            b(startSeek);
        }
    }

    public void v() {
        // Time in ms from the close button becoming visible to this close.
        D = SystemClock.elapsedRealtime() - E;
        c.b(StringDecoder.decode(""), StringDecoder.decode("") + D + StringDecoder.decode(""));
        d.f();
        j++;
        // a_4.v() decides whether closing ends the ad through h() or only reveals g through w().
        if (a_4.v()) {
            h();
        } else {
            w();
        }
    }

    public void w() {
        if (A.compareAndSet(false, true)) {
            c.b(StringDecoder.decode(""), StringDecoder.decode(""));
            b(StringDecoder.decode(""));
            if (u != null) {
                u.setVisibility(View.GONE);
            }
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            if (w != null) {
                w.b();
            }
            if (g != null) {
                // g fades in after a_4.q(), and its finish time is stored in i; a negative q()
                // shows it at once.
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
            f.getController().n();
        }
    }

    protected void x() {
        C = !C;
        b(StringDecoder.decode("") + C + StringDecoder.decode(""));
        // Updates the icon before a(C, 0L) applies the new mute state.
        d(C);
        a(C, 0L);
    }

    private class a implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Clicks are routed by view identity; any other view is only logged.
            if (view == u) {
                if (s()) {
                    p();
                    q.b();
                } else {
                    v();
                }
            } else if (view == v) {
                x();
            } else {
                c.e(StringDecoder.decode(""), StringDecoder.decode("") + view);
            }
        }
    }
}
