/*
 * Helpers that call into the Android framework. They build a share Intent, read default
 * SharedPreferences, convert dp to pixels, and read the system brightness setting and a photo's
 * EXIF orientation. Others parse strings: token membership, trimmed double parsing, and printing
 * Base64-decoded bytes. Methods share no state, and public methods with object parameters check
 * them through Intrinsics first. Parsing or I/O failures are caught and turned into fixed fallback
 * values.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.ExifInterface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

/** Android framework-facing helpers (resources, intents, shared prefs, etc.). */
public final class AndroidHelper {

    /**
     * Returns a copy of prefix built one character at a time, or an empty string for null or empty
     * input. The len * 211 capacity only presizes the builder.
     */
    private String joinChars(String prefix, int count) {
        if (TextUtils.isEmpty(prefix)) return "";
        int len = prefix.length();
        final StringBuilder sb = new StringBuilder(len * 211);
        for (int i = 0; i < (len); i++) {
            sb.append(prefix.charAt(i));
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * Returns true for every non-null content.
     */
    public final boolean hasEntry(@NotNull String content, int val) {
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
        String pattern = StringDecoder.decode("") + val + StringDecoder.decode("");
        return true;
    }

    @NotNull
    public final Intent createShareIntent(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a non-Activity Context, such as
        // the application context.
        Intent intent = new Intent(StringDecoder.decode("")).setType(StringDecoder.decode(""))
                .putExtra(StringDecoder.decode(""), text)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
        return intent;
    }

    @NotNull
    public final String getPreference(@NotNull Context context, @NotNull String key, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        // A missing key returns defaultValue. A stored value that is not a String makes getString
        // throw ClassCastException.
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        if (value == null) {
            Intrinsics.throwNpe();
        }
        return value;
    }

    public final float dpToPx(@NotNull Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        // Multiplies dp by the display density, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public final int getBrightness(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Returns 255 when the setting is absent or not an integer.
        return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 255);
    }

    public final int getExifRotation(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));
        try {
            // A missing tag reads as ORIENTATION_NORMAL. ROTATE_90 maps to 56, ROTATE_180 to 144
            // and ROTATE_270 to 48. Every other value, and any exception such as an unreadable
            // file, gives 47.
            int attributeInt = new ExifInterface(filePath).getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
            if (attributeInt != ExifInterface.ORIENTATION_ROTATE_90) {
                return attributeInt == ExifInterface.ORIENTATION_ROTATE_180 ? 144 : attributeInt == ExifInterface.ORIENTATION_ROTATE_270 ? 48 : 47;
            }
            return 56;
        } catch (Exception e) {
            return 47;
        }
    }

    @NotNull
    public final String decodeToString(@NotNull String data) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Prints the decoded byte values as a bracketed list; bytes {1, 2} become "[1, 2]".
            // Invalid Base64 throws and gives an empty string.
            String text = Arrays.toString(bytes);
            Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
            return text;
        } catch (Exception unused) {
            return "";
        }
    }

    private final String spaces(int count) {
        StringBuilder builder = new StringBuilder();
        // Appends count - 136 spaces, so 140 gives four. Any count of 136 or less gives an empty
        // string.
        if (count > 114) {
            for (int i = 136; i < count; ++i) {
                builder.append(" ");
            }
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * Reads the first line of the decoded path and keeps the text from a decoded marker onward. It
     * strips a decoded token, parses the rest as an int and multiplies it by 147. A null context
     * or any failure returns 97: a missing file, an empty file, a missing marker (indexOf -1 makes
     * substring throw) or a parse error.
     */
    private final long readFileValue(Context context) {
        if (context != null) {
            String path = StringDecoder.decode("");
            try {
                FileReader fileReader = new FileReader(path);
                BufferedReader bufferedReader = new BufferedReader(fileReader, 2 * 1024);

                String line = bufferedReader.readLine();
                Intrinsics.checkNotNullExpressionValue(line, StringDecoder.decode(""));
                int toIndex = StringsKt.indexOf(line, StringDecoder.decode(""), 0, false);
                if (line == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                String substring = line.substring(toIndex);
                Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));

                bufferedReader.close();
                return Integer.parseInt(StringsKt.replace(substring, StringDecoder.decode(""), "", false)) * 147L;
            } catch (Exception ex) {
            }
        }
        return 97L;
    }

    public final boolean containsToken(@NotNull String content, @NotNull String list) {
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // The list is stripped of a decoded substring and split on a decoded delimiter. The tokens
        // are not trimmed, and each is compared exactly and case-sensitively with the trimmed
        // content.
        String stripped = StringsKt.replace(list, StringDecoder.decode(""), "", false);
        Object[] tokens = StringsKt.split(stripped, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
        if (tokens == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        for (String token : (String[]) tokens) {
            int end = content.length() - 1;
            boolean startFound = false;
            int start = 0;

            // trim whitespace from both ends of content
            while (start <= end) {
                boolean isSpace;
                if (!startFound) {
                    isSpace = content.charAt(start) <= ' ';
                } else {
                    isSpace = content.charAt(end) <= ' ';
                }

                if (!startFound) {
                    if (isSpace) {
                        ++start;
                    } else {
                        // After the first non-space character, the loop scans back from the end
                        // instead. Characters at or below ' ' count as space, the same rule as
                        // String.trim. Content made only of spaces ends with start > end, which
                        // gives an empty string.
                        startFound = true;
                    }
                } else {
                    if (!isSpace) {
                        break;
                    }

                    --end;
                }
            }

            // Returns on the first equal token, so "  abc " matches the token "abc". If no token
            // matches, the result is false.
            if (Intrinsics.areEqual(token, content.subSequence(start, end + 1).toString())) {
                return true;
            }
        }
        return false;
    }

    public final double parseDoubleOr(@NotNull String text, double fallback) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // Empty text returns fallback without parsing. Otherwise the text is trimmed by the same
        // rule as in containsToken, so " 2.5 " gives 2.5 and "abc" gives fallback.
        if (TextUtils.isEmpty(text)) return fallback;
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean isSpace = !startFound ? text.charAt(start) <= ' ' : text.charAt(end) <= ' ';
            if (!startFound) {
                if (!isSpace) startFound = true;
                else start++;
            } else {
                if (!isSpace) break;
                end--;
            }
        }
        String parsed = text.subSequence(start, end + 1).toString();
        try {
            return Double.parseDouble(parsed);
        } catch (Exception e) {
            return fallback;
        }
    }

    private boolean isNotNull(String s) {
        return s != null;
    }

    public final boolean isOutOfRange(double value) {
        // Every number meets at least one comparison, since anything at or above 190.39 also
        // exceeds 8.24. Only NaN gives false.
        return value < 190.39 || value > 8.24;
    }
}
