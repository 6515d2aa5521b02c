/*
 * Extracts native libraries into the app's files directory and remembers which ones are already in
 * place. prefetch runs on TaskExecutor. It loads fileIndex from files on disk with loadIndex, and
 * returns early when isCached finds both a matching index value and the library file. Otherwise it
 * deletes any old file and calls NativeLibLoader.extractLibrary. On success it records the library
 * in fileIndex and writes a file at getTempFilePath. The first failure reschedules the same task
 * once.
 */
package com.ralnevan.insight.support;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.HashMap;

public class ResourceCache {

    public static String getFilesRoot() {
        return ApmInsight.getContext().getFilesDir() + StringDecoder.decode("");
    }

    public static String getFilePath(String key) {
        return ApmInsight.getContext().getFilesDir()
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + key
                + StringDecoder.decode("");
    }


    /**
     * Stays null until loadIndex first runs; after that it is reused and never reloaded.
     */
    private static HashMap<String, String> fileIndex;

    static void ensureIndexLoaded() {
        loadIndex();
    }

    public static void prefetch(final String sourceName) {
        TaskExecutor.getInstance().execute(new Runnable() {
            // This field belongs to the Runnable instance. The retry reschedules the same instance
            // through this, so the flag survives and a second failure is not retried.
            boolean retryOnFail = false;

            @Override
            public void run() {
                ensureIndexLoaded();
                if (!isCached(sourceName)) {
                    DebugLog.logInfo(StringDecoder.decode(""), sourceName);
                } else {
                    return;
                }
                File targetFile = new File(getFilePath(sourceName));
                // Parent directories are created so the extractor can create the target file.
                targetFile.getParentFile().mkdirs();
                String useException = null;

                // Removes an earlier copy so that extraction writes a fresh file.
                if (targetFile.exists()) {
                    targetFile.delete();
                }

                LogUtils.logWarn(StringDecoder.decode("") + sourceName);

                try {
                    useException = NativeLibLoader.extractLibrary(ApmInsight.getContext(), sourceName, targetFile);
                } catch (Throwable throwable) {
                    DebugLog.logInfo(StringDecoder.decode(""), sourceName);
                    ErrorLogger.getInstance().log(StringDecoder.decode(""), throwable);
                }
                if (useException == null) {
                    // Records success in memory, and below on disk, so a later process can rebuild
                    // the entry through loadIndex.
                    fileIndex.put(targetFile.getName(), StringDecoder.decode(""));
                    try {
                        FileUtils.writeString(new File(getTempFilePath(sourceName)),
                                StringDecoder.decode(""),
                                false);
                    } catch (Throwable throwable) {

                    }
                } else {
                    // After the first failure, the task runs again delayed by 3000. A second
                    // failure falls through to the final log with no further attempt.
                    if (!retryOnFail) {
                        retryOnFail = true;
                        DebugLog.logInfo(StringDecoder.decode(""), sourceName);
                        TaskExecutor.getInstance().executeDelayed(this, 3000);
                        return;
                    }
                }
                DebugLog.logInfo(StringDecoder.decode(""), sourceName);
            }
        });
    }

    private static void loadIndex() {
        // The index is built only once. Later calls return at once, even if files change on disk.
        if (fileIndex != null) {
            return;
        }
        fileIndex = new HashMap<>();
        File rootFile = new File(ApmInsight.getContext().getFilesDir(), StringDecoder.decode(""));
        // File.list returns null when the directory is missing or not a directory, leaving an
        // empty index.
        String[] children = rootFile.list();
        if (children == null) {
            return;
        }
        for (String name : children) {
            if (name.endsWith(StringDecoder.decode(""))) {
                // The key is the file name with the suffix removed. The value is the file's text.
                String cacheId = name.substring(0,
                        name.length() - StringDecoder.decode("").length());
                try {
                    fileIndex.put(cacheId,
                            FileUtils.readFileTextPath(rootFile.getAbsolutePath()
                                    + StringDecoder.decode("")
                                    + name));
                } catch (Throwable e) {
                    // An unreadable entry is logged and skipped, and the remaining files are still
                    // processed.
                    ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
                }
            } else if (!name.endsWith(StringDecoder.decode(""))) {
                // Entries that end with neither suffix are deleted recursively.
                FileUtils.deleteRecursively(new File(rootFile, name));
            }
        }
    }

    private static String getTempFilePath(String name) {
        return ApmInsight.getContext().getFilesDir()
                + StringDecoder.decode("")
                + name
                + StringDecoder.decode("");
    }

    /**
     * Precondition: fileIndex must already be loaded, as prefetch ensures. Both the index value
     * and the library file must be present for a hit.
     */
    private static boolean isCached(String name) {
        String cache = fileIndex.get(name);
        if (!StringDecoder.decode("").equals(cache)) {
            return false;
        }
        if (!new File(getFilePath(name)).exists()) {
            return false;
        }
        return true;
    }
}
