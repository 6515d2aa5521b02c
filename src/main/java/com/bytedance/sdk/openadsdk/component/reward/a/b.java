/*
 * Drives the playable-ad page of a reward activity: its loading view, the web view that loads a
 * URL built from ad parameters, a home-key receiver, and counters and timestamps used for reports.
 * a(e_2, j_2, String, int) must run first, because it binds the page holder k, ad info j, event
 * tag and show mode. The methods that use k dereference it without a check. f() stamps the show
 * start e, which a(String) and a(Map) subtract from the current time. e() registers a receiver
 * that arms d, so a(String) reports only after a home event, and a(Context) unregisters it.
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.stats.a_2;
import com.bytedance.sdk.openadsdk.device2.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class b {

    private String l_2;
    private e_2 k;
    /**
     * Show mode; m == 1 selects one of two values for a query parameter in m().
     */
    private int m = 1;
    private j_2 j;
    private Activity i;
    private PlayableLoadingView n;



    /**
     * a makes b() act at most once; b_3 is set by h() and read by i().
     */
    protected final AtomicBoolean a = new AtomicBoolean(false);
    protected final AtomicBoolean b_3 = new AtomicBoolean(false);

    /**
     * One-shot guard so only the first binding call stores state.
     */
    private boolean q = false;

    public b(Activity activity) {
        this.i = activity;
    }

    private void l() {
        // n may be null if the layout has no such id, so every method that uses n checks it first.
        n = (PlayableLoadingView) i.findViewById(t.e(i, StringDecoder.decode("")));
    }

    public void a(e_2 pageHolder, j_2 adInfo, String eventTag, int showMode) {
        if (q) return;
        q = true;
        this.k = pageHolder;
        this.j = adInfo;
        this.l_2 = eventTag;
        this.m = showMode;
        l();
    }

    /**
     * Starts from the configured base URL and, when the URL is non-empty and the ad info and its
     * T() exist, appends key/value pairs. String values are encoded with
     * URLEncoder.encode(String), while numbers and true are appended raw. Otherwise the base is
     * returned unchanged, and an empty result makes a(DownloadListener) skip loading.
     */
    private String m() {
        String url = o.h().j();
        l.c(StringDecoder.decode(""), StringDecoder.decode("") + url);
        // append the ad's parameters to the playable URL
        if (!TextUtils.isEmpty(url) && j != null && j.T() != null) {

            String mPkg = j.T().b();
            double mativeData = j.T().d();
            int privacy = j.T().e();
            String groupValue = j.G().a();
            String adTag = j.S();
            String appValue = j.T().c();
            String weakPassword = j.T().a();
            String pkgValue = j.T().b();
            String extraValue = j.O();
            StringBuffer sb = new StringBuffer()
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(mPkg))
                    .append(StringDecoder.decode("")).append(mativeData)
                    .append(StringDecoder.decode("")).append(privacy)
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(groupValue))
                    .append(StringDecoder.decode("")).append(true)
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(adTag))
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(appValue))
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(weakPassword))
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(pkgValue))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(m == 1 ? "" : ""))
                    .append(StringDecoder.decode("")).append(URLEncoder.encode(extraValue));

            // The built query is joined to the base with a decoded separator.
            url = url + StringDecoder.decode("") + sb.toString();
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + url);
        }

        return url;
    }

    /**
     * Set by c() and read by d().
     */
    boolean c = false;

    public boolean d() {
        return c;
    }

    public int j() {
        return g;
    }

    public int k() {
        return f;
    }

    /**
     * e is the show start in ms, f is a count set through c(int) or d(int), g is the ad's an()
     * value, and h is a configured value; b(int) combines g and h.
     */
    long e = 0;
    int f = 0;
    int g = 0;
    int h = 0;


    public void a(int progress) {
        if (n != null) {
            n.setProgress(progress);
        }
    }

    public void a(com.bytedance.sdk.openadsdk.core.b.e_2 clickListener) {
        // Attaches the listener only when the loading view, its play view and l.i(j) all exist or
        // are true; the same object handles both click and touch.
        if (n != null && n.getPlayView() != null && com.bytedance.sdk.openadsdk.core.f.l.i(j)) {
            n.getPlayView().setOnClickListener(clickListener);
            n.getPlayView().setOnTouchListener(clickListener);
        }
    }

    /**
     * Returns true only after calling n.b(), when the ad's au() and l.i(j) are both true.
     * Otherwise it calls n.a() and returns false, or returns false at once if n is null.
     */
    public boolean a() {
        if (n == null) {
            return false;
        }
        if (j != null && j.au() && com.bytedance.sdk.openadsdk.core.f.l.i(j)) {
            n.b();
            return true;
        }
        n.a();
        return false;
    }

    public void e() {
        try {
            // Both receiver callbacks arm d. The receiver is registered on the application
            // context, and any failure here is swallowed, leaving d false.
            p = new HomeWatcherReceiver();
            p.a(new HomeWatcherReceiver.a() {
                @Override
                public void a() {
                    b.this.d = true;
                }

                @Override
                public void b() {
                    b.this.d = true;
                }
            });
            final IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            i.getApplicationContext().registerReceiver(p, filter);

        } catch (Throwable e) {

        }
    }

    public void a(Context context) {
        try {
            // Clears the callback before unregistering so a late event cannot re-arm d. If e()
            // never ran, p is null and the resulting exception is swallowed.
            p.a(null);
            context.getApplicationContext().unregisterReceiver(p);
        } catch (Throwable e) {

        }
    }


    private HomeWatcherReceiver p;
    boolean d = false;

    /**
     * Reports only while d is armed. Elapsed time is now minus e: with f() at 1000 and this call
     * at 4500, 3500 is sent. If f() never ran, e is 0 and the value is the full epoch time. One
     * specific tag disarms d, so the next report waits for another home event.
     */
    public void a(String tag) {
        if (!d) return;
        Map<String, Object> extraParams = new HashMap<>();
        long adShowTime = System.currentTimeMillis() - e;
        extraParams.put(StringDecoder.decode(""), adShowTime);
        com.bytedance.sdk.openadsdk.c.e_2.e(i, j, l_2, tag, extraParams);
        if (StringDecoder.decode("").equals(tag)) {
            d = false;
        }
    }

    public void f() {
        e = System.currentTimeMillis();
    }

    public void c() {
        c = true;
    }

    public void g() {
        if (n != null) n.a();
    }

    public void d(int value) {
        f = value;
    }

    /**
     * Stores one less than given: c(5) makes k() return 4, while d(5) would make it return 5.
     */
    public void c(int value) {
        this.f = value - 1;
    }

    public void h() {
        b_3.set(true);
    }

    public boolean i() {
        return b_3.get();
    }

    /**
     * A null adInfo leaves g and h unchanged; h is looked up by resId as a string.
     */
    public void a(int resId, j_2 adInfo, boolean enableMultiCount) {
        if (adInfo == null) return;
        g = adInfo.an();

        h = o.h().a(String.valueOf(resId), enableMultiCount);
    }


    /**
     * Returns h - (g - value). With g=30, h=10 and value=25, bas is 5 and dest is 5. With
     * value=10, bas is 20 and dest is -10, so the result can be negative.
     */
    public int b(int value) {
        int bas = g - value;

        int dest = h - bas;

        return dest;
    }

    public void b() {
        // getAndSet consumes the flag even when a view is null, so a later call will not retry.
        // Shows the first view and hides the web view.
        if (a.getAndSet(true)) return;
        if (k.c() == null || k.d() == null) return;

        s.a(k.c(), View.VISIBLE);
        s.a(k.d(), View.GONE);
    }

    /**
     * Two independent try blocks, so a failure in the first call does not skip the second. The
     * first needs a non-empty p() and a non-zero n(). The second needs only p().
     */
    public void b(boolean surl) {
        try {
            if (surl && !TextUtils.isEmpty(k.p()) && k.n() != 0) {
                a_2.a().a(k.p(), k.n(), k.o());
            }
        } catch (Throwable e) {
        }

        try {
            if (surl && !TextUtils.isEmpty(k.p())) {
                a_2.a().b(k
                        .p());
            }
        } catch (Throwable e) {
        }
    }


    /**
     * Stays true until any load error. Once false it is never reset, so later page finishes stop
     * reporting.
     */
    private boolean o_2 = true;

    public void a(DownloadListener downloadListener) {
        // Requires the binding call, since k is dereferenced here.
        if (k.d() == null) return;

        final String url = m();
        if (TextUtils.isEmpty(url)) return;


        k.d().setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.a.d_2(i, k.f(), j.S(), null) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Reports a page-finished event only if no error was seen earlier.
                if (b.this.o_2) {
                    // d is the field inherited from the web view client
                    com.bytedance.sdk.openadsdk.c.e_2.c(d, b.this.j, b.this.l_2, StringDecoder.decode(""), (JSONObject) null);
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // An error here, in the HTTP error callback or in the older error overload below
                // turns off the page-finished report.
                b.this.o_2 = false;
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                b.this.o_2 = false;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                b.this.o_2 = false;
            }
        });
        k.d().a(url);
        k.d().setDisplayZoomControls(false);
        k.d().setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.a.c_2(k.f(), k.g()));
        k.d().setDownloadListener(downloadListener);
    }

    public void a(boolean value) {
        // Only on API 19 and above, and only enables the setting; false leaves it unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            if (value) k.c().setDomStorageEnabled(true);
        }
    }
    /**
     * A null map is ignored; otherwise it gains the ms elapsed since f().
     */
    public void a(Map<String, Object> data) {
        if (data != null) {
            long adShowTime = System.currentTimeMillis() - e;
            data.put(StringDecoder.decode(""), adShowTime);
        }
    }
}
