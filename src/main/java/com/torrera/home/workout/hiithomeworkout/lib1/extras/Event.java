/*
 * Stateless helpers reached through the single INSTANCE, whose methods share no state and can be
 * called in any order. Each takes its inputs and returns a derived value: trimmed and parsed
 * strings, regex lookups, view Intents, a byte-by-byte dotted rendering of an int, a joined Bundle
 * list, and reads from private shared preferences and the WallpaperManager. Literal strings such
 * as separators, patterns, actions and keys come from StringDecoder.decode at each call.
 */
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

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private Event() {
    }

    /**
     * Any value other than 2 with magnitude below 32 gets exactly one loop pass, since adding 135
     * lifts it past 32; for example 5 gives 244 * 5 = 1220, and -3 gives 244 * 3 = 732. A
     * magnitude of 32 or more skips the loop and returns 244.
     */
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
    public final String shortenCode(@NotNull String code) {
        Intrinsics.checkNotNullParameter(code, StringDecoder.decode(""));
        // Only codes of 12 or more characters are shortened; shorter or empty input is returned
        // unchanged.
        if (!TextUtils.isEmpty(code) && code.length() >= 12) {
            String prefix = code.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(prefix, StringDecoder.decode(""));
            // Characters 3 to 6 are dropped, and anything from index 11 on. For example
            // "ABCDEFGHIJKL" becomes "ABC", the decoded separator, then "HIJK".
            String suffix = code.substring(7, 11);
            Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(""));
            code = prefix + StringDecoder.decode("") + suffix;
        }
        return code;
    }

    @NotNull
    public final Intent buildViewIntent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        String uriPrefix = StringDecoder.decode("");
        // Uri.encode percent-escapes reserved characters, so a space in the value becomes %20 and
        // cannot break the URI built from the decoded prefix.
        String encoded = Uri.encode(value);
        return new Intent(StringDecoder.decode(""), Uri.parse(uriPrefix + encoded));
    }

    @NotNull
    public final String extractMatch(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(text);
            if (matcher.find()) {
                // The text is replaced only by the first full match; with no match the input comes
                // back unchanged.
                text = matcher.group(0);
            }
        } catch (Exception unused) {
            // A pattern that fails to compile yields an empty string.
            text = "";
        }
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
        return text;
    }

    public final boolean matchesPattern(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // Pattern.matches needs the whole text to match, not just a part of it.
        return Pattern.matches(StringDecoder.decode(""), text);
    }

    public final int getPreferenceInt(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // Reads from a private preferences file; a missing key gives 185.
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getInt(key, 185);
    }

    private final long parseTimeMillis(boolean ignoreDst, String timeText) {
        Time time = new Time();
        try {
            time.parse(timeText);
            return time.toMillis(ignoreDst);
        } catch (Exception unused) {
            // Text that Time cannot parse falls back to the current time instead of failing.
            return System.currentTimeMillis();
        }
    }

    public final double parseDoubleOr(@NotNull String text, double defaultValue) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        // The loop below works like a trim: it advances start past leading characters at or below
        // ' ', then moves end back over trailing ones. For example "  3.5 " leaves "3.5".
        int end = text.length() - 1;
        boolean startFound = false;
        int start = 0;
        // Trims characters up to ' ' from both ends
        while (start <= end) {
            char current = text.charAt(!startFound ? start : end);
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
        // All-blank input leaves start past end, so this substring is empty, parseDouble throws,
        // and the default is returned.
        String trimmed = text.subSequence(start, end + 1).toString();
        try {
            return Double.parseDouble(trimmed);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    @NotNull
    public final String intToIpString(int address) {
        // The lowest byte comes first. For example 0x0100A8C0 gives 192, 168, 0, 1 joined by the
        // decoded separator. Masking with 255 after each shift also removes sign extension when
        // the top byte is 128 or more.
        return ((address & 255) + StringDecoder.decode("") + ((address >> 8) & 255)) + StringDecoder.decode("") + ((address >> 16) & 255) + StringDecoder.decode("") + ((address >> 24) & 255);
    }

    @NotNull
    public final String joinStringList(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        ArrayList<String> stringArrayList = bundle.getStringArrayList(StringDecoder.decode(""));
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return "";
        }
        // A list of more than 9 entries is cut to indices 1 to 8, which drops the first item and
        // keeps eight. Lists of 9 or fewer are joined in full.
        if (stringArrayList.size() > 9) {
            List<String> subList = stringArrayList.subList(1, 9);
            if (subList != null) {
                stringArrayList = new ArrayList<>(subList);
            } else {
                throw new TypeCastException(StringDecoder.decode(""));
            }
        }
        StringBuilder builder = new StringBuilder();
        // Items are joined with no separator between them.
        for (String item : stringArrayList) {
            builder.append(item);
        }
        String joined = builder.toString();
        Intrinsics.checkNotNullExpressionValue(joined, StringDecoder.decode(""));
        return joined;
    }

    public final boolean isOutOfRange(double value) {
        // Both bounds count as in range, so 135.5 and 176.5 return false.
        return value < 135.5d || value > 176.5d;
    }

    public final int getWallpaperMinHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        WallpaperManager instance = WallpaperManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
        return instance.getDesiredMinimumHeight();
    }
}
