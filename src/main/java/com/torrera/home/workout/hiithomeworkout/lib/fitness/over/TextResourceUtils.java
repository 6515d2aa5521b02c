package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.j1;
import f.b3.w.k0;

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
        try {
            fileInputStream = new FileInputStream(path);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                k0.a((Object) readLine, StringHelper.decode(""));
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            content = stringBuffer.toString();
            k0.a((Object) content, StringHelper.decode(""));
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
        k0.f(text, StringHelper.decode(""));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(StringHelper.decode(""));
        stringBuffer.append(count);
        stringBuffer.append(StringHelper.decode(""));
        return new f.j3.o(stringBuffer.toString()).c(text);
    }

    public final boolean hasLength(@NotNull String text, int length) {
        k0.f(text, StringHelper.decode(""));
        return text.length() == length;
    }

    // Each separated part carries one character whose code is 3 above the wanted byte
    private final String decodeShiftedChars(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        Object[] array = f.j3.s.a(encoded, new String[]{StringHelper.decode("")}, false, 0, 6, null)
                .toArray(new String[0]);
        if (array == null) {
            throw new NullPointerException(StringHelper.decode(""));
        }
        String[] parts = (String[]) array;
        byte[] bytes = new byte[parts.length];
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (parts[i].charAt(0) - 3);
        }
        return new String(bytes, f.j3.f_2.a);
    }

    @NotNull
    public final String urlDecode(@NotNull String text, @NotNull String encoding) {
        k0.f(text, StringHelper.decode(""));
        k0.f(encoding, StringHelper.decode(""));
        try {
            String decode = URLDecoder.decode(text, encoding);
            k0.a((Object) decode, StringHelper.decode(""));
            return decode;
        } catch (Exception e) {
            return text;
        }
    }

    public final boolean containsMatchingChar(@NotNull String text) {
        k0.f(text, StringHelper.decode(""));
        String pattern = StringHelper.decode("");
        if (TextUtils.isEmpty(text)) {
            int length = text.length();
            int next;
            for (int i = 0; i < length; i = next) {
                next = i + 1;
                String character = text.substring(i, next);
                k0.d(character, StringHelper.decode(""));
                if (new f.j3.o(pattern).c(character)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final String truncate(String text, int maxLength, String suffix) {
        String result;
        if (text != null && text.length() > maxLength) {
            String substring = text.substring(0, maxLength);
            k0.d(substring, StringHelper.decode(""));
            result = substring + suffix;
        } else {
            result = "";
        }
        return result;
    }

    private final String findGroup(String text, String regex, int group) {
        String empty = "";
        try {
            Matcher matcher = Pattern.compile(regex).matcher(text);
            if (matcher.find()) {
                String found = matcher.group(group);
                k0.a((Object) found, StringHelper.decode(""));
                return found;
            }
        } catch (Exception ignored) {
        }
        return empty;
    }

    @NotNull
    public final String readAsset(@NotNull Context context, @NotNull String fileName) {
        k0.f(context, StringHelper.decode(""));
        k0.f(fileName, StringHelper.decode(""));
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String content;
        try {
            Resources resources = context.getResources();
            k0.a(resources, StringHelper.decode(""));
            InputStream open = resources.getAssets().open(fileName);
            inputStreamReader = new InputStreamReader(open);
            bufferedReader = new BufferedReader(inputStreamReader);
            j1.h_2<String> lineRef = new j1.h_2<>();
            while (true) {
                String readLine = bufferedReader.readLine();
                k0.a((Object) readLine, StringHelper.decode(""));
                lineRef.a = readLine;
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            content = sb.toString();
            k0.a((Object) content, StringHelper.decode(""));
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
        k0.f(context, StringHelper.decode(""));
        k0.f(type, StringHelper.decode(""));
        k0.f(name, StringHelper.decode(""));
        Resources resources = context.getResources();
        try {
            return resources.getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            return 255;
        }
    }
}
