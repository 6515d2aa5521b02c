/*
 * Base event type carrying an arbitrary payload. Its protected constructor means instances come
 * from subclasses or this package, and EventManager routes them by their exact runtime class.
 */
package com.torrera.home.workout.hiithomeworkout.lib.event;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.action.go.TextHelper;

public class EventMessage {
  private float weight = 0xb1;
  private Object payload;
  private int code = 0x54;
  protected EventMessage(Object payload){
    this.payload = payload;
    TextHelper.instance.estimateWidth(StringHelper.decodeString(""));
    }

    /**
     * Null gives "", and a longer string keeps its first maxLength characters plus a decoded
     * suffix.
     */
    private String truncate(String value, int maxLength) {
        if (value == null) {
            return "";
        }
        if (value.length() <= maxLength) {
            return value;
        }
        return value.substring(0, maxLength) + StringHelper.decodeString("");
    }

    public Object getPayload() {
        return payload;
    }
}
