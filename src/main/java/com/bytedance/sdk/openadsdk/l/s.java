/*
 * Converts between dp, sp and pixels using display metrics cached in static fields, reports screen
 * and view geometry, runs several checks for a display cutout, and applies small view changes such
 * as visibility, margins, touch areas, fades and rating or count labels. The cache (density, dpi,
 * scaled density, width, height) is filled by a(Context), which the static initializer and most
 * getters call first. Once every field is set, only the width/height orientation swap is redone on
 * later calls. The WindowManager field f is shared: a(Context) overwrites it on every call, while
 * b(Context) fills it only when it is null. Most view helpers return early on a null view.
 */
package com.bytedance.sdk.openadsdk.l;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Stateless apart from the static metric cache and the shared WindowManager, so every member is
 * static.
 */
public class s {

    // cached display density
    private static float a = -1;
    // cached density dpi
    private static int b = -1;
    // cached scaled (font) density
    private static float c = -1;
    // cached screen width, adjusted to the current orientation
    private static int d = -1;
    // cached screen height, adjusted to the current orientation
    private static int e = -1;
    /**
     * Shared WindowManager, reassigned by every a(Context) call and lazily set by b(Context) when
     * still null.
     */
    private static WindowManager f;

    static {
        // Fills the cache when the class loads, using the context returned by o.a(), so later
        // getters usually find every field already set.
        a(com.bytedance.sdk.openadsdk.core.o.a());
    }

    // true while any cached metric is still unset
    private static boolean a(){
        // Every field starts at -1, so a negative value means a(Context) has not yet read the
        // metrics; once all five are set, density, dpi and scaled density are never re-read.
        return a < 0 || b < 0 || c < 0 ||
               d < 0 || e < 0;
    }
    public static float b(Context context, float dip) {
        a(context);
        // Adds 0.5 but returns a float without truncating, so the offset stays in the result:
        // density 2.75 and 10 dip give 28.0.
        return e(context) * dip + 0.5f;
    }

    public static float c(Context context, float dip) {
        a(context);
        // Same as the method above but without the 0.5 offset, so 10 dip at density 2.75 gives
        // 27.5.
        return e(context) * dip;
    }

    public static int e(Context context, float dip) {
        // Reads density straight from the context's resources, bypassing the cache; the cast
        // truncates after the 0.5 offset, so 10 dip at 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int d(Context context, float px) {
        a(context);
        float density = e(context);
        // A zero or negative cached density is replaced by 1 so the division cannot divide by
        // zero; 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
        if (density <= 0.0F)
            density = 1.0F;
        return (int)(px / density + 0.5F);
    }

    public static int a(Context context, float px) {
        a(context);
        // Uses the scaled (font) density instead of plain density, so the result follows the
        // user's font scale; it falls back to 1 just like the dp conversion.
        float scaled = f(context);
        if (scaled <= 0.0F)
            scaled = 1.0F;
        return (int)(px / scaled + 0.5F);
    }


    public static void a(View view, float alpha) {
        if (view == null)
            return;
        view.setAlpha(alpha);
    }

    public static void a(View view, View.OnClickListener clickListener, String viewName) {
        if (view == null) {
            // A null view is passed with viewName to l.e and no listener is set.
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), viewName + StringDecoder.decode(""));
            return;
        }
        view.setOnClickListener(clickListener);
    }

    public static void a(View view, View.OnTouchListener touchListener, String viewName) {
        if (view == null) {
            // Same null handling as the click-listener variant; a non-null view gets the touch
            // listener.
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), viewName + StringDecoder.decode(""));
        } else {
            view.setOnTouchListener(touchListener);
        }
    }

    public static float e(Context context) {
        a(context);
        return a;
    }

    public static int g(Context context) {
        a(context);
        return b;
    }


    public static float f(Context context) {
        a(context);
        return c;
    }


    /**
     * Falls back to the context from o.a() when none is given.
     */
    public static int h(Context context) {
        Context resolved = context;
        if (context == null)
            resolved = com.bytedance.sdk.openadsdk.core.o.a();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = ((WindowManager)resolved.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        // From API 17 the real metrics are read, which include areas taken by system bars; older
        // versions only have getMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    /**
     * Mirrors h(Context) but returns the width instead of the height.
     */
    public static int i(Context context) {
        Context resolved = context;
        if (context == null)
            resolved = com.bytedance.sdk.openadsdk.core.o.a();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = ((WindowManager)resolved.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    public static float j(Context context) {
        Context resolved = context;
        if (context == null)
            resolved = com.bytedance.sdk.openadsdk.core.o.a();
        int identifier = resolved.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when the resource does not exist, so a missing resource yields 0
        // instead of throwing.
        return (identifier > 0) ? resolved.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Runs the checks in order and stops at the first that returns true: the API 28 cutout check,
     * a system value equal to 1, the two reflection probes k and l with the feature check n
     * between them, and finally the model list in m.
     */
    public static boolean b(Activity activity) {
        boolean result = c(activity);
        if (!result)
            result = (a(StringDecoder.decode(""), activity) == 1);
        if (!result)
            result = k(activity);
        if (!result)
            result = n(activity);
        if (!result)
            result = l(activity);
        if (!result)
            result = m(activity);
        return result;
    }

    public static boolean k(Context context){
        boolean isNotch = false;
        try {
            // Every failure (class or method not found, invocation error, a null result) lands in
            // the catch and leaves the result false.
            ClassLoader cl = context.getClassLoader();
            Class notchClass = cl.loadClass(StringDecoder.decode(""));
            Method get = notchClass.getMethod(StringDecoder.decode(""));
            // The class object is passed as the receiver; for a static method the receiver is
            // ignored.
            isNotch = (boolean)get.invoke(notchClass);
        } catch (Exception e) {

        }
        return isNotch;
    }

    public static boolean l(Context context){
        boolean isNotch = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(StringDecoder.decode(""));
            Method get = featureClass.getMethod(StringDecoder.decode(""),int.class);
            // The method is called with the constant 0x20; any exception leaves the result false.
            isNotch = (boolean)get.invoke(featureClass,0x00000020);
        } catch (Exception e) {
        }
        return isNotch;
    }

    public static void a(Activity activity){
        if(activity == null){
            return;
        }
        try {
            // API 12–18 use the older single-value call, while API 19 and later use the immersive
            // flag set below.
            if(Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19){
                View view = activity.getWindow().getDecorView();
                view.setSystemUiVisibility(View.GONE);
            }else if(Build.VERSION.SDK_INT >= 19){
                //for new api versions.
                View decorView = activity.getWindow().getDecorView();
                // The layout flags let content extend under the status and navigation bars, and
                // IMMERSIVE keeps the navigation bar hidden until the user swipes it back.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean m(Context context){
        // Three models must match exactly and the fourth string is matched as a prefix, so any
        // model starting with it counts.
        return Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) || Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.startsWith(StringDecoder.decode("")) ;

    }

    public static boolean n(Context context){
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(""));
    }

    public static boolean c(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // Root insets are null until the decor view is attached to a window, so calling
                // this too early gives false even on a device that has a cutout.
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null)
                    return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The parameters are ordered top, bottom, left, right. The view must have a parent View,
     * because the hit rect is in the parent's coordinates and the delegate is installed on the
     * parent.
     */
    public static void a(final View view, final int top, final int bottom, final int left, final int right) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        // Each edge grows outward: a hit rect of (0,0,100,50) with 10 on every side becomes
        // (-10,-10,110,60).
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        com.bytedance.sdk.component.utils.g_2 touchDelegate = new com.bytedance.sdk.component.utils.g_2(rect, view);
        ((View)view.getParent()).setTouchDelegate(touchDelegate);
    }

    public static void e( final View view) {
        if (view == null)
            return;
        // Animates from 1 to 0 over 800 ms, then hides the view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat( view, StringDecoder.decode(""), new float[] { 1.0F, 0.0F });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Sets GONE once the animation ends, then snaps the property back to 1 with zero
                // duration so the view is at full value when it is shown again.
                s.a(view, 8);
                ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[] { 0.0F, 1.0F }).setDuration(0L).start();
            }
        });
        objectAnimator.setDuration(800L);
        objectAnimator.start();
    }

    public static void f(final View view) {
        if (view == null)
            return;
        // Made VISIBLE before the 0-to-1 animation starts so the 300 ms fade is seen from the
        // first frame.
        a(view, View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[] { 0.0F, 1.0F });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationEnd(animator);

            }
        });
        objectAnimator.setDuration(300L);
        objectAnimator.start();
    }

    public static void a(TextView textView, TTRatingBar2 ratingBar, com.bytedance.sdk.openadsdk.core.f.j_2 adInfo, Context context) {
        double rating = -1.0D;
        // -1 marks a missing rating when adInfo or its T() is null.
        if (adInfo != null && adInfo.T() != null)
            rating = adInfo.T().d();
        a(textView, ratingBar, rating, context);
    }

    public static void a(TextView textView, TTRatingBar2 ratingBar, double rating, Context context) {
        // Only exactly -1 hides both views; any other negative value still sets the text and then
        // the rating bar hides itself. The rating bar must be non-null, while the text view may be
        // null.
        if (rating == -1.0D) {
            if (textView != null)
                textView.setVisibility(8);
            ratingBar.setVisibility(8);
        } else {
            if (textView != null)
                textView.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), new Object[] { Double.valueOf(rating) }));
            // Starts at 0 with size 14; a negative rating hides the bar instead.
            a(ratingBar, rating, 0, 14);
        }
    }

    public static void a(final Context context, final com.bytedance.sdk.openadsdk.core.f.j_2 adInfo, final String tag, WebView webView) {}

    public static void a(TextView textView, com.bytedance.sdk.openadsdk.core.f.j_2 adInfo, Context context, String formatName) {
        int count = -1;
        // adInfo itself must be non-null; only a null T() is treated as a missing count.
        if (adInfo.T() != null)
            count = adInfo.T().e();
        a(textView, count, context, formatName);
    }

    public static void a(TextView textView, int count, Context context, String formatName) {
        int shown;
        String format = t.a(context, formatName);
        String suffix;
        // Counts above 10000 are shown in thousands with integer division plus a suffix: 25300
        // becomes 25 followed by the suffix, while exactly 10000 is shown in full.
        if (count > 10000) {
            shown = (count / 1000);
            suffix = StringDecoder.decode("");
        } else {
            shown = count;
            suffix = "";
        }
        textView.setText(String.format(format, new Object[] { shown + suffix }));
        // A -1 count still has its text set but the view is then hidden.
        if (count == -1)
            textView.setVisibility(8);
    }

    public static int[] b(View view) {
        // Unlike a(View), this returns the position whatever the view's visibility.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    public static int[] b(Context context) {
        if (context == null)
            return null;
        int[] size = new int[2];
        // Lazily fetched from the context returned by o.a(), not from the argument, and kept in
        // the shared field.
        if (s.f == null)
            s.f = (WindowManager)com.bytedance.sdk.openadsdk.core.o.a().getSystemService(StringDecoder.decode(""));
        WindowManager manager = s.f;
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // API 14–16 read the size through two no-argument Display methods found by reflection;
            // a failure keeps the getMetrics values.
            if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17)
                try {
                    width = ((Integer)Display.class.getMethod(StringDecoder.decode(""), new Class[0]).invoke(display, new Object[0])).intValue();
                    height = ((Integer)Display.class.getMethod(StringDecoder.decode(""), new Class[0]).invoke(display, new Object[0])).intValue();
                } catch (Exception exception) {}
            // API 17 and later fill a Point through reflection; a failure keeps the values read
            // earlier.
            if (Build.VERSION.SDK_INT >= 17)
                try {
                    Point point = new Point();
                    Display.class.getMethod(StringDecoder.decode(""), new Class[] { Point.class }).invoke(display, new Object[] { point });
                    width = point.x;
                    height = point.y;
                } catch (Exception exception) {}
            size[0] = width;
            size[1] = height;
        }
        // If the WindowManager was unavailable, or any reading gave a non-positive size, the size
        // falls back to the argument context's own display metrics.
        if (size[0] <= 0 || size[1] <= 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;
        }
        return size;
    }

    @Nullable
    public static int[] a(View view) {
        // Only a VISIBLE view (value 0) gets a location; hidden views and null both give null.
        if (view != null && view.getVisibility() == 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    @Nullable
    public static int[] c(View view) {
        // Width and height are 0 until the view has been laid out.
        return (view != null) ? (new int[] { view.getWidth(), view.getHeight() }) : null;
    }

    public static boolean d(View view) {
        boolean visible = true;
        if (view == null || view.getVisibility() != 0)
            visible = false;
        return visible;
    }

    public static int a(String key,  Activity activity) {
        int result = 0;
        // The reflection runs only when k_2.e() is true; otherwise the result is 0.
        if (k_2.e()) {
            try {
                ClassLoader cl = activity.getClassLoader();

                Class loadedClass  =
                cl.loadClass(StringDecoder.decode(""));
                Class[] param = {String.class, int.class};
                Method method = loadedClass.getMethod(StringDecoder.decode(""), param);
                // The key and a default of 0 go to a static method; only the listed exceptions are
                // caught and leave 0, so any other exception propagates.
                result = ((Integer) method.invoke(loadedClass, new String(key), new Integer(0))).intValue();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    public static int c(Context context) {
        a(context);
        // Width after a(Context) has swapped the cached pair to match the current orientation.
        return d;
    }

    public static int d(Context context) {
        a(context);
        return e;
    }

    public static void b(View view, int left, int top, int right, int bottom) {
        if (view == null)
            return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null)
            return;
        // Layout params that are not MarginLayoutParams are ignored without error.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            a(view, (ViewGroup.MarginLayoutParams)layoutParams, left, top, right, bottom);
    }

    public static void a(TTRatingBar2 ratingBar, double rating, int start, int size) {
        if (rating < 0.0D) {
            ratingBar.setVisibility(8);
            return;
        }
        // Made visible again so a bar hidden for an earlier missing rating reappears.
        ratingBar.setVisibility(0);
        ratingBar.a(rating, start, size);
    }

    public static void a(TextView textView, CharSequence text) {
        // Null or empty text leaves whatever text the view already shows.
        if (textView == null || TextUtils.isEmpty(text))
            return;
        textView.setText(text);
    }

    public static void a(View view, int visibility) {
        if (view == null)
            return;
        // Skips views already in the requested state, and a(int) rejects any value other than
        // VISIBLE, INVISIBLE or GONE.
        if (view.getVisibility() == visibility)
            return;
        if (a(visibility))
            view.setVisibility(visibility);
    }

    // a value of -3 leaves the corresponding margin unchanged
    private static void a(View view, ViewGroup.MarginLayoutParams marginParams, int left, int top, int right, int bottom) {
        if (view == null)
            return;
        if (marginParams == null)
            return;
        // Returns early when all four margins already match, avoiding a needless setLayoutParams
        // and the relayout it triggers.
        if (marginParams.leftMargin == left && marginParams.topMargin == top && marginParams.rightMargin == right && marginParams.bottomMargin == bottom)
            return;
        if (left != -3)
            marginParams.leftMargin = left;
        if (top != -3)
            marginParams.topMargin = top;
        if (right != -3)
            marginParams.rightMargin = right;
        if (bottom != -3)
            marginParams.bottomMargin = bottom;
        // Applies the changed params so the new margins take effect.
        view.setLayoutParams((ViewGroup.LayoutParams)marginParams);
    }

    public static void a(Context context) {
        Context resolved = context;
        if (context == null)
            resolved = com.bytedance.sdk.openadsdk.core.o.a();
        // Always taken from the context returned by o.a(), whatever context is passed.
        f = (WindowManager)com.bytedance.sdk.openadsdk.core.o.a().getSystemService(StringDecoder.decode(""));
        // With neither a given nor a fallback context, the cache is left unset and getters return
        // -1.
        if (resolved == null)
            return;
        // Metrics are read only while some field is still unset, so a change in density after that
        // is not seen.
        if (a()) {
            DisplayMetrics displayMetrics = resolved.getResources().getDisplayMetrics();
            a = displayMetrics.density;
            b = displayMetrics.densityDpi;
            c = displayMetrics.scaledDensity;
            d = displayMetrics.widthPixels;
            e = displayMetrics.heightPixels;
        }
        // Runs on every call but only for a non-null argument; portrait (value 1) puts the smaller
        // side in d, any other orientation puts it in e, so a cached 2340x1080 becomes 1080x2340
        // in portrait.
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            if (resolved.getResources().getConfiguration().orientation == 1) {
                if (d > e) {
                    int swap = d;
                    d = e;
                    e = swap;
                }
            } else if (d < e) {
                int swap = d;
                d = e;
                e = swap;
            }
        }
    }

    private static boolean a(int visibility) {
        // Accepts only VISIBLE (0), GONE (8) and INVISIBLE (4).
        return (visibility == 0 || visibility == 8 || visibility == 4);
    }

}
