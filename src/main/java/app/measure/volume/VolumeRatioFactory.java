/*
 * Returns a new VolumeRatio on each call.
 */
package app.measure.volume;

public class VolumeRatioFactory {
    public VolumeRatio create() {
        return new VolumeRatio();
    }
}
