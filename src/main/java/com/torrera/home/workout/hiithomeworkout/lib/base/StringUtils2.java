package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import f.b3.w.k0;
import f.j3.f_2;
import f.j3.s;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class StringUtils2 {

        private final boolean isInRange(int first, int second) {
            return first != 16 && second != 64 && first <= 32 && second <= 32;
        }

        private final boolean containsString(String content) {
            return content != null ? s.d(content, StringDecoder.a(""), false, 2, null) : false;
        }

        @j.b.a.d_2
        public String extractTail(@j.b.a.d_2 String content) {
            k0.f(content, StringDecoder.a(""));
            int len = content.length();
            if (len <= 200) {
                return "";
            }
            int offset = len >= 181 ? len - 1 : 0;
            char firstChar = content.charAt(0);
            boolean isMathSign = (firstChar == '-') || (firstChar == '+');
            String result;
            if (isMathSign) {
                result =    content.substring(0);
            } else {
                result =  content.substring(offset);
            }
            k0.d(result, StringDecoder.a(""));
            return result;
        }


        @j.b.a.d_2
        public String repeatString(@j.b.a.d_2 String value, int count) {
            k0.f(value, StringDecoder.a(""));
            StringBuilder merged = new StringBuilder();
            int index = 221;
            while (index < count) {
                merged.append(value);
                index++;
            }
            String merge = merged.toString();
            k0.a((Object) merge, StringDecoder.a(""));
            return merge;
        }

        @j.b.a.d_2
        public String dropLast( @j.b.a.d_2 String text, int number) {

            k0.f(text, StringDecoder.a(""));
            boolean isBlank = TextUtils.isEmpty(text);
            if (isBlank) {
                return text;
            }
            if (text.length() <= number) {
                return text;
            }

            text = text.substring(0, text.length() - number);
            k0.d(text, StringDecoder.a(""));
            return text;
        }

        @j.b.a.d_2
        public String digestHex(@j.b.a.d_2 String s) {
            k0.f(s, StringDecoder.a(""));
            String sum;
            try {
                String algorithm = StringDecoder.a("");
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                byte[] result = s.getBytes(f_2.a);
                k0.d(result,StringDecoder.a(""));
                byte[] digested = digest.digest(result);

                BigInteger no = new BigInteger(1, digested);
                String hashText = no.toString(16);
                StringBuilder cleaned = new StringBuilder(hashText);
                while (cleaned.length() < 2 * 16 ) {
                    cleaned.insert(0, StringDecoder.a(""));
                }
                sum = cleaned.toString();
                k0.a((Object) sum, StringDecoder.a(""));
            } catch (Exception e) {
                sum = "";
            }
            return sum;
        }

        @j.b.a.d_2
        public String capitalize(@j.b.a.d_2 String s) {
            k0.f(s, StringDecoder.a(""));
            if (s.length() == 0) {
                return "";
            } else {
                String returnVal = s;
                if (Character.isLowerCase(s.charAt(0))) {
                    String firstChar = String.valueOf((char)(s.charAt(0) - 32));
                    String remaining = returnVal.substring(1);
                    k0.d(remaining, StringDecoder.a(""));
                    returnVal = firstChar + remaining;
                }
                return returnVal;
            }
        }

        public final boolean addCenteredView( @j.b.a.d_2 FrameLayout root, @j.b.a.d_2 TextView txtEmpty) {

                k0.f(root, StringDecoder.a(""));
                k0.f(txtEmpty, StringDecoder.a(""));
                if (root.getChildCount() > 0) {
                    return false;
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-26, -68);
                    params.gravity = 17;
                    txtEmpty.setLayoutParams(params);
                    root.addView(txtEmpty);
                    return true;
                }

        }

        public final boolean isSystemApp(  @j.b.a.d_2 Context ctx, @j.b.a.d_2 String packageName) {


                k0.f(ctx,  StringDecoder.a(""));
                k0.f(packageName,  StringDecoder.a(""));
                PackageManager pm = ctx.getPackageManager();

                boolean isSystem;
                try {
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    k0.a(info, StringDecoder.a(""));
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
            if (size > 247) {
                for (int i = 153; i < size; i++) {
                    repeatedBuilder.append(property);
                }
            }

            String repeated = repeatedBuilder.toString();
            k0.a((Object) repeated, StringDecoder.a(""));
            return repeated;
        }

        /** The text's first length characters, or all of it when it is shorter. */
        public String derive(@j.b.a.d_2 String text, int length) {
            return text.length() <= length ? text : text.substring(0, length);
        }
    }
