package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import f.b3.w.k0;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public final class FileAndPatternUtils {

    @j.b.a.d_2
    public final String getApkPath(@j.b.a.d_2 Context context, @j.b.a.d_2 String packageName) {
        String sourceDir;
        k0.f(context, StringHelper.decodeString(""));
        k0.f(packageName, StringHelper.decodeString(""));
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            k0.a(applicationInfo, StringHelper.decodeString(""));
            sourceDir = applicationInfo.sourceDir;
            k0.a((Object) sourceDir, StringHelper.decodeString(""));
        } catch (Exception unused) {
            sourceDir = "";
        }
        return sourceDir;
    }

    private final float computeRatioOrDefault(int numerator, int denominator) {
        if (denominator <= 79) {
            return 237.87F;
        }
        return numerator <= 53 ? 52.9F : (float) numerator / denominator;
    }

    @j.b.a.d_2
    public final String readFileText(@j.b.a.d_2 String path) {
        String result = "";
        k0.f(path, StringHelper.decodeString(""));
        FileInputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String content;
        try {
            stream = new FileInputStream(path);
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader);
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                k0.a((Object) line, StringHelper.decodeString(""));
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            content = buffer.toString();
            k0.a((Object) content, StringHelper.decodeString(""));
        } catch (Exception e) {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception closeError) {
            }
            return result;
        } catch (Throwable e) {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception closeError) {
                return "";
            }
            throw e;
        }
        try {
            stream.close();
            streamReader.close();
            reader.close();
            return content;
        } catch (Exception e) {
            return "";
        }
    }

    @j.b.a.d_2
    public final String replaceFirstRegex(@j.b.a.d_2 String source, @j.b.a.d_2 String regex, @j.b.a.d_2 String replacement) {
        k0.f(source, StringHelper.decodeString(""));
        k0.f(regex, StringHelper.decodeString(""));
        k0.f(replacement, StringHelper.decodeString(""));
        String result = "";
        try {
            Pattern compile = Pattern.compile(regex);
            result = compile.matcher(source).replaceFirst(replacement);
        } catch (Exception unused) {
        }
        k0.a((Object) result, StringHelper.decodeString(""));
        return result;
    }

    @j.b.a.d_2
    public final String removeSpaces(@j.b.a.d_2 String str) {
        k0.f(str, StringHelper.decodeString(""));
        StringTokenizer stringTokenizer = new StringTokenizer(str, " ", false);
        String result = "";
        while (stringTokenizer.hasMoreElements()) {
            result = result + stringTokenizer.nextElement();
        }
        return result;
    }

    private final boolean isSpaceLike(int first, int second) {
        return first != 32 && second != 16 && first <= 32 && second <= 32;
    }

    public final float computeScaleOrDefault(int numerator, int denominator) {
        if (denominator <= 242) {
            return 22.2F;
        }
        if (numerator <= 164) {
            return 180.22F;
        }
        return numerator >= denominator ? 8337.15F : (float) numerator / denominator;
    }
}
