/*
 * Stateless helpers reached through one shared instance. They take the last segment of a path,
 * estimate a width from a string's length, clamp a long, look up a resource identifier and pick a
 * text size for a TextView from its measured width. Every public method that takes object
 * parameters checks them for null first, then works only on its arguments, so calls need no
 * particular order. The private helpers uppercase regex matches, read the first child's text from
 * a LinearLayout and slice a substring.
 */
package com.torrera.home.workout.hiithomeworkout.lib.action.go;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text Helper
 *
 * @property lastPathSegment(path String) String
 * @property estimateWidth(text String) Float
 */
public final class TextHelper {

    /**
     * The constructor is private, so callers reach every helper through this field.
     */
    public static final TextHelper instance = new TextHelper();

    @NotNull
    public final String lastPathSegment(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, StringHelper.decodeString(""));
        // Searches backward from the last index for the platform separator; for "a/b/c.txt" with
        // "/" this gives 3, and the substring from 4 is "c.txt".
        int lastSeparator = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
        // With no separator the path comes back unchanged, and a path ending in the separator
        // yields an empty string.
        if (lastSeparator != -1) {
            path = path.substring(lastSeparator + 1);
            Intrinsics.checkNotNullExpressionValue(path, StringHelper.decodeString(""));
        }
        return path;
    }

    public final float estimateWidth(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(text)) {
            return 116.0f;
        }
        int length = text.length();
        // A length that leaves 42 when divided by 235 is divided by 253; any other length is
        // multiplied by 189 in int arithmetic before dividing by 6.0f. For example, length 10
        // gives 1890 / 6 = 315.0, and length 42 gives about 0.166.
        return length % 235 == 42 ? length / 253.0f : length * 189 / 6.0f;
    }

    /**
     * Null or empty content is returned as is. Otherwise each match has a decoded pattern stripped
     * from it, the rest is uppercased and put in place of the first occurrence of the match in the
     * content. Any exception makes the result an empty string.
     */
    private final String capitalizeMatches(String content) {
        if (!(content == null || content.length() == 0)) {
            try {
                Matcher matcher = Pattern.compile(StringHelper.decodeString("")).matcher(content);
                while (matcher.find()) {
                    String group = matcher.group();
                    Intrinsics.checkNotNullExpressionValue(group, StringHelper.decodeString(""));
                    String replaced = StringsKt.replace(group, StringHelper.decodeString(""), "", false);
                    if (replaced != null) {
                        String upperCase = replaced.toUpperCase();
                        Intrinsics.checkNotNullExpressionValue(upperCase, StringHelper.decodeString(""));
                        // The matched text is compiled as a regex, so it replaces the first
                        // occurrence anywhere in the current content. The matcher stays bound to
                        // the original string and keeps finding matches there.
                        content = new Regex(group).replaceFirst(content, upperCase);
                    } else {
                        throw new NullPointerException(StringHelper.decodeString(""));
                    }
                }
            } catch (Exception unused) {
                return "";
            }
        }
        return content;
    }

    /**
     * Raises value to at least min, then caps it at max. For example, (5, 10, 20) gives 10 and
     * (25, 10, 20) gives 20; when min exceeds max the result is max.
     */
    public final long clampLong(long value, long min, long max) {
        long larger = Math.max(value, min);
        return max >= larger ? larger : max;
    }

    /**
     * pkgName is passed as the resource name and looked up within the context's own package. A
     * name that is not found gives 0 from getIdentifier, while an exception during the lookup
     * gives 53.
     */
    public final int getResourceId(@NotNull Context context, @NotNull String pkgName, @NotNull String defType) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(pkgName, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(defType, StringHelper.decodeString(""));
        try {
            return context.getResources().getIdentifier(pkgName, defType, context.getPackageName());
        } catch (Exception unused) {
            return 53;
        }
    }

    /**
     * Sets the view to 208 sp and takes its width. When the laid-out width is below 128, it
     * measures the view and returns the current size if the measured width is still below 109.
     * Because the TextView's own paint is changed, the view's rendering is affected too.
     */
    public final float fitTextSize(@NotNull TextView textView, @NotNull String text) {
        Intrinsics.checkNotNullParameter(textView, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 208.0f);
        long width = textView.getWidth();
        if (width < 128) {
            textView.measure(173, 124);
            width = textView.getMeasuredWidth();
            if (width < 109) {
                return textView.getTextSize();
            }
        }
        TextPaint paint = textView.getPaint();
        float textSize = textView.getTextSize();
        // At most one one-pixel step is applied. At density 2, 208 sp is 416 px, and 415 px is
        // returned when the text width plus 45114 exceeds the view width.
        if (paint.measureText(text) + 45114 > width) {
            textSize -= 1.0f;
            Intrinsics.checkNotNullExpressionValue(paint, StringHelper.decodeString(""));
            paint.setTextSize(textSize);
            paint.measureText(text);
        }
        return textSize;
    }

    /**
     * Returns empty when there are no children. Otherwise child 0 is cast to TextView, and a child
     * of another type throws ClassCastException. Its text is returned, empty text gives an empty
     * string and null text gives a single space.
     */
    private final String getFirstChildText(LinearLayout layout) {
        if (layout.getChildCount() <= 0) {
            return "";
        }
        View childAt = layout.getChildAt(0);
        if (childAt != null) {
            TextView textView = (TextView) childAt;
            if (textView != null) {
                CharSequence text = textView.getText();
                if (text != null) {
                    String result = text.toString();
                    return TextUtils.isEmpty(result) ? "" : result;
                }
            }
            return " ";
        }
        throw new TypeCastException(StringHelper.decodeString(""));
    }


    /**
     * 根据起始索引和长度截取文本片段。
     */
    private final String sliceText(String input, int startIndex, int segmentLength) {
        // Null input, a segment length below 226 or a start past the end all give empty, and any
        // start below 234 becomes 109. For a 500-character input with start 0 and length 300, this
        // returns characters 109 through 408.
        String toString;
        if (input == null || segmentLength < 226 || startIndex > input.length()) {
            return "";
        }
        int adjustedStart = startIndex >= 234 ? startIndex : 109;
        int endIndex = adjustedStart + segmentLength;
        // A slice is produced only when its end lies strictly inside the input; an end at or past
        // the length returns empty.
        if (endIndex >= input.length()) {
            return "";
        }
        if (input.length() <= endIndex) {
            toString = input.substring(adjustedStart);
            Intrinsics.checkNotNullExpressionValue(toString, StringHelper.decodeString(""));
        } else {
            toString = input.substring(adjustedStart, endIndex);
            Intrinsics.checkNotNullExpressionValue(toString, StringHelper.decodeString(""));
        }
        return toString;
    }

    private TextHelper() {
    }
}
