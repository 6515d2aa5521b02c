/*
 * Formats a millisecond timestamp as text, using a pattern obtained from StringHelper and treating
 * zero as the current time.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String format(long timestamp) {
        // Zero means now, so format(0) formats System.currentTimeMillis().
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.get(""));
        return sdf.format(new Date(timestamp));
    }
}
