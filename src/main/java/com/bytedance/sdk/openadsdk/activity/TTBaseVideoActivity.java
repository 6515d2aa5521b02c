/*
 * Runs a full-screen video ad screen that, when playback ends or is skipped, switches to an end
 * card: either the web page in SSWebView f or a native fallback built from J0 and its child views.
 * q() binds the views, H() attaches click handling, C() builds the two script bridges F (for f)
 * and G (for the preloaded view h_3), and a(String) configures and loads the web views. The
 * main-looper handler j0 sends timed messages to a(Message), which runs the countdown ticks (700,
 * 900, 950), end-card reveal (500), close controls (600) and loading reports (800). One-shot
 * AtomicBooleans such as v0 and l1 keep the end-card switch and web-view swap from running twice.
 * Lifecycle callbacks pause and resume the video controller C, the volume observer U0 and the
 * bridges, which subclasses and unshown callbacks also reach through the interfaces this class
 * implements.
 */
package com.bytedance.sdk.openadsdk.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;
import com.bytedance.sdk.openadsdk.core.b0;
import com.bytedance.sdk.openadsdk.core.c0.d.b_2;
import com.bytedance.sdk.openadsdk.core.f0;
import com.bytedance.sdk.openadsdk.core.g.h;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.core.u;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.c_2;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.d0.j;
import com.bytedance.sdk.openadsdk.g0.f_2;
import com.bytedance.sdk.openadsdk.g0.g;
import com.bytedance.sdk.openadsdk.h0.a$e;
import com.bytedance.sdk.openadsdk.utils.HomeWatcherReceiver;
import com.bytedance.sdk.openadsdk.utils.e_2;
import com.bytedance.sdk.openadsdk.utils.q;
import com.bytedance.sdk.openadsdk.utils.t;
import com.bytedance.sdk.openadsdk.utils.y;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class TTBaseVideoActivity extends Activity implements b_2, f_2, HomeWatcherReceiver.a_2, e_2.a_2 {
    /**
     * Resolved once when the class is loaded, not per instance; v1 and w1 are the texts V() and
     * W() pass to the dislike toast B.
     */
    static final String u1 = y.a(u.a(), StringDecoder.decode(""));
    static final String v1 = y.a(u.a(), StringDecoder.decode(""));
    static final String w1 = y.a(u.a(), StringDecoder.decode("")) + "\n"
            + y.a(u.a(), StringDecoder.decode(""));
    /**
     * Dislike dialog, created lazily by f() and opened by l().
     */
    RewardDislikeDialog A;
    /**
     * Toast view created by f() alongside A; D() and j() call a() on it, V() and W() show text
     * through it, and onDestroy calls b().
     */
    RewardDislikeToast B;
    /**
     * Video controller; every use checks it for null because onDestroy releases it and sets it to
     * null.
     */
    c_2 C;
    protected com.bytedance.sdk.openadsdk.core.widget.a_2 C0;
    /**
     * Click and touch handler built in H(); views wired to it count as ad clicks, while views
     * wired to n1 only report through a(View).
     */
    private com.bytedance.sdk.openadsdk.core.a.e_2 D;
    /**
     * Download handler; when set, H() passes it to D, and both web views' download listeners call
     * its a().
     */
    b.a.a.a.a.a.b_2 E;
    protected IListenerManager E0;
    /**
     * Bridge bound to the main web view f in C(); most of the activity's state events (mute,
     * visibility, size) are sent through it.
     */
    b0 F;
    protected String F0;
    /**
     * Second bridge, bound to the preloaded web view h_3.
     */
    b0 G;
    /**
     * Receiver registered by a(Context) and released by b(Context).
     */
    HomeWatcherReceiver H;
    LinearLayout J0;
    TTRoundRectImageView K0;
    TextView L0;
    TTRatingBar M0;
    TextView N0;
    TextView O0;
    /**
     * Volume observer created in onCreate; its g() gives the first volume stored in s1.
     */
    protected g U0;
    boolean V0;
    TextView W0;
    View a_5;
    PlayableLoadingView b_4;
    TopProxyLayout c;
    RelativeLayout d;
    /**
     * Set to this in onCreate, so anything that reads it must run after onCreate.
     */
    Context e_4;
    protected SSWebView f;
    /**
     * Weak reference to f taken in q(); the pause callbacks in C() and message 500 reach the view
     * through it, and skip their work if it has been cleared.
     */
    protected WeakReference<SSWebView> g_3;
    SSWebView h_3;
    ImageView i;
    RelativeLayout j;
    TTRoundRectImageView k;
    String k0;
    TextView l;
    String l0;
    TextView m;
    int m0;
    TextView n_2;
    int n0;
    FrameLayout o;
    protected String o0;
    FrameLayout p;
    FrameLayout q_2;
    /**
     * Compared with the video duration k() in U() to decide whether the reward condition is met.
     */
    int q0;
    TTRatingBar r;
    h s;
    j t_2;
    /**
     * Key for the per-slot settings read through u.h(); it is always passed as String.valueOf(t0).
     */
    int t0;
    ProgressBar t1;
    String u_2;
    private boolean u0;
    long w;
    String x;
    int y_2;
    /**
     * When false, q() passes 4 for d; when true, p() passes 0 for d if s0 is -1.
     */
    boolean v_2 = true;
    boolean z = false;
    /**
     * Main-looper handler that routes every message to a(Message); onDestroy clears all its
     * messages.
     */
    final e_2 j0 = new e_2(Looper.getMainLooper(), this);
    /**
     * Current mute state; saved in onSaveInstanceState and updated by the volume callback a(int).
     */
    boolean p0 = false;
    /**
     * 15 selects portrait orientation in onResume and picks the portrait branches in o(), v(), w()
     * and Q(); any other value means landscape.
     */
    int r0 = 5;
    /**
     * Result of p(); -200 from the ad means use the slot setting instead.
     */
    int s0 = 3;
    /**
     * Set once when the end card is first shown by D() or j(); afterward onResume no longer
     * resumes the video.
     */
    final AtomicBoolean v0 = new AtomicBoolean(false);
    /**
     * Set by b(String) so that the next g() call returns at once instead of resuming playback.
     */
    final AtomicBoolean w0 = new AtomicBoolean(false);
    final AtomicBoolean x0 = new AtomicBoolean(false);
    /**
     * Set by j(); message 500 and j()'s fallback check it before pausing the video of a
     * full-screen activity.
     */
    final AtomicBoolean y0 = new AtomicBoolean(false);
    /**
     * True while the dislike dialog is open; pause and resume paths leave the video alone while it
     * is set.
     */
    final AtomicBoolean z0 = new AtomicBoolean(false);
    /**
     * Set once a dislike reason has been submitted; l() then shows the toast instead of reopening
     * the dialog.
     */
    final AtomicBoolean A0 = new AtomicBoolean(false);
    protected final AtomicBoolean B0 = new AtomicBoolean(false);
    /**
     * Device model compared against three fixed values in onPause and onResume to pick how the
     * video is paused and resumed.
     */
    protected final String D0 = Build.MODEL;
    /**
     * Layout mode in which q() sizes the video frame o to 16:9 and H() shows and wires the top and
     * bottom bands p and q_2.
     */
    protected boolean G0 = false;
    protected boolean H0 = false;
    /**
     * Height of each band above and below the 16:9 video frame, computed in q().
     */
    protected int I0 = 0;
    /**
     * Starts true and is cleared by any load error on f (and by an HTTP error on o0); passed to
     * h.a in D() and j() and checked in onPageFinished.
     */
    AtomicBoolean P0 = new AtomicBoolean(true);
    /**
     * Set when the bridge F reports a successful result through the callback registered in C().
     */
    boolean Q0 = false;
    /**
     * Error code and description from the last web-view error, reported by M().
     */
    int R0 = 0;
    String S0 = "";
    int T0 = 7;
    /**
     * Time the playable countdown started; c(String) reports the time elapsed since then.
     */
    long X0 = 0L;
    /**
     * Remaining seconds after the most recent countdown tick; i(), onResume and U() read it.
     */
    int Y0 = 0;
    long Z0 = 0L;
    long a1 = 0L;
    /**
     * Total countdown seconds and skip-delay seconds read in onPageStarted; when equal, the
     * countdown uses message 900, otherwise 950.
     */
    int b1 = 0;
    int c1 = 0;
    /**
     * Set when the playable countdown starts; onResume restarts the countdown only after that.
     */
    AtomicBoolean d1 = new AtomicBoolean(false);
    String e1 = StringDecoder.decode(this instanceof TTRewardVideoActivity ? "" : "");
    /**
     * Enabled by the interface callbacks c() and e(); c(String) reports only while it is true.
     */
    boolean f1 = false;
    /**
     * s() loads o0 into f only while this is true.
     */
    protected boolean g1 = true;
    /**
     * True between onResume and onPause; the volume callback changes p0 only while it is true.
     */
    private boolean h1 = false;
    String i1 = StringDecoder.decode("");
    String j1 = "";
    /**
     * Cleared by any error on h_3; its onPageFinished report is sent only while this is still
     * true.
     */
    private boolean k1 = true;
    /**
     * Guard that lets K() do its work at most once.
     */
    private AtomicBoolean l1 = new AtomicBoolean(false);
    View m1 = null;
    /**
     * Listener for views that should report a click without going through D.
     */
    private View.OnClickListener n1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TTBaseVideoActivity.this.a(view);
        }
    };
    /**
     * Set by S() after it stops and releases the player, so g() knows to start playback again from
     * w.
     */
    private boolean o1 = false;
    /**
     * Gives the bridge the main web view's size; before layout the measured size is 0 (or -1 when
     * f is null), so the screen height or width from d_2 is used instead.
     */
    protected com.bytedance.sdk.openadsdk.g0.a_2 p1 = new com.bytedance.sdk.openadsdk.g0.a_2() {
        @Override
        public int a() {
            WebView webView = TTBaseVideoActivity.this.f;
            int measuredHeight;
            if (webView != null) {
                measuredHeight = webView.getMeasuredHeight();
            } else {
                measuredHeight = -1;
            }
            t.c(StringDecoder.decode(""), StringDecoder.decode("") + measuredHeight);
            return measuredHeight <= 0 ? com.bytedance.sdk.openadsdk.utils.d_2.d(TTBaseVideoActivity.this.e_4)
                    : measuredHeight;
        }

        @Override
        public int b() {
            WebView webView = TTBaseVideoActivity.this.f;
            int measuredWidth;
            if (webView != null) {
                measuredWidth = webView.getMeasuredWidth();
            } else {
                measuredWidth = -1;
            }
            t.c(StringDecoder.decode(""), StringDecoder.decode("") + measuredWidth);
            return measuredWidth <= 0 ? com.bytedance.sdk.openadsdk.utils.d_2.c(TTBaseVideoActivity.this.e_4)
                    : measuredWidth;
        }
    };
    /**
     * Lets the bridge ask for a reward check, which runs U().
     */
    protected com.bytedance.sdk.openadsdk.g0.e_2 q1 = new com.bytedance.sdk.openadsdk.g0.e_2() {
        @Override
        public void a() {
            TTBaseVideoActivity.this.U();
        }
    };
    /**
     * Bridge callback that reports load completion for playable ads: it does nothing while
     * finishing, or when s is set and P() is false; when Q() holds it replaces any pending 800
     * message with one whose arg1 is 1.
     */
    protected com.bytedance.sdk.openadsdk.g0.d_2 r1 = new com.bytedance.sdk.openadsdk.g0.d_2() {
        @Override
        public void a() {
            if (TTBaseVideoActivity.this.isFinishing()) {
                return;
            }
            h adInfo = TTBaseVideoActivity.this.s;
            if (adInfo != null && !adInfo.P()) {
                return;
            }
            h currentAd = TTBaseVideoActivity.this.s;
            if (currentAd != null && currentAd.Q()) {
                TTBaseVideoActivity.this.j0.removeMessages(800);
                TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                activity.j0.sendMessage(activity.c(1));
            }
        }
    };
    /**
     * Last known volume; -1 until onCreate reads it from U0, then updated by a(int).
     */
    protected int s1 = -1;

    // Shows the main web view in place of the preloaded one, only once.
    private void K() {
        // getAndSet marks the swap as done even when a view is null, so later calls never retry
        // it.
        if (l1.getAndSet(true)) {
            return;
        }
        SSWebView webView = f;
        if (webView != null && h_3 != null) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(webView, 0);
            com.bytedance.sdk.openadsdk.utils.d_2.a(h_3, 8);
        }
    }

    /**
     * Binds the native fallback end-card views and sets its rating bar to four filled and one
     * empty star, 16dp wide and high with 4dp padding, then applies it with a().
     */
    private void L() {
        J0 = (LinearLayout) findViewById(y.e(this, StringDecoder.decode("")));
        K0 = (TTRoundRectImageView) findViewById(y.e(this, StringDecoder.decode("")));
        L0 = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        M0 = (TTRatingBar) findViewById(y.e(this, StringDecoder.decode("")));
        N0 = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        O0 = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        TTRatingBar bar = M0;
        if (bar != null) {
            bar.setStarEmptyNum(1);
            M0.setStarFillNum(4);
            M0.setStarImageWidth(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 16.0F));
            M0.setStarImageHeight(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 16.0F));
            M0.setStarImagePadding(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 4.0F));
            M0.a();
        }
    }

    /**
     * Reports a failed end-card load: the builder carries T0, a download id and an extra value
     * derived from s.m(), and the last error R0/S0 saved by the web-view callbacks. Does nothing
     * when s is null.
     */
    private void M() {
        h adInfo = this.s;
        if (adInfo == null) {
            return;
        }
        int downloadId = com.bytedance.sdk.openadsdk.utils.c_2.d(adInfo.m());
        String extVal = com.bytedance.sdk.openadsdk.utils.c_2.h(this.s.m());
        a$e builder = a$e.o().a(T0).c(String.valueOf(downloadId)).e(extVal);
        builder.b(R0).f(S0);
        builder.g(this.s.m()).d(this.s.j());
        com.bytedance.sdk.openadsdk.h0.a_2.a().g(builder);
    }

    /**
     * Dislike button visibility follows s.x(); c must already be bound by q().
     */
    private void N() {
        if (s.x()) {
            c.setShowDislike(true);
        } else {
            c.setShowDislike(false);
        }
    }

    /**
     * Builds the preload URL for h_3 from the base URL in settings; when there is no base URL it
     * returns that empty value unchanged, so r() gives up.
     */
    private String Q() {
        String urlPage = u.h().l();
        t.c(StringDecoder.decode(""), StringDecoder.decode("") + urlPage);
        // Query parameters are appended only when both the base URL and s.k() are present;
        // otherwise the base URL is returned as is.
        if (!TextUtils.isEmpty(urlPage)) {
            h adInfo = this.s;
            if (adInfo != null && adInfo.k() != null) {
                StringDecoder.decode("");
                String link = r0 == 15 ? StringDecoder.decode("") : StringDecoder.decode("");
                String landingPageUrl = this.s.k().b();
                int adid = this.s.k().d();
                int cpId = this.s.k().e();
                // Only the package name has a fallback to "" here; the other values are passed to
                // the single-argument URLEncoder.encode unguarded, so they are expected to be
                // non-null.
                String apkName = this.s.Y() != null ? this.s.Y().a() : "";
                String logo = this.s.j();
                String appName = this.s.k().c();
                String sourceName = this.s.k().a();
                String title = this.s.k().b();
                String desc = this.s.g();
                StringBuffer stringBuffer = new StringBuffer().append(StringDecoder.decode("")).append(URLEncoder.encode(landingPageUrl))
                        .append(StringDecoder.decode("")).append(adid).append(StringDecoder.decode("")).append(cpId)
                        .append(StringDecoder.decode("")).append(URLEncoder.encode(apkName)).append(StringDecoder.decode(""))
                        .append(true).append(StringDecoder.decode("")).append(URLEncoder.encode(logo))
                        .append(StringDecoder.decode("")).append(URLEncoder.encode(appName))
                        .append(StringDecoder.decode("")).append(URLEncoder.encode(sourceName)).append(StringDecoder.decode(""))
                        .append(URLEncoder.encode(title)).append(StringDecoder.decode("")).append(link)
                        .append(StringDecoder.decode("")).append(URLEncoder.encode(desc));
                // The parameter string is appended after a decoded separator, and the result is
                // logged before it is returned.
                urlPage = urlPage + StringDecoder.decode("") + stringBuffer.toString();
                t.c(StringDecoder.decode(""), StringDecoder.decode("") + urlPage);
            }
        }
        return urlPage;
    }

    /**
     * Reveals the close controls: calls c.c() and passes 0 for i and j. Message 600 and the delay
     * value -1 in D() and j() both lead here.
     */
    private void R() {
        c.c();
        com.bytedance.sdk.openadsdk.utils.d_2.a(i, 0);
        com.bytedance.sdk.openadsdk.utils.d_2.a(j, 0);
    }

    /**
     * Saves the playback position in w; if the state's h() is true or l() is false, it stops and
     * releases the player and sets o1, so g() later knows to start it again.
     */
    private void S() {
        c_2 controller = C;
        if (controller != null && controller.c() != null) {
            w = C.m();
            // States where the player is not simply paused are stopped and released with j() and
            // k() rather than left as they are.
            if (C.c().h() || !C.c().l()) {
                C.j();
                C.k();
                o1 = true;
            }
        }
    }

    private void T() {
        TopProxyLayout topLayout = c;
        if (topLayout != null) {
            topLayout.setShowSound(false);
        }
    }

    /**
     * Decides whether the reward condition is met and, if so, calls b(10000); it runs on every
     * countdown tick of a reward activity and when the bridge asks through q1.
     */
    private void U() {
        int allowUserTime = u.h().r(String.valueOf(t0)).g;
        boolean videoReasonable = h.c(s);
        boolean isValid = false;
        if (videoReasonable) {
            double duration = k();
            // For a video ad the percentage is (1 - q0 / duration) * 100; with duration 30, q0 5
            // and a threshold of 80 this gives 83.3, which passes.
            if ((1.0 - q0 / duration) * 100.0 >= allowUserTime) {
                isValid = true;
            }
        } else {
            int delay = u.h().o(String.valueOf(t0));
            // For other ads the share is (1 - Y0 / total seconds) * 100; with a total of 30 and Y0
            // 6 this is 80, which meets a threshold of 80.
            boolean timeReached = (1.0F - (float) Y0 / delay) * 100.0F >= allowUserTime;
            int type1 = u.h().a(String.valueOf(t0));
            // Type 0 also needs F.b() to be true, type 1 needs only the time, and any other type
            // never passes.
            if (type1 != 0) {
                if (type1 == 1) {
                    isValid = timeReached;
                }
            } else if (timeReached && F.b()) {
                isValid = true;
            }
        }
        if (isValid) {
            b(10000);
        }
    }

    /**
     * Shown instead of the dialog once a dislike reason has already been given.
     */
    private void V() {
        B.a(v1);
    }

    /**
     * Shown once, right after the first valid dislike reason is chosen.
     */
    private void W() {
        B.a(w1);
    }

    /**
     * Only the landscape case changes anything: a 50dp top margin for the icon, and for the
     * description a 35dp top margin and 342dp width. The casts require both views to sit in a
     * LinearLayout.
     */
    private void e(boolean portrait) {
        if (!portrait) {
            ImageView iconView = K0;
            if (iconView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                layoutParams.setMargins(0, (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 50.0F), 0, 0);
                K0.setLayoutParams(layoutParams);
            }
            TextView descView = O0;
            if (descView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                layoutParams.setMargins(0, (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 35.0F), 0, 0);
                layoutParams.width = (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 342.0F);
                O0.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The flag does not change the result; only whether s.X() equals 4 decides which of the two
     * strings is returned, and null is returned when s is null.
     */
    private String f(boolean isChinese) {
        h adInfo = this.s;
        if (adInfo == null) {
            return null;
        }
        if (adInfo.X() != 4) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Fills the native fallback end card; s must be non-null, since only the views are
     * null-checked.
     */
    protected void A() {
        if (K0 != null) {
            if (this.s.Y() != null && !TextUtils.isEmpty(this.s.Y().a())) {
                com.bytedance.sdk.openadsdk.i0.e_2.a(e_4).a(this.s.Y().a(), K0);
            } else {
                K0.setImageResource(y.d(this, StringDecoder.decode("")));
            }
        }
        if (L0 != null) {
            if (this.s.k() != null && !TextUtils.isEmpty(this.s.k().b())) {
                L0.setText(this.s.k().b());
            } else {
                L0.setText(this.s.g());
            }
        }
        if (N0 != null) {
            // 6870 is used when s.k() is null; otherwise the count comes from the ad.
            int count = 6870;
            if (this.s.k() != null) {
                count = this.s.k().e();
            }
            String format = y.a(this, StringDecoder.decode(""));
            StringBuilder builder;
            String suffix;
            // Counts above 10000 are shown in thousands with a suffix and truncated by integer
            // division, so 25999 becomes 25; exactly 10000 is printed in full.
            if (count > 10000) {
                builder = new StringBuilder();
                builder.append(count / 1000);
                suffix = StringDecoder.decode("");
            } else {
                builder = new StringBuilder();
                builder.append(count);
                suffix = "";
            }
            String text = String.format(format, builder.append(suffix).toString());
            N0.setText(text);
        }
        TextView descView = O0;
        if (descView != null) {
            descView.setText(J());
        }
    }

    /**
     * Plays a one-second pulse on d that rises to 1.0 at 65% of the time, dips to 0.9, returns to
     * 1.0, dips to 0.95 and ends at 1.0.
     */
    protected void B() {
        if (d == null) {
            return;
        }
        Keyframe keyframe = Keyframe.ofFloat(0.0F, 0.0F);
        Keyframe keyframe1 = Keyframe.ofFloat(0.65F, 1.0F);
        Keyframe keyframe2 = Keyframe.ofFloat(0.765F, 0.9F);
        Keyframe keyframe3 = Keyframe.ofFloat(0.88F, 1.0F);
        Keyframe keyframe4 = Keyframe.ofFloat(0.95F, 0.95F);
        Keyframe keyframe5 = Keyframe.ofFloat(1.0F, 1.0F);
        // Both holders share the same keyframes, so the two properties move together.
        PropertyValuesHolder firstHolder = PropertyValuesHolder.ofKeyframe(StringDecoder.decode(""), keyframe, keyframe1, keyframe2,
                keyframe3, keyframe4, keyframe5);
        PropertyValuesHolder secondHolder = PropertyValuesHolder.ofKeyframe(StringDecoder.decode(""), keyframe, keyframe1,
                keyframe2, keyframe3, keyframe4, keyframe5);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(d, firstHolder, secondHolder);
        animator.setDuration(1000L);
        animator.start();
    }

    /**
     * Creates the two bridges; it needs e_4 from onCreate and the views bound by q(), because f,
     * h_3 and j are handed over here.
     */
    void C() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(F0)) {
            map.put(StringDecoder.decode(""), F0);
        }
        F = new b0(e_4);
        // The main bridge gets the size, reward and load callbacks, plus a map holding F0 when F0
        // is non-empty.
        F.a(f).a(s).a(k0).a(j).b(l0).b(m0).a(V0).a(p1).a(q1).a(r1).c(com.bytedance.sdk.openadsdk.utils.c_2.e(s)).a(map);
        G = new b0(this);
        // The preload bridge gets only the web view, ad and identifiers, with no callbacks.
        G.a(h_3).a(s).a(k0).b(l0).b(m0).c(com.bytedance.sdk.openadsdk.utils.c_2.e(s));
        // A successful result from the bridge sets Q0, which D() and j() pass to h.a.
        F.a(new com.bytedance.sdk.openadsdk.g0.b_2() {
            @Override
            public void a(boolean result, int code, String message) {
                t.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("") + result);
                if (result) {
                    TTBaseVideoActivity.this.Q0 = true;
                }
            }
        });
        // Pause requests from the bridge act on f through the weak reference g_3; a() pauses the
        // view and b() pauses all WebView timers, and nothing happens once the view is gone.
        F.a(new com.bytedance.sdk.openadsdk.g0.h() {
            @Override
            public void a() {
                WebView view = (SSWebView) TTBaseVideoActivity.this.g_3.get();
                if (view == null) {
                    t.b(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return;
                }
                view.onPause();
                t.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void b() {
                WebView view = (SSWebView) TTBaseVideoActivity.this.g_3.get();
                if (view == null) {
                    t.b(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return;
                }
                // pauseTimers affects every WebView in the process; message 500 calls resumeTimers
                // to undo it.
                view.pauseTimers();
                t.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    /**
     * Switches from the video to the end card, usually after playback ends or is skipped. The
     * top-bar updates run on every call, but the end-card switch after v0 runs only once.
     */
    void D() {
        // isDestroyed exists only from API 17, so older versions rely on the isFinishing check
        // that follows.
        if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        i1 = StringDecoder.decode("");
        z0.set(false);
        A0.set(false);
        n();
        Dialog dialog = C0;
        if (dialog != null && dialog.isShowing()) {
            C0.dismiss();
        }
        RewardDislikeToast toast = B;
        if (toast != null) {
            toast.a();
        }
        if (c != null) {
            if (h.b(this.s)) {
                c.setShowSkip(true);
            } else {
                c.setShowSkip(false);
            }
            N();
            if ((this instanceof TTFullScreenExpressVideoActivity || this instanceof TTRewardExpressVideoActivity)
                    && h.a(this.s)) {
                c.setShowSound(true);
            }
        }
        // The first caller flips v0 and continues; later calls stop here, so delays and reports
        // are scheduled only once.
        if (v0.getAndSet(true)) {
            return;
        }
        // If h.a rejects the web end card (for example after P0 was cleared by a load error) and
        // the ad is not playable, it shows the native card J0 instead, hides f, reveals the close
        // controls and reports the failure.
        if (!h.a(this.s, P0.get(), Q0)) {
            h adInfo = this.s;
            if (adInfo != null && !adInfo.R()) {
                t.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + Q0 + StringDecoder.decode(""));
                com.bytedance.sdk.openadsdk.utils.d_2.a(f, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(J0, 0);
                R();
                T();
                M();
                return;
            }
        }
        // f, i and j get the float value 0 here, and message 500 restores 1.0 twenty milliseconds
        // later.
        com.bytedance.sdk.openadsdk.utils.d_2.a(f, 0.0F);
        com.bytedance.sdk.openadsdk.utils.d_2.a(i, 0.0F);
        com.bytedance.sdk.openadsdk.utils.d_2.a(j, 0.0F);
        com.bytedance.sdk.openadsdk.utils.d_2.a(f, 0);
        h adInfo = this.s;
        if (adInfo != null && adInfo.R()) {
            int delay = u.h().p(String.valueOf(t0));
            if (this.s.C() == 1) {
                // For playable ads with C() == 1 the delay is the countdown length plus one
                // second, in milliseconds; a countdown of 30 gives 31000.
                delay = (u.h().o(String.valueOf(t0)) + 1) * 1000;
            }
            // A delay of -1 shows the close controls at once, a value of zero or more schedules
            // message 600, and anything below -1 schedules nothing.
            if (delay == -1) {
                R();
            } else if (delay >= 0) {
                j0.sendEmptyMessageDelayed(600, delay);
            }
        } else {
            h currentAd = this.s;
            if (currentAd != null && !currentAd.R()) {
                int closeDelay = u.h().m(String.valueOf(t0));
                if (closeDelay == -1) {
                    R();
                } else if (closeDelay >= 0) {
                    j0.sendEmptyMessageDelayed(600, closeDelay);
                }
            }
        }
        // Message 500 resumes the web view, restores the float values and hides the countdown.
        j0.sendEmptyMessageDelayed(500, 20L);
        // Tells the bridge the current mute state and that the page is visible.
        a(p0, true);
        b(true);
        z();
        b0 manager = F;
        if (manager != null) {
            manager.b(true);
        }
    }

    /**
     * True only when a controller and its state exist and the state's g() holds; guards the pause
     * calls.
     */
    boolean E() {
        c_2 controller = C;
        return controller != null && controller.c() != null && C.c().g();
    }

    /**
     * Same null checks as E(), using the state's i(); guards the resume calls.
     */
    protected boolean F() {
        c_2 controller = C;
        return controller != null && controller.c() != null && C.c().i();
    }

    protected boolean G() {
        c_2 controller = C;
        return controller != null && controller.d();
    }

    /**
     * Wires click and touch handling on the creative; it dereferences n_2, O0 and several other
     * views without checks, so q() and L() must have bound them first. The flags in s.J() decide,
     * view by view, whether a tap goes to D or to n1.
     */
    @SuppressLint("ClickableViewAccessibility")
    void H() {
        if (s == null) {
            return;
        }
        String eventTag = StringDecoder.decode(this instanceof TTRewardVideoActivity ? "" : "");
        // Overrides the click callback so each click also records the view, updates u0 and, for
        // playable ads, sends an extra report.
        this.D = new com.bytedance.sdk.openadsdk.core.a.e_2(this, s, eventTag, m0) {
            @Override
            public void b(View view, int x, int y, int rawX, int rawY) {
                TTBaseVideoActivity.this.a(view, x, y, rawX, rawY);
                // u0 records whether the last click hit one particular view; it is saved in
                // onSaveInstanceState and restored in onCreate.
                TTBaseVideoActivity.this.u0 = view.getId()
                        == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""));
                TTBaseVideoActivity.this.m1 = view;
                if (view.getId() == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""))
                        && TTBaseVideoActivity.this.s.S()) {
                    Map<String, Object> clickExtra = new HashMap<>();
                    if (TTBaseVideoActivity.this.s.V() != null) {
                        clickExtra.put(StringDecoder.decode(""), TTBaseVideoActivity.this.s.V().i());
                    }
                    TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                    com.bytedance.sdk.openadsdk.d0.d_2.g(activity, activity.s, eventTag,
                            StringDecoder.decode(""), clickExtra);
                }
                TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                // Without a download handler the click is reported through a(View); with one, only
                // four specific view ids are reported, each with its own label.
                if (activity.E == null) {
                    activity.a(view);
                } else if (view.getId() == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""))) {
                    TTBaseVideoActivity.this.a(StringDecoder.decode(""), (JSONObject) null);
                } else if (view.getId() == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""))) {
                    TTBaseVideoActivity.this.a(StringDecoder.decode(""), (JSONObject) null);
                } else if (view.getId() == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""))) {
                    TTBaseVideoActivity.this.a(StringDecoder.decode(""), (JSONObject) null);
                } else if (view.getId() == com.bytedance.sdk.openadsdk.utils.y.e(TTBaseVideoActivity.this, StringDecoder.decode(""))) {
                    TTBaseVideoActivity.this.a(StringDecoder.decode(""), (JSONObject) null);
                }
            }
        };
        // d is registered with D before any listeners are attached.
        this.D.a(d);
        if (!TextUtils.isEmpty(F0)) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), F0);
            this.D.a(map);
        }
        b.a.a.a.a.a.b_2 downloadHandler = E;
        if (downloadHandler != null) {
            this.D.a(downloadHandler);
        }
        PlayableLoadingView loadingView = b_4;
        // The play button of the loading view is wired only for ads where S() is true.
        if (loadingView != null && loadingView.getPlayView() != null) {
            h adInfo = s;
            if (adInfo != null && adInfo.S()) {
                b_4.getPlayView().setOnClickListener(this.D);
                b_4.getPlayView().setOnTouchListener(this.D);
            }
        }
        h adInfo = s;
        if (adInfo != null && adInfo.J() != null) {
            // Flag e chooses between D and n1 for the main button n_2.
            if (s.J().e) {
                n_2.setOnClickListener(this.D);
                n_2.setOnTouchListener(this.D);
            } else {
                n_2.setOnClickListener(n1);
            }
            // In the G0 layout, flag a controls d and the info views l, m, r and k; otherwise flag
            // c controls only d.
            if (G0) {
                if (s.J().a) {
                    com.bytedance.sdk.openadsdk.utils.d_2.a((View) d, (View.OnClickListener) this.D,
                            StringDecoder.decode(""));
                    com.bytedance.sdk.openadsdk.utils.d_2.a((View) d, (View.OnTouchListener) this.D,
                            StringDecoder.decode(""));
                    l.setOnClickListener(this.D);
                    l.setOnTouchListener(this.D);
                    m.setOnClickListener(this.D);
                    m.setOnTouchListener(this.D);
                    r.setOnClickListener(this.D);
                    r.setOnTouchListener(this.D);
                    k.setOnClickListener(this.D);
                    k.setOnTouchListener(this.D);
                } else {
                    com.bytedance.sdk.openadsdk.utils.d_2.a(d, n1,
                            StringDecoder.decode(""));
                    l.setOnClickListener(n1);
                    m.setOnClickListener(n1);
                    r.setOnClickListener(n1);
                    k.setOnClickListener(n1);
                }
            } else if (s.J().c) {
                com.bytedance.sdk.openadsdk.utils.d_2.a((View) d, (View.OnClickListener) this.D,
                        StringDecoder.decode(""));
                com.bytedance.sdk.openadsdk.utils.d_2.a((View) d, (View.OnTouchListener) this.D,
                        StringDecoder.decode(""));
            } else {
                com.bytedance.sdk.openadsdk.utils.d_2.a(d, n1,
                        StringDecoder.decode(""));
            }
        }
        // The video frame o uses D only when flag f is set; otherwise it reports through a(View).
        if (o != null) {
            h currentAd = s;
            if (currentAd != null && currentAd.J() != null) {
                if (s.J().f) {
                    o.setOnClickListener(this.D);
                } else {
                    o.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TTBaseVideoActivity.this.a(view);
                        }
                    });
                }
            }
        }
        // In the G0 layout the top and bottom bands get 0 passed for them and are resized to the
        // height I0 computed in q(); flags b and d choose their listeners.
        if (G0) {
            if (s.J() != null) {
                FrameLayout topFrame = p;
                if (topFrame != null) {
                    com.bytedance.sdk.openadsdk.utils.d_2.a(topFrame, 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) p.getLayoutParams();
                    layoutParams.height = I0;
                    p.setLayoutParams(layoutParams);
                    if (s.J().b) {
                        p.setOnClickListener(this.D);
                        p.setOnTouchListener(this.D);
                    } else {
                        p.setOnClickListener(n1);
                    }
                }
            }
            if (s.J() != null) {
                FrameLayout bottomFrame = this.q_2;
                if (bottomFrame != null) {
                    com.bytedance.sdk.openadsdk.utils.d_2.a(bottomFrame, 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.q_2.getLayoutParams();
                    layoutParams.height = I0;
                    this.q_2.setLayoutParams(layoutParams);
                    if (s.J().d) {
                        this.q_2.setOnClickListener(this.D);
                        this.q_2.setOnTouchListener(this.D);
                    } else {
                        this.q_2.setOnClickListener(n1);
                    }
                }
            }
        }
        // The website link reports a click and opens TTWebsiteActivity only when settings return a
        // non-empty value; any error thrown there is caught and printed.
        TextView websiteView = W0;
        if (websiteView != null) {
            websiteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    t.c(StringDecoder.decode(""), StringDecoder.decode(""));
                    String tag = StringDecoder.decode(TTBaseVideoActivity.this instanceof TTRewardVideoActivity ? "" : "");
                    TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                    com.bytedance.sdk.openadsdk.d0.d_2.a(activity.e_4, activity.s, tag, StringDecoder.decode(""));
                    try {
                        if (!TextUtils.isEmpty(u.h().q())) {
                            Intent intent = new Intent(TTBaseVideoActivity.this, TTWebsiteActivity.class);
                            TTBaseVideoActivity.this.startActivity(intent);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // An empty listener on J0 consumes taps on the fallback card's background, so they do not
        // reach the views beneath it.
        com.bytedance.sdk.openadsdk.utils.d_2.a(J0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        }, StringDecoder.decode(""));
        // The description O0 always counts as an ad click; it is bound by L(), not q().
        O0.setOnClickListener(this.D);
        O0.setOnTouchListener(this.D);
    }

    /**
     * Builds a progress payload from the controller's o() and f(), or zeros when there is no
     * controller.
     */
    protected JSONObject I() {
        JSONObject obj = null;
        try {
            long duration;
            int percent;
            if (C != null) {
                duration = C.o();
                percent = C.f();
            } else {
                duration = 0L;
                percent = 0;
            }
            obj = new JSONObject();
            obj.put(StringDecoder.decode(""), duration);
            obj.put(StringDecoder.decode(""), percent);
            return obj;
        } catch (Throwable e) {
            // If building the payload throws, whatever was filled in so far is returned, which is
            // null when the failure happened before the object was created.
            return obj;
        }
    }

    /**
     * Button text: the ad's own i() when it is non-empty, otherwise a resource chosen by whether
     * X() equals 4; the first resource is the default, also used when s is null.
     */
    protected String J() {
        String text = y.a(this, StringDecoder.decode(""));
        h adInfo = this.s;
        if (adInfo == null) {
            return text;
        }
        if (TextUtils.isEmpty(adInfo.i())) {
            if (this.s.X() != 4) {
                text = y.a(this, StringDecoder.decode(""));
            }
        } else {
            text = this.s.i();
        }
        return text;
    }

    /**
     * Like J(), but checks the device language: in Chinese or English, a long ad label is replaced
     * with f()'s text. If the language check throws, isChinese stays true and isEnglish becomes
     * false.
     */
    protected String O() {
        StringDecoder.decode("");
        String language = com.bytedance.sdk.openadsdk.utils.c_2.b(this);
        if (language == null) {
            language = "";
        }
        // isChinese starts as true, so an exception in the first comparison still treats the
        // device as Chinese.
        boolean isChinese = true;
        boolean isEnglish;
        try {
            isChinese = language.equals(Locale.CHINESE.getLanguage()) || language.equals(Locale.CHINA.getLanguage())
                    || language.equals(Locale.TRADITIONAL_CHINESE.getLanguage());
            isEnglish = language.equals(Locale.ENGLISH.getLanguage());
        } catch (Throwable e) {
            isEnglish = false;
        }
        String text = StringDecoder.decode("");
        h adInfo = this.s;
        if (adInfo == null) {
            return text;
        }
        if (TextUtils.isEmpty(adInfo.i())) {
            if (this.s.X() != 4) {
                text = StringDecoder.decode("");
            }
        } else {
            text = this.s.i();
            // The length limit depends on c_2.j(text): more than 2 characters when it is true,
            // more than 7 when it is false. For example, an 8-character label for which j is false
            // is replaced.
            if (text != null && com.bytedance.sdk.openadsdk.utils.c_2.j(text) && text.length() > 2) {
                if (isChinese) {
                    text = f(true);
                } else if (isEnglish) {
                    text = f(false);
                }
            } else if (text != null && !com.bytedance.sdk.openadsdk.utils.c_2.j(text) && text.length() > 7) {
                if (isChinese) {
                    text = f(true);
                } else if (isEnglish) {
                    text = f(false);
                }
            }
        }
        // In English, when c_2.j is false for the final text, the button's bottom margin becomes
        // 4dp; the cast requires n_2 to sit in a LinearLayout.
        if (isEnglish && !com.bytedance.sdk.openadsdk.utils.c_2.j(text)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) n_2.getLayoutParams();
            layoutParams.bottomMargin = com.bytedance.sdk.openadsdk.utils.d_2.c(this, 4.0F);
            n_2.setLayoutParams(layoutParams);
        }
        return text;
    }

    /**
     * Only when H0 is set, gives a LinearLayout a rounded background with a 17dp radius, a 3dp
     * shadow and one fill color.
     */
    void P() {
        if (H0) {
            int[] colors = {Color.parseColor(StringDecoder.decode(""))};
            int shapeRadius = com.bytedance.sdk.openadsdk.utils.d_2.c(this, 17.0F);
            int shadowColor = Color.parseColor(StringDecoder.decode(""));
            int shadowRadius = com.bytedance.sdk.openadsdk.utils.d_2.c(this, 3.0F);
            com.bytedance.sdk.openadsdk.core.widget.c_2.a_2 builder = new com.bytedance.sdk.openadsdk.core.widget.c_2.a_2()
                    .a(colors[0]).b(shadowColor).a(colors).c(shapeRadius).d(0).e(shadowRadius);
            com.bytedance.sdk.openadsdk.core.widget.c_2.a((LinearLayout) findViewById(y.e(this,
                    StringDecoder.decode(""))), builder);
        }
    }

    /**
     * Resumes playback from w after the activity returns to the foreground.
     */
    protected void g() {
        // One resume is skipped right after b(String), which set w0; getAndSet(false) both reads
        // and clears it.
        if (w0.getAndSet(false)) {
            return;
        }
        c_2 controller = C;
        if (controller != null) {
            if (controller.c() != null) {
                com.bytedance.sdk.openadsdk.core.c0.e.d_2 videoState = C.c();
                // A state whose i() or j() is true restarts through the controller's z() and then
                // a(w, true); the cast requires C to be an a_2 controller.
                if (videoState.i() || videoState.j()) {
                    ((com.bytedance.sdk.openadsdk.core.c0.d.a_2) C).z();
                    a(w, true);
                }
            } else if (o1) {
                ((com.bytedance.sdk.openadsdk.core.c0.d.a_2) C).z();
                // With no state, playback restarts only if S() released the player earlier; o1 is
                // then cleared so it restarts only once.
                a(w, true);
                o1 = false;
            }
        }
    }

    /**
     * Cancels all three countdown kinds and the pending close-control message; 500 and 800 are
     * left in place.
     */
    protected void h() {
        Handler handler = this.j0;
        if (handler != null) {
            handler.removeMessages(700);
            this.j0.removeMessages(900);
            this.j0.removeMessages(950);
            this.j0.removeMessages(600);
        }
    }

    /**
     * Restarts the countdown one second from now at Y0 seconds, using 900 when there is no
     * separate skip delay (b1 == c1) and 950 otherwise.
     */
    protected void i() {
        if (j0 != null) {
            Message message = Message.obtain();
            if (b1 == c1) {
                message.what = 900;
            } else {
                message.what = 950;
            }
            message.arg1 = Y0;
            j0.sendMessageDelayed(message, 1000L);
        }
    }

    /**
     * End-card switch used as an alternative to D(): it always hides skip and the countdown first,
     * uses the plain slot delay with no C() == 1 case, and waits 100ms instead of 20ms before
     * message 500.
     */
    void j() {
        z0.set(false);
        A0.set(false);
        TopProxyLayout topLayout = c;
        if (topLayout != null) {
            topLayout.setShowSkip(false);
            c.setShowCountDown(false);
            N();
            c.setShowSound(h.a(this.s));
            if ((this instanceof TTFullScreenExpressVideoActivity || this instanceof TTRewardExpressVideoActivity)
                    && h.a(this.s)) {
                c.setShowSound(true);
                c.setShowSkip(true);
            }
        }
        n();
        RewardDislikeToast toast = B;
        if (toast != null) {
            toast.a();
        }
        // As in D(), only the first caller of either method gets past this point.
        if (v0.getAndSet(true)) {
            return;
        }
        // Marks that j() ran, so message 500 and the fallback below pause the video of a
        // full-screen activity.
        y0.set(true);
        if (!h.a(this.s, P0.get(), Q0)) {
            h adInfo = this.s;
            if (adInfo != null && !adInfo.R()) {
                com.bytedance.sdk.openadsdk.utils.d_2.a(f, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(J0, 0);
                R();
                T();
                M();
                // In the native fallback, a full-screen activity that is still playing pauses
                // through i() and l().
                if (this instanceof TTFullScreenVideoActivity && C != null && E() && y0.get()) {
                    C.i();
                    C.l();
                }
                return;
            }
        }
        // API 11 and up is where these views accept the float value; message 500 restores 1.0.
        if (Build.VERSION.SDK_INT >= 11) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(f, 0.0F);
            com.bytedance.sdk.openadsdk.utils.d_2.a(i, 0.0F);
            com.bytedance.sdk.openadsdk.utils.d_2.a(j, 0.0F);
        }
        com.bytedance.sdk.openadsdk.utils.d_2.a(f, 0);
        h adInfo = this.s;
        if (adInfo != null && adInfo.R()) {
            int delay = u.h().p(String.valueOf(t0));
            if (delay == -1) {
                R();
            } else if (delay >= 0) {
                j0.sendEmptyMessageDelayed(600, delay);
            }
        } else {
            h currentAd = this.s;
            if (currentAd != null && !currentAd.R()) {
                int closeDelay = u.h().m(String.valueOf(t0));
                if (closeDelay == -1) {
                    R();
                } else if (closeDelay >= 0) {
                    j0.sendEmptyMessageDelayed(600, closeDelay);
                }
            }
        }
        j0.sendEmptyMessageDelayed(500, 100L);
        a(p0, true);
        b0 manager = F;
        if (manager != null) {
            // Unlike D(), the visibility event b(true) is sent only when F exists.
            manager.b(true);
            b(true);
        }
        z();
    }

    /**
     * Video duration from the ad's V().e(), or 0.0 when there is no ad or video info; U() divides
     * by it.
     */
    public double k() {
        h adInfo = this.s;
        if (adInfo != null && adInfo.V() != null) {
            return this.s.V().e();
        }
        return 0.0;
    }

    /**
     * Opens the dislike flow: nothing while finishing, the toast if a reason was already given,
     * otherwise the dialog, created on first use.
     */
    protected void l() {
        if (isFinishing()) {
            return;
        }
        if (A0.get()) {
            V();
            return;
        }
        if (A == null) {
            f();
        }
        A.a();
    }

    /**
     * Starts muted for ads where h.b or h.c holds, but only when the first volume read in onCreate
     * was 0.
     */
    protected void m() {
        if ((h.b(s) || h.c(s)) && s1 == 0) {
            p0 = true;
            a(true);
        }
    }

    /**
     * Reapplies mute to the top bar and the observer when the ad passes h.c and p0 is set; D() and
     * j() call this when the end card appears.
     */
    void n() {
        if (h.c(s) && p0) {
            a(true);
            U0.a(true);
        }
    }

    /**
     * Portrait (r0 == 15) caps the title at 153dp; landscape caps it at 404dp and applies e(false)
     * margins. Full-screen activities also get 0 passed for d.
     */
    void o() {
        if (r0 == 15) {
            TextView titleView = l;
            if (titleView != null) {
                titleView.setMaxWidth((int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 153.0F));
            }
        } else {
            TextView titleView = l;
            if (titleView != null) {
                titleView.setMaxWidth((int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 404.0F));
            }
            e(false);
        }
        if (this instanceof TTFullScreenVideoActivity) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(d, 0);
        }
    }

    /**
     * Restores u0 and the playback position, prepares the window and creates the volume observer
     * before subclasses build their content.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // u0 is read before super.onCreate so the value is in place before anything else runs.
        if (savedInstanceState != null) {
            u0 = savedInstanceState.getBoolean(StringDecoder.decode(""));
        }
        super.onCreate(savedInstanceState);
        // Extra window flags are added only when n.q().k() is true.
        if (n.q().k()) {
            getWindow().addFlags(2621440);
        }
        try {
            // requestWindowFeature must be called before content is set; it is wrapped in try
            // because it can throw, and the flags that follow are skipped if it does.
            requestWindowFeature(1);
            getWindow().addFlags(1024);
            getWindow().addFlags(16777216);
        } catch (Throwable ignored) {}
        try {
            u.a(this);
        } catch (Throwable ignored) {}
        // A saved position of 0 or less is ignored, so w keeps its default of 0.
        if (savedInstanceState != null && savedInstanceState.getLong(StringDecoder.decode("")) > 0L) {
            w = savedInstanceState.getLong(StringDecoder.decode(""), 0L);
        }
        e_4 = this;
        U0 = new g(getApplicationContext());
        U0.a(this);
        // Initial volume; m() and onResume treat 0 as a reason to start muted.
        s1 = U0.g();
        t.b(StringDecoder.decode(""), StringDecoder.decode("") + s1);
    }

    /**
     * Releases everything the screen holds, in an order that keeps pending work from touching
     * released objects.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RewardDislikeToast toast = B;
        if (toast != null) {
            toast.b();
        }
        // Clearing every message first stops delayed countdown ticks, 500 or 600 from running on a
        // destroyed screen.
        Handler handler = this.j0;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The web view is handed to f0 to clean up before the field is cleared; later code reaches
        // it only through g_3.
        f0.a(e_4, f);
        f0.a(f);
        c_2 controller = C;
        if (controller != null) {
            // The controller is released with k() and set to null, which every other use of C
            // checks for.
            controller.k();
            C = null;
        }
        f = null;
        b0 manager = F;
        if (manager != null) {
            manager.g();
        }
        j tracker = this.t_2;
        if (tracker != null) {
            tracker.d();
        }
        // The observer is stopped and its listener removed so volume changes no longer reach this
        // activity.
        g volumeObserver = U0;
        if (volumeObserver != null) {
            volumeObserver.f();
            U0.a(null);
        }
        // Unregisters the home receiver; any failure is swallowed there.
        b(getApplicationContext());
    }

    /**
     * Pauses the web view, video and bridges when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before anything else so volume changes during the pause leave p0 alone.
        h1 = false;
        t.b(StringDecoder.decode(""),
                StringDecoder.decode("") + h1 + StringDecoder.decode("") + p0);
        WebView webView = f;
        if (webView != null) {
            webView.onPause();
        }
        // Below API 26, and for models other than the three listed, only pauses a playing video;
        // otherwise S() saves the position and may release the player. Neither happens while the
        // dislike dialog is open.
        if (Build.VERSION.SDK_INT < 26 && !StringDecoder.decode("").equals(D0) && !StringDecoder.decode("").equals(D0)
                && !StringDecoder.decode("").equals(D0)) {
            try {
                if (E() && !z0.get()) {
                    C.j();
                }
            } catch (Throwable e) {
                t.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + e.getMessage());
            }
        } else if (!z0.get()) {
            S();
        }
        // Tells the bridge the page is hidden and covered.
        b0 manager = F;
        if (manager != null) {
            manager.f();
            F.b(false);
            b(false);
            a(true, false);
        }
        h adInfo = this.s;
        // Playable ads with C() == 1 stop their countdown and close timer and report a decoded
        // event; onResume restarts the countdown from Y0.
        if (adInfo != null && adInfo.C() == 1 && this.s.R()) {
            j0.removeMessages(700);
            j0.removeMessages(950);
            j0.removeMessages(900);
            j0.removeMessages(600);
            c(StringDecoder.decode(""));
        }
    }

    /**
     * Reapplies mute, orientation, video, bridge and countdown state when the screen returns.
     */
    @Override
    protected void onResume() {
        h1 = true;
        t.b(StringDecoder.decode(""),
                StringDecoder.decode("") + h1 + StringDecoder.decode("") + p0);
        if (c != null) {
            N();
        }
        // Ads where h.b or h.c holds stay muted if the volume was 0 at start or p0 was already
        // set.
        if (h.b(this.s) || h.c(this.s)) {
            if (s1 == 0) {
                p0 = true;
            }
            if (p0) {
                U0.a(true);
                a(true);
            }
        }
        // Orientation is requested before super.onResume: 1 is portrait when r0 is 15, and 0
        // (landscape) otherwise.
        if (r0 == 15) {
            setRequestedOrientation(1);
        } else {
            setRequestedOrientation(0);
        }
        super.onResume();
        WebView webView = f;
        if (webView != null) {
            webView.onResume();
        }
        g volumeObserver = U0;
        if (volumeObserver != null) {
            volumeObserver.a(this);
            U0.e();
        }
        // The video resumes only if the end card has not been shown yet and the dislike dialog is
        // closed; the model check matches the one in onPause.
        if (!v0.get()) {
            if (Build.VERSION.SDK_INT < 26 && !StringDecoder.decode("").equals(D0) && !StringDecoder.decode("").equals(D0)
                    && !StringDecoder.decode("").equals(D0)) {
                if (F() && !z0.get()) {
                    C.h();
                }
            } else if (!z0.get()) {
                g();
            }
        }
        b0 manager = F;
        if (manager != null) {
            manager.e();
            WebView currentWebView = f;
            if (currentWebView != null) {
                // The bridge is told the page is visible and uncovered only when f is visible (0);
                // otherwise hidden and covered.
                if (currentWebView.getVisibility() == 0) {
                    F.b(true);
                    b(true);
                    a(false, true);
                } else {
                    F.b(false);
                    b(false);
                    a(true, false);
                }
            }
        }
        j tracker = this.t_2;
        if (tracker != null) {
            tracker.b();
        }
        // The playable countdown restarts only if it was started in onPageStarted.
        if (d1.get()) {
            h adInfo = this.s;
            if (adInfo != null && adInfo.C() == 1 && this.s.R()) {
                c(StringDecoder.decode(""));
                Dialog dialog = C0;
                // It is not restarted while the dialog C0 is showing or when no seconds are left.
                if ((dialog == null || dialog != null && !dialog.isShowing()) && Y0 > 0) {
                    Message message = Message.obtain();
                    if (this.b1 == c1) {
                        message.what = 900;
                    } else {
                        message.what = 950;
                    }
                    message.arg1 = Y0;
                    // arg2 carries the skip delay that message 950 compares against.
                    message.arg2 = c1;
                    j0.sendMessage(message);
                }
            }
        }
    }

    /**
     * Saves the ad, the identifiers, the position, mute and the click flag so onCreate can restore
     * them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null bundle is replaced with a new one, and that new bundle is what super receives.
        if (outState == null) {
            outState = new Bundle();
        }
        try {
            outState.putString(StringDecoder.decode(""), s != null ? s.z().toString() : null);
            outState.putString(StringDecoder.decode(""), u_2);
            // The live position from the controller is saved; when the controller has been
            // released, the last saved w is used.
            outState.putLong(StringDecoder.decode(""), C == null ? w : C.m());
            outState.putString(StringDecoder.decode(""), x);
            outState.putInt(StringDecoder.decode(""), y_2);
            outState.putBoolean(StringDecoder.decode(""), p0);
            outState.putBoolean(StringDecoder.decode(""), u0);
        } catch (Throwable ignored) {}
        // Any exception from the puts is swallowed so super.onSaveInstanceState always runs.
        super.onSaveInstanceState(outState);
    }

    /**
     * Stops the tracker and the playable countdown, and posts a reset of the observer's mute when
     * the screen is muted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        t.b(StringDecoder.decode(""),
                StringDecoder.decode("") + p0 + StringDecoder.decode("") + U0.b() + StringDecoder.decode("") + s1);
        j tracker = this.t_2;
        if (tracker != null) {
            tracker.c();
        }
        h adInfo = this.s;
        // Same countdown cancellation and report as in onPause, for when onStop runs without it.
        if (adInfo != null && adInfo.C() == 1 && this.s.R()) {
            j0.removeMessages(700);
            j0.removeMessages(950);
            j0.removeMessages(900);
            j0.removeMessages(600);
            c(StringDecoder.decode(""));
        }
        // Posted to the UI thread; the observer is updated only when its b() is above 0.
        if (p0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TTBaseVideoActivity.this.U0.b() > 0) {
                        TTBaseVideoActivity.this.U0.a(false);
                    }
                }
            });
        }
    }

    /**
     * s must be set before this runs.
     */
    void p() {
        s0 = s.M();
        // -200 from the ad means use the slot's setting for t0.
        if (s0 == -200) {
            s0 = u.h().l("" + t0);
        }
        // With v_2 set, a value of -1 gets 0 passed for d.
        if (s0 == -1 && v_2) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(d, 0);
        }
    }

    /**
     * Binds all views by resource name, sets up web-view sizing, and adjusts the layout for
     * playable ads and for the G0 layout. It must run before C(), H() and a(String), which use
     * these fields.
     */
    protected void q() {
        b_4 = (PlayableLoadingView) findViewById(y.e(this, StringDecoder.decode("")));
        c = (TopProxyLayout) findViewById(y.e(this, StringDecoder.decode("")));
        TopProxyLayout topLayout = c;
        if (topLayout != null) {
            topLayout.a(this instanceof TTRewardVideoActivity, this.s);
        }
        a_5 = findViewById(y.e(this, StringDecoder.decode("")));
        h_3 = (SSWebView) findViewById(y.e(this, StringDecoder.decode("")));
        f = (SSWebView) findViewById(y.e(this, StringDecoder.decode("")));
        // Taken right after f is bound, so callbacks keep reaching the view only while it is still
        // alive.
        g_3 = new WeakReference<>(f);
        j = (RelativeLayout) findViewById(y.e(this, StringDecoder.decode("")));
        i = (ImageView) findViewById(y.e(this, StringDecoder.decode("")));
        W0 = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        o = (FrameLayout) findViewById(y.e(this, StringDecoder.decode("")));
        p = (FrameLayout) findViewById(y.e(this, StringDecoder.decode("")));
        q_2 = (FrameLayout) findViewById(y.e(this, StringDecoder.decode("")));
        J0 = (LinearLayout) findViewById(y.e(this, StringDecoder.decode("")));
        n_2 = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        d = (RelativeLayout) findViewById(y.e(this, StringDecoder.decode("")));
        k = (TTRoundRectImageView) findViewById(y.e(this, StringDecoder.decode("")));
        l = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        m = (TextView) findViewById(y.e(this, StringDecoder.decode("")));
        r = (TTRatingBar) findViewById(y.e(this, StringDecoder.decode("")));
        TTRatingBar ratingBar = r;
        if (ratingBar != null) {
            ratingBar.setStarEmptyNum(1);
            r.setStarFillNum(4);
            r.setStarImageWidth(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 15.0F));
            r.setStarImageHeight(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 14.0F));
            r.setStarImagePadding(com.bytedance.sdk.openadsdk.utils.d_2.c(this, 4.0F));
            r.a();
        }
        h adInfo = this.s;
        // Playable ads get black backgrounds (-16777216 is 0xFF000000) on both web views.
        if (adInfo != null && adInfo.R()) {
            f.setBackgroundColor(-16777216);
            h_3.setBackgroundColor(-16777216);
            if (this.s.C() == 1) {
                com.bytedance.sdk.openadsdk.utils.d_2.a(o, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(p, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(q_2, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(d, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(l, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(k, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(m, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(r, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(i, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(j, 8);
                // When C() == 1 the native controls are hidden, f gets 4 and h_3 gets 0, so the
                // preload page shows until K() swaps them.
                com.bytedance.sdk.openadsdk.utils.d_2.a(f, 4);
                com.bytedance.sdk.openadsdk.utils.d_2.a(h_3, 0);
                com.bytedance.sdk.openadsdk.utils.d_2.a(n_2, 8);
                com.bytedance.sdk.openadsdk.utils.d_2.a(W0, 8);
            }
            TopProxyLayout topProxy = c;
            if (topProxy != null) {
                topProxy.setShowSound(true);
            }
        }
        WebView webView = f;
        if (webView != null) {
            // The listener runs once: it removes itself, then sends f's measured size to the
            // bridge only if f is visible.
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @RequiresApi(api = 16)
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16; earlier versions use the
                    // older spelling.
                    if (Build.VERSION.SDK_INT >= 16) {
                        TTBaseVideoActivity.this.f.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        TTBaseVideoActivity.this.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int measuredWidth = TTBaseVideoActivity.this.f.getMeasuredWidth();
                    int measuredHeight = TTBaseVideoActivity.this.f.getMeasuredHeight();
                    if (TTBaseVideoActivity.this.f.getVisibility() == 0) {
                        TTBaseVideoActivity.this.a(measuredWidth, measuredHeight);
                    }
                }
            });
        }
        L();
        // With v_2 off, d gets 4.
        if (!v_2) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(d, 4);
        }
        try {
            // For ad type n() == 5 in the G0 layout, the button is set to 55dp high with a 20dp
            // top margin and d gets a 12dp bottom margin; any layout error is ignored.
            if (G0 && this.s != null && this.s.n() == 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) n_2.getLayoutParams();
                layoutParams.height = (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 55.0F);
                layoutParams.topMargin = (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 20.0F);
                n_2.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParamsContainer = (RelativeLayout.LayoutParams) d.getLayoutParams();
                layoutParamsContainer.bottomMargin = (int) com.bytedance.sdk.openadsdk.utils.d_2.a(this, 12.0F);
                d.setLayoutParams(layoutParamsContainer);
            }
        } catch (Throwable ignored) {}
        if (this.s != null && G0 && o != null) {
            int screenWidth = com.bytedance.sdk.openadsdk.utils.d_2.c((Context) this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) o.getLayoutParams();
            layoutParams.width = screenWidth;
            // The video frame takes the full screen width at 16:9, so a width of 1080 gives a
            // height of 607.
            int videoHeight = layoutParams.height = screenWidth * 9 / 16;
            o.setLayoutParams(layoutParams);
            // Each band gets half the space left; a screen height of 1920 with a 607 frame gives
            // (1920 - 607) / 2 = 656.
            I0 = (com.bytedance.sdk.openadsdk.utils.d_2.d(this) - videoHeight) / 2;
            t.e(StringDecoder.decode(""), StringDecoder.decode("") + I0);
        }
    }

    /**
     * Loads the preload page into h_3; returns false when h_3 is null or no URL could be built,
     * true once loading has started.
     */
    protected boolean r() {
        if (h_3 == null) {
            return false;
        }
        String urlPage = Q();
        // An empty base URL from settings leaves Q() with nothing to load.
        if (TextUtils.isEmpty(urlPage)) {
            return false;
        }
        h_3.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.d_2(e_4, G, this.s.j(), null) {
            @Override
            public void onPageFinished(WebView view, String url) {
                TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                activity.j1 = url;
                // The completion report is sent only if no error arrived first; any of the three
                // error callbacks clears k1.
                if (activity.k1) {
                    TTBaseVideoActivity activity1 = TTBaseVideoActivity.this;
                    activity1.a(activity1.e1, StringDecoder.decode(""));
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                TTBaseVideoActivity.this.k1 = false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                TTBaseVideoActivity.this.k1 = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                TTBaseVideoActivity.this.k1 = false;
            }
        });
        h_3.loadUrl(urlPage);
        h_3.getSettings().setDisplayZoomControls(false);
        h_3.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c_2(G, t_2));
        // A download request from the page calls the download handler when present, then the
        // activity's a().
        h_3.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                b.a.a.a.a.a.b_2 downloadHandler = TTBaseVideoActivity.this.E;
                if (downloadHandler != null) {
                    downloadHandler.a();
                }
                TTBaseVideoActivity.this.a();
            }
        });
        return true;
    }

    /**
     * Loads o0 into the main web view only while g1 allows it.
     */
    protected void s() {
        if (g1) {
            f.loadUrl(o0);
        }
    }

    /**
     * H0 chooses the language-aware O() text; otherwise J() is used.
     */
    protected void t() {
        TextView buttonView = this.n_2;
        if (buttonView != null) {
            buttonView.setText(H0 ? O() : J());
        }
    }

    /**
     * Formats the count for m the same way A() does for N0, including the 6870 default and the
     * thousands form above 10000.
     */
    protected void u() {
        if (m == null) {
            return;
        }
        int count = 6870;
        if (this.s.k() != null) {
            count = this.s.k().e();
        }
        String format = y.a(this, StringDecoder.decode(""));
        StringBuilder builder;
        String suffix;
        if (count > 10000) {
            builder = new StringBuilder();
            builder.append(count / 1000);
            suffix = StringDecoder.decode("");
        } else {
            builder = new StringBuilder();
            builder.append(count);
            suffix = "";
        }
        String text = String.format(format, builder.append(suffix).toString());
        m.setText(text);
    }

    /**
     * Loads the icon into k from s.Y().a() when present, or a default resource; s must be
     * non-null.
     */
    protected void v() {
        if (k != null) {
            if (s.Y() != null && !TextUtils.isEmpty(s.Y().a())) {
                com.bytedance.sdk.openadsdk.i0.e_2.a(e_4).a(s.Y().a(), k);
            } else {
                k.setImageResource(y.d(this, StringDecoder.decode("")));
            }
        }
        if (l != null) {
            // Only in portrait with a non-empty k().b() is that name used; otherwise the title is
            // s.g().
            if (r0 == 15 && s.k() != null && !TextUtils.isEmpty(s.k().b())) {
                l.setText(s.k().b());
            } else {
                l.setText(s.g());
            }
        }
    }

    /**
     * Takes the end-card URL from the ad's video info, or null without it.
     */
    protected void w() {
        o0 = s.V() != null ? s.V().i() : null;
        // In portrait, one of two decoded suffixes is appended, chosen by whether the URL already
        // contains a decoded marker.
        if (!TextUtils.isEmpty(o0) && r0 == 15) {
            if (o0.contains(StringDecoder.decode(""))) {
                o0 = o0 + StringDecoder.decode("");
            } else {
                o0 = o0 + StringDecoder.decode("");
            }
        }
    }

    /**
     * Shows the playable loading view when both P() and S() hold, otherwise calls its a().
     */
    protected void x() {
        if (b_4 == null) {
            return;
        }
        h adInfo = this.s;
        // When Q() also holds, a message 800 with arg1 2 is queued for ten seconds later.
        if (adInfo != null && adInfo.P() && this.s.S()) {
            b_4.b();
            h currentAd = this.s;
            if (currentAd != null && currentAd.S() && this.s.Q()) {
                // Whichever 800 message is handled first removes the others: if the page finishes
                // at 3s, its message with arg1 0 arrives at 4s and cancels this one.
                j0.sendMessageDelayed(c(2), 10000L);
            }
            return;
        }
        b_4.a();
    }

    /**
     * Hides the website link for playable ads with C() == 1 and shows it otherwise.
     */
    protected void y() {
        if (s.R() && s.C() == 1) {
            TextView view = W0;
            if (view != null) {
                com.bytedance.sdk.openadsdk.utils.d_2.a(view, 8);
            }
            return;
        }
        TextView view = W0;
        if (view != null) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(view, 0);
        }
    }

    /**
     * D() and j() call this when the end card appears.
     */
    protected void z() {
        TextView view = W0;
        if (view != null) {
            com.bytedance.sdk.openadsdk.utils.d_2.a(view, 8);
        }
    }

    /**
     * Builds a message 800 whose arg1 tags the source: 0 from page finished, 1 from the bridge, 2
     * from the ten-second wait.
     */
    private Message c(int times) {
        Message message = Message.obtain();
        message.what = 800;
        message.arg1 = times;
        return message;
    }

    /**
     * Binds the listener manager once; later calls return the cached one and ignore their type.
     */
    protected IListenerManager d(int type) {
        if (E0 == null) {
            E0 = IListenerManager.Stub.a(com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(u.a()).a(type));
        }
        return E0;
    }

    /**
     * Skip handling; playable ads with C() == 1 ignore it.
     */
    protected void b(String eventTag) {
        if (this.s.C() == 1 && this.s.R()) {
            return;
        }
        // a(w, false) reports whether the skip was fully handled; if not, the end card is shown
        // and the skip is reported with a value of 1.
        boolean handled = a(w, false);
        // Set in either case so the next g() does not resume the video.
        w0.set(true);
        if (!handled) {
            D();
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), 1);
            a(eventTag, map);
        }
    }

    /**
     * Sends the mute state to the main bridge; if F is null, the NullPointerException is caught
     * here and printed as well.
     */
    protected void c(boolean mute) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), mute);
            F.a(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dislike dialog and the toast on first use and adds both to the window's content
     * frame, so they sit above the ad.
     */
    void f() {
        if (A == null) {
            A = new RewardDislikeDialog(this, s);
            A.setCallback(new RewardDislikeDialog.e_2() {
                @Override
                public void a(View view) {
                    // While the dialog is open z0 is set and a playing video is paused; closing it
                    // clears z0 and resumes playback.
                    TTBaseVideoActivity.this.z0.set(true);
                    if (TTBaseVideoActivity.this.E()) {
                        TTBaseVideoActivity.this.C.j();
                    }
                }

                @Override
                public void b(View view) {
                    TTBaseVideoActivity.this.z0.set(false);
                    if (TTBaseVideoActivity.this.F()) {
                        TTBaseVideoActivity.this.C.h();
                    }
                }

                @Override
                public void a(int position, com.bytedance.sdk.openadsdk.d_2 reason) {
                    // Only the first reason that is non-null and whose e() is false counts; it
                    // sets A0 and shows the second toast text.
                    if (!TTBaseVideoActivity.this.A0.get() && reason != null && !reason.e()) {
                        TTBaseVideoActivity.this.A0.set(true);
                        TTBaseVideoActivity.this.W();
                    }
                }

                @Override
                public void c(View view) {}
            });
            ((FrameLayout) findViewById(android.R.id.content)).addView(A);
        }
        // The toast is created independently, so a second call leaves an existing one in place.
        if (B == null) {
            B = new RewardDislikeToast(this);
            ((FrameLayout) findViewById(android.R.id.content)).addView(B);
        }
    }

    /**
     * Sends a report with the given tag and label and no extra data.
     */
    private void a(String tag, String label) {
        com.bytedance.sdk.openadsdk.d0.d_2.b((Context) this, this.s, tag, label, (JSONObject) null);
    }

    /**
     * Shows or hides a spinner in the video frame o, creating it on first use at 120 by 120
     * pixels, centered by gravity 17.
     */
    protected void d(boolean show) {
        if (t1 == null) {
            t1 = new ProgressBar(this);
            // These sizes are raw pixels, not dp, so the spinner's on-screen size changes with
            // screen density.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(120, 120);
            params.gravity = 17;
            t1.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(y.d(this, StringDecoder.decode("")));
            t1.setIndeterminateDrawable(drawable);
            o.addView(t1);
        }
        if (show) {
            t1.setVisibility(0);
        } else {
            t1.setVisibility(8);
        }
    }

    /**
     * Applies the common web settings, a user agent built by q.a from n0, and, from API 21, blocks
     * mixed HTTP content on HTTPS pages.
     */
    private void a(SSWebView view) {
        if (view == null) {
            return;
        }
        com.bytedance.sdk.openadsdk.core.widget.webview.b_2.a(e_4).a(false).b(false).a(view);
        view.getSettings().setUserAgentString(q.a(view, n0));
        if (Build.VERSION.SDK_INT >= 21) {
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Reports how long the playable countdown has run, measured from X0; it does nothing until c()
     * or e() has enabled f1.
     */
    void c(String eventTag) {
        if (!f1) {
            return;
        }
        String tagHead = StringDecoder.decode(this instanceof TTRewardVideoActivity ? "" : "");
        Map<String, Object> extraObject = new HashMap<>();
        long duration = System.currentTimeMillis() - X0;
        extraObject.put(StringDecoder.decode(""), duration);
        com.bytedance.sdk.openadsdk.d0.d_2.e(this, this.s, tagHead, eventTag, extraObject);
        // After one specific tag, f1 is cleared so that final report is sent only once.
        if (StringDecoder.decode("").equals(eventTag)) {
            f1 = false;
        }
    }

    /**
     * Tells the bridge whether the page is visible, as 1 or 0.
     */
    protected void b(boolean visible) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), visible ? 1 : 0);
            F.a(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interface callback that enables the reports sent by c(String).
     */
    @Override
    public void e() {
        f1 = true;
    }

    /**
     * Configures and loads the main web view f, and for playable ads with C() == 1 also the
     * preload view h_3. C() must run first, because F is handed to the web clients here.
     */
    protected void a(String tag) {
        SSWebView webView = f;
        if (webView == null) {
            return;
        }
        // A new tracker is created on each call and shared by the web client and chrome client
        // below.
        t_2 = new j(this, this.s, webView).a(true);
        t_2.a(tag);
        f.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.d_2(e_4, F, k0, t_2) {
            @Override
            public void onPageFinished(WebView view, String url) {
                TTBaseVideoActivity.this.j1 = url;
                super.onPageFinished(view, url);
                try {
                    if (TTBaseVideoActivity.this.s.S() && !TTBaseVideoActivity.this.isFinishing()
                            && TTBaseVideoActivity.this.s.P() && !TTBaseVideoActivity.this.s.Q()) {
                        // Reports a finished load after one second only when the ten-second wait
                        // in x() is not used (Q() false).
                        TTBaseVideoActivity.this.j0.sendMessageDelayed(TTBaseVideoActivity.this.c(0), 1000L);
                    }
                } catch (Throwable ignored) {}
                try {
                    // On a successful playable load (P0 still true), the main view takes over from
                    // h_3 through K(), becomes visible and the completion is reported.
                    if (TTBaseVideoActivity.this.P0.get() && TTBaseVideoActivity.this.s.C() == 1
                            && TTBaseVideoActivity.this.s.R()) {
                        TTBaseVideoActivity.this.K();
                        TTBaseVideoActivity.this.b(true);
                        if (a != null) {
                            a.b(true);
                        }
                        TTBaseVideoActivity.this.a(TTBaseVideoActivity.this.e1, StringDecoder.decode(""));
                    }
                } catch (Throwable ignored) {}
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                TTBaseVideoActivity.this.j1 = url;
                super.onPageStarted(view, url, favicon);
                h adInfo = TTBaseVideoActivity.this.s;
                // Starting the playable page starts its countdown: the close controls are
                // scheduled after the total seconds, and the first tick is sent right away.
                if (adInfo != null && adInfo.R() && TTBaseVideoActivity.this.s.C() == 1) {
                    TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                    boolean isReward = activity instanceof TTRewardVideoActivity;
                    // b1 and c1 come from slot settings; a reward activity is passed in so its
                    // skip delay can differ.
                    activity.b1 = u.h().o(String.valueOf(TTBaseVideoActivity.this.t0));
                    TTBaseVideoActivity.this.c1 = u.h().a(String.valueOf(TTBaseVideoActivity.this.t0), isReward);
                    TTBaseVideoActivity activity1 = TTBaseVideoActivity.this;
                    int totalSeconds = activity1.b1;
                    activity1.a1 = activity1.Z0 = totalSeconds;
                    // The close controls arrive when the countdown ends: a total of 30 seconds
                    // schedules message 600 after 30000ms.
                    activity1.j0.sendEmptyMessageDelayed(600, totalSeconds * 1000);
                    Message message = Message.obtain();
                    TTBaseVideoActivity activity2 = TTBaseVideoActivity.this;
                    // With a total of 30 and a skip delay of 5, the first message is 950 with arg1
                    // 30 and arg2 5; equal values would use 900.
                    if (activity2.b1 == activity2.c1) {
                        message.what = 900;
                    } else {
                        message.what = 950;
                    }
                    TTBaseVideoActivity activity3 = TTBaseVideoActivity.this;
                    message.arg1 = activity3.b1;
                    message.arg2 = activity3.c1;
                    activity3.j0.sendMessage(message);
                    // X0 marks the start time for the duration reported by c(String).
                    TTBaseVideoActivity.this.X0 = System.currentTimeMillis();
                    Map<String, Object> map = null;
                    if (!TextUtils.isEmpty(TTBaseVideoActivity.this.F0)) {
                        map = new HashMap<>();
                        map.put(StringDecoder.decode(""), TTBaseVideoActivity.this.F0);
                    }
                    if (isReward) {
                        com.bytedance.sdk.openadsdk.d0.d_2.a(b, TTBaseVideoActivity.this.s,
                                StringDecoder.decode(""), map);
                    } else {
                        com.bytedance.sdk.openadsdk.d0.d_2.a(b, TTBaseVideoActivity.this.s,
                                StringDecoder.decode(""), map);
                    }
                    TTBaseVideoActivity.this.d();
                    // Marks the countdown as started so onResume may restart it.
                    TTBaseVideoActivity.this.d1.set(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error clears P0, which sends the next end-card switch to the native
                // fallback.
                TTBaseVideoActivity.this.P0.set(false);
                TTBaseVideoActivity activity = TTBaseVideoActivity.this;
                activity.R0 = errorCode;
                activity.S0 = description;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // HTTP errors count only when the failing request is the end-card URL o0 itself,
                // not a sub-resource.
                if (request != null && request.getUrl() != null
                        && TTBaseVideoActivity.this.o0.equals(request.getUrl().toString())) {
                    TTBaseVideoActivity.this.P0.set(false);
                    if (response != null) {
                        TTBaseVideoActivity.this.R0 = response.getStatusCode();
                        TTBaseVideoActivity.this.S0 = StringDecoder.decode("");
                    }
                }
                super.onReceivedHttpError(view, request, response);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // For playable ads every request is answered from a_2's store, keyed by the video
                // info's j() and i() together with the requested URL.
                if (TTBaseVideoActivity.this.s.R()) {
                    String playableUrl = TTBaseVideoActivity.this.s.V().i();
                    String resourceKey = TTBaseVideoActivity.this.s.V().j();
                    return com.bytedance.sdk.openadsdk.core.c0.c.a_2.b().a(resourceKey, playableUrl, url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                TTBaseVideoActivity.this.P0.set(false);
                if (error != null && error.getDescription() != null) {
                    TTBaseVideoActivity.this.R0 = error.getErrorCode();
                    TTBaseVideoActivity.this.S0 = error.getDescription().toString();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    // The newer overload passes the URL string to the overload above and falls
                    // back to the default if anything throws.
                    return shouldInterceptRequest(view, request.getUrl().toString());
                } catch (Throwable e) {
                    t.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    return super.shouldInterceptRequest(view, request);
                }
            }
        });
        // Common settings are applied after the client is set and before loading starts.
        a(f);
        // The preload view is set up and loaded only for playable ads with C() == 1.
        if (this.s.C() == 1 && this.s.R()) {
            a(h_3);
            r();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19, V0 turns on web-content debugging and DOM storage.
            WebView.setWebContentsDebuggingEnabled(V0);
            if (V0) {
                f.getSettings().setDomStorageEnabled(true);
            }
        }
        s();
        // For two decoded tags, f draws in software (layer type 1) on a white background (-1).
        if (StringDecoder.decode("").equals(tag) || StringDecoder.decode("").equals(tag)) {
            f.setLayerType(1, null);
            f.setBackgroundColor(-1);
        }
        f.getSettings().setDisplayZoomControls(false);
        // Load progress drives the playable loading view while it is showing.
        f.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c_2(F, t_2) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                try {
                    if (TTBaseVideoActivity.this.s.S() && TTBaseVideoActivity.this.s.P()
                            && !TTBaseVideoActivity.this.isFinishing() && TTBaseVideoActivity.this.b_4 != null) {
                        TTBaseVideoActivity.this.b_4.setProgress(progress);
                    }
                } catch (Throwable ignored) {}
            }
        });
        // Same download handling as the preload view: the handler's a() if present, then the
        // activity's a().
        f.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                b.a.a.a.a.a.b_2 downloadHandler = TTBaseVideoActivity.this.E;
                if (downloadHandler != null) {
                    downloadHandler.a();
                }
                TTBaseVideoActivity.this.a();
            }
        });
    }

    /**
     * Clears the receiver's listener and unregisters it; a missing or never-registered receiver
     * throws, and that is ignored.
     */
    protected void b(Context context) {
        try {
            H.a(null);
            context.unregisterReceiver(H);
        } catch (Throwable ignored) {}
    }

    protected float b(Activity activity) {
        return com.bytedance.sdk.openadsdk.utils.d_2.b(activity, com.bytedance.sdk.openadsdk.utils.d_2.h(activity));
    }

    /**
     * Second interface callback that enables f1.
     */
    @Override
    public void c() {
        f1 = true;
    }

    /**
     * Updates only the top bar's mute icon; the bridge and player are told separately.
     */
    protected void a(boolean mute) {
        TopProxyLayout topLayout = c;
        if (topLayout != null) {
            topLayout.setSoundMute(mute);
        }
    }

    /**
     * Full-screen activities report without extra data, reward activities include it; other
     * subclasses report nothing.
     */
    private void a(String label, JSONObject extra) {
        if (this instanceof TTFullScreenVideoActivity) {
            com.bytedance.sdk.openadsdk.d0.d_2.a(e_4, this.s, StringDecoder.decode(""), label,
                    (JSONObject) null);
        }
        if (this instanceof TTRewardVideoActivity) {
            com.bytedance.sdk.openadsdk.d0.d_2.a(e_4, this.s, StringDecoder.decode(""), label, extra);
        }
    }

    /**
     * Reports a click by view id: four ids report without extra data; otherwise three ids share
     * one label and three more have their own, all with the progress payload from I(). Unmatched
     * ids report nothing.
     */
    private void a(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == y.e(this, StringDecoder.decode(""))) {
            a(StringDecoder.decode(""), (JSONObject) null);
        } else if (view.getId() == y.e(this, StringDecoder.decode(""))) {
            a(StringDecoder.decode(""), (JSONObject) null);
        } else if (view.getId() == y.e(this, StringDecoder.decode(""))) {
            a(StringDecoder.decode(""), (JSONObject) null);
        } else if (view.getId() == y.e(this, StringDecoder.decode(""))) {
            a(StringDecoder.decode(""), (JSONObject) null);
        } else if (view.getId() != y.e(this, StringDecoder.decode(""))
                && view.getId() != y.e(this, StringDecoder.decode(""))
                && view.getId() != y.e(this, StringDecoder.decode(""))) {
            if (view.getId() == y.e(this, StringDecoder.decode(""))) {
                a(StringDecoder.decode(""), I());
            } else if (view.getId() == y.e(this, StringDecoder.decode(""))) {
                a(StringDecoder.decode(""), I());
            } else if (view.getId() == y.e(this, StringDecoder.decode(""))) {
                a(StringDecoder.decode(""), I());
            }
        } else {
            // Any of the three ids in the negated check lands here and shares this label.
            a(StringDecoder.decode(""), I());
        }
    }

    /**
     * Runs every message posted to j0 on the main thread; countdown messages 700, 900 and 950
     * reschedule themselves each second until they reach zero.
     */
    @Override
    public void a(Message message) {
        int what = message.what;
        // 500 finishes the end-card reveal that D() or j() started.
        if (what == 500) {
            if (!h.a(s)) {
                T();
            }
            WebView view = (SSWebView) g_3.get();
            if (view != null) {
                // Resumes the page and the process-wide WebView timers paused earlier by the
                // bridge's pause callback.
                view.onResume();
                view.resumeTimers();
            }
            TopProxyLayout topLayout = c;
            if (topLayout != null) {
                topLayout.setShowCountDown(false);
            }
            SSWebView webView = f;
            if (webView != null) {
                com.bytedance.sdk.openadsdk.utils.d_2.a(webView, 1.0F);
                com.bytedance.sdk.openadsdk.utils.d_2.a(i, 1.0F);
                com.bytedance.sdk.openadsdk.utils.d_2.a(j, 1.0F);
            }
            // When j() switched to the end card, a full-screen activity pauses a video that is
            // still playing.
            if (this instanceof TTFullScreenVideoActivity && C != null && E() && y0.get()) {
                C.i();
                C.l();
            }
        } else if (what == 600) {
            // 600 reveals the close controls.
            R();
        } else if (what == 700) {
            // Countdown messages are ignored unless C() is 1.
            if (s.C() != 1) {
                return;
            }
            // Countdown tick: shows the remaining seconds and schedules the next tick.
            int seconds = message.arg1;
            if (seconds > 0) {
                TopProxyLayout topLayout = c;
                if (topLayout != null) {
                    topLayout.setShowCountDown(true);
                    c.a(String.valueOf(seconds), null);
                }
                Message next = Message.obtain();
                next.what = 700;
                // Each tick decrements arg1, Z0 and Y0 together; with arg1 3 the next ticks carry
                // 2, 1 and then 0.
                int remaining = next.arg1 = seconds - 1;
                Z0 -= 1L;
                j0.sendMessageDelayed(next, 1000L);
                Y0 = remaining;
                // The close controls are scheduled alongside the final tick, so they appear as the
                // countdown reaches zero.
                if (seconds == 1) {
                    j0.sendEmptyMessageDelayed(600, 1000L);
                }
            } else {
                TopProxyLayout topLayout = c;
                if (topLayout != null) {
                    topLayout.setShowCountDown(false);
                }
                // Reaching zero calls b with 10001 in reward activities and 10002 otherwise.
                if (this instanceof TTRewardVideoActivity) {
                    b(10001);
                } else {
                    b(10002);
                }
            }
            // Reward activities recheck the reward condition on every tick, using the Y0 just
            // updated.
            if (this instanceof TTRewardVideoActivity) {
                U();
            }
        } else if (what == 300) {
            // 300 switches to the end card and, when arg1 is 1, also calls b(10000).
            D();
            if (message.arg1 == 1) {
                b(10000);
            }
        } else if (what == 800) {
            // 800 reports which source finished first (arg1) and the page URL, then removes any
            // other pending 800 and hides the loading view.
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), message.arg1);
            if (s.V() != null) {
                map.put(StringDecoder.decode(""), s.V().i());
            }
            com.bytedance.sdk.openadsdk.d0.d_2.g(this, s, e1, StringDecoder.decode(""), map);
            j0.removeMessages(800);
            PlayableLoadingView loadingView = this.b_4;
            if (loadingView != null) {
                loadingView.a();
            }
        } else if (what == 900) {
            // 900 counts down like 700 but shows the skip button, without a separate skip delay.
            if (s.C() != 1) {
                return;
            }
            int seconds = message.arg1;
            if (seconds > 0) {
                TopProxyLayout topLayout = c;
                if (topLayout != null) {
                    topLayout.setShowSkip(true);
                    c.a(String.valueOf(seconds), null);
                }
                Message next = Message.obtain();
                next.what = 900;
                int remaining = next.arg1 = seconds - 1;
                Z0 -= 1L;
                j0.sendMessageDelayed(next, 1000L);
                Y0 = remaining;
                if (seconds == 1) {
                    j0.sendEmptyMessageDelayed(600, 1000L);
                }
            } else {
                TopProxyLayout topLayout = c;
                if (topLayout != null) {
                    topLayout.setShowSkip(false);
                }
                if (this instanceof TTRewardVideoActivity) {
                    b(10001);
                } else {
                    b(10002);
                }
            }
            if (this instanceof TTRewardVideoActivity) {
                U();
            }
        } else if (what == 950) {
            if (s.C() != 1) {
                return;
            }
            int seconds = message.arg1;
            int skipSeconds = message.arg2;
            // 950 counts down with a skip delay carried in arg2.
            if (seconds > 0) {
                if (seconds == 1) {
                    j0.sendEmptyMessageDelayed(600, 1000L);
                }
                // Elapsed time is total minus remaining; with a total of 30 and a skip delay of 5,
                // arg1 28 gives 2 elapsed and untilSkip 3.
                int total = this.b1;
                // Skip stays disabled until the skip delay has elapsed.
                if (total - seconds < skipSeconds) {
                    int untilSkip = skipSeconds - (total - seconds);
                    TopProxyLayout topLayout = c;
                    if (topLayout != null) {
                        topLayout.setShowSkip(true);
                        c.a(String.valueOf(seconds), StringDecoder.decode("") + untilSkip + StringDecoder.decode(""));
                    }
                    Message next = Message.obtain();
                    next.what = 950;
                    int remaining = next.arg1 = seconds - 1;
                    // arg2 is carried forward so later ticks still know the skip delay.
                    next.arg2 = skipSeconds;
                    Z0 -= 1L;
                    j0.sendMessageDelayed(next, 1000L);
                    Y0 = remaining;
                } else {
                    TopProxyLayout topLayout = c;
                    if (topLayout != null) {
                        topLayout.setShowSkip(true);
                        c.a(String.valueOf(seconds), StringDecoder.decode(""));
                        // From arg1 25 on (5 seconds elapsed), skip becomes enabled, and each
                        // later tick enables it again.
                        c.setSkipEnable(true);
                    }
                    Message next = Message.obtain();
                    next.what = 950;
                    int remaining = next.arg1 = seconds - 1;
                    Z0 -= 1L;
                    j0.sendMessageDelayed(next, 1000L);
                    Y0 = remaining;
                }
            } else {
                TopProxyLayout topLayout = c;
                if (topLayout != null) {
                    topLayout.setShowSkip(false);
                    c.a(String.valueOf(seconds), null);
                }
                if (this instanceof TTRewardVideoActivity) {
                    b(10001);
                } else {
                    b(10002);
                }
            }
            // Same per-tick reward check as for 700 and 900.
            if (this instanceof TTRewardVideoActivity) {
                U();
            }
        }
    }

    /**
     * Sends whether the page is covered and whether it is visible to the main bridge.
     */
    protected void a(boolean covered, boolean visible) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), covered);
            obj.put(StringDecoder.decode(""), visible);
            F.a(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the web view's measured size to the main bridge; q()'s layout listener calls it once.
     */
    protected void a(int width, int height) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), width);
            obj.put(StringDecoder.decode(""), height);
            F.a(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an event with the controller's progress; nothing is sent when C is null.
     */
    protected void a(String tag, String label, Map<String, Object> extraObject) {
        c_2 controller = C;
        if (controller != null) {
            Map extraObj = com.bytedance.sdk.openadsdk.utils.c_2.a(this.s, controller.n(), C.c());
            if (extraObject != null) {
                // Caller entries are copied over the base map from c_2.a, so they replace entries
                // with the same key.
                for (Map.Entry entry : extraObject.entrySet()) {
                    extraObj.put(entry.getKey(), entry.getValue());
                }
            }
            com.bytedance.sdk.openadsdk.d0.d_2.a(e_4, this.s, tag, label, C.e(), C.f(), extraObj);
            t.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + tag + StringDecoder.decode("") + C.e()
                    + StringDecoder.decode("") + C.f());
        }
    }

    /**
     * Like the three-argument form, but with a decoded label, plus an entry built from C and z
     * that overwrites any caller value under the same key.
     */
    protected void a(String tag, Map<String, Object> extraObject) {
        c_2 controller = C;
        if (controller != null) {
            Map extraObj = com.bytedance.sdk.openadsdk.utils.c_2.a(this.s, controller.n(), C.c());
            if (extraObject != null) {
                for (Map.Entry entry : extraObject.entrySet()) {
                    extraObj.put(entry.getKey(), entry.getValue());
                }
            }
            // Added after the caller's entries, so it wins over a caller value with the same key.
            extraObj.put(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.utils.c_2.a(C, z));
            com.bytedance.sdk.openadsdk.d0.d_2.a(e_4, this.s, tag, StringDecoder.decode(""), C.e(), C.f(), extraObj);
        }
    }

    /**
     * Volume callback from U0: it tells the bridge about mute changes, then keeps the top bar and
     * player in step with the volume.
     */
    @Override
    public void a(int volume) {
        // Only a change to or from zero is sent to the bridge: s1 5 then volume 0 sends c(true);
        // s1 0 then volume 3 sends c(false); 5 then 7 only stores 7.
        if (volume > 0) {
            if (this.s1 > 0) {
                this.s1 = volume;
            } else {
                t.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                c(false);
                this.s1 = volume;
            }
        } else if (this.s1 > 0) {
            t.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            c(true);
            this.s1 = volume;
        } else {
            this.s1 = volume;
        }
        // The rest applies only to ads where h.b or h.c holds.
        if (h.b(s) || h.c(s)) {
            // When the observer's c() is true, the mute icon and player follow s1 directly and p0
            // is left alone.
            if (U0.c()) {
                t.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + p0 + StringDecoder.decode("") + this.s1
                        + StringDecoder.decode("") + U0.b());
                if (this.s1 == 0) {
                    a(true);
                    c_2 controller = C;
                    if (controller != null) {
                        controller.d(true);
                    }
                } else {
                    a(false);
                    c_2 controller = C;
                    if (controller != null) {
                        controller.d(false);
                    }
                }
            } else {
                // Otherwise the observer gets -1, and the state changes only in the foreground
                // (h1), where p0 also follows s1.
                U0.b(-1);
                t.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + p0 + StringDecoder.decode("") + this.s1
                        + StringDecoder.decode("") + U0.b());
                if (h1) {
                    if (this.s1 == 0) {
                        p0 = true;
                        a(true);
                        c_2 controller = C;
                        if (controller != null) {
                            controller.d(true);
                        }
                    } else {
                        p0 = false;
                        a(false);
                        c_2 controller = C;
                        if (controller != null) {
                            controller.d(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates and registers the home receiver; any failure is ignored and leaves H set, which
     * b(Context) tolerates.
     */
    protected void a(Context context) {
        try {
            H = new HomeWatcherReceiver();
            H.a(this);
            IntentFilter homeFilter = new IntentFilter(StringDecoder.decode(""));
            context.registerReceiver(H, homeFilter);
        } catch (Throwable ignored) {}
    }

    protected float a(Activity activity) {
        return com.bytedance.sdk.openadsdk.utils.d_2.b(activity, com.bytedance.sdk.openadsdk.utils.d_2.g(activity));
    }

    /**
     * Left empty so the back key does not close the ad screen.
     */
    @Override
    public void onBackPressed() {}
}
