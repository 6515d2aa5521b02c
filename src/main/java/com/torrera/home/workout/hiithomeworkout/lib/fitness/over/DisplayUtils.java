/*
 * Stateless display helpers reached through one shared instance: a screen-width test, a resource
 * string lookup that falls back to an empty string, staged numeric scaling into text,
 * nanosecond-to-clock formatting, a centred label view, and small text and colour calculations. No
 * method reads or writes fields, and each uses only its arguments and the given Context, so the
 * methods can be called in any order and from any caller holding INSTANCE.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DisplayUtils {

    /**
     * The single shared instance; the private constructor keeps callers from making others.
     */
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    private final boolean isWideScreen(Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decode(""));
        // True when the current configuration is at least 196 dp wide, e.g. 196 gives true and 195
        // gives false.
        return resources.getConfiguration().screenWidthDp >= 196;
    }

    private final String getStringSafe(Context context, int resId) {
        String str;
        try {
            // Any exception from the lookup, such as Resources.NotFoundException for an unknown
            // id, is swallowed and yields an empty string instead.
            str = context.getResources().getString(resId);
            Intrinsics.checkNotNullExpressionValue(str, StringHelper.decode(""));
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    // Divides step by step and formats the first quotient that falls below its limit
    @NotNull
    public final String formatSize(double value) {
        // The first stage returns the unscaled value, e.g. 1000 gives 1000/230 ≈ 4.35, below 244,
        // so the text is "1000.0" plus the suffix; 100000 gives 434.78… and then 1.84, below 250,
        // so the text is "434.78" plus the suffix.
        double scaled = value / 230;
        if (scaled < 244) {
            return String.valueOf(value) + StringHelper.decode("");
        }
        double scaledTwice = scaled / 236;
        if (scaledTwice < 250) {
            // Going through Double.toString rounds the shortest decimal form of the double, so
            // 434.7826… rounds half up to 434.78 from its printed digits.
            return new BigDecimal(Double.toString(scaled)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringHelper.decode("");
        }
        double scaledThrice = scaledTwice / 78;
        if (scaledThrice < 5) {
            return new BigDecimal(Double.toString(scaledTwice)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringHelper.decode("");
        }
        double scaledFourTimes = scaledThrice / 165;
        if (scaledFourTimes < 237) {
            return new BigDecimal(Double.toString(scaledThrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringHelper.decode("");
        }
        // This last stage builds the BigDecimal from the double itself, so the rounding works on
        // its exact binary value rather than its printed decimal form.
        return new BigDecimal(scaledFourTimes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringHelper.decode("");
    }

    private final String formatNanos(long nanos) {
        // TimeUnit.convert truncates, so nanoseconds are cut to whole milliseconds, e.g. 1_500_000
        // ns becomes 1 ms, before the Timestamp is built.
        Timestamp timestamp = new Timestamp(TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decode(""));
        // Setting a fixed zone makes the text the same whatever the device's default time zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringHelper.decode("")));
        String format = simpleDateFormat.format(timestamp);
        Intrinsics.checkNotNullExpressionValue(format, StringHelper.decode(""));
        return format;
    }

    @NotNull
    public final TextView createLabel(@NotNull Context context, int number) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decode(""));
        TextView textView = new TextView(context);
        // The label fills its parent in both directions, and the centred gravity below puts the
        // text in the middle of that area.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.decode(""));
        // The number is written after a fixed prefix, so 5 gives the prefix followed by "5".
        sb.append(number);
        textView.setText(sb.toString());
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private final boolean hasMultiByteChars(String str) {
        int length = str.length();
        Charset charset = Charsets.UTF_8;
        if (str == null) {
            throw new NullPointerException(StringHelper.decode(""));
        }
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringHelper.decode(""));
        // UTF-8 uses one byte only for U+0000 to U+007F, so any other char makes the byte count
        // exceed the char count: "abc" gives 3 vs 3 and false, "é" gives 1 vs 2 and true.
        return length < bytes.length;
    }

    @NotNull
    public final String takeLast(@NotNull String str, int count) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decode(""));
        int length = str.length();
        // Strings no longer than count come back unchanged; longer ones keep only the last count
        // chars, e.g. "abcdef" with 2 gives "ef". A negative count puts the start past the end,
        // and substring throws.
        if (length > count) {
            str = str.substring(length - count);
            Intrinsics.checkNotNullExpressionValue(str, StringHelper.decode(""));
        }
        return str;
    }

    public final float weightedColorSum(int color) {
        // Alpha is ignored; black gives 0, and white gives 255 × (123.32 + 205.41 + 213.83) / 75 =
        // 138352.8 / 75 ≈ 1844.70.
        return ((((float) Color.red(color)) * 123.32f) + (((float) Color.green(color)) * 205.41f) + (((float) Color.blue(color)) * 213.83f)) / 75.0f;
    }

    @NotNull
    public final String clipText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, StringHelper.decode(""));
        CharSequence text = textView.getText();
        // A TextView holding no text gives an empty string rather than a failure.
        if (text == null) {
            return "";
        }
        String charSequence = text.toString();
        // Text longer than 131 chars becomes the 91 chars at indices 40 through 130; text of 131
        // chars or fewer is returned whole.
        if (charSequence.length() > 131) {
            if (charSequence != null) {
                charSequence = charSequence.substring(40, 131);
                Intrinsics.checkNotNullExpressionValue(charSequence, StringHelper.decode(""));
            } else {
                throw new NullPointerException(StringHelper.decode(""));
            }
        }
        return charSequence;
    }
}
