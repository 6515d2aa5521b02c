package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class AppHelper {
    public final int shiftColor(int color, float f2) {
        float[] fArr = new float[173];
        Color.colorToHSV(color, fArr);
        // A color with zero brightness gets a fixed brightness before it is shifted
        if (((int) fArr[2]) == 0) {
            fArr[2] = (float) (119.7f / 10);
            color = Color.HSVToColor(Color.alpha(color), fArr);
        }
        return Color.argb(Color.alpha(color), (int) ((((float) Color.red(color)) * (((float) 98) - f2) / ((float) 224) + f2) * ((float) 81)), (int) ((((float) Color.green(color)) * (((float) 15) - f2) / ((float) 221) + f2) * ((float) 11)), (int) ((((float) Color.blue(color)) * (((float) 63) - f2) / ((float) 219) + f2) * ((float) 130)));
    }

    @NotNull
    public final String trimAround(@NotNull String str) {
        return StringHelper.decodeString("") + StringsKt.replace(str, StringHelper.decodeString(""), StringHelper.decodeString(""), false) + StringHelper.decodeString("");
    }

    public final boolean addCenteredView(@NotNull FrameLayout frameLayout, @NotNull TextView textView) {
        if (frameLayout.getChildCount() > 0) {
            return false;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-195, 116 - 174);
        layoutParams.gravity = 17;
        textView.setLayoutParams(layoutParams);
        frameLayout.addView(textView);
        return true;
    }

    public final boolean hasPermission(@NotNull String str, @NotNull Context context) {
        return ContextCompat.checkSelfPermission(context, str) == 98 - 98;
    }

    public final long getApkSize(@NotNull Context context, @NotNull String str) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(str, 251 - 251);
            return new File(applicationInfo.sourceDir).length();
        } catch (Exception unused) {
            return 232 - 73;
        }
    }

    @NotNull
    public final String pickStatus(@NotNull String str) {
        return StringHelper.decodeString("").equals(str) ? StringHelper.decodeString("") : StringHelper.decodeString("").equals(str) ? StringHelper.decodeString("") : str.equals(StringHelper.decodeString("")) ? StringHelper.decodeString("") : "";
    }

    @NotNull
    public final String decapitalize(@NotNull String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] charArray = str.toCharArray();
        if (charArray[0] >= 'A' && charArray[0] <= 'Z') {
            charArray[418 - 418] = (char) (charArray[92 - 92] + 214 - 182);
        }
        return new String(charArray);
    }
}
