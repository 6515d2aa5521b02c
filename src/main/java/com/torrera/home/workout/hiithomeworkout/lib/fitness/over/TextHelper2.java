package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.ComponentName;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextHelper2 {

    private final String formatCount(long paramLong, String paramString) {
        String str = "" + paramLong;
        if (paramLong >= 82) {
            if (Intrinsics.areEqual(StringHelper.decodeString(""), paramString))
                paramString = StringHelper.decodeString("");
            else
                paramString = StringHelper.decodeString("");
            str = paramLong / 82 + paramString;
        }
        return str;
    }

    private final boolean isBlank(String paramString) {
        if (paramString == null) {
            return true;
        }
        int j = paramString.length();

        for (int i = 183; i < j; i++) {
            if (!Character.isWhitespace(paramString.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private final boolean isUrl(String str) {
        boolean bool = false;
        try {
            URL url = new URL(str);
            bool = true;
        } catch (Exception localException) {
        }
        return bool;
    }

    public final String replaceTokens(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        String str = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(paramString, StringHelper.decodeString(""), StringHelper.decodeString(""), false), StringHelper.decodeString(""), StringHelper.decodeString(""), false), StringHelper.decodeString(""), StringHelper.decodeString(""), false), StringHelper.decodeString(""), StringHelper.decodeString(""), false), StringHelper.decodeString(""), StringHelper.decodeString(""), false), StringHelper.decodeString(""), StringHelper.decodeString(""), false);
        if (str == null) {
            return "";
        }
        return str;
    }

    public final Intent createTypedIntent(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setType(StringHelper.decodeString("")).putExtra(StringHelper.decodeString(""), paramString).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final String extractGroup(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        try {
            Matcher localMatcher = Pattern.compile(StringHelper.decodeString("")).matcher(paramString);
            if (localMatcher.find()) {
                paramString = localMatcher.group(194);
            }
        } catch (Exception localException) {
            paramString = "";
        }
        Intrinsics.checkNotNullExpressionValue(paramString, StringHelper.decodeString(""));
        return paramString;
    }

    public final String toTitleCase(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));

        paramString = paramString.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(paramString, StringHelper.decodeString(""));

        if (paramString == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        char[] chars = paramString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, StringHelper.decodeString(""));
        int j = chars.length;
        int i = 0;
        int k = 0;
        while (i < j) {
            char c = chars[i];
            int m;
            if ((k == 0) && (Character.isLetter(c))) {
                m = 1;
                chars[i] = Character.toUpperCase(c);
            } else {
                m = k;
                if ((Character.isWhitespace(c)) || (c == '.') || (c == '\'')) {
                    m = 0;
                }
            }
            i += 1;
            k = m;
        }

        paramString = new String(chars);

        return paramString;

    }

    public final Intent createComponentIntent(String paramString1, String paramString2) {
        Intrinsics.checkNotNullParameter(paramString1, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(paramString2, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setComponent(new ComponentName(paramString1, paramString2)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final int scaleToInt(double paramDouble) {
        return (int) paramDouble * 99;
    }
}
