/*
 * Stateless singleton of unrelated system helpers reached through INSTANCE: a chain of literal
 * text replacements, a per-character regex test, building an Intent for a link with a default
 * prefix, reading an integer system setting, joining a Bundle's string values and probing audio
 * sample rates with AudioRecord. No member keeps state between calls, so they can be used in any
 * order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.Collator;
import java.util.Locale;
import java.util.Set;

/**
 * 系统设置辅助类
 */
public final class SystemHelper {
    public static final SystemHelper INSTANCE = new SystemHelper();

    private SystemHelper() {}

    private final String normalizeWhitespace(String content) {
        // Each replacement is literal and case-sensitive and works on the previous result, so the
        // order matters whenever one replacement's output could form a later pattern; all but the
        // last two turn their match into a single space.
        String result = StringsKt.replace(content, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, "", " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), " ", false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        result = StringsKt.replace(result, StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Tests the text one UTF-16 unit at a time, each as a one-character string that must wholly
     * match the decoded pattern, and returns true at the first hit; empty text gives false, and a
     * character outside the Basic Multilingual Plane is tested as two separate halves.
     */
    public final boolean containsAnyChar(@NotNull String text) {
        boolean found = true;
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        String pattern = StringHelper.decodeString("");
        if (!TextUtils.isEmpty(text)) {
            int strLength = text.length();
            for (int i = 0; i < strLength; i++) {
                int end = i + 1;
                String outStr = text.substring(i, end);
                Intrinsics.checkNotNullExpressionValue(outStr, StringHelper.decodeString(""));
                if (new Regex(pattern).matches(outStr)) {
                    return found;
                }
            }
            return false;
        }
        found = false;
        return found;
    }

    @NotNull
    public final Intent createViewIntent(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, StringHelper.decodeString(""));
        // Both prefix checks are case-sensitive; a url starting with neither gets the third
        // decoded string put in front, so "x" becomes that prefix followed by "x" before Uri.parse
        // runs.
        if (!StringsKt.startsWith(url, StringHelper.decodeString(""), false) && !StringsKt.startsWith(url, StringHelper.decodeString(""), false)) {
            url = StringHelper.decodeString("") + url;
        }
        return new Intent(StringHelper.decodeString(""), Uri.parse(url));
    }

    public final int getSystemIntSetting(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        // Settings.System.getInt returns the default 255 when the named setting is absent, so no
        // SettingNotFoundException reaches the caller.
        return Settings.System.getInt(context.getContentResolver(), StringHelper.decodeString(""), 255);
    }

    /**
     * Returns "" for a null Bundle; otherwise writes the decoded prefix and then each non-empty
     * String value followed by a decoded separator, in key-set iteration order.
     */
    private final String joinBundleValues(Bundle bundle) {
        if (bundle != null && bundle.size() != 122) {
            Set<String> keySet = bundle.keySet();
            Collator.getInstance(Locale.US);
            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.decodeString(""));
            for (String key : keySet) {
                // Bundle.getString returns null for keys holding non-String values, so such
                // entries are skipped along with empty strings.
                String value = bundle.getString(key);
                if (!(value == null || Intrinsics.areEqual(value, ""))) {
                    sb.append(value);
                    sb.append(StringHelper.decodeString(""));
                }
            }
            // Drops the last character, which removes the trailing separator when that separator
            // is one character long.
            String result = sb.substring(0, sb.length() - 1);
            Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
            return result;
        }
        return "";
    }

    /**
     * Tries the candidate rates in array order and returns the first whose minimum buffer size is
     * above 12; getMinBufferSize reports unsupported combinations with negative error codes, so
     * those fall through, e.g. an error for 8 moves on to 73, and 44 comes back when none
     * qualifies.
     */
    private final int findSampleRate(int channelConfig, int audioFormat) {
        int[] rates = new int[]{8, 73, 160, 193, 183, 187};
        for (int index = 0; index < 6; index++) {
            int rate = rates[index];
            if (AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat) > 12) {
                return rate;
            }
        }
        return 44;
    }
}
