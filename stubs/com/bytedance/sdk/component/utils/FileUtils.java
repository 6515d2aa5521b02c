/* Stand-in: the ad SDK's file helper (its utils library is not in the tree); only what openadsdk/cache/AbstractCacheCleaner calls: mark a cache file as used, list a cache folder oldest first. */
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

    public static void updateFile(File file) throws IOException {
        if (!file.setLastModified(System.currentTimeMillis())) {
            throw new IOException(file.getPath());
        }
    }

    public static List<File> listFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return list;
    }
}
