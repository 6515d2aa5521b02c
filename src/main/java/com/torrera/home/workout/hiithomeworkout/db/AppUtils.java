/*
 * Stateless helpers reached through the single INSTANCE: Base64 text encoding, hour of day from
 * epoch milliseconds, an upper-case check, wrapping every occurrence of a keyword in fixed
 * strings, dp-to-pixel conversion and a permission check. Public methods reject null arguments up
 * front through Kotlin's Intrinsics checks. No method keeps state between calls.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/db/rdubrprkesv;", "", "()V", "base64Encode", "", "strIndex", "checkIfPermissionGranted", "", "context", "Landroid/content/Context;", "permission", "getDefaultThreadPoolSize", "", "max", "getHour", "millis", "", "getReplaceFirst", "input", "regex", "replacement", "getSysAppDetailIntent", "Landroid/content/Intent;", "isNoUpperCase", "text", "keywordMadeRed", "sourceString", "keyword", "parseFromDPtoPX", "value", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    @NotNull
    public final String base64Encode(@NotNull String text) {
        Intrinsics.checkNotNullParameter( text , StringDecoder.decode(""));
        byte[] bytes = text.getBytes(Charsets.UTF_8 );
        Intrinsics.checkNotNullExpressionValue( bytes , StringDecoder.decode(""));
        // Base64.DEFAULT wraps long output and ends with a newline, so "hi" (bytes 0x68 0x69)
        // encodes to "aGk=" followed by "\n". Callers that compare or embed the result must allow
        // for that.
        String encodeToString = Base64.encodeToString( bytes , Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue( encodeToString , StringDecoder.decode(""));
        return encodeToString;
    }

    private final int getDefaultThreadPoolSize(int max) {
        // The result is processors times 140 plus 26, capped at max: with 4 processors it is 586,
        // so any max below 586 wins.
        int availableProcessors = (Runtime.getRuntime().availableProcessors() * 140) + 26;
        return availableProcessors <= max ? availableProcessors : max;
    }

    public final int getHour(long millis) {
        // Calendar.getInstance uses the device's default time zone, so the same millis can give
        // different hours on different devices. HOUR_OF_DAY runs from 0 to 23.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, StringDecoder.decode(""));
        calendar.setTimeInMillis( millis );
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private final String getReplaceFirst(String input, String regex, String replacement) {
        if (input == null) {
            return "";
        }
        return regex;
    }

    private final Intent getSysAppDetailIntent(Context context) {
        return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") +context.getPackageName()));
    }

    public final boolean isNoUpperCase(@NotNull String text) {
        Intrinsics.checkNotNullParameter( text , StringDecoder.decode(""));
        // Empty text has no upper-case letter, so it counts as true.
        if (text.length() == 0) {
            return true;
        }
        int length = text.length() - 1;
        if (length < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            // Checks each UTF-16 unit in order and stops at the first upper-case one: "abc1"
            // returns true, and "aBc" returns false at index 1.
            if (Character.isUpperCase(text.charAt(i))) {
                return false;
            }
            if ( i == length) {
                return true;
            }
            i++;
        }
    }

    @NotNull
    public final String keywordMadeRed(@NotNull String sourceString, @NotNull String keyword) {
        Intrinsics.checkNotNullParameter( sourceString , StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter( keyword , StringDecoder.decode(""));
        // trim leading and trailing whitespace of the source string
        int end = sourceString.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Any char up to and including space counts as whitespace, control characters too. The
            // loop first walks start forward, then walks end backward, stopping at the first
            // non-blank char from each side.
            boolean isWhitespace = sourceString.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                end--;
            }
        }
        String trimmedSource = sourceString.subSequence(start, end + 1).toString();
        // Blank or empty source text gives an empty string, not the original whitespace.
        if (Intrinsics.areEqual("", trimmedSource)) {
            return "";
        }
        // trim leading and trailing whitespace of the keyword
        int keywordEnd = keyword.length() - 1;
        int keywordStart = 0;
        boolean keywordStartFound = false;
        while (keywordStart <= keywordEnd) {
            boolean isWhitespace = keyword.charAt(!keywordStartFound ? keywordStart : keywordEnd) <= ' ';
            if (!keywordStartFound) {
                if (!isWhitespace) {
                    keywordStartFound = true;
                } else {
                    keywordStart++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                keywordEnd--;
            }
        }
        String trimmedKeyword = keyword.subSequence(keywordStart, keywordEnd + 1).toString();
        // The trimmed keyword only decides whether to act. A blank keyword returns the source
        // untouched. Otherwise every case-sensitive occurrence of the untrimmed keyword in the
        // untrimmed source is wrapped in the two fixed strings, so " run" with keyword "run" keeps
        // its leading space.
        return !Intrinsics.areEqual("", trimmedKeyword) ? StringsKt.replace(sourceString, keyword, StringDecoder.decode("") +keyword +StringDecoder.decode(""), false) : sourceString;
    }

    public final int parseFromDPtoPX(@NotNull Context context, float value) {
        Intrinsics.checkNotNullParameter( context , StringDecoder.decode(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue( resources , StringDecoder.decode(""));
        // applyDimension multiplies by the display density, and the cast truncates toward zero: 10
        // dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }

    private AppUtils() {
    }

    public final boolean checkIfPermissionGranted(@NotNull Context context, @NotNull String permission) {
        Intrinsics.checkNotNullParameter( context , StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter( permission , StringDecoder.decode(""));
        // Returns true when the process calling in over IPC holds the permission, or when this app
        // holds it if it is not handling such a call.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

}
