/*
 * Grabs one frame from a video off the main thread. loadFrame starts a FrameTask; its
 * doInBackground opens the source with MediaMetadataRetriever and reads the frame closest to the
 * requested time. onPostExecute then hands the Bitmap to the callback on the main thread, or null
 * if anything failed.
 */
package com.bykv.vk.openvk.component.video.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public class VideoFrameLoader {
    /**
     * 获取视频帧图片，调用入口
     */
    public static void loadFrame(long time, String source, FrameCallback frameCallback) {
        // Each call creates a new task, because an AsyncTask instance can run only once. Only the
        // first source argument is used.
        new FrameTask(frameCallback, time).execute(source);
    }

    /**
     * 获取视频帧回调接口
     */
    public interface FrameCallback {
        void onFrame(Bitmap bitmap);
    }

    /**
     * 获取视频帧异步操作
     */
    public static class FrameTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * 默认截取帧时间0ms
         */
        private long timeUs = 0L;
        /**
         * 回调监听
         */
        private FrameCallback callback;

        public FrameTask(FrameCallback frameCallback, long time) {
            this.callback = frameCallback;
            // This time is multiplied by 1000 before getFrameAtTime, which takes microseconds, so
            // callers pass milliseconds.
            this.timeUs = time;
        }

        /**
         * 截取某帧图片
         */
        protected Bitmap decodeFrame(String... sources) {
            Bitmap bitmap = null;
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                String source = sources[0];
                // Sources with one particular prefix go through the overload that takes a header
                // map, here passed empty; all others are opened as a plain path.
                if (source.startsWith(StringDecoder.decode(""))) {
                    mediaMetadataRetriever.setDataSource(source, new HashMap<>());
                } else {
                    mediaMetadataRetriever.setDataSource(source);
                }
                //OPTION_CLOSEST 在给定的时间处，同步一帧，即使那一帧不是关键帧；
                //OPTION_CLOSEST_SYNC 在给定的时间处，同步一帧的关键帧；
                //OPTION_NEXT_SYNC 在给定时间之后的一个同步一个帧关键帧；
                //OPTION_PREVIOUS_SYNC 在给定时间之前的一个同步的帧的关键帧；
                bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                // Any failure, including an empty sources array or an unreadable source, is logged
                // and leaves bitmap null, and that null is still delivered.
                VideoLog.error(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
            return bitmap;
        }

        /**
         * 后台执行操作耗时任务
         */
        @Override
        protected Bitmap doInBackground(String... sources) {
            return decodeFrame(sources);
        }

        /**
         * 后台操作后加载UI
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverFrame(bitmap);
        }

        /**
         * 结果回调
         */
        protected void deliverFrame(Bitmap bitmap) {
            // AsyncTask's default onPostExecute does nothing. If callback is null, the frame is
            // discarded.
            super.onPostExecute(bitmap);
            if (callback != null) {
                callback.onFrame(bitmap);
            }
        }
    }

}
