/*
 * Draws a small bar chart of BarData values in an area of fixed size: 130dp high and the screen
 * width less 40dp wide, both set once in init. setDatas turns the list into one narrow bar
 * rectangle per item and builds the x and y label lists, storing them in shared fields, then
 * starts the grow animation. onDraw only paints what setDatas left: x labels first, then y grid
 * lines and labels, then the bars, each scaled by mProgress. When rectFS is null, as before the
 * first setDatas or after an empty list, nothing is drawn.
 */
package com.torrera.home.workout.hiithomeworkout.widget.curve;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Curve Bar View
 */
public class HistoryView extends View {
    private int mHeight;
    private int mWidth;
    /**
     * Chart mode passed to setDatas. A value of 0 gives a 0–40 scale and a different grid line
     * start in drawCoordinateTextAndLines; any other value gives 0–200.
     */
    private int mType;
    Paint histogramPaint;
    Paint textPaint;

    private int maxY;
    private int minY;
    private List<BarData> datas = new ArrayList<>();
    List<Label> ys = new ArrayList<>();
    List<Label> xs = new ArrayList<>();
    Map<RectF, BarData> map = new HashMap<>();
    /**
     * Full-height bar rectangles built by setDatas; null means there is no data, and onDraw then
     * returns early.
     */
    private List<RectF> rectFS;
    float offsetX;
    float startx;
    float starty;
    float stopx;
    float stopy;
    private int coordinateYnum = 3;
    private int xLabelHeight = 100;
    private int yAxisWidth = 110;
    private int marginLeft = 25;
    /**
     * Percentage from 0 to 100 of each bar's height that drawRect paints; jumpOnce animates it.
     */
    private int mProgress = 0;
    float rectWidth;

    public HistoryView(Context context) {
        super(context);
        init();
    }

    OnBarClickListener clickListener;

    public interface OnBarClickListener {

        //Callback if clicked.
        void onBarSelected(float x, BarData barData);

        //Callback if cancel
        void onCancel();
    }

    /**
     * An axis of 0 draws the x labels; any other value draws each y label with a horizontal grid
     * line at its y. The colors set here stay on textPaint, so from the second frame on the x
     * labels, drawn first in onDraw, use the last color set in the y branch.
     */
    private void drawCoordinateTextAndLines(Canvas canvas, int axis) {

        textPaint.setStrokeWidth(1);
        if (axis == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);

            int index = 0;
            for (Label label : xs) {
                // xs holds only bars with a non-empty label, so index counts labels, not bars:
                // labels 0, 4, 9, 14 and so on are drawn.
                if (index == 0 || ((index+1)%5 == 0 )) {
                    canvas.drawText(label.text, label.position.x +
                            DisplayUtils.dpToPx(13), label.position.y + 10 - DisplayUtils.dpToPx(4), textPaint);

                }
                index++;
            }
            return;
        } else {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (Label label : ys) {
                if (mType == 0 ){
                    textPaint.setColor(Color.parseColor(StringDecoder.a("")));
                    // Grid lines end 20px plus 15dp past stopx, the right edge of the last bar.
                    canvas.drawLine(yAxisWidth + DisplayUtils.dpToPx(10) - DisplayUtils.measureText(StringDecoder.a(""), textPaint)[0], label.position.y,
                            stopx+20 + DisplayUtils.dpToPx(15), label.position.y, textPaint);
                    textPaint.setColor(Color.parseColor(StringDecoder.a("")));
                    canvas.drawText(label.text, label.position.x +DisplayUtils.measureText(StringDecoder.a(""), textPaint)[0],
                            label.position.y + 10 ,
                            textPaint);

                }else {
                    textPaint.setColor(Color.parseColor(StringDecoder.a("")));
                    canvas.drawLine(yAxisWidth + DisplayUtils.dpToPx(5), label.position.y,
                            stopx+20 + DisplayUtils.dpToPx(15), label.position.y, textPaint);
                    textPaint.setColor(Color.parseColor(StringDecoder.a("")));
                    canvas.drawText(label.text, label.position.x +DisplayUtils.measureText(StringDecoder.a(""), textPaint)[0], label.position.y + 10 ,
                            textPaint);

                }
            }
        }
    }

    private void drawRect(Canvas canvas) {

        for (RectF rectF : this.rectFS) {
            RectF temp = new RectF();
            temp.left = rectF.left;
            // Keeps bottom fixed and scales height by progress, so bars grow upward: a 100px bar
            // at mProgress 50 gets top = bottom - 50.
            temp.top = rectF.bottom - (rectF.bottom - rectF.top) * mProgress / 100.0f;
            temp.right = rectF.right ;
            temp.bottom = rectF.bottom ;
            canvas.drawRect(temp, histogramPaint);
        }
    }

    private void init() {
        // Sizes come from here, not from the measured view size, so all layout math in setDatas
        // uses these values however the view is laid out.
        mHeight =  DisplayUtils.dpToPx(130);

        mWidth = DisplayUtils.getScreenSize()[0] - DisplayUtils.dpToPx(40);

        histogramPaint = new Paint();
        histogramPaint.setColor(Color.parseColor(StringDecoder.a("")));
        histogramPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextSize(getResources().getDimension(R.dimen.sp_10));
        textPaint.setColor(Color.parseColor(StringDecoder.a("")));
    }

    public void jumpOnce() {
        // Each frame stores the value in mProgress and calls postInvalidate, so bars rise from
        // zero to full height over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(500);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (rectFS == null) {
            return;
        }

        drawCoordinateTextAndLines(canvas, 0);
        drawCoordinateTextAndLines(canvas, 1);

        drawRect(canvas);
    }

    /**
     * Stores the caller's list itself, not a copy. A null or empty list sets rectFS to null, so
     * the view draws nothing.
     */
    public void setDatas(List<BarData> datas,int type) {

        mType = type;
        this.datas = datas;

        if ((datas == null || datas.size() == 0) || mHeight + mWidth == 0) {
            rectFS = null;
            postInvalidate();
            return;
        }

        if (rectFS == null) {
            rectFS = new ArrayList<>();
        }
        rectFS.clear();
        ys.clear();
        xs.clear();

        maxY = 200;
        minY = 0;
        if (type == 0){
            maxY = 40 ;
        }

        // Both distances are subtracted from mHeight to give the plot height realRectHeight.
        // xDistance, four times the measured value at index 1, also sets the bar baseline above
        // the x label area.
        int xDistance = DisplayUtils.measureText(StringDecoder.a(""), textPaint)[1] * 4 ;
        int yDistance = DisplayUtils.measureText(StringDecoder.a(""), textPaint)[1] ;

        int realRectHeight = mHeight - yDistance -xDistance;

        yAxisWidth = DisplayUtils.measureText(StringDecoder.a(""), textPaint)[0] ;
        // Integer slot width per bar. For example, 300px for 10 bars gives 30px slots, and a 12px
        // bar (4dp at density 3) is centered with an inset of 9.
        int realRectWidth = (int) ((mWidth - yAxisWidth - DisplayUtils.dpToPx(15) ) / datas.size());

        offsetX = 0;
        rectWidth = DisplayUtils.dpToPx(4);

        for (int k = 0; k < datas.size(); k++) {
            BarData data = datas.get(k);

            float inset = ( realRectWidth - rectWidth)/2 ;

            float left = k * realRectWidth + yAxisWidth +
                    inset;

            Logger.debugWithTag(StringDecoder.a(""), StringDecoder.a("") + left);
            float right = left + rectWidth;

            float bottom = mHeight -xDistance + DisplayUtils.measureText(StringDecoder.a(""), textPaint)[1];
            // The height is value * realRectHeight / (maxY - minY) in integer math, truncated. For
            // type 0 with realRectHeight 200, a value of 30 gives 150px. Values are not clamped,
            // so a value above maxY gives a bar taller than realRectHeight.
            float top = bottom - (data.getValue()) * (realRectHeight) / (maxY - minY) ;
            RectF rect = new RectF(left, top, right, bottom);
            rectFS.add(rect);

            map.put(rect, data);

            if (!TextUtils.isEmpty(data.getLabel())) {
                // The label is centered under its bar, two measured units below the baseline.
                PointF point = new PointF(left + (right-left)/2,
                        bottom + (float)DisplayUtils.measureText(StringDecoder.a(""), textPaint)[1] *2);
                this.xs.add(new Label(point, data.getLabel()));
            }
            starty = bottom;
            if (k == 0){
                startx = left - 200;
            }
            if (k == datas.size()-1){
                // stopx sets where the grid lines end.
                stopx = right ;
            }
        }
        //Y axis
        float startp = 0.0f;
        float rowHeight = (mHeight - xDistance) / 4;
        String day = "";
        // Five y labels at quarter steps of maxY: 0, 10, 20, 30, 40 for type 0, otherwise 0, 50,
        // 100, 150, 200. Row 0 lands on the bar baseline, and rowHeight is truncated by integer
        // division.
        for (int row = 0; row < 5; row++) {
            day = (maxY * row / 4) + "";
            float top = (mHeight - xDistance) - (row * rowHeight) + (float)DisplayUtils.measureText(StringDecoder.a(""), textPaint)[1];
            PointF point = new PointF(startp, top);
            this.ys.add(new Label(point, day));
        }

        // Restarts the animation on every call, so bars redraw from zero height.
        jumpOnce();
        postInvalidate();
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Text with its anchor point. x labels anchor at bar centers; y labels anchor at x 0 and their
     * row's y.
     */
    static class Label {
        String text;
        PointF position;

        public Label(PointF position, String text) {
            this.position = position;
            this.text = text;
        }
    }

}
