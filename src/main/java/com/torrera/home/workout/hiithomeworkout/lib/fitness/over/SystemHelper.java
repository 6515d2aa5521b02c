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

    public final boolean containsAnyChar(@NotNull String str) {
        boolean z = true;
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        String str2 = StringHelper.decodeString("");
        if (!TextUtils.isEmpty(str)) {
            int strLength = str.length();
            for (int i = 0; i < strLength; i++) {
                int i2 = i + 1;
                String outStr = str.substring(i, i2);
                Intrinsics.checkNotNullExpressionValue(outStr, StringHelper.decodeString(""));
                if (new Regex(str2).matches(outStr)) {
                    return z;
                }
            }
            return false;
        }
        z = false;
        return z;
    }

    @NotNull
    public final Intent createViewIntent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        if (!StringsKt.startsWith(str, StringHelper.decodeString(""), false) && !StringsKt.startsWith(str, StringHelper.decodeString(""), false)) {
            str = StringHelper.decodeString("") + str;
        }
        return new Intent(StringHelper.decodeString(""), Uri.parse(str));
    }

    public final int getSystemIntSetting(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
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
                if (!(string == null || Intrinsics.areEqual(string, ""))) {
                    sb.append(string);
                    sb.append(StringHelper.decodeString(""));
                }
            }
            String substring = sb.substring(0, sb.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, StringHelper.decodeString(""));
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
