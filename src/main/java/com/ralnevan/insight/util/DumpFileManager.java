/*
 * Each getter builds a file path, returns the file untouched if it already exists, and otherwise
 * creates the parent directories and an empty file. It then passes the absolute path to the
 * matching NativeImpl call to fill it. The first getter uses a per-session directory; the others
 * use the crash directory. dumpAll runs the five getters in a fixed order using values from the
 * ApmInsight config, and any Throwable stops the remaining ones. copyLogcatFile copies a fixed
 * source file itself, up to a character cap.
 */
package com.ralnevan.insight.util;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Creates the dump files in the crash directory and lets the native side fill them.
 */
public class DumpFileManager {
  @NonNull
  public static File getNativeDumpFile(String sessionId, int maxCount, int minlevel) {
    File dumpDir = StoragePaths.getNamedDir(ApmInsight.getContext(), sessionId);
    File dumpFile = new File(dumpDir, StringDecoder.decode(""));
    // Unlike the other getters, this one fills an existing but empty file again.
    if (dumpFile.exists() && dumpFile.length() > 0) {
      return dumpFile;
    }

    dumpFile.getParentFile().mkdirs();

    try {
      // A failed create is ignored; the native call still receives the path.
      dumpFile.createNewFile();
    } catch (IOException e) {
      //ignore
    }
    NativeImpl.dumpLogcat(dumpFile.getAbsolutePath(), String.valueOf(maxCount), String.valueOf(minlevel));

    return dumpFile;
  }

  public static void dumpAll() {
    try {
      int maxLines = ApmInsight.getConfig().getLogcatDumpCount();
      int level = ApmInsight.getConfig().getLogcatLevel();
      // The session id selects the directory, so each session gets its own file, while the later
      // dumps share the crash directory.
      getNativeDumpFile(ApmInsight.getSessionId(), maxLines, level);
      getStackDumpFile();
      getMemoryDumpFile();
      getNativeStateFile();
      getThreadDumpFile();
    } catch (Throwable e) {
      //ignore
    }
  }

  @NonNull
  public static File getStackDumpFile() {
    File file = new File(StoragePaths.getCrashDir(ApmInsight.getContext()), StringDecoder.decode(""));
    // Any existing file is returned as it is, even an empty one, so this dump runs only while the
    // file is absent.
    if (file.exists()) {
      return file;
    }
    file.getParentFile().mkdirs();

    try {
      file.createNewFile();
    } catch (IOException e) {
      //ignore
    }
    NativeImpl.dumpStack(file.getAbsolutePath());

    return file;
  }

  @NonNull
  public static File getNativeStateFile() {
    File file = new File(StoragePaths.getCrashDir(ApmInsight.getContext()), StringDecoder.decode(""));
    if (file.exists()) {
      return file;
    }
    file.getParentFile().mkdirs();

    try {
      file.createNewFile();
    } catch (IOException e) {
      //ignore
    }
    NativeImpl.dumpNativeState(file.getAbsolutePath());

    return file;
  }

  public static File getMemoryDumpFile() {
    File file = new File(StoragePaths.getCrashDir(ApmInsight.getContext()), StringDecoder.decode(""));
    if (file.exists()) {
      return file;
    }
    file.getParentFile().mkdirs();

    try {
      file.createNewFile();
    } catch (IOException e) {
      //ignore
    }
    NativeImpl.dumpMemory(file.getAbsolutePath());

    return file;
  }

  public static File getThreadDumpFile() {
    File file = new File(StoragePaths.getCrashDir(ApmInsight.getContext()),
        StringDecoder.decode(""));
    if (file.exists()) {
      return file;
    }
    file.getParentFile().mkdirs();

    try {
      file.createNewFile();
    } catch (IOException e) {
      //ignore
    }
    NativeImpl.dumpThreads(file.getAbsolutePath());

    return file;
  }

  public static File copyLogcatFile() {
    File output = new File(StoragePaths.getCrashDir(ApmInsight.getContext()),
        StringDecoder.decode(""));
    if (output.exists()) {
      return output;
    }

    // When RuntimeGuard is disabled, the returned path may point to a file that does not exist;
    // callers get the File either way.
    if (!RuntimeGuard.isEnabled()) {
      return output;
    }

    File input = new File(StringDecoder.decode(""));
    if (!input.exists()) {
      return output;
    }
    BufferedReader br = null;
    BufferedWriter bw = null;
    try {
      output.getParentFile().mkdirs();
      br = new BufferedReader(new FileReader(input));
      bw = new BufferedWriter(new FileWriter(output));
      String line;
      int totalKBytes = 0;
      // copy at most about 1 MiB of characters
      while ((line = br.readLine()) != null) {
        bw.write(line);
        bw.write('\n');
        // This counts characters, not bytes, and leaves out the added newline. The check runs
        // after a line is written, so the output can pass 1,048,576 characters by part of one
        // line.
        totalKBytes += line.length();
        if (totalKBytes >= 1 * 1024 * 1024) {
          break;
        }
      }
    } catch (IOException e) {
      //Ignore
    } finally {
      IoUtils.closeQuietly(br);
      IoUtils.closeQuietly(bw);
    }

    return output;
  }
}
