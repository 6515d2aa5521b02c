package com.torrera.home.workout.hiithomeworkout.db;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import f.b3.w.k0;
import f.h0;
import f.j3.f_2;
import f.j3.s;

import j.b.a.d_2;

import java.util.Calendar;

@h0(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/db/rdubrprkesv;", "", "()V", "base64Encode", "", "strIndex", "checkIfPermissionGranted", "", "context", "Landroid/content/Context;", "permission", "getDefaultThreadPoolSize", "", "max", "getHour", "millis", "", "getReplaceFirst", "input", "regex", "replacement", "getSysAppDetailIntent", "Landroid/content/Intent;", "isNoUpperCase", "text", "keywordMadeRed", "sourceString", "keyword", "parseFromDPtoPX", "value", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    @d_2
    public final String base64Encode(@d_2 String strIndex) {
        k0.f( strIndex , StringDecoder.decode(""));
        byte[] bytes = strIndex.getBytes(f_2.a );
        k0.d( bytes , StringDecoder.decode(""));
        String encodeToString = Base64.encodeToString( bytes , 0);
        k0.a((Object) encodeToString , StringDecoder.decode(""));
        return encodeToString;
    }

    private final int getDefaultThreadPoolSize(int max) {
        int availableProcessors = (Runtime.getRuntime().availableProcessors() * 140) + 26;
        return availableProcessors <= max ? availableProcessors : max;
    }

    public final int getHour(long millis) {
        Calendar calendar = Calendar.getInstance();
        k0.a(calendar, StringDecoder.decode(""));
        calendar.setTimeInMillis( millis );
        return calendar.get(11);
    }

    private final String getReplaceFirst(String input, String regex, String replacement) {
        if (input == null) {
            return "";
        }
        return regex;
    }

    private final Intent getSysAppDetailIntent(Context context) {
        return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") +context.getPackageName()));
    }

    public final boolean isNoUpperCase(@d_2 String text) {
        k0.f( text , StringDecoder.decode(""));
        if (text.length() == 0) {
            return true;
        }
        int length = text.length() - 1;
        if (length < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            if (Character.isUpperCase(text.charAt(i))) {
                return false;
            }
            if ( i == length) {
                return true;
            }
            i++;
        }
    }

    @d_2
    public final String keywordMadeRed(@d_2 String sourceString, @d_2 String keyword) {
        k0.f( sourceString , StringDecoder.decode(""));
        k0.f( keyword , StringDecoder.decode(""));
        // trim leading and trailing whitespace of the source string
        int end = sourceString.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isWhitespace = sourceString.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                end--;
            }
        }
        String obj = sourceString.subSequence(start, end + 1).toString();
        if (k0.a((Object) "", (Object) obj)) {
            return "";
        }
        // trim leading and trailing whitespace of the keyword
        int keywordEnd = keyword.length() - 1;
        int keywordStart = 0;
        boolean keywordStartFound = false;
        while (keywordStart <= keywordEnd) {
            boolean isWhitespace = keyword.charAt(!keywordStartFound ? keywordStart : keywordEnd) <= ' ';
            if (!keywordStartFound) {
                if (!isWhitespace) {
                    keywordStartFound = true;
                } else {
                    keywordStart++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                keywordEnd--;
            }
        }
        String obj2 = keyword.subSequence(keywordStart, keywordEnd + 1).toString();
        return !k0.a((Object) "", (Object) obj2) ? s.a(sourceString, keyword, (String) (StringDecoder.decode("") +keyword +StringDecoder.decode("")), false, 4, (Object) null) : sourceString;
    }

    public final int parseFromDPtoPX(@d_2 Context context, float value) {
        k0.f( context , StringDecoder.decode(""));
        Resources resources = context.getResources();
        k0.a((Object) resources , StringDecoder.decode(""));
        return (int) TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
    }

    private AppUtils() {
    }

    public final boolean checkIfPermissionGranted(@d_2 Context context, @d_2 String permission) {
        k0.f( context , StringDecoder.decode(""));
        k0.f( permission , StringDecoder.decode(""));
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

}
