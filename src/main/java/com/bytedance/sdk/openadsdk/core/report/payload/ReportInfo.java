/*
 * Holds three string values and serialises each into a JSON object under its own decoded key.
 */
package com.bytedance.sdk.openadsdk.core.report.payload;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class ReportInfo {

    private String firstValue;
    private String secondValue;
    private String thirdValue;

    /**
     * Values are stored as given, and null is accepted; toJson decides which values are written.
     */
    public ReportInfo(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty value leaves its
            // key out rather than writing a blank. With all three empty, the result is {}.
            if (!TextUtils.isEmpty(firstValue)) {
                jsonObject.put(StringDecoder.decode(""), firstValue);
            }
            if (!TextUtils.isEmpty(secondValue)) {
                jsonObject.put(StringDecoder.decode(""), secondValue);
            }
            if (!TextUtils.isEmpty(thirdValue)) {
                jsonObject.put(StringDecoder.decode(""), thirdValue);
            }
        } catch (Exception ignore) {
        }
        return jsonObject;
    }

}
