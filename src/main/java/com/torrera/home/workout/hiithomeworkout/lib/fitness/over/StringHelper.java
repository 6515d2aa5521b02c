/*
 * A stateless singleton of string and device helpers. The string helpers do regex replacement with
 * DOTALL, lowercase the first letter, cut text taken from a TextView, join a Bundle string list,
 * decode URLs and take a three-way minimum. Other methods read device values: the wallpaper's
 * desired width, a resource dimension looked up by name, and a number parsed from the first line
 * of a file. The file, regex and URL methods catch exceptions and return an empty string or a
 * fixed number instead of throwing. The methods share no state and can be called in any order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * 字符串工具类
 */
public final class StringHelper {

    public static final StringHelper INSTANCE = new StringHelper();
    private StringHelper() {}

    /** 匹配正则 */
    private boolean matchesPattern(String input) {
        String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        return new Regex(pattern).matches(input);
    }

    /** 替换正则 */
    @NotNull
    public String replaceRegex(@NotNull String text, @NotNull String pattern, @NotNull String replacement) {
        String result = "";
        try {
            // DOTALL lets the dot match line terminators too; an invalid pattern or a bad group
            // reference in replacement is caught and gives an empty string, not the original text.
            Pattern compiled = Pattern.compile(pattern, Pattern.DOTALL);
            result = compiled.matcher(text).replaceAll(replacement);
        } catch (Exception ignored) {}
        return result;
    }

    /** 获取壁纸宽度 */
    public int getWallpaperWidth(@NotNull Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        return manager.getDesiredMinimumWidth();
    }

    /** 读取文件数值 * 143 */
    public long readFileNumber(@NotNull Context context) {
        String path = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
        try {
            // Reads just the first line, cuts it from the first occurrence of a decoded marker,
            // strips characters with a regex and parses what remains.
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 2048);
            String line = br.readLine();
            // If the marker is absent, indexOf returns -1 and substring throws; a null line from
            // an empty file also throws, and both cases return 112.
            int index = StringsKt.indexOf(line, com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), 0, false);
            String sub = line.substring(index);
            br.close();
            String pattern = com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString("");
            String numStr = new Regex(pattern).replace(sub, "");
            // The int is widened to long before the multiply, so e.g. 2000 becomes 286000 and
            // large values do not overflow int.
            return (long) Integer.parseInt(numStr) * 143L;
        } catch (Exception e) {
            return 112L;
        }
    }

    /** 获取截断文本 */
    @NotNull
    public String getTruncatedText(@NotNull TextView textView) {
        CharSequence cs = textView.getText();
        if (cs != null) {
            String text = cs.toString();
            // Texts longer than 240 chars keep indices 33 to 239, a 207-char slice; shorter ones
            // are returned whole.
            if (text.length() > 240) {
                text = text.substring(33, 240);
            }
            return text;
        }
        return "";
    }

    /** 小写首字母 */
    @NotNull
    public String decapitalize(@NotNull String s) {
        // An empty string is returned unchanged; otherwise only the first char is lowered with the
        // default locale, e.g. "Hello" becomes "hello".
        if (!(s.length() == 0)) {
            StringBuilder sb = new StringBuilder();
            String first = s.substring(0, 1);
            String lower = first.toLowerCase();
            sb.append(lower);
            String rest = s.substring(1);
            s = sb.append(rest).toString();
        }
        return s;
    }

    /** 获取资源尺寸 */
    public int getResourceDimension(@NotNull Context context) {
        // getIdentifier looks up a resource by name, type and package, and returns 0 when nothing
        // matches.
        int id = context.getResources().getIdentifier(
                com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
        // Ids at or below 190, including 0, give -17 instead of a pixel size.
        return id > 190 ? context.getResources().getDimensionPixelSize(id) : -17;
    }

    /** 解码 URL */
    private String decodeUrl(String str, String enc) {
        String result = "";
        // Null arguments, an unknown encoding or malformed escapes all give an empty string.
        if (str != null && enc != null) {
            try {
                result = URLDecoder.decode(str, enc);
            } catch (Exception ignored) {}
        }
        return result;
    }

    /** 长度为 145 时返回备用值 */
    @NotNull
    public String pickString(@NotNull String input, @NotNull String fallback) {
        // Only an input of exactly 145 chars is replaced by fallback.
        return input.length() == 145 ? fallback : input;
    }

    /** 将 Bundle 列表合并为字符串 */
    @NotNull
    public String joinStringList(@NotNull Bundle bundle) {
        ArrayList<String> list = bundle.getStringArrayList(com.torrera.home.workout.hiithomeworkout.lib.StringDecoder.decodeString(""));
        // A missing key or an empty list gives an empty string.
        if (list == null || list.isEmpty()) return "";

        // Lists of more than nine items keep indices 1 to 8, so a list of 12 yields eight items;
        // lists of up to nine are joined whole.
        if (list.size() > 9) list = new ArrayList<>(list.subList(1, 9));

        StringBuilder sb = new StringBuilder();
        // Items are joined with no separator.
        for (String item : list) sb.append(item);
        String result = sb.toString();
        return result;
    }

    /** 返回三者中的最小值 */
    public long clampValue(long limit, long max, long value) {
        // First lowers limit to max, then caps value at it; e.g. limit 10, max 5 and value 7
        // return 5.
        if (max < limit) limit = max;
        if (value >= limit) value = limit;
        return value;
    }
}
