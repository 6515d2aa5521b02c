/*
 * Holds everything known about one ad and serves it to rendering, playback and caching code:
 * creative text, target URLs, images, video info, tracking URL lists, display flags and numeric
 * settings. Most fields are plain values behind getters and setters, but several getters normalize
 * on read (orientation, ratio, timeout, description, playable time) and two setters clamp their
 * input (render style, close mode). toJson reads every value back through those getters, so the
 * normalized values are what get serialized, nested into sub-objects for images, rating, extras,
 * offline config and filter words. Setting the offline config immediately builds a cache entry
 * from it and the current ad id and pushes that entry to OfflineResources. Static helpers answer
 * readiness and type questions about a session without needing an instance method.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.info.VideoInfo;
import com.bykv.vk.openvk.component.video.api.info.VideoPlayParams;
import com.bytedance.cache.model.CacheEntryUpdate;
import com.bytedance.cache.store.OfflineResources;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.widget.params.WidgetParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSessionManager {
    private VideoInfo videoInfo;
    private VideoInfo secondVideoInfo;
    private boolean playEnabled;
    private boolean closed;
    private int renderType;
    /**
     * Held and returned as the caller's own map; toJson copies each entry into a nested object.
     */
    private Map<String, Object> extras;
    private OfflineConfig offlineConfig;
    private String sourceName;
    private AdSlot adSlot;
    private int adCount;
    private String tagName;
    private JSONObject extraJson;
    private int pageLimit;
    private String sceneId;
    private String posterUrl;
    private int mode;
    /**
     * When null, getProgress reports 0 instead of reading a value.
     */
    private ProgressInfo progress;
    private String groupId;
    private int videoWidth;
    /**
     * Zero until set; getTimeout reports 20 for this default and for any negative value.
     */
    private int timeout;
    private int videoHeight;
    private int interactionMode;
    private int fallbackType;
    private EventMessage eventMessage;
    private AdImageInfo primaryImage;
    private AdImageInfo secondaryImage;
    private String appName;
    private String downloadUrl;
    private String landingUrl;
    private String deepLink;
    private String description;
    private AdRatingInfo ratingInfo;
    private AdExtraInfo extraInfo;
    private int type;
    private String adUrl;
    private String adId;
    private long duration;
    private int progressPercent;
    private int playPercent;
    /**
     * The four lists start empty and the getters hand out these same objects, so changes a caller
     * makes to a returned list show up in the session and in toJson.
     */
    private List<AdImageInfo> imageList = new ArrayList<>();
    private List<String> clickUrls = new ArrayList<>();
    private List<String> showUrls = new ArrayList<>();
    private List<String> closeUrls = new ArrayList<>();
    private String adTitle = StringDecoder.decode("");
    private String apiVersion = "";
    private int skipTime = 0;
    /**
     * With this default of 2, getPlayableTime reports 0 until setCacheMode stores another value.
     */
    private int cacheMode = 2;
    /**
     * Filled one word at a time by addFilterWord; toJson turns each entry into JSON through
     * filterWordToJson.
     */
    private List<FilterWord> filterWords = new ArrayList<>();
    private int interactionType = 0;
    private int retryCount = 0;
    private int playMode = 1;
    private String label = "";
    /**
     * Starts non-null, but setShowFlags accepts null, which is why toJson checks it before
     * writing.
     */
    private ShowFlags showFlags = new ShowFlags();
    private int errorCode = -200;
    private int playableTime = 0;
    private int countdown = 1;
    private int creativeType = 0;
    private int templateType = 0;
    private int videoType = 0;
    private int bidType = 1;
    /**
     * getOrientation maps any value other than 2 back to this default of 1.
     */
    private int orientation = 1;
    /**
     * getRatio restores this same 100 whenever the stored ratio is zero or negative.
     */
    private float ratio = 100.0F;
    /**
     * Matches the fallback setCloseMode uses for out-of-range input.
     */
    private int closeMode = 2;
    /**
     * Matches the fallback setRenderStyle uses for out-of-range input.
     */
    private int renderStyle = 1;
    private int sessionIndex = 0;

    /**
     * Builds playback parameters from the url and both video infos. Before building, it resets the
     * session's index and fallback type to 0, so the returned params always carry 0 for both, and
     * the session keeps those zeros afterwards.
     */
    public static VideoPlayParams createPlayParams(String url, AdSessionManager session) {
        DeviceUtils.getAdTypeName(session);
        session.setSessionIndex(0);
        session.setFallbackType(0);
        return new VideoPlayParams(url, session.getVideoInfo(), session.getSecondVideoInfo(), session.getSessionIndex(), session.getFallbackType());
    }

    /**
     * True only for a non-null session whose primary video reports bitrate 1. A null session or
     * null video info gives false instead of throwing.
     */
    public static boolean isBitrateOne(AdSessionManager session) {
        return session != null && session.videoInfo != null && session.videoInfo.getBitrate() == 1;
    }

    /**
     * Returns false whenever skip is set, the session or its video info is null, or the video has
     * no local path. Otherwise it picks one of the two caller-supplied results. Example:
     * skip=false, local path present, bitrate 1 gives bitrateOneResult; the same with bitrate 2
     * gives defaultResult.
     */
    public static boolean isVideoReady(AdSessionManager session, boolean defaultResult, boolean bitrateOneResult, boolean skip) {
        if (!skip && session != null && session.videoInfo != null && !TextUtils.isEmpty(session.videoInfo.getLocalPath())) {
            // The null checks inside isBitrateOne already passed on the enclosing condition, so
            // only the bitrate decides this branch.
            if (isBitrateOne(session)) {
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
                return bitrateOneResult;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
            return defaultResult;
        } else {
            return false;
        }
    }

    /**
     * Converts one filter word, and recursively its options, into JSON. It returns null for a null
     * or invalid word.
     */
    private JSONObject filterWordToJson(FilterWord word) {
        if (word == null) {
            return null;
        } else {
            try {
                if (word.isValid()) {
                    JSONObject wordJson = new JSONObject();
                    wordJson.put(StringDecoder.decode(""), word.getId());
                    wordJson.put(StringDecoder.decode(""), word.getName());
                    wordJson.put(StringDecoder.decode(""), word.getIsSelected());
                    // Options are visited only when the word reports second options. The options
                    // key is written only if the array ended up with at least one entry, so a word
                    // without options has no such key at all.
                    if (word.hasSecondOptions()) {
                        JSONArray options = new JSONArray();
                        for (FilterWord option : word.getOptions()) {
                            options.put(this.filterWordToJson(option));
                        }
                        if (options.length() > 0) {
                            wordJson.put(StringDecoder.decode(""), options);
                        }
                    }

                    return wordJson;
                }
            } catch (Throwable ignored) {
            }

            return null;
        }
    }

    /**
     * True only for types 5, 15 and 50. A null session gives false.
     */
    public static boolean isSpecialType(AdSessionManager session) {
        if (session == null) {
            return false;
        } else {
            return session.getType() == 5 || session.getType() == 15 || session.getType() == 50;
        }
    }

    public OfflineConfig getOfflineConfig() {
        return this.offlineConfig;
    }

    /**
     * Returns null when no offline config is set. Otherwise it copies id, key, url, version and
     * path from the config, and derives the size from the ad id through
     * DeviceUtils.getJsonIntField.
     */
    public CacheEntryUpdate buildCacheEntry() {
        if (this.getOfflineConfig() == null) {
            return null;
        } else {
            String id = this.getOfflineConfig().getId();
            String url = this.getOfflineConfig().getUrl();
            String key = this.getOfflineConfig().getKey();
            String version = this.getOfflineConfig().getVersion();
            String path = this.getOfflineConfig().getPath();
            int size = DeviceUtils.getJsonIntField(this.getAdId());
            // The size is passed as a string by concatenation, e.g. 0 becomes "0".
            return CacheEntryUpdate.builder().setId(id).setKey(key).setUrl(url).setVersion(version).setPath(path).setSize("" + size);
        }
    }

    public int getProgress() {
        return this.progress == null ? 0 : this.progress.getValue();
    }

    public VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public String getAdUrl() {
        return this.adUrl;
    }

    public int getMode() {
        return this.mode;
    }

    public AdImageInfo getPrimaryImage() {
        return this.primaryImage;
    }

    public AdImageInfo getSecondaryImage() {
        return this.secondaryImage;
    }

    public String getAppName() {
        return this.appName;
    }

    public List<AdImageInfo> getImageList() {
        return this.imageList;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public List<String> getClickUrls() {
        return this.clickUrls;
    }

    public List<String> getShowUrls() {
        return this.showUrls;
    }

    public List<String> getCloseUrls() {
        return this.closeUrls;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    /**
     * The fallback applies only when the stored description is null or empty. For any mode other
     * than 2, 3 or 4, or with no app context, the stored value comes back unchanged, even if it is
     * null or empty.
     */
    public String getDescription() {
        if (!TextUtils.isEmpty(this.description)) {
            return this.description;
        } else {
            // No description set: modes 2, 3 and 4 fall back to a resource string
            Context context = AppContextHolder.getContext();

            // The switch reads the mode field, not the type field.
            int adType = getMode();
            switch (adType) {
                case 4:
                    if (context == null) {
                        return this.description;
                    }
                    return ResourceUtils.readResourceString(context, StringDecoder.decode(""));
                case 3:
                case 2:
                    if (context == null) {
                        return this.description;
                    }
                    return ResourceUtils.readResourceString(context, StringDecoder.decode(""));
            }
        }

        return this.description;
    }

    /**
     * Returns the stored description without the resource fallback that getDescription applies.
     */
    public String getRawDescription() {
        return this.description;
    }

    public String getAdTitle() {
        return this.adTitle;
    }

    public AdRatingInfo getRatingInfo() {
        return this.ratingInfo;
    }

    public AdExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    public String getAdId() {
        return this.adId;
    }

    public int getType() {
        return this.type;
    }

    public List<FilterWord> getFilterWords() {
        return this.filterWords;
    }

    public String getPosterUrl() {
        return this.posterUrl;
    }

    public long getDuration() {
        return this.duration;
    }

    public EventMessage getEventMessage() {
        return this.eventMessage;
    }

    // Only 1 and 2 are accepted; anything else falls back to 1
    public void setRenderStyle(double value) {
        // For example, 2.0 stores 2, while 1.5 or 3.0 store 1.
        this.renderStyle = value != 2.0 && value != 1.0 ? 1 : (int) value;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setAdSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    /**
     * No null or duplicate check is made here; toJson skips a null entry because filterWordToJson
     * returns null for it.
     */
    public void addFilterWord(FilterWord word) {
        this.filterWords.add(word);
    }

    public void setRatingInfo(AdRatingInfo ratingInfo) {
        this.ratingInfo = ratingInfo;
    }

    public void setShowFlags(ShowFlags showFlags) {
        this.showFlags = showFlags;
    }

    public void setExtraInfo(AdExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setProgress(ProgressInfo progress) {
        this.progress = progress;
    }

    public void setPrimaryImage(AdImageInfo primaryImage) {
        this.primaryImage = primaryImage;
    }

    /**
     * The cache entry is built at once from the current ad id, so changing the ad id later does
     * not change the entry already pushed. Passing null clears the config and pushes nothing.
     */
    public void setOfflineConfig(OfflineConfig offlineConfig) {
        this.offlineConfig = offlineConfig;
        CacheEntryUpdate entry = buildCacheEntry();
        if (entry != null) {
            OfflineResources.update(entry);
        }
    }

    public void setEventMessage(EventMessage eventMessage) {
        this.eventMessage = eventMessage;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
    }

    public int getProgressPercent() {
        return this.progressPercent;
    }

    public boolean isPlayEnabled() {
        return this.playEnabled;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public String getTagName() {
        return this.tagName;
    }

    /**
     * Writes the normalized value back into the field, so reading orientation 0 or 3 permanently
     * turns it into 1.
     */
    public int getOrientation() {
        if (this.orientation != 2) {
            this.orientation = 1;
        }
        return this.orientation;
    }

    /**
     * A non-positive ratio is replaced by 100 and stored. For example, -5 becomes 100, while 75.5
     * comes back as set.
     */
    public float getRatio() {
        if (this.ratio <= 0.0F) {
            this.ratio = 100.0F;
        }
        return this.ratio * 1000.0F / 1000.0F;
    }

    // Mode 4 needs at least three images; every image must be valid
    public boolean hasValidImages() {
        if (this.imageList.isEmpty()) {
            return false;
        }
        // The three-image minimum depends on the type field, not on mode. For example, type 4 with
        // two images fails, while type 2 with one valid image passes.
        if (this.type == 4 && this.imageList.size() < 3) {
            return false;
        }
        // Every image has to pass isValid; one invalid entry makes the whole list fail.
        for (AdImageInfo image : this.imageList) {
            if (!image.isValid()) {
                return false;
            }
        }
        return true;
    }

    public boolean isInteractionTypeOne() {
        return getInteractionType() == 1;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    /**
     * Collects the session into one JSONObject, reading through the getters, so the normalized
     * orientation, ratio, description fallback and gated playable time are what get written.
     * Reading orientation and ratio also rewrites those fields. If any step throws, filling stops
     * and the partly built object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getMode());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getAppName());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getPosterUrl());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getAdTitle());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getAdUrl());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), isPlayEnabled());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getInteractionType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getErrorCode());
            StringDecoder.decode("");
            // Goes through getPlayableTime, so this is 0 unless the ratio is 100 and the cache
            // mode is not 2.
            json.put(StringDecoder.decode(""), getPlayableTime());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getCreativeType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getBidType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getPageLimit());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getCacheMode());
            // Close mode and render style are grouped into a nested object rather than written at
            // the top level.
            JSONObject closeJson = new JSONObject();
            String closeKey = StringDecoder.decode("");
            StringDecoder.decode("");
            closeJson.put(StringDecoder.decode(""), getCloseMode());
            StringDecoder.decode("");
            closeJson.put(StringDecoder.decode(""), getRenderStyle());
            json.put(closeKey, closeJson);
            // API version and skip time are likewise grouped into their own nested object.
            JSONObject skipJson = new JSONObject();
            String skipKey = StringDecoder.decode("");
            StringDecoder.decode("");
            skipJson.put(StringDecoder.decode(""), getApiVersion());
            StringDecoder.decode("");
            skipJson.put(StringDecoder.decode(""), getSkipTime());
            json.put(skipKey, skipJson);
            AdImageInfo primary = getPrimaryImage();
            // The primary and secondary images are written only when they have a non-empty URL;
            // otherwise their keys are absent.
            if (primary != null && !TextUtils.isEmpty(primary.getUrl())) {
                JSONObject imageJson = new JSONObject();
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), primary.getUrl());
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), primary.getWidth());
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), primary.getHeight());
                json.put(StringDecoder.decode(""), imageJson);
            }
            AdImageInfo secondary = getSecondaryImage();
            if (secondary != null && !TextUtils.isEmpty(secondary.getUrl())) {
                JSONObject imageJson = new JSONObject();
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), secondary.getUrl());
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), secondary.getWidth());
                StringDecoder.decode("");
                imageJson.put(StringDecoder.decode(""), secondary.getHeight());
                json.put(StringDecoder.decode(""), imageJson);
            }
            JSONObject extra = getExtraJson();
            if (extra != null) {
                json.put(StringDecoder.decode(""), extra);
            }
            // Each display flag is copied as-is; the nested object is omitted only when
            // setShowFlags stored null.
            ShowFlags flags = getShowFlags();
            if (flags != null) {
                JSONObject flagsJson = new JSONObject();
                flagsJson.put(StringDecoder.decode(""), flags.showTitle);
                flagsJson.put(StringDecoder.decode(""), flags.showDescription);
                flagsJson.put(StringDecoder.decode(""), flags.showIcon);
                flagsJson.put(StringDecoder.decode(""), flags.showButton);
                flagsJson.put(StringDecoder.decode(""), flags.showScore);
                flagsJson.put(StringDecoder.decode(""), flags.showLogo);
                json.put(StringDecoder.decode(""), flagsJson);
            }
            AdSlot slot = getAdSlot();
            if (slot != null) {
                json.put(StringDecoder.decode(""), slot.toJsonObj());
            }
            // Unlike the primary image, list entries are written without a URL or validity check,
            // and each carries format and checksum as well.
            List<AdImageInfo> images = getImageList();
            if (images != null) {
                JSONArray array = new JSONArray();
                for (AdImageInfo image : images) {
                    JSONObject imageJson = new JSONObject();
                    StringDecoder.decode("");
                    imageJson.put(StringDecoder.decode(""), image.getUrl());
                    StringDecoder.decode("");
                    imageJson.put(StringDecoder.decode(""), image.getWidth());
                    StringDecoder.decode("");
                    imageJson.put(StringDecoder.decode(""), image.getHeight());
                    StringDecoder.decode("");
                    imageJson.put(StringDecoder.decode(""), image.getFormat());
                    StringDecoder.decode("");
                    imageJson.put(StringDecoder.decode(""), image.getChecksum());
                    array.put(imageJson);
                }
                json.put(StringDecoder.decode(""), array);
            }
            List<String> clicks = getClickUrls();
            if (clicks != null) {
                JSONArray array = new JSONArray();
                for (String url : clicks) {
                    array.put(url);
                }
                json.put(StringDecoder.decode(""), array);
            }
            List<String> shows = getShowUrls();
            if (shows != null) {
                JSONArray array = new JSONArray();
                for (String url : shows) {
                    array.put(url);
                }
                json.put(StringDecoder.decode(""), array);
            }
            List<String> closes = getCloseUrls();
            if (closes != null) {
                JSONArray array = new JSONArray();
                for (String url : closes) {
                    array.put(url);
                }
                json.put(StringDecoder.decode(""), array);
            }
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getDownloadUrl());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getLandingUrl());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getDeepLink());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getAdId());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getPlayPercent());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getAdCount());
            StringDecoder.decode("");
            // May read a resource string through getDescription when no description is stored.
            json.put(StringDecoder.decode(""), getDescription());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getCountdown());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getTemplateType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getVideoType());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getOrientation());
            StringDecoder.decode("");
            // getRatio here also restores 100 in the field when the stored ratio is non-positive.
            json.put(StringDecoder.decode(""), getRatio());
            AdRatingInfo rating = getRatingInfo();
            if (rating != null) {
                JSONObject ratingJson = new JSONObject();
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getIconUrl());
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getTitle());
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getName());
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getScore());
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getCommentCount());
                StringDecoder.decode("");
                ratingJson.put(StringDecoder.decode(""), rating.getAppSize());
                json.put(StringDecoder.decode(""), ratingJson);
            }
            AdExtraInfo info = getExtraInfo();
            if (info != null) {
                JSONObject infoJson = new JSONObject();
                StringDecoder.decode("");
                infoJson.put(StringDecoder.decode(""), info.getName());
                StringDecoder.decode("");
                infoJson.put(StringDecoder.decode(""), info.getValue());
                StringDecoder.decode("");
                infoJson.put(StringDecoder.decode(""), info.getType());
                json.put(StringDecoder.decode(""), infoJson);
            }
            // Words that filterWordToJson turns into null are dropped, so the array can be shorter
            // than the list.
            List<FilterWord> words = getFilterWords();
            if (words != null) {
                JSONArray array = new JSONArray();
                for (FilterWord word : words) {
                    JSONObject wordJson = filterWordToJson(word);
                    if (wordJson != null) {
                        array.put(wordJson);
                    }
                }
                json.put(StringDecoder.decode(""), array);
            }
            // The event message adds its own fields directly into this top-level object rather
            // than under a nested key.
            if (getEventMessage() != null) {
                getEventMessage().appendTo(json);
            }
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getProgressPercent());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getDuration());
            VideoInfo video = getVideoInfo();
            if (video != null) {
                StringDecoder.decode("");
                json.put(StringDecoder.decode(""), video.toJson());
            }
            VideoInfo secondVideo = getSecondVideoInfo();
            if (secondVideo != null) {
                StringDecoder.decode("");
                json.put(StringDecoder.decode(""), secondVideo.toJson());
            }
            // The nested progress object is always written; it holds 0 when no progress info is
            // set.
            JSONObject progressJson = new JSONObject();
            String progressKey = StringDecoder.decode("");
            StringDecoder.decode("");
            progressJson.put(StringDecoder.decode(""), getProgress());
            StringDecoder.decode("");
            json.put(progressKey, progressJson);
            // A non-null but empty extras map still produces an empty nested object.
            if (getExtras() != null) {
                JSONObject extrasJson = new JSONObject();
                Set<Map.Entry<String, Object>> entries = getExtras().entrySet();
                if (entries != null && !entries.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entries) {
                        extrasJson.put(entry.getKey(), entry.getValue());
                    }
                }
                StringDecoder.decode("");
                json.put(StringDecoder.decode(""), extrasJson);
            }
            OfflineConfig config = getOfflineConfig();
            if (config != null) {
                JSONObject configJson = new JSONObject();
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getId());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getKey());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getUrl());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getVersion());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getExtra());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getPath());
                StringDecoder.decode("");
                configJson.put(StringDecoder.decode(""), config.getRemark());
                json.put(StringDecoder.decode(""), configJson);
            }
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getSourceName());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getTagName());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getSceneId());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getGroupId());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getVideoWidth());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getTimeout());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getVideoHeight());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), getInteractionMode());
            // Retry count and play mode go into a nested object of their own.
            JSONObject playJson = new JSONObject();
            StringDecoder.decode("");
            playJson.put(StringDecoder.decode(""), getRetryCount());
            StringDecoder.decode("");
            playJson.put(StringDecoder.decode(""), getPlayMode());
            StringDecoder.decode("");
            json.put(StringDecoder.decode(""), playJson);
        } catch (Exception ignored) {
        }
        return json;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    // Defaults to 20 when no positive value was set
    public int getTimeout() {
        // For example, a stored -3 or 0 returns 20, while 15 returns 15.
        int timeout = this.timeout;
        if (timeout > 0) {
            return timeout;
        }
        return 20;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public int getInteractionMode() {
        return this.interactionMode;
    }

    /**
     * Copies only render type, title and ad id into the widget parameters.
     */
    public WidgetParams buildWidgetParams() {
        WidgetParams params = new WidgetParams();
        params.setRenderType(this.renderType);
        params.setTitle(this.adTitle);
        params.setAdId(getAdId());
        return params;
    }

    public int getSessionIndex() {
        return this.sessionIndex;
    }

    public int getFallbackType() {
        return this.fallbackType;
    }

    public VideoInfo getSecondVideoInfo() {
        return this.secondVideoInfo;
    }

    /**
     * True when there is no primary video info or its preload flag is anything other than 1.
     */
    public boolean needsPreload() {
        VideoInfo info = this.videoInfo;
        return info == null || info.getPreloadFlag() != 1;
    }

    public int getRenderStyle() {
        return this.renderStyle;
    }

    // Only 1 and 2 are accepted; anything else falls back to 2
    public void setCloseMode(double value) {
        // For example, 1.0 stores 1, while 0.0 or 2.5 store 2.
        this.closeMode = value != 2.0 && value != 1.0 ? 2 : (int) value;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setSecondVideoInfo(VideoInfo secondVideoInfo) {
        this.secondVideoInfo = secondVideoInfo;
    }

    public void setSecondaryImage(AdImageInfo secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * A null argument changes nothing. Otherwise mode is forced to 4, title and URL are
     * overwritten, and any existing rating info is replaced by a new one holding just title, icon
     * URL and name. optString yields an empty string for missing keys, so absent keys clear those
     * values rather than keep the old ones. All other fields stay as they were.
     */
    public void parseFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.mode = 4;
        this.adTitle = json.optString(StringDecoder.decode(""));
        this.adUrl = json.optString(StringDecoder.decode(""));
        this.ratingInfo = new AdRatingInfo();
        this.ratingInfo.setTitle(json.optString(StringDecoder.decode("")));
        this.ratingInfo.setIconUrl(json.optString(StringDecoder.decode("")));
        this.ratingInfo.setName(json.optString(StringDecoder.decode("")));
    }

    public int getCloseMode() {
        return this.closeMode;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void addImage(AdImageInfo image) {
        this.imageList.add(image);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getSkipTime() {
        return this.skipTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    // Two sessions are equal when both title and ad id match
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check means an instance of a subclass never equals an instance of this
        // class.
        if (other != null && AdSessionManager.class == other.getClass()) {
            AdSessionManager session = (AdSessionManager) other;
            return this.adTitle.equals(session.adTitle) && this.adId.equals(session.adId);
        }
        return false;
    }

    public int getCacheMode() {
        return this.cacheMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getCreativeType() {
        return this.creativeType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, keeping the two consistent. For example, a
        // title hash of 2 and an ad id hash of 5 give 2*31+5 = 67.
        return this.adTitle.hashCode() * 31 + this.adId.hashCode();
    }

    public void setPlayableTime(int playableTime) {
        this.playableTime = playableTime;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public boolean isCreativeTypeOne() {
        return this.creativeType == 1;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getPlayMode() {
        return this.playMode;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setPlayPercent(int playPercent) {
        this.playPercent = playPercent;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    // Only reported at full ratio and when the cache mode is not 2
    public int getPlayableTime() {
        // getRatio may rewrite a non-positive ratio to 100 first. For example, ratio 100 with
        // cache mode 1 returns playableTime, while ratio 80, or the default cache mode 2, returns
        // 0.
        if (getRatio() == 100.0F && getCacheMode() != 2) {
            return this.playableTime;
        }
        return 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ShowFlags getShowFlags() {
        return this.showFlags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AdSlot getAdSlot() {
        return this.adSlot;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public int getAdCount() {
        return this.adCount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getBidType() {
        return this.bidType;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPlayPercent() {
        return this.playPercent;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setInteractionMode(int interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setSessionIndex(int sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    /**
     * Only exactly 100 counts; 99 and 101 both give false.
     */
    public boolean isFullPlayPercent() {
        return getPlayPercent() == 100;
    }

    public int getRenderType() {
        return this.renderType;
    }

    public void setFallbackType(int fallbackType) {
        this.fallbackType = fallbackType;
    }

    /**
     * Plain holder for the offline resource settings. buildCacheEntry copies id, key, url, version
     * and path from it, and toJson writes those together with extra and remark.
     */
    public static class OfflineConfig {
        private String id;
        private String key;
        private String url;
        private String version;
        private String extra;
        private String path;
        private String remark;

        public String getPath() {
            return this.path;
        }

        public String getId() {
            return this.id;
        }

        public String getKey() {
            return this.key;
        }

        public String getUrl() {
            return this.url;
        }

        public String getVersion() {
            return this.version;
        }

        public String getExtra() {
            return this.extra;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
