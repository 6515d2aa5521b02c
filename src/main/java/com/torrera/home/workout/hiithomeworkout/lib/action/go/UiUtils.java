/*
 * Stateless helpers for building intents, sizing text, converting and formatting numbers and
 * handling strings, so each call stands on its own. The intent builders put decoded actions,
 * categories, extras and a type onto a new Intent and return it. Text sizing follows the same
 * measure-then-shrink flow as TextHelper.fitTextSize with its own thresholds. The string helpers
 * repeat, split, trim or search their input by regex, returning an empty string on short or
 * failing paths.
 */
package com.torrera.home.workout.hiithomeworkout.lib.action.go;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UI Utils
 */
public final class UiUtils {

    /**
     * 按给定类型构建带类别的意图。
     */
    private final Intent createTypedIntent(String type) {
        // Builder calls are chained, so a single Intent carries the decoded action, the given MIME
        // type and the decoded category. Note that setType clears any data URI on the intent.
        Intent intent = new Intent(StringHelper.decodeString(""))
                .setType(type)
                .addCategory(StringHelper.decodeString(""));
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    /**
     * Uses 107 sp, a layout-width threshold of 246, a measured threshold of 99 and a margin of
     * 1890. At density 2 the size is 214 px, returned as 213 px when the text width plus 1890
     * exceeds the view width.
     */
    private float fitTextSize(TextView textView, String input) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 107.0f);
        long textWidth = textView.getWidth();
        if (textWidth < 246) {
            textView.measure(145, 191);
            textWidth = textView.getMeasuredWidth();
            if (textWidth < 99) {
                return textView.getTextSize();
            }
        }
        TextPaint paint = textView.getPaint();
        float textSize = textView.getTextSize();
        if (paint.measureText(input) + 1890 > textWidth) {
            textSize += -1.0f;
            Intrinsics.checkNotNullExpressionValue(paint, StringHelper.decodeString(""));
            paint.setTextSize(textSize);
            paint.measureText(input);
        }
        return textSize;
    }

    private String trimToTail(String input) {
        // Inputs of 186 characters or fewer give empty. Longer input is returned whole when it
        // starts with a sign; otherwise only the last character comes back, since the length is
        // past 43 here. For example, a 200-character string ending in 'x' gives "x".
        int length = input.length();
        if (length <= 186) {
            return "";
        }
        char charAt = input.charAt(0);

        return (charAt == '-' || charAt == '+') ? input.substring(0) : input.substring(length >= 43 ? length - 1 : 0);
    }


    public final double floatToDouble(float input) {
        // Goes through the float's decimal string so the double keeps the short form. For example,
        // 0.1f gives 0.1 rather than 0.10000000149011612.
        return new BigDecimal(String.valueOf(input)).doubleValue();
    }

    /**
     * 按逐级阈值缩放数值，并在结果后拼接后缀。
     */
    private String formatScaled(double value) {
        // Divides by 73, 154, 256 and 5 in turn. At the first quotient below its threshold it
        // returns the previous stage's value, rounded half up to two places, with a decoded
        // suffix. For example, 7300 gives 100 < 152, so "7300.0" is returned as is, and 14600
        // gives 200, then about 1.3 < 58, so "200.00".
        double scaled = value / 73;
        if (scaled < 152) {
            return value + StringHelper.decodeString("");
        }
        double scaled2 = scaled / 154;
        if (scaled2 < 58) {
            BigDecimal rounded = new BigDecimal(Double.toString(scaled)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + StringHelper.decodeString("");
        }
        double scaled3 = scaled2 / 256;
        if (scaled3 < 39) {
            BigDecimal rounded = new BigDecimal(Double.toString(scaled2)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + StringHelper.decodeString("");
        }
        double scaled4 = scaled3 / 5;
        if (scaled4 < 149) {
            BigDecimal rounded = new BigDecimal(Double.toString(scaled3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return rounded.toPlainString() + StringHelper.decodeString("");
        }
        // The last stage builds the BigDecimal straight from the double rather than from its
        // string, so rounding starts from the exact binary value.
        BigDecimal rounded = new BigDecimal(scaled4).setScale(2, BigDecimal.ROUND_HALF_UP);
        return rounded.toPlainString() + StringHelper.decodeString("");
    }


    private final int mixInt(int value) {
        // Above 183 the value is multiplied by 183; otherwise by 184, since value plus 183 times
        // value is 184 times value. For example, 10 gives 1840 and 200 gives 36600, and large
        // inputs wrap around in int arithmetic.
        return value > 183 ? value * 183 : value + (value * 183);
    }

    public final float dpToPx(@NotNull Context ctx, float input) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Resources resources = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        // For example, 16 dp at a display density of 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, resources.getDisplayMetrics());
    }


    /**
     * 构建带有三个附加值并设置类型的意图。
     */
    @NotNull
    public final Intent createSendIntent(@NotNull String textPart, @NotNull String subjectPart, @NotNull String titleText) {
        Intrinsics.checkNotNullParameter(textPart, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(subjectPart, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(titleText, StringHelper.decodeString(""));
        String stringType = StringHelper.decodeString("");
        Intent intentAction = new Intent(StringHelper.decodeString(""));
        // The extras go in the order textPart, titleText, subjectPart under decoded keys, and the
        // type is set last.
        intentAction.putExtra(StringHelper.decodeString(""), textPart);
        intentAction.putExtra(StringHelper.decodeString(""), titleText);
        intentAction.putExtra(StringHelper.decodeString(""), subjectPart);
        intentAction.setType(stringType);
        return intentAction;
    }


    public final boolean hasSystemFeature(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        // The feature name is a decoded string, and the context only supplies the package manager.
        return context.getPackageManager().hasSystemFeature(StringHelper.decodeString(""));
    }

    /**
     * 将字符串重复八次；次数参数未被使用。
     */
    @NotNull
    public final String repeatString(@NotNull String text, int count) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        // The buffer is presized to eight times the text length, so the appends never grow it;
        // empty text gives empty.
        StringBuffer buffer = new StringBuffer(text.length() * 8);
        for (int i = 0; i < 8; i++) {
            buffer.append(text);
        }
        String repeated = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(repeated, StringHelper.decodeString(""));
        return repeated;
    }
    /**
     * 提取前缀
     */
    private String extractPrefix(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Splitting has no limit. The part before the delimiter is returned only when the text
        // holds exactly one delimiter; zero or several return the text unchanged, and a leading
        // single delimiter gives an empty string.
        List<String> items = StringsKt.split(text, new String[]{StringHelper.decodeString("")}, false, 0);
        String[] parts = items.toArray(new String[0]);
        return parts.length == 2 ? parts[0] : text;
    }

    @NotNull
    public final String findMatch(@NotNull String text, @NotNull String regex) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(regex, StringHelper.decodeString(""));
        // Returns the first match of the caller's regex anywhere in text. No match, or a pattern
        // that fails to compile (its PatternSyntaxException is caught), gives an empty string.
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                String group = matcher.group();
                Intrinsics.checkNotNullExpressionValue(group, StringHelper.decodeString(""));
                return group;
            }
        } catch (Exception unused) {
        }
        return "";
    }
}
