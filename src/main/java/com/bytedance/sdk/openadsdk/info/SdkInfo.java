/*
 * Gathers basic SDK identity values in static getters. The app id, app name and channel come from
 * decoded constants. The version, config id, context hash and user agent are read from other SDK
 * components on each call.
 */
package com.bytedance.sdk.openadsdk.info;

import android.content.Context;

import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigRepository;
import com.bytedance.sdk.openadsdk.core.AdSessionManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.device2.BridgeClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * SDK 基础信息集合
 */
public class SdkInfo {
    public static String getSdkAppId(){
        return StringDecoder.decode("");
    }

    public static String getSdkAppName(){
        return StringDecoder.decode("");
    }

    public static String getSdkChannel(){
        return StringDecoder.decode("");
    }

    public static String getSdkVersion(){
        return BridgeClient.getSdkVersion();
    }

    /**
     * Reads from the AdConfigRepository singleton on every call; nothing is cached in this class.
     */
    public static String getConfigId(){
        return AdConfigRepository.getInstance().getConfigId();
    }

    public static String getContextHash(){
        return HashUtils.getContextHash(AppContextHolder.getContext());
    }

    public static String getUserAgent(Context context){
        return AdSessionManager.getUserAgent(context);
    }
}
