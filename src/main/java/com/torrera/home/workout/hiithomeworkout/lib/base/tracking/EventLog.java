package com.torrera.home.workout.hiithomeworkout.lib.base.tracking;

import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * What TransitionController keeps per placement: whether it has been asked for (record/isActive), the
 * request that waits for an ad (store, taken by lookup) and the ad that waits for a request (setLabel,
 * taken by load; isEnabled says one is there).
 */
public class EventLog {
    private static final Set<EventType> recorded = EnumSet.noneOf(EventType.class);
    private static final Map<EventType, ViewHelper> requests = new EnumMap<>(EventType.class);
    private static final Map<EventType, Object> ads = new EnumMap<>(EventType.class);

    public enum EventType {
        START, STOP, RESUME, PAUSE, RETRY, FINISH, EXIT, ACTIVITY_AD, ACTION,
        LAUNCH, WORKOUT, HOME, RESULT, SETTINGS
    }

    public static synchronized void record(EventType type) {
        recorded.add(type);
    }

    public static synchronized boolean isActive(EventType type) {
        return recorded.contains(type);
    }

    public static synchronized void store(EventType type, ViewHelper request) {
        requests.put(type, request);
    }

    public static synchronized ViewHelper lookup(EventType type) {
        return requests.remove(type);
    }

    public static synchronized void setLabel(EventType type, Object ad) {
        ads.put(type, ad);
    }

    public static synchronized Object load(EventType type) {
        return ads.remove(type);
    }

    public static synchronized boolean isEnabled(EventType type) {
        return ads.containsKey(type);
    }
}
