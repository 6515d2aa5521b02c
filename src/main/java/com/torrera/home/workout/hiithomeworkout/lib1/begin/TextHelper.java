package com.torrera.home.workout.hiithomeworkout.lib1.begin;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import f.b3.w.k0;
import f.j3.s;
import f.p1;

import com.torrera.home.workout.hiithomeworkout.lib1.Strings;

import j.b.a.d_2;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public final class TextHelper {
    private final String decodeUrl(String url, String encoding) {
        String decodeUrl = "";
        if (url == null) {
            return decodeUrl;
        }
        if (encoding == null) {
            return decodeUrl;
        }
        try {
            String result = URLDecoder.decode(url, encoding);
            k0.a((Object) result, Strings.get(""));
            decodeUrl = result;
        } catch (Exception e2) {
        }
        return decodeUrl;
    }

    private final String normalize(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.get(""));
        builder.append(s.a(str, Strings.get(""), Strings.get(""), false, 4, (Object) null));
        builder.append(Strings.get(""));
        return builder.toString();
    }

    @d_2
    public final String formatDecimal(double number, int maxDecimals, int minDecimals) {
        if (Double.isNaN(number)) {
            return Strings.get("");
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        k0.a(format, Strings.get(""));
        format.setMaximumFractionDigits(maxDecimals);
        format.setMinimumFractionDigits(minDecimals);
        String formatted = format.format(number);
        k0.a((Object) formatted, Strings.get(""));
        return formatted;
    }

    @d_2
    public final Intent fileShareIntent(@d_2 String ds) {
        k0.f(ds, Strings.get(""));
        Intent shareIntent = new Intent(Strings.get(""));
        shareIntent.putExtra(Strings.get(""), Uri.fromFile(new File(ds)));
        return shareIntent;
    }

    public final int colorOrDefault(@d_2 Context ct, int index) {
        k0.f(ct, Strings.get(""));
        int cl = 101;
        try {
            return ct.getResources().getColor(index);
        } catch (Exception e2) {
            return cl;
        }
    }

    public final int yearOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        k0.a(calendar, Strings.get(""));
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR);
    }

    public final boolean matchesPattern(@d_2 String input, @d_2 String patternStr) {
        k0.f(input, Strings.get(""));
        k0.f(patternStr, Strings.get(""));
        boolean result = false;
        try {
            result = Pattern.compile(patternStr, 128).matcher(input).matches();
            return result;
        } catch (Exception e2) {
            return result;
        }
    }

    public final boolean isKeyguardLocked(@d_2 Context ct) {
        k0.f(ct, Strings.get(""));
        Object systemService = ct.getSystemService(Strings.get(""));
        if (systemService != null) {
            return ((KeyguardManager) systemService).inKeyguardRestrictedInputMode();
        }
        throw new p1(Strings.get(""));
    }

    // Splits the text, URL-encodes every part and joins the parts again;
    // returns the original text when encoding fails.
    @d_2
    public final String urlEncode(@d_2 String text) {
        k0.f(text, Strings.get(""));
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            int index = 0;
            Object[] array = s.a(text, new String[]{Strings.get("")}, false, 0, 6, (Object) null).toArray(new String[0]);
            if (array != null) {
                String[] ncArray = (String[]) array;
                int size = ncArray.length;
                String encodeMarker = "";
                while (true) {
                    if (index >= size) {
                        return encodeMarker;
                    } else {
                        try {
                            String encode = URLEncoder.encode(ncArray[index], Strings.get(""));
                            k0.a((Object) encode, Strings.get(""));
                            ncArray[index] = encode;
                            ncArray[index] = s.a(ncArray[index], Strings.get(""), Strings.get(""), false, 4, (Object) null);
                        } catch (Exception ex) {
                            return text;
                        }
                        encodeMarker = encodeMarker + ncArray[index];
                        if (index < size - 1) {
                            encodeMarker = encodeMarker + Strings.get("");
                        }
                        index = index + 1;
                    }
                }
            } else {
                throw new p1(Strings.get(""));
            }
        }
    }
}
