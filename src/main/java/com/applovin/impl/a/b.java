/*
 * Turns one XML element into an immutable record of four things: an event name read from an
 * attribute, a list of g_2 values built from child elements, an optional URL taken from one
 * child's text, and a set of j_2 values picked from a map that l.a fills. The constructor is
 * private, so the static factory a(p, e_2, m) is the only way to build one, and c_2.a calls it
 * once per matching child. If anything in parsing throws, the error is logged through the SDK core
 * and the caller gets null rather than a half-built object.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b
{
    private final String a;
    private final List<g_2> b;
    private final String c;
    private final Set<j_2> d;

    /**
     * Stores the references as given without copying, so the trackers list and channels set are
     * whatever the factory built.
     */
    private b(String eventName, List<g_2> trackers, String url, Set<j_2> channels) {
        this.a = eventName;
        this.b = trackers;
        this.c = url;
        this.d = channels;
    }

    @Nullable
    public static b a(p xmlObject, e_2 context, com.applovin.impl.sdk.m sdkCore) {
        try {
            String eventName = (String) xmlObject.b().get(StringDecoder.decode(""));
            p iResourceXml = xmlObject.c(StringDecoder.decode(""));
            // A missing child element is not an error: the URL is simply null, and equals,
            // hashCode and toString all allow for that.
            String url = iResourceXml != null ? iResourceXml.c() : null;
            List<p> trackerList = xmlObject.a(StringDecoder.decode(""));
            // The list is sized for every candidate child, but any child for which g_2.a returns
            // null is dropped, so the result can be shorter than trackerList.
            List<g_2> trackers = new ArrayList<>(trackerList.size());
            for (p trackerObject : trackerList) {
                g_2 tracker = g_2.a(trackerObject, sdkCore);
                if (tracker != null) {
                    trackers.add(tracker);
                }
            }
            // l.a fills a fresh map that may hold several keys. Only the set stored under one
            // decoded key is kept, so channels is null when l.a adds nothing under that key.
            Map<String, Set<j_2>> trackingEventsMap = new HashMap<>();
            l.a(xmlObject, trackingEventsMap, context, sdkCore);
            Set<j_2> channels = trackingEventsMap.get(StringDecoder.decode(""));

            return new b(eventName, trackers, url, channels);
        } catch (Throwable th) {
            sdkCore.B().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return null;
        }
    }

    public String a() {
        return this.a;
    }

    public List<g_2> b() {
        return this.b;
    }

    public String c() {
        return this.c;
    }

    public Set<j_2> d() {
        return this.d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            // An exact class check is used rather than instanceof, so an instance of a subclass
            // never equals a plain b.
            if (b.class != o.getClass()){
                return false;
            }
            b data = (b) o;

            String eventName = this.a;
            // Each field is compared null-safely in declaration order, and the method returns
            // false at the first mismatch.
            if (eventName != null ? !eventName.equals(data.a) : data.a != null) return false;
            List<g_2> trackers = this.b;
            if (trackers != null ? !trackers.equals(data.b) : data.b != null) return false;
            String url = this.c;
            if (url != null ? !url.equals(data.c) : data.c != null) return false;
            Set<j_2> channels = this.d;
            Set<j_2> dChannels = data.d;
            if (channels != null) {
                return channels.equals(dChannels);
            }
            return dChannels == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String eventName = this.a;
        // Uses the usual multiply-by-31 chain over the four fields with null counted as 0. When
        // only the event name is set, with hash h, the result is h·31³.
        int hashCode = (eventName != null ? eventName.hashCode() : 0) * 31;
        List<g_2> trackers = this.b;
        int trackersCode = (hashCode + (trackers != null ? trackers.hashCode() : 0)) * 31;
        String url = this.c;
        int urlCode = (trackersCode + (url != null ? url.hashCode() : 0)) * 31;
        Set<j_2> channels = this.d;
        return urlCode + (channels != null ? channels.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(StringDecoder.decode(""));
        sbuilder.append(this.a);
        sbuilder.append("");
        sbuilder.append(StringDecoder.decode(""));
        sbuilder.append(this.b);
        sbuilder.append("");
        sbuilder.append(StringDecoder.decode(""));
        sbuilder.append(this.c);
        sbuilder.append("");
        sbuilder.append(StringDecoder.decode(""));
        sbuilder.append(this.d);
        sbuilder.append("");
        return sbuilder.toString();
    }
}
