/*
 * Runs tasks on a ThreadPoolExecutor that wraps each one in a TrackedTask, so its wait and run
 * times reach ThreadStatsCollector. While ThreadPoolManager is enabled, three pools known by
 * decoded names change their own core size. execute raises it when the queue backs up, and
 * afterExecute lowers it back to a fixed default once the queue is empty. Two named pools ignore
 * shutdown requests. The nested builder supplies defaults, a priority thread factory and an
 * unbounded queue.
 */
package com.bytedance.threadpool;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ThreadPool extends ThreadPoolExecutor {
    private String poolName;

    public ThreadPool(String poolName, int corePoolSize, int maximumPoolSize, long keepAliveTime,
                      TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                      RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        this.poolName = poolName;
    }

    /**
     * Submission failures never reach the caller. An OutOfMemoryError or any other Throwable from
     * super.execute, such as a thrown rejection, sends the wrapped task to runFallback instead.
     */
    private void executeSafely(Runnable command) {
        try {
            super.execute(command);
        } catch (OutOfMemoryError error) {
            runFallbackOnOom(command, error);
        } catch (Throwable throwable) {
            runFallback(command, throwable);
        }
    }

    @Override
    protected void afterExecute(Runnable command, Throwable t) {
        super.afterExecute(command, t);
        if (!ThreadPoolManager.isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(poolName)) {
            return;
        }
        BlockingQueue<Runnable> queue = this.getQueue();
        if (queue == null) {
            return;
        }
        // Each decoded name has its own default core size of 4, 1 or 2, and pools with other names
        // are never resized here.
        if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSize(queue, 4);
        } else if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSize(queue, 1);
        } else if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSize(queue, 2);
        }
    }

    @Override
    public void execute(final Runnable task) {
        // Every task goes through TrackedTask. A plain Runnable is first put inside an anonymous
        // PriorityRunnable with a decoded tag, so ordering and timing work the same for both
        // kinds.
        if (task instanceof PriorityRunnable) {
            executeSafely(new TrackedTask((PriorityRunnable) task, this));
        } else {
            PriorityRunnable priorityRunnable = new PriorityRunnable(StringDecoder.a("")) {
                @Override
                public void run() {
                    task.run();
                }
            };
            executeSafely(new TrackedTask(priorityRunnable, this));
        }
        // The grow check runs after submission, so the new task is already counted in the queue
        // size.
        if (!ThreadPoolManager.isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(poolName)) {
            return;
        }
        BlockingQueue<Runnable> queue = this.getQueue();
        if (queue == null) {
            return;
        }
        // The first pool grows to cpuCount + 2 once the queue holds twice the current core size.
        // For example, with cpuCount 8 and core 4, eight waiting tasks raise the core to 10. The
        // other two pools grow to 4 or 6 once that many tasks wait.
        if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSizeIfBusy(queue, ThreadPoolManager.cpuCount + 2, getCorePoolSize() * 2);
        } else if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSizeIfBusy(queue, 4, 4);
        } else if (poolName.equals(StringDecoder.a(""))) {
            adjustCorePoolSizeIfBusy(queue, 6, 6);
        }
    }

    @Override
    public void shutdown() {
        // Shutdown is ignored for two decoded pool names, so those pools keep running for the life
        // of the process.
        if (!StringDecoder.a("").equals(poolName) && !StringDecoder.a("").equals(poolName)) {
            super.shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (!StringDecoder.a("").equals(poolName) && !StringDecoder.a("").equals(poolName)) {
            return super.shutdownNow();
        }
        // For the protected pools nothing is cancelled and no pending tasks are handed back.
        return Collections.emptyList();
    }

    private void runFallbackOnOom(Runnable command, OutOfMemoryError error) {
        runFallback(command, error);
    }

    /**
     * Runs the task inline on the calling thread, but only off the main thread. On the main thread
     * the task is not run at all. Errors thrown by the task are logged, not rethrown.
     */
    private void runFallback(Runnable command, Throwable throwable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                command.run();
            } catch (Throwable throwable1) {
                LogUtils.c("", StringDecoder.a(""), throwable1);
            }
        }
    }

    /**
     * 无待执行任务时，将核心线程数调整回默认值
     */
    private void adjustCorePoolSize(BlockingQueue<Runnable> queue, int defaultCorePoolSize) {
        // 核心线程数非默认值
        if (getCorePoolSize() != defaultCorePoolSize) {
            // 无待执行任务
            if (queue != null && queue.size() <= 0) {
                try {
                    // Lowering the core size lets the surplus threads end when they next go idle.
                    // Any exception is only logged and leaves the size unchanged.
                    setCorePoolSize(defaultCorePoolSize);
                    LogUtils.a(StringDecoder.a(""), StringDecoder.a(""), poolName, StringDecoder.a(""), getCorePoolSize(), StringDecoder.a(""), getMaximumPoolSize());
                } catch (Exception e) {
                    LogUtils.c(StringDecoder.a(""), e.getMessage());
                }
            }
        }
    }

    /**
     * 线程数繁忙的时候才设置为大线程数
     */
    private void adjustCorePoolSizeIfBusy(BlockingQueue<Runnable> queue, int bigPoolSize, int pendingSizeThreshold) {

        // Once the core size already equals bigPoolSize nothing changes, so later submissions do
        // not reset it.
        if (getCorePoolSize() != bigPoolSize) {
            if (queue != null && queue.size() >= pendingSizeThreshold) {
                try {
                    // With the default unbounded LinkedBlockingQueue, ThreadPoolExecutor never
                    // starts threads beyond the core size, so raising the core size is how these
                    // pools gain threads.
                    setCorePoolSize(bigPoolSize);
                    LogUtils.a(StringDecoder.a(""), StringDecoder.a(""), poolName, StringDecoder.a(""), getCorePoolSize(), StringDecoder.a(""), getMaximumPoolSize());
                } catch (Exception e) {
                    LogUtils.c(StringDecoder.a(""), e.getMessage());
                }
            }
        }
    }

    public String getName() {
        return poolName;
    }

    /**
     * A fluent builder. build() fills any thread factory, rejection handler or queue that is still
     * null with a PriorityThreadFactory, ThreadPoolManager's discard handler and an unbounded
     * LinkedBlockingQueue.
     */
    public static class ThreadPoolBuilder {
        private String poolName;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveTime;

        private TimeUnit timeUnit;

        private BlockingQueue<Runnable> workQueue;

        private ThreadFactory threadFactory;

        private RejectedExecutionHandler rejectedHandler;
        private int threadPriority;

        /**
         * The defaults are a decoded pool name, one core thread, a 30-second keep-alive, an
         * unlimited maximum and thread priority 5.
         */
        public ThreadPoolBuilder() {
            poolName = StringDecoder.a("");
            corePoolSize = 1;
            keepAliveTime = 30;
            timeUnit = TimeUnit.SECONDS;
            maxPoolSize = Integer.MAX_VALUE;
            workQueue = null;
            threadFactory = null;
            threadPriority = 5;
        }

        public ThreadPoolBuilder setPoolName(String poolName) {
            this.poolName = poolName;
            return this;
        }

        public ThreadPoolBuilder setThreadPriority(int priority) {
            threadPriority = priority;
            return this;
        }

        /**
         * Sets only the core size, and the maximum stays Integer.MAX_VALUE.
         */
        public ThreadPoolBuilder setCorePoolSize2(int corePoolSize) {
            this.corePoolSize = corePoolSize;
            return this;
        }

        public ThreadPoolBuilder setKeepAliveTime(long keepAliveTime) {
            this.keepAliveTime = keepAliveTime;
            return this;
        }

        public ThreadPoolBuilder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public ThreadPoolBuilder setWorkQueue(BlockingQueue<Runnable> workQueue) {
            this.workQueue = workQueue;
            return this;
        }

        public ThreadPoolBuilder setRejectedHandler(RejectedExecutionHandler rejectedHandler) {
            this.rejectedHandler = rejectedHandler;
            return this;
        }

        /**
         * The filled-in defaults are written back into the builder's fields, so a second build()
         * hands the same queue, factory and handler objects to the new pool.
         */
        public ThreadPool build() {
            if (threadFactory == null) {
                threadFactory = new PriorityThreadFactory(threadPriority, poolName);
            }
            if (rejectedHandler == null) {
                rejectedHandler = ThreadPoolManager.createDiscardHandler();
            }
            if (workQueue == null) {
                workQueue = new LinkedBlockingQueue<Runnable>();
            }
            return new ThreadPool(poolName, corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        }
    }
}
