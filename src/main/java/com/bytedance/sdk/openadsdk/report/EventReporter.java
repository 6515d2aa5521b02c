/*
 * Sends ad tracking URLs as HTTP GET requests with retries, keeping each unsent event in
 * ReportStorage so it can be resent later. report wraps each new URL in an EventMessage with a
 * unique id and a budget of 5 attempts, then runs a SendTask for it. flush loads the stored events
 * on the executor thread and posts them to the main thread, which starts a SendTask for each.
 * Every SendTask runs on the same single-thread executor, so sends and their storage writes happen
 * one at a time. A task stores the event before its first attempt, deletes it on success or when
 * the count reaches zero, and otherwise saves the lowered count.
 */
package com.bytedance.sdk.openadsdk.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.downloader.DownloadResponse;
import com.bytedance.downloader.resume.GetRequest;
import com.bytedance.sdk.component.utils.CollectionUtils2;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.report2.SdkStateManager;
import com.bytedance.sdk.openadsdk.device2.BridgeClient;
import com.bytedance.sdk.openadsdk.device2.BridgeMessage;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 负责发送广告统计类数据
 */
public class EventReporter implements AdDataStore {

    private final ReportStorage storage;
    private final Context context;
    /**
     * Single thread, so queued tasks run one after another in submission order.
     */
    private final ExecutorService executor;

    public EventReporter(Context context, ReportStorage storage) {
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        this.storage = storage;
    }

    /**
     * Returns the reporter held by EventBus rather than creating one.
     */
    public static AdDataStore getInstance() {
        return EventBus.getReporter();
    }

    @Override
    public void shutdown() {
        try {
            // Interrupts the running task and drops queued ones; any throwable is swallowed so the
            // caller is never disturbed.
            executor.shutdownNow();
        } catch (Throwable ignored) {
        }
    }

    public Context getContext() {
        // Falls back to the application-wide context when none was passed in.
        return context != null ? context : AppContextHolder.getContext();
    }

    private void sendEvents(List<EventMessage> events) {
        if (CollectionUtils2.isNotEmpty(events)) {
            for (EventMessage event : events) {
                // flush reaches this through a post to the main looper, since AsyncTask expects
                // execution to be started from the main thread.
                new SendTask(event).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void report(List<String> urls) {
        // While the SDK is not running, nothing is queued or stored.
        if (!SdkStateManager.isRunning()) {
            return;
        }
        if (CollectionUtils2.isNotEmpty(urls)) {
            for (String url : urls) {
                // A random UUID plus a separator and the current time, so events for the same URL
                // still get distinct ids.
                String id = UUID.randomUUID().toString() + StringDecoder.decode("") + System.currentTimeMillis();
                // 5 is the full attempt budget; SendTask inserts the event into storage only while
                // the count is still 5.
                EventMessage event = new EventMessage(id, url, 5);
                new SendTask(event).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void flush() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Reads storage off the main thread; the resulting list is then handed to the main
                // looper.
                final List<EventMessage> events = storage.loadAll();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendEvents(events);
                    }
                });
            }
        });
    }


    @SuppressLint("StaticFieldLeak")
    private class SendTask extends AsyncTask<Void, Void, Void> {
        private final EventMessage event;

        private SendTask(EventMessage event) {
            this.event = event;
        }

        boolean isValidUrl(String url) {
            // Only non-empty URLs starting with one of two decoded prefixes pass; others are
            // dropped without being stored or deleted.
            return !TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!SdkStateManager.isRunning()) {
                return null;
            }
            if (!isValidUrl(event.getUrl())) {
                return null;
            }
            // An event loaded with no attempts left is removed instead of sent.
            if (event.getRetryCount() == 0) {
                storage.delete(event);
                return null;
            }

            boolean success = false;
            // Loops until success, cancellation or a count of zero; each failed attempt lowers the
            // count by one, so a new event makes at most 5 requests in one task.
            while (event.getRetryCount() > 0 && !this.isCancelled() && !success) {
                DownloadResponse response = null;
                GetRequest request = null;
                try {
                    // A count of 5 means no attempt has failed yet, so the event is written to
                    // storage before the first request and can be picked up by a later flush if
                    // sending stops.
                    if (event.getRetryCount() == 5) {
                        storage.insert(event);
                    }
                    if (!HashUtils.isNetworkAvailable(getContext())) {
                        // Without network the task ends with the event stored and its count
                        // unchanged, leaving it for a later flush.
                        return null;
                    }
                    String url = event.getUrl();
                    request = HttpClientManager.getInstance().getRequestConfig().createGetRequest();
                    // The target URL gets its auth query appended before the request is queued,
                    // and the user agent is added as a query parameter.
                    request.enqueue(BridgeMessage.appendAuthQuery(url));
                    request.addQueryParam(StringDecoder.decode(""), BridgeClient.getUserAgent());
                    // A failed request counts as a failed attempt
                    try {
                        response = request.execute();
                    } catch (Throwable ignored) {
                    }
                    if (response != null && response.isSuccessful()) {
                        success = true;
                        // Success removes the stored copy and ends the loop.
                        storage.delete(event);
                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.getUrl());
                        }
                    } else {
                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.getUrl());
                        }
                        // Example: a failure at count 3 leaves 2, saved through update; a failure
                        // at count 1 leaves 0, so the row is deleted and the loop stops.
                        event.setRetryCount(event.getRetryCount() - 1);
                        if (event.getRetryCount() == 0) {
                            storage.delete(event);
                            if (LogUtils.isDebugEnabled()) {
                                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.getUrl());
                            }
                        } else {
                            storage.update(event);
                        }
                    }
                } catch (Throwable ignored) {
                    // an attempt that throws counts as a failed one
                    event.setRetryCount(event.getRetryCount() - 1);
                }
            }
            return null;
        }
    }
}
