/*
 * Holds an immutable ad configuration made of an owner, a creative type, impression and media
 * owners, and an isolation flag, and can write it out as JSON. The constructor is private, so
 * create is the only way in. create rejects a null owner, creative type or impression owner,
 * passes those three to Preconditions.validateConfig, and only then builds the object. The two
 * native checks compare against MediaOwner.NATIVE by identity.
 */
package ad.viewability.session;

import app.viewability.util.JsonUtils2;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class AdConfig {
    private final Owner2 owner;
    private final MediaOwner impressionOwner;
    private final MediaOwner mediaOwner;
    private final CreativeType2 creativeType;
    private final boolean isolated;

    private AdConfig(Owner2 owner, CreativeType2 creativeType, MediaOwner impressionOwner, MediaOwner mediaOwner, boolean isolated) {
        this.owner = owner;
        this.creativeType = creativeType;
        this.impressionOwner = impressionOwner;
        // A null media owner is stored as MediaOwner.NONE, so isMediaNative and toJson never see
        // null for this field.
        this.mediaOwner = mediaOwner == null ? MediaOwner.NONE : mediaOwner;
        this.isolated = isolated;
    }

    public static AdConfig create(Owner2 owner,
                                  CreativeType2 creativeType,
                                  MediaOwner impressionOwner,
                                  MediaOwner mediaOwner, boolean isolated) {
        Preconditions.requireNonNull(owner, StringDecoder.decode(""));
        Preconditions.requireNonNull(creativeType, StringDecoder.decode(""));
        Preconditions.requireNonNull(impressionOwner, StringDecoder.decode(""));
        Preconditions.validateConfig(impressionOwner, owner, creativeType);

        return new AdConfig(owner, creativeType, impressionOwner, mediaOwner, isolated);
    }

    public boolean isImpressionNative() {
        return MediaOwner.NATIVE == impressionOwner;
    }

    public boolean isMediaNative() {
        return MediaOwner.NATIVE == mediaOwner;
    }

    /**
     * Writes five entries through JsonUtils2.putValue, one per field, each under a key produced by
     * StringDecoder.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils2.putValue(json, StringDecoder.decode(""), impressionOwner);
        JsonUtils2.putValue(json, StringDecoder.decode(""), mediaOwner);
        JsonUtils2.putValue(json, StringDecoder.decode(""), owner);
        JsonUtils2.putValue(json, StringDecoder.decode(""), creativeType);
        JsonUtils2.putValue(json, StringDecoder.decode(""), isolated);
        return json;
    }
}
