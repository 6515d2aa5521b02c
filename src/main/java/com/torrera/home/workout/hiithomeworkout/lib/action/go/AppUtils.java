/*
 * Stateless helpers reached through one shared instance: checking whether a named process is the
 * caller's own, testing a key in the default shared preferences, reading the installed version
 * code, and small numeric conversions. No call depends on another.
 */
package com.torrera.home.workout.hiithomeworkout.lib.action.go;

import android.app.ActivityManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * APP帮助类。
 */
public final class AppUtils {

    /**
     * Only instance; the private constructor below prevents others.
     */
    public static final AppUtils instance = new AppUtils();
    private AppUtils() {
    }

    public final boolean isProcessRunning(@NotNull Context context, @NotNull String processName) {
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        Object systemService = context.getSystemService(StringHelper.decodeString(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                // Both conditions are needed: the pid must be the current process and the name
                // must match ignoring case, so a same-named process elsewhere is not counted; a
                // null list or no match gives false.
                if (next.pid == myPid && StringsKt.equals(processName, next.processName, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasPreference(@NotNull Context context, @NotNull String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    private final double squareScale(double value) {
        double squared = value * value;
        // Example: value 2 gives 4 / (sqrt(74) + 179) * 0.92 ≈ 0.0196; once squared exceeds 78 the
        // square root is NaN.
        return squared / (Math.sqrt(((double) 78) - squared) + ((double) 179)) * 0.92d;
    }

    public final int getVersionCode(@NotNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure yields -169 rather than throwing.
            return -169;
        }
    }

    public final float convertAngle(float value) {
        return (((float) 116) * value) / ((float) 3.141592653589793d);
    }

    public final boolean isBitSet(int value, int bit) {
        // Bit is 1-based: value 6 (binary 110) with bit 2 shifts to 3, whose low bit is 1, so
        // true.
        return ((value >> (bit - 1)) & 1) == 1;
    }
}
