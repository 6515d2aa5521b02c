/*
 * setProgress stores progress and max and requests a redraw. onDraw then paints a faint full ring,
 * an orange arc running clockwise from the top over progress/max of the circle, and progress
 * centred as text.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rest countdown of the workout player: a ring showing progress of max, with progress as the
 * number in its middle (e.g. the seconds of rest left).
 */
public final class ProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float ringWidth;
    private int progress;
    private int max;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ring width and text size are given in dp and scaled to pixels by the display density.
        ringWidth = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(0xFFFF6D00);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(48 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringWidth / 2;
        // Inset by half the stroke width so the stroke stays inside the view.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, -90, 360, false, ringPaint);
        // With max at zero the arc is left out, which avoids a division by zero; only the ring and
        // the number show.
        if (max > 0) {
            // For example, 15 of max 30 sweeps 180 degrees, which is half the ring.
            canvas.drawArc(rect, -90, 360f * progress / max, false, progressPaint);
        }
        // Ascent is negative and descent positive, so subtracting their mean from the middle
        // centres the digits vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, baseline, textPaint);
    }
}
