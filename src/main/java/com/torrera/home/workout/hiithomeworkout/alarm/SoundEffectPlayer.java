/*
 * Keeps one SoundPool, created on first use with the beep loaded into it. play, prepare and
 * initSoundPool all create it if missing, while pause and resume do nothing before it exists.
 * Every method is synchronized on the single instance, so the pool is built and loaded only once.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/** The beep of the countdowns (workout player, walk start), played through one SoundPool. */
public final class SoundEffectPlayer {
    public static final SoundEffectPlayer instance = new SoundEffectPlayer();
    public static final SoundEffectPlayer INSTANCE = instance;

    private SoundPool soundPool;
    private int beepId;

    private SoundEffectPlayer() {
    }

    /** Loads the beep, once. */
    public synchronized void initSoundPool() {
        if (soundPool == null) {
            // Up to two beeps can sound at once.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            // SoundPool loads in the background; calling prepare early gives the load time to
            // finish before the first play.
            beepId = soundPool.load(MyApp.Companion.getContext(), R.raw.beep, 1);
        }
    }

    /** Loads the beep ahead of a screen that plays it. */
    public void prepare() {
        initSoundPool();
    }

    public synchronized void play() {
        initSoundPool();
        // Full volume on both channels, priority 1, no loop, normal speed.
        soundPool.play(beepId, 1f, 1f, 1, 0, 1f);
    }

    public synchronized void pause() {
        if (soundPool != null) {
            // autoPause pauses every stream this pool is playing; autoResume below restarts them.
            soundPool.autoPause();
        }
    }

    public synchronized void resume() {
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }
}
