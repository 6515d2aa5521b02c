/*
 * Static helpers that query the app's own package through PackageManager and start other
 * activities or apps with FLAG_ACTIVITY_NEW_TASK. Some take a Context, while openLink,
 * isPackageInstalled and launchPackage use the MyApp.instance field, which must be set before they
 * run. canResolveIntent is the check openAppStore makes before each start, and getPackageInfo
 * feeds the version getters.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class PackageUtils {
    public static String getMetaDataString(Context context, String key) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the lookup throws, when the manifest has no meta-data bundle (the
            // exception is caught), or when the key is absent.
            return info.metaData.getString(key);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static void openAppStore(Context context, String packageName) {
        // A null package name falls back to this app's own package.
        if (packageName == null) packageName = context.getPackageName();

        Intent itMarketRe = new Intent(StringDecoder.a(""));
        itMarketRe.setData(Uri.parse(StringDecoder.a("") + (packageName)));
        // Resolving first means an intent nothing can handle is skipped instead of throwing
        // ActivityNotFoundException. If neither intent resolves, the method returns without
        // starting anything.
        if (canResolveIntent(context, itMarketRe)) {
            // NEW_TASK is required because the Context may not be an Activity.
            itMarketRe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itMarketRe);
            return;
        }

        itMarketRe = new Intent(StringDecoder.a(""));
        itMarketRe.setData(Uri.parse(StringDecoder.a("") + (packageName)));
        if (canResolveIntent(context, itMarketRe)) {
            itMarketRe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itMarketRe);
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }

    public static void openLink(String url) {
        Intent it = new Intent(StringDecoder.a(""));
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URL is appended to a decoded prefix and started from the application object without
        // a resolve check.
        it.setData(Uri.parse(StringDecoder.a("") + url));
        MyApp.instance.startActivity(it);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which is
        // what an implicit startActivity call can reach.
        final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null;
    }

    public static boolean isPackageInstalled(String pkgName) {
        // Detection relies on a launcher intent, so an installed package with no launchable
        // activity reports false.
        final Intent intent = MyApp.instance.getPackageManager().getLaunchIntentForPackage(pkgName);
        return intent != null;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }

    public static void launchPackage(String packageName) {
        try {
            // For a package with no launch intent, this is null; addFlags then throws, and the
            // catch below turns it into a silent no-op.
            Intent intent = MyApp.instance.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.instance.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
