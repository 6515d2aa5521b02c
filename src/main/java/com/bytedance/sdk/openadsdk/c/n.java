/*
 * Process-wide dispatcher that sends ad events off the caller's thread. a(j_2, String) posts a
 * task to a background HandlerThread; its handler calls b(task), which either loops the task
 * through a delay queue or marks it true and runs it at once on a cached pool. The delay queue
 * counts passes and reposts every 500 ms until passes × 500 exceeds 5000, then runs the task
 * marked false. The mark chooses the tag the task passes to e_2.f.
 */
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.device2.r;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * 统一的广告事件派发调度器。
 * <p>
 * 通过 HandlerThread 处理延迟队列，将上报任务提交至线程池执行，
 * 累计延迟超过上限后直接派发。
 */
public class n {
    /**
     * volatile so the double-checked lock in a() never hands out a half-built instance.
     */
    private static volatile n a_4;
    private final Executor d = Executors.newCachedThreadPool();
    private final Handler c;
    private HandlerThread b_3;
    /**
     * Extras map attached to every task made by a(j_2, String).
     */
    private Map<String, Object> f;
    private b e = b.a();

    private n() {
        // 内建后台线程
        if (b_3 == null) {
            // Priority 10 is Android's background thread priority.
            b_3 = new HandlerThread(StringDecoder.decode(""), 10);
            b_3.start();
        }
        c = new Handler(b_3.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 0x64 is handled; any other message is consumed and ignored.
                switch (msg.what) {
                    case 0x64:
                        a task = null;
                        if (msg.obj != null && msg.obj instanceof a)
                            task = (a) msg.obj;
                        if (task != null)
                            b(task);
                        break;
                }
                return true;
            }
        });

    }

    /**
     * 派发一条上报任务：条件满足时进入延迟队列，否则置位标记后直接提交执行。
     */
    private void b(a task) {
        if (task == null)
            return;
        Context context = com.bytedance.sdk.openadsdk.core.o.a();
        // Checked again on each pass, so a queued task runs, marked true, as soon as this turns
        // false.
        if (r.c(context, context.getPackageName())) {
            a(task);
        } else
            c(task.a(true));
    }

    /**
     * 提交任务到线程池执行。
     */
    private void c(a task) {
        if (task == null)
            return;
        d.execute(task);
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static n a() {
        if (a_4 == null) {
            synchronized (n.class) {
                if (a_4 == null)
                    a_4 = new n();
            }
        }
        return a_4;
    }

    public void a(j_2 adInfo, String event) {
        Message schedulerMsg = c.obtainMessage();
        schedulerMsg.what = 0x64;
        // Message pool reused; sendToTarget queues it on the background thread and returns at
        // once.
        schedulerMsg.obj = a.a(adInfo, event, f);
        schedulerMsg.sendToTarget();
    }

    /**
     * 延迟队列：按固定间隔重试，累计延迟超过上限后直接派发。
     */
    private void a(a task) {
        if (task == null)
            return;
        task.b();
        // Example: pass 10 gives 10 × 500 = 5000, not above 5000, so it reposts; pass 11 gives
        // 5500 and runs, about five seconds after the first post.
        int delay = task.a() * e.a;
        if (delay > e.b) {
            // 超过最大延迟时间，强制派发
            c(task.a(false));
        } else {
            Message resendMessage = c.obtainMessage();
            resendMessage.what = 0x64;
            resendMessage.obj = task;
            c.sendMessageDelayed(resendMessage, e.a);
        }
    }

    /**
     * 上报任务（含重试次数与标记）。
     */
    private static class a implements Serializable, Runnable {
        /**
         * a counts delay passes; b records whether the task skipped the delay queue.
         */
        public final AtomicInteger a = new AtomicInteger(0);
        public final AtomicBoolean b = new AtomicBoolean(false);
        public j_2 c;
        public String d;
        public Map<String, Object> e;

        public a() {
        }

        public a(j_2 adInfo, String eventName, Map<String, Object> extras) {
            this.c = adInfo;
            this.d = eventName;
            this.e = extras;
        }

        public static a a(j_2 adInfo, String event, Map<String, Object> extras) {
            return new a(adInfo, event, extras);
        }

        public void b() {
            this.a.incrementAndGet();
        }

        @Override
        public void run() {
            if (c == null || TextUtils.isEmpty(d)) {
                l.a(StringDecoder.decode(""));
                return;
            }
            // The mark chooses which tag is sent with the event.
            String realTag = StringDecoder.decode(b.get() ? "" : "");
            e_2.f(com.bytedance.sdk.openadsdk.core.o.a(), c, d, realTag, e);
        }

        public a a(boolean flag) {
            this.b.set(flag);
            return this;
        }

        public int a() {
            return a.get();
        }
    }

    /**
     * 延迟派发配置参数。
     */
    private static class b {
        // 每次重试的延迟间隔（毫秒）
        public int a = 500;
        // 累计延迟上限（毫秒）
        public int b = 5 * 1000;

        public b() {
        }

        /**
         * Fresh instance each call, so the delays are 500 ms per pass and 5000 ms in all.
         */
        public static b a() {
            return new b();
        }
    }


}
