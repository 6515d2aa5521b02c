/*
 * Reports whether any network known to the connectivity service, looked up by a decoded service
 * name, is connected or still connecting.
 */
package com.bytedance.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class NetworkUtils {

    /**
     * Returns true at the first network in CONNECTED or CONNECTING state. A missing service, a
     * null array, no matching network, or any Throwable (which is logged) gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.a(""));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo info[] = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo network : info) {
                    if (network.getState() == NetworkInfo.State.CONNECTED || network.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(StringDecoder.a(""), throwable.toString());
        }

        return false;
    }
}
