/*
 * Fills placeholder macros in tracking URLs with runtime values before they are sent. Both public
 * methods return a new list with one entry per input URL, in input order, and an empty list for
 * null input. Each URL is checked for pairs of placeholders, which are replaced by the current
 * time in milliseconds and by the device id, the latter only when the id is non-empty.
 * replaceMacrosWithParams also fills in a value from AdInfo, a mapped event code, a
 * MacroValueSource value, a fixed decoded string and the URL-encoded user agent. When the flag is
 * set, replaceRandomMacros runs last to insert a SecureRandom long and a fresh timestamp.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdListItem;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.device2.BridgeClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import external.ads.sdk.tracking.macro.values.MacroValueSource;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 统一的宏定义替换工具
 */
public class UrlMacroReplacer {

    /**
     * 替换宏定义链接
     */
    public static List<String> replaceMacros(List<String> urls, boolean shouldReplaceRandoms) {
        // Looked up before the null check, so the device id is read even when urls is null.
        String userId = AdListItem.getDeviceId(AppContextHolder.getContext());
        // 避免urls为空导致空指针
        if (urls == null) {
            return new ArrayList<>();
        }

        List<String> replaced = new ArrayList<>();
        // A null element would throw NullPointerException at the first contains call.
        for (String url : urls) {
            if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
                // One timestamp serves both placeholders, so they carry the same value within a
                // URL.
                long ts = System.currentTimeMillis();
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts)).replace(StringDecoder.decode(""), String.valueOf(ts));
            }
            // With an empty device id the placeholders stay in the URL unchanged.
            if ((url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) && !TextUtils.isEmpty(userId)) {
                url = url.replace(StringDecoder.decode(""), userId).replace(StringDecoder.decode(""), userId);
            }
            if (shouldReplaceRandoms) {
                // Runs after the fixed replacements, so its timestamp is taken later than ts
                // above.
                url = replaceRandomMacros(url);
            }
            replaced.add(url);
        }
        return replaced;
    }

    private static String replaceRandomMacros(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // A new SecureRandom is created per call; nextLong can be negative, which puts a
                // leading minus sign in the URL.
                final SecureRandom random = new SecureRandom();
                url = url.replace(StringDecoder.decode(""), String.valueOf(random.nextLong()));
                long ts = System.currentTimeMillis();
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts));
            } catch (Exception e) {
                // On an exception the URL keeps whatever replacements were already made.
                e.printStackTrace();
            }
        }
        return url;
    }

    public static List<String> replaceMacrosWithParams(List<String> urls, boolean isShowReplace, AdInfo adInfo) {
        String imei = AdListItem.getDeviceId(AppContextHolder.getContext());
        // 避免urls为空导致空指针
        if (urls == null) {
            return new ArrayList<>();
        }
        List<String> newUrls = new ArrayList<>();
        for (String url : urls) {
            if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
                long ts = System.currentTimeMillis();
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts)).replace(StringDecoder.decode(""), String.valueOf(ts));
            }
            if ((url.contains(StringDecoder.decode(""))   || url.contains(StringDecoder.decode(""))) && !TextUtils.isEmpty(imei)) {
                url = url.replace(StringDecoder.decode(""), imei).replace(StringDecoder.decode(""), imei);
            }
            // Skipped when adInfo is null or its tracking value is empty, leaving the placeholder
            // in place.
            if (url.contains(StringDecoder.decode("")) && adInfo != null && !TextUtils.isEmpty(adInfo.getTrackingValue())) {
                url = url.replace(StringDecoder.decode(""), adInfo.getTrackingValue());
            }
            if (url.contains(StringDecoder.decode("")) && adInfo != null) {
                // Example: event code 15 is written as 5, and code 7 as -1.
                url = url.replace(StringDecoder.decode(""), String.valueOf(mapCode(adInfo.getEventCode())));
            }
            if (url.contains(StringDecoder.decode(""))) {
                url = url.replace(StringDecoder.decode(""), MacroValueSource.getInstance().getValue());
            }

            if (url.contains(StringDecoder.decode(""))) {
                url = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            if (url.contains(StringDecoder.decode(""))) {
                // The one-argument URLEncoder.encode uses the platform default charset, and spaces
                // become '+'.
                url = url.replace(StringDecoder.decode(""), URLEncoder.encode(BridgeClient.getUserAgent()));
            }

            // isShowReplace plays the same role as shouldReplaceRandoms in replaceMacros.
            if (isShowReplace) {
                url = replaceRandomMacros(url);
            }
            newUrls.add(url);
        }
        return newUrls;
    }

    // Codes 2 to 5 stay as they are, 15 becomes 5, anything else -1
    private static int mapCode(int code) {
        switch (code) {
            case 2: code = 2; break;
            case 3: code = 3; break;
            case 4: code = 4; break;
            case 15:
            case 5: code = 5; break;
            default:
                code = -1;
        }
        return code;
    }
}
