/*
 * Starts preloading a video model through a shared loader, but only when the model passes a size
 * or flag check, a status check and a URL check. The caller's callback is wrapped so that each
 * load event is passed on and then logged. Which loader runs depends on the platform version. The
 * URL check in a(String) can also be called on its own.
 */
package com.bytedance.sdk.openadsdk.core.video.d;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.info.c_2;
import com.bytedance.a.a.d.b.x;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class a {

   /**
    * One shared loader for every preload on API 23 and above. It is created once when the class
    * loads.
    */
   public static final com.bykv.vk.openvk.component.video.api.d.a a_4 = new com.bykv.vk.openvk.component.video.a.a.b.a();

   public static void a(c_2 videoModel, final com.bykv.vk.openvk.component.video.api.d.a.a_2 callback) {
      // Nothing happens, and no callback fires, unless b() is positive or g() is true.
      if (videoModel.b() > 0 || videoModel.g()) {
         // A status of -2 makes the call return at once, without notifying the callback.
         if (videoModel.k() == -2) {
            return;
         } else {
            // Three values are set to 6000 on the model before any load starts.
            videoModel.d(6000);
            videoModel.e(6000);
            videoModel.f(6000);
            // Both keyed entries must be present and of the expected types. If either check fails,
            // both locals stay null, and the timing blocks in the callbacks are skipped.
            boolean isValidAdInfo = videoModel.e(StringDecoder.decode("")) != null && videoModel.e(StringDecoder.decode("")) instanceof j_2;
            boolean isValidAdSlot = videoModel.e(StringDecoder.decode("")) != null && videoModel.e(StringDecoder.decode("")) instanceof AdSlot;
            j_2 adInfo = null;
            AdSlot adSlot = null;
            if (isValidAdInfo && isValidAdSlot) {
               adInfo = (j_2) videoModel.e(StringDecoder.decode(""));
               adSlot = (AdSlot) videoModel.e(StringDecoder.decode(""));
            }

            // Captured before the load starts so the success and error callbacks can measure the
            // elapsed time.
            long startTime = SystemClock.elapsedRealtime();

            final j_2 finalAdInfo = adInfo;
            final AdSlot finalAdSlot = adSlot;
            // The wrapper forwards each of its three events to the caller's callback when that
            // callback is non-null. It then logs using the outer videoModel rather than the model
            // passed in.
            com.bykv.vk.openvk.component.video.api.d.a.a_2 loadCallback = new com.bykv.vk.openvk.component.video.api.d.a.a_2() {
               @Override
               public void a(c_2 model, int fullyCached) {
                  if (callback != null) {
                     callback.a(model, fullyCached);
                  }

                  if (finalAdInfo != null && finalAdSlot != null) {
                     long endTime = SystemClock.elapsedRealtime();
                     long timespan = endTime - startTime;
                  }

                  l.a(StringDecoder.decode(""),
                          StringDecoder.decode(""),
                          videoModel.j());
               }

               @Override
               public void b(c_2 model, int percent) {
                  if (callback != null) {
                     callback.b(model, percent);
                  }

                  l.a(StringDecoder.decode(""),
                          StringDecoder.decode(""),
                          videoModel.j());
               }

               @Override
               public void a(c_2 model, int errorCode, String desc) {
                  if (callback != null) {
                     callback.a(model, errorCode, desc);
                  }

                  if (finalAdInfo != null && finalAdSlot != null) {
                     long endTime = SystemClock.elapsedRealtime();
                     long timespan = endTime - startTime;
                  }
                  l.a(StringDecoder.decode(""),
                          StringDecoder.decode(""),
                          videoModel.j());
               }
            };
            // An unparseable URL reports error 404 to the caller, with a message followed by the
            // URL, and starts no load.
            if (!a(videoModel.i())) {
               if (callback != null) {
                  callback.a(videoModel, 404, StringDecoder.decode("") + videoModel.i());
               }

               return;
            } else {
               // A status of 1 skips loading silently.
               if (videoModel.k() != 1) {
                  if (Build.VERSION.SDK_INT >= 23) {
                     a_4.a(o.a(), videoModel, loadCallback);
                  } else {
                     // Below API 23 the model goes to a different singleton loader. The wrapper is
                     // not passed on this path, so this code never triggers the caller's callback
                     // here.
                     com.bykv.vk.openvk.component.video.a.b.f.a.a().a(videoModel);
                  }

               }
            }
         }
      }
   }

   /**
    * Returns false for a null or empty URL. Otherwise it returns true only when x.e parses the
    * URL, after the prefix rewrite below, to a non-null result.
    */
   public static boolean a(String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         // The comparison ignores case and covers the first 3 (or 4) characters. A URL whose first
         // three characters match the first prefix has them replaced by the second literal, and
         // the rest is kept from index 3.
         if (url.regionMatches(true, 0, StringDecoder.decode(""), 0, 3)) {
            url = StringDecoder.decode("") + url.substring(3);
         } else if (url.regionMatches(true, 0, StringDecoder.decode(""), 0, 4)) {
            url = StringDecoder.decode("") + url.substring(4);
         }

         return x.e(url) != null;
      }
   }
}
