/*
 * Keeps one download task per file name in a shared concurrent map, so several callers asking for
 * the same file share one task and one network request. startTask creates the task the first time
 * and attaches the listener, which may start the download; stopTask removes the entry and flags
 * the task cancelled. Both methods lock the class, and tasks call stopTask themselves when they
 * finish or fail.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.download.listener.DownloadListener;
import com.bykv.vk.openvk.component.video.api.info.DownloadInfo;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public static final ConcurrentHashMap<String, VideoDownloadTask> tasks = new ConcurrentHashMap<>();

    public static synchronized void startTask(Context context, DownloadInfo request, DownloadListener listener) {
        if (request == null) {
            VideoLog.e(StringDecoder.decode(""));
            return;
        }
        // Below API 23 no task is created or registered, so the listener is never attached and
        // only the final log line runs.
        if (Build.VERSION.SDK_INT >= 23) {
            VideoDownloadTask entry = tasks.get(request.getFileName());
            if (entry == null) {
                entry = new VideoDownloadTask(context, request);
                tasks.put(request.getFileName(), entry);
                VideoLog.d(StringDecoder.decode(""), StringDecoder.decode(""), request.getTotalSize(), request.getFileName());
            }

            entry.addListener(listener);
        }

        VideoLog.d(StringDecoder.decode(""), StringDecoder.decode(""), request.getTotalSize(), request.getFileName());
    }

    public static synchronized void stopTask(DownloadInfo request) {
        if (Build.VERSION.SDK_INT >= 23) {
            VideoDownloadTask entry = tasks.remove(request.getFileName());
            if (entry != null) {
                entry.setCancelled(true);
            }
            VideoLog.d(StringDecoder.decode(""), StringDecoder.decode(""), request.getTotalSize(), request.getFileName());
        }
    }
}
