/*
 * Wraps one VideoPlayer for a reward ad and gives the screen playback control, state queries and
 * event reports. init sets the player, the container and the ad together, and it runs only once.
 * Before init, or after release, every method becomes a no-op or returns 0, false or the saved
 * position. The fields paused, position, userPaused and cached are shared by several paths.
 * pausePlayback saves the position and sets paused, and tryReplay reads and clears that flag.
 * markPausedAndStop sets userPaused, and handleVisibility clears it. prepareVideo sets cached,
 * which the status queries and play reports read.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.info.VideoInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.reward.ImageRewardView;
import com.bytedance.sdk.openadsdk.component.reward.RewardPreloader;
import com.bytedance.sdk.openadsdk.component.reward.RewardVideoPreloader;
import com.bytedance.sdk.openadsdk.component.reward.VideoRewardView;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.NativeVideoLayerController;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoActivity2;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.batch.AdEventReporter;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoController {

    private Activity activity;
    private FrameLayout container;
    String videoUrl;
    VideoPlayer player;
    /**
     * Set by pausePlayback and setPaused, and cleared by tryReplay when the player has no config.
     */
    protected boolean paused = false;
    long position;
    long duration;
    private String tag;
    private AdInfo adInfo;
    boolean videoMode;
    boolean cached = false;
    /**
     * While true, handleWindowChange returns early; markPausedAndStop sets it and handleVisibility
     * clears it.
     */
    protected boolean userPaused = false;

    private boolean initialized = false;

    public RewardVideoController(Activity activity) {
        this.activity = activity;
    }

    /**
     * A second call is ignored even with other arguments, so a different view kind needs a new
     * controller. videoMode picks the player: true gives a VideoRewardView and false gives an
     * ImageRewardView.
     */
    public void init(FrameLayout container, AdInfo ad, String tag, boolean videoMode) {
        if (initialized) {
            return;
        }
        initialized = true;
        adInfo = ad;
        this.container = container;
        this.tag = tag;
        this.videoMode = videoMode;

        if (videoMode) {
            player = new VideoRewardView(activity, container, ad);
        } else {
            player = new ImageRewardView(activity, container, ad);
        }
    }

    /**
     * A player without a config, the kind isWebViewPlayer reports, always counts as not playing
     * here.
     */
    public boolean isPlaying() {
        return player != null && player.getVideoConfig() != null && player.getVideoConfig().isPlaying();
    }

    /**
     * Readiness is read from the player's isLooping flag, not from its config.
     */
    public boolean isPlayerReady() {
        return player != null && player.isLooping();
    }

    public long getDuration() {

        return duration;
    }

    public boolean isPaused() {
        return paused;
    }

    public long getPosition() {

        return position;
    }

    /**
     * cached stays false until prepareVideo finds a non-empty cached file.
     */
    public int getEventType() {
        return DeviceUtils.getVideoStatus(player, cached);
    }

    /**
     * Acts only when canPlay holds, and then calls player.start(). Any throwable is logged and
     * swallowed.
     */
    public void pauseIfPlaying() {

        try {
            if (canPlay()) {
                player.start();

            }
        } catch (Throwable e) {

            LogUtils.d(StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Drops the reference after stopping, so hasPlayer is false afterwards and all later calls do
     * nothing.
     */
    public void release() {
        if (player == null) {
            return;
        }
        player.stop();
        player = null;
    }

    /**
     * Unlike release, this keeps the field set, so later calls still reach the player that was
     * released.
     */
    public void suspend() {
        if (player == null) {
            return;
        }
        player.pause();
        player.release();

    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void pause() {

        if (player != null) {
            player.pause();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Returns the player's buffered position, the same value as getMediaDuration, or 0 with no
     * player.
     */
    public long getTotalDuration() {

        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    public int getVideoState() {
        if (player != null) {
            return player.getPlayerState();
        }
        return 0;
    }

    /**
     * With no player it falls back to the last saved position, which comes from setPosition or
     * pausePlayback.
     */
    public long getCurrentPosition() {

        if (player != null) {
            return player.getCurrentPosition();
        }
        return position;
    }

    public void restart() {
        if (player != null && player.getVideoConfig() != null) {
            player.getVideoConfig().reset();
        }
    }

    /**
     * Returns the player's buffered byte count, and reportEvent sends this as its progress
     * argument.
     */
    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedBytes();
        }
        return 0;
    }

    public long getMediaDuration() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    /**
     * Returns true only when a resume was issued. With a config, the player must be playing or
     * paused. Without a config, the paused flag must be set, and it is cleared first. The cast
     * needs the player to be a NativeVideoLayerController, or a ClassCastException is thrown.
     */
    public boolean tryReplay() {
        if (player != null) {
            if (player.getVideoConfig() != null) {
                final VideoConfig videoConfig = player.getVideoConfig();
                if (videoConfig.isPlaying() || videoConfig.isPaused()) {
                    ((NativeVideoLayerController) player).tryResumePlay();
                    return true;
                }
            } else if (isPaused()) {
                // no config yet: clear the paused flag before resuming
                setPaused(false);
                ((NativeVideoLayerController) player).tryResumePlay();
                return true;
            }
        }
        return false;
    }

    public boolean hasPlayer() {
        return player != null;
    }

    public boolean isWebViewPlayer() {
        return player != null && player.getVideoConfig() == null;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * userPaused is set before start(), so handleWindowChange ignores focus changes until
     * handleVisibility clears it.
     */
    public void markPausedAndStop() {
        try {
            if (canPlay()) {
                userPaused = true;
                start();

            }
        } catch (Throwable e) {

            LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    public double getVideoProgress() {
        return (adInfo != null && adInfo.getVideo() != null) ? adInfo.getVideo().getProgress() : 0;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /**
     * Always releases first. Only when videoUrl is empty does videoMode choose between asking the
     * video preloader to preload and cancelling the other preloader.
     */
    public void releaseAndPreload(boolean videoMode) {
        release();
        if (TextUtils.isEmpty(videoUrl)) {
            if (videoMode) {
                RewardVideoPreloader.getInstance(AppContextHolder.getContext()).preload();
            } else {
                RewardPreloader.getInstance(AppContextHolder.getContext()).cancel();
            }
        }

    }

    public void setMute(boolean mute) {

        if (player != null) {
            player.setMuted(mute);
        }
    }

    public boolean canPlay() {
        return player != null && player.getVideoConfig() != null && player.getVideoConfig().isStarted();
    }

    /**
     * value goes into a one-entry map that is merged over the progress parameters. The video
     * status is put last, so it replaces any entry with the same key.
     */
    public void reportPlayEvent(int value) {
        Map<String, Object> extra = new HashMap();
        extra.put(StringDecoder.decode(""), value);
        if (player != null) {
            Map<String, Object> obj = DeviceUtils.buildProgressParams(adInfo, player.getDuration(), player.getVideoConfig());
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            obj.put(StringDecoder.decode(""), DeviceUtils.getVideoStatus(player, cached));
            AdEventReporter.reportEventWithParams(activity, adInfo, tag, StringDecoder.decode(""), player.getBufferedBytes(), player.getPlayerState(), obj);
        }

    }

    public void setPlayerOptions(Map<String, Object> options) {
        if (player != null) {
            player.setOptions(options);
        }
    }

    public void setListener(VideoPlayer.TimeListener listener) {
        if (player != null) {
            player.setTimeListener(listener);
        }

    }

    /**
     * The tag parameter hides the field. this.tag goes where reportPlayEvent passes its tag, and
     * the parameter takes the place of the decoded string there. extra may be null, and its
     * entries override progress parameters with the same keys.
     */
    public void reportEvent(String tag, Map<String, Object> extra) {
        if (player != null) {
            Map<String, Object> obj = DeviceUtils.buildProgressParams(adInfo, player.getDuration(), player.getVideoConfig());
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            AdEventReporter.reportEventWithParams(activity, adInfo, this.tag, tag, getBufferedPosition(), getVideoState(), obj);

            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + this.tag + StringDecoder.decode("") + getBufferedPosition() + StringDecoder.decode("") + getVideoState());
        }
    }

    /**
     * Returns false with no player. Otherwise it needs adInfo and its video set. cached only ever
     * turns true here and is never reset.
     */
    public boolean prepareVideo(long position, boolean autoPlay) {
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (player == null) {
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        // a non-empty file in the cache dir means the video is already downloaded
        File f = new File(CacheDirFactory.getICacheDir(adInfo.getCacheDirType()).getDir(), adInfo.getVideo().getFileName());
        if (f.exists() && f.length() > 0) {
            cached = true;
        }

        VideoInfo info = AdInfo.buildVideoInfo(CacheDirFactory.getICacheDir(adInfo.getCacheDirType()).getDir(), adInfo);
        info.setMaterialId(adInfo.getVideoId());
        // The size is read at call time, and Android reports 0 for a container that has not been
        // laid out.
        info.setWidth(container.getWidth());
        info.setHeight(container.getHeight());
        info.setVideoSize(adInfo.getVideoSize());
        info.setStartPosition(position);
        info.setAutoPlay(autoPlay);

        return player.prepare(info);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Clears userPaused first. If paused is set, it stops via pausePlayback and then tries a
     * resume. Otherwise, if playing, it pauses.
     */
    public void handleVisibility(boolean isVisible, VideoActivity2 listener) {


        try {
            userPaused = false;
            if (isPaused()) {
                pausePlayback();
                notifyPlayListener(listener);
            } else if (isPlaying()) {
                pause();
            }

        } catch (Throwable e) {
            LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }

    }

    /**
     * Acts only with window focus, a hidden container and no user pause. If playing, it pauses.
     * Otherwise it stops and saves the position via pausePlayback, then tries a resume.
     */
    public void handleWindowChange(boolean isVisible, VideoActivity2 listener, boolean hasWindowFocus) {

        if (!hasWindowFocus) {
            return;
        }

        if (isVisible) {
            return;
        }

        if (userPaused) {
            return;
        }

        if (isPlaying()) {
            pause();
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            pausePlayback();
            notifyPlayListener(listener);
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Does nothing without a config. It always saves the position. Only a completed or
     * non-autoplay video is started and then stopped and marked paused.
     */
    private void pausePlayback() {
        if (player != null && player.getVideoConfig() != null) {
            position = player.getCurrentPosition();
            if (player.getVideoConfig().isComplete() || !player.getVideoConfig().isAutoPlay()) {
                player.start();
                player.stop();
                paused = true;
            }
        }

    }

    /**
     * The listener hears only when tryReplay issued a resume. It gets the saved position, not the
     * player's live one.
     */
    protected void notifyPlayListener(VideoActivity2 listener) {
        if (tryReplay() && listener != null) {
            listener.onPlayResumed(getPosition(), true);
        }

    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }


}
