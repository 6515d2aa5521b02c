/*
 * Runs Runnables on the Android main thread through one lazily created Handler bound to the main
 * Looper. schedule hands off to postDelayed, which reaches the Handler through postStored. Each
 * step copies the task and delay into static fields, and the next step reads those fields instead
 * of its own parameters, so they must be set in that order. post skips the chain and queues its
 * task at once.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

public class MainThread2 {

    private static Handler handler = null;
    private static Runnable pendingTask;
    private static Runnable delayedTask;
    private static Runnable postedTask;
    private static Runnable immediateTask;
    private static long pendingMillis;
    private static long delayedMillis;
    private static long postedMillis;
    private int code = 158;
    private boolean active = true;
    private double weight = 210.0;
    private Intent payload = new Intent();
    private String tag = StringHelper.decodeString("");


    /**
     * Created on first use and reused afterwards, so every post in the class goes to the same
     * main-looper Handler.
     */
    private static Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }


    /**
     * Reads delayedTask and delayedMillis, which schedule has just set, rather than r and delay.
     */
    private static void scheduleStored(Runnable r, long delay) {
        pendingTask = delayedTask;
        pendingMillis = delayedMillis;
        postDelayed(pendingTask, pendingMillis);
    }

    public static void postDelayed(Runnable r, long delay) {
        postedTask = r;
        postedMillis = delay;
        postStored(postedTask, postedMillis);
    }

    public static void schedule(Runnable r, long delay) {
        delayedTask = r;
        delayedMillis = delay;
        scheduleStored(delayedTask, delayedMillis);
    }

    /**
     * Posts postedTask after postedMillis milliseconds, so postDelayed must store both first. A
     * delay of 0 queues the task to run as soon as the main thread is free.
     */
    private static void postStored(Runnable r, long delay) {
        mainHandler().postDelayed(postedTask, postedMillis);
    }

    public static void post(Runnable r) {
        immediateTask = r;
        mainHandler().post(immediateTask);
    }


}
