/*
 * Holds one finished task's queue wait and run time, together with the pool's name and core and
 * maximum sizes as they stood when it finished. ThreadStatsCollector queues these records and
 * later groups them by name and both sizes.
 */
package com.bytedance.threadpool;

public class ExecutionRecord {

    private String poolName;
    private int corePoolSize;
    private int maximumPoolSize;
    private long waitTime = 0;
    private long runTime = 0;

    public ExecutionRecord(String poolName, int coreSize, int maxSize, long waitTime, long runTime) {
        this.poolName = poolName;
        this.corePoolSize = coreSize;
        this.maximumPoolSize = maxSize;
        this.waitTime = waitTime;
        this.runTime = runTime;
    }

    public String getPoolName() {
        return poolName;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public long getRunTime() {
        return runTime;
    }
}
