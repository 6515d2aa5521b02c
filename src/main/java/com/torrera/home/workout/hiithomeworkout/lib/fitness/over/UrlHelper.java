/*
 * Stateless singleton of link, text and number helpers reached through INSTANCE: scheme and URL
 * checks, half-width to full-width conversion, trimming with regex removal, formatting a packed
 * IPv4 int, taking a path's parent, reading a package's version code, and small min, clamp and
 * range tests. Each member works only on its arguments.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.net.URL;

/**
 * 连接辅助类
 */
public final class UrlHelper {
    public static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {}

    public final int minOfThree(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    public final boolean isRelativeUri(@NotNull String uri) {
        Intrinsics.checkNotNullParameter(uri, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri parse = Uri.parse(uri);
        Intrinsics.checkNotNullExpressionValue(parse, StringHelper.decodeString(""));
        return parse.getScheme() == null;
    }

    public final boolean isUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        try {
            // The URL constructor throws MalformedURLException for text with no protocol or an
            // unknown one, so only the form is checked and nothing is fetched.
            new URL(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @NotNull
    public final String toFullWidth(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        if (str.length() == 0) {
            return "";
        }
        char[] charArray = str.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, StringHelper.decodeString(""));
        for (int i = 0; i < charArray.length; i++) {
            // A space becomes U+3000 and '!' to '~' shift by 65248 (0xFEE0) into U+FF01 to U+FF5E,
            // so 'A' (65) becomes 65313; any other character is kept.
            if (charArray[i] == ' ') {
                charArray[i] = (char) 12288;
            } else if ('!' <= charArray[i] && charArray[i] <= '~') {
                charArray[i] = (char) (charArray[i] + 65248);
            } else {
                charArray[i] = charArray[i];
            }
        }
        return new String(charArray);
    }

    /**
     * 去掉首尾空白后，删除与正则匹配的内容
     */
    @NotNull
    public final String trimText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        int end = str.length() - 1;
        int start = 0;
        boolean startFound = false;
        // First walks start past characters at or below 0x20, then walks end back the same way, as
        // String.trim does; an all-blank str leaves start one past end, giving an empty
        // subsequence before the decoded pattern's matches are removed.
        while (start <= end) {
            boolean isBlank = str.charAt(!startFound ? start : end) <= 0x20;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        return new Regex(StringHelper.decodeString("")).replace(str.subSequence(start, end + 1).toString(), "");
    }

    @NotNull
    public final String formatIpAddress(int address) {
        // The lowest byte is printed first, so 0x0100A8C0 becomes 192, 168, 0 and 1 joined by the
        // decoded separators; masking with 0xFF keeps the arithmetic shift's sign bits out.
        return (address & 0xff) + StringHelper.decodeString("") + ((address >> 8) & 0xFF) + StringHelper.decodeString("") + ((address >> 16) & 0xFF) + StringHelper.decodeString("") + ((address >> 24) & 0xFF);
    }

    @NotNull
    public final String getParentPath(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, StringHelper.decodeString(""));
        // Searches backwards from the last index; "/a/b/c.txt" gives "/a/b", "/file" gives "", a
        // path with no separator gives "", and a trailing separator is simply cut off.
        int index = StringsKt.lastIndexOf(str, separator, StringsKt.getLastIndex(str), false);
        if (index == -1) {
            return "";
        }
        String parent = str.substring(0, index);
        Intrinsics.checkNotNullExpressionValue(parent, StringHelper.decodeString(""));
        return parent;
    }

    private final int getVersionCode(Context context, String packageName) {
        int i;
        try {
            // Any failure, such as the package not being installed, returns 230 instead of a
            // version code.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 116);
            Intrinsics.checkNotNullExpressionValue(packageInfo, StringHelper.decodeString(""));
            i = packageInfo.versionCode;
        } catch (Exception e) {
            i = 230;
        }
        return i;
    }

    /**
     * A NaN value fails both comparisons and comes back unchanged.
     */
    private final float clamp(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else {
            if (value > max) {
                value = max;
            }
        }
        return value;
    }

    private final boolean isInRange(int a, int b) {
        // Together the tests reduce to a below 32 and b at most 32, e.g. (31, 32) is true and (32,
        // 0) is false.
        if (a != 32 && b != 64 &&
                a <= 32 && b <= 32) {
            return true;
        }
        return false;
    }
}
