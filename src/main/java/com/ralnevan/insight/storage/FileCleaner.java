/*
 * Empties a fixed subdirectory of the app's files directory by deleting every file in it. Names
 * are split on a decoded separator, and those whose first part is "0" are first passed to
 * handleSplitName. A file whose handling throws is logged and still deleted in the catch.
 */
package com.ralnevan.insight.storage;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ErrorLogger;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

public class FileCleaner {

    public static void clearStaleFiles() {
        File filterDir = new File(ApmInsight.getContext().getFilesDir(), StringDecoder.decode(""));
        if (!filterDir.exists()) {
            return;
        }
        File[] files = filterDir.listFiles();
        // listFiles returns null on an I/O error or when the path is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String[] split = file.getName().split(StringDecoder.decode(""));
                // String.split always returns at least one element, so split[0] is safe for any
                // file name.
                if (split[0].equals(String.valueOf(0))) {
                    handleSplitName(split);
                }
                file.delete();
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                try {
                    file.delete();
                } catch (Throwable ignored) {

                }
            }
        }
    }

    private static void handleSplitName(String ... split) {

    }
}
