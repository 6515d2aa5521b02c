/*
 * Callback that receives a volume value as a float; VolumeObserver passes the ratio it computes.
 */
package app.measure.volume;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
