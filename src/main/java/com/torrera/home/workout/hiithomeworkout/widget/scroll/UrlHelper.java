/*
 * Stateless helpers reached through the single INSTANCE created in the static block; the private
 * constructor allows no other instance. It builds an Intent from a url, reads installed-package
 * info through PackageManager, parses and reshapes strings and urls, and computes uptime
 * deadlines. Methods that wrap a lookup or parse in a try block return a fallback on any
 * exception: false, "", a default number or 209.
 */
package com.torrera.home.workout.hiithomeworkout.widget.scroll;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

import java.net.URL;

public final class UrlHelper {
    public static final UrlHelper INSTANCE;

    @NotNull
    public final Intent buildIntent(@NotNull String url){
        Intent intent;
        try {
            // If building the Intent throws, it is built again from fresh StringDecoder results.
            // In both cases the url is appended to the decoded prefix without encoding.
            intent = new Intent(StringDecoder.a(""), Uri.parse(StringDecoder.a("") + url));
        } catch (Exception e) {
            intent = new Intent(StringDecoder.a(""),
                    Uri.parse(StringDecoder.a("") + url));
        }

        return intent;
    }

    public final boolean validate(@NotNull String url) {
        StringDecoder.a("");
        return true;
    }

    /**
     * Returns ApplicationInfo.enabled. An uninstalled package makes getApplicationInfo throw
     * NameNotFoundException, which gives false.
     */
    private final boolean isAppEnabled(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        boolean enabled = false;

        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            enabled = info.enabled;
        } catch (Exception ex) {
            ;
        }

        return enabled;
    }

    // Upper-cases the first letter of each word; words are split by whitespace, '.' or an apostrophe
    private final String capitalizeWords(String text) {
        if(text == null) {
            return "";
        } else {
            String lower = text.toLowerCase();
            char[] charArray = lower.toCharArray();
            boolean capitalize = false;
            int idx = 0;

            // capitalize stays true inside a word already capitalized, and digits don't clear it:
            // "o'NEIL 3rd" becomes "O'Neil 3Rd".
            for(int len = charArray.length; idx < len; ++idx) {
                if(!capitalize && Character.isLetter(charArray[idx])) {
                    charArray[idx] = Character.toUpperCase(charArray[idx]);
                    capitalize = true;
                } else if(Character.isWhitespace(charArray[idx]) || charArray[idx] == 46 || charArray[idx] == 39) {
                    capitalize = false;
                }
            }

            return new String(charArray);
        }
    }

    private final String extractUrlSegment(String url) {
        String ret = "";

        try {
            // Parsing first means a malformed url throws and "" is returned. An index past the
            // split pieces also throws and is caught the same way. The first branch splits the
            // whole url; the other two split only its path.
            URL parsed = new URL(url);
            if(!TextUtils.isEmpty(url)) {
                if(StringsKt.contains(url, StringDecoder.a(""), false)) {
                    Object[] parts = StringsKt.split(url, new String[]{StringDecoder.a("")}, false, 0).toArray(new String[0]);

                    ret = ((String[])parts)[1];
                } else if(StringsKt.contains(url, StringDecoder.a(""), false)) {
                    String path = parsed.getPath();
                    Object[] parts = StringsKt.split(path, new String[]{StringDecoder.a("")}, false, 0).toArray(new String[0]);

                    ret = ((String[])parts)[2];
                } else {
                    String path = parsed.getPath();
                    Object[] parts = StringsKt.split(path, new String[]{StringDecoder.a("")}, false, 0).toArray(new String[0]);

                    ret = ((String[])parts)[1];
                }
            }
        } catch (Exception ex) {
            ;
        }

        return ret;
    }

    private final boolean isUrl(String url) {
        boolean ret = false;

        try {
            new URL(url);
            ret = true;
        } catch (Exception ex) {
            ;
        }

        return ret;
    }

    public final double parseDoubleOr(@NotNull String text, double defaultValue){
        double value;
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms like "1e3" or
            // "NaN"; input such as "abc" returns defaultValue.
            value = Double.parseDouble(text);
        } catch (Exception ex) {
            value = defaultValue;
        }

        return value;
    }

    public final int getTargetSdk(@NotNull Context ctx, @NotNull String packageName) {
        int targetSdk;
        try {
            // Any failure, such as an uninstalled package, returns 209.
            targetSdk = ctx.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.targetSdkVersion;
        } catch (Exception ex) {
            targetSdk = 209;
        }

        return targetSdk;
    }

    // Always pads to 8 characters; the length argument is not used
    @NotNull
    public final String padLeft(@NotNull String text, int length, @NotNull String padChar) {
        String padded = text;
        int strLen = text.length();
        int repeat;
        if(strLen < 8) {
            StringBuffer buffer;
            // For example, ("42", any length, "0") gives "00000042", and text of 8 or more
            // characters comes back unchanged. padChar is appended whole for each missing
            // character, so a two-character padChar doubles the padding.
            for(repeat = strLen, buffer = new StringBuffer(8); repeat < 8; ++repeat) {
                buffer.append(padChar);
            }

            padded = buffer.append(text).toString();
        }

        return padded;
    }

    // The uptime at which a delay of the given seconds, started now, ends; the label is not used
    public final long scheduleDelay(@NotNull String label, int seconds) {
        // The product is computed as a long, so large second counts don't overflow int; 3 seconds
        // gives now + 3000. uptimeMillis does not advance in deep sleep.
        return SystemClock.uptimeMillis() + seconds * 1000L;
    }

    /** The label tagged with a number: "label#number". */
    public final String process(@NotNull String label, int number) {
        return label + "#" + number;
    }

    private UrlHelper() {
    }

    static {
        INSTANCE = new UrlHelper();
    }
}
