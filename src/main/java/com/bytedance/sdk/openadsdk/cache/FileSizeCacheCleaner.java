/*
 * Deletes files from a cache directory by total byte size. Once the listing reaches 80 MiB, files
 * are deleted in list order until the total drops below half of that. Progress is logged in whole
 * MiB.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.List;

public class FileSizeCacheCleaner extends AbstractCacheCleaner {

    /**
     * 80 MiB is 83,886,080 bytes, which fits in int arithmetic without overflow.
     */
    protected long maxTotalSize = 80 * 1024 * 1024;

    @Override
    protected boolean isUnderLimit(long totalSize, int filesCount) {
        return totalSize < maxTotalSize;
    }

    @Override
    protected boolean shouldStopCleaning(File file, long totalSize, int filesCount) {
        // Stopping at half the limit, 40 MiB by default, leaves room before the next pass is
        // triggered.
        return totalSize < maxTotalSize / 2;
    }

    @Override
    public void cleanFiles(List<File> cacheList) {
        long totalSize = getTotalSize(cacheList);

        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + totalSize / 1024 / 1024 + StringDecoder.decode(""));

        int fileCount = cacheList.size();

        boolean underLimit = isUnderLimit(totalSize, fileCount);
        if (underLimit) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + underLimit);
        } else {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + underLimit);
        }
        for (File file : cacheList) {
            // When the total starts under the limit, every file is skipped, so nothing is deleted.
            if (underLimit) {
                continue;
            }
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));

            long fileSize = file.length();
            // Example: 100 MiB held as ten 10 MiB files loses seven of them and stops at 30 MiB,
            // since 40 MiB is not below 40; a failed delete leaves totalSize unchanged.
            if (file.delete()) {
                totalSize -= fileSize;
                fileCount--;
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + totalSize / 1024 / 1024 + StringDecoder.decode(""));
            } else {
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            }

            underLimit = shouldStopCleaning(file, totalSize, fileCount);
            if (underLimit) {
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + totalSize / 1024 / 1024 + StringDecoder.decode("") + maxTotalSize / 1024 / 1024 + StringDecoder.decode("") + underLimit);
                break;
            }
        }


    }
}
