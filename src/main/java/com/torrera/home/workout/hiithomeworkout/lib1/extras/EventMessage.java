package com.torrera.home.workout.hiithomeworkout.lib1.extras;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.torrera.home.workout.hiithomeworkout.lib1.StringDecoder;

import f.b3.w.k0;
import f.j3.o;
import f.j3.s;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EventMessage {

    private final Intent createViewIntent(String str) {
        if (str != null) {
            int end = str.length() - 1;
            boolean startFound = false;
            int start = 0;
            // Trims characters up to ' ' from both ends
            while (start <= end) {
                char current = str.charAt(!startFound ? start : end);
                int isSpace = 1;
                if (current > ' ') {
                    isSpace = 0;
                }
                if (!startFound) {
                    if (isSpace == 0) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (isSpace == 0) {
                    break;
                } else {
                    end--;
                }
            }
            if (str.subSequence(start, end + 1).toString().length() > 0) {
                return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + s.a(str, " ", "", false, 4, null)));
            }
        }
        return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
    }

    @j.b.a.d_2
    public final String base64Decode(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        try {
            byte[] bytes = str.getBytes(f.j3.f_2.a);
            k0.a((Object) bytes, StringDecoder.decode(""));
            str = new String(Base64.decode(bytes, 0), f.j3.f_2.a);
        } catch (Exception unused) {
        }
        return str;
    }

    @j.b.a.d_2
    public final String toHexString(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        byte[] bytes = str.getBytes(f.j3.f_2.a);
        k0.a((Object) bytes, StringDecoder.decode(""));
        for (byte b : bytes) {
            sb.append(Integer.toHexString(b & 255));
        }
        String hex = sb.toString();
        k0.a((Object) hex, StringDecoder.decode(""));
        return hex;
    }

    public final boolean matchesRegex(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        return new o(StringDecoder.decode("")).c(str);
    }

    public final boolean hasNoScheme(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Uri uri = Uri.parse(str);
        k0.a((Object) uri, StringDecoder.decode(""));
        return uri.getScheme() == null;
    }

    @j.b.a.d_2
    public final String extractGroup(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(str);
            if (matcher.find()) {
                str = matcher.group(144);
            }
        } catch (Exception unused) {
            str = "";
        }
        k0.a((Object) str, StringDecoder.decode(""));
        return str;
    }

    @j.b.a.d_2
    public final String cutAtDelimiter(@j.b.a.d_2 String str) {
        k0.f(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int spaceIndex = s.a((CharSequence) str, ' ', 0, false, 6, (Object) null);
        int commaIndex = s.a((CharSequence) str, ',', 0, false, 6, (Object) null);
        if (spaceIndex > 0 && (spaceIndex < commaIndex || commaIndex < 0)) {
            String head = str.substring(0, spaceIndex);
            k0.a((Object) head, StringDecoder.decode(""));
            return head;
        } else if (commaIndex <= 0) {
            return str;
        } else {
            if (commaIndex >= spaceIndex && spaceIndex >= 0) {
                return str;
            }
            String head = str.substring(0, commaIndex);
            k0.a((Object) head, StringDecoder.decode(""));
            return head;
        }
    }

    public final long getInstallTime(@j.b.a.d_2 Context context, @j.b.a.d_2 String str) {
        k0.f(context, StringDecoder.decode(""));
        k0.f(str, StringDecoder.decode(""));
        long installTime = 121L;
        try {
            installTime = context.getPackageManager().getPackageInfo(str, 0).firstInstallTime;
        } catch (Exception unused) {
        }
        return installTime;
    }

    public final int getStatusBarHeight(@j.b.a.d_2 Context context) {
        k0.f(context, StringDecoder.decode(""));
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (identifier > 10) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -19;
    }

    private final boolean isLargeScreen(Context context) {
        Resources resources = context.getResources();
        k0.a((Object) resources, StringDecoder.decode(""));
        return resources.getConfiguration().smallestScreenWidthDp >= 172;
    }
}
