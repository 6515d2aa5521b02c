/*
 * Holds the fields of one analytics event and turns them into JSON for the event manager. The
 * self-typed generic lets every setter return the subclass type, so chained calls keep working on
 * subclasses. A new builder starts with a platform value, the creation time in seconds, priority 0
 * and retry count 0. toJson adds each text field only when it is non-empty and the numeric fields
 * only when positive, except retry count, which is always written; it then appends an SDK config
 * value, a context hash and a device profile.
 */
package com.bytedance.sdk.openadsdk.stats.model;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bykv.vk.openvk.component.video.cache3.HostResolver;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bytedance.JProtect;
import com.bytedance.imageloader.cache.CachePolicy;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.device2.LocalFileHelper;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import ext.android.app.device.info.provider.DeviceInfoProvider;

import org.json.JSONObject;

public class EventBuilder<T extends EventBuilder> implements EventSerializable{

    private String tag;
    private String category;
    private String action;
    private String payload;
    private String scene;
    private String network;
    // 事件发生的时间戳，请传秒值
    private long timestampSeconds;
    private String pageId;
    private String sessionId;
    private String subType;
    private String platform;
    private int priority;

    private String extra;

    private int retryCount;

    /**
     * Returns the base type; a subclass needs its own factory to get its own type back from the
     * setters.
     */
    public static EventBuilder<EventBuilder> newBuilder() {
        return new EventBuilder<>();
    }

    {
        // The instance initializer runs for every constructor, subclasses included, so these
        // defaults hold before any setter is called.
        this.platform = PreloadCache.xorDecode(StringDecoder.decode(""));
        // Seconds, matching the System.currentTimeMillis() / 1000L used by EventReporter; toJson
        // leaves it out if it is set to 0 or below.
        this.timestampSeconds = System.currentTimeMillis() / 1000;
        this.priority = 0;
        this.retryCount=0;
    }

    @Keep
    @JProtect
    private JSONObject buildDeviceInfo() {
        // The first entry is always the constant 1; the rest are device model, manufacturer,
        // package name, user agent and provider info. Exceptions are swallowed, so a partial
        // profile is returned rather than none.
        JSONObject deviceProfile = new JSONObject();
        try {
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), 1);
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), Build.MODEL); // 设备型号
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), Build.MANUFACTURER); // 设备制造商
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), DeviceUtils.getPackageName2());
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), DeviceUtils.getUserAgent());
            deviceProfile.put(LocalFileHelper.xorDecode(StringDecoder.decode("")), DeviceInfoProvider.getInstance().getInfo());
        } catch (Exception ex) {
        }
        return deviceProfile;
    }

    private T self() {
        // Unchecked cast, correct only when T is the runtime class of this object, as with
        // newBuilder's EventBuilder<EventBuilder>.
        return (T) this;
    }

    public T setPriority(int priority){
        this.priority = priority;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestampSeconds = timestamp;
        return self();
    }

    public T setTag(String tag) {
        this.tag = tag;
        return self();
    }

    @Override
    @JProtect
    @Keep
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            // TextUtils.isEmpty skips both null and empty strings, so setting a field to either
            // one removes its key from the output.
            if (!TextUtils.isEmpty(getTag())) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getTag());
            }
            if (!TextUtils.isEmpty(getPayload())) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getPayload());
            }
            if (!TextUtils.isEmpty(getCategory())) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getCategory());
            }
            if (!TextUtils.isEmpty(getPlatform())) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getPlatform());
            }
            // When no action is set, a different key holding DeviceUtils.getFallbackValue() is
            // written in its place.
            if (!TextUtils.isEmpty(getAction())) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getAction());
            }
            else{
                result.put(HostResolver.decode(StringDecoder.decode("")), DeviceUtils.getFallbackValue());
            }
            // A timestamp of 0 or below is left out, and so is the default priority of 0.
            if (getTimestamp() > 0) {
                result.put(CachePolicy.decode(StringDecoder.decode("")), getTimestamp());
            }
            if(getPriority() > 0){
                result.put(CachePolicy.decode(StringDecoder.decode("")) , getPriority());
            }
            if(!TextUtils.isEmpty(getExtra())){
                result.put(HostResolver.decode(StringDecoder.decode("")),getExtra());
            }
            // Written every time, so a retry count of 0 still appears in the output.
            result.put(HostResolver.decode(StringDecoder.decode("")),getRetryCount());
            if (!TextUtils.isEmpty(getSubType())) {
                result.put(HostResolver.decode(StringDecoder.decode("")),getSubType());
            }
            if(!TextUtils.isEmpty(getSessionId())){
                result.put(HostResolver.decode(StringDecoder.decode("")),getSessionId());
            }
            if (!TextUtils.isEmpty(getPageId())) {
                result.put(HostResolver.decode(StringDecoder.decode("")), getPageId());
            }
            if (!TextUtils.isEmpty(getNetwork())) {
                result.put(HostResolver.decode(StringDecoder.decode("")), getNetwork());
            }
            if (!TextUtils.isEmpty(getScene())) {
                result.put(HostResolver.decode(StringDecoder.decode("")), getScene());
            }
            // Added only when AdSdkManager currently returns a non-empty config value.
            if(!TextUtils.isEmpty(AdSdkManager.getInstance().getConfigValue())){
                result.put(HostResolver.decode(StringDecoder.decode("")),AdSdkManager.getInstance().getConfigValue());
            }
            // These two entries are added on every call, and the device profile is rebuilt each
            // time toJson runs.
            result.put(HostResolver.decode(StringDecoder.decode("")), HashUtils.hash(AppContextHolder.getContext()));
            result.put(HostResolver.decode(StringDecoder.decode("")), buildDeviceInfo());
        } catch (Exception e) {
            // Any exception stops filling at that key, and the partly built object is still
            // returned.
            e.printStackTrace();
        }
        return result;
    }

    public T setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return self();
    }

    public T setNetwork(String network) {
        this.network = network;
        return self();
    }

    public T setPayload(String payload) {
        this.payload = payload;
        return self();
    }

    public String getTag() {
        return this.tag;
    }

    public T setCategory(String category) {
        this.category = category;
        return self();
    }

    public String getNetwork() {
        return this.network;
    }

    public T setExtra(String extra) {
        this.extra = extra;
        return self();
    }

    public String getPayload() {
        return this.payload;
    }

    public T setSubType(String subType) {
        this.subType = subType;
        return self();
    }

    public String getCategory() {
        return this.category;
    }

    public T setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return self();
    }

    public String getPlatform() {
        return this.platform;
    }

    public T setScene(String scene) {
        this.scene = scene;
        return self();
    }

    public String getAction() {
        return this.action;
    }

    public long getTimestamp() {
        return this.timestampSeconds;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getSubType() {
        return this.subType;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getPageId() {
        return this.pageId;
    }

    public String getScene() {
        return this.scene;
    }
}
