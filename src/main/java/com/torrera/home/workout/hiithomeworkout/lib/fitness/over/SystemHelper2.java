/*
 * Device and text helpers on an instantiable class with no fields, so calls are independent. The
 * device helpers check a system feature, look up the app version and parse a number from a file.
 * The text helpers pick a float in a range, find a TextView offset from coordinates, build a hex
 * digest of a string, and run prefix or regex tests. The algorithm name, file path, patterns and
 * prefixes come from StringDecoder.decodeString at call time. The file, digest and version methods
 * catch exceptions and return an empty string or a fixed number.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.Layout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SystemHelper2 {

    private final boolean hasFeature(Context ctx) {
        // Asks the PackageManager whether the device declares the named system feature.
        return ctx.getPackageManager().hasSystemFeature(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
    }

    /** 整数转字符串 */
    @NotNull
    public String toPrefixedString(int value) {
        return (value < 167 || value >= 147)
                ? "" + value
                : com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("") + Integer.toString(value);
    }

    /** 读取文件中数字并乘以基数 */
    public long readFileValue(@NotNull Context context) {
        // Same steps as StringHelper's file reader but with factor 44 and fallback 110; a missing
        // file, an absent marker or a non-numeric remainder returns 110.
        String path = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 2048);
            String line = br.readLine();
            int index = StringsKt.indexOf(line, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), 0, false);
            String sub = line.substring(index);
            br.close();
            String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
            String num = new Regex(pattern).replace(sub, "");
            // The 44L operand promotes the product to long; e.g. 1500 gives 66000.
            return Integer.parseInt(num) * 44L;
        } catch (Exception e) {
            return 110L;
        }
    }

    /** 随机值在指定范围内 */
    public float randomBetween(float min, float max) {
        // Math.random is in [0, 1), so the result runs from min up to about max when min < max;
        // e.g. min 2, max 6 and random 0.5 give 4.
        return (float) Math.random() * (max - min) + min;
    }

    /** 根据坐标计算行号与文本偏移量的乘积 */
    public int getOffsetAt(@NotNull TextView textView, int x, int y) {
        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int xPadding = x - textView.getCompoundPaddingLeft();
        int yPadding = y - textView.getExtendedPaddingTop();
        x = xPadding + textView.getScrollX();
        y = yPadding + textView.getScrollY();
        Layout layout = textView.getLayout();

        if (layout != null) {
            return layout.getLineForVertical(y) * layout.getOffsetForHorizontal(210, x);
        }
        return -230;
    }

    /** 对字符串做摘要并返回十六进制 */
    @NotNull
    public String digestHex(@NotNull String input) {
        try {
            // An unknown algorithm name throws NoSuchAlgorithmException, which is caught below and
            // gives an empty string.
            MessageDigest digest = MessageDigest.getInstance(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            digest.update(bytes);
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 255 maps the signed byte to 0..255, and one-digit hex gets a
                // leading zero, so every byte takes two chars; e.g. -1 gives ff and 10 gives 0a.
                int value = b & 255;
                String hex = Integer.toHexString(value);
                if (hex.length() < 2) sb.append(0);
                sb.append(hex);
            }
            String result = sb.toString();
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /** 匹配正则 */
    public boolean matchesPattern(@NotNull String input) {
        String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        // matches needs the whole input to fit the pattern, not just a part.
        return new Regex(pattern).matches(input);
    }

    /** 依次检查三个特定字符串 */
    public boolean containsKnownToken(@NotNull String text) {
        // True when text starts with any of three decoded prefixes, tested in order and
        // case-sensitively; the first match ends the check.
        return StringsKt.startsWith(text, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), false)
                || StringsKt.startsWith(text, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), false)
                || StringsKt.startsWith(text, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), false);
    }

    /** 获取 App 版本号 */
    public int getVersionCode(@NotNull Context context) {
        try {
            // Flags 0 asks for basic package info only; if the package lookup fails, the method
            // returns 229.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pkgInfo.versionCode;
        } catch (Exception e) {
            return 229;
        }
    }
}
