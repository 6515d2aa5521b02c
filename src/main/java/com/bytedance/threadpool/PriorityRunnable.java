/*
 * Carries a tag, a generated task id and a priority for a Runnable, ordered so that a higher
 * priority comes first in a priority queue. ThreadPoolManager sets the priority and hands these
 * tasks to its pools.
 */
package com.bytedance.threadpool;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.UUID;

public abstract class PriorityRunnable implements Comparable, Runnable {
    private int priority = 0;
    private String taskId;
    private String tag;

    public PriorityRunnable(String tag) {
        this.priority = 5;
        taskId = UUID.randomUUID().toString() + StringDecoder.decode("") + String.valueOf(System.nanoTime());
        this.tag = tag;
    }

    public PriorityRunnable(String tag, int priority) {
        // Here 0 is treated as unset and becomes 5, whereas PriorityFutureTask maps -1 instead.
        if (priority == 0) {
            priority = 5;
        }
        this.priority = priority;
        taskId = UUID.randomUUID().toString() + StringDecoder.decode("") + String.valueOf(System.nanoTime());
        this.tag = tag;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    @Override
    public int compareTo(Object o) {
        PriorityRunnable foo = (PriorityRunnable) o;
        return this.comparePriority(foo);
    }

    public int comparePriority(PriorityRunnable foo) {
        // Example: 8 against 3 returns -1, which puts the 8 first in a min-ordered queue such as
        // PriorityBlockingQueue.
        if (this.getPriority() < foo.getPriority()) {
            return 1;
        } else if (this.getPriority() >= foo.getPriority()) {
            return -1;
        } else {
            return 0;
        }
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }
}
