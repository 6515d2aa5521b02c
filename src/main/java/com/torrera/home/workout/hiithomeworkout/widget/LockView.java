package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide to unlock, on the lock bar of the walk screen: a knob on a track. Dragging the knob to the
 * right end hides the lock bar and shows the two bottom bars again; letting it go earlier sends it
 * back to the start.
 */
public final class LockView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private View lockRoot;
    private View bottomRoot;
    private View bottomRoot2;
    private float knobOffset;
    private float downX;
    private boolean dragging;

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x55FFFFFF);
        knobPaint.setColor(0xFFFFFFFF);
    }

    /** The lock bar this view sits on, and the bottom bars it hides while locked. */
    public void attatchRoot(View lockRoot, View bottomRoot, View bottomRoot2) {
        this.lockRoot = lockRoot;
        this.bottomRoot = bottomRoot;
        this.bottomRoot2 = bottomRoot2;
    }

    private float maxOffset() {
        return getWidth() - getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() <= knobOffset + getHeight();
                downX = event.getX() - knobOffset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    knobOffset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && knobOffset >= maxOffset() && event.getAction() == MotionEvent.ACTION_UP) {
                    unlock();
                }
                dragging = false;
                knobOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void unlock() {
        lockRoot.setVisibility(View.GONE);
        bottomRoot.setVisibility(View.VISIBLE);
        bottomRoot2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        canvas.drawCircle(knobOffset + radius, radius, radius * 0.8f, knobPaint);
    }
}
