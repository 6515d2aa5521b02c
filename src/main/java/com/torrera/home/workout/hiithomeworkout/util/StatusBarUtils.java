/*
 * Makes the status bar see-through on Android 5.0 and above. setupStatusBar lets the layout extend
 * under the bar with dark icons requested, then colors the bar transparent from 6.0 on and black
 * on 5.x. getStatusBarHeight looks up a system dimension resource and returns its pixel size, or 0
 * when the lookup finds nothing.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 *
 * 状态栏工具
 */
public class StatusBarUtils {
    private static Activity lastActivity;
    private static int lastFlags;

    public static void setupStatusBar(Activity activity) {
        if (isLollipopOrAbove()) {
            int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from API 23. Below that the icons
            // stay light, and the black bar keeps them visible where a transparent bar over light
            // content might not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarColor(activity, Color.TRANSPARENT);
            } else {
                setStatusBarColor(activity, Color.BLACK);
            }
        }
    }


    private static View cachedView;

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private static Activity statusActivity;
    private static int statusBarColor;

    /**
     * Set the color of the status bar(Supported above 5.0)
     */
    public static void setStatusBarColor(Activity activity, int color) {
        applyStatusBarColor(activity, color);
    }

    /**
     * Window.setStatusBarColor exists only from API 21, so callers must check isLollipopOrAbove
     * first, as setupStatusBar does.
     */
    protected static void applyStatusBarColor(Activity activity, int color) {
        statusActivity = activity;
        statusBarColor = color;
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Resources.getSystem().getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
