/*
 * Holds two helpers. One passes a URI to a session controller only when the controller accepts it,
 * and logs errors instead of throwing. The other builds a user-agent string from the WebView's
 * current one, a fixed suffix and a version number.
 */
package com.bytedance.sdk.openadsdk.l;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.z;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class h_2 {
    public static void a(Uri uri, z sessionController) {
        if (sessionController != null) {
            // a(uri) decides whether b(uri) runs; exceptions from b are logged and not rethrown.
            if (sessionController.a(uri)) {
                try {
                    sessionController.b(uri);
                } catch (Exception e) {
                    l.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
                }
            }
        }
    }

    public static String a(WebView webView, int version) {
        if (webView == null) {
            // A missing WebView or an empty agent gives "", never null.
            return "";
        }

        String userAgent = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent))
            return "";
        StringBuilder result = new StringBuilder(userAgent);
        result.append(StringDecoder.decode(""));
        // The version is appended as a decimal, for example 3 becomes "3" after the fixed label.
        result.append(StringDecoder.decode("")).append(version);
        return result.toString();
    }
}
