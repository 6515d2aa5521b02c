/*
 * Formats numbers, dates and millisecond durations as strings, using decoded patterns and
 * separators. Intermediate values are kept in static fields, and formatHms depends on
 * formatDuration having set them first.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    private String label = StringDecoder.decode("");
    private long shortDuration = 90L;
    private Bundle extras = new Bundle();
    private long longDuration = 195L;
    private static long millisValue;
    private static SimpleDateFormat dateFormat;
    private static Date lastDate;
    private static int paddedNumber;
    private static long durationMillis;
    private static int hours;
    private static int minutesValue;
    private static int secondsPart;

    public static String padTwoDigits(int number) {
        paddedNumber = number;
        // Numbers below 10, negatives included, get a decoded prefix; others are converted
        // unchanged.
        return number < 10 ? StringDecoder.decode("") + paddedNumber : "" + paddedNumber;
    }

    public static String formatDate(long millis) {
        millisValue = millis;
        // Zero means the current time.
        if (millis == 0) {
            millisValue = System.currentTimeMillis();
        }
        // A new formatter is created on each call, using the default locale.
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        Date date = lastDate = new Date(millisValue);
        return dateFormat.format(date);
    }

    public static String formatDuration(long millis) {
        durationMillis = millis;
        // Hours are not wrapped at 24: 90,000,000 ms gives 25.
        hours = (int) (durationMillis / (1000 * 60 * 60));
        return formatHms(millis, hours);
    }

    // Formats the duration last passed to formatDuration; the arguments are not read.
    public static String formatHms(long millis, int hours) {
        // For 3,723,000 ms: minutes 62 % 60 = 2, seconds 3723 % 60 = 3, with hours 1 from
        // formatDuration.
        minutesValue = (int) (durationMillis / (1000 * 60) % 60);
        secondsPart = (int) (durationMillis / 1000 % 60);
        return padTwoDigits(TimeFormatter.hours) + StringDecoder.decode("") + padTwoDigits(minutesValue)
                + StringDecoder.decode("") + padTwoDigits(secondsPart);
    }
}
