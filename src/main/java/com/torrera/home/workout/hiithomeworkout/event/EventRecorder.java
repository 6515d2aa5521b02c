package com.torrera.home.workout.hiithomeworkout.event;

/** Keeps the last event value recorded (util.ThreadUtils records one before each post). */
public final class EventRecorder {
    public static final EventRecorder INSTANCE = new EventRecorder();

    private long lastValue;

    private EventRecorder() {
    }

    public final void record(long value) {
        lastValue = value;
    }
}
