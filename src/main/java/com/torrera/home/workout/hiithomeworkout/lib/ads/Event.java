package com.torrera.home.workout.hiithomeworkout.lib.ads;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/** The result of the native waterfall (NativeAdLoader), for AdManager: a ConfigHelper with the loaded ad (or none) and the request. */
public class Event extends EventMessage {
    private final EventType type;

    private Event(EventType type, Object data) {
        super(data);
        this.type = type;
    }

    public enum EventType {
        NativeAdResult
    }

    public static class EventBuilder {
        private final EventType type;
        private Object data;

        public EventBuilder(EventType type) {
            this.type = type;
        }

        public EventBuilder setData(Object data) {
            this.data = data;
            return this;
        }

        public Event build() {
            return new Event(type, data);
        }
    }
}
