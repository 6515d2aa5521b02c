/*
 * Opens a URL from an activity by means of an intent. It first checks that the activity is alive
 * and the URL is not empty. The a form hands the intent to a utility and returns nothing. The b
 * form starts the intent directly and reports whether that worked.
 */
package com.bytedance.sdk.openadsdk.l;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Activity导航辅助类，处理Activity跳转
 */
public class j_2 {
    /**
     * 尝试打开URL
     */
    public static void a(Activity activity, String url) {
        // An invalid activity or URL returns silently.
        if (!c(activity, url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        // The third argument is null, and any result of the call is ignored.
        com.bytedance.sdk.component.utils.b.a(activity,
                new Intent(StringDecoder.decode(""), uri),
                null);
    }

    /**
     * 尝试打开URL，并返回是否成功
     */
    public static boolean b(Activity activity, String url) {
        if (!c(activity, url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);

        try {
            // Any throwable, such as no activity able to handle the intent, is printed and turned
            // into false.
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检查是否可以打开URL
     */
    public static boolean c(Activity activity, String url) {
        return a(activity) && !TextUtils.isEmpty(url);
    }

    /**
     * 检查Activity是否存活
     */
    public static boolean a(Activity activity) {
        // An activity that is finishing or destroyed counts as unusable, so nothing is launched
        // from it.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
