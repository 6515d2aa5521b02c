/*
 * Finishes a successful download on a pool thread: it unpacks the downloaded file into the
 * preloader's video directory, reports download and copy durations, refreshes and records the
 * entry directory, then loads that entry's metadata into the preloader's cache. Any exception
 * thrown while unpacking or reporting is logged, reported with code -704, and turns the outcome to
 * false. Deletion of the downloaded file is attempted on both outcomes, and the ResultCallback is
 * notified last.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import com.bytedance.sdk.component.adnet.core.ErrorListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.Responses;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.threadpool.PriorityRunnable;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

class PreloadTask extends PriorityRunnable {

    final PreloadCallback callback;
    final VideoPreloader.Timing timing;
    /**
     * Raw ErrorListener whose result field holds the downloaded File, cast at each use.
     */
    final ErrorListener result;

    PreloadTask(PreloadCallback callback, String tag, VideoPreloader.Timing timing, ErrorListener result) {
        super(tag);
        this.callback = callback;
        this.timing = timing;
        this.result = result;
    }

    @Override
    public void run() {
        boolean flag = true;
        try {
            if (timing != null) {
                timing.setCopyStart(System.currentTimeMillis());
            }
            // 将下载的文件放入视频目录
            Responses.extract(((File) result.result).getAbsolutePath(), callback.preloader.getVideoDir());
            if (timing != null) {
                timing.setCopyEnd(System.currentTimeMillis());
            }

            // Both durations stay 0 when no Timing came with the task.
            long downloadTime = 0;
            long copyTime = 0;
            if (timing != null) {
                downloadTime = timing.getDownloadDuration();
                copyTime = timing.getCopyDuration();
            }
            VideoAdEvents.sendPreloadTimes(
                    AppContextHolder.getContext(),
                    callback.adInfo,
                    downloadTime,
                    copyTime
            );

            // Reached only when extraction and reporting did not throw.
            callback.preloader.touchAndRecord(callback.cacheFile);
        } catch (Throwable e) {
            LogUtils.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
            VideoAdEvents.sendPreloadError(
                    AppContextHolder.getContext(),
                    callback.adInfo,
                    -704,
                    e.getMessage()
            );
            flag = false;
        }

        // 只有成功时才加载 meta
        if (flag) {
            // Metadata is loaded with keepCache true so isCached and interceptRequest can see it;
            // failures here are ignored and do not change the outcome.
            try {
                File metaFile = callback.preloader.findMetaFile(callback.cacheFile);
                callback.preloader.loadMetadata(metaFile, true);
            } catch (Throwable ignored) {
            }
        }

        // Runs on success and failure alike, so the temporary download file is removed whether or
        // not its content was copied.
        try {
            ((File) result.result).delete();
        } catch (Throwable ignored) {
        }

        // notifyCallback posts to the main thread, since this method runs on a pool thread.
        callback.preloader.notifyCallback(callback.resultCallback, flag);
    }
}
