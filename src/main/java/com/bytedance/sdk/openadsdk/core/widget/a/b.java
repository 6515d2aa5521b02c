/*
 * Applies a fixed set of WebView settings, with zoom and hardware acceleration adjustable through
 * chained setters. The caller creates an instance with a(Context), sets flags with b(boolean) and
 * a(boolean), then calls a(WebView) once. The context is held only weakly, and if it has been
 * collected, applying settings does nothing.
 */
package com.bytedance.sdk.openadsdk.core.widget.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;

public class b {
   private boolean b = true;
   /**
    * Zoom flag. When true, zoom is enabled along with the built-in controls.
    */
   private boolean c = true;
   private boolean d = true;
   private boolean e = true;
   private boolean f = false;
   private boolean g = true;
   /**
    * Acceleration flag. It picks between the hardware and no-layer types in a(WebView).
    */
   private boolean h = true;
   private WeakReference<Context> a;

   private b(Context context) {
      this.a = new WeakReference(context);
   }

   public static b a(Context context) {
      return new b(context);
   }

   public b b(boolean enabled) {
      this.c = enabled;
      return this;
   }

   /**
    * Removes three named JavaScript interfaces before the settings are changed. Any failure is
    * only logged.
    */
   private void b(WebView webView) {
      try {
         webView.removeJavascriptInterface(StringDecoder.decode(""));
         webView.removeJavascriptInterface(StringDecoder.decode(""));
         webView.removeJavascriptInterface(StringDecoder.decode(""));
      } catch (Throwable t) {
         l.b(t.toString());
      }

   }

   public b a(boolean accelerated) {
      this.h = accelerated;
      return this;
   }

   @SuppressLint("SetJavaScriptEnabled")
   public void a(WebView view) {
      // Skips everything when the view is null or the context has been garbage-collected.
      if (view != null && this.a.get() != null) {
         this.b(view);
         WebSettings settings = view.getSettings();
         // Called before the null check. A null settings object throws inside that method's try
         // block and is only logged.
         this.a(settings);
         if (settings == null) {
            return;
         }

         try {
            settings.setJavaScriptEnabled(true);
         } catch (Exception e) {
            e.printStackTrace();
         }

         try {
            if (this.c) {
               settings.setSupportZoom(true);
               settings.setBuiltInZoomControls(true);
            } else {
               settings.setSupportZoom(false);
            }
         } catch (Throwable t) {
            t.printStackTrace();
         }

         settings.setLoadWithOverviewMode(true);
         settings.setUseWideViewPort(this.d);
         settings.setDomStorageEnabled(this.e);
         settings.setAllowFileAccess(this.f);
         // Inverted because the flag means images are allowed and the setting means they are
         // blocked.
         settings.setBlockNetworkImage(!this.g);
         settings.setSavePassword(false);

         try {
            // Layer type 0 (none) is used when acceleration is off on API 11 and above. Type 2
            // (hardware) is used when it is on and the API is 16 or above. On API 11 to 15 with
            // acceleration on, the layer type is left unchanged.
            if (Build.VERSION.SDK_INT >= 11 && !this.h) {
               view.setLayerType(0, null);
            } else if (Build.VERSION.SDK_INT >= 16 && this.h) {
               view.setLayerType(2, null);
            }
         } catch (Throwable t) {
            t.printStackTrace();
         }

      }
   }

   private void a(WebSettings settings) {
      try {
         if (Build.VERSION.SDK_INT >= 17) {
            // Lets media start without a user gesture. It is guarded to API 17 and above.
            settings.setMediaPlaybackRequiresUserGesture(false);
         }
      } catch (Throwable t) {
         l.b(t.toString());
      }

   }
}
