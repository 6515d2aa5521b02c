/*
 * Converts between density-independent units and physical pixels, reads screen dimensions, and
 * packs float color channels into an ARGB int. All three unit conversions take their scale from
 * getDensity. getDensity returns the resource display metrics density unless the reflective path
 * is switched on and succeeds.
 */
package com.bytedance.display.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bytedance.a.a.b.a.a.a;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Method;

public class DisplayUtil {

    /**
     * Stays false in the code shown, so getDensity goes straight to the display metrics; only when
     * true is the reflective lookup tried first.
     */
    private static boolean reflectDensityEnabled = false;

    public static float dpToPx(Context context, float dp) {
        float scale = getDensity(context);
        // The added 0.5 rounds to nearest only once a caller truncates the float to int, as
        // setWebViewSize does: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return dp * scale + 0.5f;
    }

    public static int pxToDp(Context context, float px) {
        float scale = getDensity(context);
        // A zero or negative density would divide by zero or flip the sign, so 1.0 is used
        // instead, which makes pixels and dp equal.
        if (scale <= 0) {
            scale = 1.0f;
        }
        // For example, 100px at density 3 gives 33.33 + 0.5 = 33.83, which truncates to 33.
        return (int) (px / scale + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dp) {
        float scale = getDensity(context);
        // Has no rounding offset, for callers that need the exact fractional pixel value.
        return dp * scale;
    }

    private static float getDensity(Context context) {
        if (reflectDensityEnabled) {
            try {
                Class<?> renderUtilsClass = context.getClassLoader().loadClass(StringDecoder.decode(""));
                Method getTransformativeScaleMethod = renderUtilsClass.getDeclaredMethod(StringDecoder.decode(""));
                getTransformativeScaleMethod.setAccessible(true);
                // The invoked result is divided by 160, the platform's baseline density value, so
                // a result of 480 gives a scale of 3.0. Any exception, including a result that is
                // not an Integer, falls through to the metrics density.
                return ((Integer) getTransformativeScaleMethod.invoke(renderUtilsClass)) / 160f;
            } catch (Exception e) {
                //ignore
            }
        }
        return context.getResources().getDisplayMetrics().density;
    }


    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Unlike getRealScreenHeight, these read the resource metrics and do not query the Display
        // object.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getRealScreenHeight(@Nullable Context context) {
        // A null context is replaced by the one returned from the chained call, so a system
        // service can still be looked up.
        Context usedContext = context != null ? context : a.e().b().b();
        Display display = ((WindowManager) usedContext.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        // getRealMetrics is only available from API 17. Older devices fall back to getMetrics,
        // which may report a smaller area than the full display.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static int toArgb(float alpha, float red, float green, float blue) {
        // Each channel is taken as a fraction from 0 to 1, scaled to 0..255 and rounded; for
        // example, 0.5 gives 127.5 + 0.5 = 128.
        int a = (int) (alpha * 255.0f + 0.5f);
        int r = (int) (red * 255.0f + 0.5f);
        int g = (int) (green * 255.0f + 0.5f);
        int b = (int) (blue * 255.0f + 0.5f);

        // Alpha goes in the top byte, then red, green and blue, so (1, 1, 0, 0) packs to
        // 0xFFFF0000.
        return (a) << 24
                | (r) << 16
                | (g) << 8
                | (b);
    }

}
