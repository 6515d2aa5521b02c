/*
 * Holds one cache setup: an entry count, a byte size, two limit flags and a directory, read back
 * through the d_2 getters a(), b() and c(). The factory a(Context) works out default values from
 * the heap ceiling and the free space on the data partition. It then passes them to the
 * three-argument constructor, which turns a zero count or zero size into a false limit flag.
 */
package com.bytedance.a.a.f.e.a;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

/**
 * 默认的缓存配置
 */
public class b implements com.bytedance.a.a.f.d_2 {
    private long a;
    private int b;
    private boolean c;
    private boolean d;
    private File e;

    public b(int maxCount, long maxSize, File directory) {
        // Each limit flag is true only when its value is non-zero; for example, (0, 20 MiB, dir)
        // gives no count limit but does give a size limit.
        this(maxCount, maxSize, maxCount != 0, maxSize != 0, directory);
    }

    private static long d() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSize(); //字节数
        long availableBlocks = statFs.getAvailableBlocks();
        // Free bytes are the block size times the number of available blocks, both read through
        // the int-returning StatFs getters.
        return blockSize * availableBlocks;
    }

    /**
     * 磁盘缓存占用的最大空间，默认为可用存储空间的1/16，但是至少为 10 MiB
     */
    @Override
    public long a() {
        return a;
    }

    /**
     * 缓存容量，默认为最大堆内存的1/16
     */
    @Override
    public int b() {
        return b;
    }

    @Override
    public File c() {
        return e;
    }

    public b(int maxCount, long maxSize, boolean hasCountLimit, boolean hasSizeLimit, File directory) {
        this.a = maxSize;
        this.b = maxCount;
        this.c = hasCountLimit;
        this.d = hasSizeLimit;
        this.e = directory;
    }

    public static b a(Context context) {
        long size = Runtime.getRuntime().maxMemory();
        // The heap ceiling is cut to int before dividing; a 256 MiB ceiling gives a count of
        // 16777216.
        int maxCount = Long.valueOf(size).intValue() / 16;
        // With 64 MiB free, d() / 16 is 4 MiB, which the 10 MiB floor raises to 10485760.
        long maxSize = Math.max(d() / 16, 10 * 1024 * 1024);
        File directory = new File(context.getFilesDir(), StringDecoder.decode(""));
        return new b(maxCount, maxSize, directory);
    }
}
