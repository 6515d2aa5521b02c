/*
 * Wraps an ad's NativeExpressView as an express ad object that can be shown inside a dialog. The
 * constructor builds the view from the ad info and slot, then registers a backup renderer and an
 * EmptyView whose callbacks report shows and how long the ad stayed visible. The listener setters
 * forward to the view. showInteractionExpressAd lazily builds the dialog; once the dialog lays out
 * its container, the view is added and the click listeners are wired by a(). The view, the dialog,
 * the fallback view i and the show timestamp l_2 are shared across these callbacks.
 */
package com.bytedance.sdk.openadsdk.core.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.batch.e_2;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.m;
import com.bytedance.sdk.openadsdk.device2.o;
import com.bytedance.sdk.openadsdk.device2.r;
import com.bytedance.sdk.openadsdk.device2.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b extends m {
   protected TTNativeExpressAd.AdInteractionListener e_4;
   /**
    * Set after the first win report, so later win calls send nothing.
    */
   private boolean m;
   protected NativeExpressView a;
   protected TTNativeExpressAd.ExpressAdInteractionListener d;
   protected final Context b_3;
   private e.a.a.a.a.a.c_2 k;
   protected com.bytedance.sdk.openadsdk.dislike.b f;
   /**
    * Set after the first loss report, so later loss calls send nothing.
    */
   private boolean n;
   protected j_2 c;
   /**
    * Price from setPrice, sent with the show report; stays null until set.
    */
   private Double o_2 = null;
   protected Dialog g;
   protected FrameLayout h;
   private String p = StringDecoder.decode("");
    /**
     * Start time in milliseconds of the current visible span; 0 means no span is open.
     */
    private long l_2 = 0;
    a i;


   /**
    * Order matters: the first a(...) must create this.a before the second a(...) registers
    * listeners on it. Subclasses can override the protected factory to supply the view.
    */
   public b(Context ctx, j_2 adinfo, AdSlot slot) {
      this.b_3 = ctx;
      this.c = adinfo;
      this.a(ctx, adinfo, slot, this.p);
      this.a(this.a, this.c);
   }

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener listener) {
        // The same listener is kept in e_4 for the dialog-dismiss callback and in d for onAdShow.
        e_4 = listener;
        d = listener;
        a.setExpressInteractionListener(listener);
    }

    @Override
    public void destroy() {
        NativeExpressView expressview = this.a;
      if (expressview != null) {
         expressview.k();
      }

   }

   @Override
   public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
      // With a null callback or activity the call returns and any dislike already attached stays
      // as it was.
      if (callback == null) {
         return;
      }

      if (activity == null) {
         return;
      }

      this.a(activity, callback);
   }

   @Override
   public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
      // A null dialog is only logged; the view keeps whatever outer dislike it had.
      if (dialog == null) {
         l.b(StringDecoder.decode(""));
      } else {
         dialog.setMaterialMeta(this.c);
         NativeExpressView expressview = this.a;
         if (expressview != null) {
            expressview.setOuterDislike(dialog);
         }

      }
   }

   @Override
   public void loss(Double lossReason, String items, String exts) {
      // Reported at most once per instance. win tracks its own flag separately.
      if (!this.n) {
         o.a(this.c, lossReason, items, exts);
         this.n = true;
      }

   }

   @Override
   public void win(Double winPrice) {
      if (!this.m) {
         o.a(this.c, winPrice);
         this.m = true;
      }

   }

   @Override
   public Map<String, Object> getMediaExtraInfo() {
      return this.c != null ? this.c.ad() : null;
   }

   @Override
   public List<FilterWord> getFilterWords() {
      return this.c == null ? null : this.c.X();
   }

   @Override
   public int getImageMode() {
      // -1 means there is no ad info; the same holds for getInteractionType.
      return this.c == null ? -1 : this.c.W();
   }

   @Override
   public int getInteractionType() {
      return this.c == null ? -1 : this.c.F();
   }

   @Override
   public View getExpressAdView() {
      return this.a;
   }

   @Override
   public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
      this.d = listener;
      this.a.setExpressInteractionListener(listener);
   }

   @Override
   public void render() {
      this.a.i();
   }

   @Override
   public String getAdCreativeToken() {
      return this.c.h();
   }

   @Override
   public void setPrice(Double price) {
      this.o_2 = price;
   }

   @Override
   public void showInteractionExpressAd(@NonNull Activity activity) {
      // Nothing is shown for a null or finishing activity. Off the main thread the call only logs,
      // because the dialog must be built on the UI thread.
      if (activity != null && !activity.isFinishing()) {
         if (Looper.getMainLooper() != Looper.myLooper()) {
            l.b(StringDecoder.decode(""));
         } else {
            this.a(activity);
         }
      }

   }

   protected void a(@NonNull Context ctx, j_2 info, AdSlot slot, String tag) {
      // The view is built with the field p as its tag.
      this.a = new NativeExpressView(ctx, info, slot, this.p);
   }

   private void a(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
      // The dislike object is created on the first call and reused; later calls only swap its
      // callback.
      if (this.f == null) {
         this.f = new com.bytedance.sdk.openadsdk.dislike.b(activity, this.c);
      }

      this.f.setDislikeInteractionCallback(callback);
      NativeExpressView expressview = this.a;
      if (expressview != null) {
         expressview.setDislike(this.f);
      }

   }

   private void b() {
      if (this.g != null) {
         this.g.dismiss();
      }

   }

   private e.a.a.a.a.a.c_2 a(j_2 info) {
      // Only interaction type 4 gets this object; for other types k is null when it is passed to
      // the click listeners in a().
      return info.F() == 4 ? e.a.a.a.a.a.d_2.a(this.b_3, info, this.p) : null;
   }

    @SuppressLint("ClickableViewAccessibility")
    private void a(@NonNull NativeExpressView nativeview, @NonNull j_2 info) {
        // The backup listener returns true once a fallback view has been built into i, and false
        // if that throws. a(Activity) later hands the dialog to i.
        this.c = info;
        // 注册备用素材渲染实现
        this.a.setBackupListener((group, num) -> {
           boolean rendered = false;
           try{
              this.a.l();
              i = new a(nativeview.getContext());
              i.a(c, this.a, k);
              rendered = true;
           }catch (Exception e){
              rendered = false;
           }
           return rendered;
        });
        this.k = this.a(info);
        e_2.a(info);
        // An existing EmptyView child is reused, so calling this again does not stack a second
        // tracker on the view.
        EmptyView emptyView = this.a(nativeview);
        if (emptyView == null) {
           emptyView = new EmptyView(this.b_3, nativeview);
           nativeview.addView(emptyView);
        }

        emptyView.setCallback(new EmptyView.a() {
           @Override
           public void a(View view) {
              // On show this opens a visible span, reports the show with the dynamic show type and
              // price, and notifies d. The WebView is handed on only once, when j first flips to
              // true.
              l.b(StringDecoder.decode(""), StringDecoder.decode(""));
              b.this.l_2 = System.currentTimeMillis();
              Map<String, Object> extra = new HashMap<>();
              if (b.this.a != null) {
                 extra.put(StringDecoder.decode(""), b.this.a.getDynamicShowType());
              }
               e_2.a(b.this.b_3, info, b.this.p, extra, b.this.o_2);
              if (b.this.d != null) {
                 b.this.d.onAdShow(view, info.F());
              }

              if (info.ab()) {
                 r.a(info, view);
              }

              // the web view is passed on only for the first show
              if (!b.this.j.getAndSet(true) && b.this.a != null && b.this.a.getWebView() != null) {
                 s.a(b.this.b_3, b.this.c, b.this.p, b.this.a.getWebView().getWebView());
              }
              if(b.this.a!=null){
                 b.this.a.j();
                 b.this.a.h();
              }
           }

           @Override
           public void a() {
           }

           @Override
           public void a(boolean visible) {
              l.b(StringDecoder.decode(""), StringDecoder.decode("") + visible);
              // Each hide reports the elapsed span as a string and closes it; each show opens a
              // new one. For example, visible at 10000 and hidden at 13500 reports "3500".
              if (!visible){
                 e_2.a(System.currentTimeMillis() - b.this.l_2+"",
                         info,b.this.p);
                 b.this.l_2 = 0;
              }else{
                 b.this.l_2 = System.currentTimeMillis();
              }
           }

           @Override
           public void b() {
              // The guard sends the final duration only while a span is open, so a closed span is
              // not reported twice.
              if (b.this.l_2>0){
                 e_2.a(System.currentTimeMillis() - b.this.l_2+"",
                         info,b.this.p);
                 b.this.l_2 = 0;
              }
           }

        });
        // Without this flag the EmptyView would not run its show checks, and the show callback
        // above would not fire.
        emptyView.setNeedCheckingShow(true);
     }

   /**
    * Only direct children are checked. The first EmptyView found wins, and null is returned when
    * there is none.
    */
   private EmptyView a(ViewGroup view) {
      for(int i = 0; i < view.getChildCount(); ++i) {
         View child = view.getChildAt(i);
         if (child instanceof EmptyView) {
            return (EmptyView)child;
         }
      }

      return null;
   }

      private void a(Activity activity) {
         // The dialog is built once. Its layout callback adds the ad view filling the container
         // and then wires the clicks. Its close callback dismisses the dialog and reports the
         // close.
         if (this.g == null) {
            this.g = new com.bytedance.sdk.openadsdk.core.m(activity);
            this.g.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialog) {
                  if (b.this.e_4 != null) {
                     b.this.e_4.onAdDismiss();
                  }

               }
            });
            ((com.bytedance.sdk.openadsdk.core.m)this.g).a(true, new com.bytedance.sdk.openadsdk.core.m.a() {
               @Override
               public void a(ImageView cloceImage, ImageView volumeImage, FrameLayout container) {
                  b.this.h = container;
                  b.this.h.addView(b.this.a, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                  b.this.a();
               }

               @Override
               public void a(View view) {
                  b.this.b();
                  e_2.a(b.this.b_3, b.this.c, StringDecoder.decode(""));
                  l.b(StringDecoder.decode(""), StringDecoder.decode(""));
               }
            });
         }
         // The fallback view, if any, gets the dialog on every show call.
         if(this.i!=null){
            this.i.a(this.g);
         }
         // A dialog that is already showing is left alone, and nothing is shown while h_2.d().a()
         // is true.
         if (!this.g.isShowing()) {
            if (h_2.d().a()) {
               return;
            }
            this.g.show();
         }

      }

   private void a() {
      // Both listeners get the view, this ad and k. The creative listener also dismisses the
      // dialog after clicks of type 2, 3 or 5, while other types leave it open.
      com.bytedance.sdk.openadsdk.core.nativeexpress.d_2 clickListener = new com.bytedance.sdk.openadsdk.core.nativeexpress.d_2(this.b_3, this.c, this.p, 3);
      clickListener.a(this.a);
      clickListener.a(this.k);
      clickListener.a(this);
      this.a.setClickListener(clickListener);
      com.bytedance.sdk.openadsdk.core.nativeexpress.c_2 creativeListener = new com.bytedance.sdk.openadsdk.core.nativeexpress.c_2(this.b_3, this.c, this.p, 3);
      creativeListener.a(this.a);
      creativeListener.a(this);
      creativeListener.a(this.k);
      creativeListener.a(new com.bytedance.sdk.openadsdk.core.b.b.a() {
         @Override
         public void a(View view, int type) {
            if (type == 2 || type == 3 || type == 5) {
               b.this.b();
            }

         }
      });
      this.a.setClickCreativeListener(creativeListener);
   }
}
