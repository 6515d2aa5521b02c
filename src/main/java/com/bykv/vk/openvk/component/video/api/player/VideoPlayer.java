/*
 * Defines the contract for a video player. Callers set options (mute, looping, start and end
 * positions, extras), hand it a VideoModel and register time, completion and progress listeners.
 * They then drive playback with prepare, resume, pause, seekTo, stop and release, and query
 * position, duration, buffering and state. StateListener is declared beside the other callbacks,
 * but this interface has no setter for it.
 */
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.info.VideoModel;

import java.util.Map;

public interface VideoPlayer {
    void setAutoRelease(boolean autoRelease);

    void setMuted(boolean muted);

    //配置播放参数
    void configure(boolean decoderMode, int bufferAllocator);

    boolean checkVideoInfo(VideoModel videoInfo);

    void updateVideoInfo(VideoModel videoInfo);

    void setLooping(boolean loop);

    void setPlayWhenReady(boolean playWhenReady);

    void setSurfaceAttached(boolean support);

    void setStartPosition(long position);

    void setEndPosition(long position);

    //配置播放信息
    void setExtras(Map<String, Object> map);

    void setTimeListener(TimeListener timeListener);

    void setCompletionListener(CompletionListener completionListener);

    void setProgressListener(ProgressListener progressListener);

    boolean isPrepared();

    boolean isMuted();

    boolean isPlaying();

    boolean isLooping();

    boolean isReleased();

    //准备播放视频
    void prepare();

    void resume();

    void pause();

    void stop();

    void release();

    //Seek 到指定位置
    void seekTo(long position);

    //获取当前播放进度
    long getCurrentPosition();

    //获取视频长度
    long getDuration();

    //获取buffer的播放位置
    long getBufferedPosition();

    //获取 buffer 到的字节位置
    long getBufferedBytes();

    int getPlayerState();

    VideoConfig getVideoConfig();

    PlaybackInfo getVideoInfo();

    interface TimeListener {
        void onTimeStart();

        /**
         * onTimeUpdate and onTimeStop report the position as a long but the duration as an int,
         * unlike StateListener.onPositionChange, which uses long for both.
         */
        void onTimeUpdate(long position, int duration);

        void onTimeSeek(long from, long to);

        void onTimeStop(long position, int duration);
    }

    interface CompletionListener {
        void onCompletion(boolean isComplete);
    }

    interface StateListener {
        void onPrepared();

        void onPlaying();

        void onPaused();

        void onStopped();

        void onPositionChange(long position, long duration);
    }

    interface ProgressListener {
        void onProgress(int bufCache, int oldProgress);

        void onProgressEnd();
    }
}
