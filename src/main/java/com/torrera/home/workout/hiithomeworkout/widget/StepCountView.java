/*
 * setProgress scales step/goal to a whole number from 0 to MAX_PROGRESS and requests a redraw.
 * onDraw paints a grey full ring and a green round-capped arc covering that share of the circle.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Today's steps against the daily goal: a ring that fills clockwise from the top.
 */
public final class StepCountView extends View {
    /**
     * Progress is counted in thousandths of the goal, finer than a percentage while staying an
     * int.
     */
    private static final int MAX_PROGRESS = 1000;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float ringWidth;
    private int progress;

    public StepCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 12 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF2E7D32);
    }

    /** Shows step of goal; the ring is full once the goal is reached. */
    public void setProgress(int step, int goal) {
        // For example, 4500 of 6000 gives 750, a 270 degree arc; steps above the goal clamp to
        // 1000 and negative steps to 0. With goal 0 the float division yields infinity, clamped to
        // 1000, or NaN for 0 steps, which the int cast turns into 0.
        progress = (int) Math.max(0, Math.min(MAX_PROGRESS, (float) step / goal * MAX_PROGRESS));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringWidth / 2;
        // Inset by half the stroke so the ring stays inside the view.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, -90, 360, false, ringPaint);
        canvas.drawArc(rect, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
