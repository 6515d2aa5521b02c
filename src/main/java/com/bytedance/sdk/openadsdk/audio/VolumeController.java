/*
 * Mutes and restores the music audio stream, remembering the level from before muting so it can be
 * put back, and passes volume changes to a listener. The constructor takes the AudioManager from
 * the application context, while the given context is kept for registering and unregistering the
 * broadcast receiver. register() attaches a receiver that holds the controller weakly; on each
 * matching broadcast it reads the current volume and calls the listener only when that level
 * differs from lastVolume. setMutedWithFallback writes the stream and raises a flag that
 * consumeVolumeChange reads once and then clears.
 */
package com.bytedance.sdk.openadsdk.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * 音量控制器
 */
public class VolumeController {

    /**
     * Volume to restore on unmute; -1 means nothing is saved. Muting never stores 0, so a saved 0
     * can only come from setSavedVolume.
     */
    private int savedVolume = -1; // 记录音量值
    private Context context;
    private AudioManager audioManager;
    private VolumeReceiver receiver;
    private boolean registered = false;
    private VolumeListener volumeListener;
    // 标记音量是否被设置过
    private boolean volumeChanged = false;
    // 上一次音量值
    private int lastVolume = -1;

    public VolumeController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
    }

    public int getLastVolume() {
        return lastVolume;
    }

    public int getSavedVolume() {
        return savedVolume;
    }

    /**
     * 测试音量是否有变化，读取后重置标记
     */
    public boolean consumeVolumeChange() {
        if (volumeChanged) {
            volumeChanged = false;
            return true;
        }

        return false;
    }

    public int getMaxVolume() {
        try {
            // Falls back to 15 when there is no AudioManager or the query throws, so callers
            // always get a number to scale the unmute level from.
            return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return 15;
        }
    }

    /**
     * 注册音量变化广播接收器
     */
    public void register() {
        try {
            receiver = new VolumeReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            context.registerReceiver(receiver, intentFilter);
            // Set only after registerReceiver returns, so a failed registration leaves unregister
            // with nothing to do.
            registered = true;
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

    }

    public void unregister() {
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
                // Dropping the listener here means a later register() delivers nothing until
                // setListener is called again.
                volumeListener = null;
                registered = false;
            } catch (Throwable e) {
                LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    public int getCurrentVolume() {
        try {
            // Returns -1 when there is no AudioManager or the read fails; the receiver treats a
            // negative value as no reading and does not notify.
            return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return -1;
    }

    public VolumeListener getListener() {
        return volumeListener;
    }

    public void setLastVolume(int lastVolume) {
        this.lastVolume = lastVolume;
    }

    public void setSavedVolume(int savedVolume) {
        this.savedVolume = savedVolume;
    }

    public void setMuted(boolean mute) {
        setMutedWithFallback(mute, false);
    }

    public void setMutedWithFallback(boolean mute, boolean fallback) {
        if (audioManager == null) {
            return;
        }
        // 设置是否静音 或 取消静音
        if (mute) {
            // Zero is not saved, so muting an already silent stream keeps the level saved earlier;
            // a failed read (-1) is stored and makes the later unmute act as if nothing were
            // saved.
            int volume = getCurrentVolume();
            if (volume != 0) {
                savedVolume = volume;
            }
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            // Flags 0, so muting shows no system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            volumeChanged = true;
        } else {
            int volume = -1;
            int flag1 = 0;
            // A saved 0, or no saved level when fallback is true, restores max/15 and shows the
            // system volume UI; for example, a 15-step stream gets level 1.
            if (savedVolume == 0) {
                volume = getMaxVolume() / 15;
                flag1 = AudioManager.FLAG_SHOW_UI;
            } else if (savedVolume == -1) {
                if (fallback) {
                    volume = getMaxVolume() / 15;
                    flag1 = AudioManager.FLAG_SHOW_UI;
                } else {
                    // Without fallback and with nothing saved, unmute changes neither the stream
                    // nor the change flag.
                    return;
                }
            } else {
                volume = savedVolume;
            }

            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + volume + StringDecoder.decode("") + savedVolume);
            // Cleared before writing, so a second unmute without fallback returns early instead of
            // restoring the same level again.
            savedVolume = -1;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flag1);
            volumeChanged = true;
        }
    }

    public void setListener(VolumeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * Static and holding the controller weakly, so the registered receiver does not keep the
     * controller and its context alive.
     */
    private static class VolumeReceiver extends BroadcastReceiver {
        // 弱引用
        private WeakReference<VolumeController> weakController;

        public VolumeReceiver(VolumeController controller) {
            weakController = new WeakReference<>(controller);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (!StringDecoder.decode("").equals(action)) {
                    return;
                }
                // Only broadcasts whose action matches and whose stream extra equals STREAM_MUSIC
                // go further; a missing extra reads as -1 and is dropped.
                int streamType = intent.getIntExtra(StringDecoder.decode(""), -1);
                if (streamType != AudioManager.STREAM_MUSIC) {
                    return;
                }
                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                VolumeController vc = weakController.get();
                if (vc == null) {
                    return;
                }

                VolumeListener listener = vc.getListener();
                if (listener == null) {
                    return;
                }

                int currentVolume = vc.getCurrentVolume();
                // Repeated broadcasts at one level notify only once; a failed read (-1) still
                // updates lastVolume but is not passed on, so the next good reading notifies.
                if (currentVolume != vc.getLastVolume()) {
                    vc.setLastVolume(currentVolume);
                    if (currentVolume >= 0) {
                        listener.onVolumeChanged(currentVolume);
                    }
                }
            } catch (Throwable e) {
                LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }
}
