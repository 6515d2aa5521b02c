/*
 * Immutable session context built by one of three factories. The web-view and HTML factories take
 * a WebView and differ only in the ContextType they record. The events factory takes a session id
 * and a list of verification scripts and leaves the WebView null. Each factory requires a non-null
 * partner, checks its own required argument, and limits a non-null content URL to 256 characters,
 * while a null content URL passes unchecked. The collections are exposed only as unmodifiable
 * views.
 */
package ad.viewability.session;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AdSessionContext2 {
    private final Partner2 partner;
    private final WebView webView;
    private final String sessionId;
    private final ContextType type;
    @Nullable
    private final String customData;
    /**
     * Filled by copying the caller's list, so later changes to that list do not reach this
     * context; it stays empty for WEB_VIEW and HTML contexts.
     */
    private final List<VerificationScript> events = new ArrayList<>();
    private final String contentUrl;
    private final Map<String, VerificationScript> eventsById = new HashMap<>();

    private AdSessionContext2(Partner2 partner, WebView webView, String sessionId, List<VerificationScript> events, @Nullable String customData, String contentUrl, ContextType type) {
        this.partner = partner;
        this.webView = webView;
        this.sessionId = sessionId;
        this.type = type;
        // Null events only come from the WebView and HTML factories. Each script gets a fresh
        // random UUID key, so two contexts built from the same list get different ids, and a
        // script listed twice gets two entries.
        if (events != null) {
            this.events.addAll(events);
            for (VerificationScript event : events) {
                eventsById.put(UUID.randomUUID().toString(), event);
            }
        }
        this.customData = customData;
        this.contentUrl = contentUrl;
    }

    public static AdSessionContext2 createForWebView(Partner2 partner, WebView webView, @Nullable String customData, String contentUrl) {
        Preconditions.requireNonNull(partner, StringDecoder.decode(""));
        Preconditions.requireNonNull(webView, StringDecoder.decode(""));
        // Example: a 300-character URL is rejected here before any object exists, while a null URL
        // skips the length check.
        if (contentUrl != null) {
            Preconditions.requireMaxLength(contentUrl, 256, StringDecoder.decode(""));
        }
        return new AdSessionContext2(partner, webView, null, null, customData, contentUrl, ContextType.WEB_VIEW);
    }

    public static AdSessionContext2 createForEvents(Partner2 partner, String sessionId, List<VerificationScript> events, @Nullable String customData, String contentUrl) {
        Preconditions.requireNonNull(partner, StringDecoder.decode(""));
        Preconditions.requireNonNull(sessionId, StringDecoder.decode(""));
        Preconditions.requireNonNull(events, StringDecoder.decode(""));
        if (contentUrl != null) {
            Preconditions.requireMaxLength(contentUrl, 256, StringDecoder.decode(""));
        }
        return new AdSessionContext2(partner, null, sessionId, events, customData, contentUrl, ContextType.EVENTS);
    }

    public static AdSessionContext2 createForHtml(Partner2 partner, WebView webView, @Nullable String customData, String contentUrl) {
        Preconditions.requireNonNull(partner, StringDecoder.decode(""));
        Preconditions.requireNonNull(webView, StringDecoder.decode(""));
        if (contentUrl != null) {
            Preconditions.requireMaxLength(contentUrl, 256, StringDecoder.decode(""));
        }
        return new AdSessionContext2(partner, webView, null, null, customData, contentUrl, ContextType.HTML);
    }

    public ContextType getType() {
        return type;
    }

    @Nullable
    public String getCustomData() {
        return customData;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Read-only view over the map filled in the constructor; the map is not changed afterwards, so
     * the view never changes.
     */
    public Map<String, VerificationScript> getEventsById() {
        return Collections.unmodifiableMap(eventsById);
    }

    public String getSessionId() {
        return sessionId;
    }

    public Partner2 getPartner() {
        return partner;
    }

    public List<VerificationScript> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public WebView getWebView() {
        return webView;
    }
}
