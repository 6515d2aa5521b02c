package com.torrera.home.workout.hiithomeworkout.alarm;

/** Turns a message into the form kept in the item registry's log: words joined by underscores. */
public final class BridgeMessage {
    public String convert(String message) {
        return message.trim().replaceAll("\\s+", "_");
    }
}
