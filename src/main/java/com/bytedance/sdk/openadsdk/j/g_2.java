/*
 * Prepares a WebView for bridge content. It removes three named JavaScript interfaces, enables
 * JavaScript and DOM storage, and turns off zoom, file access and saved passwords. It lets media
 * play without a user gesture and picks the layer type and mixed-content mode by API level.
 */
package com.bytedance.sdk.openadsdk.j;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * WebView configuration.
 */
public class g_2 {
    /**
     * a(settings) runs before the null check but catches its own failure, so a null settings
     * object is only handed to e_2.a, and the method then returns early.
     */
    public static void a(WebView webView) {
        b(webView);

        WebSettings settings = webView.getSettings();

        a(settings);

        if (settings == null) {
            return;
        }

        // JavaScript
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }

        // Security & zoom
        try {
            settings.setSupportZoom(false);
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);

        // The file-URL access switches exist only from API 16, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Misc
        settings.setSavePassword(false);

        // Layer type depends on the API level
        boolean pSDKHigh = Build.VERSION.SDK_INT >= 28;
        try {
            // API 11 to 27 gets LAYER_TYPE_NONE and API 28 or newer gets LAYER_TYPE_HARDWARE; for
            // example, API 26 takes the first branch, and below API 11 the layer type is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= 11 && !pSDKHigh) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && pSDKHigh) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }

        // Mixed content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21; this call reads the settings from the
            // view again instead of reusing the settings variable.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * All three removals share one try block, so a throw skips the names that remain.
     */
    private static void b(WebView webView) {
        try {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    private static void a(WebSettings settings) {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }
}
