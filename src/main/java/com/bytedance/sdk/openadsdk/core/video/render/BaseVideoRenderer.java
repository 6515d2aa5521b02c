/*
 * Base for video renderers that sit between a NativeVideoPlayer controller and a VideoConfig media
 * player, tracking surface availability, playback flags and positions. Work that needs a surface
 * goes through playOrQueue. It runs at once when the controller is ready and a surface exists;
 * otherwise it is queued in pendingTasks. runPendingTasks replays the queue after a SurfaceHolder
 * or SurfaceTexture callback marks the surface ready. Surface callbacks also hand the new surface
 * to the media player and mark it valid or invalid, and playback start is posted to the front of a
 * main-looper handler.
 */
package com.bytedance.sdk.openadsdk.core.video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayerListener;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.PermissionResult;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.device2.LegacyAdFilter;
import com.bytedance.sdk.openadsdk.device2.RomInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoRenderer implements VideoPlayer, PermissionResult.MessageCallback, NativeVideoListener {

    /**
     * Created lazily by addPendingTask and null until the first task is queued.
     */
    protected List<Runnable> pendingTasks;
    protected NativeVideoPlayer videoController;
    protected long currentPosition = 0L;
    /**
     * Held weakly so the renderer does not keep a Context alive; hasContext checks both the
     * reference and what it points to.
     */
    protected WeakReference<Context> contextRef;
    protected VideoConfig mediaPlayer;

    protected SurfaceHolder surfaceHolder;
    protected Surface surface;
    protected SurfaceTexture surfaceTexture;

    protected long maxPosition = 0L;
    protected boolean surfaceReady = false;
    protected final PermissionResult handler = new PermissionResult(Looper.getMainLooper(), this);
    protected AdInfo adModel;

    protected boolean muted = false;
    protected boolean autoPlay = true;
    protected boolean playing = false;
    protected long bufferPosition;
    protected boolean videoComplete = false;

    protected boolean released = false;

    private long lastPlayTime = 0L;

    /**
     * Only logs surfaceReady and hands the actual start to postPlayTask.
     */
    protected Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            LogUtils.debug(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""),
                    com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""),
                    surfaceReady);

            postPlayTask();

        }
    };

    protected boolean isTextureRender() {
        return videoController != null && videoController.getRenderView() instanceof SSRenderTextureView;
    }

    protected boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    protected void runPendingTasks() {
        LogUtils.info(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        // Does nothing while the surface is not ready, so queued work waits for a later surface
        // callback.
        if (pendingTasks == null || pendingTasks.isEmpty() || !surfaceReady) {
            return;
        }
        LogUtils.info(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        // Iterates over a copy so that a task which queues more work does not trigger
        // ConcurrentModificationException; the list is cleared after the pass.
        for (Runnable pendingTask : new ArrayList<>(pendingTasks)) {
            pendingTask.run();
        }
        pendingTasks.clear();
    }
    protected void postPlayTask() {
        // Posting at the front lets start run ahead of messages already waiting on the main
        // looper. mediaPlayer is checked for null when the task runs, not when it is posted.
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {

                    LogUtils.debug(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""),
                            com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""),
                            surfaceReady);

                    mediaPlayer.start();
                }
            }
        });
    }

    public NativeVideoPlayer getVideoController() {
        return videoController;
    }

    @Override
    public void handleMsg(Message msg) {
    }


    @Override
    public void setCurrentPosition(long pos) {
        currentPosition = pos;
        // maxPosition keeps the highest position seen: positions 5000 and then 2000 after a seek
        // back leave currentPosition at 2000 and maxPosition at 5000.
        maxPosition = Math.max(maxPosition, pos);
    }
    @Override
    public void surfaceChanged(VideoPlayerListener videoPlayerListener, SurfaceHolder holder,
                               int format, int width, int height) {

    }

    protected void addPendingTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    @Override
    public void setBufferPosition(long bufferPos) {
        bufferPosition = bufferPos;
    }

    protected void setReleased(boolean released) {
        this.released = released;
    }



    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        return getMediaPlayer() == null ? 0L : getMediaPlayer().getDuration();
    }

    @Override
    public long getPlayedDuration() {
        return mediaPlayer == null ? 0L : mediaPlayer.getPlayedDuration();
    }

    @Override
    public boolean isVideoComplete() {
        return videoComplete;
    }

    @Override
    public VideoConfig getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public VideoPlayerListener getVideoPlayerListener() {
        // The controller also serves as the player listener.
        return this.getVideoController();
    }


    @Override
    public void onRenderViewChanged(VideoPlayerListener videoPlayerListener, View view) {

    }

    @Override
    public boolean isPlaying() {
        return playing;
    }



    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public boolean shouldUseSoftDecoder() {
        // The checks run in order and the first match wins. Below API 14 the result is false;
        // decode type 1 below API 23 gives true; the ROM class on API 30 gives true; then the
        // legacy filter is checked; otherwise the settings flag decides. For example, API 21 with
        // decode type 1 returns true whatever the settings say.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 14) {
            return false;
        }

        if (adModel != null && adModel.getDecodeType() == 1 && sdkInt < 23) {
            return true;
        }
        if (RomInfo.hasRomClass() && sdkInt == 30) {
            return true;
        }
        if (LegacyAdFilter.isLegacyEligible(adModel)) {
            return true;
        }
        return AdSdkManager.getSettings().isSoftDecodeEnabled();
    }

    protected void bindSurface() {
        if (mediaPlayer == null)
            return;

        // Texture rendering passes both SurfaceTexture and Surface, but only once a Surface has
        // been stored. Otherwise the stored SurfaceHolder is used, and nothing happens if it is
        // null.
        if (isTextureRender()) {
            if (surface != null) {
                mediaPlayer.setSurface(surfaceTexture, surface);
            }
        } else {
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
        }
    }

    @Override
    public void setMuted(boolean isMute) {
        this.muted = isMute;
    }

    protected void playOrQueue(Runnable task) {
        if (task == null) return;

        // videoController must be non-null here, because it is used without a check.
        if (videoController.isReady() && surfaceReady) {
            task.run();
        } else {
            addPendingTask(task);
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void surfaceDestroyed(VideoPlayerListener videoPlayerListener, SurfaceHolder holder) {
        surfaceHolder = null;
        surfaceReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceValid(false);
        }
    }

    @Override
    public void surfaceCreated(VideoPlayerListener videoPlayerListener, SurfaceHolder holder) {
        // The flag and holder are stored before the null check, so bindSurface can attach the
        // holder once a media player exists. Without a player, queued tasks are not run here.
        this.surfaceReady = true;
        this.surfaceHolder = holder;

        if (mediaPlayer == null)
            return;

        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }

        LogUtils.info(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));

        runPendingTasks();

    }

    @Override
    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    @Override
    public void setPlaying(boolean retry) {

        // The flag is stored and forwarded to the media player for both true and false.
        playing = retry;
        if (!retry) {
            if (mediaPlayer != null) {
                mediaPlayer.setPlaying(retry);
            }
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setPlaying(retry);
        }
    }

    @Override
    public void surfaceTextureAvailable(VideoPlayerListener listener, SurfaceTexture surfaceTexture, Surface surface) {
        surfaceReady = true;
        if (mediaPlayer != null) {
            // This comparison happens before the fields are overwritten below, so the same Surface
            // is not set on the player twice.
            if (this.surface != surface) {
                mediaPlayer.setSurface(surfaceTexture, surface);
            }
            mediaPlayer.setSurfaceValid(surfaceReady);
        }

        this.surfaceTexture = surfaceTexture;
        this.surface = surface;

        runPendingTasks();
        LogUtils.info(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));

        runPendingTasks();
    }

    @Override
    public void surfaceTextureDestroyed(VideoPlayerListener listener, SurfaceTexture surfaceTexture) {

        surfaceReady = false;
        LogUtils.info(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceValid(false);
        }

        // surfaceReady was just cleared, so runPendingTasks returns at its guard and queued tasks
        // wait for the next surface.
        runPendingTasks();
    }

    @Override
    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
        if (this.videoController != null) {
            videoController.setAutoPlay(autoPlay);
        }
    }

}
