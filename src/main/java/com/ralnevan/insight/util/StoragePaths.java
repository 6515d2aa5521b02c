/*
 * Builds File objects and path strings under the app's internal files directory by joining it with
 * decoded segment names. getFilesDirPath resolves that root and caches it, and the cache and crash
 * directories are also kept in static fields after their first build. Many getters use getNamedDir
 * with ApmInsight's context, so that context must be available when they run. None of the methods
 * create anything on disk; they only build paths.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import com.ralnevan.insight.ApmInsight;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class StoragePaths
{
    /**
     * Set by the first getCacheDirectoryFor call and reused afterwards, whatever context later
     * calls pass.
     */
    private static File cacheDirectory;
    /**
     * A null or empty value makes getFilesDirPath resolve the path again.
     */
    private static String filesDirPath;
    private static File sdkDir;
    /**
     * Built once by getCrashDir; later ApmInsight.getDirSuffix values are not picked up.
     */
    private static File crashDirectory;

    /**
     * Uses the cached directory if one exists, and otherwise resolves it through ApmInsight's
     * context, which also fills the cache.
     */
    public static File getDefaultDir() {
        File cacheDirectoryFor;
        if ((cacheDirectoryFor = StoragePaths.cacheDirectory) == null) {
            cacheDirectoryFor = getCacheDirectoryFor(ApmInsight.getContext());
        }
        return cacheDirectoryFor;
    }

    public static File getPrimaryDir(@NonNull final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    /**
     * Concatenates the files path, a decoded segment and str into one string; the empty literals
     * add nothing, so any separator has to come from the decoded segment.
     */
    public static File getNamedDir(@NonNull final Context context, final String str) {
        return new File(getFilesDirPath(context) + "" + StringDecoder.decode("") + "" + str);
    }

    public static File getFileChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    /**
     * The child is named after the parent plus the suffix: parent /x/logs with child ".bak" gives
     * /x/logs/logs.bak.
     */
    public static File getChildFile(final File file, final String child) {
        String name = file.getName();
        final StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(child);
        name = sb.toString();
        return new File(file, name);
    }

    public static String prefixPath(final String str) {
        return StringDecoder.decode("") + str;
    }

    public static File getBackupDir(@NonNull final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getBackupChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    public static String getSdkVersionPath() {
        return StringDecoder.decode("") + ApmInsight.getIdentifier();
    }

    public static File getConfigDir(@NonNull final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getConfigChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedConfigFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    /**
     * The decoded string serves as the format pattern, with the identifier as its only argument.
     */
    public static String formatSdkPath() {
        return String.format(StringDecoder.decode(""), ApmInsight.getIdentifier());
    }

    /**
     * The context matters only until the directory is cached. A null context falls back to
     * ApmInsight.getContext().
     */
    public static File getCacheDirectoryFor(@NonNull Context context) {
        if (StoragePaths.cacheDirectory == null) {
            if (context == null) {
                context = ApmInsight.getContext();
            }
            StoragePaths.cacheDirectory = new File(getFilesDirPath(context), StringDecoder.decode(""));
        }
        return StoragePaths.cacheDirectory;
    }

    /**
     * Only file.getName() is used, so /a/b and /c/b both map to the same named directory.
     */
    public static File getNamedFileInFiles(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getNamedTempFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    /**
     * Builds the path by string concatenation, like getNamedDir, then reuses it on every later
     * call whatever context is passed.
     */
    public static File getCrashDir(@NonNull final Context context) {
        if (StoragePaths.crashDirectory == null) {
            StoragePaths.crashDirectory = new File(getFilesDirPath(context) + "" + StringDecoder.decode("") + "" + ApmInsight.getDirSuffix());
        }
        return StoragePaths.crashDirectory;
    }

    public static File getCrashChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedCrashFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    public static File getTombDir(final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getTombChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedTombFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    public static File getReportDir(final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getReportChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getNamedReportFile(final String s) {
        return new File(getNamedDir(ApmInsight.getContext(), s), StringDecoder.decode(""));
    }

    /**
     * Both decoded segments are appended by plain concatenation, with no File separator inserted
     * between them.
     */
    public static File getTempDir(final Context context) {
        return new File(getFilesDirPath(context) + "" + StringDecoder.decode("") + "" + StringDecoder.decode(""));
    }

    public static File getTempFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getPendingDir(@NonNull final Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getPendingFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getArchiveFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    /**
     * On success the absolute path is cached. If getFilesDir throws or returns null, a decoded
     * fallback is stored and the trace is printed instead. TextUtils.isEmpty treats null and empty
     * alike, so either value is retried on the next call.
     */
    public static String getFilesDirPath(@NonNull final Context context) {
        if (TextUtils.isEmpty(StoragePaths.filesDirPath)) {
            try {
                StoragePaths.filesDirPath = context.getFilesDir().getAbsolutePath();
            }
            catch (Exception ex) {
                StoragePaths.filesDirPath = StringDecoder.decode("");
                ex.printStackTrace();
            }
        }
        return StoragePaths.filesDirPath;
    }

    public static File getUploadFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getSessionFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getLogFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    public static File getStateFileFor(final File file) {
        return new File(getNamedDir(ApmInsight.getContext(), file.getName()), StringDecoder.decode(""));
    }

    /**
     * Like the other *ChildDir helpers, resolves a fixed decoded name directly under the given
     * directory without touching the disk.
     */
    public static File getEventChildDir(final File file) {
        return new File(file, StringDecoder.decode(""));
    }
}
