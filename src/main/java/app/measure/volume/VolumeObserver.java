/*
 * Reports changes in music-stream volume as a ratio. startObserving reads the current ratio,
 * reports it at once and registers for changes under the system settings URI. Each onChange reads
 * the volume again and calls the listener only when the ratio differs from the last one reported.
 * stopObserving unregisters the observer.
 */
package app.measure.volume;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeRatio ratioCalculator;
    private final VolumeListener listener;
    /**
     * The last ratio reported to the listener. It is 0 until startObserving runs and is compared
     * by exact float equality.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeRatio ratioCalculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        this.ratioCalculator = ratioCalculator;
        this.listener = listener;
    }

    private boolean hasChanged(float volume) {
        return volume != lastVolume;
    }

    private float readVolumeRatio() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return ratioCalculator.ratio(current, max);
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void startObserving() {
        lastVolume = readVolumeRatio();
        notifyListener();
        ContentResolver cr = context.getContentResolver();
        // Passing true also delivers changes to URIs below the system settings URI, so a change to
        // any system setting triggers a new read, which hasChanged then filters.
        cr.registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stopObserving() {
        ContentResolver cr = context.getContentResolver();
        cr.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = readVolumeRatio();
        if (hasChanged(current)) {
            lastVolume = current;
            notifyListener();
        }
    }
}
