/*
 * Wraps an AdSession3 and forwards measurement events to it. create casts the given session to
 * AdSession3, runs start and lock checks, and attaches the new wrapper to the session's media
 * events. finish, sendEvent and dispose each check the session state before calling into it, and
 * every instance reaches the session only through the impl field.
 */
package ad.viewability.session;

import androidx.annotation.NonNull;

import ad.viewability.session.event.ViewabilityProperties;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class 
MeasurementSession {
    private final AdSession3 impl;

    private MeasurementSession(AdSession3 session) {
        this.impl = session;
    }

    public static MeasurementSession create(AdSession2 session) {
        // Any AdSession2 that is not an AdSession3 fails this cast with a ClassCastException;
        // sessions from AdSession2.createSession always pass.
        AdSession3 adSession3 = (AdSession3) session;
        Preconditions.requireNonNull(session, StringDecoder.decode(""));
        Preconditions.checkNoStartCallback(adSession3);
        Preconditions.checkNotLocked(adSession3);

        MeasurementSession volumeSession = new MeasurementSession(adSession3);
        adSession3.getMediaEvents().attach(volumeSession);

        return volumeSession;
    }

    public void finish() {
        Preconditions.checkNotLocked(impl);
        Preconditions.checkStarted(impl);
        // Exceptions thrown by pause are discarded, so the active check below still runs.
        if (!impl.isActive()) {
            try {
                this.impl.pause();
            } catch (Exception ignored) { }
        }
        if (this.impl.isActive()) {
            this.impl.signalSessionError();
        }
    }

    public void sendEvent(@NonNull ViewabilityProperties properties) {
        Preconditions.requireNonNull(properties, StringDecoder.decode(""));
        Preconditions.checkStateForStart(this.impl);
        Preconditions.checkStarted(this.impl);
        // The properties are converted to JSON here, so the session receives a JSONObject rather
        // than the properties object.
        this.impl.sendLoadedEvent(properties.toJson());
    }

    public void dispose() {
        Preconditions.checkStateForStart(this.impl);
        Preconditions.checkStarted(this.impl);
        this.impl.signalLoaded();
    }
}
