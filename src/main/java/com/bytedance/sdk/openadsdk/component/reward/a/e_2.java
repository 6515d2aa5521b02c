/*
 * Runs an ad web page inside an Activity. `init` stores the material and binds two SSWebViews from
 * the layout. `prepareUrl` builds the page address from the material, the offsets and the scale.
 * `initBridges` wraps each view in a `z` bridge and, for one kind of material, adds a script
 * bridge. `initWebView` installs the web and chrome clients, configures the view and loads the
 * page. Page, load-error and HTTP-error callbacks update `loadSuccess`, `errorCode` and
 * `errorMessage` and are passed to the shared event reporter. Lifecycle calls fan out to the
 * bridges, the reporter and the page stats; the expected order is `init`, `setOffset`,
 * `prepareUrl`, `initBridges`, then `initWebView`.
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.batch.m;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.audio.h_2;
import com.bytedance.sdk.openadsdk.device.f_2;
import com.bytedance.sdk.openadsdk.device2.i_2;
import com.bytedance.sdk.openadsdk.device2.r;
import com.bytedance.sdk.openadsdk.device2.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告落地页处理器
 *
 * 管理落地页 WebView 的加载流程，包括：
 * - WebView 初始化和页面加载
 * - JS 桥接注册和事件处理
 * - 页面统计数据采集
 * - 尺寸上报和可见性回调
 */
public class e_2 {

    /**
     * Built by `prepareUrl` and read by `loadPage`, `hasQueryParam`, the script bridge and the
     * HTTP-error check; it stays null until `prepareUrl` runs.
     */
    protected String url;
    /**
     * Created in `initBridges` and shared by both bridges, so events from either view reach one
     * reporter; it is null before then, which is why every caller checks it.
     */
    protected com.bytedance.sdk.openadsdk.c.s eventReporter;

    /**
     * 页面加载的事件监听器
     */
    public interface a {
        /**
         * Each callback runs after the base client has handled the event and after the reporter
         * and script bridge were told, so listeners see already-updated state.
         */
        void onPageStarted2(WebView webView, String url, Bitmap bitmap);
        void onPageFinished2(WebView webView, String url);
        void onProgressChanged2(WebView webView, int progress);
    }

    /**
     * Used for view lookup, for the `isFinishing` guards and as the source of the fallback sizes
     * in `sizeProvider`.
     */
    private Activity activity;
    /**
     * Set to null by `destroy`, so later lifecycle calls, the layout listener and the size
     * provider skip the view.
     */
    private SSWebView webView;
    /**
     * Gate checked by `loadPage`; while it is false the page is never loaded, even if a view and
     * URL exist.
     */
    protected boolean jsEnabled = true;
    private j_2 materialMeta;
    private String tag;
    private int renderMode;
    /**
     * Second view; `bindViews` marks it as a landing page, and `initBridges` attaches it to
     * `secondaryBridge`.
     */
    private SSWebView landingWebView;
    private boolean enableTouchReport;
    /**
     * Makes `init` one-shot: a second call, even with different material, is silently ignored.
     */
    private boolean initialized = false;

    /**
     * Appended to the URL by `prepareUrl`, so `setOffset` must be called before that for the
     * values to take effect; both default to 0.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Bound to `webView`; most reporting methods return early or fail quietly while it is null,
     * before `initBridges`.
     */
    z primaryBridge;
    z secondaryBridge;

    /**
     * Created only by `setupJsBridge`, which runs only for material where `core.f.l.a` is true. It
     * stays null otherwise or if building it throws.
     */
    private f_2 jsBridge;
    m pageStats;
    /**
     * One-shot flag so that only the first qualifying touch on the ad view is reported.
     */
    private boolean touchReported = false;

    /**
     * Starts true and is only ever cleared by the error callbacks; nothing sets it back, so one
     * failure marks the whole page as failed.
     */
    AtomicBoolean loadSuccess = new AtomicBoolean(true);
    /**
     * Hold the last recorded error: 0 and empty until an error callback runs. A later error
     * overwrites an earlier one.
     */
    int errorCode = 0;
    String errorMessage = "";
    /**
     * Set by `loadPage` when the URL contains a marker string; in that case nothing is loaded into
     * the view.
     */
    boolean redirected = false;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only if the parsed URL has one specific query-parameter name. A null URL or any
     * parse exception gives false. `initWebView` uses the result to choose what it hands to the
     * page stats.
     */
    private boolean hasQueryParam() {
        if(url == null) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParams = uri.getQueryParameterNames();
            return queryParams.contains(StringDecoder.decode(""));
        }
        catch(Exception e) {
            return false;
        }
    }

    private com.bytedance.sdk.openadsdk.c.s createEventReporter() {
        // Type 3 for material where `core.f.l.a` holds and 2 otherwise, the same rule
        // `initBridges` uses for the extras type.
        int type = com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta) ? 3 : 2;
        // The label argument is one of two decoded strings, chosen by `enableTouchReport`.
        return new com.bytedance.sdk.openadsdk.c.s(type, StringDecoder.decode(enableTouchReport ? "" : ""), materialMeta);
    }

    /**
     * Builds the page address in steps: take the base URL from the material, optionally add a
     * render-mode suffix, append offsets and scale, then post-process for non-`l.a` material. It
     * reads `materialMeta` directly, so `init` must have run with non-null material.
     */
    public void prepareUrl() {
        url = com.bytedance.sdk.openadsdk.core.f.l.d(materialMeta);

        // Read before the emptiness check, so `materialMeta` must be non-null even when the URL is
        // empty.
        float scale = materialMeta.ah();
        if(!TextUtils.isEmpty(url)) {
            // Only render mode 1 adds the extra suffix; which of two suffixes is used depends on
            // whether the URL already contains a marker string.
            if(renderMode == 1) {
                if(this.url.contains(StringDecoder.decode(""))) {
                    this.url += StringDecoder.decode("");
                }
                else {
                    this.url += StringDecoder.decode("");
                }
            }
            // Appends offsetY, offsetX and scale in that order, picking one of two leading
            // connectors by the same containment test. For example, offsetY 120, offsetX 0 and
            // scale 1.5 yield `url + sep + "120" + sep + "0" + sep + "1.5"`.
            if(this.url.contains(StringDecoder.decode(""))) {
                this.url += StringDecoder.decode("") + offsetY + StringDecoder.decode("") + offsetX + StringDecoder.decode("") + scale;
            }
            else {
                this.url += StringDecoder.decode("") + offsetY + StringDecoder.decode("") + offsetX + StringDecoder.decode("") + scale;
            }
        }

        // For material that is not the `l.a` kind, the URL is always passed through `l.b.a`, even
        // when it is empty or null.
        if(!com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta)) {
            this.url = com.bytedance.sdk.openadsdk.l.b.a(url);
        }
    }

    /**
     * Given to `primaryBridge` in `initBridges`; `b()` answers with the width and `a()` with the
     * height of `webView`.
     */
    protected com.bytedance.sdk.openadsdk.g.a sizeProvider = new com.bytedance.sdk.openadsdk.g.a() {
        @Override
        public int b() {
            // -1 when the view is gone and 0 before the first measure; both are replaced by the
            // fallback below.
            int result = webView != null ? webView.getMeasuredWidth() : -1;
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + result);

            // For example, a view not yet laid out measures 0, so the value from `s.c` on the
            // activity is returned instead.
            if(result <= 0) {
                result = s.c((Context) activity);
            }
            return result;
        }
        @Override
        public int a() {
            int result = webView != null ? webView.getMeasuredHeight() : -1;
            l.c(StringDecoder.decode(""), StringDecoder.decode("") + result);
            // The height uses the same fallback rule as the width, with `s.d` as the source.
            if(result <= 0) {
                result = s.d(activity);
            }
            return result;
        }
    };

    /**
     * Nulls `webView` first so the layout listener, the size provider and later lifecycle calls
     * stop touching it. It then releases the reporter, `primaryBridge`, the page stats and the
     * script bridge, each only if it was created; the fields themselves keep their references.
     */
    public void destroy() {
        webView = null;
        if(eventReporter != null) {
            // The reporter receives `a(true)` before `m()`, in that order.
            eventReporter.a(true);
            eventReporter.m();
        }
        if(primaryBridge != null) {
            primaryBridge.m();
        }
        if(pageStats != null) {
            pageStats.e();
        }
        if(jsBridge != null) {
            jsBridge.r();
        }
    }

    public boolean isLoadSuccess() {
        return loadSuccess.get();
    }

    /**
     * Forwards to the reporter and the page stats only; the views and bridges are not touched.
     */
    public void onBackground() {
        if(eventReporter != null) {
            eventReporter.j();
        }
        if(pageStats != null) {
            pageStats.d();
        }
    }

    /**
     * Pauses the view, then tells `primaryBridge` the page is hidden. The visibility flag 0 and
     * page state (invisible=true, foreground=false) are sent only when `primaryBridge` exists.
     */
    public void onPause() {
        if(webView != null) {
            webView.g();
        }

        if(primaryBridge != null) {
            primaryBridge.l();
            primaryBridge.b(false);
            setVisibilityReport(false);
            reportPageState(true, false);
        }

        if(jsBridge != null) {
            jsBridge.p();
            jsBridge.b(false);
        }
    }

    /**
     * Mirrors `onPause`, but the state pushed to the page depends on the view's visibility.
     */
    public void onResume() {
        if(webView != null) {
            webView.e();
        }

        if(primaryBridge != null) {
            primaryBridge.k();
            if(null != webView) {
                // A visible view reports visible with state (false, true); any other visibility
                // reports the same hidden state as `onPause`, so resuming behind another view does
                // not claim visibility.
                if(webView.getVisibility() == View.VISIBLE) {
                    primaryBridge.b(true);
                    setVisibilityReport(true);
                    reportPageState(false, true);
                }
                else {
                    primaryBridge.b(false);
                    setVisibilityReport(false);
                    reportPageState(true, false);
                }
            }
        }

        if (pageStats != null) {
            pageStats.c();
        }

        if(jsBridge != null) {
            jsBridge.q();
            // The script bridge is resumed in every case but marked visible only when
            // `s.d(webView)` is true.
            if(s.d(webView)) {
                jsBridge.b(true);
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public void onRelease() {
        if(eventReporter != null) {
            eventReporter.i();
        }
    }

    public void onPlayStop() {
        if(eventReporter != null) {
            eventReporter.h();
        }
    }

    /**
     * Stamps the page stats with the current wall-clock time; this has no effect until
     * `initWebView` has created the stats.
     */
    public void setStartTime() {
        if(pageStats != null) {
            pageStats.a(System.currentTimeMillis());
        }
    }

    public boolean isRedirected() {
        return redirected;
    }

    /**
     * Calls `c()` then `d()` on the reporter, in that order.
     */
    public void reportPlaybackStart() {
        if(eventReporter != null) {
            eventReporter.c();
            eventReporter.d();
        }
    }

    public void onPlayResume() {
        if(eventReporter != null) {
            eventReporter.k();
        }
    }

    /**
     * Always false before `initBridges`; after that, the bridge's own answer is returned.
     */
    public boolean isLandingReady() {
        if(primaryBridge == null) {
            return false;
        }

        return primaryBridge.i();
    }

    /**
     * If the URL contains a marker string, the page is flagged as redirected and nothing is
     * loaded. Otherwise the page loads only when a view exists and `jsEnabled` is true. An empty
     * or null URL skips the marker test and goes on to the load step.
     */
    public void loadPage() {
        if(!TextUtils.isEmpty(this.url) && this.url.contains(StringDecoder.decode(""))) {
            this.redirected = true;
            return;
        }

        if(null != this.webView && this.jsEnabled) {
            // The load goes through `i_2.a` with the current URL; `initWebView` ends with this
            // call whether or not it found a view.
            i_2.a(this.webView, this.url);
        }
    }

    public SSWebView getWebView() {
        return this.webView;
    }

    public SSWebView getLandingWebView() {
        return this.landingWebView;
    }

    public z getPrimaryBridge() {
        return primaryBridge;
    }

    public z getSecondaryBridge() {
        return secondaryBridge;
    }

    public m getPageStats() {
        return this.pageStats;
    }

    /**
     * Tells the script bridge first, then sends 1 or 0 to `primaryBridge`. Any exception,
     * including a NullPointerException while `primaryBridge` is unset, is printed and swallowed.
     */
    public void setVisibilityReport(boolean visible) {
        try {
            if (jsBridge != null) {
                jsBridge.b(visible);
            }

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), visible ? 1 : 0);
            primaryBridge.a(StringDecoder.decode(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when there is no `primaryBridge` or the activity is finishing. The script bridge
     * gets the focus flag first, then a JSON boolean goes to `primaryBridge`.
     */
    public void setFocusChange(boolean hasFocus) {
        if(primaryBridge == null || activity.isFinishing()) {
            return;
        }

        if(jsBridge != null) {
            jsBridge.a(hasFocus);
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), hasFocus);
            primaryBridge.a(StringDecoder.decode(""), json);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot setup: it stores the material, tag, render mode and touch-report flag, then binds
     * the views. `prepareUrl` and `initBridges` read `materialMeta`, so this must run before them.
     */
    public void init(j_2 materialMeta, String tag, int renderMode, boolean enableTouchReport) {
        if(initialized) {
            return;
        }

        initialized = true;
        this.materialMeta = materialMeta;
        this.tag = tag;
        this.renderMode = renderMode;
        this.enableTouchReport = enableTouchReport;
        bindViews();
    }

    /**
     * Only stores the values; they reach the page the next time `prepareUrl` runs.
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Same guards as `setFocusChange`; a failure inside the bridge is printed, not thrown.
     */
    public void setPrimaryEnabled(boolean enabled) {
        if(primaryBridge == null || activity.isFinishing()) {
            return;
        }

        try {
            primaryBridge.b(enabled);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds both views by resource name through `t.e`. Either may be null if the layout lacks it,
     * and the rest of the class checks for that.
     */
    void bindViews() {
        webView = activity.findViewById(t.e(activity, StringDecoder.decode("")));
        landingWebView = activity.findViewById(t.e(activity, StringDecoder.decode("")));
        if (webView != null) {
            // One-shot listener: on the first global layout it removes itself and, if the view is
            // visible, sends its measured size once through `reportSize`.
            webView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver. OnGlobalLayoutListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGlobalLayout() {

                            if (webView != null && webView.getViewTreeObserver() != null) {
                                // API 16 and later use the current removal method; older levels
                                // fall back to the older name of the same call.
                                if (Build.VERSION.SDK_INT >= 16) {
                                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                else {
                                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }

                                int width = webView.getMeasuredWidth();
                                int height = webView.getMeasuredHeight();

                                if (webView.getVisibility() == View.VISIBLE) {
                                    reportSize(width, height);
                                }
                            }
                        }
                    });
        }

        if(landingWebView != null) {
            this.landingWebView.setLandingPage(true);
            // Material of the `l.a` kind gets the tag passed to `init`; all other material gets a
            // fixed decoded tag.
            String landingPageTag = com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta) ? tag : StringDecoder.decode("");
            this.landingWebView.setTag(landingPageTag);
            if(materialMeta != null) {
                landingWebView.setMaterialMeta(materialMeta.aq());
            }
        }
    }

    /**
     * Must run after `init`, since it dereferences `materialMeta`, and before `initWebView`, whose
     * client captures `primaryBridge`. `jsBridgeEnabled` is unboxed, so it must not be null; when
     * true both bridges receive 7, otherwise 5.
     */
    public void initBridges(final Boolean jsBridgeEnabled, String adCreativeId, final com.bytedance.sdk.openadsdk.g.e_2 eventHandler) {
        Map<String, Object> extras = new HashMap<>();
        // Extras are filled only for a non-empty creative id: the id plus type 3 or 2 by the same
        // `l.a` rule as `createEventReporter`. Otherwise an empty map is passed.
        if(!TextUtils.isEmpty(adCreativeId)) {
            extras.put(StringDecoder.decode(""), adCreativeId);

            int extraType = com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta) ? 3 : 2;
            extras.put(StringDecoder.decode(""), extraType);
        }

        this.eventReporter = createEventReporter();
        this.primaryBridge = new z(this.activity);
        this.primaryBridge
                .b(this.webView)
                .a(this.materialMeta)
                .a(this.materialMeta.S())
                .b(this.materialMeta.V())
                .b(jsBridgeEnabled.booleanValue() ? 7 : 5)
                .a(this.sizeProvider)
                .c(r.f(this.materialMeta))
                .a(this.webView)
                .a(extras)
                .a(this.eventReporter);

        // The secondary bridge gets the same material values but no size provider and no extras.
        this.secondaryBridge = new z(this.activity);
        this.secondaryBridge
                .b(this.landingWebView)
                .a(this.materialMeta)
                .a(this.materialMeta.S())
                .b(this.materialMeta.V())
                .b(!jsBridgeEnabled.booleanValue() ? 5 : 7)
                .a(this.landingWebView)
                .c(r.f(this.materialMeta))
                .a(this.eventReporter);

        // Runs after both bridges exist because `setupJsBridge` registers handlers on
        // `primaryBridge`.
        if(com.bytedance.sdk.openadsdk.core.f.l.a(this.materialMeta)) {
            setupJsBridge(eventHandler);
        }

        this.primaryBridge.a(new h_2() {
            @Override
            public void a() {
                // When the view has already been destroyed the callback only logs; otherwise it
                // calls `g()` on the view, as `onPause` does.
                if(webView == null) {
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                webView.g();
                l.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void b() {
                if(webView == null) {
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                // The counterpart callback calls `j()` on the view, again only while the view
                // exists.
                webView.j();
                l.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    /**
     * Installs a logger when `core.h_2.d().t()` is true, then builds a handler that maps the
     * `a.a.f()` mode string to a `c_2` state and a dispatcher that forwards events to
     * `primaryBridge`. It builds the script bridge on the inner WebView and registers its event
     * names on `primaryBridge`.
     */
    public void setupJsBridge(final com.bytedance.sdk.openadsdk.g.e_2 eventHandler) {
        if (com.bytedance.sdk.openadsdk.core.h_2.d().t()) {
            com.bytedance.sdk.openadsdk.j.e_2.a(new com.bytedance.sdk.openadsdk.j.e_2.a() {
                @Override
                public void a(String tag, String msg) {
                    l.b(tag, msg);
                }

                @Override
                public void a(String tag, String msg, Throwable throwable) {
                    l.c(tag, msg, throwable);
                }
            });
        }

        final com.bytedance.sdk.openadsdk.j.a mediaHandler = new com.bytedance.sdk.openadsdk.j.a() {
            @Override
            public com.bytedance.sdk.openadsdk.j.c_2 a() {
                com.bytedance.sdk.openadsdk.j.c_2 state;

                // Five known mode strings map to states `a` through `e`; any other string,
                // including an unknown one, maps to `f`.
                String mode = com.bytedance.sdk.openadsdk.a.a.f();
                // 先比对哈希值，再比对字符串内容
                int hashCode = mode.hashCode();
                int index = -1;
                if (hashCode == 1653) {
                    if (mode.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                } else if (hashCode == 1684) {
                    if (mode.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                } else if (hashCode == 1715) {
                    if (mode.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                } else if (hashCode == 1746) {
                    if (mode.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
                } else if (hashCode == 3649301 && mode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }

                switch (index) {
                    case 0:
                        state = com.bytedance.sdk.openadsdk.j.c_2.a;
                        break;
                    case 1:
                        state = com.bytedance.sdk.openadsdk.j.c_2.b;
                        break;
                    case 2:
                        state = com.bytedance.sdk.openadsdk.j.c_2.c;
                        break;
                    case 3:
                        state = com.bytedance.sdk.openadsdk.j.c_2.d;
                        break;
                    case 4:
                        state = com.bytedance.sdk.openadsdk.j.c_2.e;
                        break;
                    default:
                        state = com.bytedance.sdk.openadsdk.j.c_2.f;
                        break;
                }

                return state;
            }

            @Override
            public void b() {
                // Sets `d(true)` on `primaryBridge` before notifying the optional `eventHandler`.
                primaryBridge.d(true);
                if(eventHandler != null) {
                    eventHandler.a();
                }
            }

            @Override
            public void c(JSONObject data) {
                // Logs one event with the given data through `c.e_2.b`, using the application
                // context from `o.a()`.
                com.bytedance.sdk.openadsdk.c.e_2.b(
                        o.a(),
                        materialMeta,
                        tag,
                        StringDecoder.decode(""),
                        data);
            }

            // The two JSON callbacks `a` and `b` are intentionally empty.
            @Override
            public void a(JSONObject data) {
            }

            @Override
            public void b(JSONObject data) {
            }
        };

        com.bytedance.sdk.openadsdk.j.b dispatcher = new com.bytedance.sdk.openadsdk.j.b() {
            @Override
            public void a(String event, JSONObject data) {
                // Every event raised by the script bridge is forwarded unchanged to
                // `primaryBridge`.
                e_2.this.primaryBridge.a(event, data);
            }
        };

        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decode(""), materialMeta.S());
            eventParams.put(StringDecoder.decode(""), materialMeta.V());
            // Any Throwable while building, including a null view, returns early and leaves
            // `jsBridge` as it was, so no events are registered.
            this.jsBridge = f_2.a(o.a(), this.webView.getWebView(), dispatcher, mediaHandler)
                    .f(url)
                    .e(com.bytedance.sdk.openadsdk.a.a.a(o.a()))
                    .a(com.bytedance.sdk.openadsdk.a.a.a())
                    .a(eventParams)
                    .a(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.a.a.c())
                    .b(com.bytedance.sdk.openadsdk.a.a.e())
                    .d(com.bytedance.sdk.openadsdk.a.a.d())
                    .c(false)
                    .a(false);
        }
        catch (Throwable e) {
            return;
        }
        // The value from `l.b` is applied only when it is non-empty.
        if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.f.l.b(this.materialMeta))) {
            this.jsBridge.c(com.bytedance.sdk.openadsdk.core.f.l.b(this.materialMeta));
        }

        // Only names returned by the built bridge are registered, so an empty set registers
        // nothing.
        Set<String> events = this.jsBridge.j();
        // Handlers hold the bridge weakly, so the registry on `primaryBridge` does not keep it
        // alive; once it is collected the handlers return null.
        final WeakReference<f_2> weakJSBridge = new WeakReference<>(this.jsBridge);

        for(String event : events) {
            // Four event names are left out of the registration; all others get a handler.
            if(!StringDecoder.decode("").equals(event) && !StringDecoder.decode("").equals(event) && !StringDecoder.decode("").equals(event) && !StringDecoder.decode("").equals(event)) {
                this.primaryBridge.a().a(event, new com.bytedance.a.a.a.e_2<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject a(@NonNull JSONObject json, @NonNull com.bytedance.a.a.a.f_2 message) throws Exception {
                        try {
                            f_2 jsBridge = weakJSBridge.get();
                            if (jsBridge == null) {
                                return null;
                            }
                            // The handler asks `mediaHandler` for its state on each message, so a
                            // change in mode applies to the next message. Any Throwable yields
                            // null instead of propagating.
                            return jsBridge.c(mediaHandler.a(), json);
                        } catch (Throwable e) {
                            return null;
                        }
                    }
                });
            }
        }

    }

    /**
     * Skipped when there is no `primaryBridge` or the activity is finishing; called once by the
     * layout listener with the measured width and height.
     */
    public void reportSize(int width, int height) {
        if(primaryBridge == null || activity.isFinishing()) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), width);
            json.put(StringDecoder.decode(""), height);
            primaryBridge.a(StringDecoder.decode(""), json);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setJsEnabled(boolean jsEnabled) {
        this.jsEnabled = jsEnabled;
    }

    /**
     * Applies the zoom percent to both the wrapper and its inner WebView. For `y()` or `l.a`
     * material it also marks the main view as a landing page, using the same tag rule as
     * `bindViews`.
     */
    public void setTextZoom(final int percent) {
        s.a(webView, percent);

        if(webView != null) {
            s.a(webView.getWebView(), percent);
        }

        if (null != webView) {
            if(materialMeta != null && (materialMeta.y() || com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta))) {
                webView.setLandingPage(true);
                String landingPageTag = com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta)?tag:StringDecoder.decode("");
                webView.setTag(landingPageTag);
                if(materialMeta != null) {
                    this.webView.setMaterialMeta(materialMeta.aq());
                }
            }
        }
    }

    public void setScale(float scale) {
        s.a(this.webView, scale);
    }

    /**
     * When there is no view or inner WebView, this only calls `loadPage`. Otherwise it creates the
     * page stats, installs both clients, applies settings, and finally loads `this.url`; the `url`
     * parameter is used only for the stats.
     */
    public void initWebView(final String url, final a pageEvents) {
        if (null != this.webView && this.webView.getWebView() != null) {
            pageStats = new m(activity, materialMeta, this.webView.getWebView()).a(true);
            pageStats.a(true);
            // The stats get a fixed decoded string instead of the URL when `hasQueryParam` is
            // true.
            pageStats.a(hasQueryParam() ? StringDecoder.decode("") : url);
            // The client is constructed with `primaryBridge` as it is now, so `initBridges` must
            // already have run.
            this.webView.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.a.d_2(activity, primaryBridge, this.materialMeta.S(), pageStats) {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    // Order in both page callbacks: base client, then reporter, then script
                    // bridge, then the caller's listener.
                    super.onPageFinished(webView, url);
                    if(eventReporter != null) {
                        eventReporter.f();
                    }

                    if(jsBridge != null) {
                        jsBridge.h(url);
                    }

                    if (pageEvents != null) {
                        pageEvents.onPageFinished2(webView, url);
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    if(eventReporter != null) {
                        eventReporter.e();
                    }

                    if(jsBridge != null) {
                        jsBridge.g(url);
                    }

                    if (pageEvents != null) {
                        pageEvents.onPageStarted2(webView, url, favicon);
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                    try {
                        // Delegates to the String overload so both API paths share one code path;
                        // on any Throwable it logs and falls back to the default handling.
                        return shouldInterceptRequest(webView, request.getUrl().toString());
                    } catch (Throwable e) {
                        l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        return super.shouldInterceptRequest(webView, request);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // For `l.a` material the response comes from the cache lookup keyed by model
                    // id, preload key and URL; other material gets the default handling.
                    if(com.bytedance.sdk.openadsdk.core.f.l.a(materialMeta)) {
                        long startTime = System.currentTimeMillis();
                        String preloadKey = materialMeta.D().i();
                        String modelId = materialMeta.D().j();
                        WebResourceResponse response = com.bytedance.sdk.openadsdk.core.video.b.a.a().a(modelId, preloadKey, url);
                        long endTime = System.currentTimeMillis();

                        if (eventReporter != null) {
                            com.bytedance.a.a.b.e.c_2.a urlType = com.bytedance.a.a.b.e.c_2.a(url);
                            // 1 marks a cache hit and 2 a miss. For example, a lookup from 1000 ms
                            // to 1004 ms that returns a response is reported as (url, 1000, 1004,
                            // 1); only the two URL types checked below are reported.
                            int resourceFlags = response != null ? 1 : 2;
                            if (urlType == com.bytedance.a.a.b.e.c_2.a.b) {
                                eventReporter.a(url, startTime, endTime, resourceFlags);
                            }
                            else if(urlType == com.bytedance.a.a.b.e.c_2.a.d) {
                                eventReporter.b(url, startTime, endTime, resourceFlags);
                            }
                        }

                        // A null response is returned as is, which lets the WebView fetch the
                        // resource itself.
                        return response;
                    }

                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    // Request-based error path: it logs, skips ignored URLs, then clears
                    // `loadSuccess` and reports. Unlike the legacy overload, it does not notify
                    // the script bridge.
                    if(error != null && request != null && request.getUrl() != null) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + error.getDescription() + StringDecoder.decode("") + request.getUrl().toString());
                    }

                    if(request != null && request.getUrl() != null) {
                        String failingUrl = request.getUrl().toString();
                        if(e_2.this.shouldIgnoreError(failingUrl)) {
                            return;
                        }
                    }

                    e_2.this.loadSuccess.set(false);
                    if(eventReporter != null) {
                        try {
                            JSONObject error2Json = new JSONObject();
                            // Below API 23, or with a null error, an empty JSON object is
                            // reported.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (null != error) {
                                    error2Json.put(StringDecoder.decode(""), error.getErrorCode());
                                    error2Json.put(StringDecoder.decode(""), error.getDescription());
                                }
                            }
                            eventReporter.a(error2Json);

                        } catch (JSONException e) {

                        }
                    }

                    // The code and message are stored only when an error object is given; a null
                    // error still clears `loadSuccess`.
                    if (error != null) {
                        e_2.this.errorCode = error.getErrorCode();
                        e_2.this.errorMessage = String.valueOf(error.getDescription());
                    }

                    // The base handling is skipped for a null request.
                    if(request == null) {
                        return;
                    }

                    super.onReceivedError(webView, request, error);
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + description + StringDecoder.decode("") + failingUrl);

                    if(e_2.this.shouldIgnoreError(failingUrl)) {
                        return;
                    }

                    e_2.this.loadSuccess.set(false);
                    e_2.this.errorCode = errorCode;
                    e_2.this.errorMessage = description;

                    try {

                        if(jsBridge != null) {
                            jsBridge.a(errorCode, description, failingUrl);
                        }

                    }
                    catch (Throwable e) {
                    }

                    if(eventReporter != null) {
                        try {
                            JSONObject json = new JSONObject();
                            // The code and description go into the JSON only on API 23 and later;
                            // older levels report an empty object.
                            if (Build.VERSION.SDK_INT >= 23) {
                                json.put(StringDecoder.decode(""), errorCode);
                                json.put(StringDecoder.decode(""), description);
                            }
                            eventReporter.a(json);
                        }
                        catch (JSONException e) { }
                    }

                    super.onReceivedError(webView, errorCode, description, failingUrl);
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse error) {
                    // A failure here, such as a null request or error, is swallowed so the rest of
                    // the callback still runs.
                    try {
                        if(jsBridge != null) {
                            jsBridge.a(request.getUrl().toString(), error.getStatusCode());
                        }
                    }
                    catch (Throwable e) { }

                    if(request != null && request.getUrl() != null) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + request.getUrl().toString());
                    }

                    if(request != null) {
                        String failingUrl = String.valueOf(request.getUrl());
                        // Only an error on the page's own URL clears `loadSuccess`. For example, a
                        // 404 on an image leaves the page marked as loaded but is still sent to
                        // the reporter below.
                        if (e_2.this.url.equals(failingUrl)) {
                            e_2.this.loadSuccess.set(false);
                            if(error != null) {
                                e_2.this.errorCode = error.getStatusCode();
                                e_2.this.errorMessage = StringDecoder.decode("");
                            }
                        }
                    }

                    if(eventReporter != null) {
                        try {
                            JSONObject httpError2Json = new JSONObject();
                            if (Build.VERSION.SDK_INT >= 21) {
                                if (null != error) {
                                    httpError2Json.put(StringDecoder.decode(""), error.getStatusCode());
                                    httpError2Json.put(StringDecoder.decode(""), error.getReasonPhrase());
                                }
                            }

                            eventReporter.a(httpError2Json);
                        }
                        catch (JSONException e) { }
                    }

                    if(request == null) {
                        return;
                    }

                    super.onReceivedHttpError(webView, request, error);
                }
            });

            // The touch listener is installed only for `y()` material.
            if (this.materialMeta.y()) {
                SSWebView adWebView = this.webView;
                if(adWebView != null) {
                    WebView nativeView = adWebView.getWebView();
                    if (null != nativeView) {
                        nativeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                View view = v;
                                // `intValue` truncates alpha, which lies in 0..1, so only full
                                // opacity 1.0 passes; 0.99 truncates to 0 and is skipped.
                                if (view.getVisibility() == View.VISIBLE && Float.valueOf(view.getAlpha()).intValue() == 1
                                        && !e_2.this.touchReported) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put(StringDecoder.decode(""), event.getX());
                                        json.put(StringDecoder.decode(""), event.getY());
                                        json.put(StringDecoder.decode(""), view.getWidth());
                                        json.put(StringDecoder.decode(""), view.getHeight());
                                        json.put(StringDecoder.decode(""), System.currentTimeMillis());

                                        JSONObject extra = new JSONObject();
                                        extra.put(StringDecoder.decode(""), json.toString());
                                        extra.put(StringDecoder.decode(""), 2);
                                        // Both branches send the same payload and differ only in
                                        // the two decoded labels, chosen by `enableTouchReport`.
                                        if(e_2.this.enableTouchReport) {
                                            com.bytedance.sdk.openadsdk.c.e_2.a(e_2.this.activity,
                                                    e_2.this.materialMeta, StringDecoder.decode(""),
                                                    StringDecoder.decode(""), extra);
                                        }
                                        else {
                                            com.bytedance.sdk.openadsdk.c.e_2.a(e_2.this.activity,
                                                    e_2.this.materialMeta, StringDecoder.decode(""), StringDecoder.decode(""), extra);
                                        }

                                        // Set only after the report is sent; a JSON failure leaves
                                        // it false, so the next touch tries again.
                                        e_2.this.touchReported = true;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Returning false leaves the touch unconsumed, so the WebView
                                // still scrolls and clicks normally.
                                return false;
                            }
                        });
                    }
                }
            }

            this.webView.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.a.c_2(primaryBridge, pageStats) {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    // The caller's listener sees progress after the base client, which was built
                    // with `primaryBridge` and the page stats.
                    super.onProgressChanged(webView, progress);
                    if(pageEvents != null) {
                        pageEvents.onProgressChanged2(webView, progress);
                    }
                }
            });
            configureWebView(this.webView);
            // API 24 and later render this view in software.
            if (Build.VERSION.SDK_INT >= 24) {
                this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // -1 is the color int with every bit set, opaque white.
            this.webView.setBackgroundColor(-1);
            this.webView.setDisplayZoomControls(false);
        }
        loadPage();
    }

    /**
     * An empty or null URL is always ignored. For `y()` material, URLs ending with one specific
     * suffix are ignored too; all other URLs count as failures.
     */
    private boolean shouldIgnoreError(String failingUrl) {
        if (TextUtils.isEmpty(failingUrl)) {
            return true;
        }

        return this.materialMeta != null
                && this.materialMeta.y()
                && failingUrl.endsWith(StringDecoder.decode(""));
    }

    public void setDownloadListener(DownloadListener listener) {
        // A null listener is ignored rather than clearing an existing one.
        if(this.webView != null && listener != null) {
            this.webView.setDownloadListener(listener);
        }
    }

    public void configureWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }

        // The settings builder is applied to the inner WebView with both of its flags turned off.
        com.bytedance.sdk.openadsdk.core.widget.a.b.a(this.activity)
                .a(false)
                .b(false)
                .a(webView.getWebView());

        webView.setUserAgentString(com.bytedance.sdk.openadsdk.l.h_2.a(webView.getWebView(), 4112));

        // On API 21 and later, HTTP content is never loaded into an HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Sends two booleans to `primaryBridge`; `onPause` and `onResume` pass (true, false) for
     * hidden and (false, true) for visible. Exceptions are printed, not thrown.
     */
    public void reportPageState(boolean invisible, boolean foreground) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), invisible);
            json.put(StringDecoder.decode(""), foreground);
            primaryBridge.a(StringDecoder.decode(""), json);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void noOp() {
    }

    /**
     * Uses the arguments, not the stored fields: success calls `b()`, and failure passes the given
     * code and message to `a`. It does nothing before `initBridges` has created the reporter.
     */
    public void reportLoadResult(boolean loadSuccess, int errorCode, String errorMessage) {
        if(eventReporter == null) {
            return;
        }

        if(loadSuccess) {
            eventReporter.b();
        }
        else {
            eventReporter.a(errorCode, errorMessage);
        }
    }
}
