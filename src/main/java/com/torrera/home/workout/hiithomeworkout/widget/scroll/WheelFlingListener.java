/*
 * Turns a fling into wheel scrolling: onFling passes the vertical velocity to the wheel's
 * scrollBy, then stores both events and velocities and returns true, so the fling counts as
 * handled.
 */
package com.torrera.home.workout.hiithomeworkout.widget.scroll;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torrera.home.workout.hiithomeworkout.widget.wheel.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheel;
    private WheelView ownerWheel;
    private MotionEvent e1;
    private MotionEvent e2;
    private float velocityX;
    private float velocityY;

    public WheelFlingListener(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // velocityX is stored but not used for scrolling.
        wheel.scrollBy(velocityY);
        return this.recordFling(e1, e2, velocityX, velocityY);
    }

    public boolean recordFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.e1 = e1;
        this.e2 = e2;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        return true;
    }
}
