/*
 * Gathers facts about the current process for crash reports: its name, whether it is main or in
 * the foreground, an ANR error-state entry, memory statistics in JSON, and two reflected static
 * fields. The process name, the reflected class and its fields are cached in static fields, so
 * later calls skip the system or reflection work. Memory collection writes several nested JSON
 * objects into the caller's object in a fixed order. Nearly every method swallows failures and
 * returns null, an empty string, -1 or false instead.
 */
package com.ralnevan.insight.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import com.ralnevan.insight.anr.LogcatDumpHelper;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.processor.RuntimeConfig;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the current process: name, foreground state, memory statistics and build config fields.
 */
public final class ProcessInfoUtils {
  /**
   * Filled by setProcessName or getProcessName. A non-empty value short-circuits lookups, while an
   * empty string lets getProcessName try again.
   */
  private static String processNameCache;

  /**
   * The two fields are cached only after a successful lookup, so a missing field is looked up
   * again on each call.
   */
  private static Field versionNameField;

  private static Field versionCodeField;

  private static Class<?> buildConfigClass;

  /**
   * Ensures Class.forName is tried only once, even when it fails.
   */
  private static boolean classLoadAttempted;

  /**
   * A negative kilobyte count becomes 0. Multiplying by 1024L keeps the math in long; for example,
   * 12 gives 12288.
   */
  private static long kbToBytes(int kb) {
    if (kb < 0) {
      return 0;
    }
    return kb * 1024L;
  }

  /**
   * Polls the error-state list up to maxRetry times, 200 ms apart, for an entry with this pid in
   * the NOT_RESPONDING condition. A maxRetry of zero or less returns null without polling.
   */
  @Nullable
  public static ActivityManager.ProcessErrorStateInfo getProcessErrorState(Context ctx, int maxRetry) {
    ActivityManager mgr = (ActivityManager) ctx.getSystemService(StringDecoder.decode(""));
    if (mgr == null) {
      return null;
    }

    int myPid = android.os.Process.myPid();
    for (int i = 0; i < maxRetry; ++i) {
      List<ActivityManager.ProcessErrorStateInfo> procs = mgr.getProcessesInErrorState();
      if (procs != null) {
        for (ActivityManager.ProcessErrorStateInfo proc : procs) {
          if (proc.pid == myPid && proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
            return proc;
          }
        }
      }

      // This is checked before sleeping, so the last attempt, or a stop from LogcatDumpHelper,
      // returns at once instead of waiting 200 ms.
      if (maxRetry == i + 1 || LogcatDumpHelper.isStopped()) {
        return null;
      }

      SystemClock.sleep(200);
    }
    return null;
  }

  @Nullable
  private static String readProcessCmdline() {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(
          new InputStreamReader(new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")),
              StringDecoder.decode("")));
      StringBuilder builder = new StringBuilder();
      int ch;
      // Reading stops at a zero character or at end of stream, so only the text before the first
      // NUL is kept.
      while ((ch = reader.read()) > 0) {
        builder.append((char) ch);
      }
      String procName = builder.toString();

      return procName;
    } catch (Throwable e) {
      // Empty
    } finally {
      IoUtils.closeQuietly(reader);
    }

    return null;
  }

  /**
   * Sections are added in order, and a Throwable abandons the rest while keeping what was already
   * put into memInfo.
   */
  public static void collectMemoryInfo(@NonNull Context context, @NonNull JSONObject memInfo) {
    try {
      putDebugMemoryInfo(memInfo);
      ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
      if (am != null) {
        putSystemMemoryInfo(memInfo, am);
      }
      // This runs even when am is null; that method then skips only the two memory-class entries.
      putNativeHeapInfo(memInfo, am);
    } catch (Throwable e) {
      // Empty
    }
  }

  public static void setProcessName(String name) {
    processNameCache = name;
  }

  private static void putDebugMemoryInfo(@NonNull JSONObject memInfo) throws JSONException {
    Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
    Debug.getMemoryInfo(debugInfo);
    JSONObject debugInfoJson = new JSONObject();
    // Debug.MemoryInfo reports kilobytes, and kbToBytes turns them into bytes.
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.dalvikPrivateDirty));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.dalvikPss));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.dalvikSharedDirty));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.nativePrivateDirty));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.nativePss));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.nativeSharedDirty));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.otherPrivateDirty));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.otherPss));
    debugInfoJson.put(StringDecoder.decode(""), debugInfo.otherSharedDirty);
    // getMemoryStat is available from API 23. A missing or unparsable value just leaves this entry
    // out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        String rss = debugInfo.getMemoryStat(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(rss)) {
          debugInfoJson.put(StringDecoder.decode(""), kbToBytes(Integer.parseInt(rss)));
        }
      } catch (Throwable e) {
        // Ignored
      }
    }

    debugInfoJson.put(StringDecoder.decode(""), DebugMemoryReader.getTotalPrivateClean(debugInfo));
    debugInfoJson.put(StringDecoder.decode(""),
        debugInfo.getTotalPrivateDirty());
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(debugInfo.getTotalPss()));
    debugInfoJson.put(StringDecoder.decode(""), DebugMemoryReader.getTotalSharedClean(debugInfo));
    debugInfoJson.put(StringDecoder.decode(""),
        kbToBytes(debugInfo.getTotalSharedDirty()));
    debugInfoJson.put(StringDecoder.decode(""), kbToBytes(DebugMemoryReader.getTotalSwappablePss(debugInfo)));
    memInfo.put(StringDecoder.decode(""), debugInfoJson);
  }

  private static void putNativeHeapInfo(@NonNull JSONObject target,
      ActivityManager am) throws JSONException {
    JSONObject heapInfo = new JSONObject();
    long nativeHeapSize = Debug.getNativeHeapAllocatedSize();
    // Stores, as a string, whether native allocation exceeds 200 MiB (209,715,200 bytes), nested
    // under two keys in target.
    CrashEntity.putNested(target, StringDecoder.decode(""),
        StringDecoder.decode(""), String.valueOf(nativeHeapSize > 200 * 1024 * 1024L));
    heapInfo.put(StringDecoder.decode(""), Debug.getNativeHeapSize());
    heapInfo.put(StringDecoder.decode(""),
        Debug.getNativeHeapAllocatedSize());
    heapInfo.put(StringDecoder.decode(""),
        Debug.getNativeHeapFreeSize());
    Runtime rt = Runtime.getRuntime();
    long maxSize = rt.maxMemory();
    long freeSize = rt.freeMemory();
    long heapSize = rt.totalMemory();
    // remain is the used part of the Java heap. The flag is true when it passes 95% of maxMemory;
    // for example, 243 MB used of 256 MB gives 243 > 243.2, which is false.
    long remain = heapSize - freeSize;
    heapInfo.put(StringDecoder.decode(""), maxSize);
    heapInfo.put(StringDecoder.decode(""), freeSize);
    heapInfo.put(StringDecoder.decode(""), heapSize);
    CrashEntity.putNested(target, StringDecoder.decode(""),
        StringDecoder.decode(""),
        String.valueOf(remain > maxSize * 0.95F));
    if (am != null) {
      heapInfo.put(StringDecoder.decode(""), am.getMemoryClass());
      heapInfo.put(StringDecoder.decode(""),
          am.getLargeMemoryClass());
    }

    target.put(StringDecoder.decode(""), heapInfo);
  }

  /**
   * With a null context, only the RuntimeConfig flag decides.
   */
  public static boolean isDebugOrForeground(Context context) {
    if (context == null) {
      return RuntimeConfig.getInstance().isForeground();
    }

    return RuntimeConfig.getInstance().isForeground() || isAppForeground(context);
  }


  private static void putSystemMemoryInfo(@NonNull JSONObject memInfo,
      ActivityManager am) throws JSONException {
    JSONObject sysMem = new JSONObject();
    ActivityManager.MemoryInfo systemMemInfo = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(systemMemInfo);
    sysMem.put(StringDecoder.decode(""), systemMemInfo.availMem);
    sysMem.put(StringDecoder.decode(""), systemMemInfo.lowMemory);
    sysMem.put(StringDecoder.decode(""), systemMemInfo.threshold);

    sysMem.put(StringDecoder.decode(""), MemoryInfoConverter.getTotalMemory(systemMemInfo));

    memInfo.put(StringDecoder.decode(""), sysMem);
  }

  /**
   * A name containing the decoded marker is never treated as main, even if it also equals the
   * package name. Otherwise, a match on the package name or on the application's processName
   * counts.
   */
  public static boolean isMainProcess(Context context) {
    String processName = getProcessName(context);
    if (processName != null && processName.contains(StringDecoder.decode(""))) {
      return false;
    } else if (processName != null && processName.equals(context.getPackageName())) {
      return true;
    } else if (processName != null && processName.equals(context.getApplicationInfo().processName)) {
      return true;
    }

    return false;
  }

  @NonNull
  public static String getProcessName(Context ctx) {
    if (!TextUtils.isEmpty(processNameCache)) {
      return processNameCache;
    }

    try {
      int pid = android.os.Process.myPid();
      ActivityManager am = (ActivityManager) ctx.getSystemService(StringDecoder.decode(""));
      if (am != null) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
          if (process.pid == pid) {
            return processNameCache = process.processName;
          }
        }
      }
    } catch (Throwable e) {
      //ignore
    }

    processNameCache = readProcessCmdline();
    if (processNameCache == null) {
      processNameCache = "";
    }

    return processNameCache;
  }

  /**
   * Reads a static field by reflection from the class returned by getBuildConfigClass. It returns
   * an empty string when the class, the field or the read is unavailable, and a null field value
   * becomes "null".
   */
  @NonNull
  public static String getStringField(Context ctx) {
    Class<?> BuildConfigClass = getBuildConfigClass(ctx);
    if (versionNameField == null && BuildConfigClass != null) {
      try {
        versionNameField = BuildConfigClass.getDeclaredField(StringDecoder.decode(""));
      } catch (NoSuchFieldException e) {
        //ignore
      }
    }
    if (versionNameField != null) {
      try {
        return String.valueOf(versionNameField.get(null));
      } catch (Throwable e) {
        //ignore
      }
    }
    return "";
  }

  public static int getIntField(Context ctx) {
    Class<?> BuildConfigClass = getBuildConfigClass(ctx);

    if (versionCodeField == null && BuildConfigClass != null) {
      try {
        versionCodeField = BuildConfigClass.getDeclaredField(StringDecoder.decode(""));
      } catch (NoSuchFieldException e) {
        //ignore
      }
    }
    if (versionCodeField != null) {
      try {
        // The cast unboxes the value, so a non-Integer or null value throws and the method gives
        // -1.
        return (int) versionCodeField.get(null);
      } catch (Throwable e) {
        //ignore
      }
    }
    return -1;
  }

  private static boolean isAppForeground(@NonNull Context cxt) {
    String pkn = cxt.getPackageName();
    try {
      ActivityManager am = (ActivityManager) cxt.getSystemService(StringDecoder.decode(""));
      if (am == null) {
        return false;
      }

      // Before Lollipop, the package of the top task is compared. From Lollipop on, the first
      // foreground process in the list decides, compared by its first package.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> tis = am.getRunningTasks(1);
        if (tis == null || tis.isEmpty()) {
          return false;
        }

        ComponentName topActivity = tis.get(0).topActivity;
        if (topActivity != null && pkn.equals(topActivity.getPackageName())) {
          return true;
        }
      } else {
        List<ActivityManager.RunningAppProcessInfo> pres =
            am.getRunningAppProcesses();
        if (pres != null) {
          for (ActivityManager.RunningAppProcessInfo pre : pres) {
            if (pre.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
              // Returns at the first foreground entry, even when that entry belongs to another
              // package.
              return pkn.equals(pre.pkgList[0]);
            }
          }
        }
      }
    } catch (Throwable e) {
      // Ignored
    }

    return false;
  }

  @Nullable
  private static Class<?> getBuildConfigClass(Context ctx) {
    // The class name is the package name plus a decoded suffix. A failure is not retried, because
    // classLoadAttempted is set either way.
    if (buildConfigClass == null && !classLoadAttempted) {
      try {
        buildConfigClass = Class.forName(ctx.getPackageName() + StringDecoder.decode(""));
      } catch (ClassNotFoundException e) {
        //ignore
      }
      classLoadAttempted = true;
    }
    return buildConfigClass;
  }
}
