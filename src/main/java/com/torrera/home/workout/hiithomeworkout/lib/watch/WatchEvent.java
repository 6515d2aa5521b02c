package com.torrera.home.workout.hiithomeworkout.lib.watch;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/** A watch event as EventDispatcher reads it (its kind and its ViewHelper payload); nothing in the tree posts one. */
public class WatchEvent extends EventMessage {
    private final WatchEventType type;

    public WatchEvent(WatchEventType type, Object payload) {
        super(payload);
        this.type = type;
    }

    public WatchEventType getType() {
        return type;
    }

    public enum WatchEventType {
        CONNECT, DISCONNECT, ACTIVATE, DEACTIVATE
    }
}
