/*
 * Cleans a cache directory in the background. clean hands a file to a single-thread executor,
 * whose task first passes the file to FileUtils.updateFile and then lists that file's parent
 * directory for the subclass's cleanFiles. Subclasses set the limits through isUnderLimit and
 * shouldStopCleaning.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class AbstractCacheCleaner implements CachePolicy {
    /**
     * One worker thread, so cleaning tasks from this instance run one at a time in submission
     * order and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void deleteAndCleanParent(File file) throws IOException {
        try {
            FileUtils.updateFile(file);
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

        List<File> cacheList = FileUtils.listFiles(file.getParentFile());
        cleanFiles(cacheList);
    }

    protected abstract boolean isUnderLimit(long size, int count);

    protected abstract boolean shouldStopCleaning(File file, long size, int count);

    protected abstract void cleanFiles(List<File> cacheList);


    @Override
    public void clean(File file) throws IOException {
        // Returns at once; the Future from submit is not kept, so an exception thrown inside the
        // task does not reach the caller.
        executor.submit(new CleanTask(file));
    }

    long getTotalSize(List<File> cacheList) {
        long totalSize = 0;
        // Sums the byte lengths of the listed files; an empty list gives 0.
        for (File cacheFile : cacheList) {
            totalSize += cacheFile.length();
        }

        return totalSize;
    }

    private class CleanTask implements Callable<Void> {
        private final File directory;

        private CleanTask(File directory) {
            this.directory = directory;
        }

        @Override
        public Void call() throws Exception {
            deleteAndCleanParent(directory);
            return null;
        }
    }
}
