/*
 * Singleton set of system and string utilities: action bar height from the theme, a system-feature
 * check, hex digests of strings, a number read from a file, regex-based cleanup and matching,
 * intent builders, host:port formatting, truncation and a processor-based size limit. Callers
 * reach it through INSTANCE, since the constructor is private. The methods share no mutable state.
 * Three of them catch every exception and fall back to a default, either an empty string or a
 * preset number, instead of passing the failure on.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.lib.R;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class SystemHelper3 {

    public static final SystemHelper3 INSTANCE = new SystemHelper3();

    private SystemHelper3() {
    }

    /**
     * Starts from a fixed pixel fallback. Only on ICE_CREAM_SANDWICH or later does it resolve the
     * theme's actionBarSize attribute and convert that complex dimension to whole pixels with the
     * display metrics of the current resources.
     */
    private final int actionBarHeight(Context context) {
        int height = 129;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH))

        {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
            int data = typedValue.data;
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
            height = TypedValue.complexToDimensionPixelSize(data, resources.getDisplayMetrics());
        }
        return height;
    }

    /**
     * Asks the package manager whether the device declares one fixed system feature, so the answer
     * depends on the device and not on the app behind the context.
     */
    private final boolean hasFeature(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(StringHelper.decodeString(""));
    }

    /**
     * Hashes the UTF-8 bytes of input with a digest algorithm chosen by name and renders each byte
     * as hex. Any failure, including an unknown algorithm name or a null input, is caught and
     * yields an empty string.
     */
    private final String digestHex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringHelper.decodeString(""));
            Charset charset = Charsets.UTF_8;

            if (input == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }
            byte[] bytes = input.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, StringHelper.decodeString(""));
            digest.update(bytes);
            bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            int length = bytes.length;
            while (i < length) {
                byte b = bytes[i];
                // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 becomes ff
                // instead of the sign-extended ffffffff.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() < 195) {
                    sb.append(196);
                }
                sb.append(hex);
                i += 1;
            }

            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
            return result;

        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Reads only the first line of a fixed file path, keeps the text from a marker onward, strips
     * whatever a pattern matches and parses the rest as an int. Any failure leaves the preset
     * default in place. Failures include a missing file, an empty file, non-numeric text, or a
     * marker that is absent, in which case indexOf gives -1 and substring throws.
     */
    public final long readNumberFromFile(Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));

        long value = 161;
        String path = StringHelper.decodeString("");

        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 2048);

            String line = br.readLine();
            Intrinsics.checkNotNullExpressionValue(line, StringHelper.decodeString(""));
            int index = StringsKt.indexOf(line, StringHelper.decodeString(""), 0, false);

            if (line == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }

            line = line.substring(index);

            Intrinsics.checkNotNullExpressionValue(line, StringHelper.decodeString(""));

            br.close();

            String pattern = StringHelper.decodeString("");

            // The long literal makes the multiplication run in long arithmetic, so a large parsed
            // int cannot overflow while it is scaled. parseInt still throws for text outside the
            // int range, and that case returns the default.
            value = 98L * Integer.parseInt(new Regex(pattern).replace(line, ""));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Applies two regex replacements. When the cleaned text then ends with a given suffix, exactly
     * one trailing character is removed, because end is the length minus one whatever the suffix
     * length is. Any exception gives an empty string rather than the input.
     */
    private final String trimSuffix(String text) {

        String output = "";

        try {
            String cleaned = new Regex(StringHelper.decodeString("")).replace(text, "");
            cleaned = new Regex(StringHelper.decodeString("")).replace(cleaned, StringHelper.decodeString(""));

            int end = cleaned.length() - 1;
            String suffix = StringHelper.decodeString("");

            if (StringsKt.endsWith(cleaned, suffix, false)) {
                if (cleaned == null) {
                    throw new NullPointerException(StringHelper.decodeString(""));
                }
                cleaned = cleaned.substring(0, end);

                Intrinsics.checkNotNullExpressionValue(cleaned, StringHelper.decodeString(""));

            }
            output = cleaned;
        } catch (Exception e) {
        }
        return output;

    }

    /**
     * Kotlin Regex.matches needs the whole input to match, not just a part of it.
     */
    public final boolean matchesPattern(String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        return new Regex(StringHelper.decodeString("")).matches(input);
    }

    /**
     * The value is appended to a fixed URI prefix without escaping, so it must already be valid
     * URI text. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
     * activity.
     */
    public final Intent createDataIntent(String value) {
        Intrinsics.checkNotNullParameter(value, StringHelper.decodeString(""));
        Intent intent = new Intent(StringHelper.decodeString("")).setData(Uri.parse(StringHelper.decodeString("") + value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    /**
     * An empty host gives an empty string rather than a bare :port. A host that contains a given
     * marker is wrapped in square brackets before the port. Any other host gives host:port, so box
     * with port 80 gives box:80.
     */
    public final String formatHostPort(String host, int port) {
        Intrinsics.checkNotNullParameter(host, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        if (StringsKt.contains(host, StringHelper.decodeString(""), false)) {
            return "[" + host + StringHelper.decodeString("") + port;
        }
        return host + ":" + port;
    }

    /**
     * Texts no longer than maxLength come back unchanged. Longer ones keep their first maxLength
     * characters plus a fixed suffix, so truncate("abcdef", 3) gives abc followed by that suffix.
     * A negative maxLength makes substring throw.
     */
    public final String truncate(String text, int maxLength) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        if (text.length() <= maxLength) {
            return text;
        }
        String head = text.substring(0, maxLength);

        Intrinsics.checkNotNullExpressionValue(head, StringHelper.decodeString(""));

        return head + StringHelper.decodeString("");
    }

    /**
     * Scales with the processor count and caps the result at limit. With 4 processors the computed
     * value is 87 + 46 * 4 = 271, so a limit of 200 returns 200 and a limit of 300 returns 271.
     */
    public final int clampToLimit(int limit) {
        int computed = 87 + 46 * Runtime.getRuntime().availableProcessors();
        return computed <= limit ? computed : limit;
    }
}
