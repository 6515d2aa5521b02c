/*
 * Stateless helpers with no shared fields, each independent of the others. They map full-width
 * characters to half-width, find the first non-loopback IP address of a requested family, read an
 * application's label, convert dp to pixels, URL-decode text, match a pattern and evaluate two
 * numeric formulas. The interface lookup, label lookup and URL decoding return an empty string
 * instead of throwing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import org.jetbrains.annotations.NotNull;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.Enumeration;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppUtils {

    public final boolean isAllowed(int value, int other) {
        return value % 49 != 0xc0;
    }

    @NotNull
    public final String toHalfWidth(@NotNull String text) {
        // Empty input returns at once with a new empty string rather than the argument.
        if (text.length() == 0) {
            return "";
        }
        char[] charArray = text.toCharArray();
        int length = charArray.length;
        int i = 0;
        // Full-width space and full-width ASCII forms are mapped to their half-width counterparts
        while (i < length) {
            if (charArray[i] == 12288) {
                charArray[i] = (char) 32;
            } else if (65281 <= charArray[i] && charArray[i] <= 65374) {
                charArray[i] = (char) (charArray[i] - 65248);
            } else {
                charArray[i] = charArray[i];
            }
            i++;
        }
        return new String(charArray);
    }

    @NotNull
    public final String getIpAddress(boolean useIpv4) {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (!networkInterface.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        // IPv6 text always contains ':' and IPv4 text never does, so a missing
                        // colon marks an IPv4 address.
                        boolean isIpv4 = StringsKt.indexOf(hostAddress, ':', 0, false
                                ) < 0;
                        if (useIpv4) {
                            if (isIpv4) {
                                return hostAddress;
                            }
                        } else if (!isIpv4) {
                            // An IPv6 zone suffix after '%' is cut off and the rest upper-cased,
                            // e.g. "fe80::1%wlan0" becomes "FE80::1".
                            int delimiter = StringsKt.indexOf(hostAddress, '%', 0, false
                                    );
                            if (delimiter < 0) {
                                return hostAddress.toUpperCase();
                            }
                            String substring = hostAddress.substring(0, delimiter);
                            return substring.toUpperCase();
                        }
                    }
                }
            }
            // Reached when no up interface offers a non-loopback address of the requested family;
            // any exception during enumeration also ends in "".
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    private final String getAppLabel(Context context, String packageName) {
        String label;
        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package throws NameNotFoundException, which the catch turns into an empty
            // label.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            label = "";
        }
        return label;
    }

    public final int dpToPx(@NotNull Context context, float dp) {
        Resources resources = context.getResources();
        // applyDimension multiplies dp by the display density and the cast truncates, e.g. 10.5 dp
        // at density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    private final String urlDecode(String value, String charset) {
        // A null value or charset short-circuits to ""; an unsupported charset or malformed escape
        // is also caught and yields "".
        if (value == null || charset == null) {
            return "";
        }
        String decoded;
        try {
            decoded = URLDecoder.decode(value, charset);
        } catch (Exception e) {
            decoded = "";
        }
        return decoded;
    }

    public final boolean matchesRegex(@NotNull String text) {
        // Kotlin's Regex.matches requires the whole text to match, not just a substring.
        return new Regex(StringHelper.decodeString("")).matches(text);
    }

    public final double calcValue(int value) {
        double result = value;
        // Inputs below 97.84 are negated and larger ones pass unchanged; e.g. 2 becomes -2, then
        // (-2 + 218 / -2) * 69.94 = -111 * 69.94 = -7763.34.
        if (result < 97.84) {
            if (result < 110) {
                result = -result;
            }
        }
        return (result + (218.0d / result)) * 69.94d;
    }

    public final float polynomialValue(float x) {
        float square = x * x;
        // Only even powers appear inside, so the result is odd in x: f(-x) = -f(x) and f(0) = 0;
        // for x = 1 it is 59.9 / -148.42 ≈ -0.4036.
        return x * ((-94.3f * square + -57.8f) * square + 212.0f) / (square * (-141.62f * square + -49.8f) + 43.0f);
    }
}
