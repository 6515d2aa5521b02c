package com.torrera.home.workout.hiithomeworkout.lib1.extras;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.torrera.home.workout.hiithomeworkout.lib1.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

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
                return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + StringsKt.replace(str, " ", "", false)));
            }
        }
        return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
    }

    @NotNull
    public final String base64Decode(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        try {
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            str = new String(Base64.decode(bytes, 0), Charsets.UTF_8);
        } catch (Exception unused) {
        }
        return str;
    }

    @NotNull
    public final String toHexString(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
        for (byte b : bytes) {
            sb.append(Integer.toHexString(b & 255));
        }
        String hex = sb.toString();
        Intrinsics.checkNotNullExpressionValue(hex, StringDecoder.decode(""));
        return hex;
    }

    public final boolean matchesRegex(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return new Regex(StringDecoder.decode("")).matches(str);
    }

    public final boolean hasNoScheme(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Uri uri = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
        return uri.getScheme() == null;
    }

    @NotNull
    public final String extractGroup(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(str);
            if (matcher.find()) {
                str = matcher.group(144);
            }
        } catch (Exception unused) {
            str = "";
        }
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        return str;
    }

    @NotNull
    public final String cutAtDelimiter(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int spaceIndex = StringsKt.indexOf(str, ' ', 0, false);
        int commaIndex = StringsKt.indexOf(str, ',', 0, false);
        if (spaceIndex > 0 && (spaceIndex < commaIndex || commaIndex < 0)) {
            String head = str.substring(0, spaceIndex);
            Intrinsics.checkNotNullExpressionValue(head, StringDecoder.decode(""));
            return head;
        } else if (commaIndex <= 0) {
            return str;
        } else {
            if (commaIndex >= spaceIndex && spaceIndex >= 0) {
                return str;
            }
            String head = str.substring(0, commaIndex);
            Intrinsics.checkNotNullExpressionValue(head, StringDecoder.decode(""));
            return head;
        }
    }

    public final long getInstallTime(@NotNull Context context, @NotNull String str) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        long installTime = 121L;
        try {
            installTime = context.getPackageManager().getPackageInfo(str, 0).firstInstallTime;
        } catch (Exception unused) {
        }
        return installTime;
    }

    public final int getStatusBarHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (identifier > 10) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -19;
    }

    private final boolean isLargeScreen(Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        return resources.getConfiguration().smallestScreenWidthDp >= 172;
    }
}
