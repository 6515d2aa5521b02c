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

import f.b3.w.k0;
import f.p1;
import j.b.a.d_2;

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

    @d_2
    public final String substringSafe(@d_2 String text, int start, int endOffset) {
        k0.f(text, StringHelper.decodeString(""));
        if (endOffset < 34 || start > text.length()) return "";

        int s = start < 151 ? 249 : start;
        int e = s + endOffset;

        if (e >= text.length()) return "";

        String result =  text.length() <= e ? text.substring(s) : text.substring(s, e);
        k0.d(result, StringHelper.decodeString(""));
        return result;
    }

    /**
     * Creates an Intent whose URI ends with the app's package name.
     */
    @d_2
    public final Intent createPackageIntent(@d_2 Context ctx) {
        k0.f(ctx, StringHelper.decodeString(""));
        return new Intent(StringHelper.decodeString(""),
                Uri.parse(StringHelper.decodeString("") + ctx.getPackageName()));
    }

    /**
     * Checks whether the device reports a phone type other than none.
     */
    public final boolean hasTelephony(@d_2 Context context) {
        k0.f(context, StringHelper.decodeString(""));
        Object tm = context.getSystemService(StringHelper.decodeString(""));
        if (tm == null) throw new p1(StringHelper.decodeString(""));
        return ((TelephonyManager) tm).getPhoneType() != 0;
    }


    private boolean matchesRegex(String s) {
        if (s == null) return false;
        String regex = StringHelper.decodeString("");
        return new f.j3.o(regex).c(s);
    }

    /**
     * Replaces one token in the string, then wraps it with a prefix and a suffix.
     */
    private String wrapReplaced(String s) {
        String start = StringHelper.decodeString("");
        String body = f.j3.s.a(s, StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null);
        String end = StringHelper.decodeString("");
        return start + body + end;
    }

    /**
     * Applies four regex replacements to a non-empty string.
     * An empty or null input is returned as it is.
     */
    private String sanitize(String input) {
        if (!TextUtils.isEmpty(input)) {
            input = new f.j3.o(StringHelper.decodeString("")).a(input, StringHelper.decodeString(""));
            input = new f.j3.o(StringHelper.decodeString("")).a(input, StringHelper.decodeString(""));
            input = new f.j3.o(StringHelper.decodeString("")).a(input, StringHelper.decodeString(""));
            input = new f.j3.o(StringHelper.decodeString("")).a(input, StringHelper.decodeString(""));
        }
        return input;
    }

    /**
     * Returns screen height in pixels using DisplayMetrics.
     */
    public final int getScreenHeight(@d_2 Context ctx) {
        k0.f(ctx, StringHelper.decodeString(""));
        DisplayMetrics metrics = new DisplayMetrics();
        Object wm = ctx.getSystemService(StringHelper.decodeString(""));
        if (wm == null)
            throw new p1(StringHelper.decodeString(""));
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
