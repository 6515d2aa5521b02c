/*
 * Receives flushed per-pool task statistics and the live pool-thread census.
 */
package com.bytedance.threadpool;

public interface ThreadStatsReporter {
    void reportThreadStats(ThreadStatistics statistics);

    void reportThreadCount(ThreadCountReport report);
}
