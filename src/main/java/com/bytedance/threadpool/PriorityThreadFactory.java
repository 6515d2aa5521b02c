/*
 * Creates named, non-daemon threads in one thread group per factory. The threads are numbered 1,
 * 2, 3 in creation order, and each gets a Java thread priority derived from the factory's priority
 * value.
 */
package com.bytedance.threadpool;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    private final int priority;
    /**
     * Atomic, so concurrent newThread calls still get distinct numbers.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    public PriorityThreadFactory(int priority, String poolName) {
        this.priority = priority;
        this.group = new ThreadGroup(StringDecoder.decode("") + poolName);
        this.namePrefix = StringDecoder.decode("") + poolName;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + StringDecoder.decode("") + this.threadNumber.getAndIncrement());
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // Only a factory priority of 1 gives MIN_PRIORITY. Otherwise a thread that inherited a
        // priority other than 5 gets 3, and one that inherited 5 keeps 5.
        if (this.priority == 1) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY - 2);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
