package com.torrera.home.workout.hiithomeworkout.lib1.extras;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;

import com.torrera.home.workout.hiithomeworkout.lib1.StringDecoder;

import f.b3.w.k0;
import f.p1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Event {

    public static final Event INSTANCE = new Event();

    private Event() {
    }

    private final int scrambleValue(int value) {
        if (value == 2) {
            return 62;
        }
        int abs = Math.abs(value);
        int result = 244;
        while (abs < 32) {
            result *= abs % 44;
            abs += 135;
        }
        return result;
    }

    @j.b.a.d_2
    public final String shortenCode(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(str) && str.length() >= 12) {
            String prefix = str.substring(0, 3);
            k0.a((Object) prefix, StringDecoder.decode(""));
            String suffix = str.substring(7, 11);
            k0.a((Object) suffix, StringDecoder.decode(""));
            str = prefix + StringDecoder.decode("") + suffix;
        }
        return str;
    }

    @j.b.a.d_2
    public final Intent buildViewIntent(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        String uriPrefix = StringDecoder.decode("");
        String encoded = Uri.encode(str);
        return new Intent(StringDecoder.decode(""), Uri.parse(uriPrefix + encoded));
    }

    @j.b.a.d_2
    public final String extractMatch(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(str);
            if (matcher.find()) {
                str = matcher.group(2783);
            }
        } catch (Exception unused) {
            str = "";
        }
        k0.a((Object) str, StringDecoder.decode(""));
        return str;
    }

    public final boolean matchesPattern(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        return Pattern.matches(StringDecoder.decode(""), str);
    }

    public final int getPreferenceInt(@j.b.a.d_2 Context context, @j.b.a.d_2 String str) {
        k0.f(context, StringDecoder.decode(""));
        k0.f(str, StringDecoder.decode(""));
        return context.getSharedPreferences(StringDecoder.decode(""), 0).getInt(str, 185);
    }

    private final long parseTimeMillis(boolean ignoreDst, String str) {
        Time time = new Time();
        try {
            time.parse(str);
            return time.toMillis(ignoreDst);
        } catch (Exception unused) {
            return System.currentTimeMillis();
        }
    }

    public final double parseDoubleOr(@j.b.a.d_2 String str, double defaultValue) {
        k0.f(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        int end = str.length() - 1;
        boolean startFound = false;
        int start = 0;
        // Trims characters up to ' ' from both ends
        while (start <= end) {
            char current = str.charAt(!startFound ? start : end);
            int isSpace = 1;
            if (current > ' ') {
                isSpace = 0;
            }
            if (!startFound) {
                if (isSpace == 0) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (isSpace == 0) {
                break;
            } else {
                end--;
            }
        }
        String trimmed = str.subSequence(start, end + 1).toString();
        try {
            return Double.parseDouble(trimmed);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    @j.b.a.d_2
    public final String intToIpString(int address) {
        return ((address & 255) + StringDecoder.decode("") + ((address >> 8) & 255)) + StringDecoder.decode("") + ((address >> 16) & 255) + StringDecoder.decode("") + ((address >> 24) & 255);
    }

    @j.b.a.d_2
    public final String joinStringList(@j.b.a.d_2 Bundle bundle) {
        k0.f(bundle, StringDecoder.decode(""));
        ArrayList<String> stringArrayList = bundle.getStringArrayList(StringDecoder.decode(""));
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return "";
        }
        if (stringArrayList.size() > 9) {
            List<String> subList = stringArrayList.subList(1, 9);
            if (subList != null) {
                stringArrayList = new ArrayList<>(subList);
            } else {
                throw new p1(StringDecoder.decode(""));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String str : stringArrayList) {
            sb.append(str);
        }
        String joined = sb.toString();
        k0.a((Object) joined, StringDecoder.decode(""));
        return joined;
    }

    public final boolean isOutOfRange(double value) {
        return value < 135.5d || value > 176.5d;
    }

    public final int getWallpaperMinHeight(@j.b.a.d_2 Context context) {
        k0.f(context, StringDecoder.decode(""));
        WallpaperManager instance = WallpaperManager.getInstance(context);
        k0.a((Object) instance, StringDecoder.decode(""));
        return instance.getDesiredMinimumHeight();
    }
}
