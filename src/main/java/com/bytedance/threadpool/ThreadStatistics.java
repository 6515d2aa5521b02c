/*
 * Aggregates task timings for one pool name with one core size and one maximum size over a flush
 * interval. The constructor is seeded from the group's first record. ThreadStatsCollector then
 * folds in later records through the add and set methods, and attaches the pool's largest size
 * before reporting.
 */
package com.bytedance.threadpool;

public class ThreadStatistics {
    /**
     * 线程池名称
     */
    private final String poolName;
    /**
     * 线程池核心线程数
     */
    private int corePoolSize = 0;
    /**
     * 线程池最大线程数
     */
    private int maximumPoolSize = 0;
    /**
     * 本次上报间隔内，最大等待时间，毫秒。
     */
    private long maxWaitTime = 0;
    /**
     * 本次上报间隔内，总等待时间，毫秒
     */
    private long totalWaitTime = 0;
    /**
     * 本次上报间隔内，最大运行时间，毫秒
     */
    private long maxRunTime = 0;
    /**
     * 本次上报间隔内，总执行时间，毫秒
     */
    private long totalRunTime = 0;

    /**
     * 任务数量
     */
    private int count = 0;
    /**
     * 历史上线程池中同时存在过的最大的线程数量
     */
    private int largestPoolSize;

    /**
     * The collector passes the first record's wait and run time as both maximum and total, with a
     * count of 1.
     */
    public ThreadStatistics(String poolName, int corePoolSize, int maximumPoolSize,
                            long waitTime, long totalWaitTime, long runTime, long totalRunTime, int count) {
        this.poolName = poolName;
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.maxWaitTime = waitTime;
        this.totalWaitTime = totalWaitTime;
        this.maxRunTime = runTime;
        this.totalRunTime = totalRunTime;
        this.count = count;
    }

    public String getPoolName() {
        return poolName;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }

    public long getMaxRunTime() {
        return maxRunTime;
    }

    /**
     * Totals are plain sums. setMaxWaitTime and setMaxRunTime overwrite without comparing, so the
     * caller must compare before calling them.
     */
    public void addRunTime(long runTime) {
        this.totalRunTime = this.totalRunTime + runTime;
    }

    public void setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public void addWaitTime(long waitTime) {
        this.totalWaitTime = this.totalWaitTime + waitTime;
    }

    public void setMaxRunTime(long maxRunTime) {
        this.maxRunTime = maxRunTime;
    }

    public int getCount() {
        return count;
    }

    public void addCount(int count) {
        this.count = count + this.count;
    }

    /**
     * Stays 0 unless it is set, and the collector sets it only for the two pools it matches by
     * name.
     */
    public void setLargestPoolSize(int largestPoolSize) {
        this.largestPoolSize = largestPoolSize;
    }
}
