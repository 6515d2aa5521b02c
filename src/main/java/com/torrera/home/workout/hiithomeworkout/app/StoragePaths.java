/*
 * Holds two path strings computed once when the class loads: the app's internal files directory
 * with a decoded suffix, and a second path that extends the first. Because the static initializer
 * calls MyApp.Companion.getInstance(), the application instance must be available before this
 * class is first used.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class StoragePaths {
    public static final StoragePaths instance = new StoragePaths();
    @NotNull
    private static final String filesDirPath;
    @NotNull
    private static final String cacheDirPath;

    static {
        File filesDir = MyApp.Companion.getInstance().getFilesDir();
        Intrinsics.checkExpressionValueIsNotNull(filesDir, StringDecoder.decode(""));
        filesDirPath = filesDir.getAbsolutePath() + StringDecoder.decode("");
        // The cache path is nested under the files path rather than Android's own cache directory.
        cacheDirPath = filesDirPath + StringDecoder.decode("");
    }

    private StoragePaths() {
    }

    @NotNull
    public final String getFilesDirPath() {
        return filesDirPath;
    }

    @NotNull
    public final String getCacheDirPath() {
        return cacheDirPath;
    }
}
