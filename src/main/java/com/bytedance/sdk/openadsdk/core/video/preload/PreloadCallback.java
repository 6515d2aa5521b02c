/*
 * Receives the outcome of one video download started by VideoPreloader.preload and carries that
 * preloader's shared state to the end of the flow. On either outcome it first removes the URL from
 * the preloader's loadingKeys set and the AdInfo from its timings map, so a later preload of the
 * same URL can start again. A failed or empty result is reported as a preload error with a status
 * code, and the ResultCallback is told false. A file result is handed to a PreloadTask on the
 * thread pool, which unpacks it and reports true or false itself.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import com.bytedance.common.base.net.file.callback.FileDownloadListener;
import com.bytedance.sdk.component.adnet.core.ErrorListener;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.threadpool.ThreadPoolManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

/**
 * Holds the per-download context captured in preload: cacheKey is the hash of url and also names
 * cacheFile, the entry directory under the video directory.
 */
class PreloadCallback implements FileDownloadListener {

    final VideoPreloader preloader;
    final String cacheKey;
    final String url;
    final AdInfo adInfo;
    final File cacheFile;
    final VideoPreloader.ResultCallback resultCallback;

    PreloadCallback(VideoPreloader preloader, String cacheKey, String url, AdInfo adInfo, File cacheFile, VideoPreloader.ResultCallback resultCallback) {
        this.preloader = preloader;
        this.cacheKey = cacheKey;
        this.url = url;
        this.adInfo = adInfo;
        this.cacheFile = cacheFile;
        this.resultCallback = resultCallback;
    }

    @Override
    public File getCachedFile(String key) {
        // Always returns null, offering no cached file for any key.
        return null;
    }

    @Override
    public void onProgress(long soFarBytes, long totalBytes) {

    }

    @Override
    public void onFileReady(String key, File file) {

    }

    /**
     * 成功后的回调
     */
    @Override
    public void onResponse(ErrorListener<File> result) {
        // Removing the URL first lets a new preload call for it go ahead, since preload returns
        // early while the URL is still in loadingKeys.
        preloader.loadingKeys.remove(url);

        // Taking the Timing out of the shared map ends its tracking here; the null check covers an
        // AdInfo that has no entry.
        VideoPreloader.Timing timing = preloader.timings.remove(adInfo);
        if (timing != null) {
            timing.setEndTime(System.currentTimeMillis());
        }

        if (result == null
                || result.result == null) {

            // -700 is the fallback when no nonzero error code is supplied; for example errorCode
            // 404 reports 404, while errorCode 0 with no file reports -700.
            int statusCode = -700;
            if(result != null && result.errorCode != 0) {
                statusCode = Long.valueOf(result.errorCode).intValue();
            }
            VideoAdEvents.sendPreloadError(
                    AppContextHolder.getContext(),
                    adInfo,
                    statusCode,
                    null
            );

            preloader.notifyCallback(resultCallback, false);
            return;
        }

        // Unpacking runs off this thread at priority 5; the Timing removed above travels with the
        // task so copy times can be added and both durations reported.
        ThreadPoolManager.executeWithPriority(
                new PreloadTask(
                        this,
                        StringDecoder.decode(""),
                        timing,
                        result
                ),
                5
        );
    }

    @Override
    public void onErrorResponse(ErrorListener<File> result) {
        preloader.loadingKeys.remove(url);
        preloader.timings.remove(adInfo);

        // Status code precedence: a nonzero errorCode wins, then a nonzero HTTP status from the
        // network response, else -700; for example errorCode 0 with HTTP 503 reports 503.
        int statusCode = -700;
        String msg = null;
        if (result != null) {
            if(result.errorCode != 0) {
                statusCode = Long.valueOf(result.errorCode).intValue();
            } else if (result.error != null && result.error.networkResponse != null && result.error.networkResponse.statusCode != 0) {
                statusCode = result.error.networkResponse.statusCode;
            }
            if(result.error != null) {
                msg = result.error.getMessage();
            }
        }
        VideoAdEvents.sendPreloadError(
                AppContextHolder.getContext(),
                adInfo,
                statusCode,
                msg
        );

        preloader.notifyCallback(resultCallback, false);
    }


    @Override
    public File getTempFile(String key) {
        // The temporary file sits directly in the base cache directory, not in its video
        // subdirectory, named by cacheKey followed by a constant decoded string.
        return new File(
                preloader.getBaseCacheDir(),
                cacheKey + StringDecoder.decode("")
        );

    }


}
