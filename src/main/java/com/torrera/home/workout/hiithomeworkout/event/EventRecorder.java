package com.torrera.home.workout.hiithomeworkout.event;

/** Counts the events the app records, by id. */
public final class EventRecorder {
    public static final EventRecorder INSTANCE = new EventRecorder();

    private final java.util.Map<Long, Integer> counts = new java.util.HashMap<>();

    private EventRecorder() {
    }

    public final synchronized void record(long eventId) {
        Integer count = counts.get(eventId);
        counts.put(eventId, count == null ? 1 : count + 1);
    }
}
