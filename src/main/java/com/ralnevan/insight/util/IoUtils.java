/*
 * Closes streams and zip files while discarding any failure, and passes an event string and code
 * to a static method that ReflectUtil looks up by name.
 */
package com.ralnevan.insight.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

import com.ralnevan.insight.support.ReflectUtil;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class IoUtils
{
    /**
     * Does nothing on null, and any Throwable thrown by close, errors included, is dropped.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Throwable t) {}
        }
    }

    public static void logEvent(final String s, final int n) {
        final String className = StringDecoder.decode("");
        final String methodName = StringDecoder.decode("");
        final Object[] args = new Object[4];
        args[0] = s;
        args[1] = n;
        // The last two slots both hold -1, so the invoked method gets the string, the code and
        // then two -1 values.
        args[3] = args[2] = -1;
        ReflectUtil.invokeStaticByName(className, methodName, args);
    }

    public static void closeZipFile(final ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        }
        catch (IOException ex) {}
    }
}
