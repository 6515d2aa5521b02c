/*
 * Routes navigation and reports page lifecycle and errors to the tracker f. URLs with one scheme
 * go to the controller, and one host opens an activity in a fixed package. URLs that o.a rejects
 * go to an external activity, and the rest load in the WebView. When h is set, the settings from b
 * are reapplied on every page start. Error reports carry a description from b(String), built from
 * the static extension set filled in the static block.
 */
package com.bytedance.sdk.openadsdk.core.widget.a;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.o;
import com.bytedance.sdk.openadsdk.batch.m;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.device2.h_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class d_2 extends WebViewClient {
   private static final HashSet<String> a_4 = new HashSet();
   protected final Context d;
   protected final String e;
   protected final z c;
   protected boolean g = true;
   /**
    * When true, onPageStarted reapplies the WebView settings on every navigation.
    */
   protected boolean h = true;
   protected m f;

   public d_2(Context context, z controller, String baseUrl, m tracker) {
      this.d = context;
      this.c = controller;
      this.e = baseUrl;
      this.f = tracker;
   }

   // Returns a prefixed description when the URL ends with one of the listed extensions.
   private static String b(String str) {
      // The extension keeps its leading dot, and 46 is the '.' character. For "x/page.JS" the
      // extension is ".JS", which is lowercased before the lookup. A URL with no dot, or ending in
      // a dot, yields null.
      if (str == null) {
         return null;
      } else {
         int dotIndex = str.lastIndexOf(46);
         if (dotIndex >= 0 && dotIndex != str.length() - 1) {
            String extension = str.substring(dotIndex);
            if (extension == null) {
               return null;
            } else {
               return a_4.contains(extension.toLowerCase(Locale.getDefault())) ? StringDecoder.decode("") + extension : null;
            }
         } else {
            return null;
         }
      }
   }

   /**
    * For the matching host, starts an activity with a fixed action and package and returns true.
    * Any failure, such as no matching activity, is swallowed and returns false, so
    * shouldOverrideUrlLoading goes on to its other routes.
    */
   public boolean a(String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            Uri uri = Uri.parse(url);
            if (StringDecoder.decode("").equals(uri.getHost())) {
               Intent intent = new Intent(StringDecoder.decode(""));
               intent.setData(uri);
               intent.setPackage(StringDecoder.decode(""));
               this.d.startActivity(intent);
               return true;
            }
         } catch (Throwable ignored) {
         }

         return false;
      }
   }

   @Override
   public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      if (l.a()) {
         l.a(StringDecoder.decode(""), StringDecoder.decode("") + url);
      }

      if (this.f != null) {
         this.f.a(view, url);
      }

      super.onPageFinished(view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      if (this.f != null) {
         this.f.a(view, url, favicon);
      }

      // Acceleration is turned on only for API 19 and above. On older versions the layer type is
      // set to none.
      if (this.h) {
         boolean acceleratedOnDefault = Build.VERSION.SDK_INT >= 19;
         b.a(this.d).a(acceleratedOnDefault).a(view);
      }
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      if (this.f != null) {
         // The last argument is null unless the failing URL ends in one of the listed extensions.
         this.f.a(view, errorCode, description, failingUrl, b(failingUrl));
      }

   }

   @Override
   @TargetApi(21)
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
      // A null request URL becomes "", and the header value falls back to "" when the fixed key is
      // absent. A null reason phrase becomes the text "null".
      if (this.f != null && errorResponse != null) {
         Uri uri = request.getUrl();
         String url = uri != null ? uri.toString() : "";
         Map<String, String> requestHeaders = request.getRequestHeaders();
         String headerValue = requestHeaders.containsKey(StringDecoder.decode("")) ? requestHeaders.get(StringDecoder.decode("")) : "";
         this.f.a(view, errorResponse.getStatusCode(), String.valueOf(errorResponse.getReasonPhrase()), url, headerValue);
      }

   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      if (handler != null) {
         try {
            // The load is cancelled rather than allowed to proceed. The error is then reported to
            // the tracker.
            handler.cancel();
         } catch (Throwable ignored) {
         }
      }

      if (this.f != null) {
         String desc = StringDecoder.decode("");
         // These defaults are reported when error is null or throws. With a null URL, b returns
         // null.
         int errorCode = 0;
         String url = null;

         try {
            if (error != null) {
               errorCode = error.getPrimaryError();
               desc = StringDecoder.decode("") + error;
               url = error.getUrl();
            }
         } catch (Throwable ignored) {
         }

         this.f.a(view, errorCode, desc, url, b(url));
      }

   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // On API 26 and above, a reported render crash returns true, telling the system the app
      // handled it. All other cases use the default.
      return Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash() ? true : super.onRenderProcessGone(view, detail);
   }

   @Override
   @RequiresApi(
           api = 21
   )
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      if (this.f != null) {
         this.f.a(view, request);
      }

      // The request is only reported and never changed. The default response lets the WebView load
      // it normally.
      return super.shouldInterceptRequest(view, request);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      l.b(StringDecoder.decode(""), StringDecoder.decode("") + url);

      String scheme;
      try {
         Uri uri = Uri.parse(url);
         // A URL with no scheme throws here and ends up in the catch block below.
         scheme = uri.getScheme().toLowerCase();
         if (StringDecoder.decode("").equals(scheme)) {
            h_2.a(uri, this.c);
            return true;
         } else if (!this.a(url)) {
            // URLs that o.a accepts load in the WebView. Others are opened by an external
            // activity. The flag 268435456 (FLAG_ACTIVITY_NEW_TASK) is needed because the stored
            // context may not be an activity.
            if (o.a(url)) {
               return super.shouldOverrideUrlLoading(view, url);
            } else {
               Intent intent = new Intent(StringDecoder.decode(""));
               intent.setData(uri);
               intent.addFlags(268435456);
               this.d.startActivity(intent);
               return true;
            }
         } else {
            // a(url) already launched an activity, so the WebView must not load the URL.
            return true;
         }
      } catch (Throwable t) {
         l.b(StringDecoder.decode(""), StringDecoder.decode(""), t);
         // After a failure, the navigation is swallowed when the controller exists and c() returns
         // true. Otherwise the default handling applies.
         if (this.c != null && this.c.c()) {
            return true;
         } else {
            return super.shouldOverrideUrlLoading(view, url);
         }
      }
   }

   @Override
   @TargetApi(23)
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Applies the same URL and header fallbacks as the HTTP-error callback. The error code and
      // description come from the resource error.
      if (this.f != null && error != null) {
         Uri uri = request.getUrl();
         String url = uri != null ? uri.toString() : "";
         Map<String, String> requestHeaders = request.getRequestHeaders();
         String headerValue = requestHeaders.containsKey(StringDecoder.decode("")) ? requestHeaders.get(StringDecoder.decode("")) : "";
         this.f.a(view, error.getErrorCode(), String.valueOf(error.getDescription()), url, headerValue);
      }

   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
      return super.shouldInterceptRequest(webView, s);
   }

   static {
      // Fills the six extensions that b(String) checks. They are assumed to be lowercase, because
      // lookups lowercase the extension first.
      a_4.add(StringDecoder.decode(""));
      a_4.add(StringDecoder.decode(""));
      a_4.add(StringDecoder.decode(""));
      a_4.add(StringDecoder.decode(""));
      a_4.add(StringDecoder.decode(""));
      a_4.add(StringDecoder.decode(""));
   }
}
