/*
 * Creates an empty, timestamped marker file in a subdirectory of the app's files directory.
 * startOnce lets this happen at most once per process, while createMarker can be called directly
 * any number of times.
 */
package com.ralnevan.insight.storage;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartupMarker {
    private static AtomicBoolean started = new AtomicBoolean(false);

    // Only the first call goes on to create the marker file.
    public static boolean startOnce() {
        // Checking and setting the flag under the same lock stops two threads from both getting
        // past this point.
        synchronized (started) {
            if (started.get()) {
                return false;
            }
            started.set(true);
        }
        return createMarker();
    }

    public static boolean createMarker() {
        // When RuntimeGuard is disabled, this returns false without a file. The flag has already
        // been set by then, so startOnce will not try again.
        if (!RuntimeGuard.isEnabled()) {
            return false;
        }
        try {
            File file = new File(ApmInsight.getAppContext().getFilesDir(), StringDecoder.decode(""));
            // The mkdirs result is ignored. If the directory is missing, createNewFile throws
            // IOException, which is caught and returns false.
            file.mkdirs();
            String stable = StringDecoder.decode("") + System.currentTimeMillis();
            // The createNewFile result is not checked, so an existing file with the same
            // millisecond name still yields true.
            new File(file, stable).createNewFile();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
