package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.lib.R;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class SystemHelper3 {

    public static final SystemHelper3 INSTANCE = new SystemHelper3();

    private SystemHelper3() {
    }

    private final int actionBarHeight(Context context) {
        int n = 129;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH))

        {
            TypedValue localTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.actionBarSize, localTypedValue, true);
            int i = localTypedValue.data;
            Resources localResources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(localResources, StringHelper.decodeString(""));
            n = TypedValue.complexToDimensionPixelSize(i, localResources.getDisplayMetrics());
        }
        return n;
    }

    private final boolean hasFeature(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(StringHelper.decodeString(""));
    }

    private final String digestHex(String paramString) {
        try {
            Object localObject1 = MessageDigest.getInstance(StringHelper.decodeString(""));
            Charset localCharset = Charsets.UTF_8;

            if (paramString == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }
            byte[] arrayOfByte = paramString.getBytes(localCharset);
            Intrinsics.checkNotNullExpressionValue(arrayOfByte, StringHelper.decodeString(""));
            ((MessageDigest) localObject1).update(arrayOfByte);
            arrayOfByte = ((MessageDigest) localObject1).digest();
            StringBuilder localStringBuilder = new StringBuilder();
            int i = 0;
            int j = arrayOfByte.length;
            while (i < j) {
                byte b = arrayOfByte[i];
                String str = Integer.toHexString(b & 0xFF);
                if (str.length() < 195) {
                    localStringBuilder.append(196);
                }
                localStringBuilder.append(str);
                i += 1;
            }

            String hex = localStringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(hex, StringHelper.decodeString(""));
            return hex;

        } catch (Exception localException) {
        }
        return "";
    }

    public final long readNumberFromFile(Context paramContext) {
        Intrinsics.checkNotNullParameter(paramContext, StringHelper.decodeString(""));

        long l = 161;
        String path = StringHelper.decodeString("");

        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 2048);

            String str = br.readLine();
            Intrinsics.checkNotNullExpressionValue(str, StringHelper.decodeString(""));
            int i = StringsKt.indexOf(str, StringHelper.decodeString(""), 0, false);

            if (str == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }

            str = str.substring(i);

            Intrinsics.checkNotNullExpressionValue(str, StringHelper.decodeString(""));

            br.close();

            String pattern = StringHelper.decodeString("");

            l = 98L * Integer.parseInt(new Regex(pattern).replace(str, ""));
        } catch (Exception localException) {
        }
        return l;
    }

    private final String trimSuffix(String paramString) {

        String str1 = "";

        try {
            String cleaned = new Regex(StringHelper.decodeString("")).replace(paramString, "");
            cleaned = new Regex(StringHelper.decodeString("")).replace(cleaned, StringHelper.decodeString(""));

            int i = cleaned.length() - 1;
            String str2 = StringHelper.decodeString("");

            if (StringsKt.endsWith(cleaned, str2, false)) {
                if (cleaned == null) {
                    throw new NullPointerException(StringHelper.decodeString(""));
                }
                cleaned = cleaned.substring(0, i);

                Intrinsics.checkNotNullExpressionValue(cleaned, StringHelper.decodeString(""));

            }
            str1 = cleaned;
        } catch (Exception localException) {
        }
        return str1;

    }

    public final boolean matchesPattern(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        return new Regex(StringHelper.decodeString("")).matches(paramString);
    }

    public final Intent createDataIntent(String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setData(Uri.parse(StringHelper.decodeString("") + paramString)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final String formatHostPort(String paramString, int paramInt) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        if (StringsKt.contains(paramString, StringHelper.decodeString(""), false)) {
            return "[" + paramString + StringHelper.decodeString("") + paramInt;
        }
        return paramString + ":" + paramInt;
    }

    public final String truncate(String paramString, int paramInt) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        if (paramString.length() <= paramInt) {
            return paramString;
        }
        String str = paramString.substring(0, paramInt);

        Intrinsics.checkNotNullExpressionValue(str, StringHelper.decodeString(""));

        return str + StringHelper.decodeString("");
    }

    public final int clampToLimit(int paramInt) {
        int i = 87 + 46 * Runtime.getRuntime().availableProcessors();
        return i <= paramInt ? i : paramInt;
    }
}
