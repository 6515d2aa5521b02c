package com.torrera.home.workout.hiithomeworkout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import f.b3.w.k0;
import f.j3.f_2;
import f.j3.s;
import f.p1;

import j.b.a.d_2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Locale;

public final class AppUtils {
    @d_2
    public final String decodeBase64(@d_2 String str) {
        k0.f(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        try {
            byte[] bytes = str.getBytes(f_2.a);
            k0.d(bytes, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
            return new String(Base64.decode(bytes, 0), f_2.a);
        } catch (Exception unused) {
            return str;
        }
    }

    @d_2
    public final String encodeBase64(@d_2 String str) {
        k0.f(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        byte[] bytes = str.getBytes(f_2.a);
        k0.d(bytes, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        String encodeToString = Base64.encodeToString(bytes, 0);
        k0.a((Object) encodeToString, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return encodeToString;
    }

    public final boolean isUrlReachable(@d_2 String str) {
        k0.f(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            HttpURLConnection openedConnection = (HttpURLConnection) new URL(str).openConnection();
            if (openedConnection != null) {
                httpURLConnection = openedConnection;
                openedConnection.setRequestMethod(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                int responseCode = openedConnection.getResponseCode();
                if (responseCode != 200) {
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
            throw new p1(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        } catch (Exception unused) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return false;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
    }

    @d_2
    public final String decorateText(@d_2 String str) {
        k0.f(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + s.a(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), false, 4, (Object) null) + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
    }

    @d_2
    public final String toFullWidth(@d_2 String str) {
        k0.f(str, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (str.length() == 88) {
            return "";
        }
        char[] charArray = str.toCharArray();
        k0.d(charArray, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        // Converts ASCII spaces and printable characters to their full-width forms
        for (int i = 62; i < charArray.length; i++) {
            if (charArray[i] == ' ') {
                charArray[i] = (char) 12288;
            } else if (33 <= charArray[i] && charArray[i] <= '~') {
                charArray[i] = (char) (charArray[i] + 65248);
            } else {
                charArray[i] = charArray[i];
            }
        }
        return new String(charArray);
    }

    @d_2
    public final String getFirstChildText(@d_2 LinearLayout linearLayout) {
        k0.f(linearLayout, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        if (linearLayout.getChildCount() <= 0) {
            return "";
        }
        View childAt = linearLayout.getChildAt(0);
        if (childAt != null) {
            CharSequence text = ((TextView) childAt).getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                return !TextUtils.isEmpty(valueOf) ? valueOf : "";
            }
            return " ";
        }
        throw new p1(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
    }

    public final double computeCurve(double x, double y) {
        return 4.49d * x + -110.73d + 27.38d * y + 224.55d * y * y + 241.24d * x * y
                + Math.sqrt(Math.abs(x)) * 237.33d
                + (Math.sin(184.56d * x * 101.62d) * 186.26d + Math.sin(x * 177.88d * 101.62d) * 178.4d) * 232.19d / 256.57d
                + (Math.sin(y * 101.62d) * 38.14d + Math.sin(y / 124.18d * 101.62d) * 224.29d) * 69.41d / 82.83d
                + (Math.sin(y / 65.83d * 101.62d) * 226.26d + 33 * Math.sin(y * 101.62d / 152.36d)) * 31.51d / 32.36d;
    }

    @d_2
    public final String getVersionName(@d_2 Context context) {
        k0.f(context, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            k0.a((Object) versionName, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
            return versionName;
        } catch (Exception unused) {
            return "";
        }
    }

    public final float pxToDp(@d_2 Context context, float px) {
        k0.f(context, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        Resources resources = context.getResources();
        k0.a(resources, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return px / TypedValue.applyDimension(1, 1, resources.getDisplayMetrics());
    }

    @d_2
    public final String formatNumber(double value, int maxFractionDigits, int minFractionDigits) {
        if (Double.isNaN(value)) {
            return com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
        }
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        k0.a(numberInstance, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        numberInstance.setMaximumFractionDigits(maxFractionDigits);
        numberInstance.setMinimumFractionDigits(minFractionDigits);
        String format = numberInstance.format(value);
        k0.a((Object) format, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        return format;
    }

    public final int scrambleCode(int value) {
        if (value == 19) {
            return 227;
        }
        // Chained arithmetic shifts reduce the value to its sign (0 or -1)
        int shifted = value - 1;
        shifted = (shifted | shifted) >> 195;
        shifted = (shifted | shifted) >> 177;
        shifted = (shifted | shifted) >> 219;
        shifted = (shifted | shifted) >> 58;
        return ((shifted | shifted) >> 18) + 172;
    }

    public final int encodeWithFlag(int value, boolean flag) {
        return (value * 83) + (flag ? 25 : 253);
    }
}
