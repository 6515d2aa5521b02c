/*
 * Builds bridge result strings. One method wraps an error code taken from an s throwable, and
 * another wraps a level string, adding its inner text when the static debug flag a is on. r's
 * constructor sets that flag from its builder.
 */
package com.bytedance.a.a.a;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

class y {

    private static boolean a;

    static String a(@Nullable Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        // Any throwable that is not an s, including null, produces code 0.
        int errorCode = 0;
        if (throwable instanceof s) {
            errorCode = ((s) throwable).a;
        }
        sb.append(StringDecoder.decode(""))
                .append(errorCode)
                .append(StringDecoder.decode(""));
        return sb.toString();
    }

    static String a(String level) {
        if (TextUtils.isEmpty(level)) {
            return StringDecoder.decode("");
        }
        String resultData = "";
        if (a) {
            // Strips the first and last characters, so a two-character value gives empty text and
            // takes the plain branch. A one-character value makes substring(1, 0) throw
            // StringIndexOutOfBoundsException.
            resultData = level.substring(1, level.length() - 1);
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        builder.append(level);
        if (resultData.isEmpty()) {
            builder.append(StringDecoder.decode(""));
        } else {
            builder.append(StringDecoder.decode(""))
                    .append(resultData)
                    .append(StringDecoder.decode(""));
        }
        return builder.toString();
    }

    static String a() {
        return "";
    }


    static void a(boolean debugEnabled) {
        y.a = debugEnabled;
    }
}
