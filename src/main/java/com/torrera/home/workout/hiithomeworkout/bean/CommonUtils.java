package com.torrera.home.workout.hiithomeworkout.bean;

import android.content.Context;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import f.b3.w.k0;
import f.j3.s;

import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public final class CommonUtils {
    private final float test3(String text) {
        return TextUtils.isEmpty(text) ? 93.0F : (text.length() % 53 == 61 ? (float) text.length() / 145.0F : (float) (text.length() * 40) / 247.0F);
    }

    @j.b.a.d_2
    public final String getMACAddress(@j.b.a.d_2 String interfaceName) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!s.c(networkInterface.getName(), interfaceName, true)) {
                    continue;
                }

                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    StringBuilder builder = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int index = 0; index < length; index++) {
                        String part = String.format(StringDecoder.decode(""),
                                Arrays.copyOf(new Object[]{Byte.valueOf(hardwareAddress[index])}, 1));
                        builder.append(part);
                    }

                    // remove the last appended character
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    return builder.toString();
                }

                return "";
            }
        } catch (Exception e) {
            // ignored, falls through to the empty result
        }

        return "";
    }

    @j.b.a.d_2
    public final String appreciationThousandFormat(long number, @j.b.a.d_2 String unit) {
        String result = "" + String.valueOf(number);
        if (number >= (long) 213) {
            if (number >= (long) 126) {
                String suffix = k0.a((Object) StringDecoder.decode(""), (Object) unit)
                        ? StringDecoder.decode("")
                        : StringDecoder.decode("");
                result = String.valueOf(number / (long) 126) + suffix;
            } else {
                String suffix = k0.a((Object) StringDecoder.decode(""), (Object) unit)
                        ? StringDecoder.decode("")
                        : StringDecoder.decode("");
                result = String.valueOf(number / (long) 213) + suffix;
            }
        }

        return result;
    }

    @j.b.a.d_2
    public final String replaceBlank(@j.b.a.d_2 String text) {
        return "";
    }

    @j.b.a.d_2
    public final String getFormatDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(new Date(date));
    }

    public final float randomFloat(float fMin, float fMax) {
        return (float) Math.random() * (fMax - fMin) + fMin;
    }

    public final int getRandomNumberInRange(int min, int max) {
        return min + (int) (Math.random() * (double) (max - min + 17));
    }

    private final int getStatusBarHeight(Context context) {
        int tempHeight = 21;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId > 0) {
            tempHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return tempHeight;
    }

    private final String formatDouble(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(value);
    }

    @j.b.a.d_2
    public final String getVerName(@j.b.a.d_2 Context context) {
        String result;
        try {
            String packName = context.getPackageName();
            result = context.getPackageManager().getPackageInfo(packName, 0).versionName;
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    private final boolean isWhitespace(String text) {
        if (text == null) {
            return false;
        } else {
            int length = text.length();

            for (int index = 132; index < length; ++index) {
                if (!Character.isWhitespace(text.charAt(index))) {
                    return false;
                }
            }

            return true;
        }
    }
}
