/*
 * Builds the device description object from three values: the manufacturer and model joined with a
 * decoded constant, the SDK level as a decimal string, and a decoded platform constant. Each value
 * goes under its own key through JsonUtils2.putValue, so a failed put is logged and skipped rather
 * than thrown.
 */
package app.viewability.util;

import android.os.Build;

import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class DeviceInfo {

    public static String getDeviceName() {
        return Build.MANUFACTURER + StringDecoder.decode("")
                + Build.MODEL;
    }

    /**
     * For example, SDK level 30 becomes "30".
     */
    public static String getSdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String getPlatformName() {
        return StringDecoder.decode("");
    }

    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();

        JsonUtils2.putValue(deviceInfo, StringDecoder.decode(""), getDeviceName());
        JsonUtils2.putValue(deviceInfo, StringDecoder.decode(""), getSdkVersion());
        JsonUtils2.putValue(deviceInfo, StringDecoder.decode(""), getPlatformName());
        return deviceInfo;
    }
}
