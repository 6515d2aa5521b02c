/*
 * When a context exists and l.c() is true, logs a diagnostic report about the host app. The report
 * covers the current process name and which of three fixed permissions are missing from the
 * manifest's requested list. It adds a warning when the device API level or the target SDK is
 * below 23. Each check catches its own errors, so one failure does not stop the rest. A summary
 * line follows only when some permission is missing.
 */
package com.bytedance.sdk.openadsdk.l;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public static void a() {
        Context context = com.bytedance.sdk.openadsdk.core.o.a();
        if (context == null) return;
        if (!l.c()) {
            return;
        }
        // The process is found by pid; if no match is found, a fixed fallback string is used.
        String currentProcessName = a(context);
        l.e(StringDecoder.decode(""), StringDecoder.decode("") + currentProcessName);
        l.e(StringDecoder.decode(""), StringDecoder.decode(""));

        String packageName = context.getPackageName();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        PackageManager pm = context.getPackageManager();

        boolean hasIssues = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // With no requested permissions, one message is logged and the missing list is
            // skipped, so hasIssues stays false.
            if (requestedPermissions == null || requestedPermissions.length <= 0) {
                l.e(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                // Removing every requested name leaves only the missing ones. For example, if two
                // of the three are declared, one remains and is logged.
                List<String> requiredPermissions = b();
                for (String permission : requestedPermissions) {
                    // Null entries are skipped; remove drops one matching element.
                    if (permission != null) requiredPermissions.remove(permission);
                }

                if (requiredPermissions.isEmpty()) {
                    l.e(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    for (String missingPermission : requiredPermissions) {
                        hasIssues = true;
                        l.e(StringDecoder.decode(""), StringDecoder.decode("") + missingPermission + StringDecoder.decode(""));
                    }
                }
            }
        } catch (Throwable th) {
            l.c(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }

        try {
            // Both the device API level and the target SDK must be at least 23. Example: target 22
            // on device 30 logs both numbers.
            if (Build.VERSION.SDK_INT >= 23 && targetSdkVersion >= 23) {
                // no op
            } else {
                l.e(StringDecoder.decode(""), StringDecoder.decode("") + targetSdkVersion + StringDecoder.decode("") +
                        Build.VERSION.SDK_INT + StringDecoder.decode("") + "");
            }
        } catch (Throwable th) {
            l.c(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }

        // Set only in the missing-permission loop, so the API-level warning alone does not add
        // this line.
        if (hasIssues) {
            l.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        l.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static List<String> b() {
        // A new mutable list on each call, so the caller can remove entries from it.
        List<String> permissions = new ArrayList<>();

        permissions.add(StringDecoder.decode(""));
        permissions.add(StringDecoder.decode(""));
        permissions.add(StringDecoder.decode(""));

        return permissions;
    }

    private static String a(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
                // If no process has this pid, or anything throws, the fallback string below is
                // returned.
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        } catch (Throwable th) {
            // no op
        }
        return StringDecoder.decode("");
    }
}
