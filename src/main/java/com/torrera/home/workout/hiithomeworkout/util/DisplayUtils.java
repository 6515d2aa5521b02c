/*
 * Scales the screen to a 360-unit design width and offers small display helpers: dp-to-pixel
 * conversion, screen size, text bounds, device brand and logging of a view's color background.
 * scaleDisplay first runs scaleDisplayMetrics, which computes scaleFactor and targetDpi and keeps
 * the activity's metrics in originalMetrics. It then runs applyDensityDpi, which writes targetDpi
 * into those metrics; called before any scaleDisplayMetrics, applyDensityDpi finds originalMetrics
 * still null. Several methods copy their arguments into static fields shared by all callers.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class DisplayUtils {
    public static int dpToPx(float dpValue) {
        float density = MyApp.instance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    private static Drawable background;
    private static ColorDrawable colorBackground;
    private static Class hostClass;
    private static View hostView;

    public static void logBackground(Class clazz, View v) {
        recordBackground(clazz, v);
    }

    private static void recordBackground(Class clazz, View v) {
        hostClass = clazz;
        hostView = v;
        background = v.getBackground();
        // Only a ColorDrawable has a single color and alpha to log; other backgrounds are stored
        // without logging.
        if (background instanceof ColorDrawable) {
            colorBackground = (ColorDrawable) background;
            Logger.debug(hostClass, StringDecoder.decode("") + colorBackground.getColor()
                    + StringDecoder.decode("") + colorBackground.getAlpha());
        }
    }

    public static int[] getScreenSize() {
        WindowManager wm = (WindowManager) MyApp.instance.getSystemService(StringDecoder.decode(""));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    private static int targetDpi;

    private static Activity activity;
    private static Application application;
    private static DisplayMetrics displayMetrics;
    private static float scaleFactor;
    private static float scale;

    /**
     * 将目标 densityDpi 写入 activity 的 DisplayMetrics。
     */
    protected static void applyDensityDpi(Activity activity, Application application, DisplayMetrics metrics) {
        DisplayUtils.activity = activity;
        DisplayUtils.application = application;
        DisplayUtils.displayMetrics = metrics;

        originalMetrics.densityDpi = targetDpi;
    }

    private static String label;
    private static Paint textPaint;
    private static Rect textBounds;

    /**
     * 测量文字宽度
     */
    public static int[] measureText(String label, Paint paint) {
        Rect textBounds = new Rect();
        paint.getTextBounds(label, 0, label.length(), textBounds);
        // Returns {width, height} of the tight bounds of label drawn with paint. The local
        // textBounds hides the static field of the same name.
        return new int[]{textBounds.width(), textBounds.height()};
    }

    public static String getDeviceModel() {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        Logger.debugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + brand + " " + model);
        // Logs brand and model together but returns only Build.BRAND.
        return brand;
    }

    public static void scaleDisplay(Activity activity, Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        scaleDisplayMetrics(activity, application, displayMetrics);
        applyDensityDpi(activity, application, displayMetrics);
    }

    public static void scaleDisplayMetrics(Activity activity, Application application, DisplayMetrics displayMetrics) {
        DisplayUtils.activity = activity;
        DisplayUtils.application = application;
        DisplayUtils.displayMetrics = displayMetrics;
        int designWidth = 360;
        // scaleFactor is pixels per design unit. A 1080-pixel-wide screen gives 1080 / 360 = 3.0
        // and a targetDpi of 160 * 3.0 = 480, so a 360-unit layout spans the full width.
        scaleFactor = displayMetrics.widthPixels / (float) (designWidth);
        targetDpi = (int) (160 * scaleFactor);
        // scaledDensity is set equal to density, so sp sizes scale exactly like dp values.
        displayMetrics.scaledDensity = scaleFactor;
        displayMetrics.density = scaleFactor;
        displayMetrics.densityDpi = targetDpi;

        originalMetrics = activity.getResources().getDisplayMetrics();
        // The chained assignment puts scaleFactor into the activity metrics' density and again
        // into the passed metrics' scaledDensity.
        originalMetrics.density = DisplayUtils.displayMetrics.scaledDensity = scaleFactor;
    }

    private static DisplayMetrics originalMetrics;
}
