/*
 * The wheel keeps one scroll distance in pixels, totalScrollY, and onDraw and onItemSelected
 * derive the middle item from it as initPosition plus whole item heights, wrapped by the item
 * count. Finger drags change it on the UI thread. Flings and settling run as tasks every 10 ms on
 * a single-thread scheduler, so totalScrollY and the running future are read and written under the
 * view's lock. The fling task sends redraw and settle messages to WheelHandler instead of drawing
 * from its own thread. The scheduler is shut down on detach and replaced on reattach.
 */
package com.torrera.home.workout.hiithomeworkout.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.b.a;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.InertiaTask;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.WheelFlingListener;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.WheelHandler;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.WheelListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items (hours, minutes): drag or fling it, it settles on the item in the
 * middle between the two divider lines and tells its listener. It goes round (the last item is
 * followed by the first).
 */
public class WheelView extends View {

    /** Why the wheel moves to rest on an item. */
    public enum Action {
        CLICK, FLING, DRAG
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final float LINE_SPACING = 2.0F;

    private final WheelHandler handler;
    private final GestureDetector gestureDetector;
    /**
     * Not final: a detached view shuts it down and onAttachedToWindow replaces it.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The one running fling or settle task; each new task first cancels the previous one through
     * cancelFuture.
     */
    private ScheduledFuture<?> future;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private a<?> adapter;
    private WheelListener onItemSelectedListener;
    private final boolean loop = true;
    private float itemHeight;
    /**
     * Pixels scrolled since setCurrentItem; moving the finger up raises it and brings later items
     * to the middle.
     */
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF000000);
        paintOuter.setColor(0xFFAAAAAA);
        paintDivider.setColor(0xFFDDDDDD);
        setTextSize(20.0F);
    }

    public final void setAdapter(a<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(WheelListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.initPosition = currentItem;
        this.selectedItem = currentItem;
        this.totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // Converts sp to pixels: 20 sp at scaledDensity 2 gives 40 px centre text, 32 px outer
        // text and an 80 px item height.
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px * 0.8F);
        itemHeight = px * LINE_SPACING;
        requestLayout();
    }

    public final void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public final void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public final void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public final boolean isLoop() {
        return loop;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final synchronized float getTotalScrollY() {
        return totalScrollY;
    }

    public final synchronized void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * cancel(true) interrupts the running task, and the fling task checks that interrupt before
     * moving.
     */
    public final synchronized void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Moves the wheel the rest of the way onto the nearest item. */
    public final synchronized void smoothScroll(Action action) {
        cancelFuture();
        // Without an item height the modulo below would yield NaN, and a shut-down executor would
        // reject the task with RejectedExecutionException.
        if (itemHeight <= 0 || executor.isShutdown()) {
            return;
        }
        // Offset into the current item, kept non-negative for negative scrolls: totalScrollY -30
        // with itemHeight 80 gives 50.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past half an item the wheel moves on to the next item, otherwise back: an offset of 50
        // out of 80 becomes +30, and 20 becomes -20.
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        // InertiaTask gets the signed pixel distance and runs every 10 ms on the executor thread.
        future = executor.scheduleWithFixedDelay(new InertiaTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** A fling: the wheel runs on, slowing down, then settles on an item. */
    public final synchronized void scrollBy(final float velocityY) {
        cancelFuture();
        if (executor.isShutdown()) {
            return;
        }
        future = executor.scheduleWithFixedDelay(new Runnable() {
            // GestureDetector velocity is in pixels per second; it is clamped to 3000 either way.
            private float velocity = Math.max(-3000F, Math.min(3000F, velocityY));

            @Override
            public void run() {
                synchronized (WheelView.this) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    // Once slow, the task stops itself and sends MSG_SMOOTH_SCROLL to the handler
                    // so the wheel settles on an item.
                    if (Math.abs(velocity) < 20F) {
                        cancelFuture();
                        handler.sendEmptyMessage(WheelHandler.MSG_SMOOTH_SCROLL);
                        return;
                    }
                    // Each 10 ms tick moves a hundredth of the velocity and then slows it by 8%;
                    // from 3000 it takes 61 ticks, about 0.6 s and 373 px, to drop below 20. A
                    // positive velocity (a downward fling) lowers totalScrollY and brings earlier
                    // items.
                    totalScrollY -= velocity / 100F;
                    velocity *= 0.92F;
                    handler.sendEmptyMessage(WheelHandler.MSG_REDRAW);
                }
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    /** The wheel came to rest: tell the listener which item is in the middle. */
    public final void onItemSelected() {
        // With no item height or no items, selectedItem keeps its value, yet the listener is still
        // told.
        if (itemHeight > 0 && getItemsCount() > 0) {
            // For example, initPosition 5, itemHeight 80 and totalScrollY 250 round to 3 items and
            // give 8; at -500 the sum is -1, which 60 items wrap to 59.
            selectedItem = indexAt(initPosition + Math.round(totalScrollY / itemHeight));
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    private int indexAt(int position) {
        int count = getItemsCount();
        // Adding count before the second modulo wraps negatives: -1 of 60 becomes 59. Both callers
        // check the count first, since zero would divide by zero.
        return ((position % count) + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps five item heights unless the parent's limit is exact or smaller.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return;
        }
        // floor, not an int cast, so a negative scroll picks the item above: -30 over 80 gives -1
        // with an offset of 50.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float centerY = getHeight() / 2.0F;
        float centerX = getWidth() / 2.0F;
        canvas.drawLine(0, centerY - itemHeight / 2.0F, getWidth(), centerY - itemHeight / 2.0F, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2.0F, getWidth(), centerY + itemHeight / 2.0F, paintDivider);
        // Seven rows are drawn, one more on each edge than fit, so rows sliding in are already
        // drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(initPosition + change + i);
            float y = centerY + i * itemHeight - offset;
            // Only a row whose centre is within half an item of the middle gets the centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2.0F ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2.0F, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector; on ACTION_UP it returns what the fling listener
        // returned, so a handled fling skips the settle below.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle so the finger takes over.
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                synchronized (this) {
                    totalScrollY += previousY - event.getRawY();
                }
                previousY = event.getRawY();
                invalidate();
                break;
            // UP, CANCEL and other actions land here: without a fling, the wheel settles on the
            // nearest item.
            default:
                if (!fling) {
                    smoothScroll(Action.DRAG);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor cannot take tasks, so a reattached view gets a new one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        // shutdownNow interrupts the worker; smoothScroll and scrollBy check isShutdown before
        // scheduling.
        executor.shutdownNow();
    }
}
