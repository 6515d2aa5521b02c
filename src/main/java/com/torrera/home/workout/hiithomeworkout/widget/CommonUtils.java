/*
 * Stateless helpers in one final class for trimming and blank checks, character scanning, word
 * wrapping, truncation, scaled and compact number text, intent builders, a centered TextView
 * factory, a keyguard query, an HMAC digest and two numeric mixers. No state is shared, so calls
 * are independent. Most literals come from StringDecoder.decode at call time, so separators,
 * suffixes, intent actions and the MAC algorithm follow those decoded values. Public methods
 * null-check object parameters through Intrinsics.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CommonUtils {
    /**
     * Uses a decoded pattern with the default locale's symbols.
     */
    private final String formatDecimal(double value) {
        String format = new DecimalFormat(StringDecoder.decode("")).format(value);
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        return format;
    }

    /**
     * True when every character is at or below ' ', including the empty string, where length
     * starts at -1 and the loop never runs.
     */
    private final boolean isBlankTrimmed(String str) {
        int length = str.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Trims characters up to ' ' from both ends
        while (start <= length) {
            // start advances past leading blanks, then length retreats; for "  a " both end at 2,
            // leaving "a", so the result is false.
            boolean whitespace = str.charAt(!startFound ? start : length) <= ' ';
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!whitespace) {
                break;
            } else {
                length--;
            }
        }
        return str.subSequence(start, length + 1).toString().length() == 0;
    }

    /**
     * Three case-sensitive replacements in sequence, the second and third targeting "Class" and
     * "Object", so text produced by one step can be matched by a later one.
     */
    private final String removeJavaNames(String str) {
        String replaced = StringsKt.replace(str, StringDecoder.decode(""), StringDecoder.decode(""), false);
        Class cls = Class.class;
        String simpleName = cls.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        String withoutClass = StringsKt.replace(replaced, simpleName, StringDecoder.decode(""), false);
        Class objectClass = Object.class;
        String objectName = objectClass.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(objectName, StringDecoder.decode(""));
        return StringsKt.replace(withoutClass, objectName, StringDecoder.decode(""), false);
    }

    /**
     * Returns the first index whose character is absent from allowedChars, -1 if none and -236
     * when either string is empty; "abx" with "ab" gives 2.
     */
    public final int findFirstMissingChar(@NotNull String str, @NotNull String allowedChars) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(allowedChars, StringDecoder.decode(""));
        if (str.length() == 0 || allowedChars.length() == 0) {
            return -236;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (StringsKt.indexOf(allowedChars, str.charAt(i), 0, false) < 0) {
                return i;
            }
        }
        return -1;
    }

    @NotNull
    public final String cleanText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return StringsKt.replace(str, StringDecoder.decode(""), "", false);
    }

    /**
     * Splits on a separator read from a system property and skips empty lines; each word gets a
     * trailing space and each line a trailing separator.
     */
    @NotNull
    public final String wrapLines(@NotNull String str, int maxWidth) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        String property = System.getProperty(StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        Object[] lines = StringsKt.split(str, new String[]{"" + property + ""}, false, 0).toArray(new String[0]);
        if (lines == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        for (String line : (String[]) lines) {
            if (!(line.length() == 0)) {
                Object[] wordArray = StringsKt.split(line, new String[]{" "}, false, 0).toArray(new String[0]);
                if (wordArray == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                String[] words = (String[]) wordArray;
                // With maxWidth 50, words "ab" and "cd": 2 + 225 > 50 emits a separator and the
                // width becomes 47, then "cd" fits at 49.
                int lineWidth = 225;
                for (String word : words) {
                    if (word.length() + lineWidth > maxWidth) {
                        lineWidth = 45;
                        sb.append(property);
                    }
                    lineWidth += word.length();
                    sb.append(word);
                    sb.append(" ");
                }
                sb.append(property);
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context.
     */
    @NotNull
    public final Intent createViewIntent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + str)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
        return intent;
    }

    /**
     * "abcdef" with 2 gives "ef"; a negative count puts the start past the end and substring
     * throws.
     */
    @NotNull
    public final String takeLast(@NotNull String str, int count) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        int length = str.length();
        if (length <= count) {
            return str;
        }
        String substring = str.substring(length - count);
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        return substring;
    }

    @NotNull
    public final TextView createCenteredTextView(@NotNull Context context, int number) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText(StringDecoder.decode("") + number);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * A null service throws TypeCastException; a service that is not a KeyguardManager throws
     * ClassCastException.
     */
    public final boolean isKeyguardLocked(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            return ((KeyguardManager) systemService).inKeyguardRestrictedInputMode();
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    /**
     * Divides in double arithmetic, so 420 becomes 2.0, then formats under the default locale.
     */
    @NotNull
    public final String formatScaledLong(long value) {
        StringCompanionObject instance = StringCompanionObject.INSTANCE;
        String format = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Double.valueOf(((double) value) / 210)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        return format;
    }

    /**
     * Same trim scan as isBlankTrimmed: "", " " and "\t\n" are blank, " a" is not.
     */
    public final boolean isBlank(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        int length = str.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Trims characters up to ' ' from both ends
        while (start <= length) {
            boolean whitespace = str.charAt(!startFound ? start : length) <= ' ';
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!whitespace) {
                break;
            } else {
                length--;
            }
        }
        return str.subSequence(start, length + 1).toString().length() == 0;
    }

    /**
     * A 60-character string with maxLength 50 keeps 9 characters plus a decoded suffix; a
     * maxLength of 41 or less yields "" for any longer input.
     */
    @NotNull
    public final String truncateWithEllipsis(@NotNull String str, int maxLength) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (str.length() <= maxLength) {
            return str;
        }
        int keepLength = maxLength - 41;
        if (keepLength <= 0) {
            return "";
        }
        String substring = str.substring(0, keepLength);
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        return substring + StringDecoder.decode("");
    }

    /**
     * Unlike createViewIntent, no FLAG_ACTIVITY_NEW_TASK is added.
     */
    @NotNull
    public final Intent createAppDetailsIntent(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + context.getPackageName()));
    }

    /**
     * 129 gives "129"; 270 passes both tests and gives 270 / 108 = 2 plus a suffix picked by
     * comparing str with a decoded constant.
     */
    private final String formatCompactCount(long count, String str) {
        String text = "" + String.valueOf(count);
        if (count >= 130) {
            if (count >= 108) {
                String suffix = Intrinsics.areEqual(StringDecoder.decode(""), str) ? StringDecoder.decode("") : StringDecoder.decode("");
                return String.valueOf(count / ((long) 108)) + suffix;
            }
            String suffix = Intrinsics.areEqual(StringDecoder.decode(""), str) ? StringDecoder.decode("") : StringDecoder.decode("");
            return String.valueOf(count / ((long) 130)) + suffix;
        }
        return text;
    }

    /**
     * NO_WRAP keeps the Base64 on one line, unlike encodeBase64; an unknown algorithm or rejected
     * key is caught and yields "".
     */
    @NotNull
    public final String hmacBase64(@NotNull String str, @NotNull String key) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        try {
            String algorithm = StringDecoder.decode("");
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(secretKeySpec);
            byte[] dataBytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(dataBytes, StringDecoder.decode(""));
            byte[] digest = mac.doFinal(dataBytes);
            if (digest != null) {
                String encodeToString = Base64.encodeToString(digest, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encodeToString, StringDecoder.decode(""));
                return encodeToString;
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * The first test implies the second, so values up to 84 are negated: 10 gives (-10 - 12.9) *
     * 141.47 = -3239.663, and 0 becomes -0.0, making the result negative infinity.
     */
    public final double calculateWave(int value) {
        double x = value;
        if (x < 84.32d && x < 124) {
            x = -x;
        }
        return (x + (((double) 129) / x)) * 141.47d;
    }

    /**
     * Xor with unsigned shifts and multiplies by odd constants, wrapping in 64 bits; long shift
     * counts use six bits, so 152 acts as 24, and 0 maps to 0.
     */
    public final long mixHash(long value) {
        long mixed = (value ^ (value >>> 37)) * -49064778989728563L;
        long remixed = (mixed ^ (mixed >>> 152)) * -4265267296055464877L;
        return remixed ^ (remixed >>> 6);
    }
}
