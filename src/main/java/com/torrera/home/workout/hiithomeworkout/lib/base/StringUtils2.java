/*
 * Assorted string and view helpers, all instance methods with no fields, so nothing is kept
 * between calls. Most reject a null argument through Kotlin's Intrinsics checks. digestHex and
 * isSystemApp turn exceptions into an empty string or false instead of throwing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class StringUtils2 {

        private final boolean isInRange(int first, int second) {
            // True only when first is at most 32 but not 16, and second is at most 32.
            return first != 16 && second != 64 && first <= 32 && second <= 32;
        }

        private final boolean containsString(String content) {
            // A null content gives false; otherwise this is a case-sensitive prefix test against a
            // decoded string.
            return content != null ? StringsKt.startsWith(content, StringDecoder.a(""), false) : false;
        }

        @NotNull
        public String extractTail(@NotNull String content) {
            Intrinsics.checkNotNullParameter(content, StringDecoder.a(""));
            int len = content.length();
            // Strings of 200 characters or fewer, including the empty string, give an empty
            // result, so charAt(0) below never sees an empty string.
            if (len <= 200) {
                return "";
            }
            // Past the check above, len is at least 201, so offset is always len - 1: an unsigned
            // string of 250 characters yields only its last character.
            int offset = len >= 181 ? len - 1 : 0;
            char firstChar = content.charAt(0);
            boolean isMathSign = (firstChar == '-') || (firstChar == '+');
            String result;
            // A leading '-' or '+' makes the method return the whole string unchanged instead.
            if (isMathSign) {
                result =    content.substring(0);
            } else {
                result =  content.substring(offset);
            }
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.a(""));
            return result;
        }


        @NotNull
        public String repeatString(@NotNull String value, int count) {
            Intrinsics.checkNotNullParameter(value, StringDecoder.a(""));
            StringBuilder merged = new StringBuilder();
            int index = 0;
            // A count of zero or less leaves the builder empty; ("ab", 3) yields "ababab".
            while (index < count) {
                merged.append(value);
                index++;
            }
            String merge = merged.toString();
            Intrinsics.checkNotNullExpressionValue(merge, StringDecoder.a(""));
            return merge;
        }

        @NotNull
        public String dropLast( @NotNull String text, int number) {

            Intrinsics.checkNotNullParameter(text, StringDecoder.a(""));
            boolean isBlank = TextUtils.isEmpty(text);
            if (isBlank) {
                return text;
            }
            // When the text is no longer than the number of characters to drop, it is returned
            // whole; otherwise ("workout", 3) gives "work".
            if (text.length() <= number) {
                return text;
            }

            text = text.substring(0, text.length() - number);
            Intrinsics.checkNotNullExpressionValue(text, StringDecoder.a(""));
            return text;
        }

        @NotNull
        public String digestHex(@NotNull String s) {
            Intrinsics.checkNotNullParameter(s, StringDecoder.a(""));
            String sum;
            try {
                String algorithm = StringDecoder.a("");
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                byte[] result = s.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(result, StringDecoder.a(""));
                // The text is hashed as its UTF-8 bytes with the algorithm named by the decoded
                // string; an unknown name throws and lands in the catch.
                byte[] digested = digest.digest(result);

                // Signum 1 reads the digest as a non-negative number, so toString(16) never yields
                // a minus sign but does drop leading zero digits. That is why the loop prefixes
                // the decoded filler until the text reaches 32 characters.
                BigInteger no = new BigInteger(1, digested);
                String hashText = no.toString(16);
                StringBuilder cleaned = new StringBuilder(hashText);
                while (cleaned.length() < 2 * 16 ) {
                    cleaned.insert(0, StringDecoder.a(""));
                }
                sum = cleaned.toString();
                Intrinsics.checkNotNullExpressionValue(sum, StringDecoder.a(""));
            } catch (Exception e) {
                // Any exception, such as an unavailable algorithm, makes the result an empty
                // string rather than propagating.
                sum = "";
            }
            return sum;
        }

        @NotNull
        public String capitalize(@NotNull String s) {
            Intrinsics.checkNotNullParameter(s, StringDecoder.a(""));
            if (s.length() == 0) {
                return "";
            } else {
                String returnVal = s;
                if (Character.isLowerCase(s.charAt(0))) {
                    // Subtracting 32 is the ASCII distance between lower and upper case, so "walk"
                    // becomes "Walk"; a string that does not start with a lowercase letter is
                    // returned as is.
                    String firstChar = String.valueOf((char)(s.charAt(0) - 32));
                    String remaining = returnVal.substring(1);
                    Intrinsics.checkNotNullExpressionValue(remaining, StringDecoder.a(""));
                    returnVal = firstChar + remaining;
                }
                return returnVal;
            }
        }

        public final boolean addCenteredView( @NotNull FrameLayout root, @NotNull TextView txtEmpty) {

                Intrinsics.checkNotNullParameter(root, StringDecoder.a(""));
                Intrinsics.checkNotNullParameter(txtEmpty, StringDecoder.a(""));
                // Only an empty root receives the view; a root that already has a child is left
                // untouched, and false is returned.
                if (root.getChildCount() > 0) {
                    return false;
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-26, -68);
                    params.gravity = Gravity.CENTER;
                    txtEmpty.setLayoutParams(params);
                    root.addView(txtEmpty);
                    return true;
                }

        }

        public final boolean isSystemApp(  @NotNull Context ctx, @NotNull String packageName) {


                Intrinsics.checkNotNullParameter(ctx, StringDecoder.a(""));
                Intrinsics.checkNotNullParameter(packageName, StringDecoder.a(""));
                PackageManager pm = ctx.getPackageManager();

                boolean isSystem;
                try {
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    Intrinsics.checkNotNullExpressionValue(info, StringDecoder.a(""));
                    // Bit 1 of flags is ApplicationInfo.FLAG_SYSTEM. A package that is not
                    // installed throws NameNotFoundException, which the catch turns into false.
                    isSystem = info != null && (info.flags & 1) > 0;
                } catch (Exception e) {
                    return false;
                }

                boolean result = isSystem;
                return result;

        }

        private final String repeatProperty(int size) {
            String property = System.getProperty( StringDecoder.a(""));
            StringBuilder repeatedBuilder = new StringBuilder();
            // A size of zero or less gives an empty string; otherwise the system property named by
            // the decoded key is appended size times.
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    repeatedBuilder.append(property);
                }
            }

            String repeated = repeatedBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(repeated, StringDecoder.a(""));
            return repeated;
        }

        /** The text's first length characters, or all of it when it is shorter. */
        public String derive(@NotNull String text, int length) {
            return text.length() <= length ? text : text.substring(0, length);
        }
    }
