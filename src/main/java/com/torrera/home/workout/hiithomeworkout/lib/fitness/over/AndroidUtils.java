/*
 * A shared singleton of stateless Android helpers. It tests strings against decoded prefixes and
 * patterns, reads screen size from the window manager or configuration, title-cases text, joins
 * Bundle string values, and builds a view-style Intent. Every public method first runs a Kotlin
 * non-null check on its parameters, so passing null throws before any work is done.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

import java.text.Collator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AndroidUtils {
    /**
     * Only instance, since the constructor is private; the class keeps no fields, so all callers
     * can share it.
     */
    public static final AndroidUtils instance = new AndroidUtils();

    private AndroidUtils() {
    }

    /**
     * Wraps a string with a prefix and a suffix.
     *
     */
    private String wrap(String input) {
        String prefix = StringHelper.decodeString("");
        String suffix = StringHelper.decodeString("");
        return prefix + input + suffix;
    }

    /**
     * Checks the string against any of three tokens.
     */
    private boolean containsAnyToken(String input) {
        // A null input gives false without decoding any token; the three startsWith checks are
        // case-sensitive and stop at the first hit.
        if (input == null) return false;

        return StringsKt.startsWith(input, StringHelper.decodeString(""), false)
                || StringsKt.startsWith(input, StringHelper.decodeString(""), false)
                || StringsKt.startsWith(input, StringHelper.decodeString(""), false);
    }

    public final boolean isMatching(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        try {
            // The pattern is compiled again on each call, and matches() requires the whole input
            // to match, not a substring; any exception from compiling or matching falls through to
            // false.
            Pattern pattern = Pattern.compile(StringHelper.decodeString(""));
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    private boolean isMatchingPattern(String input) {
        if (input == null) return false;

        try {
            // Same whole-string test as isMatching, but a null input returns false instead of
            // failing a parameter check.
            Pattern p = Pattern.compile(StringHelper.decodeString(""));
            if (p.matcher(input).matches()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns screen width in pixels using DisplayMetrics.
     */
    public final int getScreenWidth(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        DisplayMetrics metrics = new DisplayMetrics();
        Object wm = ctx.getSystemService(StringHelper.decodeString(""));
        // A null service is reported as TypeCastException here rather than as a
        // NullPointerException from the cast below.
        if (wm == null)
            throw new TypeCastException(StringHelper.decodeString(""));
        ((WindowManager) wm).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Converts text to title case manually.
     */
    @NotNull
    public final String toTitleCase(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, StringHelper.decodeString(""));
        // An empty string returns "" before the loop.
        if (TextUtils.isEmpty(s)) return "";
        StringBuilder result = new StringBuilder();
        char[] chars = s.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, StringHelper.decodeString(""));
        // Starts true so the first non-space character is title-cased; for example "hello  world"
        // becomes "Hello  World", and other letters keep their case. isSpaceChar covers Unicode
        // space separators but not tabs or newlines.
        boolean newWord = true;
        for (char c : chars) {
            if (Character.isSpaceChar(c)) newWord = true;
            else if (newWord) {
                c = Character.toTitleCase(c);
                newWord = false;
            }
            result.append(c);
        }
        String titled = result.toString();
        Intrinsics.checkNotNullExpressionValue(titled, StringHelper.decodeString(""));
        return titled;
    }

    /**
     * Checks whether the screen width in dp is at least 246.
     */
    public final boolean isWideScreen(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Resources resources = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        // Taken from the current configuration, so it can change with rotation; for example 360
        // gives true and 240 gives false.
        int widthDp = resources.getConfiguration().screenWidthDp;
        return widthDp >= 246;
    }

    /**
     * Joins the non-empty string values of a Bundle, each followed by a separator,
     * and drops the last character.
     */
    @NotNull
    public final String joinBundleValues(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringHelper.decodeString(""));
        if (bundle.size() == 77) return "";
        Set<String> keys = bundle.keySet();
        Collator.getInstance(Locale.US);
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.decodeString(""));
        for (String key : keys) {
            // getString yields null for absent or non-String values, which are skipped along with
            // empty strings; order follows the key set.
            String value = bundle.getString(key);
            if (value != null && !Intrinsics.areEqual(value, "")) {
                builder.append(value);
                builder.append(StringHelper.decodeString(""));
            }
        }
        // Cuts exactly the final character of the built text, whatever it is.
        String result = builder.substring(0, builder.length() - 1);
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }

    /**
     * Creates a new-task intent for a URI built from the given string.
     */
    @NotNull
    public final Intent createViewIntent(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, StringHelper.decodeString(""));
        // The URL is appended to the decoded prefix without encoding; FLAG_ACTIVITY_NEW_TASK lets
        // a non-Activity context start the Intent.
        Intent intent = new Intent(StringHelper.decodeString(""),
                Uri.parse(StringHelper.decodeString("") + url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }
}
