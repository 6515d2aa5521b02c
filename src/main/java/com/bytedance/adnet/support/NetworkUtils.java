/*
 * Reports whether any network listed by the ConnectivityManager is connected or still connecting;
 * any failure is logged and counts as offline.
 */
package com.bytedance.adnet.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class NetworkUtils {

    /**
     * 判断是否有网络
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

            if (manager == null) {
                return false;
            }

            // Returns on the first network in CONNECTED or CONNECTING state, so a connection still
            // being set up already counts as available.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo value : info) {
                    if (value.getState() == NetworkInfo.State.CONNECTED || value.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(StringDecoder.decode(""), t.toString());
        }
        return false;
    }
}
