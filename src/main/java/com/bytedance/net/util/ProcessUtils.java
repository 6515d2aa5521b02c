/*
 * Finds the current process's name and classifies the process by it. getProcessName first asks
 * ActivityManager for the entry whose pid matches this process. If that fails it reads a file
 * whose path embeds the pid. The result is cached in a static field that both classifiers share
 * through getProcessName.
 */
package com.bytedance.net.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {

    /**
     * True only when the name ends with one of two decoded suffixes, and a name that could not be
     * found counts as not remote.
     */
    public static boolean isRemoteProcess(Context context) {
        String processName = getProcessName(context);
        if (processName == null) {
            return false;
        } else if (processName.endsWith(StringDecoder.a("")) || processName.endsWith(StringDecoder.a(""))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The main process is the one whose name equals the package name exactly and does not contain
     * a decoded marker, and a null name is never main.
     */
    public static boolean isMainProcess(Context context) {
        final String processName = getProcessName(context);
        if (processName != null && processName.contains(StringDecoder.a(""))) {
            return false;
        }
        if (processName == null || !processName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Shared by all callers and written without locking, so concurrent first calls may each run
     * the full lookup.
     */
    private static String cachedProcessName;

    /**
     * A null or empty cache triggers a fresh lookup, so a failed lookup that stored null is
     * retried on the next call. Any exception from the service lookup falls through to the file
     * read.
     */
    public static String getProcessName(Context context) {
        String cache = cachedProcessName;
        if (!TextUtils.isEmpty(cache)) {
            return cache;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.a(""));
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    cachedProcessName = appProcess.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cache = readProcessName();
        cachedProcessName = cache;
        return cache;
    }

    /**
     * Stops at the first NUL or at end of stream, since read() returns 0 for NUL and -1 at the
     * end. Any failure returns null, and the reader is closed in finally with close errors
     * ignored.
     */
    private static String readProcessName() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringDecoder.a("") + android.os.Process.myPid() + StringDecoder.a("")),
                    StringDecoder.a("")));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
