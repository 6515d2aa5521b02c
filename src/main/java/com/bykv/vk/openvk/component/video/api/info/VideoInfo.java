/*
 * Holds the metadata and cache state of one video (size, duration, URLs, local file, byte counts,
 * error code and state) as mutable fields set one by one. Two getters derive values when read:
 * getCacheKey hashes sourceUrl through HashUtils the first time and keeps the result, and
 * getPreloadSize clamps the preload size and stores it. toJson reads every field through its
 * getter, so it runs both derivations as a side effect.
 */
package com.bykv.vk.openvk.component.video.api.info;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.HashUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class VideoInfo {
    private int bitrate;
    private int width;
    private int height;
    private long duration;
    private String localPath;
    /**
     * 经摘要计算的缓存key
     */
    private String cacheKey;
    private String fileName;
    /**
     * cachedBytes and totalBytes start at 0. While totalBytes is 0, getPreloadSize does no
     * clamping against it.
     */
    private int cachedBytes = 0;
    private int totalBytes = 0;
    private String url;
    private String sourceUrl;
    private int errorCode = 0;
    private int state = 0;
    /**
     * The default preload size is 307200 (300 × 1024), in the same unit as totalBytes, which
     * getPreloadSize compares it against.
     */
    private int preloadSize = 307200;
    private double ratio;
    private String title;

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public double getRatio() {
        return ratio;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 文件缓存key
     */
    public String getCacheKey() {
        // The key is computed lazily once and then kept, so a later setSourceUrl does not change a
        // key that already exists unless setCacheKey replaces it. If sourceUrl is empty or no
        // digester exists, digestHex yields "" and the hash is tried again on every call.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = HashUtils.digestHex(sourceUrl);
        }
        return cacheKey;
    }

    public int getPreloadSize() {
        // A negative size falls back to the default, and the corrected value is written back to
        // the field.
        if (this.preloadSize < 0) {
            preloadSize = 307200;
        }
        // When the file size is known, the preload size is capped at it. For example, totalBytes
        // 100000 with preloadSize 307200 returns 100000 and stores it, so a later larger
        // totalBytes does not bring back 307200.
        if (totalBytes > 0 && preloadSize > totalBytes) {
            preloadSize = totalBytes;
        }
        return preloadSize;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getState() {
        return state;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any exception from a put stops the filling early, and the partly filled object is still
        // returned.
        try {
            json.put(StringDecoder.decode(""), getWidth());
            json.put(StringDecoder.decode(""), getUrl());
            json.put(StringDecoder.decode(""), getHeight());
            json.put(StringDecoder.decode(""), getLocalPath());
            json.put(StringDecoder.decode(""), getCacheKey());
            json.put(StringDecoder.decode(""), getTitle());
            json.put(StringDecoder.decode(""), getDuration());
            json.put(StringDecoder.decode(""), getRatio());
            json.put(StringDecoder.decode(""), getSourceUrl());
            json.put(StringDecoder.decode(""), getFileName());
            json.put(StringDecoder.decode(""), getCachedBytes());
            json.put(StringDecoder.decode(""), getTotalBytes());
            json.put(StringDecoder.decode(""), getBitrate());
            json.put(StringDecoder.decode(""), getPreloadSize());
            json.put(StringDecoder.decode(""), getErrorCode());
            json.put(StringDecoder.decode(""), getState());
        } catch (Exception e) {
            // NO-OP
        }
        return json;
    }

    public int getCachedBytes() {
        return cachedBytes;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public boolean isCompleted() {
        // A state of 1 is the only value counted as completed.
        return state == 1;
    }

    public boolean isNoError() {
        // An errorCode of 0 means no error, and it is also the starting value.
        return errorCode == 0;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCachedBytes(int cachedBytes) {
        this.cachedBytes = cachedBytes;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setDuration(long durationMs) {
        duration = durationMs;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setPreloadSize(int preloadSize) {
        this.preloadSize = preloadSize;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
