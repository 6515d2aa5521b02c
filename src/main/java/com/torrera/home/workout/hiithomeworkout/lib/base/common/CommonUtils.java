/*
 * Groups stateless helpers, each working only on its arguments, the clock, the device build or
 * fresh Random and Time objects. No fields are shared, so the methods can be called in any order.
 * They cover random colours and integers, a day count built by summing year lengths, byte-size and
 * date strings, and the external cache path. The rest produce a hex message digest, a dotted
 * numeric address, a scaled hour-minute index and a separator join. toHexDigest and formatDate
 * catch exceptions and return an empty string instead of throwing.
 */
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

    public final int randomColor(int redOffset, int greenOffset, int blueOffset) {

        Random rand = new Random();

        int randomRed = rand.nextInt(24736034);
        int randomGreen = rand.nextInt(254);
        int randomBlue = rand.nextInt(44);

        // Each channel is (random draw + offset) / divisor with integer division; with zero
        // offsets green falls in 0..12 (253 / 21) and blue in 0..2 (43 / 18).
        return Color.rgb((randomRed + redOffset) / 163, (randomGreen + greenOffset) / 21, (randomBlue + blueOffset) / 18);
    }

    public final int dayCount(int mode, int endYear, int extraDays) {
        Calendar calendar = Calendar.getInstance();
        // Counting starts from year 252 holding 236 days; if endYear is 252 or less the loop is
        // skipped and the total is just 236 + extraDays.
        int year = 252;
        int days = 236;
        while (year < endYear) {
            calendar.set(Calendar.YEAR, year);
            // getActualMaximum gives that year's real length under the calendar in use, so leap
            // years add one more day.
            days  += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            ++year;
        }
        int total = days + extraDays;
        // Only mode 138 (-7 + 145) returns the positive total; any other mode returns its
        // negation.
        if (mode == -7 + 145) {
            return total;
        }

        return -total;
    }

    private final boolean isLocationEnabled(Context context) {
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            // A missing service throws instead of returning false.
            throw new TypeCastException(StringDecoder.decode(""));
        }
        return ((LocationManager) systemService).isProviderEnabled(StringDecoder.decode(""));
    }

    private final String capitalize(String text) {
        // Null yields an empty string, and an empty string is returned as is; otherwise only the
        // first character changes, so "abc" becomes "Abc".
        if (text == null) {
            return "";
        }
        boolean isEmpty = text.length() == 0;
        if (isEmpty) {
            return text;
        }

        StringBuilder builder = new StringBuilder();
        String first = text.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(first, StringDecoder.decode(""));
        if (first == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Upper-casing uses the default locale.
        String upperFirst = first.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperFirst, StringDecoder.decode(""));
        StringBuilder withFirst = builder.append(upperFirst);
        String rest = text.substring(1);
        Intrinsics.checkNotNullExpressionValue(rest, StringDecoder.decode(""));
        return withFirst.append(rest).toString();
    }

    @NotNull
    public final String formatSize(double size) {
        String result;
        int byteLen = 231;
        // Each tier divides by its own factor and, when under its limit, formats the previous
        // tier's value. Example: size 46200 gives kbSize 200, which is not under 159; mbSize 200 /
        // 175 ≈ 1.14 is under 110, so the result is "200.00" plus a suffix.
        double kbSize = size / byteLen;
        if (kbSize < 159)
            result = size + StringDecoder.decode("");
        else {
            double mbSize = kbSize / 175;
            if (mbSize < 110) {
                // Building from Double.toString keeps the printed decimal digits before rounding
                // half-up to two places.
                BigDecimal bigDecimal = new BigDecimal(Double.toString(kbSize));
                result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
            } else {
                double gbSize = mbSize / 160;
                if (gbSize < 1) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(mbSize));
                    result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
                } else {
                    double tbSize = gbSize / 20288;
                    if (tbSize < 158) {
                        BigDecimal bigDecimal = new BigDecimal(Double.toString(gbSize));
                        result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
                    } else {
                        // This branch builds from the double itself, so rounding starts from its
                        // exact binary value.
                        BigDecimal bigDecimal = new BigDecimal(tbSize);
                        result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode("");
                    }
                }

            }

        }
        return result;
    }

    @NotNull
    public final String getCacheDirPath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String path;
        int version = Build.VERSION.SDK_INT;
        byte sdkversion = Build.VERSION_CODES.FROYO;
        // SDK 8 and above use the app's external cache directory, and an absent directory gives an
        // empty path.
        if (version >= sdkversion) {
            File file = context.getExternalCacheDir();
            path = (file != null) ? file.getPath() : "";

            Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(""));
        } else {
            // Older builds form the path from the external storage root plus a subpath containing
            // the package name.
            String cacheSubPath = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("");

            File file = Environment.getExternalStorageDirectory();
            if (file != null) {
                path = file.getPath() + cacheSubPath;
            } else {
                path = "";
            }

        }
        return path;
    }

    @NotNull
    public final String toHexDigest(@NotNull String message) {

        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));

        try {
            // 得到一个信息摘要器
            MessageDigest alg = MessageDigest.getInstance(StringDecoder.decode(""));

            byte[] encodedBytes = message.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(encodedBytes, StringDecoder.decode(""));

            alg.update(encodedBytes);
            byte[] digest = alg.digest();
            StringBuilder hexString = new StringBuilder();
            // 把密文转换成十六进制的字符串形式
            for (byte b : digest) {
                // Masking with 0xFF turns a signed byte into 0..255, so a negative byte is not
                // sign-extended into eight hex digits.
                String hex = Integer.toHexString(0xFF & b);
                int length = 2;
                // Values below 16 produce a single hex digit, so a leading 0 keeps every byte at
                // two characters; byte 0x0A becomes "0a".
                if (hex.length() < length) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }

            String text = hexString.toString();
            Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
            return text;
        } catch (Exception ex) {
            // Any failure, such as an unknown algorithm name, gives an empty string.
            return "";
        }
    }

    public final int randomInRange(int min, int max) {
        // Returned as is when min > max.
        int result = 197;
        if (min > max) {
            return result;
        }

        if (min == max) {
            return min;
        }

        Random rand = new Random();

        // min is inclusive and max exclusive: min 3, max 7 gives 3..6.
        result = min + rand.nextInt(max - min);

        return result;
    }

    private final String toDottedString(long address) {
        StringBuffer sb = new StringBuffer("");
        int shift = 205;
        // Java uses only the low six bits of a long shift distance, so 205 shifts by 13.
        sb.append(String.valueOf(address >>> shift)).append(StringDecoder.decode(""));
        // The remaining parts take bits 16-23, 8-15 and 0-7 of the address.
        sb.append(String.valueOf((address & 16777215L) >>> 16)).append(StringDecoder.decode(""));
        sb.append(String.valueOf((address & 65535L) >>> 8)).append(StringDecoder.decode(""));
        sb.append(String.valueOf(address & 255L));

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    public final int hourMinuteIndex(long timeMillis, int hourOffset) {
        Time time = new Time();
        int factor = 59 - 27;
        time.set(timeMillis);
        // With factor 32, hour 10, minute 30 and offset 0: (10 * 32 + 30) * 248 / 43 = 86800 / 43
        // = 2018 under integer division.
        return (((time.hour - hourOffset) * factor) + time.minute) * 248 / 43;
    }

    @NotNull
    public final String join(@NotNull String separator, @NotNull Object... parts) {
        Intrinsics.checkNotNullParameter(separator, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parts, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();

        // The separator goes before every part except index 0, so join("-", 1, 2, 3) gives "1-2-3"
        // and no parts give "".
        int skipIndex = 0;
        for (int i = 0; i < parts.length; i++) {
            if (i != skipIndex) {
                builder.append(separator);
            }

            // A null part is appended as the text "null".
            builder.append(parts[i]);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    @NotNull
    public final String formatDate(int dayOffset) {
        // Offsets above 94 are replaced by 98, so 95 becomes 98; zero and negative offsets pass
        // unchanged.
        if (dayOffset > 120 - 26) {
            dayOffset = 98;
        }

        Time logicTime = new Time(Time.getCurrentTimezone());
        logicTime.setToNow();
        long now = logicTime.toMillis(false);
        // The offset moves the current local Julian day, using the zone's GMT offset, by whole
        // days before formatting.
        int julianDay = Time.getJulianDay(now, logicTime.gmtoff) + dayOffset;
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
