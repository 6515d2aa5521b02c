/*
 * Tracks one ad session: a random UUID id, the ad view held through a ViewReference, a list of
 * friendly obstruction views, and a MediaEventsPublisher chosen from the context type. The
 * constructor registers the session in SessionRegistry. pause() marks it started, adds it as a
 * focused session and pushes the device volume before starting the publisher. start() ends the
 * session by clearing the view and obstructions, publishing finish, unregistering and releasing
 * the publisher. Once ended, most calls return silently, but sendError throws; the loaded flag
 * lets only one of sendLoadedEvent or signalLoaded succeed.
 */
package app.measure;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ad.viewability.view.ViewReference;
import ad.viewability.publisher.JavascriptMediaEvents;
import ad.viewability.publisher.MediaEventsPublisher;
import ad.viewability.publisher.NativeMediaEvents;
import app.session.SessionRegistry;
import app.session.ViewInfo;
import app.session.VolumeController;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Aggregates a context, a configuration and a view to perform native and JavaScript session tracking.
 */
public class AdSessionImpl extends AdSession {

    /**
     * Random identifier of this session
     */
    private final String id;
    /**
     * The configuration the session was created with
     */
    private final AdConfig owner;
    /**
     * The context to construct the session with
     */
    private final AdSessionContext context;
    /**
     * Pattern that a non-null detailedReason must match in full in validateId.
     */
    private static final Pattern ID_PATTERN = Pattern.compile(StringDecoder.a(""));
    private final List<ViewInfo> friendlyObstructions = new ArrayList<ViewInfo>();
    private ViewReference viewRef;
    /**
     * started and ended only move from false to true; isActive is true between pause() and
     * start().
     */
    private boolean started = false;
    private boolean ended = false;
    private boolean loaded;
    private boolean internalFinished;
    /**
     * Set to null by start(), so getMediaEvents returns null once the session has ended.
     */
    private MediaEventsPublisher adSessionStrategy;

    /**
     * Creates a new session for the given configuration and context
     */
    AdSessionImpl(AdConfig owner, AdSessionContext adSessionContext) {
        this.owner = owner;
        context = adSessionContext;
        id = UUID.randomUUID().toString();
        // Begins with an empty ViewReference so getAdView and viewRef.clear never meet a null
        // field.
        setViewReference(null);
        // The EventType and JAVASCRIPT context types both get a web-view publisher; every other
        // type gets the native publisher built from the context's events and session id.
        if (adSessionContext.getType() == ContextType.EventType || adSessionContext.getType() == ContextType.JAVASCRIPT) {
            adSessionStrategy = new JavascriptMediaEvents(adSessionContext.getWebView());
        } else {
            adSessionStrategy = new NativeMediaEvents(adSessionContext.getEventsById(), adSessionContext.getSessionId());
        }
        // The publisher is initialized before the session is registered and before the config is
        // applied to it.
        adSessionStrategy.initialize();
        SessionRegistry.getInstance().addSession(this);
        adSessionStrategy.applyConfig(owner);
    }

    private void validateId(String id) {
        // A null id passes; a 51-character id fails whatever it contains, and a shorter one fails
        // unless it fully matches ID_PATTERN.
        final boolean invalid = id != null && (id.length() > 50 || !ID_PATTERN.matcher(id).matches());
        if (invalid) {
            throw new IllegalArgumentException(StringDecoder.a(""));
        }
    }

    private ViewInfo findFriendlyObstruction(final View view) {
        for (final ViewInfo friendlyObstruction : friendlyObstructions) {
            // Compares by identity against the view each obstruction references, not by equals.
            if (friendlyObstruction.getViewRef().get() == view) {
                return friendlyObstruction;
            }
        }
        return null;
    }

    private static void validateView(final View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.a(""));
        }
    }

    private void setViewReference(View view) {
        viewRef = new ViewReference(view);
    }

    private void clearConflictingViews(View view) {
        final Collection<AdSessionImpl> adSessions = SessionRegistry.getInstance().getSessions();
        // Guards against a null or empty collection from the registry.
        if (adSessions != null && !adSessions.isEmpty()) {
            for (AdSessionImpl adSession : adSessions) {
                // Clears the view of every other registered session holding the same view, so one
                // view is tracked by this session only.
                if (adSession != this && adSession.getAdView() == view) {
                    adSession.viewRef.clear();
                }
            }
        }
    }

    private void checkNotFinished() {
        if (internalFinished) {
            throw new IllegalStateException(StringDecoder.a(""));
        }
    }

    private void checkNotLoaded() {
        if (loaded) {
            throw new IllegalStateException(StringDecoder.a(""));
        }
    }

    @Override
    public void start() {
        if (ended) {
            return;
        }
        // Order matters: finish() must run while ended is still false, because finish returns
        // early once ended is set.
        viewRef.clear();
        finish();
        ended = true;
        // Finish is published before the session leaves the registry and before the publisher is
        // released and dropped.
        getMediaEvents().publishFinish();
        SessionRegistry.getInstance().removeSession(this);
        getMediaEvents().release();
        adSessionStrategy = null;
    }

    @Override
    public void registerAdView(final View view) {
        if (ended) {
            return;
        }
        Preconditions.requireNonNull(view, StringDecoder.a(""));
        // Registering the same view again (by identity) does nothing, so onAdViewChanged fires
        // only for a different view.
        if (getAdView() == view) {
            return;
        }
        setViewReference(view);
        getMediaEvents().onAdViewChanged();
        // Other sessions are cleared only after this one has taken the view and notified its
        // publisher.
        clearConflictingViews(view);
    }

    @Override
    public void addFriendlyObstruction(final View view, final Obstruction reason, @Nullable final String detailedReason) {
        if (ended) {
            return;
        }
        validateView(view);
        validateId(detailedReason);
        final ViewInfo friendlyObstruction = findFriendlyObstruction(view);
        // A view already listed is ignored, so each view appears at most once whatever reason is
        // passed later.
        if (friendlyObstruction == null) {
            friendlyObstructions.add(new ViewInfo(view, reason, detailedReason));
        }
    }

    @Override
    public void sendError(final ErrorType errorType, final String message) {
        if (ended) {
            // Unlike the other mutators, an ended session throws here rather than returning.
            throw new IllegalStateException(StringDecoder.a(""));
        }
        Preconditions.requireNonNull(errorType, StringDecoder.a(""));
        Preconditions.requireNonEmpty(message, StringDecoder.a(""));
        getMediaEvents().publishError(errorType, message);
    }

    void sendLoadedEvent(@NonNull final JSONObject info) {
        checkNotLoaded();
        getMediaEvents().publishLoadedData(info);
        // Shares the loaded flag with signalLoaded, so only the first of the two calls succeeds
        // and the other throws.
        loaded = true;
    }

    @Override
    public String getAdSessionId() {
        return id;
    }

    @Override
    public void removeAdView(final View view) {
        if (ended) {
            return;
        }
        validateView(view);
        // Removes only the matching friendly obstruction entry; the ad view held in viewRef is not
        // touched.
        final ViewInfo friendlyObstruction = findFriendlyObstruction(view);
        if (friendlyObstruction != null) {
            friendlyObstructions.remove(friendlyObstruction);
        }
    }

    @Override
    public MediaEventsPublisher getMediaEvents() {
        return adSessionStrategy;
    }

    @Override
    public void finish() {
        if (ended) {
            return;
        }
        // Empties the obstruction list only; the view reference and publisher stay as they are.
        friendlyObstructions.clear();
    }

    @Override
    public void pause() {
        // Runs once: a second call, or a call after start(), returns without effect.
        if (started || ended) {
            return;
        }
        started = true;
        SessionRegistry.getInstance().addFocusedSession(this);
        float volume = VolumeController.getInstance().getVolume();
        // The device volume reaches the publisher before startSession, so the session starts with
        // it.
        adSessionStrategy.setDeviceVolume(volume);
        adSessionStrategy.startSession(this, context);
    }

    public List<ViewInfo> getFriendlyObstructions() {
        // Returns the live list, so a caller's changes alter this session's obstructions directly.
        return friendlyObstructions;
    }

    void signalSessionError() {
        // Throws on a second call; internalFinished is set only after the error has been
        // published.
        checkNotFinished();
        getMediaEvents().publishSessionError();
        internalFinished = true;
    }

    void signalLoaded() {
        checkNotLoaded();
        getMediaEvents().publishLoaded();
        loaded = true;
    }

    public View getAdView() {
        // Null before a view is registered, and after start() or another session's registerAdView
        // clears the reference.
        return viewRef.get();
    }

    public boolean isActive() {
        return started && !ended;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isOwnerNative() {
        return owner.isImpressionNative();
    }

    public boolean isOwnerJavascript() {
        return owner.isMediaNative();
    }
}
