/*
 * Turns a stream volume level into a ratio limited to the range 0 to 1.
 */
package app.measure.volume;

public class VolumeRatio {

    public float ratio(int current, int max) {
        // Example: 7 of 15 gives about 0.467, 20 of 15 is capped at 1.0, and a max or current of 0
        // or below gives 0.
        if (max <= 0 || current <= 0) return 0.0f;
        float ratio = (float) current / max;
        return ratio > 1.0f ? 1.0f : ratio;
    }

}
