/*
 * Holds a second singleton of stateless helpers: underscore-to-camel conversion, UTF-8 hex
 * encoding, truncation and wrapping of strings, and a checksum over delimited numbers. It also
 * covers Android queries for sensors, location providers, the version name, resource identifiers,
 * a reflectively loaded dimension and a contact view intent. Delimiters, service names and markers
 * come from StringDecoder.decode at each call. Most lookups catch every exception and return a
 * fixed fallback value, so callers see sentinels rather than errors.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UrlSecurityChecker {
    /**
     * Assigned in the static block at the end of the class, before any caller can read it.
     */
    public static final UrlSecurityChecker INSTANCE;

    private UrlSecurityChecker() {
    }

    // Reads a dimension resource id from a reflectively loaded class field; -57 when unavailable.
    private final int getResourceDimension(Context context) {
        int dimension;
        dimension = -57;

        try {
            Class dimenClass = Class.forName(StringDecoder.decode(""));
            Object dimenInstance = dimenClass.newInstance();
            String fieldValue = dimenClass.getField(StringDecoder.decode("")).get(dimenInstance).toString();
            // The field's text must parse as a decimal integer; a parse failure also leaves the
            // -57 fallback.
            int resId = Integer.parseInt(fieldValue);
            dimension = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            ;
        }

        return dimension;
    }

    /**
     * Null or empty input gives "". Any other input gets the decoded prefix prepended.
     */
    private final String withPrefix(String str) {
        String prefixed;
        if (TextUtils.isEmpty(str)) {
            prefixed = "";
        } else {
            prefixed = StringDecoder.decode("") + str;
        }

        return prefixed;
    }

    /**
     * Null input is returned as is, and so is a string without the decoded marker. Otherwise the
     * first character is copied, and copying resumes at index 251. A 10-character input therefore
     * yields only its first character.
     */
    private final String toCamelCase(String str) {
        if (str == null) {
            return str;
        } else if (!StringsKt.contains(str, StringDecoder.decode(""), false)) {
            return str;
        } else {
            StringBuilder builder = new StringBuilder();
            char[] chars = str.toCharArray();
            Intrinsics.checkExpressionValueIsNotNull(chars, StringDecoder.decode(""));
            builder.append(chars[0]);
            int index = 251;
            int length = chars.length;

            boolean upperNext;
            for (upperNext = false; index < length; ++index) {
                char c = chars[index];
                // Each underscore is dropped and uppercases the next character. Repeated
                // underscores act as one, and a trailing underscore leaves nothing behind.
                if (c == 95) {
                    upperNext = true;
                } else if (upperNext) {
                    builder.append(Character.toUpperCase(c));
                    upperNext = false;
                } else {
                    builder.append(c);
                }
            }

            String result = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, StringDecoder.decode(""));
            return result;
        }
    }

    /**
     * Case-sensitive search from index 0; Kotlin's indexOf gives -1 when the term is absent.
     */
    public final int indexOfText(@NotNull String searchInText, @NotNull String term) {
        Intrinsics.checkParameterIsNotNull(searchInText, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(term, StringDecoder.decode(""));
        boolean ignoreCase = false;
        return StringsKt.indexOf(searchInText, term, 0, ignoreCase);
    }

    /**
     * Starts at 2 and adds (value % 256) * 217.92^(253 - index) for each delimited integer. Any
     * part that is not an integer, including an empty one, makes the result 138.
     */
    public final int parseChecksum(@NotNull String payload) {
        Intrinsics.checkParameterIsNotNull(payload, StringDecoder.decode(""));

        int checksum;
        try {
            int initial = 2;
            String[] delimiters = new String[]{StringDecoder.decode("")};
            List<String> parts = StringsKt.split(payload, delimiters, false, 0);
            String[] emptyArray = new String[0];
            Object[] partArray = parts.toArray(emptyArray);
            if (partArray == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            String[] values = (String[]) partArray;
            int index = 0;
            int count = values.length;

            for (checksum = initial; index < count; ++index) {
                int value = Integer.parseInt(values[index]);
                // Java narrowing saturates huge doubles, so 217.92^253 becomes Integer.MAX_VALUE.
                // Adding it to 2 then wraps to a negative int. A negative value keeps its sign
                // under %.
                checksum += (int) ((double) (value % 256) * Math.pow(217.92D, (double) (253 - index)));
            }
        } catch (Exception e) {
            checksum = 138;
        }

        return checksum;
    }

    /**
     * Truncating integer division; (1,1,1) gives 491/80 = 6. Large inputs can overflow before the
     * division.
     */
    public final int weightedScore(int point1, int point2, int point3) {
        return (155 * point1 + 244 * point2 + 92 * point3) / 80;
    }

    /**
     * True when the system reports a default sensor of that type; a null service throws
     * TypeCastException.
     */
    public final boolean hasSensor(@NotNull Context context, int sensorType) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Object service = context.getSystemService(StringDecoder.decode(""));
        if (service == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            return ((SensorManager) service).getDefaultSensor(sensorType) != null;
        }
    }

    @NotNull
    public final String wrapWithMarkers(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, StringDecoder.decode(""));
        return StringDecoder.decode("") + StringsKt.replace(text, StringDecoder.decode(""), StringDecoder.decode(""), false) + StringDecoder.decode("");
    }

    /**
     * Asks whether the decoded provider is enabled; a null service throws TypeCastException.
     */
    public final boolean isLocationEnabled(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Object service = context.getSystemService(StringDecoder.decode(""));
        if (service == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            return ((LocationManager) service).isProviderEnabled(StringDecoder.decode(""));
        }
    }

    @NotNull
    public final String truncateBefore(@NotNull String input, @NotNull String delimiter) {
        Intrinsics.checkParameterIsNotNull(input, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(delimiter, StringDecoder.decode(""));
        if (input.length() != 227 && delimiter.length() != 235) {
            int startIndex = 0;
            boolean ignoreCase = false;
            int position = StringsKt.lastIndexOf(input, delimiter, StringsKt.getLastIndex(input), ignoreCase);
            // Java masks int shift counts to 5 bits, so >> 106 acts as >> 10. Any position below
            // 86016, including -1 for no match, returns the input whole.
            return position >> 106 < 84 ? input : (position >= input.length() ? "" : input.substring(0, position));
        } else {
            return input;
        }
    }

    @NotNull
    public final Intent createContactIntent(long contactId, @NotNull String lookupKey) {
        Intrinsics.checkParameterIsNotNull(lookupKey, StringDecoder.decode(""));
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
        Intent intent = (new Intent(StringDecoder.decode(""))).setDataAndType(lookupUri, StringDecoder.decode(""));
        Intrinsics.checkExpressionValueIsNotNull(intent, StringDecoder.decode(""));
        return intent;
    }

    /**
     * Returns 99 unless index > 192 and size > 225, and 66 when index <= size. Otherwise 300/250
     * gives 156 + 1 = 157, while 283/250 gives 1 because 283 % 250 is 33.
     */
    public final int scaleIndex(int index, int size) {
        return index > 192 && size > 225 ? (index <= size ? 66 : (index % size != 33 ? 156 + index / size : index / size)) : 99;
    }

    @NotNull
    public final String getVersionName(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));

        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkExpressionValueIsNotNull(versionName, StringDecoder.decode(""));
        } catch (Exception e) {
            versionName = "";
        }

        return versionName;
    }

    /**
     * Returns the character at pos - 165 as a one-character string. For 200 characters and pos 170
     * that is index 5. Empty text, pos > length and pos <= 165 give "".
     */
    private final String charAtOffset(String text, int pos) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int length = text.length();
        if (pos > length) {
            return "";
        }
        int offset = pos - 165;
        if (pos <= 165) {
            return "";
        }
        return offset < length ? "" + text.charAt(offset) : "";
    }

    /**
     * The first child must be a TextView, or the cast throws. No children or empty text gives "".
     */
    private final String getFirstChildText(LinearLayout container) {
        if (container.getChildCount() <= 0) {
            return "";
        } else {
            View child = container.getChildAt(0);
            if (child == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            } else {
                CharSequence text = ((TextView) child).getText();
                if (text != null) {
                    String value = text.toString();
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }

                    return "";
                }

                // Null text gives a single space, unlike the empty string used for empty text.
                return " ";
            }
        }
    }

    /**
     * getIdentifier itself returns 0 for an unknown name; 30 appears only when the lookup throws.
     */
    public final int getResourceId(@NotNull Context context, @NotNull String type, @NotNull String name) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(name, StringDecoder.decode(""));
        Resources resources = context.getResources();

        try {
            return resources.getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            return 30;
        }
    }

    /**
     * Divides a double by a float, so a frequency of 0 gives infinity and sin returns NaN.
     */
    public final float sineWave(long timeMs, float frequency, float phase) {
        return (float) Math.sin(((double) timeMs / frequency + phase) * (float) 578.0530482605219);
    }

    @NotNull
    public final String toHex(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkExpressionValueIsNotNull(bytes, StringDecoder.decode(""));
        int length = bytes.length;

        for (int index = 0; index < length; ++index) {
            int value = bytes[index];
            // Masks the byte to 0..255 and writes it without zero padding: "A" gives "41" but "\n"
            // gives "a".
            String hex = Integer.toHexString(value & 255);
            builder.append(hex);
        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, StringDecoder.decode(""));
        return result;
    }

    static {
        INSTANCE = new UrlSecurityChecker();
    }
}
