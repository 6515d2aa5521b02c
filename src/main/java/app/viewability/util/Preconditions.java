/*
 * Guards for SDK and ad session state. Each check throws IllegalStateException for a wrong SDK or
 * session state, or IllegalArgumentException for a bad argument, and returns quietly otherwise.
 * The session checks read AdSession3 flags such as started, ended and owner, so callers put them
 * before the change they protect.
 */
package app.viewability.util;

import android.text.TextUtils;

import ad.viewability.session.AdSession3;
import ad.viewability.session.CreativeType2;
import ad.viewability.session.MediaOwner;
import ad.viewability.session.Owner2;

import app.measure.Sdk;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Argument and state checks.
 */
public class Preconditions {

    public static void requireInitialized() {
        if (!Sdk.isStarted()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * Rejects three combinations, checked in order: no media owner; a JavaScript impression owner
     * with a native media owner; a JavaScript creative type with a native media owner. Only the
     * first match throws.
     */
    public static void validateConfig(MediaOwner mediaEventsOwner,
                                      Owner2 impressionOwner,
                                      CreativeType2 creativeType) {
        if (mediaEventsOwner == MediaOwner.NONE) {
            throw new IllegalArgumentException(StringDecoder
                    .decode(""));
        } else if (impressionOwner == Owner2.JAVASCRIPT &&
                mediaEventsOwner == MediaOwner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder
                    .decode(""));
        } else if (creativeType == CreativeType2.JAVASCRIPT
                && mediaEventsOwner == MediaOwner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder
                    .decode(""));
        }
    }

    /**
     * Throws if the session has already started, the opposite of checkInitiated.
     */
    public static void checkNotInitiated(AdSession3 adSession3) {
        if (adSession3.isStarted()) {
            throw new IllegalStateException(StringDecoder
                    .decode(""));
        }
    }

    public static void requireNonNull(Object object, String nullMessage) {
        if (object == null) {
            throw new IllegalArgumentException(nullMessage);
        }
    }

    /**
     * The string must be non-null, since length() is called on it; a string exactly maxLength long
     * passes.
     */
    public static void requireMaxLength(String string, int maxLength, String errorMessage) {
        if (string.length() > maxLength) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void requireNonEmpty(String string, String errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotLocked(AdSession3 adSession3) {
        if (adSession3.isEnded()) {
            throw new IllegalStateException(StringDecoder
                    .decode(""));
        }
    }

    /**
     * Checks that the session has started first and that it has not ended second, so an unstarted
     * session fails before the ended check runs.
     */
    public static void checkStateForStart(AdSession3 adSession3) {
        checkInitiated(adSession3);
        checkNotLocked(adSession3);
    }

    /**
     * Throws if the session's media events already hold a start callback; checkNoEndCallback does
     * the same for the end callback.
     */
    public static void checkNoStartCallback(AdSession3 adSession3) {
        if (adSession3.getMediaEvents().getStartCallback() != null) {
            throw new IllegalStateException(StringDecoder
                    .decode(""));
        }
    }

    public static void checkNoEndCallback(AdSession3 adSession3) {
        if (adSession3.getMediaEvents().getEndCallback() != null) {
            throw new IllegalStateException(StringDecoder
                    .decode(""));
        }
    }

    /**
     * Passes only when the session reports native ownership; checkFinished does the same for
     * JavaScript ownership.
     */
    public static void checkStarted(AdSession3 adSession3) {
        if (!adSession3.isOwnerNative()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkFinished(AdSession3 adSession3) {
        if (!adSession3.isOwnerJavascript()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static void checkInitiated(AdSession3 adSession3) {
        if (!adSession3.isStarted()) {
            throw new IllegalStateException(StringDecoder
                    .decode(""));
        }
    }
}
