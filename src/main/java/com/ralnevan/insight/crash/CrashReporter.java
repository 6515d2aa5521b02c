/*
 * Reports caught throwables or raw stack arrays as events without blocking the caller. Each public
 * entry point posts a Runnable to TaskExecutor. The Runnable builds an Event from the top frame
 * and the formatted stack, and attaches any extra key/value pairs as one JSON object. It then runs
 * the event through CrashProcessorRegistry under CrashType.ENSURE and hands it to EventUploader.
 * Errors while posting are swallowed and errors while building are logged as warnings, so
 * reporting never throws back to the caller.
 */
package com.ralnevan.insight.crash;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.entity.Event;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.ralnevan.insight.upload.EventUploader;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.StackTraceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public final class CrashReporter {
    /**
     * Joins the frames from index start to the end of the array through StackTraceUtils. For
     * example, 5 frames with start 2 give frames 2, 3 and 4. A null or empty array gives null. A
     * start at or past the length gives an empty string, which reportStackInternal treats as
     * nothing to report.
     */
    @Nullable
    private static String formatStack(StackTraceElement[] stacks, int start) {
        if (stacks == null || stacks.length <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < stacks.length; i++) {
            StackTraceUtils.appendElement(stacks[i], sb);
        }
        return sb.toString();
    }

    /**
     * Unlike reportThrowable, this passes a context, which adds EntityConfig data and keys the
     * upload. It also passes the caller's perf value as the activityName argument. The throwable
     * and map are read only when the posted task runs, not at call time.
     */
    public static void reportWithContext(final Object context, final Throwable throwable, final String title, final boolean path, final Map<String, String> filter, final String perf, @NonNull final String ensureType) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    reportCrashInternal(context, throwable, title, path, filter, perf, ensureType);
                }
            });
        } catch (Throwable t) {

        }
    }

    /**
     * Supplies a fixed ensure type and no extras map.
     */
    public static void reportThrowable(Throwable throwable, String tag, boolean path) {
        reportThrowable(throwable, tag, path, StringDecoder.decode(""));
    }

    public static void reportThrowable(Throwable throwable, String tag, boolean path, @NonNull String ensureType) {
        reportThrowable(throwable, tag, path, null, ensureType);
    }

    /**
     * Passes no context, so no EntityConfig is attached and enqueueForKey receives null.
     */
    public static void reportThrowable(final Throwable throwable, final String title, final boolean path, final Map<String, String> filter, @NonNull final String ensureType) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    reportInternal(null, throwable, title, path, filter, ensureType);
                }
            });
        } catch (Throwable t) {

        }
    }

    /**
     * Copies every entry into a new JSONObject stored under a single key on the event. A null map
     * adds nothing. The object is stored only after the loop finishes, so if a put throws partway
     * (for example on a null key), no extras are attached at all.
     */
    private static void attachExtras(Map<String, String> extras, Event crash) {
        try {
            JSONObject filters = new JSONObject();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    filters.put(key, extras.get(key));
                }
                crash.put(StringDecoder.decode(""), filters);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Reports frames that did not come from a Throwable. The start argument skips leading frames
     * such as the reporter's own frames.
     */
    public static void reportStack(final StackTraceElement[] stacks, final int start, @Nullable final String tag, final String activityName, final Map<String, String> extras) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    reportStackInternal(stacks, start, tag, activityName, StringDecoder.decode(""), extras);
                }
            });
        } catch (Throwable t) {

        }
    }

    private static void reportInternal(Object context, Throwable throwable, String title, boolean path, Map<String, String> filter, @NonNull String ensureType) {
        reportCrashInternal(context, throwable, title, path, filter, StringDecoder.decode(""), ensureType);
    }

    private static void reportStackInternal(StackTraceElement[] stacks, int start, @Nullable String tag, String activityName, @NonNull String ensureType, Map<String, String> extras) {
        try {
            // At least start + 2 frames are required: with start 3, a length of 4 is rejected and
            // a length of 5 is accepted.
            if (stacks == null || stacks.length <= start + 1) {
                return;
            }
            StackTraceElement top = stacks[start];
            if (top == null) {
                return;
            }
            String stack = formatStack(stacks, start);
            if (TextUtils.isEmpty(stack)) {
                return;
            }
            // The path flag is always true on this route. The thread name is the TaskExecutor
            // worker's, not the name of the thread that called reportStack.
            Event crash = Event.create(top, stack, tag, Thread.currentThread().getName(), true, activityName, ensureType);
            attachExtras(extras, crash);
            // Processors run before enqueueing, so any changes they make are what gets uploaded.
            CrashProcessorRegistry.getInstance().process(CrashType.ENSURE, crash);
            EventUploader.enqueue(crash);
            DebugLog.logDebug(StringDecoder.decode("") + tag);
        } catch (Throwable t) {
            DebugLog.logWarn(t);
        }
    }

    private static void reportCrashInternal(Object context, Throwable throwable, String title, boolean path, Map<String, String> filter, String activityName, @NonNull String ensureType) {
        if (throwable == null) {
            return;
        }
        try {
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            // An empty stack trace throws ArrayIndexOutOfBoundsException here, which the catch
            // below logs, so no event is sent.
            StackTraceElement top = stackTraceElements[0];
            if (top == null) {
                return;
            }
            // Unlike formatStack, this renders the whole throwable rather than a slice of frames.
            String stack = StackTraceUtils.getStackTraceString(throwable);
            if (TextUtils.isEmpty(stack)) {
                return;
            }
            // The thread name recorded is the executor's, because this runs inside the posted
            // task.
            Event crash = Event.create(top, stack, title, Thread.currentThread().getName(), path, activityName, ensureType);
            if (context != null) {
                // Attached only when a context was given, built from the context, the throwable
                // and its frames.
                crash.put(StringDecoder.decode(""), (Object) EntityConfig.build(context, throwable, stackTraceElements));
            }
            attachExtras(filter, crash);
            CrashProcessorRegistry.getInstance().process(CrashType.ENSURE, crash);
            // Keyed by context, unlike the plain enqueue used for stack-only reports.
            EventUploader.enqueueForKey(context, crash);
            DebugLog.logDebug(StringDecoder.decode("") + title);
        } catch (Throwable t) {
            DebugLog.logWarn(t);
        }
    }
}
