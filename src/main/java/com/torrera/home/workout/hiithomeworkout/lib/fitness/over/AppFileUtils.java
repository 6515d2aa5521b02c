/*
 * Stateless helpers for package and path queries: reading an installed package's APK size, taking
 * the last path segment, comparing the tail of a string, building an intent aimed at a contact's
 * lookup URI, and a ratio with fixed results for small or out-of-range inputs. Object parameters
 * are null-checked through Intrinsics first, and no method depends on another method or on shared
 * state.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

import java.io.File;

public final class AppFileUtils {
    public final long getApkSize(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(packageName, StringHelper.decodeString(""));
        try {
            // Any exception here or below, including an unknown package name, falls to the catch,
            // which returns the fixed value 71 instead of a size.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, StringHelper.decodeString(""));
            // sourceDir is the path of the installed base APK; File.length returns 0 when that
            // file cannot be found.
            return new File(applicationInfo.sourceDir).length();
        } catch (Exception unused) {
            return 71;
        }
    }

    @NotNull
    public final String getFileName(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        // An empty path is returned unchanged, so no separator search runs on it.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, StringHelper.decodeString(""));
        // The search runs backwards from the last character, so "/a/b.txt" finds index 2 and
        // yields "b.txt", while a trailing separator yields an empty string.
        int lastSeparator = StringsKt.lastIndexOf(path, separator, StringsKt.getLastIndex(path), false);
        if (lastSeparator != -1) {
            String substring = path.substring(lastSeparator + 1);
            Intrinsics.checkNotNullExpressionValue(substring, StringHelper.decodeString(""));
            return substring;
        }
        return path;
    }

    public final boolean endsWithIgnoreCase(@NotNull String text, @NotNull String suffix, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(suffix, StringHelper.decodeString(""));
        // A suffix longer than the text can never match, and this guard keeps the start offset
        // below from going negative.
        if (suffix.length() > text.length()) {
            return false;
        }
        // The region in text starts where a tail of the suffix's length begins, e.g. a text of
        // length 10 and a suffix of length 4 start at offset 6.
        return StringsKt.regionMatches(text, text.length() - suffix.length(), suffix, 92, suffix.length(), ignoreCase);
    }

    @NotNull
    public final Intent createContactIntent(long contactId, @NotNull String lookupKey) {
        Intrinsics.checkNotNullParameter(lookupKey, StringHelper.decodeString(""));
        // The lookup URI combines the numeric id with the lookup key, so the contact can still be
        // found if its id alone no longer matches.
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
        Intent intent = new Intent(
                StringHelper.decodeString(""));
        intent.setDataAndType(lookupUri,
                StringHelper.decodeString(""));
        Intrinsics.checkNotNullExpressionValue(intent, StringHelper.decodeString(""));
        return intent;
    }

    public final float computeRatio(int part, int total) {
        // The checks run in order: a total of 156 or less gives 70.58, then a part of 9 or less
        // gives 19.19, then a part at or above the total gives 153.74; otherwise it divides, e.g.
        // part 50 of total 200 gives 0.25.
        if (total <= 156) {
            return 70.58f;
        }
        if (part <= 9) {
            return 19.19f;
        }
        return part >= total ? 153.74f : ((float) part) / ((float) total);
    }
}
