/*
 * Small playback helpers: turning a position into a percentage, formatting a millisecond time as
 * two-digit minutes and seconds, and showing or hiding system UI with flags chosen by the device's
 * API level.
 */
package com.bykv.vk.openvk.component.video.util;

import android.os.Build;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class PlayerUtils {
    private static final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * 计算百分比
     */
    public static int calcPercent(long current, long total) {
        // Truncates toward zero and clamps the result to 0..100; a total of zero or less yields 0.
        // For example, current 30 and total 120 give 0.25 × 100 = 25, while current 150 and total
        // 120 give 125, clamped to 100.
        return Math.min(Math.max(0, total > 0 ? (int) (((current * 1.0D) / total) * 100.0D) : 0), 100);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long timeMs) {
        StringBuilder sb = new StringBuilder();
        // Minutes are counted over the whole time and do not wrap at the hour, so 75 minutes
        // prints as 75, and 100 or more gives three digits.
        long minutes = timeMs / 60000;
        // Taking % 3600000 first does not change the result, since 3600000 is a multiple of 60000.
        // For example, 754000 ms gives 12 minutes, a remainder of 34000 and 34 seconds, so the
        // output is "12", the separator, then "34".
        long remainder = (timeMs % 3600000) % 60000;
        long seconds = remainder / 1000;
        if (minutes >= 10) {
            sb.append(minutes);
        } else if (minutes > 0) {
            sb.append(0);
            sb.append(minutes);
        } else {
            // Zero or negative minutes print as "00"; seconds are handled the same way below.
            sb.append(0);
            sb.append(0);
        }
        sb.append(StringDecoder.decode(""));
        if (seconds >= 10) {
            sb.append(seconds);
        } else if (seconds > 0) {
            sb.append(0);
            sb.append(seconds);
        } else {
            sb.append(0);
            sb.append(0);
        }
        return sb.toString();
    }

    public static void setSystemUiVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        if (visible) {
            view.setSystemUiVisibility(0);
        } else if (sdkInt >= 19) {
            view.setSystemUiVisibility(3846);
        } else if (sdkInt >= 16) {
            view.setSystemUiVisibility(5);
        } else {
            view.setSystemUiVisibility(1);
        }
    }
}
