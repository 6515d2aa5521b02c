/*
 * Process-wide singleton that keeps idle SSWebViews for reuse and tracks JavaScript interface
 * holders keyed by each view's hash code. Pages take views with obtain, oldest first. release
 * resets a view's settings, strips its interface and listener, and hands it to addToPool, which
 * destroys it when the pool is full. bindListener and bindJsBridge keep one holder per hash,
 * retargeting it on rebinding. The lists and maps have no locking of their own, which matches
 * release being marked for the UI thread.
 */
package com.bytedance.webview.page;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bytedance.express.core.bridge.JsBridge;
import com.bytedance.a.a.b.a.a.AdConfig;
import com.bytedance.a.a.b.a.a.CacheServices;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private List<SSWebView> pool;
    private Map<Integer, WebListenerHolder> listenerMap;
    private Map<Integer, JsBridgeHolder> jsBridgeMap;

    private static volatile WebViewPool instance;
    private static final byte[] lock = new byte[0];

    /**
     * Static with a default of 10, overwritten from the host config when the single instance is
     * built.
     */
    private static int maxPoolSize = 10;

    private WebViewPool() {
        pool = new ArrayList<>();
        listenerMap = new HashMap<>();
        jsBridgeMap = new HashMap<>();
        AdConfig config = CacheServices.getInstance().getHostConfig();
        if (config != null) {
            maxPoolSize = config.getWebViewPoolSize();
        }
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is created and other
     * threads see it fully constructed.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    @Nullable
    public SSWebView obtain() {
        if (getAvailableCount() <= 0) {
            return null;
        }
        // addToPool appends and this removes index 0, so views leave in the order they were
        // pooled.
        SSWebView view = pool.remove(0);
        if (view == null) {
            return null;
        }
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + getAvailableCount());
        return view;
    }

    public void addToPool(SSWebView view) {
        if (view == null) {
            return;
        }
        // At capacity the incoming view is destroyed instead of kept; with a limit of 10 and 10
        // idle views, an eleventh is destroyed.
        if (pool.size() >= maxPoolSize) {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
            view.destroy();
        } else {
            // The contains check stops one view from being pooled twice and then handed to two
            // pages.
            if (!pool.contains(view)) {
                pool.add(view);
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + getAvailableCount());
            }
        }
    }

    /**
     * Destroys the view without touching the pool or the holder maps; returns true only for a
     * non-null view.
     */
    public boolean destroyView(SSWebView view) {
        if (view == null) {
            return false;
        }
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
        view.destroy();
        return true;
    }

    public int getPoolSize() {
        return pool.size();
    }

    public void unbindListeners(SSWebView view) {
        if (view == null) {
            return;
        }
        // Only the holder's listener is cleared and the holder stays in the map, so a later
        // bindListener reuses it.
        WebListenerHolder holder = listenerMap.get(view.hashCode());
        if (holder != null) {
            holder.setListener(null);
        }
        view.removeJavascriptInterface(StringDecoder.decode(""));

    }

    public int getAvailableCount() {
        return pool.size();
    }


    @UiThread
    public void release(SSWebView view) {
        if (view == null) {
            return;
        }
        // Settings are reset, the interface removed and listeners unbound before pooling, so the
        // next page gets the view without the previous page's state.
        resetSettings(view);
        view.removeJavascriptInterface(StringDecoder.decode(""));
        unbindListeners(view);
        addToPool(view);
    }

    private void resetSettings(SSWebView view) {
        // Restore default settings before the view is reused.
        view.removeAllViews();
        view.reset();
        view.setWebChromeClient(null);
        view.setWebViewClient(null);
        view.setDownloadListener(null);

        // Basic Settings
        view.setJavaScriptEnabled(true);
        view.setAppCacheEnabled(false);
        view.setSupportZoom(false);
        view.setUseWideViewPort(true);
        view.setJavaScriptCanOpenWindowsAutomatically(true);
        view.setDomStorageEnabled(true);
        view.setBuiltInZoomControls(false);
        view.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        view.setLoadWithOverviewMode(false);
        view.setUserAgentString(StringDecoder.decode(""));
        view.setDefaultTextEncodingName(StringDecoder.decode(""));
        view.setDefaultFontSize(16);
    }

    /**
     * Destroys every pooled view, then empties the list; the listener and bridge maps are left as
     * they are.
     */
    public void clearPool() {
        for (SSWebView view : pool) {
            if (view == null) {
                continue;
            }
            view.destroy();
        }
        pool.clear();
    }

    @SuppressLint("JavascriptInterface")
    public void bindListener(SSWebView view, WebViewListener listener) {
        if (view == null || listener == null) {
            return;
        }
        // An existing holder gets the new listener while the same object stays registered; a new
        // holder is stored so unbindListeners can find it.
        WebListenerHolder holder = listenerMap.get(view.hashCode());
        if (holder != null) {
            holder.setListener(listener);
        } else {
            holder = new WebListenerHolder(listener);
            listenerMap.put(view.hashCode(), holder);
        }
        view.addJavascriptInterface(holder, StringDecoder.decode(""));
    }

    @SuppressLint("JavascriptInterface")
    public void bindJsBridge(WebView webView, JsBridge bridge, String bridgeName) {
        if (webView == null || bridge == null || TextUtils.isEmpty(bridgeName)) {
            return;
        }
        // Works like bindListener. The wrapping holder lets unbindJsBridge clear the bridge
        // without discarding the holder.
        JsBridgeHolder holder = jsBridgeMap.get(webView.hashCode());
        if (holder != null) {
            holder.setBridge(bridge);
        } else {
            holder = new JsBridgeHolder(bridge);
            jsBridgeMap.put(webView.hashCode(), holder);
        }
        webView.addJavascriptInterface(holder, bridgeName);
    }

    public void unbindJsBridge(WebView webView, String bridgeName) {
        if (webView == null) {
            return;
        }
        // An empty name returns before the holder is cleared, so the bridge stays attached to its
        // holder.
        if (TextUtils.isEmpty(bridgeName)) {
            return;
        }
        JsBridgeHolder holder = jsBridgeMap.get(webView.hashCode());
        if (holder != null) {
            holder.setBridge(null);
        }
        // The holder stays in the map after its bridge is cleared, so a later bindJsBridge reuses
        // it.
        webView.removeJavascriptInterface(bridgeName);
    }
}
