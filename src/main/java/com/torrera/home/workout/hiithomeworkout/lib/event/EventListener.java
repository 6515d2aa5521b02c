/*
 * Callback contract through which EventManager hands a matching EventMessage to a subscriber.
 */
package com.torrera.home.workout.hiithomeworkout.lib.event;

/**
 * 事件监听
 *
 */
public interface EventListener {
    void onEvent(EventMessage message);
}
