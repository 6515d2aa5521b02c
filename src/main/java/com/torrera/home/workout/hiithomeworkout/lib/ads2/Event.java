package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/**
 * A request of the ad facades (load or show an ad of a placement), carrying their ViewHelper.
 * The facades name the kinds EventBuilder and the builder EventType.
 */
public class Event extends EventMessage {
    private final EventBuilder type;

    private Event(EventBuilder type, Object data) {
        super(data);
        this.type = type;
    }

    public EventBuilder getType() {
        return type;
    }

    public enum EventBuilder {
        LOAD_BANNER, SHOW_BANNER, SHOW_BANNER_CONTAINER,
        LOAD_INTERSTITIAL, SHOW_INTERSTITIAL, SHOW_INTERSTITIAL_CONTAINER,
        LOAD_NATIVE, SHOW_NATIVE,
        SHOW_ACTIVITY, SHOW_ACTIVITY_CONTAINER
    }

    public static class EventType {
        private final EventBuilder type;
        private Object data;

        public EventType(EventBuilder type) {
            this.type = type;
        }

        public EventType withData(Object data) {
            this.data = data;
            return this;
        }

        public Event build() {
            return new Event(type, data);
        }
    }
}
