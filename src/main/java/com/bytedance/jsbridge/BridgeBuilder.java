/*
 * Collects options for a JsBridge through chained setters and checks them in build before the
 * bridge is constructed. The fields are package-private, so MethodDispatcher and WebBridgeBase
 * read them directly from the builder.
 */
package com.bytedance.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

public class BridgeBuilder {

    WebView webView;
    Context context;
    JsonConverter jsonConverter;
    ErrorListener errorListener;
    boolean strict;
    FallbackHandler fallbackHandler;
    BridgeConfig.UrlFilter urlFilter;
    boolean allowDetached;
    boolean bypassPermission;
    boolean debuggable;
    String url = StringDecoder.decode("");
    WebBridgeBase host;
    String apiNamespace = StringDecoder.decode("");

    boolean sandboxed;

    /**
     * These insertion-ordered allow lists are handed to the UrlInterceptor by MethodDispatcher,
     * and duplicate entries collapse.
     */
    final Set<String> allowedUrls = new LinkedHashSet<>();
    final Set<String> allowedHosts = new LinkedHashSet<>();

    BridgeBuilder(@NonNull WebView webView) {
        this.webView = webView;
    }

    /**
     * This constructor leaves webView null, so build passes only when allowDetached is set or a
     * host is supplied.
     */
    BridgeBuilder() {
    }

    public BridgeBuilder setHost(@NonNull WebBridgeBase host) {
        this.host = host;
        return this;
    }

    public BridgeBuilder setSandboxed(boolean sandboxed) {
        this.sandboxed = sandboxed;
        return this;
    }

    public BridgeBuilder setUrl(@NonNull String url) {
        this.url = url;
        return this;
    }

    public JsBridge build() {
        validate();
        return new JsBridge(this);
    }

    private void validate() {
        // Rejects three cases: no WebView with neither a host nor allowDetached, a WebView with an
        // empty url, and no parser set through setJsonParser.
        if ((webView == null && !allowDetached && host == null) || (TextUtils.isEmpty(url) && webView != null) || jsonConverter == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Wraps the parser in a JsonConverter; without this call validate always throws.
     */
    public BridgeBuilder setJsonParser(@NonNull JsonParser jsonParser) {
        jsonConverter = JsonConverter.create(jsonParser);
        return this;
    }

    public BridgeBuilder setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public BridgeBuilder disablePermissionCheck() {
        bypassPermission = true;
        return this;
    }
}
