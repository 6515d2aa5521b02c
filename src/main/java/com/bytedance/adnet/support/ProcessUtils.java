/*
 * Finds the current process name and decides whether it is the app's main process. getProcessName
 * first returns a name cached in a static field. Failing that, it matches this pid among
 * ActivityManager's running processes, and otherwise reads a file whose path is built around the
 * pid; the result is cached either way.
 */
package com.bytedance.adnet.support;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {

    private static String cachedProcessName;

    /**
     * 判断当前进程是否主进程：进程名包含特定标记时返回 false，
     * 否则进程名字等于当前包名时为主进程
     *
     * @param context context
     * @return true表示是主进程
     */
    public static boolean isMainProcess(Context context) {
        String currentProcess = getProcessName(context);
        // A name containing the fixed marker is rejected first; otherwise only an exact match with
        // the package name counts, and a null name gives false.
        if (currentProcess != null && currentProcess.contains(StringDecoder.decode(""))) {
            return false;
        }
        return currentProcess != null && currentProcess.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        // An empty or null cache triggers a fresh lookup, so a failed read that cached null is
        // retried on the next call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // If this list is null, the resulting exception is caught and the file fallback runs.
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    cachedProcessName = process.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cachedProcessName = readProcessNameFromProc();
        return cachedProcessName;
    }

    private static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")), StringDecoder.decode("")));
            StringBuilder processName = new StringBuilder();
            int c;
            // Stops at end of stream (-1) or at a NUL character (0), which ends the name there.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }
}
