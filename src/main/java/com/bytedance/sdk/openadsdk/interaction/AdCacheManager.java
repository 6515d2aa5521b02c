/*
 * Keeps one preloaded interaction handler per ad, keyed by the ad's app-info key, and drives it
 * through the ad's lifecycle: onPreload creates and caches a handler, onClose triggers it,
 * onRemove drops it and reports the removal, and release empties the cache. Each public callback
 * reads a nested JSON object from its payload under a decoded key and turns it into an AdInfo with
 * buildAd. buildAd may return the AdInfo passed to create instead of the freshly parsed one. All
 * state lives in the plain HashMap cache, which has no locking.
 */
package com.bytedance.sdk.openadsdk.interaction;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoActivity2;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import ext.ad.sdk.interaction.handler.core.InteractionHandler;
import ext.ad.sdk.interaction.handler.core.InteractionHandlerFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onStart, onStop and onUpdate are empty, so only onPreload, onClose, onRemove and release read or
 * change the cache.
 */
public class AdCacheManager implements AdActionListener {
    //缓存已加载的广告交互
    private final Map<String, InteractionHandler> cache = new HashMap<>();

    private final AdEventLogger logger;

    /**
     * May be null. When it is set, buildAd returns it whenever the parsed ad has no app key or has
     * the same key as this one.
     */
    private final AdInfo ad;

    private AdCacheManager(AdEventLogger logger, AdInfo ad) {
        this.logger = logger;
        this.ad = ad;
    }

    public static AdCacheManager create(AdEventLogger logger, AdInfo ad) {
        return new AdCacheManager(logger, ad);
    }

    /**
     * 释放所有缓存的交互控制器
     */
    @Override
    public void release() {
        cache.clear();
    }

    /**
     * 解析广告参数
     *
     * @param json 解析内容
     * @param tId  广告id
     * @return 广告
     */
    private AdInfo buildAd(JSONObject json, String tId) {
        // A null JSON yields null, and every caller then stops at its own null check.
        if (json == null) {
            return null;
        }
        AdInfo parsed = new AdInfo();
        parsed.parseJson(json);
        // The tag id is set only on the parsed object, so it is lost whenever the branches below
        // return the base ad instead.
        if (!TextUtils.isEmpty(tId)) {
            parsed.setTagId(tId);
        }
        if (ad == null) {
            return parsed;
        }
        String newId = null;
        if (parsed.getAppInfo() != null) {
            newId = parsed.getAppInfo().getKey();
        }
        // Example: with base key "A", a parsed key "A" returns the base ad, a parsed key "B"
        // returns the parsed ad, and a parsed ad without app info or with an empty key also
        // returns the base ad.
        if (TextUtils.isEmpty(newId)) {
            return ad;
        }
        if (ad.getAppInfo() != null && newId.equals(ad.getAppInfo().getKey())) {
            return ad;
        }
        return parsed;
    }

    /**
     * 广告预加载
     *
     * @param context 上下文环境
     * @param data    广告数据
     */
    @Override
    public void onPreload(Context context, JSONObject data, String tId, int type, boolean hasVideo) {
        if (context == null || data == null) {
            return;
        }
        // If the payload has no object under this key, or the value there is not a JSON object,
        // the call does nothing.
        JSONObject jsonObject = data.optJSONObject(StringDecoder.decode(""));
        if (jsonObject != null) {
            preload(context, buildAd(jsonObject, tId), jsonObject, type, hasVideo);
        }
    }

    private void preload(Context context, AdInfo info, JSONObject ex, int type, boolean hasVideo) {
        if (context == null || info == null || info.getAppInfo() == null
                || ex == null || logger == null) {
            return;
        }
        // The lookup key must exist here, which is why a missing app info is rejected above, since
        // every cache entry is keyed by it.
        InteractionHandler handler = cache.get(info.getAppInfo().getKey());
        if (handler != null) {
            //已经存在交互，则不再预加载
            return;
        }
        String netWorkTye = DeviceUtils.getNetworkTypeName(type);
        // If the network type has no name, no handler is created or cached, so a later onPreload
        // for the same ad can try again.
        if (TextUtils.isEmpty(netWorkTye)) {
            return;
        }
        handler = createCache(context, info, ex, netWorkTye, hasVideo);
        cache.put(info.getAppInfo().getKey(), handler);
    }


    /**
     * 关闭广告
     *
     * @param context 上下文环境
     * @param data    广告数据
     */
    @Override
    public void onClose(Context context, JSONObject data, String source) {
        if (context == null || data == null) {
            return;
        }
        JSONObject jsonObject = data.optJSONObject(StringDecoder.decode(""));
        if (jsonObject != null) {
            closeAd(context, buildAd(jsonObject, null), source);
        }
    }

    private void closeAd(Context context, AdInfo info, String source) {
        if (context == null || info == null) {
            return;
        }
        // An ad without an app key cannot be looked up in the cache, so a new handler is built
        // with the close source and triggered at once. This path returns before the VideoActivity2
        // callback below.
        if (info.getAppInfo() == null) {
            InteractionHandler handler = InteractionHandlerFactory.create(context, info, source);
            handler.trigger();
            return;
        }
        // The cached handler is triggered but stays in the cache. Only onRemove or release frees
        // it, and a missing handler just skips the trigger.
        InteractionHandler handler = cache.get(info.getAppInfo().getKey());
        if (handler != null) {
            handler.trigger();
        }
        // This notification runs whether or not a cached handler was found.
        if (context instanceof VideoActivity2) {
            ((VideoActivity2) context).onInteractionClosed();
        }
    }

    /**
     * 移除广告缓存并上报
     *
     * @param extra 解析内容
     */
    @Override
    public void onRemove(JSONObject extra) {
        if (extra == null) {
            return;
        }
        JSONObject adJson = extra.optJSONObject(StringDecoder.decode(""));
        if (adJson != null) {
            removeAndReport(buildAd(adJson, null), adJson);
        }
    }

    private void removeAndReport(AdInfo info, JSONObject adJson) {
        if (logger == null || info == null || info.getAppInfo() == null) {
            return;
        }
        //清理缓存
        String tId = info.getAppInfo().getKey();
        // A report is sent only for a key that was cached, so a second onRemove for the same ad
        // removes nothing and reports nothing.
        if (cache.containsKey(tId)) {
            cache.remove(tId);
            //上报
            try {
                // The event carries two fixed decoded key/value pairs plus the raw ad JSON. If
                // building it fails, the exception is printed and no event is sent, but the entry
                // is still gone.
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), adJson);
                logger.reportEvent(StringDecoder.decode(""), data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 预加载
     *
     * @param context 上下文环境
     * @param ad      广告数据模型
     * @param extra   扩展字段
     * @param netType 网络类型
     */
    private InteractionHandler createCache(@NonNull Context context, @NonNull AdInfo ad, @NonNull JSONObject extra,
                                        @NonNull String netType, boolean hasVideo) {
        // The network type name goes in the same third argument that closeAd fills with the close
        // source.
        InteractionHandler cache = InteractionHandlerFactory
                .create(context, ad, netType);
        // Handlers made here are flagged as preloaded, unlike the one-off handlers built in
        // closeAd.
        cache.setPreload(true);
        return cache;
    }

    @Override
    public void onStart() {
        //do nothing
    }

    @Override
    public void onStop() {
        //do nothing
    }

    @Override
    public void onUpdate(JSONObject data) {
        //do nothing
    }


}
