/*
 * WebView-backed implementation of a. It registers itself as a JavaScript interface named
 * config.c, receives calls through invokeMethod and passes them to the superclass. Responses
 * return by running script in the WebView through the private a(message, script), which does
 * nothing once f is set and moves work to the main thread by posting to d. b() runs the superclass
 * teardown, then removes the interface.
 */
package com.bytedance.a.a.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class z extends a {

    protected WebView i;

    protected String h;

    @NonNull
    @Override
    protected Context a(j_2 config) {
        // An explicit context takes precedence, then the WebView's context. If neither exists,
        // IllegalStateException is thrown.
        Context context = config.e;
        if (context != null) {
            return context;
        }
        WebView webView = config.a;
        if (webView == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return webView.getContext();
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void b(j_2 config) {
        this.i = config.a;
        this.h = config.c;
        // The interface is added automatically only on API 17 or later and when config.n is false;
        // otherwise c() has to be called before page script can reach invokeMethod.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !config.n) {
            c();
        }
    }

    @SuppressLint("AddJavascriptInterface")
    protected void c() {
        assert this.i != null;
        this.i.addJavascriptInterface(this, this.h);
    }

    protected void d() {
        this.i.removeJavascriptInterface(this.h);
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String msg) {
        super.invokeMethod(msg);
    }

    @Override
    protected String a() {
        return this.i.getUrl();
    }

    @Override
    protected void b() {
        super.b();
        d();
    }


    @Override
    protected void a(String scheme, @Nullable q response) {
        // Responses without a script in h go through the superclass path.
        if (response == null || TextUtils.isEmpty(response.h)) {
            super.a(scheme, response);
            return;
        }
        String js = response.h;
        // getBytes() uses the platform default charset before Base64 encoding without line wraps.
        String jsb64 = Base64.encodeToString(js.getBytes(), Base64.NO_WRAP);

        // The script is formatted into a template, that result is Base64-encoded, and the final
        // script is formatted from it, the scheme and the raw script's Base64.
        String unXssFixB64 = String.format(StringDecoder.decode(""),
                js);
        unXssFixB64 = Base64.encodeToString(unXssFixB64.getBytes(), Base64.NO_WRAP);

        String script = String.format(StringDecoder.decode(""),
            unXssFixB64,
            scheme,
            jsb64);

        a(scheme, script);
    }

    @Override
    protected void a(String message) {
        String script = StringDecoder.decode("") + h + StringDecoder.decode("") + message + StringDecoder.decode("");
        a(message, script);
    }

    /**
     * Only script is used here; the first parameter is passed along but not read.
     */
    private void a(String message, String script) {
        if (f) {
            return;
        }
        if (TextUtils.isEmpty(script)) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // f is checked again because teardown can happen between posting and running.
                if (f) {
                    return;
                }
                try {
                    // evaluateJavascript is used on API 19 and later; older versions run the
                    // script through loadUrl.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        i_2.a(StringDecoder.decode("") + script);
                        i.evaluateJavascript(script, null);
                    } else {
                        i_2.a(StringDecoder.decode("") + script);
                        i.loadUrl(script);
                    }
                } catch (Throwable t) {
                    // Errors from running the script are printed and swallowed, so the caller is
                    // never told of them.
                    t.printStackTrace();
                }
            }
        };
        // WebView calls must run on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            i_2.a(StringDecoder.decode("") + script);
            d.post(runnable);
        } else {
            runnable.run();
        }
    }

}
