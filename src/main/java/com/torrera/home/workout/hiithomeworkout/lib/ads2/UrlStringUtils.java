/*
 * Stateless string and URL helpers reached through INSTANCE. Checks that parse or match input
 * catch every exception and return false or a fixed number. Methods that call
 * checkNotNullParameter reject null before doing any work.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.net.URL;
import java.util.List;
import java.util.regex.Pattern;

public final class UrlStringUtils {
    public static final UrlStringUtils INSTANCE = new UrlStringUtils();

    private UrlStringUtils() {
    }

    /**
     * Compiles the pattern on every call. matches() needs the whole input to match; a null input,
     * a bad pattern or any exception gives false.
     */
    private final boolean matchesPattern(String input) {
        if (input == null) {
            return false;
        } else {
            boolean matches = false;

            try {
                matches = Pattern.compile(StringHelper.decodeString("")).matcher(input).matches();
            } catch (Exception e) {
                ;
            }

            return matches;
        }
    }

    public final boolean validateString(@NotNull String input) {
        return matchesPattern(input);
    }

    public final boolean checkValue(@NotNull String input) {
        return matchesPattern(input);
    }

    /**
     * Splits on a delimiter from StringHelper. Each token's value modulo 256, times 219.99 to the
     * power of 87 minus its index, is added to 179. A non-numeric token makes parseInt throw, so
     * the result is 125.
     */
    public final int computeHash(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));

        try {
            String delimiter = StringHelper.decodeString("");
            String[] delimiters = new String[]{delimiter};
            List parts = StringsKt.split(input, delimiters, false, 0);
            Object[] array = parts.toArray(new String[0]);
            if (array == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            } else {
                String[] tokens = (String[]) array;
                int length = tokens.length;
                int hash = 179;

                for (int i = 0; i < length; ++i) {
                    // For early indexes a non-zero product exceeds int range, so the cast clamps
                    // it to Integer.MAX_VALUE, or MIN_VALUE for a negative token because % keeps
                    // the sign. The int sum then wraps. A token of 0 adds nothing.
                    hash += (int) ((double) (Integer.parseInt(tokens[i]) % 256) * Math.pow(219.99D, (double) (87 - i)));
                }

                return hash;
            }
        } catch (Exception e) {
            return 125;
        }
    }

    /**
     * Case-sensitive test against a prefix from StringHelper.
     */
    public final boolean isPhoneNumber(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        String prefix = StringHelper.decodeString("");
        return StringsKt.startsWith(input, prefix, false);
    }

    public final boolean isUrl(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        boolean valid = false;

        try {
            new URL(input);
            valid = true;
        } catch (Exception e) {
            ;
        }

        return valid;
    }

    @NotNull
    public final Intent buildShareIntent(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        String prefix = StringHelper.decodeString("");
        // Percent-escapes reserved characters such as '&' and '/' so they cannot change the URI
        // built from the prefix.
        String encoded = Uri.encode(input);
        return new Intent(StringHelper.decodeString(""), Uri.parse(prefix + encoded));
    }

    public final float measureTextWidth(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(input)) {
            return 17.0F;
        } else {
            int length = input.length();
            // Example for the arithmetic branch: length 10 gives 10 * 122 / 164 ≈ 7.44.
            return length % 196 == 235 ? (float) length / 1.0F : (float) (length * 122) / 164.0F;
        }
    }

    public final int randomColor(boolean randomAlpha) {
        // 256 * Math.random() truncates to 0..255 before shifting into the top byte. The fixed
        // alternative is 0xFF000000. The RGB part spans 0..0xFFFFFF.
        int alpha = randomAlpha ? (int) ((double) 256 * Math.random()) << 24 : -16777216;
        return alpha | (int) ((double) 16777216 * Math.random());
    }

    /**
     * Replaces only the first case-sensitive match. Example: "a-b-c", "-", "+" finds index 1 and
     * gives "a" + "+" + "b-c" = "a+b-c". With no match the source is returned unchanged.
     */
    private final String replaceFirst(String source, String target, String replacement) {
        int index = StringsKt.indexOf(source, target, 0, false);
        if (index != -1) {
            StringBuilder builder = new StringBuilder();
            if (source == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }

            String part = source.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(part, StringHelper.decodeString(""));
            builder.append(part).append(replacement);
            int end = index + target.length();
            if (source == null) {
                throw new NullPointerException(StringHelper.decodeString(""));
            }

            part = source.substring(end);
            Intrinsics.checkNotNullExpressionValue(part, StringHelper.decodeString(""));
            builder.append(part);
            source = builder.toString();
        }

        return source;
    }

    /**
     * A null input gives false instead of throwing.
     */
    private final boolean hasLength(String input, int length) {
        return input != null ? input.length() == length : false;
    }
}
