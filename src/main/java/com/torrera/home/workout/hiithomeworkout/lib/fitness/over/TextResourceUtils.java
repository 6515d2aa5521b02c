/*
 * Reads text from files and app assets, converts and tests strings, and looks up resource ids.
 * Both readers join lines with their terminators dropped, and they turn an exception while reading
 * into an empty string after closing whatever they opened; the regex helpers likewise answer
 * failures with an empty string or false. Unlike the other helper classes, this one has no shared
 * instance and is created normally. No method reads or writes fields, so the calls can come in any
 * order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextResourceUtils {
    private final String readFile(String path) {
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String content;
        // readLine strips line terminators and nothing is put back, so a file holding "a\nb"
        // yields "ab".
        try {
            fileInputStream = new FileInputStream(path);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                Intrinsics.checkNotNullExpressionValue(readLine, StringHelper.decode(""));
                stringBuffer.append(readLine);
            }
            content = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(content, StringHelper.decode(""));
        } catch (Exception e) {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ignored) {
            }
            return "";
        } catch (Throwable th) {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception ignored) {
                return "";
            }
            throw th;
        }
        // On success the three streams are closed in order; if a close fails, the content already
        // read is dropped and an empty string is returned.
        try {
            fileInputStream.close();
            inputStreamReader.close();
            bufferedReader.close();
            return content;
        } catch (Exception e) {
            return "";
        }
    }

    public final boolean matchesPattern(@NotNull String text, int count) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decode(""));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(StringHelper.decode(""));
        stringBuffer.append(count);
        stringBuffer.append(StringHelper.decode(""));
        // The count is placed between two fixed fragments to form the regex, and Regex.matches
        // needs the whole text to match, not just a part of it.
        return new Regex(stringBuffer.toString()).matches(text);
    }

    public final boolean hasLength(@NotNull String text, int length) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decode(""));
        return text.length() == length;
    }

    // Each separated part carries one character whose code is 3 above the wanted byte
    private final String decodeShiftedChars(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        // A split with limit 0 keeps empty parts, and an empty part makes charAt(0) below throw
        // StringIndexOutOfBoundsException.
        Object[] array = StringsKt.split(encoded, new String[]{StringHelper.decode("")}, false, 0)
                .toArray(new String[0]);
        if (array == null) {
            throw new NullPointerException(StringHelper.decode(""));
        }
        String[] parts = (String[]) array;
        byte[] bytes = new byte[parts.length];
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            // Only the first char of each part is used; 3 is subtracted and the result is narrowed
            // to a byte, e.g. part "D" (68) gives byte 65.
            bytes[i] = (byte) (parts[i].charAt(0) - 3);
        }
        // The bytes are read as UTF-8, so a multi-byte sequence spread over several parts becomes
        // one char.
        return new String(bytes, Charsets.UTF_8);
    }

    @NotNull
    public final String urlDecode(@NotNull String text, @NotNull String encoding) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(encoding, StringHelper.decode(""));
        // "a%20b" with UTF-8 gives "a b", and '+' becomes a space; an unsupported encoding or a
        // malformed escape such as "%zz" throws, and the input is then returned unchanged.
        try {
            String decode = URLDecoder.decode(text, encoding);
            Intrinsics.checkNotNullExpressionValue(decode, StringHelper.decode(""));
            return decode;
        } catch (Exception e) {
            return text;
        }
    }

    public final boolean containsMatchingChar(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decode(""));
        String pattern = StringHelper.decode("");
        if (TextUtils.isEmpty(text)) {
            int length = text.length();
            int next;
            for (int i = 0; i < length; i = next) {
                next = i + 1;
                String character = text.substring(i, next);
                Intrinsics.checkNotNullExpressionValue(character, StringHelper.decode(""));
                // The pattern is compiled again for each char, and the whole one-char substring
                // must match it; the first hit returns true.
                if (new Regex(pattern).matches(character)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final String truncate(String text, int maxLength, String suffix) {
        String result;
        // Text longer than maxLength is cut and suffixed, e.g. "abcdef" with 3 and "..." gives
        // "abc...".
        if (text != null && text.length() > maxLength) {
            String substring = text.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(substring, StringHelper.decode(""));
            result = substring + suffix;
        } else {
            result = "";
        }
        return result;
    }

    private final String findGroup(String text, String regex, int group) {
        String empty = "";
        // For example, "a12" with a(\d) and group 1 gives "1". An invalid regex, a missing match
        // or an out-of-range group index gives an empty string. A group that took no part in the
        // match makes Matcher.group return null, and the null check then throws a
        // NullPointerException that is caught here, so that case also gives an empty string.
        try {
            Matcher matcher = Pattern.compile(regex).matcher(text);
            if (matcher.find()) {
                String found = matcher.group(group);
                Intrinsics.checkNotNullExpressionValue(found, StringHelper.decode(""));
                return found;
            }
        } catch (Exception ignored) {
        }
        return empty;
    }

    @NotNull
    public final String readAsset(@NotNull Context context, @NotNull String fileName) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(fileName, StringHelper.decode(""));
        // An empty name returns an empty string before the asset manager is touched.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String content;
        try {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, StringHelper.decode(""));
            // AssetManager.open throws IOException for a missing asset, and the catch below turns
            // that into an empty string.
            InputStream open = resources.getAssets().open(fileName);
            inputStreamReader = new InputStreamReader(open);
            bufferedReader = new BufferedReader(inputStreamReader);
            Ref.ObjectRef<String> lineRef = new Ref.ObjectRef<>();
            while (true) {
                String readLine = bufferedReader.readLine();
                lineRef.element = readLine;
                if (readLine == null) {
                    break;
                }
                Intrinsics.checkNotNullExpressionValue(readLine, StringHelper.decode(""));
                sb.append(readLine);
            }
            content = sb.toString();
            Intrinsics.checkNotNullExpressionValue(content, StringHelper.decode(""));
        } catch (Exception e) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            return "";
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        // Unlike readFile, close errors here are ignored and the content already read is still
        // returned.
        try {
            inputStreamReader.close();
        } catch (Exception ignored) {
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        return content;
    }

    public final int getResourceId(@NotNull Context context, @NotNull String type, @NotNull String name) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(type, StringHelper.decode(""));
        Intrinsics.checkNotNullParameter(name, StringHelper.decode(""));
        Resources resources = context.getResources();
        try {
            // getIdentifier returns 0 when no resource has that type and name, e.g. "drawable" and
            // "icon"; 255 is returned only when the lookup itself throws.
            return resources.getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            return 255;
        }
    }
}
