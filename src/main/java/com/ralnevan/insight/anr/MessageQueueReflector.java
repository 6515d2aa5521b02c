/*
 * Gives reflective read access to the main MessageQueue's chain of pending messages so it can be
 * dumped. mainQueue resolves and caches the queue. queueHead and nextMessage read private fields,
 * caching each Field after its first successful lookup. dumpMessages walks the chain from the head
 * while holding the queue's monitor and turns up to count messages into JSON through
 * messageToJson. Failures give null or an empty array instead of an exception.
 */
package com.ralnevan.insight.anr;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ralnevan.insight.ErrorLogger;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueReflector {

    private static MessageQueue mainQueue;
    private static Field messagesField;
    private static Field nextField;

    /**
     * If the lookup fails, nextField stays null and is tried again on the next call. A null return
     * ends any walk.
     */
    protected static Message nextMessage(Message msg) {
        Field field = nextField;
        if (field == null) {
            try {
                Class<?> cls =
                        Class.forName(StringDecoder.decode(""));
                field = cls.getDeclaredField(StringDecoder.decode(""));
                nextField = field;
                field.setAccessible(true);
                return (Message) field.get(msg);
            } catch (Exception ignore) {
                return null;
            }
        }
        try {
            return (Message) field.get(msg);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static Message queueHead(MessageQueue queue) {
        Field field = messagesField;
        if (field == null) {
            try {
                Class<?> cls =
                        Class.forName(StringDecoder.decode(""));
                field = cls.getDeclaredField(StringDecoder.decode(""));
                messagesField = field;
                field.setAccessible(true);
                return (Message) field.get(queue);
            } catch (Exception ignore) {
                return null;
            }
        }
        try {
            return (Message) field.get(queue);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static MessageQueue mainQueue() {
        if (mainQueue == null && Looper.getMainLooper() != null) {
            Looper looper = Looper.getMainLooper();
            // On the main thread myQueue is enough. Before API 23, Looper has no getQueue, so a
            // private field is read instead. If that fails, the cache stays null and the next call
            // tries again.
            if (looper == Looper.myLooper()) {
                mainQueue = Looper.myQueue();
            } else if (Build.VERSION.SDK_INT < 23) {
                Field queueField;
                try {
                    queueField = looper.getClass().getDeclaredField(StringDecoder.decode(""));
                    queueField.setAccessible(true);
                    mainQueue = (MessageQueue) queueField.get(looper);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                mainQueue = looper.getQueue();
            }
        }

        return mainQueue;
    }

    public static JSONArray dumpMessages(int count, long urgentWhen) {
        MessageQueue mainQueue = mainQueue();
        JSONArray array = new JSONArray();
        if (mainQueue == null) {
            return array;
        }
        try {
            // The queue object's monitor is held for the whole walk. A count of zero or less gives
            // an empty array.
            synchronized (mainQueue) {
                Message msg = queueHead(mainQueue);
                if (msg == null) {
                    return array;
                }
                int msgCount = 0;
                while (msg != null && msgCount < count) {
                    JSONObject messageObject = messageToJson(msg, urgentWhen);
                    try {
                        // Adds the 1-based position in the chain.
                        messageObject.put(StringDecoder.decode(""), msgCount + 1);
                    } catch (JSONException ignore) {
                    }
                    msg = nextMessage(msg);
                    array.put(messageObject);
                    msgCount++;
                }
            }
        } catch (Throwable t) {
            // Any throwable is reported, and whatever was collected so far is returned.
            ErrorLogger.getInstance().report(StringDecoder.decode(""), t);
        }
        return array;
    }

    /**
     * Times are given relative to urgentWhen: a when of 5200 with urgentWhen 5000 gives 200.
     * Callback and target are stored as their String.valueOf text, and obj is stored as is.
     */
    private static JSONObject messageToJson(Message msg, long urgentWhen) {
        JSONObject object = new JSONObject();
        if (msg == null) {
            return object;
        }
        try {
            object.put(StringDecoder.decode(""), msg.getWhen() - urgentWhen);
            if (msg.getCallback() != null) {
                object.put(StringDecoder.decode(""), String.valueOf(msg.getCallback()));
            }
            object.put(StringDecoder.decode(""), msg.what);
            if (msg.getTarget() != null) {
                object.put(StringDecoder.decode(""), String.valueOf(msg.getTarget()));
            } else {
                object.put(StringDecoder.decode(""), msg.arg1);
            }
            object.put(StringDecoder.decode(""), msg.arg1);
            object.put(StringDecoder.decode(""), msg.arg2);
            if (msg.obj != null) {
                object.put(StringDecoder.decode(""), msg.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
