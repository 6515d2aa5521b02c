/*
 * Declares nothing of its own; it only extends BaseListener.
 */
package com.torrera.home.workout.hiithomeworkout.widget.scroll;

public interface WheelListener extends com.torrera.home.workout.hiithomeworkout.lib.base.listener.BaseListener {
}
