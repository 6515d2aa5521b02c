/*
 * Chrome client that watches JavaScript console messages for URIs with one particular scheme and
 * passes them to the controller through h_2.a. It also forwards page-load progress to the tracker.
 * Messages it handles through the newer callback are marked as consumed.
 */
package com.bytedance.sdk.openadsdk.core.widget.a;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.batch.m;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.device2.h_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class c_2 extends WebChromeClient {
   private static final String a = WebChromeClient.class.getSimpleName();
   private final z b;
   private m c;

   public c_2(z controller, m tracker) {
      this.b = controller;
      this.c = tracker;
   }

   /**
    * A message with no scheme makes getScheme() return null. The resulting exception is caught, so
    * plain log text returns false.
    */
   private boolean a(@NonNull String url) {
      try {
         Uri uri = Uri.parse(url);
         String scheme = uri.getScheme().toLowerCase();
         if (StringDecoder.decode("").equals(scheme)) {
            h_2.a(uri, this.b);
            return true;
         }
      } catch (Exception ignored) {
      }

      return false;
   }

   @Override
   public void onConsoleMessage(String message, int lineNumber, String sourceID) {
      // The legacy overload can still act on a message, but it always passes the message on to
      // super as well.
      if (!TextUtils.isEmpty(message)) {
         this.a(message);
      }

      super.onConsoleMessage(message, lineNumber, sourceID);
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      // The tracker may be null, in which case progress is not reported.
      if (this.c != null) {
         this.c.a(view, newProgress);
      }

   }

   @Override
   public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
   }

   @Override
   public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
         String message = consoleMessage.message();
         // Returning true marks the message as handled, so super never sees it.
         if (this.a(message)) {
            return true;
         }
      }

      return super.onConsoleMessage(consoleMessage);
   }
}
