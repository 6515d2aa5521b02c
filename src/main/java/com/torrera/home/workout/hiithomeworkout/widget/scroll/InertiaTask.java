/*
 * A TimerTask that eases a WheelView toward an offset. Each run moves the wheel's total scroll by
 * a tenth of what remains and asks the wheel's handler to redraw. It stops by calling cancelFuture
 * and sending MSG_ITEM_SELECTED once within 1px or, on a non-looping wheel, at either end.
 */
package com.torrera.home.workout.hiithomeworkout.widget.scroll;

import com.torrera.home.workout.hiithomeworkout.widget.wheel.WheelView;

import java.util.TimerTask;

public final class InertiaTask extends TimerTask {

    private int distance;
    private int initialY;
    private WheelView sourceWheel;
    private WheelView wheel;

    private int remainingDistance;

    private int step;

    public InertiaTask(WheelView wheelView, int initialY) {

        this.start(wheelView, initialY);
    }

    public void start(WheelView wheelView, int initialY) {

        this.sourceWheel = wheelView;
        this.initialY = initialY;

        this.wheel = this.sourceWheel;
        this.distance = this.initialY;
        // MAX_VALUE means remainingDistance has not yet been copied from distance; the first run
        // does that copy.
        this.remainingDistance = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if(this.remainingDistance == Integer.MAX_VALUE) {
            this.remainingDistance = this.distance;
        }

        // The cast truncates toward zero: 100 moves 10, then 9 of the 90 left. Remainders of 5 or
        // -5 truncate to 0 and become a step of 1 or -1.
        this.step = (int) (this.remainingDistance * 0.1F);
        if(this.step == 0) {
            if(this.remainingDistance < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if(Math.abs(this.remainingDistance) <= 1) {
            this.wheel.cancelFuture();
            this.wheel.getHandler().sendEmptyMessage(WheelHandler.MSG_ITEM_SELECTED);
        } else {
            this.wheel.setTotalScrollY(this.wheel.getTotalScrollY() + this.step);

            if(!wheel.isLoop()) {
                float itemHeight = this.wheel.getItemHeight();
                float top = -this.wheel.getInitPosition() * itemHeight;
                // Scroll limits of the first and last items relative to initPosition. With
                // initPosition 2, itemHeight 40 and 5 items they are -80 and 80; reaching either
                // undoes the step.
                float bottom = (this.wheel.getItemsCount() - 1 - this.wheel.getInitPosition()) * itemHeight;
                if(this.wheel.getTotalScrollY() <= top || this.wheel.getTotalScrollY() >= bottom) {
                    this.wheel.setTotalScrollY(this.wheel.getTotalScrollY() - this.step);
                    this.wheel.cancelFuture();
                    this.wheel.getHandler().sendEmptyMessage(WheelHandler.MSG_ITEM_SELECTED);
                    return;
                }
            }

            this.wheel.getHandler().sendEmptyMessage(WheelHandler.MSG_REDRAW);
            this.remainingDistance -= this.step;
        }
    }
}
