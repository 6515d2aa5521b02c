/*
 * Turns serializable events into id-tagged records, hands them to dispatchers, and replays events
 * left in EventCache. Each new event gets a random UUID as its id. It then goes to either the live
 * or the regular dispatcher from AppContextHolder. restore runs on a single background thread. It
 * enqueues every cached event to the regular dispatcher and then clears the cache. Event carries
 * an id and a JSON payload, and toJson and parse convert it to and from a JSON string with an id
 * field and a data field.
 */
package com.bytedance.sdk.openadsdk.event;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.batch.BatchItem;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.report2.SdkStateManager;
import com.bytedance.sdk.openadsdk.stats.model.EventSerializable;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 事件队列管理，包括缓存和上报
 */
public class EventQueue implements EventManager {

    // 事件列表
    private final List<Event> events = Collections.synchronizedList(new LinkedList<Event>());

    // 操作线程池
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 数据化缓存类
    private final EventCache cache = EventCache.getInstance();
    
    public static EventManager getInstance() {
        return EventManagerHolder.getInstance();
    }

    @Override
    public void restore() {
        // 从缓存恢复事件
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Event> caches = cache.loadEvents();
                if (caches != null) {
                    for (Event record : caches) {
                        AppContextHolder.getEventDispatcher().enqueue(record);
                    }
                }
                // 加载完事件后清理缓存
                cache.clear();
            }
        });
    }


    @Override
    public void shutdown() {
        // 关闭操作线程
        if (executor != null) {
            // shutdownNow interrupts a running restore task and discards queued ones; later
            // execute calls are rejected.
            executor.shutdownNow();
        }
    }

    @Override
    public void add(EventSerializable event) {
        // Without the flag, events go to the regular dispatcher, not the live one.
        add(event, false);
    }

    @Override
    public void add(EventSerializable event, boolean isLive) {
        if (event != null) {
            // Events are dropped silently, before any id is generated, while SdkStateManager
            // reports the SDK as not running. A null event is ignored as well.
            if (!SdkStateManager.isRunning()) return;
            // A fresh random UUID per call means adding the same payload twice yields two records
            // with distinct ids.
            Event record = new Event(UUID.randomUUID().toString(), event.toJsonObject());
            if (isLive) {
                AppContextHolder.getLiveEventDispatcher().enqueue(record);
            } else {
                AppContextHolder.getEventDispatcher().enqueue(record);
            }
        }
    }

    public static class Event implements BatchItem {
        public final String eventId;
        public final JSONObject data;

        public Event(String eventId, JSONObject data) {
            this.eventId = eventId;
            this.data = data;
        }

        /**
         * Returns null for empty input, malformed JSON, a missing or empty id, or a data field
         * that is not a JSON object, so callers must check for null.
         */
        public static Event parse(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) return null;
            try {
                JSONObject json = new JSONObject(jsonString);
                // 解析事件 id
                String eventId = json.optString(StringDecoder.decode(""), null);
                // 解析事件数据
                JSONObject data = json.optJSONObject(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(eventId) && data != null) {
                    return new Event(eventId, data);
                }
            } catch (Throwable ignore) {}
            return null;
        }

        @Override
        public String getEventId() {
            return this.eventId;
        }

        /**
         * Returns null when the id is empty or data is null. A failing put is ignored, so the
         * returned string may lack a field.
         */
        public String toJson() {
            if (TextUtils.isEmpty(eventId) || data == null) return null;
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), eventId);
                json.put(StringDecoder.decode(""), data);
            } catch (Throwable ignore) {}
            return json.toString();
        }

        @Override
        public boolean isEncrypted() {
            return false;
        }
    }
}
