/*
 * Chooses cache directories for video files. The cache root comes from the application context
 * (the external cache, or else the internal one), and getDefaultVideoDir and getNamedDir create a
 * subdirectory under it only while both external-storage checks pass. setAppContext must run
 * before any method that falls back to the stored context; otherwise getCacheDirectory receives
 * null and throws a NullPointerException.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

public class StorageUtils {

    static Context appContext;

    public static void setAppContext(Context context) {
        if (context == null) {
            // throw null raises a NullPointerException, so a null context is rejected instead of
            // stored.
            throw null;
        }
        appContext = context;
    }

    public static File getCacheDirectory(Context context) {
        // The external cache directory can be null, and the internal cache directory is used in
        // that case.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return externalCacheDir;
    }

    public static boolean isExternalStorageUsable() {
        boolean b = false;
        try {
            String storageState = Environment.getExternalStorageState();
            // Either of two state values counts as usable. If reading the state throws, the
            // reflective DeviceStateChecker gives the answer instead.
            if (StringDecoder.decode("").equals(storageState) || StringDecoder.decode("").equals(storageState)) {
                b = true;
            }
        } catch (Exception ignored) {
            b = DeviceStateChecker.getInstance().isStorageAvailable();
        }
        return b;
    }

    public static boolean isExternalStorageReady() {
        try {
            // Only one state value is accepted here, so a state that isExternalStorageUsable
            // accepts can still fail this check.
            return StringDecoder.decode("")
                    .equals(Environment.getExternalStorageState());
        } catch (Exception ignored) {
            // no-op
        }
        return false;
    }

    @Deprecated
    public static File getDefaultCacheDir() {
        return getCacheDirectory(appContext);
    }

    public static File getDefaultVideoDir() {
        if (isExternalStorageUsable() && isExternalStorageReady()) {
            File dir = new File(getDefaultCacheDir(), StringDecoder.decode(""));
            ensureDirExists(dir);
            return dir;
        }
        return null;
    }

    public static File getNamedDir(File cacheDir, String name) {
        if (isExternalStorageUsable() && isExternalStorageReady() && !TextUtils.isEmpty(name)) {
            // A null cacheDir falls back to the default root. An empty name returns null before
            // any directory is touched.
            if (cacheDir == null) {
                cacheDir = getDefaultCacheDir();
            }
            File dir = new File(cacheDir, name);
            ensureDirExists(dir);
            return dir;
        }
        return null;
    }

    public static void ensureDirExists(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is not checked, and callers get the File either way.
            dir.mkdirs();
        }
    }

}
