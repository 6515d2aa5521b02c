/*
 * Reports whether an active network is available and classifies it as Wi-Fi, a mobile generation,
 * plain mobile or none. getNetworkTypeName runs detectNetworkType, which asks ConnectivityManager
 * about the active network and, for mobile networks, asks TelephonyManager for the radio type. It
 * then passes the resulting CrashFlags.NetworkKind to describeNetworkType to get a label.
 * Exceptions inside each method become a fallback value instead of reaching the caller.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnevan.insight.upload.CrashFlags;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class NetworkUtils
{
    public static String getNetworkTypeName(final Context context) {
        return describeNetworkType(detectNetworkType(context));
    }

    /**
     * NONE and any kind without its own case go to the default branch and return the initial s
     * without decoding. A null kind makes the switch throw, and the catch then returns that same
     * initial s.
     */
    public static String describeNetworkType(final CrashFlags.NetworkKind networkKind) {
        String s = "";
        try {
            String str;
            switch (networkKind) {
                case MOBILE: {
                    str = "";
                    break;
                }
                default: {
                    str = s;
                    return str;
                }
                case MOBILE_2G: {
                    str = "";
                    break;
                }
                case MOBILE_3G: {
                    str = "";
                    break;
                }
                case WIFI: {
                    str = "";
                    break;
                }
                case MOBILE_4G: {
                    str = "";
                    break;
                }
                case MOBILE_5G: {
                    str = "";
                    break;
                }
            }
            s = StringDecoder.decode(str);
        }
        catch (Exception ex) {}
        return s;
    }

    /**
     * Returns true only when a ConnectivityManager is obtained and its active network exists and
     * reports isAvailable. A null context or any exception gives false.
     */
    public static boolean isNetworkConnected(final Context context) {
        boolean b = false;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return false;
            }
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                b = true;
            }
        }
        catch (Exception ex) {}
        return b;
    }

    /**
     * Without an available active network the result is NONE. Type 1 (TYPE_WIFI) gives WIFI, any
     * type other than 0 (TYPE_MOBILE) gives MOBILE, and only type 0 goes on to read the telephony
     * type. Any Throwable, such as one from a null TelephonyManager, gives MOBILE, not NONE.
     */
    private static CrashFlags.NetworkKind detectNetworkType(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return CrashFlags.NetworkKind.NONE;
            }
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                final int type = activeNetworkInfo.getType();
                if (1 == type) {
                    return CrashFlags.NetworkKind.WIFI;
                }
                if (type != 0) {
                    return CrashFlags.NetworkKind.MOBILE;
                }
                // Maps the telephony network type codes to a network generation.
                switch (((TelephonyManager)context.getSystemService(StringDecoder.decode(""))).getNetworkType()) {
                    // Codes 3, 5, 6, 8, 9, 10, 12, 14 and 15 break out of the switch and reach the
                    // MOBILE_3G return. 13 gives MOBILE_4G, 20 gives MOBILE_5G, and every other
                    // code gives MOBILE, so MOBILE_2G is never produced.
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15: {
                        break;
                    }
                    case 20: {
                        return CrashFlags.NetworkKind.MOBILE_5G;
                    }
                    case 3:
                    case 5:
                    case 6: {
                        break;
                    }
                    case 13: {
                        return CrashFlags.NetworkKind.MOBILE_4G;
                    }
                    default: {
                        return CrashFlags.NetworkKind.MOBILE;
                    }
                }
                return CrashFlags.NetworkKind.MOBILE_3G;
            }
            return CrashFlags.NetworkKind.NONE;
        }
        catch (Throwable t) {
            return CrashFlags.NetworkKind.MOBILE;
        }
    }
}
