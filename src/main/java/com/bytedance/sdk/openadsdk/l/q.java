/*
 * Holds small helpers used around request URLs. One reads a text file from a fixed directory into
 * one string. Another is a gate built on l.c() and two h_2 settings, and a third rewrites a URL to
 * append two query parameters when that gate is open and h_2 supplies a value. The parameter name
 * comes from b(), which decodes it from Base64 once and caches it in a static field.
 */
package com.bytedance.sdk.openadsdk.l;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class q {

    public static String a(String fileName) {
        StringBuilder result = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            File file = new File(StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + fileName);
            // A missing file returns null, while a read error falls through to return whatever was
            // read so far.
            if (!file.exists()) {
                return null;
            }
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            String line = new String();
            // readLine strips line terminators, so lines are joined with nothing between them,
            // e.g. "ab\ncd" is returned as "abcd".
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }


    public static boolean a() {
        if (!l.c()) {
            return false;
        }
        // Both settings have to be true, and they are checked only when l.c() is true.
        return h_2.d().t() && h_2.d().u();
    }

    private static String a;

    public static String b() {
        // Decoding happens on the first call and the result is reused, as the field is checked for
        // emptiness rather than null.
        if (TextUtils.isEmpty(a)) {
            a = new String(Base64.decode(StringDecoder.decode(""), Base64.DEFAULT));
        }
        return a;
    }

    public static String b(String url) {
        try {
            // The URL comes back unchanged when the gate is closed, the value is empty, or
            // anything in the rewrite throws.
            if (!a()) {
                return url;
            }
            String authValue = h_2.d().v();
            if (TextUtils.isEmpty(authValue)) {
                return url;
            }
            StringDecoder.decode("");
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + authValue);
            // appendQueryParameter encodes each name and value and adds them after any query the
            // URL already has.
            url = Uri.parse(url).buildUpon().appendQueryParameter(b(), authValue).appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode("")).toString();
        } catch (Throwable ignored) {
        }
        return url;
    }

    // XORs every character with its index.
    public static String q1637155647946dc(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Applying this twice restores the input since x ^ i ^ i = x; e.g. "ab" becomes "ac",
            // as 'a' ^ 0 stays 'a' and 'b' ^ 1 gives 'c'.
            chars[i] = (char) (chars[i] ^ i);
        }
        return new String(chars);
    }
}
