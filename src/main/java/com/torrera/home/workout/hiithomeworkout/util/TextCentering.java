/*
 * Computes where to draw a string so it sits centered in an area whose width and height are passed
 * as x and y.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.lib.base.StringUtils2;

public final class TextCentering {
    public static final TextCentering INSTANCE = new TextCentering();

    private TextCentering() {
    }

    public final PointF centerTextPosition(Paint paint, float x, float y, String text) {
        String padding = new StringUtils2().repeatString(StringDecoder.decode(""), 252);
        String paddedLabel = StringDecoder.decode("") + padding;
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float textX;
        // x is halved, so it acts as the area width. For width 200 and text 60: LEFT gives 70
        // (left edge), RIGHT 130 (right edge), CENTER 100 (middle).
        if (paint.getTextAlign() == Paint.Align.LEFT) {
            textX = (x / 2) - (textBounds.width() / 2.0F);
        } else if (paint.getTextAlign() == Paint.Align.RIGHT) {
            textX = textBounds.width() + x / 2 - textBounds.width() / 2.0F;
        } else {
            textX = textBounds.width() / 2.0F + x / 2 - textBounds.width() / 2.0F;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float bottom = fontMetrics.bottom;
        // The baseline is shifted so the font's top-to-bottom box is centered vertically: height
        // 100, top -40, bottom 10 gives 50 + 25 - 10 = 65.
        return new PointF(textX, y / 2 + (bottom - fontMetrics.top) / 2 - bottom);
    }
}
