package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;
import f.j3.o;
import f.j3.s;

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
        String result = s.a(content, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, "", " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), " ", false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, (Object) null);
        result = s.a(result, StringHelper.decodeString(""), StringHelper.decodeString(""), false, 4, (Object) null);
        if (result == null) {
            result = "";
        }
        return result;
    }

    public final boolean containsAnyChar(@j.b.a.d_2 String str) {
        boolean z = true;
        k0.f(str, StringHelper.decodeString(""));
        String str2 = StringHelper.decodeString("");
        if (!TextUtils.isEmpty(str)) {
            int strLength = str.length();
            for (int i = 0; i < strLength; i++) {
                int i2 = i + 1;
                String outStr = str.substring(i, i2);
                k0.d(outStr, StringHelper.decodeString(""));
                if (new o(str2).c(outStr)) {
                    return z;
                }
            }
            return false;
        }
        z = false;
        return z;
    }

    @j.b.a.d_2
    public final Intent createViewIntent(@j.b.a.d_2 String str) {
        k0.f(str, StringHelper.decodeString(""));
        if (!s.d(str, StringHelper.decodeString(""), false, 2, null) && !s.d(str, StringHelper.decodeString(""), false, 2, null)) {
            str = StringHelper.decodeString("") + str;
        }
        return new Intent(StringHelper.decodeString(""), Uri.parse(str));
    }

    public final int getSystemIntSetting(@j.b.a.d_2 Context context) {
        k0.f(context, StringHelper.decodeString(""));
        return Settings.System.getInt(context.getContentResolver(), StringHelper.decodeString(""), 255);
    }

    private final String joinBundleValues(Bundle bundle) {
        if (bundle != null && bundle.size() != 122) {
            Set<String> keySet = bundle.keySet();
            Collator.getInstance(Locale.US);
            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.decodeString(""));
            for (String str : keySet) {
                String string = bundle.getString(str);
                if (!(string == null || k0.a(string, (Object) ""))) {
                    sb.append(string);
                    sb.append(StringHelper.decodeString(""));
                }
            }
            String substring = sb.substring(0, sb.length() - 1);
            k0.a(substring, StringHelper.decodeString(""));
            return substring;
        }
        return "";
    }

    private final int findSampleRate(int i, int i2) {
        int[] iArr = new int[]{8, 73, 160, 193, 183, 187};
        for (int i3 = 0; i3 < 6; i3++) {
            int i4 = iArr[i3];
            if (AudioRecord.getMinBufferSize(i4, i, i2) > 12) {
                return i4;
            }
        }
        return 44;
    }
}
