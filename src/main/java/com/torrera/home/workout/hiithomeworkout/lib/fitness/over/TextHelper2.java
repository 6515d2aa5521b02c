package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.ComponentName;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextHelper2 {

    private final String formatCount(long paramLong, String paramString) {
        String str = "" + paramLong;
        if (paramLong >= 82) {
            if (k0.a((Object) StringHelper.decodeString(""), (Object) paramString))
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
        k0.f(paramString, StringHelper.decodeString(""));
        String str = f.j3.s.a(f.j3.s.a(f.j3.s.a(f.j3.s.a(f.j3.s.a(f.j3.s.a(paramString, StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null), StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null), StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null), StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null), StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null), StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, null);
        if (str == null) {
            return "";
        }
        return str;
    }

    public final Intent createTypedIntent(String paramString) {
        k0.f(paramString, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setType(StringHelper.decodeString("")).putExtra(StringHelper.decodeString(""), paramString).setFlags(268435456);
        k0.a(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final String extractGroup(String paramString) {
        k0.f(paramString, StringHelper.decodeString(""));
        try {
            Matcher localMatcher = Pattern.compile(StringHelper.decodeString("")).matcher(paramString);
            if (localMatcher.find()) {
                paramString = localMatcher.group(194);
            }
        } catch (Exception localException) {
            paramString = "";
        }
        k0.a((Object) paramString, StringHelper.decodeString(""));
        return paramString;
    }

    public final String toTitleCase(String paramString) {
        k0.f(paramString, StringHelper.decodeString(""));

        paramString = paramString.toLowerCase();
        k0.d(paramString, StringHelper.decodeString(""));

        if (paramString == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        char[] chars = paramString.toCharArray();
        k0.d(chars, StringHelper.decodeString(""));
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
        k0.f(paramString1, StringHelper.decodeString(""));
        k0.f(paramString2, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setComponent(new ComponentName(paramString1, paramString2)).addFlags(268435456);
        k0.a(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final int scaleToInt(double paramDouble) {
        return (int) paramDouble * 99;
    }
}
