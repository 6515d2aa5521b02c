package com.torrera.home.workout.hiithomeworkout.lib.ads;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/** The result of the interstitial waterfall (InterstitialLoader2), for AdManager: a ConfigHelper with the loaded ad (or none) and the request. */
public class AppEvent extends EventMessage {
    private final AdEventType type;

    private AppEvent(AdEventType type, Object payload) {
        super(payload);
        this.type = type;
    }

    public enum AdEventType {
        LOAD_RESULT
    }

    public static class AdEventBuilder {
        private final AdEventType type;
        private Object payload;

        public AdEventBuilder(AdEventType type) {
            this.type = type;
        }

        public AdEventBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        public AppEvent build() {
            return new AppEvent(type, payload);
        }
    }
}
