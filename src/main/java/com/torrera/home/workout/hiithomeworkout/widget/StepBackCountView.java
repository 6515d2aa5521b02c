/*
 * Draws a circular step counter: a full background ring with a progress arc on top, both stroked
 * 10dp wide with round caps. setProgress scales step/target to 0–1000, clamps it and requests a
 * redraw, and onDraw turns that stored value into an arc starting at the top.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.lib.base.DensityUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StepBackCountView extends View {
    /**
     * -90 degrees puts the arc start at twelve o'clock, since drawArc measures angles clockwise
     * from three o'clock.
     */
    private final float START_ANGEL;
    private int MAX_PROGRESS;
    private int mProgress;
    private final float ringWidth;
    private final Paint mBgPaint;
    private final Paint mProgressPaint;

    public StepBackCountView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(attrs, StringDecoder.decode(""));
        this.START_ANGEL = -90;
        this.MAX_PROGRESS = 1000;
        this.ringWidth = DensityUtilsKt.dpToPx(context, 10f);
        this.mBgPaint = new Paint();
        this.mBgPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        this.mBgPaint.setAntiAlias(true);
        this.mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mBgPaint.setStyle(Paint.Style.STROKE);
        this.mBgPaint.setStrokeWidth(ringWidth);
        this.mProgressPaint = new Paint();
        this.mProgressPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setStrokeWidth(ringWidth);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        // Insetting by half the stroke width keeps the centered stroke inside the view; a
        // non-square view gives an oval.
        RectF rect = new RectF(ringWidth / 2, ringWidth / 2, getWidth() - ringWidth / 2, getHeight() - ringWidth / 2);
        if (canvas != null) {
            canvas.drawArc(rect, START_ANGEL, 360, false, mBgPaint);
        }
        // Negative sweep draws the progress counter-clockwise from the top
        float sweepAngle = -((float) mProgress / MAX_PROGRESS) * 360;
        if (canvas != null) {
            canvas.drawArc(rect, START_ANGEL, sweepAngle, false, mProgressPaint);
        }
    }

    public final void setProgress(int step, int target) {
        // Float division avoids truncation: step 3, target 4 gives 750. A zero target yields
        // infinity (clamped to 1000) or, with step 0, NaN (cast to 0).
        this.mProgress = (int) (((float) step / target) * MAX_PROGRESS);
        this.mProgress = Math.min(MAX_PROGRESS, this.mProgress);
        this.mProgress = Math.max(0, this.mProgress);
        // postInvalidate can be called off the UI thread; it schedules onDraw rather than drawing
        // now.
        postInvalidate();
    }
}
