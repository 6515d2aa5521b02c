/*
 * Binds this JS bridge to its web view through the shared WebViewPool under interfaceName, and
 * unbinds it again on removal.
 */
package com.bytedance.sdk.openadsdk.request;

import com.bytedance.jsbridge.WebViewJsBridge;
import com.bytedance.webview.page.WebViewPool;

public class PendingRequest extends WebViewJsBridge {
    @Override
    protected void addJsInterface() {
        // Binding is skipped while no web view is set.
        if (webView != null) {
            WebViewPool.getInstance().bindJsBridge(webView, this, interfaceName);
        }
    }

    @Override
    protected void removeJsInterface() {
        WebViewPool.getInstance().unbindJsBridge(webView, interfaceName);
    }
}
