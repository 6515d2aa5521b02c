/*
 * Runs work either on a fixed pool of 10 background threads through postAsync and executeAsync, or
 * on the main thread through postDelayed. postDelayed uses a Handler bound to the main Looper. The
 * pool and the Handler are created once at class load and shared by all callers, and getThreadPool
 * hands out the same pool.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.os.Handler;
import android.os.Looper;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.event.EventRecorder;
import com.torrera.home.workout.hiithomeworkout.widget.scroll.UrlHelper;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 执行异步任务：加入到线程池中
 */
public final class ThreadUtils {

    public static final ThreadUtils INSTANCE = new ThreadUtils();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService threadPool = Executors.newFixedThreadPool(
            10);

    private ThreadUtils() {
    }

    public final ExecutorService getThreadPool() {
        return threadPool;
    }

    public final void postAsync(@NotNull Runnable runnable) {
        executeAsync(runnable);
    }

    /**
     * Follows the Kotlin default-argument pattern: bit 2 in mask marks delayMillis as omitted and
     * replaces it with 0, so the runnable is posted at once.
     */
    public static void postDelayed$default(ThreadUtils threadUtils, Runnable runnable, long delayMillis, int mask, Object marker) {
        if ((mask & 2) != 0) {
            delayMillis = 0;
        }
        threadUtils.postDelayed(runnable, delayMillis);
    }

    public final void postDelayed(@NotNull Runnable runnable, long delayMillis) {
        EventRecorder.INSTANCE.record(221L);
        // Only a positive delay calls scheduleDelay and waits. A zero or negative delay posts the
        // runnable straight to the end of the main queue.
        if (delayMillis > 0) {
            UrlHelper.INSTANCE.scheduleDelay(StringDecoder.decode(""), 174);
            mainHandler.postDelayed(runnable, delayMillis);
        } else {
            mainHandler.post(runnable);
        }
    }

    public final void executeAsync(@NotNull Runnable runnable) {
        threadPool.execute(runnable);
    }
}
