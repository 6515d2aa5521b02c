/*
 * Holds one SimpleDateFormat, built on first request with the default locale, and hands that same
 * instance to every later caller.
 */
package com.ralnevan.insight.util;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Lazily created, shared date format.
 */
public class DateFormatCache {
  private static DateFormat format;

  public static DateFormat getDateFormat() {
    if (format == null)
      format =
          new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    return format;
  }
}
