/*
 * Supplies two charsets looked up by name when the class loads, and a helper that recursively
 * empties a directory.
 */
package com.bytedance.cache.disk;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

final class CacheUtil {
    static final Charset LINE_CHARSET = Charset.forName(StringDecoder.decode(""));
    static final Charset TEXT_CHARSET = Charset.forName(StringDecoder.decode(""));

    static void deleteContents(File file) throws IOException {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; the directory passed in is itself never deleted.
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                if (!child.delete()) {
                    throw new IOException(StringDecoder.decode("") + child);
                }
            }
            return;
        }
        // Reached when listFiles returns null, which happens when the path is not a directory or
        // cannot be read.
        throw new IOException(StringDecoder.decode("") + file);
    }
}
