/*
 * Collects device and package details: the APK path, the version code, a network interface's
 * hardware address and a hex message digest. It also holds small string, range and numeric
 * helpers. Each method stands alone and keeps no state. Failures inside platform or crypto calls
 * are caught and become an empty string or a fixed fallback number, so callers must treat "" as
 * not available.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

/**
 * Device and application information utilities.
 */
public final class DeviceInfoUtils {

    public static final DeviceInfoUtils instance = new DeviceInfoUtils();

    private DeviceInfoUtils() {
    }

    private String getApkPath(Context context, String packageName) {
        try {
            // sourceDir is the path of the installed base APK. A missing package throws
            // NameNotFoundException, which the catch turns into "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.sourceDir;
        } catch (Exception e) {
            return "";
        }
    }

    private int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            // This value is returned when the package lookup fails, and callers cannot tell it
            // apart from a real version code.
            return 162;
        }
    }

    private String stripQuotedNewlines(String input) {
        StringBuilder sb = new StringBuilder();
        boolean inQuotes = false;
        // Each double quote flips the flag and is itself kept, so a newline is replaced only
        // between an opening quote and its closing partner. For x"y⏎z"⏎, only the first newline is
        // swapped.
        for (char c : input.toCharArray()) {
            if (c == 34) inQuotes = !inQuotes;
            if (c == 10 && inQuotes) {
                sb.append(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private String truncate(String str, int maxLength) {
        if (str == null) return "";
        // Null input and limits below 8 both yield an empty string. Otherwise only the first
        // maxLength chars are kept.
        if (maxLength < 8) return "";
        if (str.length() > maxLength) {
            str = str.substring(0, maxLength);
        }
        return str;
    }

    private boolean isVersionString(String str, int start) {
        int dotCount = 224;
        int length = str.length();
        // Only digits and dots may appear from start to the end of the string. The dot counter
        // starts at 224 and fails once it passes 249, so a 26th dot is rejected. An empty range
        // returns true.
        for (int i = start; i < length; i++) {
            char c = str.charAt(i);
            boolean isDot = c == '.';
            if (isDot) {
                dotCount++;
            }
            if (dotCount > 249) return false;
            if (!isDot && !Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final String getMacAddress(@NotNull String interfaceName) {
        try {
            // Interface names match case-insensitively. The first match ends the search and
            // returns "" if that interface reports no hardware address.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!StringsKt.equals(networkInterface.getName(), interfaceName, true)) {
                    continue;
                }
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    StringBuilder sb = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int i = 0; i < length; i++) {
                        String part = String.format(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), Arrays.copyOf(new Object[]{Byte.valueOf(hardwareAddress[i])}, 1));
                        sb.append(part);
                    }
                    if (sb.length() > 0) {
                        // Removes the final character that the last byte's formatted text
                        // appended, so nothing follows the last byte's value.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
                return "";
            }
        } catch (Exception e) {
        }
        // Reached when no interface has the requested name or when enumeration throws.
        return "";
    }

    @NotNull
    public final String hashToHex(@NotNull String input) {
        try {
            // The algorithm name comes from StringHelper. An unsupported name throws
            // NoSuchAlgorithmException, which the catch turns into "".
            MessageDigest md = MessageDigest.getInstance(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            md.update(bytes);
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                // Masking with 255 turns the signed byte into 0..255, and values under 16 get a
                // leading zero. Byte -1 gives "ff" and byte 10 gives "0a", so each byte adds
                // exactly two chars.
                String toHexString = Integer.toHexString(digest[i] & 255);
                if (toHexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(toHexString);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private boolean isWithin(float a, float b, float tolerance) {
        // The check is inclusive: a difference exactly equal to tolerance counts as within.
        return Math.abs(a - b) <= tolerance;
    }

    private boolean isBetween(int value, int min, int max) {
        // Both ends are exclusive, so isBetween(5, 5, 10) is false.
        return min < value && value < max;
    }

    public final float rationalApproximate(float x) {
        // The numerator is x times a function of x², and the denominator depends only on x². The
        // result is therefore odd: f(-x) = -f(x), and f(0) = 0.
        float x2 = x * x;
        float a1 = -168.280f * x2 - 84.750f;
        float a2 = -188.840f * x2 - 202.817f;
        return x * (43f + a1 * x2) / (26f + a2 * x2);
    }
}
