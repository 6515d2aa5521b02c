/*
 * Answers device checks and computes a CPU core count. The checks use the first output line of a
 * shell command, the build brand, manufacturer, display and user fields, and whether a class can
 * be loaded. The core count tries two files whose first line must match a pattern, then counts
 * matching entries in a directory, then asks the runtime, and finally falls back to one. The count
 * is cached in a static field. The class check is run once and its result is published through
 * CrashFlags.
 */
package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import com.ralnevan.insight.upload.CrashFlags;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device and build checks and the CPU core count.
 */
public class DeviceInfo {
  /**
   * Minus one means not yet computed; getCpuCount treats any value above zero as already cached.
   */
  private static int cpuCount = -1;

  public static String getRomProperty() {
    return execCommand(StringDecoder.decode(""));
  }

  /**
   * A null or empty argument is replaced by the command output. A lowercased prefix match, or a
   * brand or manufacturer match, gives true.
   */
  public static boolean isRomMatch(String rom) {
    if (TextUtils.isEmpty(rom)) {
      rom = getRomProperty();
    }

    return (!TextUtils.isEmpty(rom) && rom.toLowerCase(Locale.getDefault())
        .startsWith(StringDecoder.decode(""))) || isBrandOrManufacturerMatch();
  }

  /**
   * Runs a decoded prefix joined with the command and keeps only the first output line. It returns
   * null when there is no output or when any Throwable occurs.
   */
  private static String execCommand(String command) {
    String ANSWER = null;
    BufferedReader reader = null;
    try {
      Process p = Runtime.getRuntime().exec(
          StringDecoder.decode("") +
              command);

      reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      String line = reader.readLine();

      ANSWER = line;

      reader.close();
    } catch (Throwable e) {
      // Ignored
    } finally {
      IoUtils.closeQuietly(reader);
    }

    return ANSWER;
  }

  /**
   * True when the lowercased brand starts with its prefix, or failing that, when the manufacturer
   * starts with its prefix. Any exception leaves the result false.
   */
  public static boolean isBrandOrManufacturerMatch() {
    boolean isMatch = false;
    try {
      if (!(!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase(Locale.getDefault())
          .startsWith(StringDecoder.decode("")))) {
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase(Locale.getDefault())
            .startsWith(StringDecoder.decode(""))) {
          isMatch = true;
        }
      } else {
        isMatch = true;
      }
    } catch (Throwable e) {
      // Ignored
    }

    return isMatch;
  }

  private static int readFileNumber(String file) {
    int ANSWER = -1;
    BufferedReader reader = null;
    try {
      FileInputStream inputStream = new FileInputStream(file);
      reader = new BufferedReader(new InputStreamReader(inputStream));
      String line = reader.readLine();
      if (line != null) {
        // Only the first line is parsed. A missing file, an empty file or a line that does not
        // match all give -1, so the caller moves to the next source.
        ANSWER = parseCpuNumber(line);
      }
    } catch (Throwable e) {
      // Ignored
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        //Ignore
      }
    }

    return ANSWER;
  }

  private static boolean classChecked;

  /**
   * The lookup runs at most once. After a miss, classChecked stays true and later calls return the
   * CrashFlags value without trying again.
   */
  public static boolean isSpecialClassPresent() {
    if (!classChecked) {
      try {
        Class clazz = Class.forName(StringDecoder.decode(""));
        if (clazz != null) {
          CrashFlags.specialClassPresent = true;
          DeviceInfo.classChecked = true;
          return DeviceInfo.classChecked;
        }
      } catch (Exception exception) {
        //ignore
      }
      classChecked = true;
    }

    return CrashFlags.specialClassPresent;
  }

  private static final Pattern cpuDirPattern = Pattern.compile(StringDecoder.decode(""));


  private static int parseCpuNumber(String line) {
    int ANSWER = -1;
    Matcher matcher = cpuDirPattern.matcher(line);
    if (matcher.matches()) {
      String numStr = matcher.group(1);
      try {
        // The captured number is taken as the highest index, so a capture of n gives n + 1; for
        // example, 7 gives 8 cores.
        ANSWER = Integer.parseInt(numStr) + 1;
      } catch (NumberFormatException e) {
        //Ignore
      }
    }

    return ANSWER;
  }

  public static boolean isDisplayOrUserMatch() {
    return Build.DISPLAY.contains(StringDecoder.decode("")) || Build.USER.equals(StringDecoder.decode(""));
  }

  public static int getCpuCount() {
    if (cpuCount > 0) {
      return cpuCount;
    }

    // Each later source is tried only while the count so far is zero or less.
    int c = readFileNumber(StringDecoder.decode(""));
    if (c <= 0) {
      c = readFileNumber(StringDecoder.decode(""));
    }
    if (c <= 0) {
      c = countCpuDirs(StringDecoder.decode(""));
    }
    if (c <= 0) {
      c = Runtime.getRuntime().availableProcessors();
    }
    if (c <= 0) {
      c = 1;
    }

    cpuCount = c;

    return c;
  }

  private static int countCpuDirs(String path) {
    int ANSWER = -1;
    try {
      File dir = new File(path);
      File[] files = dir.listFiles(new FilenameFilter() {
        private final Pattern pattern = Pattern.compile(StringDecoder.decode(""));

        @Override
        public boolean accept(File dir, String filename) {
          return pattern.matcher(filename).matches();
        }
      });

      // A null from listFiles or an empty listing leaves -1, so getCpuCount falls through to the
      // runtime count.
      if (files != null && files.length > 0) {
        ANSWER = files.length;
      }
    } catch (Throwable e) {
      //Ignore
    }

    return ANSWER;
  }
}
