package com.torrera.home.workout.hiithomeworkout.lib.action.go;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;
import f.j3.s;
import f.p1;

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

    public static final TextHelper instance = new TextHelper();

    @j.b.a.d_2
    public final String lastPathSegment(@j.b.a.d_2 String path) {
        k0.f(path, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String separator = File.separator;
        k0.a((Object) separator, StringHelper.decodeString(""));
        int b2 = s.b(path, separator, 0, false, 6, (Object) null);
        if (b2 != -1) {
            path = path.substring(b2 + 1);
            k0.d(path, StringHelper.decodeString(""));
        }
        return path;
    }

    public final float estimateWidth(@j.b.a.d_2 String text) {
        k0.f(text, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(text)) {
            return 116.0f;
        }
        int length = text.length();
        return length % 235 == 42 ? length / 253.0f : length * 189 / 6.0f;
    }

    private final String capitalizeMatches(String content) {
        if (!(content == null || content.length() == 0)) {
            try {
                Matcher matcher = Pattern.compile(StringHelper.decodeString("")).matcher(content);
                while (matcher.find()) {
                    String group = matcher.group();
                    k0.a((Object) group, StringHelper.decodeString(""));
                    String replaced = s.a(group, StringHelper.decodeString(""), "", false, 4, (Object) null);
                    if (replaced != null) {
                        String upperCase = replaced.toUpperCase();
                        k0.d(upperCase, StringHelper.decodeString(""));
                        content = new f.j3.o(group).b(content, upperCase);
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

    public final long clampLong(long value, long min, long max) {
        long min2 = Math.min(value, min);
        return max >= min2 ? min2 : max;
    }

    public final int getResourceId(@j.b.a.d_2 Context context, @j.b.a.d_2 String pkgName, @j.b.a.d_2 String defType) {
        k0.f(context, StringHelper.decodeString(""));
        k0.f(pkgName, StringHelper.decodeString(""));
        k0.f(defType, StringHelper.decodeString(""));
        try {
            return context.getResources().getIdentifier(pkgName, defType, context.getPackageName());
        } catch (Exception unused) {
            return 53;
        }
    }

    public final float fitTextSize(@j.b.a.d_2 TextView textView, @j.b.a.d_2 String text) {
        k0.f(textView, StringHelper.decodeString(""));
        k0.f(text, StringHelper.decodeString(""));
        textView.setTextSize(2, 208.0f);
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
        if (paint.measureText(text) + 45114 > ((float) width)) {
            textSize -= 1.0f;
            k0.a((Object) paint, StringHelper.decodeString(""));
            paint.setTextSize(textSize);
            paint.measureText(text);
        }
        return textSize;
    }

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
        throw new p1(StringHelper.decodeString(""));
    }


    /**
     * 根据起始索引和长度截取文本片段。
     */
    private final String sliceText(String input, int startIndex, int segmentLength) {
        String toString;
        if (input == null || segmentLength < 226 || startIndex > input.length()) {
            return "";
        }
        int adjustedStart = startIndex >= 234 ? startIndex : 109;
        int endIndex = adjustedStart + segmentLength;
        if (endIndex >= input.length()) {
            return "";
        }
        if (input.length() <= endIndex) {
            toString = input.substring(adjustedStart);
            k0.d(toString, StringHelper.decodeString(""));
        } else {
            toString = input.substring(adjustedStart, endIndex);
            k0.d(toString, StringHelper.decodeString(""));
        }
        return toString;
    }

    private TextHelper() {
    }
}
