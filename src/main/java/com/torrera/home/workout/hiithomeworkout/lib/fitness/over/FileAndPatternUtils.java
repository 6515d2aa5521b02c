/*
 * Collects stateless helpers that read an installed package's APK path, read a text file into one
 * string, replace the first regex match, strip spaces, and compute two ratios that fall back to
 * fixed values for small inputs. No fields are shared, so the methods can be called in any order.
 * getApkPath, readFileText and replaceFirstRegex return an empty string when an ordinary exception
 * occurs instead of throwing. Each public method first checks its non-null parameters with Kotlin
 * Intrinsics, which throws on null.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public final class FileAndPatternUtils {

    @NotNull
    public final String getApkPath(@NotNull Context context, @NotNull String packageName) {
        String sourceDir;
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(packageName, StringHelper.decodeString(""));
        try {
            // Flags 0 requests no extra metadata; a package that is not installed throws
            // NameNotFoundException, which the catch turns into "".
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, StringHelper.decodeString(""));
            sourceDir = applicationInfo.sourceDir;
            Intrinsics.checkNotNullExpressionValue(sourceDir, StringHelper.decodeString(""));
        } catch (Exception unused) {
            sourceDir = "";
        }
        return sourceDir;
    }

    /**
     * Dividing only after the denominator exceeds 79 rules out division by zero; for example (100,
     * 200) gives 0.5, while (40, 200) gives 52.9 because the numerator is 53 or less.
     */
    private final float computeRatioOrDefault(int numerator, int denominator) {
        if (denominator <= 79) {
            return 237.87F;
        }
        return numerator <= 53 ? 52.9F : (float) numerator / denominator;
    }

    @NotNull
    public final String readFileText(@NotNull String path) {
        String result = "";
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        FileInputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String content;
        try {
            stream = new FileInputStream(path);
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader);
            // readLine strips line terminators and nothing is re-added, so a file holding "a\nb"
            // yields "ab".
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                Intrinsics.checkNotNullExpressionValue(line, StringHelper.decodeString(""));
                buffer.append(line);
            }
            content = buffer.toString();
            Intrinsics.checkNotNullExpressionValue(content, StringHelper.decodeString(""));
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
        // Closing is done only after the loop has finished, on the success path; a failure while
        // closing discards the content read and returns "".
        try {
            stream.close();
            streamReader.close();
            reader.close();
            return content;
        } catch (Exception e) {
            return "";
        }
    }

    @NotNull
    public final String replaceFirstRegex(@NotNull String source, @NotNull String regex, @NotNull String replacement) {
        Intrinsics.checkNotNullParameter(source, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(regex, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(replacement, StringHelper.decodeString(""));
        String result = "";
        try {
            // An invalid pattern or a bad group reference in the replacement is caught, and the
            // result stays "" rather than the source; for example ("a1b2", "\\d", "#") gives
            // "a#b2".
            Pattern compile = Pattern.compile(regex);
            result = compile.matcher(source).replaceFirst(replacement);
        } catch (Exception unused) {
        }
        Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
        return result;
    }

    @NotNull
    public final String removeSpaces(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringHelper.decodeString(""));
        // Only the plain space is a delimiter, so tabs and newlines survive; "a b  c" becomes
        // "abc" because empty tokens between adjacent spaces are skipped.
        StringTokenizer stringTokenizer = new StringTokenizer(str, " ", false);
        String result = "";
        while (stringTokenizer.hasMoreElements()) {
            result = result + stringTokenizer.nextElement();
        }
        return result;
    }

    private final boolean isSpaceLike(int first, int second) {
        // True only when first is at most 32 but not 32 and second is at most 32 but not 16; (9,
        // 10) gives true, (32, 0) gives false.
        return first != 32 && second != 16 && first <= 32 && second <= 32;
    }

    /**
     * Checks run in order: a denominator of 242 or less gives 22.2, then a numerator of 164 or
     * less gives 180.22, and a numerator at least the denominator gives 8337.15, so a real
     * quotient is always below 1; for example (300, 600) gives 0.5.
     */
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
