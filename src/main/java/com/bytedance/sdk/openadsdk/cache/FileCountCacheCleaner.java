/*
 * Deletes files from a cache directory by count: when the listing holds more than maxTotalCount
 * files, files are deleted in list order until at most maxRemainingCount remain.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class FileCountCacheCleaner extends AbstractCacheCleaner {
    /**
     * These defaults are always replaced, since the only constructor assigns both fields.
     */
    private int maxTotalCount = 15;
    private int maxRemainingCount = 3;

    /**
     * @param maxTotalCount      文件如果大于 maxTotalCount 则执行清理操作
     * @param maxRemainingCount 文件清理到 maxRemainingCount 个数时停止。
     */
    public FileCountCacheCleaner(int maxTotalCount, int maxRemainingCount) {
        // A zero or negative limit is rejected; maxRemainingCount is stored without a check.
        if (maxTotalCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxTotalCount = maxTotalCount;
        this.maxRemainingCount = maxRemainingCount;
    }

    @Override
    protected boolean isUnderLimit(long size, int count) {
        return count <= maxTotalCount;
    }

    @Override
    protected boolean shouldStopCleaning(File file, long size, int count) {
        return count <= maxRemainingCount;
    }


    @Override
    protected void cleanFiles(List<File> cacheList) {
        long totalSize = getTotalSize(cacheList);
        int fileCount = cacheList.size();

        // Example: 20 files with limit 15 and remaining 3 pass this check, and if every delete
        // succeeds, 17 files are removed before the count reaches 3.
        if (isUnderLimit(totalSize, fileCount)) {
            return;
        }


        for (File file : cacheList) {
            long fileSize = file.length();
            if (file.delete()) {
                totalSize -= fileSize;
                // A failed delete leaves both counts unchanged, so the loop moves on to the next
                // file and keeps trying.
                fileCount--;
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            } else {
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            }

            if (shouldStopCleaning(file, totalSize, fileCount)) {
                return;
            }
        }
    }
}
