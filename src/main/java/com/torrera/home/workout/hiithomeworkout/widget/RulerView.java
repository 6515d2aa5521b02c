/*
 * Horizontal drags are summed in pixels and turned into whole perValue steps, one step per gap of
 * movement, with the leftover fraction carried to the next move. onDraw lays out only the ticks
 * that fit around the middle mark, spaced gap apart and offset from value.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler to pick a value: a tick every perValue, a long tick with its number every ten,
 * the picked value under the middle mark. Dragging left or right moves the value one tick per tick
 * gap, between minValue and maxValue, and reports each new value to the listener.
 */
public final class RulerView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tick spacing of 10 dp in pixels, which is also the drag distance for one step.
     */
    private final float gap;
    private float value;
    private float minValue;
    private float maxValue = 100;
    private float perValue = 1;
    private float lastX;
    /**
     * Pixels moved since the last step, positive toward higher values; reset on each ACTION_DOWN
     * so a remainder never carries into a new gesture.
     */
    private float dragged;
    private OnValueChangeListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 10 * density;
        tickPaint.setColor(0xFF9E9E9E);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(0xFF2E7D32);
        markPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xFF616161);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.value = selectorValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragging to the left brings the higher values under the mark
                dragged += lastX - event.getX();
                lastX = event.getX();
                // The int cast truncates toward zero, so partial gaps wait in either direction:
                // with gap 10 and dragged 25, ticks is 2 and 5 remains.
                int ticks = (int) (dragged / gap);
                if (ticks != 0) {
                    dragged -= ticks * gap;
                    // Clamped to the range: value 99, max 100 and three ticks give 100.
                    float newValue = Math.max(minValue, Math.min(maxValue, value + ticks * perValue));
                    // At a limit the value stays and nothing is redrawn or reported, though the
                    // dragged pixels are still used up.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        // Ticks needed on each side to reach the edge, plus one: a view 300 px wide with gap 10
        // gives side 16.
        int side = (int) (centerX / gap) + 1;
        // Index of the tick nearest value, counted from minValue.
        long first = Math.round((value - minValue) / perValue);
        for (int i = -side; i <= side; i++) {
            long index = first + i;
            float tickValue = minValue + index * perValue;
            // Ticks below minValue or above maxValue are not drawn, so the ruler ends at its
            // range.
            if (index < 0 || tickValue > maxValue) {
                continue;
            }
            // For instance, minValue 0, perValue 1, value 50 and index 53 put the tick 30 px right
            // of the middle.
            float x = centerX + (index * perValue + minValue - value) / perValue * gap;
            // Long ticks fall where the step count from zero, not from minValue, is a multiple of
            // ten; with perValue 0.5 the tick at 5 is long.
            boolean longTick = Math.round(tickValue / perValue) % 10 == 0;
            canvas.drawLine(x, 0, x, height * (longTick ? 0.5f : 0.3f), tickPaint);
            if (longTick) {
                canvas.drawText(String.valueOf(Math.round(tickValue)), x, height * 0.5f + textPaint.getTextSize() * 1.3f, textPaint);
            }
        }
        // The mark is drawn last so it lies over the ticks.
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, markPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
