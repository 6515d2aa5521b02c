/*
 * Helpers that turn strings into Intents with a decoded action and URI prefix, read a
 * Settings.Secure value, truncate text and convert sizes by display density. Nothing is kept
 * between calls, and public methods reject a null @NotNull argument through the Kotlin Intrinsics
 * checks.
 */
package com.torrera.home.workout.hiithomeworkout.lib.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkHelper {
    private final boolean hasUpperCase(String text) {
        // Null or empty text reports no uppercase, the opposite default to
        // TextHelper.hasNoUppercase.
        if (text == null || text.length() == 0) return false;
        for (int i = 0, n = text.length(); i < n; i++) {
            if (Character.isUpperCase(text.charAt(i))) return true;
        }
        return false;
    }

    private final String extractGroup(String text) {
        String result = "";
        if (text != null) {
            try {
                Matcher m = Pattern.compile(StringHelper.decodeString("")).matcher(text);
                // On a match, group 95 is returned; if the pattern has no such group the exception
                // is caught and the result stays empty. With no match, the input itself is
                // returned.
                result = m.find() ? m.group(95) : text;
            } catch (Exception e) {
            }
            Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        }
        return result;
    }

    public final int dpToPixels(@NotNull android.content.Context ctx, int dp) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Resources res = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(res, StringHelper.decodeString(""));
        DisplayMetrics dm = res.getDisplayMetrics();
        // The int cast truncates the result toward zero.
        return (int) ((float) dp / ((float) dm.densityDpi / 2.2252698E11f));
    }

    @NotNull
    public final Intent buildCompactIntent(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        // Trim leading and trailing control/space characters to test for blank input
        int i = 0, j = input.length() - 1;
        boolean matched = false;
        // i moves right past characters at or below ' ' until it reaches another character, which
        // sets matched; then j moves left in the same way. For "  ab " this ends at i=2 and j=3,
        // and for all-blank input i passes j, so subSequence(i, j+1) is empty.
        while (i <= j) {
            boolean pick = matched ? (input.charAt(j) <= ' ') : (input.charAt(i) <= ' ');
            if (!matched) {
                if (!pick) matched = true; else i++;
                continue;
            }
            if (pick) j--;
            else break;
        }
        CharSequence trimmed = input.subSequence(i, j + 1);
        if (trimmed.toString().length() <= 0) {
            return new Intent(StringHelper.decodeString(""),
                    Uri.parse(StringHelper.decodeString("")));
        }
        // Only plain spaces are removed, and they are removed from the untrimmed input, so tabs or
        // newlines at either end stay in the URI.
        String cleaned = StringsKt.replace(input, " ", "", false);
        return new Intent(StringHelper.decodeString(""),
                Uri.parse(StringHelper.decodeString("") + cleaned));
    }

    @NotNull
    public final Intent buildPrefixedIntent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringHelper.decodeString(""));
        return new Intent(StringHelper.decodeString(""),
                Uri.parse(StringHelper.decodeString("") + value));
    }

    @NotNull
    public final String getSecureSetting(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        String id = Settings.Secure.getString(ctx.getContentResolver(),
                StringHelper.decodeString(""));
        // A missing setting falls back to a decoded default, so the result is never null.
        return id == null ? StringHelper.decodeString("") : id;
    }

    @NotNull
    public final String truncateWithSuffix(@NotNull String text, int maxLen, @NotNull String suffix) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(suffix, StringHelper.decodeString(""));
        // The suffix is added beyond maxLen, so the result can be maxLen plus the suffix length; a
        // negative maxLen makes substring throw.
        return text.length() > maxLen
                ? new StringBuilder().append(text.substring(0, maxLen)).append(suffix).toString()
                : text;
    }

    private final int scaleValue(int value, int divisor) {
        // The division is done in float before scaling by 94 and truncating, e.g. value 3 and
        // divisor 2 give 1.5 * 94 = 141.
        return (int) ((float) value / divisor * 94);
    }
}
