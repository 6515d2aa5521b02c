/*
 * Singleton that downloads ad videos ahead of use into per-URL directories under the app cache and
 * later serves files from them as WebResourceResponse objects. preload hashes the video URL to
 * name the entry directory, returns at once when it already holds content, and otherwise starts a
 * download whose PreloadCallback and PreloadTask unpack it and load its metadata. The metadata
 * map, keyed by directory name, holds per-file checksums; interceptRequest serves a file only when
 * its hash matches. isCached and interceptRequest answer only false or null until scanCacheDir has
 * finished once. The shared maps and set are synchronized because download callbacks and the scan
 * run on other threads.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.FallbackHandler;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.AdConfigRepository;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkParams;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.bytedance.threadpool.PriorityRunnable;
import com.bytedance.threadpool.ThreadPoolManager;
import com.bytedance.common.base.crypto.JsonKeyUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class VideoPreloader {


    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VideoPreloader instance;
    //预加载计时
    Map<AdInfo, Timing> timings = Collections.synchronizedMap(new HashMap<AdInfo, Timing>());
    //使用的缓存路径
    private String cacheDirPath;
    /**
     * meta缓存
     */
    private Map<String, JSONObject> manifestCache = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    /**
     * 缓存目录是否已扫描完成
     */
    private AtomicBoolean scanned = new AtomicBoolean(false);
    /**
     * 下载中的key
     */
    Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Bound to the main looper so notifyCallback can deliver results on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private VideoPreloader() {
    }


    /**
     * Called after a successful unpack: refreshes the directory's modification time, then records
     * it with the config repository's file recorder, ignoring any recorder failure.
     */
    final void touchAndRecord(File cachedFile) {
        touchFile(cachedFile);

        try {
            AdConfigRepository.getInstance()
                    .getFileRecorder()
                    .record(cachedFile);
        } catch (Throwable ignored) {
        }
    }


    /**
     * Best effort: any exception is swallowed. If setLastModified fails, renaming the file to
     * itself is tried, and a debug line is logged when the time is still older than t.
     */
    private void touchFile(File cachedFile) {
        try {
            //更新文件的 LastModified
            if (cachedFile.exists()) {
                long t = System.currentTimeMillis();
                if (!cachedFile.setLastModified(t)) {
                    //设置失败时，尝试重命名为自身
                    cachedFile.renameTo(cachedFile);
                    if (cachedFile.lastModified() < t) {//如果还不正确
                        LogUtils.d(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + new Date(cachedFile.lastModified()) + StringDecoder.decode("") + cachedFile.getAbsolutePath()
                        );
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 是否存在缓存文件夹
     */
    final private boolean hasCachedContent(File file) {
        // True only for an existing directory whose direct entries include one specific name;
        // null, a plain file, or an empty or unlistable directory all give false.
        boolean success = false;
        if (file != null && file.isDirectory()) {
            String[] nameList = file.list();
            if (nameList != null && nameList.length > 0) {
                success = Arrays.asList(nameList).contains(StringDecoder.decode(""));
            }
        }

        return success;
    }


    public void scanCacheDir() {
        // Only the finished flag is checked, so calls made while a scan is still running each
        // schedule another scan.
        if (scanned.get()) {
            return;
        }

        //检测缓存文件夹
        ThreadPoolManager.executeWithPriority(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    String videoDir = getVideoDir();
                    if (!TextUtils.isEmpty(videoDir)) {
                        File currentCacheDir = new File(videoDir);
                        if (currentCacheDir.exists() && currentCacheDir.isDirectory()) {
                            File[] cachedDirs = currentCacheDir.listFiles();
                            if (cachedDirs != null) {
                                // Each child of the video directory is one cache entry; a child
                                // without readable metadata gets null from loadMetadata and is
                                // skipped.
                                for (File cacheDir : cachedDirs) {
                                    try {
                                        File metaFile = findMetaFile(cacheDir);
                                        loadMetadata(metaFile, true);
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Set even when the scan threw, so isCached and interceptRequest start answering
                // after any completed attempt.
                scanned.set(true);
            }
        }, 5);
    }


    final String getVideoDir() {
        // Creates the video subdirectory on demand; the path is returned whether or not mkdirs
        // succeeded.
        File file = new File(getBaseCacheDir(), StringDecoder.decode(""));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Millisecond timestamps for one preload; durations are plain differences, e.g. start 1000 and
     * end 3500 give a download duration of 2500, and a pair never set gives 0.
     */
    static class Timing {
        long startTime;
        long endTime;
        long copyStart;
        long copyEnd;

        private Timing() {
        }


        public long getDownloadDuration() {
            return endTime - startTime;
        }


        public long getCopyDuration() {
            return copyEnd - copyStart;
        }

        public Timing setCopyStart(long copyStart) {
            this.copyStart = copyStart;
            return this;
        }

        public Timing setCopyEnd(long copyEnd) {
            this.copyEnd = copyEnd;
            return this;
        }

        public Timing setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Timing setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }
    }


    public static VideoPreloader getInstance() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each building an instance.
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader();
                }
            }
        }

        return instance;
    }


    final private boolean isReadableFile(
            File file) {
        // False for null, missing, directory or unreadable files, so callers need no separate null
        // check.
        return file != null
                && file.exists()
                && file.isFile()
                && file.canRead();
    }

    final String getBaseCacheDir(
    ) {
        // The path is resolved once and kept in cacheDirPath; if resolving throws, the field stays
        // unset, this call returns null, and the next call retries.
        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                File baseCacheDir = AppContextHolder.getContext().getCacheDir();
                File targetFile = new File(baseCacheDir, StringDecoder.decode(""));
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                cacheDirPath = targetFile.getAbsolutePath();
            } catch (Throwable e) {
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        }

        return cacheDirPath;
    }

    /**
     * 是否缓存
     */
    public boolean isCached(AdInfo adInfo) {
        // Answers false until the cache scan has completed.
        if (!scanned.get()) return false;
        if (adInfo == null
                || adInfo.getVideoInfo() == null
                || adInfo.getVideoInfo().getVideoUrl() == null) {
            return false;
        }


        //存在缓存文件夹
        try {
            /**
             * 在没有下载完meta的时候，先判断不存在
             */
            String key = HashUtils.hashString(adInfo.getVideoInfo().getVideoUrl());
            // Both loaded metadata and directory content are required; a directory whose metadata
            // isn't loaded counts as not cached.
            JSONObject meta = manifestCache.get(key);
            if (meta == null) return false;

            File cachedDir = new File(getVideoDir(), key);
            return hasCachedContent(cachedDir);
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Returns the parsed metadata JSON, or null on any failure: unreadable or empty file, empty
     * decoded text, or invalid JSON. One specific file name is decoded with EncodingUtils, any
     * other with JsonKeyUtils.decrypt using the SDK cipher key.
     */
    final JSONObject loadMetadata(
            File metaFile,
            boolean keepCache) {
        try {
            if (!isReadableFile(metaFile)) {
                return null;
            }

            byte[] data = FileUtils.readBytes(metaFile);
            if (data == null
                    || data.length <= 0) {
                return null;
            }

            String jsonStr;
            if (TextUtils.equals(metaFile.getName(), StringDecoder.decode(""))) {
                jsonStr = EncodingUtils.decode(
                        new String(data)
                );
            } else {
                jsonStr = JsonKeyUtils.decrypt(
                        new String(data),
                        SdkParams.getCipherKey()
                );
            }

            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }

            JSONObject json = new JSONObject(jsonStr);
            if (keepCache
                    && json.length() > 0) {
                // Cached under the parent directory's name, which is the URL hash that isCached,
                // verifyChecksum and interceptRequest look up; an empty JSON object is returned
                // but not cached.
                manifestCache.put(metaFile.getParentFile().getName(),
                        json
                );
            }
            return json;
        } catch (Throwable e) {
        }

        return null;
    }

    final File findMetaFile(
            File cacheDir) {

        // A readable file under the first name is preferred; otherwise the second name is returned
        // unchecked, and loadMetadata rejects it if unreadable.
        File metaFile = new File(cacheDir, StringDecoder.decode(""));
        if (isReadableFile(metaFile)) {
            return metaFile;
        }

        return new File(cacheDir, StringDecoder.decode(""));
    }


    /**
     * Returns a response only when the scan is done, all three URLs are non-empty, url has a MIME
     * type, the directory for originUrl's hash has content, the relative file's hash matches the
     * metadata checksum, and the file lies inside that directory; every other case, including
     * exceptions, gives null.
     */
    public WebResourceResponse interceptRequest(String originUrl, String absoluteUrl, String url) {
        try {
            if (!scanned.get()) {
                return null;
            }

            if (TextUtils.isEmpty(originUrl)
                    || TextUtils.isEmpty(absoluteUrl)
                    || TextUtils.isEmpty(url)) {
                return null;
            }

            try {
                // For a url with a certain prefix and marker, everything from the first split
                // separator on is dropped, then one trailing character if it matches; any failure
                // leaves url unchanged.
                if (url.startsWith(StringDecoder.decode("")) &&
                        url.contains(StringDecoder.decode(""))) {
                    url = url.split(StringDecoder.decode(""))[0];
                    if (url.endsWith(StringDecoder.decode(""))) {
                        url = url.substring(0, url.length() - 1);
                    }
                }
            } catch (Throwable ignored) {
            }

            String mime = FallbackHandler.getMimeType(AppContextHolder.getContext(), url);
            if (TextUtils.isEmpty(mime)) {
                return null;
            }

            // The directory is chosen by originUrl's hash, the same key preload derives from the
            // video URL.
            String key = HashUtils.hashString(originUrl);
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            File cachedDir = new File(getVideoDir(), key);
            if (hasCachedContent(cachedDir)) {
                absoluteUrl = trimBaseUrl(absoluteUrl);
                if (TextUtils.isEmpty(absoluteUrl)) {
                    return null;
                }

                //格式化url
                String formated = url.replace(absoluteUrl, "");
                if (TextUtils.isEmpty(formated)) {
                    return null;
                }

                File cachedFile = new File(cachedDir, formated);
                // The checksum test comes first: the file must exist and its hash must equal,
                // ignoring case, the entry stored under its relative path; canonical paths then
                // resolve any .. segments, so a path leaving cachedDir fails the prefix test.
                if (verifyChecksum(key, formated, cachedFile)) {
                    //防止黑客通过 ../跳转到指定文件夹
                    if (cachedFile.getCanonicalPath().startsWith(
                            cachedDir.getCanonicalPath())) {
                        // The stream opened here is handed to the response and not closed in this
                        // method.
                        return new WebResourceResponse(
                                mime,
                                StringDecoder.decode(""),
                                new FileInputStream(cachedFile)
                        );
                    }
                }
            }

        } catch (Throwable e) {
            LogUtils.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

        return null;
    }

    /**
     * 处理基础url
     */
    private String trimBaseUrl(String url) {
        // Returns null for empty input. When splitting on a separator gives exactly two parts, url
        // becomes the first part or that part minus its last character, depending on how it ends,
        // and the second rule wins when both apply; finally every occurrence of another string is
        // removed.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String[] chunkings = url.split(StringDecoder.decode(""));
        if (chunkings != null && chunkings.length == 2) {
            if (chunkings[0] != null && chunkings[0].endsWith(StringDecoder.decode(""))) {
                url = url.substring(0, chunkings[0].length() - 1);
            }
            if (chunkings[0] != null && chunkings[0].endsWith(StringDecoder.decode(""))) {
                url = chunkings[0];
            }
        }

        url = url.replace(StringDecoder.decode(""), "");
        return url;
    }

    /**
     * 验证Checksum
     */
    private boolean verifyChecksum(
            String key,
            String formated,
            File file) {
        // A missing file or missing metadata means no match.
        if (file == null || !file.exists()) return false;

        JSONObject config = null;
        if (manifestCache.containsKey(key)) {
            config = manifestCache.get(key);
        }
        if (config == null) {
            return false;
        }

        // 检测 checksum
        String checksum = config.optString(formated);
        // A path absent from the metadata gives an empty string from optString, which matches no
        // non-empty file hash.
        return checksum != null && checksum.equalsIgnoreCase(HashUtils.hashFile(file));

    }


    /**
     * The URL joins loadingKeys only just before the download starts, and PreloadCallback removes
     * it on either outcome, so at most one download per URL runs through here at a time.
     */
    public void preload(
            AdInfo info,
            ResultCallback callback) {
        // Missing ad, video info or URL is reported with -701 and answered with false.
        if (info == null
                || info.getVideoInfo() == null
                || TextUtils.isEmpty(info.getVideoInfo().getVideoUrl())) {
            VideoAdEvents.sendPreloadError(
                    AppContextHolder.getContext(),
                    info,
                    -701,
                    null
            );
            notifyCallback(callback, false);
            return;
        }

        String videoUrl = info.getVideoInfo().getVideoUrl();
        // A download already running for this URL makes the call return without ever notifying
        // this callback; only the first caller's callback hears the result.
        if (loadingKeys.contains(videoUrl)) {
            return;
        }

        Timing timing = new Timing()
                .setStartTime(System.currentTimeMillis());
        timings.put(info, timing);

        VideoAdEvents.sendEvent(
                AppContextHolder.getContext(),
                info
        );

        String checksum = HashUtils.hashString(videoUrl);
        File cachedFile = new File(getVideoDir(), checksum);

        //如果有缓存，则直接返回
        if (hasCachedContent(cachedFile)) {
            // A directory with content counts as a hit: it is reported with code -702, its time
            // refreshed, its Timing dropped, and true delivered without downloading.
            VideoAdEvents.sendPreloadError(
                    com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext(),
                    info,
                    -702,
                    null
            );
            touchFile(cachedFile);
            timings.remove(info);
            notifyCallback(callback, true);
            return;
        }

        //否则，先尝试删除旧文件
        try {
            // Otherwise any leftover directory for this key is deleted before downloading; failure
            // is ignored.
            FileUtils.delete(cachedFile);
        } catch (Throwable ignored) {
        }

        //如果不存在，则进行预加载
        loadingKeys.add(videoUrl);
        // The download goes through loadImage with a PreloadCallback, whose getTempFile supplies a
        // file in the base cache directory and whose response methods finish the flow.
        HttpClientManager.getInstance().loadImage(
                videoUrl,
                new PreloadCallback(
                        this,
                        checksum,
                        videoUrl,
                        info,
                        cachedFile,
                        callback
                )
        );
    }

    /**
     * 切换回主线程给 callback
     */
    void notifyCallback(ResultCallback callback, boolean result) {
        // Off the main thread the result is posted to the main handler; on the main thread it is
        // delivered at once, before notifyCallback returns. A null callback is ignored either way.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        } else {
            // 不用post了，因为本来就是主线程
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }
}
