/*
 * Copies a native library file out of the app's installed APKs into a given target file.
 * extractLibrary tries the base APK through extractFromSourceDir, then each split APK on API 21
 * and above. As a last resort, it reflects into the app class loader's native library directories
 * and copies a matching file from there. Both methods return null on success and otherwise return
 * a message string.
 */
package com.ralnevan.insight.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.IoUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {

    private static List<String> loadedLibraries = new ArrayList<>();

    @Nullable
    public static String extractLibrary(Context context, String name, File targetFile) {
        // sourceDir is the path of the base APK.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String error = extractFromSourceDir(applicationInfo.sourceDir, name, targetFile);
        if (error == null) {
            return null;
        }
        // splitSourceDirs only exists from API 21, so older devices stop after the base APK with a
        // fixed message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return StringDecoder.decode("");
        }
        // This is null when the app has no split APKs.
        if (applicationInfo.splitSourceDirs != null) {
            for (String sourceDir : applicationInfo.splitSourceDirs) {
                error = extractFromSourceDir(sourceDir, name, targetFile);
                if (error == null) {
                    return null;
                }
            }
        }
        try {
            // Walks up the parent chain until it reaches a BaseDexClassLoader or the root loader.
            ClassLoader parent = NativeLibLoader.class.getClassLoader();
            while (!(parent instanceof BaseDexClassLoader) && parent.getParent() != null) {
                parent = parent.getParent();
            }
            if (parent instanceof BaseDexClassLoader) {
                // Reads two non-public fields whose names come from StringDecoder. The second
                // field holds the loader's native library directories as a String array.
                Field pathListField = BaseDexClassLoader.class
                        .getDeclaredField(StringDecoder.decode(""));
                pathListField.setAccessible(true);
                Object pathList = pathListField.get(parent);
                Field nativeLibDirsField = pathList.getClass().getDeclaredField(StringDecoder.decode(""));
                nativeLibDirsField.setAccessible(true);
                String[] dirs = (String[]) nativeLibDirsField.get(pathList);
                for (String dir : dirs) {
                    // mapLibraryName adds the platform prefix and suffix, so on Android "foo"
                    // becomes "libfoo.so".
                    File file = new File(dir, System.mapLibraryName(name));
                    if (file.exists()) {
                        FileUtils.copyFile(file, targetFile);
                        IoUtils.logEvent(targetFile.getAbsolutePath(), 493);
                        return null;
                    }
                }
                // Reached when none of the native directories contains the library.
                return StringDecoder.decode("");
            }
        } catch (Throwable throwable) {
            // Reflection failures, such as a missing field or denied access, become the returned
            // message.
            error = throwable.getMessage();
        }
        // When no BaseDexClassLoader is found, this returns the error left over from the last APK
        // attempt.
        return error;
    }

    /**
     * Opens the APK as a zip and looks up the library under a path built from the full
     * Build.CPU_ABI. If that entry is missing, it retries with the ABI cut at its first '-'.
     */
    public static String extractFromSourceDir(String sourceDir, String name, File targetFile) {
        String result = null;
        InputStream in = null;
        FileOutputStream out = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
            ZipEntry entry = zipFile.getEntry(StringDecoder.decode("")
                    + Build.CPU_ABI
                    + StringDecoder.decode("")
                    + System.mapLibraryName(name));
            if (entry == null) {
                // For example, "arm64-v8a" becomes "arm64" and "armeabi-v7a" becomes "armeabi". An
                // ABI with no '-', such as "x86", is used whole.
                int index = Build.CPU_ABI.indexOf('-');
                String abi = Build.CPU_ABI.substring(0, index > 0 ? index : Build.CPU_ABI.length());
                String path = StringDecoder.decode("")
                        + abi
                        + StringDecoder.decode("")
                        + System.mapLibraryName(name);
                entry = zipFile.getEntry(path);
                if (entry == null) {
                    // The message includes the fallback path that was tried. The finally block
                    // still closes the zip.
                    return StringDecoder.decode("") + path;
                }
            }
            // createNewFile does nothing if the file exists, and the FileOutputStream below
            // truncates it anyway.
            targetFile.createNewFile();
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read reports no more bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            IoUtils.logEvent(targetFile.getAbsolutePath(), 493);
        } catch (Throwable exception) {
            result = exception.getMessage();
        } finally {
            // Runs after a success, an exception, or the early return, closing the output, then
            // the input, then the zip.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
            IoUtils.closeZipFile(zipFile);
        }
        return result;
    }
}
