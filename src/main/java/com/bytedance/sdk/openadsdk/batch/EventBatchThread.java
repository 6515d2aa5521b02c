/*
 * Uploads items in batches on a dedicated handler thread, with every item first written to a
 * CacheStore and also kept in an in-memory list. Incoming MSG_ADD_ITEM messages trigger an upload
 * through the ItemLoader when the list reaches maxBatchSize or when flushIntervalMs has passed
 * since the last flush. A success or discard response deletes the items from the store and memory,
 * and any other failure retries after retryDelayMs. A 509 response switches to "done" mode: memory
 * is cleared and later uploads read store rows on a cycling delay. The done flag and attempt
 * counter are persisted, so loadInitial can resume either path, and a broadcast receiver posts a
 * reload from the store.
 */
package com.bytedance.sdk.openadsdk.batch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.component.utils.CollectionUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ItemLoader;
import com.bytedance.sdk.openadsdk.device2.AppUsageTracker;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 批量上传事件的 HandlerThread：事件先写入数据库并缓存在内存中，
 * 按数量与时间条件触发上传，失败或限流时安排重试。
 */
public class EventBatchThread<T extends BatchItem> extends HandlerThread implements Handler.Callback {
    // Message IDs
    private static final int MSG_ADD_ITEM = 1;
    private static final int MSG_TIMEOUT = 2;
    private static final int MSG_RETRY = 3;
    private static final int MSG_LOAD_FROM_DB = 4;
    private static final int MSG_INIT = 5;
    private static final int MSG_NETWORK_CHANGED = 6;
    /**
     * Static, so each constructor call overwrites it and all instances log with the last tag
     * passed in.
     */
    public static String TAG = StringDecoder.decode("");
    public static String threadName = StringDecoder.decode("");

    public final FlushConfig config;
    public final NetworkChecker networkChecker;
    public Handler handler;
    // 上次刷新时间戳（内存态，进程重启后重置）
    public long lastFlushTime;
    /**
     * Holds items not yet uploaded in arrival order; trimItems caps it, and markDone empties it
     * because the store still has every item.
     */
    public final List<T> items;
    /**
     * Rows stay here until an upload succeeds or is discarded, so nothing is lost when memory is
     * cleared or trimmed.
     */
    public final CacheStore<T> store;
    public ItemLoader<T> loader;
    // 状态位：是否处于限流后的长间隔重试阶段
    public boolean done;
    // 降频尝试计数（主要用于 509 Rate limit）
    public int attempt;
    // 广播接收器，用于触发从数据库重新加载
    private final NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    public EventBatchThread(CacheStore<T> store, ItemLoader<T> loader, FlushConfig config, NetworkChecker networkChecker) {
        this(threadName, TAG, store, loader, config, networkChecker);
    }

    /**
     * Runs on MSG_INIT: purges the store, restores the persisted state, then either waits for the
     * next store-driven upload or loads up to 50 rows into memory and flushes; unlike
     * reloadFromStore it does not trim.
     */
    private void loadInitial() {
        store.cleanUp(config.pageSize, config.maxAgeMs);
        done = store.readDone();
        attempt = store.readAttempt();
        if (done) {
            logInfo(StringDecoder.decode("") + attempt);
            scheduleCheck();
        } else {
            List<T> rows = store.query(50, StringDecoder.decode(""));
            mergeItems(rows);
            logInfo(StringDecoder.decode("") + items.size());
            scheduleFlush();
        }
    }

    // 从数据库加载缓存数据到内存中
    private void reloadFromStore() {
        store.cleanUp(config.pageSize, config.maxAgeMs);
        done = store.readDone();
        attempt = store.readAttempt();
        if (done) {
            logInfo(StringDecoder.decode("") + attempt);
            scheduleCheck();
        } else {
            List<T> rows = store.query(50, StringDecoder.decode(""));
            mergeItems(rows);
            trimItems(items);
            logInfo(StringDecoder.decode("") + items.size());
            scheduleFlush();
        }
    }

    /**
     * Handles MSG_LOAD_FROM_DB: it uploads up to 50 store rows rather than the memory list. When
     * offline it only polls again after retryDelayMs and leaves attempt unchanged.
     */
    private void processBatch() {
        if (!networkChecker.isOnline()) {
            sendDelayed(MSG_LOAD_FROM_DB, config.retryDelayMs);
            logInfo(StringDecoder.decode(""));
            return;
        }
        List<T> rows = store.query(50, StringDecoder.decode(""));
        if (CollectionUtils2.isEmpty(rows)) {
            logInfo(StringDecoder.decode(""));
            // With nothing left in the store, done mode ends and uploads return to the normal
            // timer.
            resetState();
            scheduleTimeout();
            return;
        }
        CacheResponse response = evaluateItems(rows);
        if (response != null) {
            if (response.success) {
                // 上传成功 → 清空内存和数据库缓存，重置状态
                logInfo(StringDecoder.decode(""));
                // Deletes the uploaded rows, then any memory items from the store as well.
                store.delete(rows);
                persistAndClear();
                resetAndSchedule();
            } else if (isRateLimited(response)) {
                // 限流(509) → 累加 attempt，更新数据库记录，按递增间隔再次重试
                attempt++;
                store.writeAttempt(attempt);
                store.update(rows, config.pageSize, config.maxAgeMs);
                scheduleCheck();
                logInfo(StringDecoder.decode("") + attempt);
            } else if (isTerminal(response)) {
                store.delete(rows);
                persistAndClear();
                resetAndSchedule();
            } else {
                // A plain failure posts MSG_RETRY, which retries from the memory list, not from
                // these rows, and is dropped while done is true.
                scheduleRetry();
            }
        }
    }

    // 补偿发送
    private void retryIfNotDone() {
        if (done) {
            return;
        }
        logInfo(StringDecoder.decode(""));
        scheduleFlush();
    }

    // 超时触发刷新
    private void flushIfNeeded() {
        if (done) {
            return;
        }
        logInfo(StringDecoder.decode(""));
        scheduleFlush();
    }

    // 触发刷新
    private void scheduleFlush() {
        // Pending retry, timeout and reload messages are cleared so this run leaves at most one
        // follow-up timer; MSG_LOAD_FROM_DB is kept.
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        handler.removeMessages(MSG_RETRY);
        handler.removeMessages(MSG_TIMEOUT);
        handler.removeMessages(MSG_NETWORK_CHANGED);
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + CollectionUtils2.isEmpty(items));

        // Nothing to send: only the flush clock and the timer restart.
        if (CollectionUtils2.isEmpty(items)) {
            lastFlushTime = System.currentTimeMillis();
            scheduleTimeout();
            return;
        }
        if (!networkChecker.isOnline()) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
            scheduleRetry();
            return;
        }
        CacheResponse response = evaluateItems(items);
        if (response != null) {
            if (response.success) {
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
                persistAndClear();
                resetAndSchedule();
            } else if (isRateLimited(response)) {
                // 限流(509) → 进入长间隔重试阶段，避免反复请求
                markDone();
            } else if (isTerminal(response)) {
                persistAndClear();
                resetAndSchedule();
            } else if (!done) {
                scheduleRetry();
            }
        }
    }

    /**
     * 重置当前状态信息
     */
    private void resetAndSchedule() {
        // Restarting the clock makes shouldFlush measure flushIntervalMs from this upload.
        lastFlushTime = System.currentTimeMillis();
        resetState();
        scheduleTimeout();
    }

    /**
     * 清空当前上传数据并删除数据库缓存
     */
    private void persistAndClear() {
        // Store rows are deleted before the list is cleared, because the delete needs the items.
        store.delete(items);
        items.clear();
    }

    /**
     * 按递增间隔安排下次从数据库读取并上传
     */
    private void scheduleCheck() {
        long delay = computeDelay();
        sendDelayed(MSG_LOAD_FROM_DB, delay);
    }

    /**
     * 稍后重试刷新
     */
    private void scheduleRetry() {
        sendDelayed(MSG_RETRY, config.retryDelayMs);
    }

    /**
     * 触发超时刷新
     */
    private void scheduleTimeout() {
        sendDelayed(MSG_TIMEOUT, config.flushIntervalMs);
    }

    /**
     * 标记为限流状态，进入长间隔重试机制
     */
    private void markDone() {
        // Persisting the flag lets loadInitial resume the long-interval mode after a restart. A
        // pending MSG_NETWORK_CHANGED is not removed.
        done = true;
        store.writeDone(true);
        items.clear();
        handler.removeMessages(MSG_RETRY);
        handler.removeMessages(MSG_TIMEOUT);
        // 长间隔后从数据库读取数据重试
        scheduleCheck();
    }

    private long computeDelay() {
        // The multiplier cycles 1, 2, 3; with a 5-minute step, attempts 0, 1, 2 and 3 wait 5, 10,
        // 15 and then 5 minutes again.
        return (attempt % 3 + 1) * config.retryStepMs;
    }

    /**
     * 根据数据量和时间条件判断是否满足触发刷新阈值
     */
    private boolean shouldFlush() {
        // With lightConfig every add flushes, since maxBatchSize is 1; with heavyConfig the third
        // item, or two minutes since the last flush, triggers it.
        return !done && (items.size() >= config.maxBatchSize || System.currentTimeMillis() - lastFlushTime >= config.flushIntervalMs);
    }

    /**
     * 重置当前组件状态
     */
    private void resetState() {
        done = false;
        store.writeDone(false);
        attempt = 0;
        store.writeAttempt(0);
        // Removing MSG_LOAD_FROM_DB stops the store-driven loop once normal mode resumes.
        handler.removeMessages(MSG_LOAD_FROM_DB);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ADD_ITEM: {
                // Unchecked cast: the sender must put a T in obj.
                T item = (T) msg.obj;
                addItem(item);
                break;
            }
            case MSG_TIMEOUT: {
                flushIfNeeded();
                break;
            }
            case MSG_RETRY: {
                retryIfNotDone();
                break;
            }
            case MSG_LOAD_FROM_DB: {
                processBatch();
                break;
            }
            case MSG_INIT: {
                loadInitial();
                break;
            }
            case MSG_NETWORK_CHANGED: {
                reloadFromStore();
                break;
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is
        // never called.
        return true;
    }

    @Override
    protected void onLooperPrepared() {
        lastFlushTime = System.currentTimeMillis();
        // The handler is bound to this thread's looper, so every step above runs on this one
        // thread; it stays null until this point.
        handler = new Handler(getLooper(), this);
    }

    /**
     * The fields are, in order: the item count that triggers a flush, the timer interval, the
     * delay for plain retries, and two limits passed to the store's cleanUp and update. The last
     * is the step size used by computeDelay.
     */
    public static class FlushConfig {
        final int maxBatchSize;
        final long flushIntervalMs;
        final long retryDelayMs;
        final int pageSize;
        final long maxAgeMs;
        final long retryStepMs;

        FlushConfig(int maxBatchSize, long flushIntervalMs, long retryDelayMs, int pageSize, long maxAgeMs, long retryStepMs) {
            this.maxBatchSize = maxBatchSize;
            this.flushIntervalMs = flushIntervalMs;
            this.retryDelayMs = retryDelayMs;
            this.pageSize = pageSize;
            this.maxAgeMs = maxAgeMs;
            this.retryStepMs = retryStepMs;
        }

        public static FlushConfig lightConfig() {
            // Batch of 1, 2-minute interval, 15 s retry, limit 5, 2-day age limit, 5-minute step.
            return new FlushConfig(1, 2 * 60_000L, 15_000L, 5, 2 * 24 * 60 * 60_000L, 5 * 60_000L);
        }

        public static FlushConfig heavyConfig() {
            // Differs from lightConfig only in batch size (3).
            return new FlushConfig(3, 2 * 60_000L, 15_000L, 5, 2 * 24 * 60 * 60_000L, 5 * 60_000L);
        }
    }

    /**
     * Consulted before each upload attempt; false defers the upload instead of calling the loader.
     */
    public interface NetworkChecker {
        boolean isOnline();
    }

    public EventBatchThread(String threadName, String tag, CacheStore<T> store, ItemLoader<T> loader, FlushConfig config, NetworkChecker networkChecker) {
        super(threadName);
        TAG = tag;
        this.config = config;
        this.networkChecker = networkChecker;
        this.store = store;
        this.loader = loader;
        this.items = Collections.synchronizedList(new LinkedList<T>());
        // The receiver is registered only when a context exists at construction time; otherwise no
        // reload broadcasts arrive.
        if (AppContextHolder.getContext() != null) {
            AppContextHolder.getContext().registerReceiver(receiver, new IntentFilter(AppUsageTracker.broadcastAction));
        }
    }

    /**
     * The loader is checked again after AppContextHolder.initialize(). If it is still null, null
     * is returned, and both callers then skip all follow-up scheduling.
     */
    public CacheResponse evaluateItems(List<T> items) {
        if (loader == null) {
            AppContextHolder.initialize();
        }
        if (loader == null) {
            return null;
        }
        return loader.upload(items);
    }

    /**
     * Appends only store rows whose key is not already in memory. For example, memory keys {a, b}
     * with rows a and c append only c. Duplicates among the rows themselves are not filtered, and
     * any exception is swallowed.
     */
    private void mergeItems(List<T> db) {
        try {
            if (db == null || db.size() == 0) {
                logInfo(StringDecoder.decode(""));
                return;
            }
            Set<String> memoryCacheKeys = new HashSet<>();
            // 收集内存缓存中所有数据的 key
            for (T item : items) {
                memoryCacheKeys.add(item.getKey());
            }
            // 数据库中的数据若 key 已存在于内存缓存中，则丢弃这条数据
            for (T item : db) {
                if (!memoryCacheKeys.contains(item.getKey())) {
                    items.add(item);
                }
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    private void addItem(T item) {
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // The insert comes first so the item survives a later trim, a failed upload or done mode.
        store.insert(item);

        if (done) {
            // 限流状态下只写入数据库
            return;
        }

        logInfo(StringDecoder.decode(""));
        items.add(item);
        trimItems(items);

        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + done);
        if (shouldFlush()) {
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            scheduleFlush();
        }
    }

    private static boolean isTerminal(CacheResponse r) {
        // A discard response is treated like a success: its items are deleted and not retried.
        return r.discard;
    }

    /**
     * Only lists longer than 75 are cut, keeping the newest 50; for example, 80 items lose the
     * first 30. removeAll works by equals, so a later element equal to a removed one is dropped
     * too.
     */
    private void trimItems(List<T> items) {
        if (items == null) {
            return;
        }

        List<T> removed = new ArrayList<>();

        if (items.size() <= 75) {
            String info = StringDecoder.decode("") + items.size() + StringDecoder.decode("") + "";
            logInfo(info);
            return;
        } else {
            int need_remove_size = items.size() - 50;
            String info = StringDecoder.decode("") + items.size() + StringDecoder.decode("") + need_remove_size;
            logInfo(info);

            // 从头部开始移除一定数量的元素，但不超过列表的当前大小
            for (int i = 0; i < need_remove_size; i++) {
                removed.add(items.get(i));
            }
        }

        items.removeAll(removed);
        logInfo(StringDecoder.decode("") + items.size());
    }

    private void logInfo(String info) {
        LogUtils.info(TAG, info);
    }

    private static boolean isRateLimited(CacheResponse r) {
        return r.code == 509;
    }

    private void sendDelayed(int what, long delayMillis) {
        // Existing messages with the same id are not removed, so repeated calls can queue several
        // copies.
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * 广播接收器，收到广播后触发从数据库重新加载
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.info(EventBatchThread.this.TAG, StringDecoder.decode(""));
            if (handler == null) {
                return;
            }
            handler.removeMessages(EventBatchThread.this.MSG_NETWORK_CHANGED);
            Message message = handler.obtainMessage();
            message.what = EventBatchThread.this.MSG_NETWORK_CHANGED;
            handler.sendMessage(message);
        }
    }
}
