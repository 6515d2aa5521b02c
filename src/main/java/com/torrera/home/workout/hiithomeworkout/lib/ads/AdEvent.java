package com.torrera.home.workout.hiithomeworkout.lib.ads;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/** The result of the banner waterfall (NativeAdWaterfall); EventDispatcher also reads its type, for AdManager: a ConfigHelper with the loaded ad (or none) and the request. */
public class AdEvent extends EventMessage {
    private final AdEventType type;

    private AdEvent(AdEventType type, Object payload) {
        super(payload);
        this.type = type;
    }

    public AdEventType getType() {
        return type;
    }

    public enum AdEventType {
        NativeAdResult, LOAD, SHOW, CLICK, CLOSE, FAIL, REWARD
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

        public AdEvent build() {
            return new AdEvent(type, payload);
        }
    }
}
