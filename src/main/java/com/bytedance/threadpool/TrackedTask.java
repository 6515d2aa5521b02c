/*
 * Wraps a PriorityRunnable so ThreadPool can time it. The constructor stamps the enqueue time. run
 * measures wait and run time in uptime milliseconds and passes them to ThreadStatsCollector.
 * Ordering and equality defer to the wrapped runnable, so a priority queue orders wrappers by its
 * priority, and two wrappers of one runnable are equal.
 */
package com.bytedance.threadpool;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

class TrackedTask implements Comparable, Runnable {

    private PriorityRunnable runnable = null;

    private ThreadPool pool = null;

    private long enqueueTime = 0;

    private Thread thread = null;

    public TrackedTask(PriorityRunnable task, ThreadPool pool) {
        this.runnable = task;
        this.pool = pool;
        enqueueTime = SystemClock.uptimeMillis();
    }

    public PriorityRunnable getRunnable() {
        return runnable;
    }

    @Override
    public int compareTo(Object other) {

        if (other instanceof TrackedTask) {
            // Against anything that is not a TrackedTask the result is 0, meaning equal priority.
            return runnable.comparePriority(((TrackedTask) other).getRunnable());
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrackedTask && runnable != null && runnable.equals(((TrackedTask) obj).getRunnable())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return runnable.hashCode();
    }

    @Override
    public void run() {
        // 等待时间，包括线程切换
        long startTime = SystemClock.uptimeMillis();
        // The wait covers time in the queue plus the thread hand-off, counted from when the
        // wrapper was built in execute.
        long waitTime = startTime - enqueueTime;
        thread = Thread.currentThread();

        if (runnable != null) {
            // If the task throws, everything below is skipped, so that run is neither recorded nor
            // logged.
            runnable.run();
        }

        long runTime = SystemClock.uptimeMillis() - startTime;

        // A null pool skips the statistics but still logs the timings.
        if (pool != null) {
            ThreadStatsCollector.recordExecution(pool, waitTime, runTime);
        }
        LogUtils.a(StringDecoder.a(""), StringDecoder.a(""), pool != null ? pool.getName() : StringDecoder.a(""), StringDecoder.a(""), waitTime, StringDecoder.a(""), runTime, StringDecoder.a(""), runnable != null ? runnable.getTag() : StringDecoder.a(""));
    }

}
