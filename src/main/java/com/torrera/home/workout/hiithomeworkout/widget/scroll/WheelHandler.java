/*
 * Runs WheelView work on this handler's looper thread, so timer threads can post codes instead of
 * touching the view. MSG_REDRAW invalidates, MSG_SMOOTH_SCROLL starts a FLING smooth scroll and
 * MSG_ITEM_SELECTED calls onItemSelected; other codes are ignored.
 */
package com.torrera.home.workout.hiithomeworkout.widget.scroll;

import android.os.Handler;
import android.os.Message;

import com.torrera.home.workout.hiithomeworkout.widget.wheel.WheelView;

/**
 * 处理消息
 * 1. 重绘
 * 2. 滑动
 * 3. 选项改变
 */

public final class WheelHandler extends Handler {
    private WheelView wheel = null;

    public static final int MSG_REDRAW = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    private Message m;
    private WheelView wv;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this object
     * must be created on a thread that has one, or it throws.
     */
    public WheelHandler(WheelView wheelView) {
        this.bindWheel(wheelView);
    }

    private void bindWheel(WheelView wheelView) {
        this.wv = wheelView;
        this.wheel = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_REDRAW:
                this.wheel.invalidate();
                break;
            case MSG_SMOOTH_SCROLL:
                this.wheel.smoothScroll(WheelView.Action.FLING);
                break;
            case MSG_ITEM_SELECTED:
                this.wheel.onItemSelected();
                break;
            default:
                break;
        }

    }
}
