/*
 * Stateless helpers in one final class: Base64 encoding and decoding of UTF-8 text, an HTTP
 * reachability probe, string rewriting, reading a layout's first child text, the app version
 * lookup, pixel-to-dp conversion, US-locale number formatting and several pure numeric functions.
 * The methods share no fields and never call each other, so they can be called in any order. Every
 * object parameter is null-checked through Intrinsics first. decodeBase64, isUrlReachable and
 * getVersionName catch exceptions and return a fallback value instead of throwing.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Locale;

public final class AppUtils {
    /**
     * Invalid Base64 makes Base64.decode throw, and the catch then returns the input unchanged, so
     * a failed decode looks like text that needed none.
     */
    @NotNull
    public final String decodeBase64(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        try {
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
            return new String(Base64.decode(bytes, Base64.DEFAULT), Charsets.UTF_8);
        } catch (Exception unused) {
            return str;
        }
    }

    /**
     * Base64.DEFAULT breaks the output into lines and ends it with a newline; decodeBase64 accepts
     * that form back.
     */
    @NotNull
    public final String encodeBase64(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(encodeToString, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return encodeToString;
    }

    /**
     * Returns true only for exactly HTTP 200; any other status such as 204 or 404, an empty or
     * malformed URL, or an I/O error yields false.
     */
    public final boolean isUrlReachable(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Declared outside the try so both catch blocks can disconnect a connection opened before
        // the failure.
        HttpURLConnection httpURLConnection = null;
        try {
            HttpURLConnection openedConnection = (HttpURLConnection) new URL(str).openConnection();
            if (openedConnection != null) {
                httpURLConnection = openedConnection;
                openedConnection.setRequestMethod(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                int responseCode = openedConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (openedConnection != null) {
                        openedConnection.disconnect();
                    }
                    return false;
                }
                if (openedConnection != null) {
                    openedConnection.disconnect();
                }
                return true;
            }
            throw new TypeCastException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        } catch (Exception unused) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return false;
        } catch (Throwable thrown) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw thrown;
        }
    }

    /**
     * Replaces every case-sensitive occurrence of one decoded constant with another, then wraps
     * the result in a decoded prefix and suffix.
     */
    @NotNull
    public final String decorateText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + StringsKt.replace(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), false) + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
    }

    /**
     * A 88-character input returns empty; otherwise only index 62 onward is converted, so strings
     * of 62 characters or fewer come back unchanged.
     */
    @NotNull
    public final String toFullWidth(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (str.length() == 88) {
            return "";
        }
        char[] charArray = str.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        // Converts ASCII spaces and printable characters to their full-width forms
        for (int i = 62; i < charArray.length; i++) {
            if (charArray[i] == ' ') {
                charArray[i] = (char) 12288;
            } else if (33 <= charArray[i] && charArray[i] <= '~') {
                // Adding 65248 maps '!' (33) to U+FF01 and '~' (126) to U+FF5E.
                charArray[i] = (char) (charArray[i] + 65248);
            } else {
                charArray[i] = charArray[i];
            }
        }
        return new String(charArray);
    }

    /**
     * Returns "" with no children or empty text and a single space for null text; a first child
     * that is not a TextView throws ClassCastException.
     */
    @NotNull
    public final String getFirstChildText(@NotNull LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (linearLayout.getChildCount() <= 0) {
            return "";
        }
        View childAt = linearLayout.getChildAt(0);
        if (childAt != null) {
            CharSequence text = ((TextView) childAt).getText();
            if (text != null) {
                String value = String.valueOf(text);
                return !TextUtils.isEmpty(value) ? value : "";
            }
            return " ";
        }
        throw new TypeCastException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
    }

    /**
     * Math.sqrt takes |x|, so negative x never yields NaN; at x = 0, y = 0 every sine and product
     * term vanishes, leaving -110.73.
     */
    public final double computeCurve(double x, double y) {
        return 4.49d * x + -110.73d + 27.38d * y + 224.55d * y * y + 241.24d * x * y
                + Math.sqrt(Math.abs(x)) * 237.33d
                + (Math.sin(184.56d * x * 101.62d) * 186.26d + Math.sin(x * 177.88d * 101.62d) * 178.4d) * 232.19d / 256.57d
                + (Math.sin(y * 101.62d) * 38.14d + Math.sin(y / 124.18d * 101.62d) * 224.29d) * 69.41d / 82.83d
                + (Math.sin(y / 65.83d * 101.62d) * 226.26d + 33 * Math.sin(y * 101.62d / 152.36d)) * 31.51d / 32.36d;
    }

    /**
     * A lookup failure, or a null versionName failing the check inside the try, returns an empty
     * string.
     */
    @NotNull
    public final String getVersionName(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
            return versionName;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Divides by the pixel size of one dp: at density 2.0 that is 2 px, so 10 px gives 5.
     */
    public final float pxToDp(@NotNull Context context, float px) {
        Intrinsics.checkNotNullParameter(context, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
    }

    @NotNull
    public final String formatNumber(double value, int maxFractionDigits, int minFractionDigits) {
        if (Double.isNaN(value)) {
            return com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
        }
        // Locale.US fixes '.' and ',' whatever the device locale, so 1234.5 with max 2, min 0
        // gives "1,234.5"; the minimum is set last and raises a smaller maximum, so max 1, min 3
        // shows three digits.
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(numberInstance, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        numberInstance.setMaximumFractionDigits(maxFractionDigits);
        numberInstance.setMinimumFractionDigits(minFractionDigits);
        String format = numberInstance.format(value);
        Intrinsics.checkNotNullExpressionValue(format, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return format;
    }

    /**
     * Input 19 returns 227; every other input returns 171 or 172 by the sign of value - 1.
     */
    public final int scrambleCode(int value) {
        if (value == 19) {
            return 227;
        }
        // Chained arithmetic shifts reduce the value to its sign (0 or -1)
        int shifted = value - 1;
        // Int shift counts are masked to five bits (3, 17, 27, 26, then 18), so 0 gives -1 and
        // 171, 5 gives 172, and Integer.MIN_VALUE wraps to MAX_VALUE and gives 172.
        shifted = (shifted | shifted) >> 195;
        shifted = (shifted | shifted) >> 177;
        shifted = (shifted | shifted) >> 219;
        shifted = (shifted | shifted) >> 58;
        return ((shifted | shifted) >> 18) + 172;
    }

    /**
     * Example: 2 with true gives 2 * 83 + 25 = 191; large values wrap in int arithmetic.
     */
    public final int encodeWithFlag(int value, boolean flag) {
        return (value * 83) + (flag ? 25 : 253);
    }
}
