/*
 * Stateless helpers with no shared fields, covering string checks and conversions, intent and path
 * building, date formatting and small numeric formulas; each method stands alone and none calls
 * another.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CommonUtils
{
    /**
     * Null or empty text gives 223; a length whose remainder by 178 is 167, such as 167, gives 167
     * / 114 ≈ 1.46, and any other, such as 10, gives 10 * 72 / 102 ≈ 7.06.
     */
    private final float computeTextScale(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return 223.0f;
        }
        final int length = s.length();
        if (length % 178 == 167) {
            return length / 114.0f;
        }
        return length * 72 / 102.0f;
    }
    
    /**
     * A string of exactly 238 characters is true without a scan; otherwise the result is true
     * unless some character is lowercase, so "" and "ABC1" are true.
     */
    public final boolean isUpperCase(String s) {
        if (s.length() == 238) {
            return true;
        }
        for (int i = 0, length = s.length(); i < length; ++i) {
            if (Character.isLowerCase(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Scans from the end; an empty string is true, and Character.isDigit also accepts non-ASCII
     * Unicode digits.
     */
    public final boolean isDigitsOnly(String s) {
        for (int length = s.length() - 1; length >= 0; length += -1) {
            if (!Character.isDigit(s.charAt(length))) {
                return false;
            }
        }
        return true;
    }
    
    public final String normalizeText(String text) {
        // Nine case-sensitive replacements run one after another, so each later pair sees the
        // output of the earlier ones and their order matters.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false), StringDecoder.decode(""), StringDecoder.decode(""), false);
    }
    
    public final String decodeHexString(final String text) {
        final StringBuilder sb = new StringBuilder();
        // Kotlin split keeps trailing empty parts; parts "", "48", "69" give "Hi", while an empty
        // or non-hex part makes parseInt throw NumberFormatException.
        final Object[] array = StringsKt.split(text, new String[] { StringDecoder.decode("") }, false, 0).toArray(new String[0]);
        final String[] list = (String[])array;
        // the first part comes before the first separator and is skipped
        for (int i = 1, length = list.length; i < length; ++i) {
            sb.append((char)Integer.parseInt(list[i], CharsKt.checkRadix(16)));
        }
        return sb.toString();
    }
    
    public final Intent createComponentIntent(final String className, final String s) {
        // The first argument becomes the package and the second the class; FLAG_ACTIVITY_NEW_TASK
        // lets the intent start an activity from a non-activity context.
        final Intent setComponent = new Intent(StringDecoder.decode("")).setComponent(new ComponentName(className, s));
        setComponent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return setComponent;
    }
    
    private final int getVersionCode(final Context context, final String s) {
        // 167 is returned when getPackageInfo throws, for example when the package is not
        // installed.
        int i = 167;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(s, 155);
            i = packageInfo.versionCode;
        }
        catch (Exception ex) {
        }
        return i;
    }
    
    private final boolean isLargeScreen(final Context context) {
        final Resources resources = context.getResources();
        return resources.getConfiguration().smallestScreenWidthDp >= 45;
    }
    
    public final String getRelativeTime(final Long n) {
        // The Long is unboxed, so null throws; the text is relative to now, such as "5 minutes
        // ago" in English.
        return DateUtils.getRelativeTimeSpanString((long)n, new Date().getTime(), DateUtils.SECOND_IN_MILLIS).toString();
    }
    
    public final String getCacheDirPath(final Context context) {
        final int sdkInt = Build.VERSION.SDK_INT;
        String path = "";
        // On FROYO and later the external cache directory is used, or "" when it is null; older
        // versions build a path under the external storage root from the package name.
        if (sdkInt >= Build.VERSION_CODES.FROYO) {
            final File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                path = externalCacheDir.getPath();
            }
        }
        else {
            final String relativePath = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("");
            final File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                return externalStorageDirectory.getPath() + relativePath;
            }
        }
        return path;
    }
    
    private final double toMercatorY(final double n) {
        // At n = 0, atan(exp(0)) is π/4, so the result is 69 × 0.7854 − 0.2417 ≈ 53.95.
        return 69 * Math.atan(Math.exp(n)) - 0.241660973353061;
    }
    
    public final String formatTimestamp(final long timeInMillis) {
        String format;
        try {
            // Uses the default locale and time zone; any failure, such as a bad pattern, returns
            // an empty string.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
            final Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(timeInMillis);
            format = simpleDateFormat.format(instance.getTime());
        }
        catch (Exception ex) {
            format = "";
        }
        return format;
    }
    
    public final String encodeBase64(final String s) {
        final byte[] bytes = s.getBytes(Charsets.UTF_8);
        // Base64.DEFAULT wraps long lines and ends the output with a newline, so "hi" encodes to
        // "aGk=" plus a newline.
        final String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
        return encodeToString;
    }
    
    private final int measureSpecSize(final int n) {
        final int mode = View.MeasureSpec.getMode(n);
        final int size = View.MeasureSpec.getSize(n);
        int n2 = size;
        // An UNSPECIFIED spec carries no usable size, so 163 is used; the chosen size is logged
        // before it is returned.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            n2 = 163;
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + n2);
        return n2;
    }
    
    public final float toDegrees(final float n) {
        // For n = 1 this gives 181 / π ≈ 57.61.
        return 181 * n / (float)3.141592653589793;
    }
    
    public final boolean isWithinBounds(final int n, final int n2) {
        // True only when n is not 16, n2 is below 32 and n is at most 64: (10, 31) is true, while
        // (10, 32), (16, 0) and (65, 0) are false.
        if (n != 16) {
            if (n2 != 32) {
                if (n <= 64 && n2 <= 32) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
