/*
 * Watches main-looper message dispatch, splits it into time windows and records the slow
 * stretches. A background sampler also checks whether the dispatch counter has moved and grabs the
 * main thread stack when it has not. start() registers a PageEventListener whose start and end
 * callbacks pass PageEventListener.timestamp to onDispatch. onDispatch compares elapsed times with
 * slowThreshold and writes EventRecords into a fixed-size RecordQueue ring. The sampler shares the
 * volatile messageCount and pageLoading with the dispatch side and reposts itself every 300 ms,
 * but only on a BackgroundHandler that the constructor creates when enabled or forced. toJsonArray
 * reads the ring oldest first and turns each record into JSON.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.BackgroundHandler;
import com.ralnevan.insight.runtime.CpuTimeReader;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LooperBlockMonitor {
    /**
     * Read only by the two-argument constructor: when this is false and force is false, no handler
     * thread or sampler is created.
     */
    public static boolean enabled = false;
    /**
     * How many unchanged sampler ticks, counted past the last capture, must build up before the
     * stack is captured again.
     */
    private static int stackSampleThreshold = 2;
    private int eventCount = 0;
    /**
     * Incremented on each dispatch and masked to 16 bits, so it wraps from 65535 to 0. It is
     * volatile because the sampler reads it on the handler thread.
     */
    private volatile int messageCount = 0;
    private int capacity = 100;
    private int slowThreshold = 200;
    /**
     * A value of -1 means no dispatch has been seen yet. onDispatch sets it on the first call, and
     * each recorded event moves it to that event's end time.
     */
    private long windowStart = -1;
    private long lastMessageTime = -1;
    private int mainThreadId = -1;
    private long threadStartCpuTime = -1L;
    private final BackgroundHandler handler;
    private volatile boolean started = false;
    private String currentPage;
    private String lastPage;
    private RecordQueue records;
    private boolean dispatching = false;
    private volatile boolean pageLoading = false;
    private PageEventListener listener;

    private Runnable sampleTask = new Runnable() {

        private long lastRunTime = 0L;
        private int lastMessageCount = -1;
        private int sameCount = 0;
        private int reportedCount = 0;

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Sample sample = samplePool.obtain();
            // An unchanged counter means no dispatch has happened since the previous tick. A
            // change resets both streak counters and stamps lastChangeTime.
            if (lastMessageCount == messageCount) {
                sameCount++;
            } else {
                sameCount = 0;
                reportedCount = 0;
                lastChangeTime = now;
            }
            lastMessageCount = messageCount;
            // Capture the main thread stack when the same message has been running for a while
            if (sameCount > 0 && sameCount - reportedCount >= stackSampleThreshold && lastRunTime != 0 && now - lastChangeTime > 700 && pageLoading) {
                // Example with a threshold of 2 and 300 ms ticks after a change at t: sameCount
                // reaches 2 at t+600, but 600 is not over 700. At t+900 sameCount is 3, so the
                // stack is captured and reportedCount becomes 3. The next capture comes at
                // sameCount 5.
                sample.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                reportedCount = sameCount;
            }
            sample.loading = pageLoading;
            // How late this tick came relative to the 300 ms repost delay. If the previous run
            // ended at 1000 and this one starts at 1320, the lag is 20. On the first tick
            // lastRunTime is 0, so the value is now minus 300.
            sample.lagMillis = now - lastRunTime - 300L;
            sample.uptime = now;
            lastRunTime = SystemClock.uptimeMillis();
            sample.interval = lastRunTime - now;
            sample.messageCount = messageCount;
            handler.postDelayed(sampleTask, 300L);
            // The pool keeps this sample in its ring. The next obtain reuses whatever sample this
            // release pushed out, so once the ring is full no new Samples are allocated.
            samplePool.release(sample);
        }

        private long lastChangeTime;
    };

    private SamplePool samplePool;

    private static class Sample {
        long uptime;
        long interval;
        long lagMillis;
        boolean loading;
        int messageCount;
        StackTraceElement[] stackTrace;

        void reset() {
            uptime = -1L;
            interval = -1L;
            lagMillis = -1L;
            messageCount = -1;
            stackTrace = null;
        }
    }

    /**
     * Fixed-size ring of samples. obtain hands back the sample pushed out by the last release, or
     * makes a new one.
     */
    private static class SamplePool {
        final List<Sample> samples;
        final int capacity;
        private int cursor = 0;
        Sample spare;

        public SamplePool(int capacity) {
            this.capacity = capacity;
            samples = new ArrayList<>(capacity);
        }

        Sample obtain() {
            Sample s = spare;
            if (s != null) {
                spare = null;
            } else {
                s = new Sample();
            }
            return s;
        }

        void release(Sample sample) {
            int size = samples.size();
            if (size < capacity) {
                samples.add(sample);
                size = samples.size();
            } else {
                // After each append the cursor equals the list size, so the first overwrite wraps
                // to slot 0. With capacity 3, cursor 3 becomes 0, slot 0 is replaced and the
                // cursor becomes 1.
                cursor %= capacity;
                Sample old = samples.set(cursor, sample);
                old.reset();
                spare = old;
                size = cursor + 1;
            }
            cursor = size;
        }
    }

    /**
     * Uses the same overwrite-oldest ring scheme as SamplePool, for EventRecords. Its capacity is
     * set in start().
     */
    private static class RecordQueue {
        List<EventRecord> items = new ArrayList<>();
        int capacity;
        int writeIndex;
        EventRecord spare;

        RecordQueue(int capacity) {
            this.capacity = capacity;
        }

        /**
         * Returns the record cleared by the last eviction, or a new one. Only the type is set
         * here; the caller fills in the rest.
         */
        EventRecord obtain(int type) {
            EventRecord r = spare;
            if (r != null) {
                r.type = type;
                spare = null;
            } else {
                r = new EventRecord();
                r.type = type;
            }
            return r;
        }

        List<EventRecord> getRecords() {
            List<EventRecord> items = new ArrayList<>();
            // Once full, writeIndex points at the oldest slot. With capacity 4 and writeIndex 1,
            // the order is 1,2,3,0. Right after filling, writeIndex is 4, so the first loop is
            // empty and slots 0 to 3 come out in order.
            if (this.items.size() == capacity) {
                for (int index = writeIndex; index < this.items.size(); ++index) {
                    items.add(this.items.get(index));
                }
                for (int index = 0; index < writeIndex; ++index) {
                    items.add(this.items.get(index));
                }
            } else {
                for (int index = 0; index < this.items.size(); ++index) {
                    items.add(this.items.get(index));
                }
            }
            return items;
        }

        void add(EventRecord record) {
            int newIndex = items.size();
            if (newIndex < capacity) {
                items.add(record);
                newIndex = items.size();
            } else {
                writeIndex %= capacity;
                EventRecord old = items.set(writeIndex, record);
                old.clear();
                spare = old;
                newIndex = writeIndex + 1;
            }
            writeIndex = newIndex;
        }
    }

    /**
     * One closed window of main-thread dispatch, filled by recordEventWithCpu or by snapshot.
     */
    public static class EventRecord {
        long endTime;
        public long startTime;
        long cost;
        int type;
        int recordCount;
        String page;
        public String previousPage;
        long wallCost;
        long cpuCost;
        String stack;
        StageTimes stages;

        /**
         * When stages is set, writes the gaps between successive stage marks after turning
         * nanoseconds into milliseconds by integer division. The first gap is measured from cost
         * and the last one runs to endTime. For example, queueNanos 5_000_000 and runNanos
         * 12_000_000 give 7.
         */
        private void putStageFields(JSONObject obj) throws JSONException {
            obj.put(StringDecoder.decode(""), stack);
            obj.put(StringDecoder.decode(""), stack);
            obj.put(StringDecoder.decode(""), stages != null);
            if (stages != null) {
                obj.put(StringDecoder.decode(""), cost - stages.startNanos / 1_000_000);
                obj.put(StringDecoder.decode(""), stages.queueNanos / 1_000_000 - cost);
                obj.put(StringDecoder.decode(""), stages.runNanos / 1_000_000 - stages.queueNanos / 1_000_000);
                obj.put(StringDecoder.decode(""), stages.idleNanos / 1_000_000 - stages.runNanos / 1_000_000);
                obj.put(StringDecoder.decode(""), stages.endNanos / 1_000_000 - stages.idleNanos / 1_000_000);
                obj.put(StringDecoder.decode(""), endTime - stages.endNanos / 1_000_000);
            }
        }

        /**
         * A JSONException is printed, not thrown, so the caller may get a partly filled object.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), normalizePage(page));
                json.put(StringDecoder.decode(""), cpuCost);
                json.put(StringDecoder.decode(""), wallCost);
                json.put(StringDecoder.decode(""), type);
                json.put(StringDecoder.decode(""), recordCount);
                json.put(StringDecoder.decode(""), recordCount);
                // cost holds lastMessageTime from when the record was made, so this is the time
                // from the previous dispatch to the record's end.
                json.put(StringDecoder.decode(""), endTime - cost);
                json.put(StringDecoder.decode(""), startTime);
                json.put(StringDecoder.decode(""), endTime);
                putStageFields(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        void clear() {
            type = -1;
            recordCount = -1;
            wallCost = -1;
            page = null;
            stack = null;
            stages = null;
            previousPage = null;
        }
    }

    /**
     * Nanosecond marks that putStageFields subtracts pairwise, each mark from the next.
     */
    public static class StageTimes {
        long startNanos;
        long queueNanos;
        long runNanos;
        long idleNanos;
        long endNanos;
    }


    public LooperBlockMonitor(int capacity) {
        this(capacity, false);
    }

    /**
     * Only when forced, or when enabled is set, does this start the background thread, make a
     * 300-slot sample pool and schedule the first tick 300 ms out. Otherwise handler stays null.
     */
    public LooperBlockMonitor(int capacity, boolean force) {
        if (force || enabled) {
            handler = new BackgroundHandler(StringDecoder.decode(""));
            handler.start();
            samplePool = new SamplePool(300);
            handler.postDelayed(sampleTask, 300L);
        } else {
            handler = null;
        }
    }

    /**
     * Returns 0 when the main thread id has not been captured yet (still -1) or when the reader
     * throws.
     */
    private static long threadCpuTime(int tid) {
        if (tid < 0) return 0;
        long out = 0;
        try {
            out = CpuTimeReader.readThreadCpuTime(tid);
        } catch (Throwable ignore) {
        }
        return out;
    }

    /**
     * Empty or null input returns a decoded constant. Stage one may keep the part after a
     * separator as a suffix, and may splice around two markers; a failure there returns head or
     * the input. Stage two cuts at further separators and appends the suffix. Every split takes a
     * regular expression.
     */
    public static String normalizePage(String page) {
        if (TextUtils.isEmpty(page)) return StringDecoder.decode("");
        String parentheses = "";
        // Returned when the later steps fail
        String fallback = page;
        try {
            String[] parts = page.split(StringDecoder.decode(""));
            // The suffix is kept only when the split gives exactly two parts.
            if (parts.length == 2) {
                parentheses = parts[1];
            }

            if (page.contains(StringDecoder.decode("")) && page.contains(StringDecoder.decode(""))) {
                String head = page.split(StringDecoder.decode(""))[0];
                fallback = head;
                try {
                    page = head + page.split(StringDecoder.decode(""))[1];
                } catch (Throwable ignored) {
                    return head;
                }
            }
        } catch (Throwable ignored) {
            return page;
        }

        try {
            if (page.contains(StringDecoder.decode(""))) {
                String[] parts = page.split(StringDecoder.decode(""));
                if (parts.length > 1) {
                    page = parts[0];
                }
            }

            if (page.contains(StringDecoder.decode("")) && page.contains(StringDecoder.decode(""))
                    && !page.endsWith(StringDecoder.decode(""))) {
                String[] parts = page.split(StringDecoder.decode(""));
                if (parts.length > 1) {
                    page = parts[1];
                }
                page = page.replace(StringDecoder.decode(""), "");
            }

            if (page.startsWith(" ")) {
                // A leading space causes every space in the string to be removed, not just the
                // first.
                page = page.replace(" ", "");
            }
            return page + parentheses;
        } catch (Throwable ignored) {
        }
        // Holds the original input, or head once both stage-one markers were found.
        return fallback;
    }

    private void recordEvent(int type, long time, String page) {
        recordEventWithCpu(type, time, page, true);
    }

    /**
     * Closes the window [windowStart, time], records the message count, then starts the next
     * window at time. With cpu false, cpuCost is -1 and the CPU checkpoint stays put. Example:
     * windowStart 1000 and time 1450 give wallCost 450, and the next window starts at 1450.
     */
    private void recordEventWithCpu(int type, long time, String page, boolean cpu) {
        dispatching = true;
        EventRecord record = records.obtain(type);
        record.wallCost = time - windowStart;
        if (cpu) {
            long cpuNow = SystemClock.currentThreadTimeMillis();
            record.cpuCost = cpuNow - threadStartCpuTime;
            threadStartCpuTime = cpuNow;
        } else {
            record.cpuCost = -1L;
        }
        record.recordCount = eventCount;
        record.page = page;
        record.previousPage = lastPage;
        record.startTime = windowStart;
        record.endTime = time;
        record.cost = lastMessageTime;
        records.add(record);
        eventCount = 0;
        windowStart = time;
    }

    /**
     * Called at the start and at the end of each message.
     */
    private void onDispatch(boolean pageStart, long time) {
        messageCount = ++messageCount & 0xFFFF;
        dispatching = false;
        if (windowStart < 0) {
            windowStart = time;
        }
        if (lastMessageTime < 0) {
            lastMessageTime = time;
        }
        // The thread id and CPU checkpoint come from the thread that makes the first call.
        if (mainThreadId < 0) {
            mainThreadId = Process.myTid();
            threadStartCpuTime = SystemClock.currentThreadTimeMillis();
        }
        // Example with threshold 300, windowStart 0, lastMessageTime 100, time 500 and eventCount
        // 2 at a message end: both gaps exceed 300. A type 9 record covers [0,100], then a type 8
        // covers [100,500] with recordCount 0. When only the window is long, the whole window
        // becomes one type 9.
        if (time - windowStart > slowThreshold) {
            if (time - lastMessageTime > slowThreshold) {
                if (pageStart) {
                    StringDecoder.decode("");
                    if (eventCount == 0) {
                        recordEvent(1, time, StringDecoder.decode(""));
                    } else {
                        recordEvent(9, lastMessageTime, lastPage);
                        // In each pair only one record takes the CPU delta, so the checkpoint
                        // moves once.
                        recordEventWithCpu(1, time, StringDecoder.decode(""), false);
                    }
                } else {
                    if (eventCount == 0) {
                        recordEventWithCpu(8, time, currentPage, true);
                    } else {
                        recordEventWithCpu(9, lastMessageTime, lastPage, false);
                        recordEventWithCpu(8, time, currentPage, true);
                    }
                }
            } else {
                recordEvent(9, time, currentPage);
            }
        }
        // Updated after any recording, so the next gap check is measured from this dispatch.
        lastMessageTime = time;
    }

    /**
     * Runs in start() before the RecordQueue is built, so the ring holds 100 records and later
     * dispatches use a threshold of 300.
     */
    private void resetThresholds() {
        capacity = 100;
        slowThreshold = 300;
    }

    public interface MonitorListener {
    }

    MonitorListener idleListener = new MonitorListener() {
    };

    /**
     * Describes the window still open at time, without adding it to the ring.
     */
    public EventRecord snapshot(long time) {
        EventRecord record = new EventRecord();
        record.page = currentPage;
        record.previousPage = lastPage;
        record.wallCost = time - lastMessageTime;
        record.cpuCost = threadCpuTime(mainThreadId) - threadStartCpuTime;
        record.recordCount = eventCount;
        return record;
    }

    public void start() {
        // Repeat calls do nothing.
        if (started) return;
        started = true;
        resetThresholds();
        records = new RecordQueue(capacity);
        listener = new PageEventListener() {

            @Override
            public void onMessageEnd(String page) {
                super.onMessageEnd(page);
                // Counted before onDispatch, so the finished message belongs to the window that
                // this call may close.
                eventCount++;
                onDispatch(false, PageEventListener.timestamp);
                lastPage = currentPage;
                currentPage = StringDecoder.decode("");
                pageLoading = false;
            }

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void onMessageStart(String page) {
                // Page and loading flag are set before onDispatch(true), so a record made here
                // already sees the new page.
                pageLoading = true;
                currentPage = page;
                super.onMessageStart(page);
                onDispatch(true, PageEventListener.timestamp);
            }
        };
        LooperMonitorRegistry.install();
        LooperMonitorRegistry.register(listener);
        // Resolves and caches the main queue and the field lookup that dumpMessages reuses later.
        MessageQueue mainQueue = MessageQueueReflector.mainQueue();
        MessageQueueReflector.queueHead(mainQueue);
    }

    void init() {
        start();
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        try {
            // Before start() the queue is null; the resulting exception is caught and an empty
            // array is returned.
            List<EventRecord> records = this.records.getRecords();
            if (records == null) return array;
            int index = 0;
            for (EventRecord record : records) {
                if (record == null) continue;
                index++;
                // Each record gets its 1-based position, counted from the oldest.
                array.put(record.toJson().put(StringDecoder.decode(""), index));
            }
        } catch (Throwable ignored) {
        }
        return array;
    }
}
