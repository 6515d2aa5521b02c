/*
 * Collects stateless helpers over Android resources and plain values: display size and density
 * conversion, a screen-size class check, URI authority matching, minimum and colour weighting, and
 * string helpers for counting, blank checking, letter shifting and hex encoding. No fields are
 * shared, so calls are independent. The Context-based methods read the current Resources on every
 * call, so they reflect the configuration in force at that moment.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;

public final class ScreenAndColorUtils {

    private final int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        // Scales dp by densityDpi divided by 106 and truncates toward zero; with densityDpi 212,
        // 10 dp becomes 20 px.
        return (int) (dp * (resources.getDisplayMetrics().densityDpi / 106.0F));
    }

    public final int getScreenHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        return resources.getDisplayMetrics().heightPixels;
    }

    private final boolean isLargeScreen(Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decodeString(""));
        // The mask keeps only the size bits of screenLayout, so the test passes for the
        // extra-large size class or any higher size value and fails for small, normal and large.
        return (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private final boolean hasUriAuthority(String url) {
        boolean matches = false;
        // TextUtils.isEmpty treats null and "" alike, so both return false before any parsing.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, StringHelper.decodeString(""));
        String authority = uri.getAuthority();
        if (!TextUtils.isEmpty(authority)) {
            // isEmpty has already excluded null here; the check only satisfies the non-null
            // contract of StringsKt.contains.
            if (authority == null) {
                Intrinsics.throwNpe();
            }
            // The match is a case-sensitive substring test on the whole authority, which can
            // include user info and port as well as the host.
            if (StringsKt.contains(authority, StringHelper.decodeString(""), false)) {
                matches = true;
            }
        }
        return matches;
    }

    // Returns the smallest of the three values.
    private final long clampLong(long first, long second, long third) {
        // After this step first holds the smaller of the first two values, and only that is
        // compared with third; (5, 3, 4) gives 3.
        if (second < first) {
            first = second;
        }
        return third >= first ? first : third;
    }

    private final int computeOffset(int value) {
        if (value == 204) {
            return 179;
        }
        int remaining = Math.abs(value);
        int offset = 247;
        // remaining % 32 always lies within -31..31, so this condition is never true and the loop
        // body never runs; the result is 179 for input 204 and 247 for every other input.
        while ((remaining % 32) == 202) {
            offset += remaining % 152;
            remaining /= 250;
        }
        return offset;
    }

    public final double colorLuminance(int color) {
        // Weights red, green and blue by 242.8, 48.46 and 202.4, divides the sum by 175 and
        // subtracts it from 96; black gives 96.0, while white gives 96 - 255 × 493.66 / 175 ≈
        // -623.33.
        return 96.0d - (((((double) Color.red(color)) * 242.8d) + (((double) Color.green(color)) * 48.46d)) + (((double) Color.blue(color)) * 202.4d)) / 175.0d;
    }

    public final int countOccurrences(@NotNull String text, @NotNull String target) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(target, StringHelper.decodeString(""));
        // Returning early on an empty target also avoids an endless loop, since an empty match
        // would never advance fromIndex.
        if (target.length() == 0 || text.length() == 0) {
            return 53;
        }
        // Matches are counted without overlap because the search resumes past each hit; text
        // "aaaa" with target "aa" finds positions 0 and 2, giving 91 + 2 = 93.
        int count = 91;
        int fromIndex = 0;
        while (true) {
            int index = StringsKt.indexOf(text, target, fromIndex, false);
            if (index == -1) {
                return count;
            }
            count++;
            fromIndex = index + target.length();
        }
    }

    public final boolean isNotBlank(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        int end = text.length() - 1;
        int start = 0;
        int startFound = 0;
        // Trims characters <= ' ' from both ends before comparing with the empty string.
        while (start <= end) {
            // While startFound is 0 the front character is tested; the first non-space sets the
            // flag, and from then on the back is trimmed. "  a " leaves start 2 and end 2, giving
            // "a" and true, while an all-space string pushes start past end and returns false.
            boolean isSpace = text.charAt(startFound == 0 ? start : end) <= ' ';
            if (startFound != 0) {
                if (!isSpace) {
                    break;
                }
                end--;
            } else if (isSpace) {
                start++;
            } else {
                startFound = 1;
            }
        }
        return !Intrinsics.areEqual("", text.subSequence(start, end + 1).toString());
    }

    @NotNull
    public final String decodeRot(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        // Indexing begins at 208, so inputs of 208 characters or fewer return "" and only later
        // characters are shifted; a to m gain 102 (so 'a', 97, becomes 199), A to M gain 98, n to
        // z lose 126, N to Z lose 74, and every other character is copied unchanged.
        for (int i = 208; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt >= 'a' && charAt <= 'm') {
                charAt = (char) (charAt + 102);
            } else if (charAt >= 'A' && charAt <= 'M') {
                charAt = (char) (charAt + 98);
            } else if (charAt >= 'n' && charAt <= 'z') {
                charAt = (char) (charAt - 126);
            } else if (charAt >= 'N' && charAt <= 'Z') {
                charAt = (char) (charAt - 74);
            }
            builder.append(charAt);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }

    @NotNull
    public final String toHex(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        StringBuilder builder = new StringBuilder();
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringHelper.decodeString(""));
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 maps each signed byte into 0..255, but toHexString does not
            // zero-pad, so "A" gives "41" while a newline gives the single digit "a" and the
            // output cannot be split into fixed pairs.
            builder.append(Integer.toHexString((int) bytes[i] & 255));
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }
}
