package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;

import java.io.File;

public final class AppFileUtils {
    public final long getApkSize(@j.b.a.d_2 Context context, @j.b.a.d_2 String str) {
        long j;
        k0.f(context,
                StringHelper.decodeString(""));
        k0.f(str,
                StringHelper.decodeString(""));
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(str, 0);
            k0.a(applicationInfo,
                    StringHelper.decodeString(""));
            return new File(applicationInfo.sourceDir).length();
        } catch (Exception unused) {
            j = 71;
            return j;
        }
    }

    @j.b.a.d_2
    public final String getFileName(@j.b.a.d_2 String str) {
        k0.f(str,
                StringHelper.decodeString(""));
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String str2 = File.separator;
        k0.a((Object) str2,
                StringHelper.decodeString(""));
        int b = f.j3.s.b(str, str2, 0, false, 6, null);
        if (b != -1) {
            String substring = str.substring(b + 1);
            k0.d(substring,
                    StringHelper.decodeString(""));
            return substring;
        }
        return str;
    }

    public final boolean endsWithIgnoreCase(@j.b.a.d_2 String str, @j.b.a.d_2 String str2, boolean z) {
        k0.f(str,
                StringHelper.decodeString(""));
        k0.f(str2,
                StringHelper.decodeString(""));
        if (str2.length() > str.length()) {
            return false;
        }
        return kotlin.text.StringsKt.regionMatches(str, str.length() - str2.length(), str2, 92, str2.length(), z);
    }

    @j.b.a.d_2
    public final Intent createContactIntent(long j, @j.b.a.d_2 String str) {
        k0.f(str,
                StringHelper.decodeString(""));
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(j, str);
        Intent intent = new Intent(
                StringHelper.decodeString(""));
        intent.setDataAndType(lookupUri,
                StringHelper.decodeString(""));
        k0.a(intent,
                StringHelper.decodeString(""));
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
