/*
 * Drives playback of one native ad video and adapts its view, timing and reporting to what the
 * player reports. play() checks a VideoModel, resets the controller views, creates a player when
 * needed and passes the source to preparePlayback, which starts playback now or queues the start.
 * Player callbacks arrive on mVideoEventListener and are mostly reposted to handler. There they
 * toggle the loading indicator, arm or cancel mPlayTimeoutRunnable, record first-frame and
 * completion timing, resize the render view and forward progress to the registered TimeListener.
 * Clicks, seeks, fullscreen, back, close, widget actions and network broadcasts from the
 * NativeVideoPlayer and the receiver route back into start(), which pauses, and into resume(),
 * seekTo2() and stop(). Subclasses get lifecycle hooks through the abstract methods, and stop()
 * releases the player and drops all pending handler work.
 */
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.info.VideoModel;
import com.bykv.vk.openvk.component.video.api.info.VideoSize;
import com.bykv.vk.openvk.component.video.api.player.VideoControllerListener;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bykv.vk.openvk.component.video.impl.player.DefaultVideoConfig;
import com.bykv.vk.openvk.component.video.util.PlayerUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.render.BaseVideoRenderer;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.core.widget.WidgetEvent;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.device2.ScreenUtils;
import com.bytedance.sdk.openadsdk.report.UrlMacroReplacer;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields such as handler, mediaPlayer, videoController, contextRef, adModel and the position
 * values are not declared here, so they come from BaseVideoRenderer and are shared with it.
 */
public abstract class NativeVideoLayerController extends BaseVideoRenderer {

    /**
     * The only container for the video, set once in the constructor; it is attached to the
     * controller, resized by the layout code and passed to fullscreen enter and exit.
     */
    private final ViewGroup mContainer;
    public long mPlayTime;
    /**
     * Baseline for the startup time that onPrepared measures; it starts at 0 here, so unless it is
     * changed that measurement is the raw elapsedRealtime value.
     */
    protected long mElapsedStartTime = 0;
    /**
     * Set either by the first onPrepared (elapsed since the baseline) or by the first frame's
     * position, and passed into buildPlayParams.
     */
    protected long mElapsedPlayTime = 0;
    protected boolean mIsNetworkVideo = false;
    protected boolean mHasPlayed = false;
    /**
     * Held weakly so the controller does not keep the listener alive; toggleFullScreen skips the
     * notification once it is collected.
     */
    private WeakReference<VideoPlayer.CompletionListener> mControllerListenerRef;
    private VideoPlayer.TimeListener mProgressListener;
    /**
     * Target position worked out in onProgressChanged and later used by onSeekBarChange.
     */
    private long mSeekPosition;
    /**
     * True between a buffer start and the next buffer end or first frame; isLooping reports this
     * flag.
     */
    private boolean mIsPlaying = false;
    private boolean mAutoPlayEnabled = true;
    private long mStartTimeMillis;
    /**
     * Makes sure onPrepared measures startup time and calls onPlayTimeUpdated only once.
     */
    private boolean mHasReportedStart = false;
    /**
     * Player events; all callbacks except onRelease and onBufferUpdate repost their work to
     * handler so view and state changes run on the handler's thread.
     */
    VideoConfig.PlaybackListener mVideoEventListener = new VideoConfig.PlaybackListener() {

        @Override
        public void onComplete() {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Completion is handled by onVideoStarted, which measures total time since load,
            // notifies the listener and may show the end card.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onVideoStarted();
                }
            });
        }

        @Override
        public void onPrepared() {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Preparation ends the load wait, so the pending timeout is cancelled.
                    if (NativeVideoLayerController.this.handler != null) {
                        handler.removeCallbacks(mPlayTimeoutRunnable);
                    }
                    if (!mHasReportedStart) {
                        mElapsedPlayTime = SystemClock.elapsedRealtime() - mElapsedStartTime;
                        onPlayTimeUpdated();
                        mHasReportedStart = true;
                    }
                    if (videoController != null) {
                        videoController.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onRelease() {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        @Override
        public void onFirstFrame(final long position) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A first frame ends any buffering state: loading is hidden, the timeout
                    // cancelled and the buffering flag cleared.
                    if (videoController != null) {
                        videoController.hideLoading();
                        handler.removeCallbacks(mPlayTimeoutRunnable);
                        mIsPlaying = false;
                    }
                    // Runs once per controller: the frame position becomes the elapsed play time,
                    // the subclass hook fires and the play tracking URLs are sent.
                    if (!mFirstFrameShown) {
                        mElapsedPlayTime = position;
                        onVideoStart();
                        reportPlayEvent();
                        mFirstFrameShown = true;
                        mHasPlayed = true;
                    }
                }
            });

            mStartTimeMillis = System.currentTimeMillis();
        }

        @Override
        public void onVideoSizeReady(final VideoSize size) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // A null size returns before anything is posted, so no size hook runs and the timeout
            // stays armed.
            if (size == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int width = size.getWidth();
                    int height = size.getHeight();
                    onVideoSizeChanged(width, height);
                    handler.removeCallbacks(mPlayTimeoutRunnable);
                    if (videoController != null) {
                        videoController.hideLoading();
                    }
                    if (mProgressListener != null) {
                        // mPlayDuration is 0 until completion has been handled, because play()
                        // resets it.
                        mProgressListener.onSizeReady(mPlayDuration, PlayerUtils.calcPercent(currentPosition, bufferPosition));
                    }
                }
            });
            size.getWidth();
            size.getExtra();
        }

        @Override
        public void onSeekComplete(final boolean flag) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(mPlayTimeoutRunnable);
                    if (videoController != null) {
                        videoController.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onLayoutChange(int width, int height) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Scale 100 (or no ad) selects the screen-based layouts: layout type 3 keeps
                    // the current layout, type 0 uses applyCurrentLayout and any other type uses
                    // adjustVideoLayout. Any other scale fits the video into the container.
                    if (isFullScreenRatio()) {
                        if (adModel != null && adModel.getLayoutType() == 3) {
                            LogUtils.debug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            return;
                        }

                        if (adModel != null && adModel.getLayoutType() == 0) {
                            applyCurrentLayout();
                        } else {
                            adjustVideoLayout();
                        }
                    } else {

                        fitVideoToContainer();
                    }
                }
            });
        }

        @Override
        public void onBufferStart(int width, int height, int extra) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Buffering shows loading and arms the timeout, and mIsPlaying marks the
                    // buffering state until it ends.
                    if (videoController != null) {
                        videoController.showLoading();
                        scheduleTimeoutCheck();
                        mIsPlaying = true;
                    }
                }
            });
        }

        @Override
        public void onBufferEnd(final int code) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoController != null) {
                        videoController.hideLoading();
                        handler.removeCallbacks(mPlayTimeoutRunnable);
                        mIsPlaying = false;
                    }
                }
            });
        }

        @Override
        public void onBufferUpdate(VideoConfig player, int percent) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        @Override
        public void onProgress(final long position, final long duration) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Progress is stored into currentPosition and bufferPosition, so
                    // bufferPosition holds the duration from here on.
                    setProgressAndDuration(position, duration);
                }
            });
        }
    };
    /**
     * Reports a load timeout to the TimeListener if it is not cancelled in time; prepare, first
     * frame, size, seek completion, buffer end, completion and stop all remove it.
     */
    private final Runnable mPlayTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mProgressListener != null) {
                mProgressListener.onTimeout();
            }
        }
    };
    /**
     * Set when preparePlayback begins and reset when the queued start runs; completion subtracts
     * it to get mPlayDuration.
     */
    private long mLoadStartTime = 0;
    private long mPlayDuration = 0;
    private boolean mFirstFrameShown = false;
    /**
     * Set on the first completion; the pause and resume hooks and tryResumePlay only fire while it
     * is false and a first frame has been shown.
     */
    private boolean mHasLoaded = false;
    /**
     * Set by the RESUME widget action and cleared when a network tip is shown; while it is true,
     * network type changes are recorded but not acted on.
     */
    private boolean mManualPaused = false;
    /**
     * Caller-supplied values merged into both report maps; it may be null.
     */
    protected Map<String, Object> mExtraParams = null;
    protected VideoModel mVideoSource;
    /**
     * Matches the intent action against two action strings: the first calls start(), which pauses
     * the player, and the second checks for a network type change.
     */
    private final BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                start();
            } else if (StringDecoder.decode("").equals(action)) {
                onNetworkStateChange(context);
            }
        }
    };
    /**
     * Slot type from the ad's slot code, used as the key for the per-slot load timeout.
     */
    private int mMaterialId;
    /**
     * Last network type seen; onNetworkStateChange only reacts when a new reading differs from it.
     */
    private int mNetworkType = 1;
    private boolean mIsAttached = false;

    /**
     * adModel is assigned before initVideoView because the NativeVideoPlayer is built with
     * this.adModel. adInfo must not be null, since getSlotCode is called on it without a check.
     */
    protected NativeVideoLayerController(Context context, ViewGroup container, AdInfo adInfo) {
        mNetworkType = HashUtils.getNetworkType(context);
        mContainer = container;
        contextRef = new WeakReference<>(context);
        this.adModel = adInfo;
        initVideoView(context);
        this.mMaterialId = DeviceUtils.toSlotType(this.adModel.getSlotCode());
    }

    /**
     * The delay depends on the subclass's getPlayState. For example, with state 1 and a setting of
     * 10 the delay is 10000 ms. State 3 uses the per-slot value as returned, without scaling, and
     * any other state waits 5 ms. Removing before posting keeps at most one timeout pending.
     */
    private void scheduleTimeoutCheck() {
        int state = getPlayState();
        int delay;
        if (state == 2 || state == 1) {
            delay = AppContextHolder.getSettings().getLoadTimeout() * 1000;
        } else if (state == 3) {
            delay = AppContextHolder.getSettings().getLoadTimeoutForSlot(String.valueOf(mMaterialId));
        } else {
            delay = 5;
        }
        handler.removeCallbacks(mPlayTimeoutRunnable);
        handler.postDelayed(mPlayTimeoutRunnable, delay);
    }

    /**
     * Runs the completion handling and needs a context and a controller. For example, a load at
     * 1000 ms and completion at 31000 ms give mPlayDuration 30000.
     */
    private void onVideoStarted() {
        if (!hasContext()) {
            return;
        }
        if (videoController == null) {
            return;
        }

        handler.removeCallbacks(mPlayTimeoutRunnable);
        videoController.hideLoading();
        mPlayDuration = System.currentTimeMillis() - mLoadStartTime;
        if (mProgressListener != null) {
            mProgressListener.onPlayComplete(mPlayDuration, PlayerUtils.calcPercent(currentPosition, bufferPosition));
        }
        if (DeviceUtils.shouldShowEndCard(adModel)) {
            videoController.showEndCard(adModel, contextRef, true);
        }
        // Only the first completion snaps the progress to the stored duration, sets the current
        // and highest positions to it and calls onVideoPlayStart.
        if (!mHasLoaded) {
            mHasLoaded = true;
            setProgressAndDuration(bufferPosition, bufferPosition);
            currentPosition = bufferPosition;
            maxPosition = bufferPosition;
            onVideoPlayStart();
        }
        muted = true;
    }

    /**
     * True with no ad or when the ad's video scale is exactly 100.0f; onLayoutChange uses this to
     * choose between screen-based and container-based layouts.
     */
    private boolean isFullScreenRatio() {
        if (adModel == null) {
            return true;
        }
        return adModel.getVideoScale() == 100.0f;
    }

    /**
     * Fits the video inside the container while keeping its aspect ratio, then centres the render
     * view.
     */
    private void fitVideoToContainer() {
        try {
            if (getVideoRenderView() == null || mediaPlayer == null || mContainer == null) {
                return;
            }

            int containerWidth = mContainer.getWidth();
            int containerHeight = mContainer.getHeight();

            float videoWidth = mediaPlayer.getVideoWidth();
            float videoHeight = mediaPlayer.getVideoHeight();
            float width, height;

            // The side with the larger video-to-container ratio is the one that limits the size.
            // For example, a 1080x600 container and 1920x1080 video give 1.78 against 1.8, so the
            // height is 600 and the width is 600/1080*1920, about 1066.
            if ((videoWidth / (containerWidth * 1.0f)) <= (videoHeight / (containerHeight * 1.0f))) {
                height = containerHeight;
                width = height / (videoHeight * 1.0f) * videoWidth;
            } else {
                width = containerWidth;
                height = width / (videoWidth * 1.0f) * videoHeight;
            }

            RelativeLayout.LayoutParams adaptParams = new RelativeLayout.LayoutParams((int) width, (int) height);
            adaptParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getVideoRenderView() instanceof TextureView) {
                ((TextureView) getVideoRenderView()).setLayoutParams(adaptParams);
            } else if (getVideoRenderView() instanceof SurfaceView) {
                ((SurfaceView) getVideoRenderView()).setLayoutParams(adaptParams);
            }
        } catch (Throwable th) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
        }
    }

    /**
     * Returns true, which makes adjustVideoLayout stop, unless the context, render view and player
     * all exist, the ad has no media object and its image mode is not 1.
     */
    private boolean isPlayable() throws Throwable {
        boolean skip = true;
        if (contextRef != null && contextRef.get() != null && getVideoRenderView() != null && mediaPlayer != null) {
            if (adModel != null && adModel.getAdMedia() == null && adModel.getImageMode() != 1) {
                skip = false;
            }
        }
        return skip;
    }

    /**
     * Sizes the render view and the container to the screen. A video whose orientation does not
     * match the ad's is passed to applyVideoLayout instead.
     */
    private void adjustVideoLayout() {
        try {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + adModel.getTitle());

            if (isPlayable()) {
                return;
            }

            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            boolean isPortrait;

            int[] screenSize = ScreenUtils.getScreenSize(AppContextHolder.getContext());

            // Orientation 1 selects the portrait rules below.
            if (adModel.getOrientation() == 1) {
                isPortrait = true;
            } else {
                isPortrait = false;
            }
            boolean isFixed = false;
            float screenWidth = (float) screenSize[0];
            float screenHeight = (float) screenSize[1];
            float videoWidth = mediaPlayer.getVideoWidth();
            float videoHeight = mediaPlayer.getVideoHeight();

            // A landscape video in a portrait ad, or a portrait video in a landscape ad, is scaled
            // by applyVideoLayout and the screen-sized path is skipped.
            if (isPortrait) {
                if (videoWidth > videoHeight) {
                    LogUtils.debug(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    applyVideoLayout(screenWidth, screenHeight, videoWidth, videoHeight, true);
                    return;
                }
            } else {
                if (videoWidth < videoHeight) {
                    LogUtils.debug(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    applyVideoLayout(screenWidth, screenHeight, videoWidth, videoHeight, false);
                    return;
                }
            }

            // 0.5625 is 9/16 and 1.7777778 is 16/9; the float comparisons below only match exact
            // ratios.
            float videoRatio = videoWidth / videoHeight;
            float screenRatio = screenWidth / screenHeight;

            float portraitRatio = 0.5625f;
            float landscapeRatio = 1.7777778f;

            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + screenWidth);
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoRatio + StringDecoder.decode("") + screenRatio + StringDecoder.decode("") + portraitRatio + StringDecoder.decode("") + landscapeRatio);
            // Exact 9:16 / 16:9 videos are fitted to the screen's long side
            if (isPortrait) {
                if (screenRatio < portraitRatio && videoRatio == portraitRatio) {
                    isFixed = true;
                    // For example, a 1080x2400 screen (ratio 0.45) with a 720x1280 video (exactly
                    // 0.5625) gives 1350x2400, which is wider than the screen and centred.
                    videoWidth = 9.0f * screenHeight / 16.0f;
                    videoHeight = screenHeight;
                }
            } else {
                if (screenRatio > landscapeRatio && videoRatio == landscapeRatio) {
                    isFixed = true;
                    videoHeight = 9.0f * screenWidth / 16.0f;
                    videoWidth = screenWidth;
                }
            }

            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);

            int finalWidth, finalHeight;
            // Without an exact match, both the render view and the container take the full screen
            // size.
            if (!isFixed) {
                videoHeight = screenHeight;
                videoWidth = screenWidth;
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + screenWidth);
            }
            finalWidth = (int) videoWidth;
            finalHeight = (int) videoHeight;

            RelativeLayout.LayoutParams adaptParams = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
            adaptParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (getVideoRenderView() != null) {
                if (getVideoRenderView() instanceof TextureView) {
                    ((TextureView) getVideoRenderView()).setLayoutParams(adaptParams);
                } else if (getVideoRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getVideoRenderView()).setLayoutParams(adaptParams);
                }

                // The container is resized too, but only if it already has layout params.
                ViewGroup.LayoutParams containerLayoutParams = mContainer.getLayoutParams();
                if (containerLayoutParams != null) {
                    containerLayoutParams.height = finalHeight;
                    containerLayoutParams.width = finalWidth;
                    mContainer.setLayoutParams(containerLayoutParams);
                }
            }

            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (Throwable th) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
        }
    }

    /**
     * Uses the ad's orientation, the screen size and the player's video size to scale the render
     * view through applyVideoLayout; it does nothing if any input is missing.
     */
    private void applyCurrentLayout() {
        try {
            if (contextRef == null || contextRef.get() == null || getVideoRenderView() == null || mediaPlayer == null || adModel == null) {
                return;
            }
            boolean isVideoPortrait = adModel.getOrientation() == 1;
            int[] screenSize = ScreenUtils.getScreenSize(AppContextHolder.getContext());
            float screenWidth = (float) screenSize[0];
            float screenHeight = (float) screenSize[1];
            float videoWidth = mediaPlayer.getVideoWidth();
            float videoHeight = mediaPlayer.getVideoHeight();
            applyVideoLayout(screenWidth, screenHeight, videoWidth, videoHeight, isVideoPortrait);
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (Throwable th) {
            LogUtils.verbose(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
        }
    }

    /**
     * Returns null without a live context or a controller, so callers check before casting.
     */
    private com.bykv.vk.openvk.component.video.api.renderview.RenderView getVideoRenderView() {
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        if (videoController == null) {
            return null;
        }

        return videoController.getRenderView();
    }

    /**
     * Shows the cover, hides the play button and controls and clears the controller status; it is
     * used when a seek asks for a view reset.
     */
    private void resetVideoView() {
        if (videoController == null) {
            return;
        }
        videoController.setCoverVisibility(0);
        videoController.showPlayButton(false, false);
        videoController.setControlsVisible(false);
        videoController.hideControls();
        videoController.clearStatus();
    }

    /**
     * Expands macros in the ad's play tracking URLs using ad data and sends them through the event
     * tracker; the first frame is the only caller.
     */
    private void reportPlayEvent() {
        if (adModel == null) {
            return;
        }

        List<String> playTrackUrls = adModel.getPlayTrackUrls();
        List<String> processedUrls = UrlMacroReplacer.replaceMacrosWithParams(playTrackUrls, true, this.adModel);
        AppContextHolder.getEventTracker().track(processedUrls);
    }

    /**
     * Calls onVideoResumed under the same rule as resume(): after a first frame and before the
     * first completion.
     */
    public void tryResumePlay() {
        if (!mHasLoaded && mFirstFrameShown) {
            onVideoResumed();
        }
    }

    public boolean isVideoEnded() {
        return mediaPlayer != null && mediaPlayer.isCompleted();
    }

    public boolean isPlayerPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Extra params are copied first and the common params second, so the common value wins when a
     * key appears in both.
     */
    protected Map<String, Object> buildPlayParams() {
        Map<String, Object> params = new HashMap<>();
        if (mExtraParams != null) {
            for (Map.Entry<String, Object> entry : mExtraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> commonParams = DeviceUtils.buildPlayParams(mElapsedPlayTime, adModel, getVideoConfig());
        if (commonParams != null) {
            for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /**
     * The merge order is the reverse of buildPlayParams, so here extra params override common ones
     * with the same key.
     */
    protected Map<String, Object> buildCompleteParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> commonParams = DeviceUtils.buildCompleteParams(adModel, getDuration(), getVideoConfig());
        if (commonParams != null) {
            for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        if (mExtraParams != null) {
            for (Map.Entry<String, Object> entry : mExtraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /**
     * Resets the end card and network dialog, then restarts the player from the stored position or
     * resumes a paused one.
     */
    @Override
    public void resume() {
        NativeVideoPlayer videoPlayer = videoController;
        if (videoPlayer != null) {
            videoController.resetViews();
            videoController.dismissNetworkDialog();
            videoController.hideEndCard();
        }
        LogUtils.verbose(StringDecoder.decode(""),
                StringDecoder.decode(""), Boolean.valueOf(surfaceReady));
        if (mediaPlayer != null) {
            if (mediaPlayer.isPaused()) {
                // A paused player resumes through postPlayTask once the surface is ready; until
                // then progressRunnable is queued as a pending task.
                if (surfaceReady) {
                    postPlayTask();
                } else {
                    addPendingTask(progressRunnable);
                }
                LogUtils.verbose(StringDecoder.decode(""),
                        StringDecoder.decode(""), Boolean.valueOf(surfaceReady));
            } else {
                // A player that is not paused is restarted from currentPosition with the stored
                // playing value.
                mediaPlayer.start(false, currentPosition, playing);
            }
        }
        if (!mHasLoaded && mFirstFrameShown) {
            onVideoResumed();
        }
    }

    @Override
    public void setAutoRelease(boolean autoRelease) {
        // Stores the value in mAutoPlayEnabled only.
        mAutoPlayEnabled = autoRelease;
    }

    @Override
    public void release() {
        // Release is the same as stop(): the player is released and pending handler work is
        // dropped.
        stop();
    }

    @Override
    public long getBufferedBytes() {
        // Returns the current position plus the duration, both taken from the base class.
        return this.getCurrentPosition() + this.getDuration();
    }


    @Override
    public int getPlayerState() {
        // Percentage of the highest reached position over bufferPosition, which holds the
        // duration.
        return PlayerUtils.calcPercent(maxPosition, bufferPosition);
    }

    @Override
    public boolean isLooping() {
        // Returns the buffering flag set in onBufferStart.
        return mIsPlaying;
    }

    /**
     * Marks the model with the slot type and player type 1 and sets it as the data source when a
     * player exists. A start is queued only if the model has a URL.
     */
    private void preparePlayback(VideoModel VideoModel) throws Exception {
        if (VideoModel == null) {
            return;
        }

        mVideoSource = VideoModel;
        if (mediaPlayer != null) {
            if (adModel != null) {
                adModel.getVideoInfo();
                String materialId = String.valueOf(DeviceUtils.toSlotType(adModel.getSlotCode()));
                VideoModel.setSlotType(materialId);
            }
            VideoModel.setPlayerType(1);
            mediaPlayer.setDataSource(mVideoSource);
        }
        mLoadStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mVideoSource.getUrl())) {
            videoController.setVisibility(View.GONE);
            videoController.setVisibility(View.VISIBLE);
            // The start work is handed to the base class's playOrQueue, which decides when it
            // runs.
            playOrQueue(new Runnable() {
                @Override
                public void run() {
                    mLoadStartTime = System.currentTimeMillis();
                    videoController.setCoverVisibility(0);
                    // A fresh load starts at 0; otherwise playback starts from currentPosition,
                    // for example a start position set by play().
                    if (mediaPlayer != null && currentPosition == 0) {
                        mediaPlayer.start(true, 0, playing);
                        return;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.start(true, currentPosition, playing);
                    }
                }
            });
        }
    }

    @Override
    public void stop() {
        // The player is nulled after release so every later null check treats it as gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (videoController != null) {
            videoController.destroy();
        }
        if (handler != null) {
            handler.removeCallbacks(mPlayTimeoutRunnable);
            // removeCallbacksAndMessages(null) drops every pending runnable, including callbacks
            // already reposted by mVideoEventListener.
            handler.removeCallbacksAndMessages(null);
        }
        mProgressListener = null;
    }

    @Override
    public void setVideoModel(VideoModel VideoModel) {
        // Only stores the model; playback begins through play().
        mVideoSource = VideoModel;
    }

    @Override
    public void start() {
        // Pauses the player rather than starting it. The network handling, the receiver,
        // visibility changes and the PLAY widget action all rely on this pausing behaviour.
        VideoConfig videoConfig = mediaPlayer;
        if (videoConfig != null) {
            videoConfig.pause();
        }
        if (!mHasLoaded && mFirstFrameShown) {
            onVideoPaused();
        }
    }

    @SuppressLint("InflateParams")
    private void initVideoView(Context context) {
        EnumSet<VideoControllerListener.Feature> features = EnumSet.noneOf(VideoControllerListener.Feature.class);
        features.add(VideoControllerListener.Feature.PROGRESS);
        features.add(VideoControllerListener.Feature.CONTROLS);
        videoController = new NativeVideoPlayer(context.getApplicationContext(), LayoutInflater.from(context.getApplicationContext()).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), null, false), true, features, this.adModel, this);
        videoController.setListener(this);
    }

    @Override
    public void onSeekStart(VideoControllerListener controllerlistener, int i1) {
        if (videoController != null)
            videoController.refreshControls();
    }

    @Override
    public void onFullScreenClick(VideoControllerListener controllerlistener, View view) {
        toggleFullScreen(controllerlistener, view, false, false);
    }

    /**
     * Flips the fullscreen state held in released. Entering uses orientation 8 when flag is true
     * and 0 otherwise; leaving uses 1. The listener is then told the new state.
     */
    public void toggleFullScreen(VideoControllerListener controllerlistener, View view, boolean flag, boolean flag1) {
        if (!hasContext()) {
            return;
        }
        // The state is flipped before the Activity check, so a context that is not an Activity
        // still changes it but gets no orientation or view change.
        setReleased(!released);
        if (!(contextRef.get() instanceof Activity)) {
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        VideoPlayer.CompletionListener controllerListener = null;
        if (released) {
            setOrientation(flag ? 8 : 0);
            if (videoController != null) {
                videoController.enterFullScreen(mContainer);
                videoController.setControlsVisible(false);
            }
        } else {
            setOrientation(1);
            if (videoController != null) {
                videoController.exitFullScreen(mContainer);
                videoController.setControlsVisible(false);
            }
        }
        if (mControllerListenerRef != null) {
            controllerListener = mControllerListenerRef.get();
        }
        if (controllerListener != null) {
            controllerListener.onFullScreenChanged(released);
        }
    }

    @Override
    public void onLayoutClick(VideoControllerListener controllerlistener, View view) {
        // Forwards to onVideoLayoutChanged, whose body is empty.
        onVideoLayoutChanged(controllerlistener, view, false);
    }

    /**
     * Returns false for a null model, an empty URL or a failure in preparePlayback. A paused
     * player is resumed in place and returns true without reloading.
     */
    @Override
    public boolean play(VideoModel VideoModel) {
        setPaused(false);
        if (VideoModel == null)
            return false;
        if (mediaPlayer != null && mediaPlayer.isPaused()) {
            mediaPlayer.resume();
            return true;
        }

        mVideoSource = VideoModel;

        LogUtils.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + VideoModel.getUrl());

        if(TextUtils.isEmpty(VideoModel.getUrl())) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        onVideoPrepare();
        // The video counts as a network video unless its URL starts with the given prefix.
        mIsNetworkVideo = !(VideoModel.getUrl().startsWith(StringDecoder.decode("")));
        playing = VideoModel.isPlaying();
        // A positive start position becomes the current position and raises the highest reached
        // position if needed.
        if (VideoModel.getStartPosition() > 0L) {
            currentPosition = VideoModel.getStartPosition();
            maxPosition = (maxPosition > currentPosition ? maxPosition : currentPosition);
        }
        if (videoController != null) {
            videoController.resetViews();
            videoController.clearStatus();
            videoController.setVideoSize(VideoModel.getWidth(), VideoModel.getHeight());
            videoController.attachContainer(mContainer);
        }
        if (mediaPlayer == null) {
            // A new player is created only when none exists; models with player type -2 or 1 get
            // none here, so preparePlayback sets no data source for them.
            if(VideoModel.getPlayerType() != -2 && VideoModel.getPlayerType() != 1){
                mediaPlayer = new DefaultVideoConfig(mVideoEventListener);
            }
        }

        onPlayerReady();
        // Clears the previous completion duration, so the size callback reports 0 until this
        // playback completes.
        mPlayDuration = 0;
        try {
            preparePlayback(VideoModel);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onCloseClick(VideoControllerListener controllerlistener, View view) {
        // Destroys the controller, then detaches, which also runs stop().
        if (videoController != null) {
            videoController.destroy();
        }
        onDetach(true, 3);
    }

    public void seekTo2(long time) {
        // For example, with maxPosition 20000, seeking to 5000 sets currentPosition to 5000 and
        // keeps maxPosition at 20000. Playback then restarts from the new position.
        currentPosition = time;
        maxPosition = (maxPosition > currentPosition ? maxPosition : currentPosition);
        if (videoController != null) {
            videoController.resetViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.start(true, currentPosition, playing);
        }
    }


    /**
     * For network types other than 4 and 0, pauses, sets videoComplete, clears the manual pause
     * and returns the result of showing the network tip. Type 4 clears videoComplete and dismisses
     * the dialog. Otherwise it returns true.
     */
    private boolean handleNetworkType(int networkTypeListener) {
        Context context = AppContextHolder.getContext();
        int networkType = HashUtils.getNetworkType(context);
        if (networkType != 4 && networkType != 0) {
            start();
            videoComplete = true;
            mManualPaused = false;
            if (videoController != null && adModel != null) {
                return videoController.showNetworkTip(networkTypeListener, adModel.getVideoInfo(), true);
            }
        } else if (networkType == 4) {
            videoComplete = false;
            if (videoController != null) {
                videoController.dismissNetworkDialog();
            }
        }

        return true;
    }

    @Override
    public void onBackClick(VideoControllerListener controllerlistener, View view) {
        // In fullscreen, back only leaves fullscreen and restores orientation 1; otherwise it
        // detaches and stops playback.
        if (released) {
            setReleased(false);
            if (videoController != null) {
                videoController.exitFullScreen(mContainer);
            }
            setOrientation(1);
        } else {
            onDetach(true, 3);
        }
    }

    private boolean isViewVisible(int progress) {
        // Asks the controller whether a seek to this progress should reset the views; it needs a
        // non-null controller.
        return videoController.shouldResetOnSeek(progress);

    }

    private void onNetworkStateChange(Context context) {
        if (!hasContext())
            return;
        int networkType = HashUtils.getNetworkType(context);
        // The stored type is updated after each change, even when a manual pause suppresses
        // handling.
        if (mNetworkType == networkType) {
            return;
        } else {
            if (!mManualPaused) {
                handleNetworkType(2);
            }
            mNetworkType = networkType;
        }
    }


    @Override
    public void setExtraParams(Map<String, Object> parms) {
        // The map is kept by reference and copied entry by entry when the reports are built.
        mExtraParams = parms;
    }

    @Override
    public void setVideoStateListener(VideoPlayer.CompletionListener videoStateListener) {
        mControllerListenerRef = new WeakReference<>(videoStateListener);
    }

    @Override
    public void setProgressListener(VideoPlayer.TimeListener progressListener) {
        this.mProgressListener = progressListener;
    }

    @Override
    public void onDetach(boolean flag, int flag1) {
        // Both arguments are ignored; detaching always stops.
        stop();
    }

    /**
     * Scales the render view to fill the container's width (portrait) or height (landscape). If
     * the player reports no size, the ad's video info dimensions are used. A video that already
     * matches the orientation is left alone.
     */
    private void applyVideoLayout(float containerWidth, float containerHeight, float videoWidth, float videoHeight, boolean isPortrait) {
        try {
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
            LogUtils.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);
            if (videoWidth <= 0 || videoHeight <= 0) {
                videoWidth = adModel.getVideoInfo().getWidth();
                videoHeight = adModel.getVideoInfo().getHeight();
            }
            if (videoHeight <= 0 || videoWidth <= 0) {
                return;
            }
            RelativeLayout.LayoutParams adaptParams;
            if (isPortrait) {
                if (videoWidth < videoHeight) {
                    return;
                }
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // For example, a 1080-wide container and 1920x1080 video give 1080x607.
                adaptParams = new RelativeLayout.LayoutParams((int) containerWidth, (int) (videoHeight * containerWidth / videoWidth));
                adaptParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                LogUtils.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // For example, a 1080-high container and 720x1280 video give a width of
                // 720*1080/1280, about 607.
                adaptParams = new RelativeLayout.LayoutParams((int) (videoWidth * containerHeight / videoHeight), (int) containerHeight);
                adaptParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            if (getVideoRenderView() != null) {

                if (getVideoRenderView() instanceof TextureView) {
                    ((TextureView) getVideoRenderView()).setLayoutParams(adaptParams);
                } else if (getVideoRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getVideoRenderView()).setLayoutParams(adaptParams);
                }
            }
        } catch (Throwable th) {
            LogUtils.verbose(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
        }
    }


    @Override
    public void onVideoClickPlayPause(VideoControllerListener controllerListener, View v) {
        if (mediaPlayer == null || !hasContext()) {
            return;
        }
        // A playing player is paused. A player that is neither playing nor paused is re-attached
        // and restarted from currentPosition. A paused one goes through resume().
        if (mediaPlayer.isPlaying()) {
            start();
            videoController.updatePlayButton(true, false);
            videoController.refreshControls();
        } else if (!mediaPlayer.isPaused()) {
            if (videoController != null) {
                videoController.attachContainer(mContainer);
            }
            seekTo2(currentPosition);
            if (videoController != null) {
                videoController.updatePlayButton(false, false);
            }
        } else {
            resume();
            if (videoController != null) {
                videoController.updatePlayButton(false, false);
            }
        }
    }

    @Override
    public void onSeekBarChange(VideoControllerListener controllerlistener, int progress) {
        if (mediaPlayer == null) {
            return;
        }
        // Seeks to the position stored by onProgressChanged and resets the views when the
        // controller asks for it.
        seekToPosition(mSeekPosition, isViewVisible(progress));
    }


    @Override
    public void onProgressChanged(VideoControllerListener controllerlistener, int progress, boolean fromUser) {
        if (!hasContext())
            return;
        Context context = contextRef.get();
        // Maps seek bar progress to a time using a dimension resource. For example, progress 50, a
        // duration of 60000 and a dimension of 100 give 30000.
        long progressWidth = (long) ((progress * bufferPosition * (1.0f))
                / ResourceUtils.getDimension(context, StringDecoder.decode("")));
        if (bufferPosition > 0) {
            mSeekPosition = (int) progressWidth;
        } else {
            mSeekPosition = 0;
        }
        if (videoController != null) {
            this.videoController.showSeekPosition(mSeekPosition);
        }
    }

    /**
     * Needs a non-null controller. Errors thrown by the TimeListener are caught and logged so they
     * do not break progress updates.
     */
    private void setProgressAndDuration(long position, long duration) {
        currentPosition = position;
        bufferPosition = duration;
        videoController.updateProgress(position, duration);
        int progress = PlayerUtils.calcPercent(position, duration);
        videoController.setProgressPercent(progress);
        try {
            if (mProgressListener != null) {
                mProgressListener.onProgressUpdate(position, duration);
            }
        } catch (Throwable th) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
        }
    }

    /**
     * Applies the requested orientation to the host activity and updates its fullscreen window flag.
     *
     * @param orientation requested activity orientation
     */
    public void setOrientation(int orientation) {
        if (!hasContext())
            return;
        boolean isFullScreen = false;
        // Orientations 0 and 8 count as fullscreen.
        if (orientation == 0 || orientation == 8) {
            isFullScreen = true;
        }
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) (context);
        try {
            // A failure to set the orientation is ignored so the window flag is still updated.
            activity.setRequestedOrientation(orientation);
        } catch (Throwable th) {

        }
        if (isFullScreen) {
            // 1024 is the platform's fullscreen window flag value.
            activity.getWindow().setFlags(1024, 1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
    }

    @Override
    public void onVideoVisibilityChanged(VideoControllerListener controllerlistener, View view, boolean visible, boolean linecountebale) {
        // With auto play the player is paused here. On becoming visible without auto play, the
        // play button and control bar are shown unless the video has ended.
        if (autoPlay) {
            start();
        }
        if (visible) {
            if (!autoPlay && !isVideoEnded()) {
                videoController.updatePlayButton(!isPlayerPlaying(), false);
                videoController.showControlBar(linecountebale, true, false);
            }
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            videoController.refreshControls();
            videoController.hideControls();
        } else {
            videoController.refreshControls();
        }

    }

    @Override
    public void prepare() {
        if (videoController != null) {
            videoController.hideControls();
            videoController.resetViews();
        }
        if (videoController != null) {
            videoController.hideEndCard();
        }
        // Seeks to -1, which restarts the player at that position after hiding the controls and
        // end card.
        seekTo2(-1);
    }

    public void onVideoLayoutChanged(VideoControllerListener controllerListener, View v, boolean hasFocus) {

    }

    private void seekToPosition(long targetPosition, boolean reset) {
        if (mediaPlayer == null) {
            return;
        }
        // When reset is requested, the cover and controls are reset before the player seeks.
        if (reset) {
            resetVideoView();
        }
        mediaPlayer.seekTo(targetPosition);
    }

    @Override
    public void onPlayStateUpdate(VideoPlayer.ProgressListener progressListener) {

    }

    @Override
    public void onWidgetAction(WidgetEvent.Action action, String info) {
        // STOP detaches and stops, PLAY pauses through start(), and RESUME resumes and marks a
        // manual pause so network changes are not acted on.
        switch (action) {
            case STOP:
                onDetach(true, 3);
                break;
            case PLAY:
                start();
                break;
            case RESUME:
                resume();
                videoComplete = false;
                mManualPaused = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void setSurfaceAttached(boolean attached) {

    }

    /**
     * Called once, on the first onPrepared, after mElapsedPlayTime holds the startup time.
     */
    protected abstract void onPlayTimeUpdated();

    /**
     * Called on the handler's thread with the player's reported size.
     */
    protected abstract void onVideoSizeChanged(int width, int height);

    /**
     * Chooses the load timeout in scheduleTimeoutCheck: 1 and 2 use the general setting, 3 the
     * per-slot one.
     */
    protected abstract int getPlayState();

    /**
     * Called once, on the first completion.
     */
    protected abstract void onVideoPlayStart();

    /**
     * Called by start() after a first frame and before the first completion.
     */
    protected abstract void onVideoPaused();

    /**
     * Called by resume() and tryResumePlay under the same condition as onVideoPaused.
     */
    protected abstract void onVideoResumed();

    /**
     * Called once, on the first rendered frame, before the play tracking is sent.
     */
    protected abstract void onVideoStart();

    /**
     * Called by play() after the URL check and before the player is created.
     */
    protected abstract void onVideoPrepare();

}
