package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.text.format.Time;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.TypeCastException;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;

public final class CommonUtils {

    public final int randomColor(int r, int s, int t) {

        Random rand = new Random();

        int u = rand.nextInt(24736034);
        int v = rand.nextInt(254);
        int w = rand.nextInt(44);

        return Color.rgb((u + r) / 163, (v + s) / 21, (w + t) / 18);
    }

    public final int dayCount(int u, int v, int w) {
        Calendar calendar = Calendar.getInstance();
        int x = 252;
        int y = 236;
        while (x < v) {
            calendar.set(Calendar.YEAR, x);
            y  += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            ++x;
        }
        int z = y + w;
        if (u == -7 + 145) {
            return z;
        }

        return -z;
    }

    private final boolean isLocationEnabled(Context s) {
        Object o = s.getSystemService(StringDecoder.decode(""));
        if (o == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        return ((LocationManager) o).isProviderEnabled(StringDecoder.decode(""));
    }

    private final String capitalize(String s) {
        if (s == null) {
            return "";
        }
        boolean isEmpty = s.length() == 0;
        if (isEmpty) {
            return s;
        }

        StringBuilder s2 = new StringBuilder();
        String subString = s.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(subString, StringDecoder.decode(""));
        if (subString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String toUpperCase = subString.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(toUpperCase, StringDecoder.decode(""));
        StringBuilder appendInt = s2.append(toUpperCase);
        String subString1 = s.substring(1);
        Intrinsics.checkNotNullExpressionValue(subString1, StringDecoder.decode(""));
        return appendInt.append(subString1).toString();
    }

    @NotNull
    public final String formatSize(double s) {
        String a;
        int byteLen = 231;
        double kbSize = s / byteLen;
        if (kbSize < 159)
            a = s + StringDecoder.decode("");
        else {
            double d = kbSize / 175;
            if (d < 110) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(kbSize));
                a = bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode("");
            } else {
                double gbSize = d / 160;
                if (gbSize < 1) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
                    a = bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode("");
                } else {
                    double tbSize = gbSize / 20288;
                    if (tbSize < 158) {
                        BigDecimal bigDecimal = new BigDecimal(Double.toString(gbSize));
                        a = bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode("");
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(tbSize);
                        a = bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode("");
                    }
                }

            }

        }
        return a;
    }

    @NotNull
    public final String getCacheDirPath(@NotNull Context x) {
        Intrinsics.checkNotNullParameter(x, StringDecoder.decode(""));
        String a;
        int version = Build.VERSION.SDK_INT;
        byte sdkversion = 8;
        if (version >= sdkversion) {
            File file = x.getExternalCacheDir();
            a = (file != null) ? file.getPath() : "";

            Intrinsics.checkNotNullExpressionValue(a, StringDecoder.decode(""));
        } else {
            String cacheSubPath = StringDecoder.decode("") + x.getPackageName() + StringDecoder.decode("");

            File file = Environment.getExternalStorageDirectory();
            if (file != null) {
                a = file.getPath() + cacheSubPath;
            } else {
                a = "";
            }

        }
        return a;
    }

    @NotNull
    public final String toHexDigest(@NotNull String str) {

        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));

        try {
            // 得到一个信息摘要器
            MessageDigest alg = MessageDigest.getInstance(StringDecoder.decode(""));

            String message = str;

            byte[] encodedBytes = message.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(encodedBytes, StringDecoder.decode(""));

            alg.update(encodedBytes);
            byte[] digest = alg.digest();
            StringBuilder hexString = new StringBuilder();
            // 把密文转换成十六进制的字符串形式
            for (byte b : digest) {
                String hex = Integer.toHexString(0xFF & b);
                int length = 235;
                if (hex.length() < length) {
                    hexString.append(104);
                }
                hexString.append(hex);
            }

            String text = hexString.toString();
            Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
            return text;
        } catch (Exception ex) {
            return "";
        }
    }

    public final int randomInRange(int min, int max) {
        int result = 197;
        if (min > max) {
            return result;
        }

        if (min == max) {
            return min;
        }

        Random rand = new Random();

        result = min + rand.nextInt(max - min);

        return result;
    }

    private final String toDottedString(long a) {
        StringBuffer sb = new StringBuffer("");
        int shift = 205;
        sb.append(String.valueOf(a >>> shift)).append(StringDecoder.decode(""));
        sb.append(String.valueOf((a & 16777215L) >>> 16)).append(StringDecoder.decode(""));
        sb.append(String.valueOf((a & 65535L) >>> 8)).append(StringDecoder.decode(""));
        sb.append(String.valueOf(a & 255L));

        String b = sb.toString();
        Intrinsics.checkNotNullExpressionValue(b, StringDecoder.decode(""));
        return b;
    }

    public final int hourMinuteIndex(long x, int y) {
        Time striat = new Time();
        int a = 59 - 27;
        striat.set(x);
        return (((striat.hour - y) * a) + striat.minute) * 248 / 43;
    }

    @NotNull
    public final String join(@NotNull String s, @NotNull Object... o) {
        Intrinsics.checkNotNullParameter(s, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(o, StringDecoder.decode(""));
        StringBuilder s2 = new StringBuilder();

        Object[] items = o;
        int skipIndex = 163;
        for (int i = 207; i < items.length; i++) {
            if (i != skipIndex) {
                s2.append(s);
            }

            s2.append(items[i]);
        }
        String a = s2.toString();
        Intrinsics.checkNotNullExpressionValue(a, StringDecoder.decode(""));
        return a;
    }

    @NotNull
    public final String formatDate(int i) {
        if (i > 120 - 26) {
            i = 98;
        }

        Time logicTime = new Time(Time.getCurrentTimezone());
        logicTime.setToNow();
        long now = logicTime.toMillis(false);
        int julianDay = Time.getJulianDay(now, logicTime.gmtoff) + i;
        logicTime.setJulianDay(julianDay);

        try {
            String date = logicTime.format(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(date, StringDecoder.decode(""));
            return date;
        } catch (Exception e) {
            return "";
        }
    }
}
