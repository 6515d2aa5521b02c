/*
 * Persists two pieces of state in the app's files directory: a JSON array of records, which
 * loadRecords feeds to RuntimeGuard.loadConfig, and a properties map of per-type timestamps.
 * recordTimestamp changes the map in memory and saveRecords writes both to disk. needsCleanup
 * judges from the timestamps whether cleanIfNeeded or cleanIfNeededAsync should call
 * ConfigSync.start. All fields are static and shared by every caller.
 */
package com.ralnevan.insight.upload;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.runtime.ExpiryConfig;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ThrottleStore {

    private static String fileNameA = StringDecoder.decode("");
    private static String fileNameB = StringDecoder.decode("");
    /**
     * Set only after the records file is read and parsed, which makes later loadRecords calls
     * return at once.
     */
    private static boolean loaded;
    private static boolean loading;
    /**
     * Maps a type to its millisecond timestamp, stored as strings so it can be written as
     * properties. needsCleanup reads it from the cache file on first use.
     */
    private static Map<String, String> timestamps = null;
    private static File cacheFile;

    /**
     * Changes memory only; the new stamp reaches disk on the next saveRecords call.
     */
    public static void recordTimestamp(String type) {
        if (timestamps == null) {
            timestamps = new HashMap<>();
        }
        timestamps.put(type, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each write has its own try, so a failure writing the records still lets the timestamps be
     * written.
     */
    public static void saveRecords(boolean flag, JSONArray records) {
        try {
            File file = new File(StoragePaths.getFilesDirPath(ApmInsight.getContext()), StringDecoder.decode(""));
            FileUtils.writeJsonArray(file, records, false);
        } catch (IOException ignored) {
        }
        try {
            FileUtils.writeProperties(getCacheFile(), timestamps);
        } catch (Throwable ignored) {
        }
    }

    static boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns true when no timestamps could be read, when there are fewer entries than
     * EntityConfig.getThrottleLimit(), when any entry is older than its type's expiry, or on any
     * unexpected error. For example, with an expiry of 3 600 000 ms, an entry stamped 4 000 000 ms
     * ago gives true. Values that Long.decode rejects are logged and skipped.
     */
    static boolean needsCleanup(boolean ignored) {
        File file = getCacheFile();
        try {
            if (timestamps == null) {
                // Disk is read only while the map is null, so later calls see in-memory changes
                // from recordTimestamp.
                timestamps = FileUtils.readProperties(file);
            }
            if (timestamps == null) {
                timestamps = new HashMap<>();
                return true;
            } else {
                int maxSize = EntityConfig.getThrottleLimit();
                if (timestamps.size() < maxSize) {
                    return true;
                }
            }
            long currentTime = System.currentTimeMillis();
            boolean needsClean = false;
            for (Map.Entry<String, String> entry : timestamps.entrySet()) {
                try {
                    long timestamp = Long.decode(entry.getValue());
                    if (currentTime - timestamp > ExpiryConfig.getExpiryMillis(entry.getKey())) {
                        needsClean = true;
                    }
                } catch (Throwable e) {
                    DebugLog.logError(e);
                }
            }

            DebugLog.logInfo(needsClean ? (Object) StringDecoder.decode("") : (Object) StringDecoder.decode(""));

            return needsClean;
        } catch (Throwable e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return true;
        }
    }

    static boolean isLoading() {
        return loading;
    }

    /**
     * A missing file returns early with loaded still false, so a later call tries again. A read or
     * parse failure passes null to RuntimeGuard.loadConfig and also leaves loaded false.
     */
    static void loadRecords() {
        if (loaded) {
            return;
        }

        loading = true;

        File file = new File(StoragePaths.getFilesDirPath(ApmInsight.getContext()), StringDecoder.decode(""));
        if (!file.exists()) {
            return;
        }

        try {
            String content = FileUtils.readFileText(file);
            RuntimeGuard.loadConfig(new JSONArray(content), false);
            loaded = true;
        } catch (Throwable e) {
            RuntimeGuard.loadConfig(null, false);
        }
    }

    /**
     * Runs on the caller's thread and loads records before checking.
     */
    public static void cleanIfNeeded() {
        loadRecords();
        if (needsCleanup(false)) {
            ConfigSync.start();
        }
    }

    /**
     * Runs the check on the background handler and, unlike cleanIfNeeded, does not load records
     * first.
     */
    public static void cleanIfNeededAsync() {
        TaskExecutor.getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                if (needsCleanup(false)) {
                    ConfigSync.start();
                }
            }
        });
    }

    /**
     * The file is resolved once and cached, which needs ApmInsight.getContext() to be available on
     * the first call.
     */
    @NonNull
    private static File getCacheFile() {
        if (cacheFile == null) {
            cacheFile = new File(StoragePaths.getFilesDirPath(ApmInsight.getContext()), StringDecoder.decode(""));
        }
        return cacheFile;
    }
}
