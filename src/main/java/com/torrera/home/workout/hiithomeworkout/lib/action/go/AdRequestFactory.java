package com.torrera.home.workout.hiithomeworkout.lib.action.go;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;

/** An ad request as EventDispatcher reads it (its kind and its ViewHelper payload); nothing in the tree posts one. */
public class AdRequestFactory extends EventMessage {
    private final AdRequestType type;

    public AdRequestFactory(AdRequestType type, Object payload) {
        super(payload);
        this.type = type;
    }

    public AdRequestType getType() {
        return type;
    }

    public enum AdRequestType {
        REQUEST, REQUEST_FAILED, LOAD, LOAD_FAILED, SHOW, SHOW_FAILED, CLICK, CLOSE
    }
}
