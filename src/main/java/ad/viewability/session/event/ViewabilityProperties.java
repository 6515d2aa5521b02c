/*
 * Holds an immutable set of playback properties: whether a duration is given, the duration itself,
 * an autoplay flag and an owner. Instances come only from the two static factories.
 * createWithDuration sets the flag and stores the duration, while createWithoutDuration stores
 * null. toJson writes the flag, then the duration only when flagged, then autoplay and owner.
 */
package ad.viewability.session.event;

import app.viewability.util.Logger;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityProperties {

    private final boolean hasDuration;
    /**
     * Null exactly when built by createWithoutDuration; check isDurationSpecified before unboxing
     * what getDuration returns.
     */
    private final Float duration;
    private final boolean autoPlay;
    private final PropertyOwner owner;

    private ViewabilityProperties(boolean hasDuration, Float duration, boolean autoPlay, PropertyOwner owner) {
        this.hasDuration = hasDuration;
        this.duration = duration;
        this.autoPlay = autoPlay;
        this.owner = owner;
    }

    /**
     * The duration is not range-checked here; only the owner must be non-null.
     */
    public static ViewabilityProperties createWithDuration(float duration, boolean autoPlay, PropertyOwner owner) {
        Preconditions.requireNonNull(owner, StringDecoder.a(""));
        return new ViewabilityProperties(true, duration, autoPlay, owner);
    }

    public static ViewabilityProperties createWithoutDuration(boolean autoPlay, PropertyOwner owner) {
        Preconditions.requireNonNull(owner, StringDecoder.a(""));
        return new ViewabilityProperties(false, null, autoPlay, owner);
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.a(""), hasDuration);
            // Skipping the key keeps a null duration out of the JSON when no duration was given.
            if (hasDuration) {
                json.put(StringDecoder.a(""), duration);
            }
            json.put(StringDecoder.a(""), autoPlay);
            json.put(StringDecoder.a(""), owner);
        } catch (JSONException e) {
            Logger.logError(StringDecoder.a(""), e);
        }
        return json;
    }

    public PropertyOwner getOwner() {
        return owner;
    }

    public Float getDuration() {
        return duration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isDurationSpecified() {
        return hasDuration;
    }
}
