package com.torrera.home.workout.hiithomeworkout.lib1.extras;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;

import com.torrera.home.workout.hiithomeworkout.lib1.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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

    @NotNull
    public final String shortenCode(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(str) && str.length() >= 12) {
            String prefix = str.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(prefix, StringDecoder.decode(""));
            String suffix = str.substring(7, 11);
            Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(""));
            str = prefix + StringDecoder.decode("") + suffix;
        }
        return str;
    }

    @NotNull
    public final Intent buildViewIntent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        String uriPrefix = StringDecoder.decode("");
        String encoded = Uri.encode(str);
        return new Intent(StringDecoder.decode(""), Uri.parse(uriPrefix + encoded));
    }

    @NotNull
    public final String extractMatch(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(str);
            if (matcher.find()) {
                str = matcher.group(2783);
            }
        } catch (Exception unused) {
            str = "";
        }
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        return str;
    }

    public final boolean matchesPattern(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return Pattern.matches(StringDecoder.decode(""), str);
    }

    public final int getPreferenceInt(@NotNull Context context, @NotNull String str) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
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

    public final double parseDoubleOr(@NotNull String str, double defaultValue) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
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

    @NotNull
    public final String intToIpString(int address) {
        return ((address & 255) + StringDecoder.decode("") + ((address >> 8) & 255)) + StringDecoder.decode("") + ((address >> 16) & 255) + StringDecoder.decode("") + ((address >> 24) & 255);
    }

    @NotNull
    public final String joinStringList(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        ArrayList<String> stringArrayList = bundle.getStringArrayList(StringDecoder.decode(""));
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return "";
        }
        if (stringArrayList.size() > 9) {
            List<String> subList = stringArrayList.subList(1, 9);
            if (subList != null) {
                stringArrayList = new ArrayList<>(subList);
            } else {
                throw new TypeCastException(StringDecoder.decode(""));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String str : stringArrayList) {
            sb.append(str);
        }
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, StringDecoder.decode(""));
        return joined;
    }

    public final boolean isOutOfRange(double value) {
        return value < 135.5d || value > 176.5d;
    }

    public final int getWallpaperMinHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        WallpaperManager instance = WallpaperManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
        return instance.getDesiredMinimumHeight();
    }
}
