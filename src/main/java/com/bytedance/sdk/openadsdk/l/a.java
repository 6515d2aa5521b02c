/*
 * Tracks whether the app is in the foreground or the background, using activity lifecycle
 * callbacks. A counter of started activities sets the background flag when a stop brings it to
 * exactly zero, and a start clears the flag. Each stop schedules a task. If the app is in the
 * background when that task runs, it reports the session's start and end times in seconds and
 * clears the static session flag. Resume records the session start time. It also sends a broadcast
 * when more than 300000 ms have passed since the stored mark. Destroy notifies every registered
 * listener.
 */
package com.bytedance.sdk.openadsdk.l;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.stats.a_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TT广告SDK 前后台切换监听
 */
public class a implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of started activities that have not yet stopped.
     */
    private AtomicInteger e = new AtomicInteger(0);
    /**
     * Background flag, read through a(). It is set only when a stop brings the counter to zero.
     */
    private AtomicBoolean f = new AtomicBoolean(false);
    private HashSet<Integer> g = new HashSet<>();
    /**
     * Elapsed-realtime mark of the first resume or of the last broadcast sent; 0 means no mark
     * yet.
     */
    private long h = 0;
    public static String a_4 = StringDecoder.decode("");
    /**
     * Copy-on-write list, so the loop in onActivityDestroyed never fails when listeners are added
     * or removed during iteration.
     */
    private volatile CopyOnWriteArrayList<com.bytedance.a.a.b.b> i = new CopyOnWriteArrayList<>();
    /**
     * Static, so it is shared by all instances; true once a session start time is held in c.
     */
    public static boolean b = false;
    /**
     * Wall-clock milliseconds of the first resume in the current session.
     */
    public static long c = 0;
    /**
     * Wall-clock milliseconds at which the background report ran.
     */
    public static long d = 0;

    public void a(com.bytedance.a.a.b.b listener) {
        i.add(listener);
    }

    public boolean b(com.bytedance.a.a.b.b listener) {
        return i.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            g.remove(activity.hashCode());
        }
        if (i != null && i.size() > 0) {
            for (com.bytedance.a.a.b.b listener : i) {
                if (listener != null) {
                    listener.a(activity);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }

        g.add(activity.hashCode());
        boolean canSendBroadcast = false;
        // Example: mark 1000, then a resume at 301001 gives a gap of 300001 > 300000, so a
        // broadcast goes out and the mark moves to 301001. A resume at 300999 sends nothing and
        // keeps the mark.
        if (h == 0) {
            h = SystemClock.elapsedRealtime();
        } else if ((SystemClock.elapsedRealtime() - h) > 300000) {
            canSendBroadcast = true;
        }
        if (canSendBroadcast) {
            h = SystemClock.elapsedRealtime();
            // 发送广播
            activity.sendBroadcast(new Intent(a_4));
        }
        com.bytedance.a.a.c.a.a(activity);

        // Only the first resume after a report sets c, so c keeps the session's start time.
        if (!b) {
            c = System.currentTimeMillis();
            b = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Increments on every start and clears the background flag whenever the count is positive
        // afterwards.
        if (e.incrementAndGet() > 0) {
            f.set(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // no op
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the step down to exactly zero sets the flag.
        if (e.decrementAndGet() == 0) {
            f.set(true);
        }
        // Runs after every stop, even when other activities remain started. The task checks a()
        // when it runs, so it reports only if the app is in the background at that moment.
        b();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    private void b() {
        com.bytedance.a.a.h.e_2.b(new com.bytedance.a.a.h.g_2(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (a.this.a()) {
                    a.b = false;
                    a.d = System.currentTimeMillis();
                    // Sends 1 when the shared flag is false and 0 when it is true. The flag is
                    // then set to false, so later reports send 1 until other code sets it again.
                    boolean isSetSampleReported = !com.bytedance.sdk.openadsdk.core.l.b_3.get();
                    // Milliseconds become whole seconds by integer division, for example 123456 →
                    // 123.
                    a_2.a().a(a.c / 1000, a.d / 1000, isSetSampleReported ? 1 : 0);
                    // 统计复位
                    com.bytedance.sdk.openadsdk.core.l.b_3.set(false);
                }
            }
        });
    }

    /**
     * 判断是否后台
     */
    public boolean a() {
        return f.get();
    }
}
