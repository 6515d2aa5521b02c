/*
 * Carries the counted pool threads and their per-name summary to the reporter, stamped with
 * ThreadPoolManager.cpuCount when created.
 */
package com.bytedance.threadpool;

public class ThreadCountReport {
    /**
     * CPU 核心数
     */
    private int source;
    /**
     * 当前线程数总数
     */
    private int threadCount;
    /**
     * 线程分布情况
     */
    private String summary;

    public ThreadCountReport(int count, String summar) {
        this.source = ThreadPoolManager.cpuCount;
        this.threadCount = count;
        this.summary = summar;
    }
}
