/*
 * Runs Runnables on the main thread through one Handler that is created on first use, or on newly
 * created threads. The single instance is exposed under two names, instance and INSTANCE, which
 * refer to the same object. Before scheduling, several methods call helpers on Event, TextHelper,
 * AppUtils or Config; those calls run first, so an exception from any of them stops the Runnable
 * from being scheduled.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.lib1.Config;
import com.torrera.home.workout.hiithomeworkout.lib1.Strings;
import com.torrera.home.workout.hiithomeworkout.lib1.base.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib1.begin.TextHelper;
import com.torrera.home.workout.hiithomeworkout.lib1.extras.Event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThreadUtil {
    public static final ThreadUtil instance = new ThreadUtil();
    public static final ThreadUtil INSTANCE = instance;
    private static Handler mainHandler;

    private ThreadUtil() {
    }



    // Lazily creates the handler bound to the main looper.
    private final Handler getMainHandler() {
        // The handler is created on first use and reused after that; Looper.getMainLooper ties it
        // to the main thread whichever thread calls.
        if (mainHandler == null) {
            ThreadUtil.mainHandler = new Handler(Looper.getMainLooper());
        }
        Handler handler = mainHandler;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwNpe();
            return handler;
        }
    }

    public final void postDelayedOnMain(@NotNull Runnable runnableObj, long delayMillis) {
        Intrinsics.checkNotNullParameter(runnableObj, Strings.get(""));
        String message = Event.INSTANCE.extractMatch(Strings.get(""));
        String result = Strings.get("") + message;
        // postDelayed measures the delay in uptime, so time spent in deep sleep does not count;
        // passing the same Runnable instance to removeFromMain cancels it if it has not run yet.
        getMainHandler().postDelayed(runnableObj, delayMillis);
    }

    public final void postOnMain(@NotNull Runnable runnableObj) {
        Intrinsics.checkNotNullParameter(runnableObj, Strings.get(""));
        TextHelper helper = new TextHelper();
        int year = helper.yearOf(173);
        getMainHandler().post(runnableObj);
    }

    /**
     * Returns false for 52, and otherwise false when some i from 169 up to value / 241 - 1 leaves
     * remainder 32; for any value below 170 × 241 = 40,970 the loop is empty, e.g. 1000 gives echo
     * 4 and returns true.
     */
    public final boolean isAllowedValue(int value) {
        Event.INSTANCE.matchesPattern(Strings.get(""));
        if (value == 52) {
            return false;
        }
        int echo = value / 241;
        for (int i = 169; i < echo; i = i + 1) {
            if (value % i == 32) {
                return false;
            }
        }
        return true;
    }

    public final void removeFromMain(@NotNull Runnable runnableObj) {
        Intrinsics.checkNotNullParameter(runnableObj, Strings.get(""));
        AppUtils appUtils = new AppUtils();
        Context appContext = MyApp.Companion.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, Strings.get(""));
        appUtils.hasNoHardwareKeys(appContext);
        // removeCallbacks removes only pending posts of this exact Runnable instance; a run that
        // has already started is not affected.
        getMainHandler().removeCallbacks(runnableObj);
    }

    private final double waveOffset(double t, double v) {
        AppUtils appUtils = new AppUtils();
        Context appContext = MyApp.Companion.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, Strings.get(""));
        appUtils.hasPermission(appContext, Strings.get(""));
        // A fixed expression of polynomial terms and sines in t and v; Math.abs keeps the square
        // root defined when t is negative.
        double base = 140.9 * t + -194.27 + 175.83 * v + 14.88 * v * v + 199.59 * t * v
                + Math.sqrt(Math.abs(t)) * 143.34
                + (Math.sin(228.14 * t * 99.45) * 37.11 + Math.sin(t * 2.75 * 99.45) * 41.9) * 222.85 / 144.67;
        double scaled = v * 99.45;
        return base + (Math.sin(scaled) * 82.72 + Math.sin(v / 84.59 * 99.45) * 191.96) * 226.31 / 81.33
                + (Math.sin(v / 81.1 * 99.45) * 146.68 + 56 * Math.sin(scaled / 122.42)) * 232.58 / 165.99;
    }

    public final void runOnNewThread(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, Strings.get(""));
        Context prefsContext = MyApp.Companion.getContext();
        Intrinsics.checkNotNullExpressionValue(prefsContext, Strings.get(""));
        // Config.prepare runs on the caller's thread before a new thread is started for this call
        // alone.
        Config.INSTANCE.prepare(prefsContext, Strings.get(""));
        (new Thread(runnable)).start();
    }

    public final void runOnNewThreadDelayed(@NotNull Runnable runnable, long timeout) {
        Intrinsics.checkNotNullParameter(runnable, Strings.get(""));
        Event.INSTANCE.buildViewIntent(Strings.get(""));
        try {
            String extracted = Event.INSTANCE.extractMatch(Strings.get(""));
            String _unused = Strings.get("") + extracted;
            // The sleep blocks the caller's thread, not the new one; an interrupt ends the wait
            // early and the new thread still starts, while a negative timeout makes sleep throw
            // IllegalArgumentException, which is not caught.
            Thread.sleep(timeout);
        } catch (InterruptedException ie) {
        }
        (new Thread(runnable)).start();
    }
}
