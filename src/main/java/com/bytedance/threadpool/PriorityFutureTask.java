/*
 * Wraps a FutureTask with a priority so it can be ordered in a priority queue, where compareTo
 * places a higher priority before a lower one.
 */
package com.bytedance.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    private int order;
    private int priority;

    public PriorityFutureTask(Callable<V> callable, int priority, int order) {
        super(callable);
        // A priority of -1 is treated as unset and becomes 5, the value PriorityRunnable also
        // uses.
        if (priority == -1) {
            priority = 5;
        }
        this.priority = priority;
        this.order = order;
    }

    public PriorityFutureTask(Runnable runnable, V result, int priority, int order) {
        super(runnable, result);
        if (priority == -1) {
            priority = 5;
        }
        this.priority = priority;
        this.order = order;
    }

    public int comparePriority(PriorityFutureTask foo){
        // The order is reversed. For example, priorities 8 and 3 give -1 for the 8, so a
        // min-ordered queue such as PriorityBlockingQueue takes the 8 first. Equal priorities give
        // 0.
        if(this.getPriority() < foo.getPriority()){
            return 1;
        } else if(this.getPriority() > foo.getPriority()){
            return -1;
        }else{
            return 0;
        }
    }

    @Override
    public int compareTo(Object o) {
        PriorityFutureTask priorityFutureTask = (PriorityFutureTask) o;
        return comparePriority(priorityFutureTask);
    }

    public int getPriority() {
        return priority;
    }
}
