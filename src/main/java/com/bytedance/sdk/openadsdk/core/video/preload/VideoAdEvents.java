/*
 * Static helpers that send preload events through AdEventReporter.reportMapWithPlatform: one marks
 * the start of a preload, one carries download and copy durations, and one carries a status code
 * and message. Each checks the AdInfo's MetaInfo flags first and sends nothing when they don't
 * allow it.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.content.Context;

import com.bytedance.sdk.openadsdk.batch.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.config.MetaInfo;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频广告相关的打点
 */
public class VideoAdEvents {

    /**
     * 广告开始预加载
     */
    public static void sendEvent(Context context, AdInfo adInfo) {
        // Checks only isEnabled, unlike the other two senders, which also accept type-one ads; no
        // extra map is sent.
        if (!MetaInfo.isEnabled(adInfo)) {
            return;
        }
        AdEventReporter.reportMapWithPlatform(
                context,
                adInfo,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null
        );
    }

    /**
     * 下载和复制的时间
     * @param context
     * @param adInfo
     * @param downloadTime 下载用时
     * @param copyTime 复制用时
     */
    public static void sendPreloadTimes(
            Context context,
            AdInfo adInfo,
            long downloadTime,
            long copyTime
    ) {
        // A null AdInfo sends nothing.
        if (adInfo == null) {
            return;
        }
        // The event goes out when either flag holds, so a type-one ad that is not enabled still
        // reports.
        if (!MetaInfo.isTypeOne(adInfo) && !MetaInfo.isEnabled(adInfo)) {
            return;
        }

        // Both values are millisecond differences computed by Timing and stored as Long; 0 means
        // no Timing was available.
        Map<String, Object> eventExtraJson = new HashMap<>();
        eventExtraJson.put(StringDecoder.decode(""), downloadTime);
        eventExtraJson.put(StringDecoder.decode(""), copyTime);

        AdEventReporter.reportMapWithPlatform(
                context,
                adInfo,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventExtraJson
        );
    }

    /**
     * 预加载打点
     * @param context
     * @param info
     * @param httpCode 错误码
     * @param errMsg 错误信息
     */
    public static void sendPreloadError(
            Context context,
            AdInfo info,
            int httpCode,
            String errMsg
    ) {
        // A null AdInfo sends nothing; preload passes a null info here when its input is missing,
        // so this check ends that report.
        if (info == null) {
            return;
        }

        if (!MetaInfo.isTypeOne(info) && !MetaInfo.isEnabled(info)) {
            return;
        }

        Map<String, Object> eventExtraJson = new HashMap<>();
        // Not always an HTTP status: the preloader passes negative codes such as -700, -701, -702
        // and -704 for its own outcomes.
        eventExtraJson.put(StringDecoder.decode(""), httpCode);
        // errMsg may be null and is put into the map as is.
        eventExtraJson.put(StringDecoder.decode(""), errMsg);

        AdEventReporter.reportMapWithPlatform(
                context,
                info,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventExtraJson
        );

    }

}
