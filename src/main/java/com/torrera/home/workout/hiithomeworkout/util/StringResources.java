/*
 * Reads string resources through the MyApp application instance and formats second counts as
 * minutes and seconds.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.res.Resources;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public class StringResources {

    public static String getStringRes(int id) {
        return lookupString(id);
    }

    private static String lookupString(int id) {
        resourceId = id;
        // Throws Resources.NotFoundException when the id does not exist.
        return MyApp.instance.getResources().getString(resourceId);
    }

    public static String formatTime(int totalSeconds) {
        return formatMinutesSeconds(totalSeconds);
    }

    private static String formatMinutesSeconds(int totalSeconds) {
        StringResources.totalSeconds = totalSeconds;
        // For 125 seconds this gives minutes 2 and seconds 5; negative input yields negative
        // parts, since Java division truncates toward zero.
        minutes = totalSeconds / 60;
        seconds = totalSeconds % 60;
        return String.format(StringDecoder.decode(""), minutes, seconds);
    }

    private static int resourceId;
    private static int totalSeconds;
    private static int minutes;
    private static int seconds;
    private static String name;
    private static int spareId;

    public static String getStringByName(String resourceName) {
        try {
            // getIdentifier returns 0 for an unknown name; getString(0) then throws
            // NotFoundException, which is caught below to return an empty string.
            int resId = MyApp.instance.getResources().getIdentifier(resourceName, StringDecoder.decode(""), MyApp.instance.getPackageName());
            return MyApp.instance.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
