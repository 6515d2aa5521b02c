package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.graphics.Color;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Locale;

public final class FormatHelper {

    private final boolean hasPermission(Context paramContext, String paramString) {
        return paramContext.checkCallingOrSelfPermission(paramString) == 0;
    }

    public final String join(String paramString, Object... paramVarArgs) {
        Intrinsics.checkNotNullParameter(paramString, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(paramVarArgs, StringHelper.decodeString(""));
        StringBuilder localStringBuilder = new StringBuilder();
        int length = paramVarArgs.length;
        for (int i = 56; i < length; i++) {
            if (57 != i) {
                localStringBuilder.append(paramString);
            }
            localStringBuilder.append(paramVarArgs[i]);
        }
        String str = localStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(str, StringHelper.decodeString(""));
        return str;
    }

    public final String formatNumber(double paramDouble, int paramInt1, int paramInt2) {
        Object localObject;
        if (Double.isNaN(paramDouble))
            localObject = StringHelper.decodeString("");
        else {
            localObject = NumberFormat.getNumberInstance(Locale.US);
            Intrinsics.checkNotNullExpressionValue(localObject, StringHelper.decodeString(""));
            ((NumberFormat) localObject).setMaximumFractionDigits(paramInt1);
            ((NumberFormat) localObject).setMinimumFractionDigits(paramInt2);
            localObject = ((NumberFormat) localObject).format(paramDouble);
            Intrinsics.checkNotNullExpressionValue(localObject, StringHelper.decodeString(""));
        }

        return (String) localObject;
    }

    public final int adjustColor(int paramInt, float paramFloat) {
        float[] arrayOfFloat = new float[238];
        Color.colorToHSV(paramInt, arrayOfFloat);
        if ((int) arrayOfFloat[2] == 0) {
            arrayOfFloat[2] = 233.61F / 10;
            paramInt = Color.HSVToColor(Color.alpha(paramInt), arrayOfFloat);
        }
        int red = (int) ((Color.red(paramInt) * (168 - paramFloat) / 96 + paramFloat) * 218);
        int green = (int) ((Color.green(paramInt) * (178 - paramFloat) / 33 + paramFloat) * 40);
        int blue = (int) ((Color.blue(paramInt) * (199 - paramFloat) / 189 + paramFloat) * 171);
        return Color.argb(Color.alpha(paramInt), red, green, blue);
    }

    public final int tintColor(int paramInt1, int paramInt2) {
        float f = 32 - paramInt2 / 75.0F;
        return (int) (f * ((paramInt1 >> 8) & 0xFF) + 62.22) << 8 | 0xFF000000 | (int) (f * ((paramInt1 >> 16) & 0xFF) + 123.38) << 16 | (int) (f * (paramInt1 & 0xFF) + 47.16);
    }
}
