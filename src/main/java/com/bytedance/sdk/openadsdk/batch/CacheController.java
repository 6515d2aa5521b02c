/*
 * Routes batch items to one of two worker threads, each driven by an Android Handler bound to that
 * worker's looper with the worker itself as the message callback. Items whose hasKnownType() is
 * true go to the disk-backed secondary worker, and all others go to the primary worker. start()
 * must run before any message is posted, because it creates both handlers; enqueue() therefore
 * calls it lazily. The nested EntryController and OtherController singletons override start,
 * enqueue and stop with empty bodies, so calls on them do nothing.
 */
package com.bytedance.sdk.openadsdk.batch;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ItemLoader;
import com.bytedance.sdk.openadsdk.event.EventQueue;

import java.util.concurrent.atomic.AtomicBoolean;

public class CacheController<T extends BatchItem> {
    /**
     * Handles items for which hasKnownType() is false; it is either built from the caller's store
     * or supplied directly.
     */
    private EventBatchThread<T> primaryWorker;
    /**
     * Always a DiskBatchThread over a DiskStore for the application context; it receives items for
     * which hasKnownType() is true.
     */
    private EventBatchThread<T> secondaryWorker;

    private Handler primaryHandler;
    private Handler secondaryHandler;
    /**
     * Set only after both workers are started; it stays null in the no-argument constructor, which
     * makes start() return at once.
     */
    private AtomicBoolean started;

    public CacheController(CacheStore<T> primaryStore, ItemLoader<T> loader, EventBatchThread.FlushConfig cfg, EventBatchThread.NetworkChecker checker) {
        this.primaryWorker = new EventBatchThread<>(primaryStore, loader, cfg, checker);
        this.secondaryWorker = new DiskBatchThread(new DiskStore(AppContextHolder.getContext()), loader, cfg, checker);
        this.started = new AtomicBoolean(false);
    }

    /**
     * Uses the caller's ready-made primary worker instead of building one from primaryStore; the
     * secondary worker is still built the same way as in the other constructor.
     */
    public CacheController(CacheStore<T> primaryStore, ItemLoader<T> loader, EventBatchThread.FlushConfig cfg, EventBatchThread.NetworkChecker checker, EventBatchThread<T> primaryWorker) {
        this.primaryWorker = primaryWorker;
        this.secondaryWorker = new DiskBatchThread(new DiskStore(AppContextHolder.getContext()), loader, cfg, checker);
        this.started = new AtomicBoolean(false);
    }

    public static EntryController getEntryController() {
        return EntryController.getInstance();
    }

    public static OtherController getOtherController() {
        return OtherController.getInstance();
    }

    /**
     * Leaves every field null, so subclasses built this way must override start, stop and enqueue.
     */
    CacheController() {

    }

    /**
     * Synchronized so two threads calling enqueue on a cold controller cannot both start the same
     * worker thread.
     */
    public synchronized void start() {
        if (started == null || started.get()) {
            return;
        }

        // Starts only a worker that has no looper yet, so a worker that is already running keeps
        // its existing handler.
        if (primaryWorker.getLooper() == null) {
            primaryWorker.start();
            // Messages sent through this handler are processed by the worker's callback on the
            // worker's own thread.
            primaryHandler = new Handler(primaryWorker.getLooper(), primaryWorker);
            Message msg = primaryHandler.obtainMessage();
            // Code 5 is queued once per start, 10000 ms (10 s) later.
            msg.what = 5;
            primaryHandler.sendMessageDelayed(msg, 10000);
        }
        if (secondaryWorker.getLooper() == null) {
            secondaryWorker.start();
            secondaryHandler = new Handler(secondaryWorker.getLooper(), secondaryWorker);
            Message msg = secondaryHandler.obtainMessage();
            msg.what = 5;
            secondaryHandler.sendMessageDelayed(msg, 10000);
        }
        started.set(true);
    }

    /**
     * Pending messages are cleared, including the delayed code-5 message, so nothing already
     * queued runs after the loopers quit.
     */
    public void stop() {
        started.set(false);
        primaryWorker.quit();
        secondaryWorker.quit();
        primaryHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacksAndMessages(null);
    }

    public void enqueue(@NonNull T t) {
        // Lazily starts the workers so callers may enqueue without calling start() first.
        if (!started.get()) {
            start();
        }

        Message msg;
        // Both branches post code 1 with the item as the payload; only the target worker differs.
        if (t.hasKnownType()) {
            msg = secondaryHandler.obtainMessage();
            msg.what = 1;
            msg.obj = t;
            secondaryHandler.sendMessage(msg);
        } else {
            msg = primaryHandler.obtainMessage();
            msg.what = 1;
            msg.obj = t;
            primaryHandler.sendMessage(msg);
        }
    }

    private static class OtherController extends CacheController<EventQueue.Event> {

        private static volatile OtherController instance;

        public static OtherController getInstance() {
            if (instance == null) {
                synchronized (OtherController.class) {
                    if (instance == null) {
                        instance = new OtherController();
                    }
                }
            }
            return instance;
        }

        OtherController() {
        }

        @Override
        public synchronized void start() {
        }

        @Override
        public void enqueue(@NonNull EventQueue.Event event) {
        }

        @Override
        public void stop() {
        }
    }

    private static class EntryController extends CacheController<CacheEntry> {

        private static volatile EntryController instance;

        public static EntryController getInstance() {
            if (instance == null) {
                synchronized (EntryController.class) {
                    if (instance == null) {
                        instance = new EntryController();
                    }
                }
            }
            return instance;
        }

        EntryController() {
        }

        @Override
        public synchronized void start() {
        }

        @Override
        public void enqueue(@NonNull CacheEntry entry) {
        }

        @Override
        public void stop() {
        }
    }
}
