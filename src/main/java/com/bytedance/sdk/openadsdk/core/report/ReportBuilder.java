/*
 * Assembles a JSON report string for an ad request. buildReport unpacks an AdRequestConfig and
 * passes its fields to buildReportJson. buildReportJson merges a settings object into the ad JSON,
 * then adds that ad JSON, a ReportInfo object and a DeviceInfo object to one result, each under a
 * decoded key. buildSettingsInfo reads per-image values from the SdkGlobals settings, keyed by an
 * int derived from the image URL. Exceptions are swallowed at each level, so callers always get a
 * string, even when the object is only partly filled.
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.ad.interaction.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.core.report.payload.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.report.payload.ReportInfo;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class ReportBuilder {

    public static String buildReport(AdRequestConfig adRequestConfig) {
        return buildReportJson(adRequestConfig.getAdJson(), adRequestConfig.getFirstValue(), adRequestConfig.getThirdValue(), adRequestConfig.getImageUrl(), adRequestConfig.isAutoPlay(), adRequestConfig.getVideoLast());
    }

    /**
     * Adds the settings object to adJson itself when adJson is non-null. A null adJson is still
     * passed to put, and org.json removes a key put with a null value, so that entry is simply
     * absent. The image URL is passed to ReportInfo as its second value.
     */
    public static String buildReportJson(JSONObject adJson, String firstValue, String thirdValue, String imageUrl, boolean isAutoPlay, int videoLast) {
        JSONObject result = new JSONObject();
        try {
            if (adJson != null) {
                StringDecoder.decode("");
                adJson.put(StringDecoder.decode(""), buildSettingsInfo(imageUrl, isAutoPlay, videoLast));
            }
            StringDecoder.decode("");
            result.put(StringDecoder.decode(""), adJson);
            String reportKey = StringDecoder.decode("");
            JSONObject reportJson = new ReportInfo(firstValue, imageUrl, thirdValue).toJson();
            StringDecoder.decode("");
            result.put(reportKey, reportJson);
            String deviceKey = StringDecoder.decode("");
            JSONObject deviceJson = new DeviceInfo().toJson();
            StringDecoder.decode("");
            result.put(deviceKey, deviceJson);
        } catch (Exception ignore) {
        }
        // Any exception stops filling at the step that threw; keys already put stay in the result.
        return result.toString();
    }

    /**
     * Returns an empty object when settings are absent, or when a lookup throws before the first
     * put. The derived key is passed as a string for the int and boolean lookups and as an int for
     * getValue.
     */
    private static JSONObject buildSettingsInfo(String imageUrl, boolean isAutoPlay, int videoLast) {
        JSONObject jsonObject = new JSONObject();

        if (SdkGlobals.getSettings() != null) {
            try {
                // The same derived key indexes all three settings lookups, so equal image URLs
                // read the same entries.
                int hashCode = DeviceUtils.toIntKey(imageUrl);
                String intKey = StringDecoder.decode("");
                int intValue = SdkGlobals.getSettings().getIntValue(String.valueOf(hashCode));
                boolean booleanValue = SdkGlobals.getSettings().getBooleanValue(String.valueOf(hashCode));
                jsonObject.put(StringDecoder.decode(""), SdkGlobals.getSettings().getValue(hashCode));
                jsonObject.put(intKey, intValue);
                jsonObject.put(StringDecoder.decode(""), booleanValue);
                jsonObject.put(StringDecoder.decode(""), isAutoPlay);
                jsonObject.put(StringDecoder.decode(""), videoLast);
            } catch (Exception ignore) {
            }
        }

        return jsonObject;
    }

}
