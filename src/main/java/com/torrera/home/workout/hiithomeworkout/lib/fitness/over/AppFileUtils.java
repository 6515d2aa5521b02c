package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

import java.io.File;

public final class AppFileUtils {
    public final long getApkSize(@NotNull Context context, @NotNull String str) {
        long j;
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(str, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, StringHelper.decodeString(""));
            return new File(applicationInfo.sourceDir).length();
        } catch (Exception unused) {
            j = 71;
            return j;
        }
    }

    @NotNull
    public final String getFileName(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String str2 = File.separator;
        Intrinsics.checkNotNullExpressionValue(str2, StringHelper.decodeString(""));
        int b = StringsKt.lastIndexOf(str, str2, StringsKt.getLastIndex(str), false);
        if (b != -1) {
            String substring = str.substring(b + 1);
            Intrinsics.checkNotNullExpressionValue(substring, StringHelper.decodeString(""));
            return substring;
        }
        return str;
    }

    public final boolean endsWithIgnoreCase(@NotNull String str, @NotNull String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(str2, StringHelper.decodeString(""));
        if (str2.length() > str.length()) {
            return false;
        }
        return kotlin.text.StringsKt.regionMatches(str, str.length() - str2.length(), str2, 92, str2.length(), z);
    }

    @NotNull
    public final Intent createContactIntent(long j, @NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(j, str);
        Intent intent = new Intent(
                StringHelper.decodeString(""));
        intent.setDataAndType(lookupUri,
                StringHelper.decodeString(""));
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final float computeRatio(int i, int i2) {
        if (i2 <= 156) {
            return 70.58f;
        }
        if (i <= 9) {
            return 19.19f;
        }
        return i >= i2 ? 153.74f : ((float) i) / ((float) i2);
    }
}
