/*
 * Collects events per process key and turns them into crash packages written through
 * CrashFileWriter. Events enter through enqueue or enqueueForKey, whose filtering always runs on
 * the background handler's thread. While the network is down, events go into a cache grouped by
 * key and type, capped at 100 per type. Otherwise they are checked against RuntimeGuard and added
 * to pendingEvents. uploadPending drains pendingEvents in chunks of up to 30. flushTask, started
 * by scheduleNext, repeats the cache flush and upload every 30 seconds, and both static maps are
 * shared by every caller.
 */
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.Npth;
import com.ralnevan.insight.ProcessInfo;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.entity.Event;
import com.ralnevan.insight.runtime.BackgroundHandler;
import com.ralnevan.insight.runtime.NetworkUtils;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.ralnevan.insight.util.DebugLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public final class EventUploader {

    /**
     * Runs flushTask and is also the lock that guards the test-and-set of the uploading flag in
     * uploadPending.
     */
    private final BackgroundHandler scheduler;
    /**
     * Events waiting for upload, keyed by process key; queueEvent fills it and uploadPending polls
     * it.
     */
    private static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<Event>> pendingEvents =
            new ConcurrentHashMap<>();
    /**
     * True while uploadPending is draining, so a second call returns at once instead of packaging
     * the same queues concurrently.
     */
    private volatile boolean uploading = false;
    /**
     * Events held while offline, keyed first by process key and then by the event's type string;
     * the outer and inner maps are only changed while holding a lock on this map.
     */
    private static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<Event>>> cachedEvents =
            new HashMap<>();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile EventUploader instance;

    private EventUploader() {
        scheduler = TaskExecutor.getBackgroundHandler();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    /**
     * If Npth.isStopUpload() is true, this returns without reposting itself, so the periodic cycle
     * ends until scheduleNext is called again; otherwise it reposts itself 30 000 ms after each
     * pass.
     */
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            if (Npth.isStopUpload()) {
                return;
            }
            if (!cachedEvents.isEmpty() && NetworkUtils.isNetworkAvailable()) {
                flushCachedEvents();
            }
            uploadPending();
            scheduler.postDelayed(flushTask, 1000 * 30);
        }
    };

    public static void enqueue(@NonNull final Event event) {
        enqueueForKey(ProcessInfo.getDefaultKey(), event);
    }

    /**
     * A call from any other thread, or when the handler is null, is re-posted to the background
     * handler so that cache and queue decisions happen on one thread; a null key becomes
     * ProcessInfo's default key.
     */
    public static void enqueueForKey(@Nullable Object key, @NonNull final Event event) {
        Handler handler = TaskExecutor.getBackgroundHandler().getHandler();
        if (handler != null && handler.getLooper() == Looper.myLooper()) {
            if (key == null) {
                key = ProcessInfo.getDefaultKey();
            }
            // While offline, the event is only cached; no config sync, cache drain or type check
            // happens until a later call finds the network up.
            if (!NetworkUtils.isNetworkAvailable()) {
                DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                cacheEvent(key, event);
                return;
            }

            // The sync is only requested here; this event is still checked against whatever config
            // RuntimeGuard holds now.
            if (!RuntimeGuard.hasConfig(key)) {
                ConfigSync.requestSync();
            }

            // Older cached events are moved into pendingEvents before this one, so they keep their
            // place ahead of newer events.
            drainCachedEvents();

            String type = null;
            try {
                // A JSONException leaves type null, which the check below treats the same as a
                // disallowed type, so the event is dropped.
                type = event.getJson().getString(StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(type) && RuntimeGuard.isAllowed(key, type)) {
                DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode(""));
                queueEvent(key, event);
            } else {
                DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode(""));
            }

        } else {
            // The key is copied to a final local because it may be reassigned above, and the
            // anonymous Runnable can only capture effectively final variables.
            final Object pendingKey = key;
            TaskExecutor.getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    enqueueForKey(pendingKey, event);
                }
            });
        }
    }

    /**
     * The key's queue is looked up and created under a lock on the key itself, so two first events
     * for the same key cannot each create a queue and lose one. An immediate upload is requested
     * once pendingEvents holds 30 or more keys.
     */
    private static void queueEvent(Object key, Event event) {
        ConcurrentLinkedQueue<Event> queue;
        synchronized(key) {
            queue = pendingEvents.get(key);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<Event>();
                pendingEvents.put(key, queue);
            }
        }
        queue.add(event);
        int count = pendingEvents.size();
        boolean shouldUpload = count >= 30;
        DebugLog.logDebug(StringDecoder.decode("") + count);
        if (shouldUpload) {
            scheduleUpload();
        }
    }

    /**
     * An event whose JSON lacks the type string is dropped with a stack trace.
     */
    private static void cacheEvent(Object key, Event event) {
        try {
            String type = event.getJson().getString(StringDecoder.decode(""));
            ConcurrentLinkedQueue<Event> events;
            synchronized (cachedEvents) {
                HashMap<String, ConcurrentLinkedQueue<Event>> classEvents = cachedEvents.get(key);
                if (classEvents == null) {
                    classEvents = new HashMap<>();
                    cachedEvents.put(key, classEvents);
                }
                events = classEvents.get(type);
                if (events == null) {
                    events = new ConcurrentLinkedQueue<>();
                    classEvents.put(type, events);
                }
            }
            events.add(event);
            // Keep at most 100 cached events per type
            int size = events.size();
            if (size > 100) {
                events.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void flushCachedEvents() {
        drainCachedEvents();
    }

    /**
     * Cached events stay in place, untouched, until RuntimeGuard reports ready.
     */
    private static void drainCachedEvents() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<Event>>> snapshot;
        if (!RuntimeGuard.isReady()) {
            DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        synchronized (cachedEvents) {
            // The copy is shallow. After clear, cacheEvent builds new inner maps, so events cached
            // during the loop below go to the live cache rather than the snapshot.
            snapshot = new HashMap<>(cachedEvents);
            cachedEvents.clear();
        }

        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<Event>>> entry : snapshot.entrySet()) {
            for (Map.Entry<String, ConcurrentLinkedQueue<Event>> inner : entry.getValue().entrySet()) {
                String type = inner.getKey();
                ConcurrentLinkedQueue<Event> events = inner.getValue();
                // Events of types RuntimeGuard disallows for the key are only logged here; they
                // are lost because the snapshot is discarded after the loop.
                if (events != null && (!RuntimeGuard.isReady() || RuntimeGuard.isAllowed(entry.getKey(), type))) {
                    try {
                        while (!events.isEmpty()) {
                            Event ev = events.poll();
                            if (ev != null) {
                                queueEvent(entry.getKey(), ev);
                            } else {
                                break;
                            }
                        }
                    } catch (Throwable ignored) {

                    }
                } else {
                    DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * With no network, or with uploads stopped, nothing is posted and events stay in pendingEvents
     * for the next flushTask pass.
     */
    private static void scheduleUpload() {
        boolean upload = NetworkUtils.isNetworkAvailable() && !Npth.isStopUpload();
        if (upload) {
            try {
                TaskExecutor.getBackgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventUploader.getInstance().uploadPending();
                    }
                });
            } catch (Throwable ignored) {

            }
        }
    }

    // Runs right away when events are waiting, otherwise after 30 seconds
    public void scheduleNext() {
        if (pendingEvents.isEmpty()) {
            scheduler.postDelayed(flushTask, 1000 * 30);
        } else {
            scheduler.post(flushTask);
        }
    }

    /**
     * Each key's queue is polled in chunks of up to 30 events. A chunk goes to buildPackage with
     * the key's EntityConfig and, if a package results, is written with writeJavaCrash. For
     * example, 65 queued events for one key give chunks of 30, 30 and 5.
     */
    public void uploadPending() {
        synchronized (scheduler) {

            if (uploading) {
                return;
            }
            uploading = true;
        }

        List<Event> pending = new LinkedList<>();
        for (Map.Entry<Object, ConcurrentLinkedQueue<Event>> entry : pendingEvents.entrySet()) {
            ConcurrentLinkedQueue<Event> eventQueue = entry.getValue();
            Object key = entry.getKey();
            while (!eventQueue.isEmpty()) {
                try {
                    for (int i = 0; i < 30; i++) {
                        if (!eventQueue.isEmpty()) {
                            pending.add(eventQueue.poll());
                        } else {
                            break;
                        }
                    }
                    if (pending.isEmpty()) {
                        break;
                    }
                    CrashEntity upload = CrashProcessorRegistry.getInstance().buildPackage(pending, EntityConfig.forKey(key));
                    if (upload != null) {
                        DebugLog.logInfo((Object) StringDecoder.decode(""));
                        CrashFileWriter.getInstance().writeJavaCrash(upload.getJson());
                    }
                    pending.clear();
                } catch (Throwable e) {
                    DebugLog.logWarn(e);
                }
            }
        }
        // Reset only after every key's queue has been walked, allowing the next call to run.
        uploading = false;
    }

}
