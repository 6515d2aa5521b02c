/*
 * Builds analytics events and hands them to the app's event manager. Most methods put one or more
 * values into a JSONObject, store its text as the builder's network field and set a tag; some also
 * stamp the current time in seconds. Two methods run on a five-thread pool and send a builder only
 * when a stored 0/1 flag, kept in SettingsStore under the builder's payload, is new or has
 * changed. The class is a lazily created singleton.
 */
package com.bytedance.sdk.openadsdk.stats;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SettingsStore;
import com.bytedance.sdk.openadsdk.stats.model.EventBuilder;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventReporter {

    /**
     * Used only by the two async methods; their tasks run after the call returns, so a builder
     * passed to them is read and retagged later on a pool thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile EventReporter instance;


    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }

        }
        return instance;
    }

    // 低位记录上次的值，第二位标记是否已记录过
    private boolean markIfChanged(String key, int value) {
        SettingsStore store = SettingsStore.getInstance(AppContextHolder.getContext());
        int flag = store.getInt(key, 0);
        // Reports a change when nothing was ever recorded (bit 2 clear) or when the stored low bit
        // differs; value must be 0 or 1 for value + 2 to fit this layout. Example: an unset key
        // reads 0, counts as changed and stores 3 for value 1; value 1 again reads 3 and is
        // unchanged; value 0 then sees low bit 1, is changed and stores 2.
        boolean changed = (flag & 2) == 0 || (flag & 1) != value;
        if (changed) {
            store.putInt(key, value + 2);
        }
        return changed;
    }

    private boolean isNullEvent(EventBuilder eventBuilder) {
        return eventBuilder == null;
    }

    public void reportDuration(long startTime, long endTime, int duration) {
        // Scene is the elapsed time as text; for example, start 1000 and end 1500 give "500".
        // Duration is sent separately and is not checked against it.
        long sceneValue = (endTime - startTime);
        JSONObject network = new JSONObject();
        // A failed put is swallowed, so the event is still sent with whatever keys were added.
        try {
            network.put(StringDecoder.decode(""), startTime);
            network.put(StringDecoder.decode(""), endTime);
            network.put(StringDecoder.decode(""), duration);
        } catch (Throwable e) {
        }
        StringDecoder.decode("");
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setTag(StringDecoder.decode(""))
                .setScene(sceneValue + "")
                .setNetwork(network.toString());
        // Unlike the timestamped methods, this uses the two-argument addEvent with false and keeps
        // the builder's creation time.
        AppContextHolder.getEventManager().addEvent(eventBuilder, false);
    }

    public void reportEventWithTime(EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        // Overwrites the creation-time stamp with the time of reporting; the caller's tag is kept.
        builder.setTimestamp(System.currentTimeMillis() / 1000L);
        AppContextHolder.getEventManager().addEvent(builder);
    }

    public void reportTagLabel(String niche) {
        JSONObject network = new JSONObject();
        try {
            network.put(StringDecoder.decode(""), niche);
        } catch (Throwable e) {
        }
        StringDecoder.decode("");
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setTag(StringDecoder.decode(""))
                .setNetwork(network.toString());
        AppContextHolder.getEventManager().addEvent(eventBuilder, false);
    }

    public void reportLabelWithExtras(String pkg, int type, String identityKey) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put(StringDecoder.decode(""), pkg);
            payloadJson.put(StringDecoder.decode(""), type);
            payloadJson.put(StringDecoder.decode(""), identityKey);
        } catch (Throwable e) {
        }
        StringDecoder.decode("");
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setTag(StringDecoder.decode(""))
                .setNetwork(payloadJson.toString());
        AppContextHolder.getEventManager().addEvent(eventBuilder, false);
    }

    public void reportJson(String tag, JSONObject channel) {
        // Skips the event when the tag is null or empty or no JSON is given, rather than sending
        // an untagged event.
        if (TextUtils.isEmpty(tag) || channel == null) {
            return;
        }
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setTag(tag)
                .setNetwork(channel.toString());
        AppContextHolder.getEventManager().addEvent(eventBuilder, false);
    }

    public void reportJsonWithTime(JSONObject metadata) {
        if (metadata == null) {
            return;
        }
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setTag(StringDecoder.decode(""))
                .setTimestamp(System.currentTimeMillis() / 1000L)
                .setNetwork(metadata.toString());
        AppContextHolder.getEventManager().addEvent(eventBuilder);
    }

    public void reportEventWithTag(EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        // Replaces any tag the caller set before stamping the time.
        builder.setTag(StringDecoder.decode(""));
        builder.setTimestamp(System.currentTimeMillis() / 1000L);
        AppContextHolder.getEventManager().addEvent(builder);
    }

    public void reportLabel(String value) {
        JSONObject channel = new JSONObject();
        try {
            channel.put(StringDecoder.decode(""), value);
        } catch (Throwable e) {
        }
        StringDecoder.decode("");
        EventBuilder builder = EventBuilder.newBuilder()
                .setTag(StringDecoder.decode(""))
                .setNetwork(channel.toString());
        AppContextHolder.getEventManager().addEvent(builder, false);
    }

    public void reportAsyncChecked(@NonNull final EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNullEvent(builder)) {
                    return;
                }
                // Records 1 under the builder's payload; the event is sent on the first call for
                // that payload or when the last recorded value was 0.
                if (markIfChanged(builder.getPayload(), 1)) {
                    builder.setTag(StringDecoder.decode(""));
                    AppContextHolder.getEventManager().addEvent(builder);
                }
            }
        });
    }

    public void reportAsyncUnchecked(@NonNull final EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNullEvent(builder)) {
                    return;
                }
                // Same as the checked path but records 0, so alternating the two methods for one
                // payload reports each switch.
                if (markIfChanged(builder.getPayload(), 0)) {
                    builder.setTag(StringDecoder.decode(""));
                    AppContextHolder.getEventManager().addEvent(builder);
                }
            }
        });
    }

    public void reportSimple(@NonNull EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        // Keeps the timestamp the builder already has, unlike reportEventWithTimestamp below.
        builder.setTag(StringDecoder.decode(""));
        AppContextHolder.getEventManager().addEvent(builder);
    }

    public void reportEventWithTimestamp(EventBuilder builder) {
        if (isNullEvent(builder)) {
            return;
        }
        builder.setTag(StringDecoder.decode(""));
        builder.setTimestamp(System.currentTimeMillis() / 1000L);
        AppContextHolder.getEventManager().addEvent(builder);
    }
}
