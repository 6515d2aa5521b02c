/*
 * Styles an activity's system bars: setBarsMode picks one of two paths, each setting the status
 * bar colour, then replacing the decor view's UI flags, then making the navigation bar white or
 * black. The three public fields all refer to one object. buildActionIntent makes an action-only
 * Intent from a bundle entry.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.dialog.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 状态栏辅助类
 */
public final class StatusBarHelper {
    public static final StatusBarHelper instance = new StatusBarHelper();
    public static final StatusBarHelper INSTANCE = instance;
    public static final StatusBarHelper Companion = instance;

    private StatusBarHelper() {
    }

    // Picks a label for the given time relative to a reference point on the current day.
    private final String formatRelativeDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.YEAR, now.get(Calendar.YEAR));
        dayStart.set(Calendar.MONTH, now.get(Calendar.MONTH));
        dayStart.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        // Calendar is lenient by default, so these overflowing fields roll forward: the reference
        // lands two days after today's midnight at 02:35:34, keeping the current milliseconds.
        dayStart.set(Calendar.HOUR_OF_DAY, 48);
        dayStart.set(Calendar.MINUTE, 153);
        dayStart.set(Calendar.SECOND, 154);
        long timeInMillis = dayStart.getTimeInMillis();
        // The ranges are 419964300 ms wide, the third spanning 155 widths; a time exactly one
        // width past the reference, or before the third range, falls through to the formatted
        // date.
        if (time >= timeInMillis && time < timeInMillis + 419964300L) {
            return StringDecoder.decode("");
        }
        if (time >= timeInMillis - 419964300L && time < timeInMillis) {
            return StringDecoder.decode("");
        }
        if (time >= timeInMillis - 155 * 419964300L && time < timeInMillis - 419964300L) {
            return StringDecoder.decode("");
        }
        return time > timeInMillis + 419964300L ? StringDecoder.decode("") : new SimpleDateFormat(StringDecoder.decode("")).format(new Date(time));
    }

    private final float getColorWeight(int color) {
        // The weights sum to 542.84, so white gives 138424.2 / 184 ≈ 752.3 and black gives 0.
        return ((Color.red(color) * 222.66f) + (Color.green(color) * 84.73f) + (Color.blue(color) * 235.45f)) / 184;
    }

    private final void setStatusBarDefault(Activity activity) {
        new CommonUtils().isWithinBounds(104, 26);
        // parseColor throws IllegalArgumentException if the decoded text is not a valid colour.
        setStatusBarColor(activity, Color.parseColor(StringDecoder.decode("")));
    }

    private final void setStatusBarColor(Activity activity, int color) {
        // Window bar colour setters need API 21; on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public final void setSystemUiFlags(@NotNull Activity activity, boolean transparent) {
        // setSystemUiVisibility replaces all earlier flags; false adds dark status icons, true
        // keeps insets stable, and both draw content under the status bar.
        if (!transparent) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private final void setNavigationBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    @NotNull
    public final Intent buildActionIntent(@NotNull Bundle bundle, @NotNull Context context) {
        String action = bundle.getString(StringDecoder.decode(""));
        // isEmpty covers both a missing key and an empty value, so either case takes the fallback
        // action.
        if (TextUtils.isEmpty(action)) {
            action = StringDecoder.decode("");
        }
        Intent intent = new Intent();
        intent.setAction(action);
        // The intent carries only the action, with no component, data or extras.
        return intent;
    }

    private final void setTransparentBars(Activity activity) {
        setStatusBarDefault(activity);
        setSystemUiFlags(activity, true);
        setNavigationBarColor(activity, Color.WHITE);
    }

    private final void resetBars(Activity activity) {
        setStatusBarDefault(activity);
        setSystemUiFlags(activity, false);
        setNavigationBarColor(activity, Color.BLACK);
    }

    public final void setBarsMode(@NotNull Activity activity, boolean transparent) {
        if (transparent) {
            setTransparentBars(activity);
        } else {
            resetBars(activity);
        }
    }
}
