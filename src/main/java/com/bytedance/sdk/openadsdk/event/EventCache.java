/*
 * Reads stored events through a cross-process provider client and deletes them, once an
 * application context is available. The singleton picks up the context lazily. The constructor
 * calls init, and clear and loadEvents call it again, so a context that was null at construction
 * is used once it appears. loadEvents turns each row into an EventQueue.Event, and clear is
 * expected to follow a load, as EventQueue.restore does.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.aidl.CursorWrapper;
import com.bytedance.sdk.openadsdk.multipro.a.ProviderClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 事件缓存的读取与清理，通过跨进程接口完成
 */
public class EventCache {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile EventCache instance;
    private Context context;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private EventCache() {
        init();
    }

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    /**
     * Idempotent once it succeeds. While AppContextHolder has no context it leaves initialized
     * false, so a later call can retry.
     */
    public void init() {
        if (initialized.get()) return;
        if (AppContextHolder.getContext() == null) return;
        this.context = AppContextHolder.getContext();
        initialized.set(true);
    }

    /**
     * Before initialization this call only attempts init and deletes nothing, so a second call is
     * needed to clear. Any error from the provider is swallowed.
     */
    public synchronized void clear() {
        if (!initialized.get()) {
            init();
            return;
        }
        try {
            ProviderClient.delete(context, StringDecoder.decode(""), StringDecoder.decode(""), new String[]{});
        } catch (Throwable ignore) {}
    }

    public synchronized List<EventQueue.Event> loadEvents() {
        List<EventQueue.Event> events = new LinkedList<>();
        init();
        if (!initialized.get()) {
            return events;
        }
        // The finally block below closes this cursor even when reading a row throws.
        Cursor cursor = new CursorWrapper(ProviderClient.query(context,
                StringDecoder.decode(""),
                new String[]{},
                StringDecoder.decode(""),
                new String[]{},
                null, null, null));
        try {
            while (cursor.moveToNext()) {
                String eventId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                String eventData = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                // A row whose data does not parse as JSON is skipped, and the remaining rows are
                // still returned.
                try {
                    JSONObject data = new JSONObject(eventData);
                    events.add(new EventQueue.Event(eventId, data));
                } catch (Exception ignore) {}
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
