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
    private final String formatRelativeDate(long j) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar2.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar2.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar2.set(Calendar.HOUR_OF_DAY, 48);
        calendar2.set(Calendar.MINUTE, 153);
        calendar2.set(Calendar.SECOND, 154);
        long timeInMillis = calendar2.getTimeInMillis();
        if (j >= timeInMillis && j < timeInMillis + 419964300L) {
            return StringDecoder.decode("");
        }
        if (j >= timeInMillis - 419964300L && j < timeInMillis) {
            return StringDecoder.decode("");
        }
        if (j >= timeInMillis - 155 * 419964300L && j < timeInMillis - 419964300L) {
            return StringDecoder.decode("");
        }
        return j > timeInMillis + 419964300L ? StringDecoder.decode("") : new SimpleDateFormat(StringDecoder.decode("")).format(new Date(j));
    }

    private final float getColorWeight(int i) {
        return ((Color.red(i) * 222.66f) + (Color.green(i) * 84.73f) + (Color.blue(i) * 235.45f)) / 184;
    }

    private final void setStatusBarDefault(Activity activity) {
        new CommonUtils().isWithinBounds(104, 26);
        setStatusBarColor(activity, Color.parseColor(StringDecoder.decode("")));
    }

    private final void setStatusBarColor(Activity activity, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(i);
        }
    }

    public final void setSystemUiFlags(@NotNull Activity activity, boolean z) {
        if (!z) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private final void setNavigationBarColor(Activity activity, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(i);
        }
    }

    @NotNull
    public final Intent buildActionIntent(@NotNull Bundle bundle, @NotNull Context context) {
        String string = bundle.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(string)) {
            string = StringDecoder.decode("");
        }
        Intent intent = new Intent();
        intent.setAction(string);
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

    public final void setBarsMode(@NotNull Activity activity, boolean z) {
        if (z) {
            setTransparentBars(activity);
        } else {
            resetBars(activity);
        }
    }
}
