/*
 * Holds the SDK's shared executors as lazily built static singletons: a priority pool, an IO pool,
 * a background pool and a single-thread scheduled pool. Each getter uses double-checked locking on
 * ThreadPoolManager.class with a volatile field, so the first caller builds the pool and later
 * callers return it without locking. The execute helpers build their pool on first use and pass a
 * PriorityRunnable to it, and the PriorityBlockingQueue there orders waiting tasks by compareTo,
 * higher priority first. A task rejected by any of the three built pools is dropped without
 * notice.
 */
package com.bytedance.threadpool;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    /**
     * Volatile lets the unlocked null check see a fully built pool published by another thread.
     */
    private static volatile ThreadPoolExecutor priorityPool;
    private static volatile ThreadPoolExecutor ioPool;
    private static volatile ThreadPoolExecutor backgroundPool;
    private static volatile ScheduledExecutorService scheduledPool;
    /**
     * Public and mutable; it starts as null and getCacheCleaner returns its current value.
     */
    public static ThreadStatsReporter cacheCleaner;

    /**
     * Read once when the class loads, and also used as the priority pool queue's initial capacity.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static boolean enabled = true;


    public static ExecutorService getPriorityPool() {
        if (priorityPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (priorityPool == null) {
                    priorityPool = new ThreadPool.ThreadPoolBuilder()
                            .setPoolName(StringDecoder.decode(""))
                            .setCorePoolSize2(4)
                            .setThreadPriority(10)
                            .setKeepAliveTime(10L)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new PriorityBlockingQueue<Runnable>(cpuCount))
                            .setRejectedHandler(createDiscardHandler())
                            .build();
                    // Core threads also exit after 10 idle seconds, so an idle pool ends up with
                    // no threads.
                    priorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return priorityPool;
    }

    public static ExecutorService getIoPool() {
        if (ioPool == null) {
            synchronized (ThreadPoolManager.class) {
                // This second check inside the lock lets a thread that waited while another built
                // the pool return that pool instead of building a second one.
                if (ioPool != null) {
                    return ioPool;
                }
                ioPool = new ThreadPool.ThreadPoolBuilder()
                        .setPoolName(StringDecoder.decode(""))
                        .setThreadPriority(5)
                        .setCorePoolSize2(2)
                        .setKeepAliveTime(10L)
                        .setTimeUnit(TimeUnit.SECONDS)
                        .setWorkQueue(new PriorityBlockingQueue<Runnable>())
                        .setRejectedHandler(createDiscardHandler())
                        .build();
                ioPool.allowCoreThreadTimeOut(true);
            }
        }
        return ioPool;
    }


    public static ExecutorService getBackgroundPool() {
        if (backgroundPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (backgroundPool != null) {
                    return backgroundPool;
                }

                backgroundPool = new ThreadPool.ThreadPoolBuilder()
                        .setPoolName(StringDecoder.decode(""))
                        .setThreadPriority(9)
                        .setCorePoolSize2(1)
                        .setKeepAliveTime(5L)
                        .setTimeUnit(TimeUnit.SECONDS)
                        .setWorkQueue(new PriorityBlockingQueue<Runnable>())
                        .setRejectedHandler(createDiscardHandler())
                        .build();
                backgroundPool.allowCoreThreadTimeOut(true);
            }
        }
        return backgroundPool;
    }

    public static ScheduledExecutorService getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (scheduledPool == null) {
                    // A single thread, so scheduled tasks run one after another and a long task
                    // delays later ones.
                    scheduledPool = Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory(5, StringDecoder.decode("")));
                }
            }
        }
        return scheduledPool;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 丢弃
     */
    public static RejectedExecutionHandler createDiscardHandler() {
        // Does nothing, so a rejected task is neither run nor reported and the caller gets no
        // exception.
        return new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            }
        };
    }

    public static ThreadStatsReporter getCacheCleaner() {
        return cacheCleaner;
    }

    public static void execute(final PriorityRunnable priorityRunnable) {
        if (priorityPool == null) {
            getPriorityPool();
        }
        if (priorityPool != null) {
            priorityPool.execute(priorityRunnable);
        }
    }

    public static void executeIo(final PriorityRunnable priorityRunnable) {
        if (ioPool == null) {
            getIoPool();
        }
        if (ioPool != null) {
            ioPool.execute(priorityRunnable);
        }
    }

    public static void executeWithPriority(final PriorityRunnable priorityRunnable, int priority) {
        if (priorityPool == null) {
            getPriorityPool();
        }
        if (priorityRunnable != null && priorityPool != null) {
            // The priority is set before queuing because the queue compares priorities only as
            // tasks enter and leave it; changing it later does not reorder a waiting task.
            priorityRunnable.setPriority(priority);
            priorityPool.execute(priorityRunnable);
        }
    }

    public static void executeBackgroundWithPriority(final PriorityRunnable priorityRunnable, int priority) {
        if (backgroundPool == null) {
            getBackgroundPool();
        }
        // A null runnable is skipped without notice here, as in executeWithPriority.
        if (priorityRunnable != null && backgroundPool != null) {
            priorityRunnable.setPriority(priority);
            backgroundPool.execute(priorityRunnable);
        }
    }

    public static void setEnabled(boolean enabled) {
        ThreadPoolManager.enabled = enabled;
    }
}
