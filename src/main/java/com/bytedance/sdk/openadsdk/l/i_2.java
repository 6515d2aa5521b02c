package com.bytedance.sdk.openadsdk.l;

import com.bytedance.sdk.component.widget.SSWebView;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public class i_2 {
    /**
     * Passes the text to the view's a method together with a one-entry map holding a fixed key and
     * value.
     */
    public static void a(SSWebView webView, String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        webView.a(text, params);
    }
}
