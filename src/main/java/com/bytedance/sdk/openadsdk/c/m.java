/*
 * Tracks one WebView's page lifecycle for an ad and reports it as events. The host forwards
 * WebView callbacks to the a(...) overloads: page start reports a start event once, errors record
 * code, description and failing URL and may set state 3, and page finish reports success with load
 * timing or failure, once. c() and d() bracket visible periods, and d() reports the stay time
 * capped at ten minutes, while e() reports the total time since the first c(), once. A JS object
 * registered on API 19+ lets the page read u and push a read percent into r, which d() includes.
 */
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.k_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * WebView 运行时跟踪器。
 * <p>
 * 记录页面开始/结束加载、错误与停留时长并上报事件；
 * 同时注入 JS 对象，供页面读取当前 url、回传阅读进度。
 */
public class m {
    // 1: 初始, 2: 加载完成, 3: 加载出错
    private int a_4 = 1;
    /**
     * Context passed to every report call.
     */
    private final Context g = com.bytedance.sdk.openadsdk.core.o.a();
    private final j_2 h;
    /**
     * Listener told of start, finish and error through e(), f() and g(); may be null.
     */
    private s v;
    /**
     * Set by the first page start, so the start event is reported once per tracker even across
     * redirects.
     */
    private AtomicBoolean b = new AtomicBoolean(false);
    // 一次加载只报一次
    private AtomicBoolean c = new AtomicBoolean(false);
    // 错误信息
    private int d = -1;
    private String e;
    private String f;
    /**
     * Tag sent with every report; a(String) replaces it only with a non-empty value, and d()
     * reports only for the tag values it compares against.
     */
    private String i = StringDecoder.decode("");
    private WebView s;
    /**
     * Start of the current visible interval, set by c() and again by the first page finish.
     */
    private long j = 0L;
    private long k = 0L;
    /**
     * External start time from a(long); when positive, d() reports even if b() is true and
     * measures from the later of j and this value.
     */
    private long l_2 = 0L;
    /**
     * m_2 is the first time progress goes above 0 and n the first time it reaches 100; n - m_2 is
     * the reported load time.
     */
    private long m_2 = 0L;
    private long n = 0L;
    /**
     * Time of the first c(), the base for the total time reported by e().
     */
    private long o_2 = 0L;
    /**
     * Makes the JS injection on page finish happen at most once.
     */
    private boolean p = false;
    /**
     * Makes e() report at most once.
     */
    private boolean q = false;
    /**
     * Read percent from the page, kept in 0..100; written from the JS bridge thread, hence atomic.
     */
    private AtomicInteger r = new AtomicInteger(0);
    /**
     * Gates every report built by the private a(String, JSONObject, long) and the JS injection;
     * set through a(boolean).
     */
    private boolean t = false;
    private String u = "";
    private boolean w = false;

    /**
     * With a null WebView nothing is registered, and below API 19 the JS object is not added.
     */
    public m(Context context, j_2 adInfo, WebView webView) {
        this.h = adInfo;
        this.s = webView;
        if (webView == null)
            return;
        if (Build.VERSION.SDK_INT >= 19) {
            webView.addJavascriptInterface(new a(), StringDecoder.decode(""));
        }
    }

    /**
     * o_2 keeps the first call's time while j moves on each call, so repeated c() calls restart
     * the stay interval but not the total.
     */
    public void c() {
        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (o_2 == 0)
            o_2 = System.currentTimeMillis();
        j = System.currentTimeMillis();
    }

    /**
     * Reports only after a successful load (state 2) and when l_2 > 0 or b() is false. Example: j
     * = 10000, l_2 = 12000, now = 20000 gives 20000 - 12000 = 8000 ms; anything over 600000 is
     * sent as 600000.
     */
    public void d() {
        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!StringDecoder.decode("").equals(i) && !StringDecoder.decode("").equals(i)) {
            return;
        }
        boolean isPvl = a_4 == 2;
        if (isPvl && (l_2 > 0 || !b())) {
            k = System.currentTimeMillis();
            long duration = k - Math.max(j, l_2);
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(""), a_4);
                extra.put(StringDecoder.decode(""), r.get());
                extra.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extra.putOpt(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                // ignore
            }
            //单次上限10分钟，如果超过10分钟，记录为10分钟
            a(StringDecoder.decode(""), extra, Math.min(duration, 10 * 60 * 1000L));
        }
    }

    /**
     * Clears the WebView reference, then reports now - o_2 once; this report goes straight to e_2
     * and is not gated by t.
     */
    public void e() {
        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        s = null;
        //页面退出时,上报时长
        if (!q) {
            q = true;
            long duration = System.currentTimeMillis() - o_2;
            e_2.a(g, h, i, duration);
        }

    }

    public void a(long time) {
        this.l_2 = time;
    }

    public boolean b() {
        return w;
    }

    public void a(String tag) {
        if (TextUtils.isEmpty(tag))
            return;
        this.i = tag;
    }

    public s a() {
        return v;
    }

    public void a(s listener) {
        this.v = listener;
    }

    /**
     * Returns this so calls can be chained.
     */
    public m a(boolean enabled) {
        this.t = enabled;
        return this;
    }

    // 从webView来的事件

    /**
     * 页面加载进度变化。
     *
     * @param view     WebView
     * @param progress 进度 0-100
     */
    public void a(WebView view, int progress) {
        // Because of the else-if, the call that sets m_2 never sets n; a first callback already at
        // 100 sets only m_2, and n waits for a later callback at 100.
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + progress);
        if (m_2 == 0 && progress > 0)
            m_2 = System.currentTimeMillis();
        else if (n == 0 && progress == 100)
            n = System.currentTimeMillis();
    }

    /**
     * 页面开始加载回调。
     *
     * @param view    WebView
     * @param url     当前 URL
     * @param favicon 网站图标
     */
    public void a(WebView view, String url, Bitmap favicon) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + url);
        // 回调1
        if (v != null)
            v.e();
        // 上报启动加载
        if (b.compareAndSet(false, true)) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extra.putOpt(StringDecoder.decode(""), 0);
            } catch (Exception e) {
                // ignore
            }
            // No duration given, so -1 is passed and the duration key is left out.
            a(StringDecoder.decode(""), extra);
        }

    }

    /**
     * 页面加载完成回调。
     *
     * @param view WebView
     * @param url  完成 URL
     */
    public void a(WebView view, String url) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + url);
        // 回调3
        if (v != null)
            v.f();
        // Injection needs a non-null view and t enabled, and runs once per tracker.
        if (view != null && !p && t) {
            p = true;
            k_2.a(view,
                StringDecoder.decode(""));
        }
        // 一次加载只报一次
        if (!c.compareAndSet(false, true))
            return;

        // An error recorded before the finish keeps state 3; otherwise the load counts as a
        // success.
        if (a_4 != 3)
            a_4 = 2;
        // Restarts the visible interval at load end, so d() does not count loading time.
        j = System.currentTimeMillis();
        boolean succ = a_4 == 2;
        // 页面加载成功
        if (succ) {
            // Example: m_2 = 1000 and n = 1800 give 800 ms, capped at 600000.
            long duration = n - m_2;
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(""), d);
                extra.put(StringDecoder.decode(""), e);
                extra.put(StringDecoder.decode(""), f);
                extra.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extra.putOpt(StringDecoder.decode(""), 0);
            } catch (Exception e) {
                //ignore
            }
            //单次上限10分钟，如果超过10分钟，记录为10分钟
            a(StringDecoder.decode(""), extra, Math.min(duration, 10 * 60 * 1000));
        }
        // 页面加载失败
        else {
            // Failure event carries the recorded error details but no duration.
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(""), d);
                extra.put(StringDecoder.decode(""), e);
                extra.put(StringDecoder.decode(""), f);
                extra.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extra.putOpt(StringDecoder.decode(""), 0);
            } catch (Exception e) {
                //ignore
            }

            a(StringDecoder.decode(""), extra);
        }
    }

    /**
     * 页面加载错误回调。
     *
     * @param view        WebView
     * @param errorCode   错误码
     * @param description 错误描述
     * @param failingUrl  失败地址
     * @param historyUrl  历史地址
     */
    public void a(WebView view, int errorCode, String description, String failingUrl, String historyUrl) {

        l.b(StringDecoder.decode(""), StringDecoder.decode("") + errorCode +
            StringDecoder.decode("") + description + StringDecoder.decode("") + failingUrl);
        // 失败时，上报回调2
        if (v != null)
            v.g();
        // An error is ignored for state when historyUrl has the tested prefix or the page already
        // loaded, but d, e and f are always overwritten.
        boolean succ = historyUrl != null && historyUrl.startsWith(StringDecoder.decode(""));
        if (!succ && a_4 != 2)
            a_4 = 3;
        this.d = errorCode;
        this.e = description;
        this.f = failingUrl;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void a(WebView view, WebResourceRequest request) {
        if (request != null && TextUtils.isEmpty(request.getUrl().toString())) {
        }
    }

    /**
     * Passes -1 so the wrapped payload has no duration.
     */
    private void a(String action, JSONObject extra) {
        a(action, extra, -1);
    }

    /**
     * Drops the event when t is off, h is null or action is empty. The two ad flags are written
     * into the caller's extra object itself; extra is then sent as a string under one key, with
     * the duration added only when above 0. A null extra sends a null map.
     */
    private void a(String action, JSONObject extra, long duration) {
        if (!t)
            return;
        if (h == null || TextUtils.isEmpty(action))
            return;
        JSONObject map = null;
        if (extra != null) {
            try {
                JSONObject stat = extra;
                stat.put(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.core.f.l.a(h) ? 1 : 0);
                stat.put(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.core.video.b.a.a().a(h) ? 1 : 0);
            } catch (JSONException e) {
                // ignore
            }

            map = new JSONObject();
            try {
                map.put(StringDecoder.decode(""), extra.toString());
                if (duration > 0)
                    map.put(StringDecoder.decode(""), duration);
            } catch (JSONException e) {
                // ignore
            }
        }
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + action
            + StringDecoder.decode("") + map);
        e_2.c(g, h, i, action, map);
    }

    /**
     * Object exposed to page scripts; its methods run on the WebView's JS bridge thread, not the
     * UI thread.
     */
    private class a {
        @JavascriptInterface
        public String getUrl() {
            return u;
        }

        @JavascriptInterface
        public void readPercent(String percent) {
            int p = 0;
            try {
                // Parses as float, truncates and clamps: "87.9" gives 87, "150" gives 100, "-3"
                // gives 0. Null or unparsable input throws, leaving p at 0, so 0 is stored.
                p = Float.valueOf(percent).intValue();
                if (p > 100)
                    p = 100;
                else if (p < 0)
                    p = 0;
            } catch (Throwable t) {
                // ignore
            }
            r.set(p);
        }
    }
}
