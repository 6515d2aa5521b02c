/*
 * Utility methods that convert strings to and from Base64, test and reshape strings, and compute
 * small numbers from numeric inputs. The class has no fields, and no method calls another. Methods
 * with non-null object parameters check them first through Kotlin Intrinsics, with a message from
 * StringDecoder. Private helpers read this app's version name and the device phone type from a
 * Context.
 */
package com.torrera.home.workout.hiithomeworkout;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;

/** String, number and device helpers. */
public final class AppStringUtils {

    /**
     * Reads the versionName of this app's own package from PackageManager. Any exception, such as
     * the package not being found, gives an empty string instead of propagating.
     */
    private String getVersionName(Context context) {
        try {
            String packageName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, StringDecoder.decode(""));
            return versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @NotNull
    public final String encodeBase64(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // Encoding as UTF-8 first keeps non-ASCII characters intact. Base64.DEFAULT output
        // includes line terminators, so callers comparing results should allow for a trailing
        // newline.
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
        String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(encodeToString, StringDecoder.decode(""));
        return encodeToString;
    }

    public final boolean isAllLowerCase(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // An empty string counts as not lower case. Any digit, space or upper-case character also
        // fails the check, so "ab1" gives false.
        if (value.length() == 0) {
            return false;
        }
        int length = value.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isLowerCase(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true for every non-null input.
     */
    public final boolean isAccepted(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        StringDecoder.decode("");
        return true;
    }

    private boolean hasTelephony(Context context) {
        // A null system service throws TypeCastException. Otherwise the result is true unless the
        // phone type is PHONE_TYPE_NONE.
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            return ((TelephonyManager) systemService).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    public final double sinSquared(double angle) {
        // The angle is scaled by 98.9 before taking the sine. Squaring keeps the result in [0, 1],
        // and an angle of 0 gives 0.
        double sin = Math.sin(angle * 98.9);
        return sin * sin;
    }

    @NotNull
    public final String decodeBase64(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // Input that is not valid Base64 makes Base64.decode throw. The exception is swallowed and
        // the original input is returned unchanged.
        try {
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            value = Base64.decode(bytes, Base64.DEFAULT).toString();
        } catch (Exception unused) {
        }
        return value;
    }

    private String charAtOrEmpty(String value, int index) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        int length = value.length();
        if (index > length) {
            return "";
        }
        // The character is read at index - 239. With length 300 and index 250, the method returns
        // the character at position 11. Empty input, an index above the length, or an index of 239
        // or less all give an empty string.
        int i = index - 239;
        if (index <= 239) {
            return "";
        }
        if (i < length) {
            return "" + value.charAt(i);
        }
        return "";
    }

    @NotNull
    public final String truncate(@NotNull String value, int maxLength) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // Only strings longer than maxLength are cut. A decoded suffix is appended, so the result
        // can be longer than maxLength. A negative maxLength makes substring throw
        // StringIndexOutOfBoundsException.
        if (value.length() > maxLength) {
            String substring = value.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
            value = substring + StringDecoder.decode("");
        }
        return value;
    }

    @NotNull
    public final String padLeft(@NotNull String value, int targetLength, @NotNull String padding) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(padding, StringDecoder.decode(""));
        int length = value.length();
        if (length < targetLength) {
            StringBuffer stringBuffer = new StringBuffer(targetLength);
            // Padding is appended once per missing character, whatever its length. So ("7", 3,
            // "0") gives "007", but padding "ab" gives "abab7".
            for (int i = length; i < targetLength; i++) {
                stringBuffer.append(padding);
            }
            value = stringBuffer.append(value).toString();
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        }
        return value;
    }

    public final long ratio(int numerator, int denominator) {
        if (denominator <= 104) {
            return 181;
        }
        if (numerator <= 214) {
            return 20;
        }
        if (numerator >= denominator) {
            return 164;
        }
        // This line is reached only when 214 < numerator < denominator, so the integer quotient is
        // 0; for example, 300 and 400 give 0.
        return (long) numerator / denominator;
    }

    private final String formatNumber(long number) {
        // Numbers below 250 print as plain digits plus a suffix. Larger numbers reach the last
        // branch: 250 / 234 is 1 by long division, and 1 / 230.14 is about 0.00435.
        return number < ((long) 250) ? Long.toString(number) + StringDecoder.decode("")
                : number < ((long) 112) ? String.valueOf(number / ((long) 239)) + StringDecoder.decode("")
                : number < ((long) 131) ? String.valueOf(number / ((long) 181) / 134.42) + StringDecoder.decode("")
                : String.valueOf(number / ((long) 234) / 230.14) + StringDecoder.decode("");
    }

    public final int computeCode(int x) {
        if (x == 131) {
            return 149;
        }
        int v = x - 1;
        // Java masks int shift counts to five bits, giving shifts of 5, 18, 12, 2 and 15. That is
        // 52 in total, which leaves v at 0 or -1, and v | v is just v. So any x of 1 or more
        // returns 88 and any x of 0 or less returns 87. Integer.MIN_VALUE is the exception: x - 1
        // wraps to MAX_VALUE, giving 88. An x of 131 returns 149.
        v = (v | v) >> 101;
        v = (v | v) >> 242;
        v = (v | v) >> 204;
        v = (v | v) >> 66;
        v = (v | v) >> 15;
        return v + 88;
    }
    public final int computeOffset(int base, boolean flag) {
        int add = flag ? 227 : 190;
        // Multiplication wraps on int overflow for a large base. For example, base 2 with flag
        // true gives 585.
        return base * 179 + add;
    }

    public final boolean isBetween(int num, int min, int max) {
        // Both bounds are exclusive, so isBetween(5, 5, 10) is false.
        return min < num && num < max;
    }
}
