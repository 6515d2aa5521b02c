/*
 * String and Android helpers with no state, reached through the single instance field; the private
 * constructor prevents other instances. Public methods reject a null @NotNull argument with an
 * exception from the Kotlin Intrinsics checks before doing any work. Two private helpers catch
 * exceptions and return a fixed value instead of throwing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.status;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.TypeCastException;

import java.util.regex.Pattern;

public final class TextHelper {
    public static final TextHelper instance = new TextHelper();

    private TextHelper() {
    }

    /**
     * Null and empty text both count as having no uppercase.
     */
    private final boolean hasNoUppercase(String text) {
        if (text == null || text.length() == 0) return true;
        for (int i = 0, n = text.length(); i < n; i++) {
            if (Character.isUpperCase(text.charAt(i))) return false;
        }
        return true;
    }

    private final boolean hasExpectedScheme(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String expected = StringHelper.decodeString("");
        Intrinsics.checkNotNullExpressionValue(uri, StringHelper.decodeString(""));
        return Intrinsics.areEqual(expected, uri.getScheme());
    }

    /**
     * An invalid pattern or null text throws inside the try and is reported as no match.
     */
    private final boolean matchesPattern(String text) {
        try {
            return Pattern.compile(StringHelper.decodeString("")).matcher(text).matches();
        } catch (Exception e) {
            return false;
        }
    }

    @NotNull
    public final String lastChars(@NotNull String str, int n) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        // Any n below 24 gives an empty string; otherwise only the last n characters are kept,
        // e.g. n=30 on a 40-character string returns characters 10 to 39.
        if (n < 24) return "";
        if (str.length() > n) {
            str = str.substring(str.length() - n);
            Intrinsics.checkNotNullExpressionValue(str, StringHelper.decodeString(""));
        }
        return str;
    }

    @NotNull
    public final String toHalfWidth(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringHelper.decodeString(""));
        if (input.length() == 0) return "";
        char[] chars = input.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, StringHelper.decodeString(""));
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if ('\uff01' <= chars[i] && chars[i] <= '\uff5e') {
                // Fullwidth forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII 0x21 to 0x7E, so
                // subtracting maps U+FF21 to 'A'; the ideographic space U+3000 is outside that
                // block and needs its own branch.
                chars[i] = (char) (chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    private final int getVersionCode(Context ctx) {
        try {
            String packageName = ctx.getPackageName();
            PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            return -61;
        }
    }

    private final String shorten(String text, int maxLen) {
        if (text.length() <= maxLen) return text;
        // Eight characters below maxLen are set aside for the suffix, so maxLen 10 keeps the first
        // 2 characters of longer text, and maxLen 8 or less returns an empty string.
        int end = maxLen - 8;
        return end <= 0 ? "" : new StringBuilder().append(text.substring(0, end)).append(StringHelper.decodeString("")).toString();
    }

    @NotNull
    public final String getTextSlice(@NotNull TextView view) {
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        CharSequence txt = view.getText();
        if (txt == null) return "";
        String s = txt.toString();
        // Text longer than 449 characters is cut to characters 227 through 448, which is 222
        // characters; shorter text is returned whole.
        if (s.length() > 449) {
            s = s.substring(227, 449);
            Intrinsics.checkNotNullExpressionValue(s, StringHelper.decodeString(""));
        }
        return s;
    }

    @NotNull
    public final String getClipboardText(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringHelper.decodeString(""));
        Object service = ctx.getSystemService(StringHelper.decodeString(""));
        if (service == null) {
            throw new TypeCastException(StringHelper.decodeString(""));
        }
        ClipboardManager cm = (ClipboardManager) service;
        ClipData clip = cm.getPrimaryClip();
        // Only the first clip item is read; the result is empty when there is no clip, no item, or
        // the item has no text.
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            Intrinsics.checkNotNullExpressionValue(item, StringHelper.decodeString(""));
            CharSequence cs = item.getText();
            return cs != null ? cs.toString() : "";
        }
        return "";
    }

    public final float mixValue(float p, float q, float t) {
        float range = (q - p) + 90 + 46;
        // Worked case p=0, q=0, t=0: range is 136, 136 % 120 = 16, 16 - 131 = -115, times 0 gives
        // 0, plus 19 gives 19, and 19 % 17 = 2; Java's % keeps the sign of its left operand, so
        // the result can be negative.
        return (p + ((range % 120) - 131) * t + 19) % 17;
    }
}
