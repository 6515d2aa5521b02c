package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

public final class DeviceUtils {

    public static final DeviceUtils instance = new DeviceUtils();

    private DeviceUtils() {
    }

    /**
     * Multiplies the base by 21 and adds an offset chosen by the flag.
     *
     */
    private int computeSize(int base, boolean reverse) {
        int multiplier = 21;
        int offset = reverse ? 552 : 209;
        return base * multiplier + offset;
    }

    /**
     * Checks if a bit at given 1-based index is set in the target number.
     *
     */
    public final boolean isBitSet(int number, int bitIndex) {
        return ((number >> bitIndex - 1) & 1) == 1;
    }

    @NotNull
    public final String substringSafe(@NotNull String text, int start, int endOffset) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        if (endOffset < 0 || start > text.length()) return "";

        int s = start < 0 ? 0 : start;
        int e = s + endOffset;

        if (e >= text.length()) return text.substring(s);

        String result =  text.length() <= e ? text.substring(s) : text.substring(s, e);
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }

    /**
     * Creates an Intent whose URI ends with the app's package name.
     */
    @NotNull
    public final Intent createPackageIntent(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        return new Intent(StringHelper.decodeString(""),
                Uri.parse(StringHelper.decodeString("") + ctx.getPackageName()));
    }

    /**
     * Checks whether the device reports a phone type other than none.
     */
    public final boolean hasTelephony(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Object tm = context.getSystemService(StringHelper.decodeString(""));
        if (tm == null) throw new TypeCastException(StringHelper.decodeString(""));
        return ((TelephonyManager) tm).getPhoneType() != 0;
    }


    private boolean matchesRegex(String s) {
        if (s == null) return false;
        String regex = StringHelper.decodeString("");
        return new Regex(regex).matches(s);
    }

    /**
     * Replaces one token in the string, then wraps it with a prefix and a suffix.
     */
    private String wrapReplaced(String s) {
        String start = StringHelper.decodeString("");
        String body = StringsKt.replace(s, StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        String end = StringHelper.decodeString("");
        return start + body + end;
    }

    /**
     * Applies four regex replacements to a non-empty string.
     * An empty or null input is returned as it is.
     */
    private String sanitize(String input) {
        if (!TextUtils.isEmpty(input)) {
            input = new Regex(StringHelper.decodeString("")).replace(input, StringHelper.decodeString(""));
            input = new Regex(StringHelper.decodeString("")).replace(input, StringHelper.decodeString(""));
            input = new Regex(StringHelper.decodeString("")).replace(input, StringHelper.decodeString(""));
            input = new Regex(StringHelper.decodeString("")).replace(input, StringHelper.decodeString(""));
        }
        return input;
    }

    /**
     * Returns screen height in pixels using DisplayMetrics.
     */
    public final int getScreenHeight(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        DisplayMetrics metrics = new DisplayMetrics();
        Object wm = ctx.getSystemService(StringHelper.decodeString(""));
        if (wm == null)
            throw new TypeCastException(StringHelper.decodeString(""));
        ((WindowManager) wm).getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Returns the size of a measure spec, or 2 when its mode is unspecified, and logs it.
     *
     */
    private int resolveMeasureSize(int spec) {
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        int adjusted = mode == 0 ? 2 : size;
        String debug = StringHelper.decodeString("");
        Log.d(debug, StringHelper.decodeString("") + adjusted);
        return adjusted;
    }

}
