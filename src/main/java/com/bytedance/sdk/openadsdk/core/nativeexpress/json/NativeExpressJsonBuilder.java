/*
 * Builds org.json payloads that describe an ad for a native express view. buildTouchJson combines
 * a click point with the ad object from buildAdJson, a resolved video url and the cover image url.
 * The video url is kept in the static lastVideoUrl, which every call shares and which each touch
 * build resets and refills. Both builders catch any exception and return null rather than a
 * partial object.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.config.AdImageInfo;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeExpressJsonBuilder {

    private static String lastVideoUrl = "";

    /**
     * A material is valid only when it is non-null and both its cache key and its video url are
     * non-empty, so a missing cache key alone makes it invalid.
     */
    public static boolean isMaterialValid(AdInfo.Material material) {
        return !(material == null || TextUtils.isEmpty(material.getCacheKey()) || TextUtils.isEmpty(material.getVideoUrl()));
    }

    public static JSONObject buildTouchJson(float x, float y, boolean touch, @NonNull AdInfo adInfo) {
        JSONObject resultJson = new JSONObject();
        try {

            // Resetting first means an ad without valid material never reports the url left by an
            // earlier ad, unless the cache lookup below supplies one.
            if (!isMaterialValid(adInfo.getVideoMaterial())) {
                lastVideoUrl = "";
            }


            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));

            final JSONObject clickArea = new JSONObject();
            // x and y are widened to double, and JSONObject throws on a NaN or infinite value, so
            // such a coordinate makes the whole method return null.
            clickArea.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), x);
            clickArea.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), y);
            if (touch) {
                clickArea.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), true);
            }
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), clickArea);


            // When buildAdJson fails it returns null, and putting null removes the key, so the
            // result then has no ad object.
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), buildAdJson(false, adInfo));

            String url = null;
            String cover_image = null;

            if (adInfo.getVideoMaterial() != null) {
                url = adInfo.getVideoMaterial().getVideoUrl();
                cover_image = adInfo.getVideoMaterial().getCoverUrl();
            }

            // without a url of its own, fall back to the cached entry; otherwise the previous value is kept
            if (!TextUtils.isEmpty(url)) {
                lastVideoUrl = url;
            } else {
                if (adInfo != null && adInfo.getVideoMaterial() != null && com.bytedance.component.media.video.cache.model.VideoCacheIndex.find(adInfo.getVideoMaterial().getCacheKey()) != null) {
                    lastVideoUrl = com.bytedance.component.media.video.cache.model.VideoCacheIndex.find(adInfo.getVideoMaterial().getCacheKey()).getUrl();
                }
            }
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), lastVideoUrl);
            // cover_image stays null when there is no video material, and putting null leaves the
            // key out.
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), cover_image);


        } catch (Exception e) {
            return null;
        }

        return resultJson;
    }

    /**
     * Flattens the ad into one object: title, icon url, an image array, description, interaction
     * type, validity flag, source, button text and image mode. The app, download and video fields
     * follow, and each of those groups is left out when its source object is null.
     */
    public static JSONObject buildAdJson(boolean outward, @NonNull AdInfo adInfo) {

        JSONObject resultJson = new JSONObject();
        try {

            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getTitle());

            if (adInfo.getIcon() != null) {
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getIcon().getUrl());
            }

            // The image array is put even when it is empty. Each entry holds url, height and
            // width, and a null entry throws, which makes the method return null.
            final JSONArray jaImage = new JSONArray();
            if (adInfo.getImageList() != null) {
                for (int i = 0; i < adInfo.getImageList().size(); i++) {
                    AdImageInfo adImageInfo = adInfo.getImageList().get(i);

                    final JSONObject imgObj = new JSONObject();
                    imgObj.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adImageInfo.getUrl());
                    imgObj.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adImageInfo.getHeight());
                    imgObj.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adImageInfo.getWidth());
                    jaImage.put(imgObj);
                }
            }
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), jaImage);
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getDescription());
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getInteractionType());

            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), checkAdValid(adInfo));

            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getSource());
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getButtonText());
            resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getImageMode());

            if (adInfo.getAppInfo() != null) {
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getAppInfo().getScore());
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getAppInfo().getCommentCount());
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getAppInfo().getAppSize());
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getAppInfo().getCategory());
            }

            if (adInfo.getDownloadInfo() != null) {
                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), adInfo.getDownloadInfo().getPackageName());
            }

            if (adInfo.getVideoMaterial() != null) {
                String longMedia = adInfo.getVideoMaterial().getLongMedia();

                resultJson.put(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), longMedia);
            }

        } catch (Exception e) {
            return null;
        }

        return resultJson;
    }

    public static boolean checkAdValid(AdInfo adInfo) {
        return true;
    }

}
