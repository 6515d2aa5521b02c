/*
 * Builds a JSON object describing the SDK and the host app. It holds six SdkInfo values (SDK
 * version, name, plugin version, build number, channel and platform), an array of three names, and
 * the app version. Every key is produced by passing a decoded string through JsEventBuilder.build.
 */
package com.bytedance.sdk.openadsdk.core.report.payload;

import com.bytedance.ad.sdk.common.JsEventBuilder;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.info.SdkInfo;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Builds a new fixed-size list of three names on each call.
     */
    private List<String> getKeyNames() {
        return Arrays.asList(
                JsEventBuilder.build(StringDecoder.decode("")),
                JsEventBuilder.build(StringDecoder.decode("")),
                JsEventBuilder.build(StringDecoder.decode(""))
        );
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // The array is filled before the try block and added only after the six SdkInfo fields.
        JSONArray names = new JSONArray();
        for (String name : getKeyNames()) {
            names.put(name);
        }

        // If any put or SdkInfo call throws, the remaining fields are skipped and the object is
        // returned as filled so far.
        try {
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getSdkVersion());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getSdkName());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getPluginVersion());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getBuildNumber());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getChannel());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getPlatform());
            json.put(JsEventBuilder.build(StringDecoder.decode("")), names);
            // The app version is read through the global context held by SdkGlobals.
            json.put(JsEventBuilder.build(StringDecoder.decode("")), SdkInfo.getAppVersion(SdkGlobals.getContext()));
        } catch (Exception ignore) {
        }

        return json;
    }
}
