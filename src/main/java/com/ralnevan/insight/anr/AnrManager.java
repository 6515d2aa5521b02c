/*
 * Detects application-not-responding stalls and turns each one into a crash report. start creates
 * a Watchdog bound to this manager, and stop and suspend stop or pause it. markAnrStart records
 * when a stall began and sets a pending flag. dumpAndReport runs through dumpTask or triggerDump:
 * it reads the system ANR text and either reuses or refreshes a cached snapshot built by
 * collectAnrInfo and parseThreadTrace (main-thread stack, recent events, message queue, memory,
 * native thread dump, busiest threads). It then assembles a CrashEntity and either writes it to a
 * pending file or dispatches it to the crash writer and callbacks. The cached fields are shared
 * between collection and reporting and are cleared once a report consumes them.
 */
package com.ralnevan.insight.anr;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.entity.EntityHelper;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeCrashCollector;
import com.ralnevan.insight.nativecrash.NativeCrashConfig;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.CrashFileWriter;
import com.ralnevan.insight.upload.CrashFlags;
import com.ralnevan.insight.runtime.BridgeMessage;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.NetworkUtils;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.ThreadInfo;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.ralnevan.insight.runtime.processor.RuntimeConfig;
import com.ralnevan.insight.stats.CrashTracker;
import com.ralnevan.insight.storage.StartupMarker;
import com.ralnevan.insight.util.DateFormatCache;
import com.ralnevan.insight.util.DeviceInfo;
import com.ralnevan.insight.util.DumpFileManager;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.JsonUtils2;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.ralnevan.insight.util.StackTraceUtils;
import com.ralnevan.insight.util.StateUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrManager {
    /**
     * Passed to EventBus.collectMainThreadStack when dumpAndReport has to fetch the main-thread
     * stack itself. It is package-visible, so other classes in this package can change it.
     */
    static volatile boolean sendEnabled = true;
    /**
     * When true, triggerDump returns without running a dump. It is checked once before taking the
     * lock and again while holding it.
     */
    private static volatile boolean stopped;
    private final Context context;
    /**
     * Makes start and stop idempotent. suspend does not touch it.
     */
    private volatile boolean started;
    private Watchdog watchdog;
    /**
     * Wall-clock millis of the last native dump, or the app start time until the first dump.
     * dumpAndReport compares it with System.currentTimeMillis() against 2000 ms and 20000 ms
     * windows.
     */
    private long lastTimestamp = -1;
    /**
     * The report file written when a dump was pending but no ANR text existed. A later full report
     * deletes it, and so does expiry of the cached snapshot.
     */
    private File lastAnrFile = null;
    /**
     * Set in collectAnrInfo to the negation of Npth.hasCrash() and handed to writeAnrCrash. It
     * stays true until a full collection runs.
     */
    private boolean noCrash = true;
    /**
     * Set by markAnrStart. It is cleared by checkPendingDump or dumpAndReport before they collect,
     * so one stall triggers one collection.
     */
    private volatile boolean dumpPending;
    /**
     * Main-thread stack summary for the current stall. It comes from the matching thread block in
     * parseThreadTrace, or from EventBus.collectMainThreadStack when no such block exists. A
     * non-null value also marks the cached snapshot as present.
     */
    private JSONObject anrInfo;
    /**
     * The next three fields hold the names of the threads with the largest first value, second
     * value and sum from parseCpuUsage.
     */
    private String topCpuName = StringDecoder.decode("");
    private String topMemName = StringDecoder.decode("");
    private String topOtherName = StringDecoder.decode("");
    /**
     * Lines of the native thread dump. parseThreadTrace narrows this to the header lines only when
     * it found at least one non-main thread stack.
     */
    private JSONArray traceLines;
    /**
     * The next five fields are cached snapshot parts. They hold recent events, the message-queue
     * dump, the memory snapshot, process info, and the count plus array of non-main thread stacks.
     */
    private JSONArray threadList;
    private JSONArray processList;
    private JSONObject memInfo;
    private JSONObject extraInfo;
    private JSONObject stackSummary;
    /**
     * First element of the ignore-pattern array from RuntimeGuard, reported in the stuck info. It
     * is loaded lazily on the first isIgnoredFrame call, so it keeps its initial value until a
     * thread block has been flushed.
     */
    private String headerLine = StringDecoder.decode("");

    /**
     * Result of isBackgroundState captured during collection.
     */
    private boolean isSlow;
    /**
     * Number of stacks whose rotated copy came out shorter than the input. It is reset by
     * parseThreadTrace and by dumpAndReport once a report takes the cached data.
     */
    private int truncatedCount = 0;

    /**
     * Wall-clock time when the last full collection began. It becomes the crash time of the
     * report.
     */
    private long dumpStartTime = -1;
    /**
     * Guards the computation of reported in dumpAndReport and the stopped check in triggerDump.
     */
    private final Object lock = new Object();
    /**
     * Uptime of the stall set by markAnrStart, or -1 when none has been marked since the last
     * collection.
     */
    private long anrStartTime = -1;
    /**
     * The anrStartTime value consumed by the previous collectAnrInfo call. When anrStartTime
     * equals it, the stall is treated as already handled.
     */
    private long lastHandledTime = 0;
    /**
     * Runs a dump with fixed arguments 200 and 25 and logs every Throwable, so whoever calls run
     * never sees an exception.
     */
    private final Runnable dumpTask = new Runnable() {
        @Override
        public void run() {
            try {
                dumpAndReport(200, 25);
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
        }
    };

    /**
     * Count read from the per-process cache file by loadDumpCount. markAnrStart writes this value
     * plus one back to that file.
     */
    private int dumpCount = 0;

    /**
     * Compiled lazily by isIgnoredFrame and kept for the life of the object, so later changes in
     * RuntimeGuard are not picked up.
     */
    private List<Pattern> ignorePatterns = null;
    /**
     * Compiled lazily on the first parseCpuUsage call that finds a stats line.
     */
    Pattern valuePattern = null;
    /**
     * Cached path from getCacheFile. Its name depends on the process name, so it is computed once
     * per process.
     */
    private File anrDir = null;

    /**
     * The context supplies the package name, the process name, the files directory and the crash
     * directories used throughout.
     */
    public AnrManager(Context context) {
        this.context = context;
    }

    /**
     * Maps a fraction to one of six labels, chosen by upper bounds 0, 0.1, 0.3, 0.6 and 0.9. For
     * example 0.25 fails the first two tests and takes the third label, while 1.4 takes the last
     * one. NaN fails every comparison, so it also lands on the last label.
     */
    private static String formatRatio(float ratio) {
        String text;
        if (ratio <= 0) {
            text = StringDecoder.decode("");
        } else if (ratio <= 0.1F) {
            text = StringDecoder.decode("");
        } else if (ratio <= 0.3F) {
            text = StringDecoder.decode("");
        } else if (ratio <= 0.6F) {
            text = StringDecoder.decode("");
        } else if (ratio <= 0.9F) {
            text = StringDecoder.decode("");
        } else {
            text = StringDecoder.decode("");
        }
        return text;
    }

    /**
     * Guards against dividing by zero. With a positive total the ratio is bucketed, so 10 of 50
     * gives 0.2 and the 0.1 to 0.3 label. Otherwise one of two fixed labels is returned, depending
     * on whether current is positive.
     */
    private static String ratioLevel(float current, float total) {
        if (total > 0) {
            return formatRatio(current / total);
        }
        return StringDecoder.decode(current > 0 ? "" : "");
    }

    /**
     * Wraps one thread's stack lines with its name. rotateJsonArray(256, 128, ...) may shorten the
     * lines, and any change in length counts as a truncation. On JSONException the method returns
     * null, and callers put that result into the stack array without checking.
     */
    private JSONObject buildStackEntry(String key, JSONArray value) {
        JSONObject element = new JSONObject();
        JSONArray afterRotate = JsonUtils2.rotateJsonArray(256, 128, value);
        if (afterRotate.length() != value.length()) {
            truncatedCount++;
        }
        try {
            element.put(StringDecoder.decode(""), key);
            element.put(StringDecoder.decode(""), afterRotate);
            return element;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses the system ANR text with a small step machine and writes load summaries into
     * traceJson. Step 0 finds the headline, steps 1 and 2 find the stage and load averages, and
     * step 3 reads CPU usage lines into five maps. Any step of 4 or more ends the scan. A
     * NumberFormatException from the load averages propagates to the caller, which logs it. In
     * that case none of the puts at the end of this method run.
     */
    private void fillTraceInfo(String trace, JSONObject traceJson) throws JSONException {
        SystemClock.uptimeMillis();
        String[] traces = trace.split("\n");

        String overall = StringDecoder.decode("");
        String stage = StringDecoder.decode("");
        float[] cpuLoadAvg = {-1, -1, -1};

        HashMap<String, Float> allThreadCpuLoad = new HashMap<>();
        HashMap<String, Float> allThreadIOLoad = new HashMap<>();
        HashMap<String, Float> appCpuLoad = new HashMap<>();
        HashMap<String, Float> otherThreadCpuLoad = new HashMap<>();
        HashMap<String, Float> onlineThreadCpuLoad = new HashMap<>();

        // Step values: 0 headline, 1 stage line, 2 load averages on the following line, 3 CPU
        // lines, and 4 or more stop. Blank lines never advance the step.
        int step = 0;
        boolean isOOM = false;
        for (String s : traces) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            switch (step) {
                case 0: {
                    String trim = s.trim();
                    // The first trimmed line starting with the marker supplies the overall text,
                    // with the marker removed.
                    if (trim.startsWith(StringDecoder.decode(""))) {
                        overall = trim.replace(StringDecoder.decode(""), "").trim();
                        step = 1;
                    }
                    break;
                }
                case 1: {
                    s = s.trim();
                    String lowerCase = s.toLowerCase();
                    boolean loadOnNextLine;
                    // The two accepted prefixes differ only in where the load averages appear: on
                    // the same line for the first, on the next line for the second.
                    if (lowerCase.startsWith(StringDecoder.decode(""))) {
                        s.substring(s.indexOf(':'));
                        loadOnNextLine = false;
                    } else if (lowerCase.startsWith(StringDecoder.decode(""))) {
                        s.substring(s.indexOf(':'));
                        loadOnNextLine = true;
                    } else {
                        // Neither prefix matched, but the line contains the marker. The stage is
                        // fixed and step 10 ends the loop through the step of 4 or more check.
                        if (lowerCase.contains(StringDecoder.decode(""))) {
                            stage = StringDecoder.decode("");
                            step = 10;
                        }
                        break;
                    }
                    if (lowerCase.contains(StringDecoder.decode(""))) {
                        stage = StringDecoder.decode("");
                    } else if (lowerCase.contains(StringDecoder.decode(""))) {
                        stage = StringDecoder.decode("");
                    } else if (lowerCase.contains(StringDecoder.decode(""))) {
                        stage = StringDecoder.decode("");
                        // Only when overall still holds one particular label is it replaced by the
                        // text after the marker on this line.
                        if (StringDecoder.decode("").equalsIgnoreCase(overall)) {
                            overall = s.substring(s.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length()).trim();
                        }
                    } else if (!lowerCase.contains(StringDecoder.decode(""))) {
                        stage = StringDecoder.decode("");
                    } else {
                        stage = StringDecoder.decode("");
                    }
                    if (loadOnNextLine) {
                        step = 2;
                        break;
                    }
                    // the load averages are on the same line
                    String trim = s.trim();
                    // The load averages are taken only when exactly three values come out of the
                    // split. Reaching step 3 does not depend on that count.
                    if (trim.startsWith(StringDecoder.decode(""))) {
                        String[] splitLoad = trim.replace(StringDecoder.decode(""), "").trim().split(StringDecoder.decode(""));
                        if (3 == splitLoad.length) {
                            for (int i = 0; i < splitLoad.length; i++) {
                                cpuLoadAvg[i] = Float.valueOf(splitLoad[i]);
                            }
                        }
                        step = 3;
                    }
                    break;
                }
                case 2: {
                    String trim = s.trim();
                    if (trim.startsWith(StringDecoder.decode(""))) {
                        String[] loadAvgs = trim.replace(StringDecoder.decode(""), "").trim().split(StringDecoder.decode(""));
                        if (3 == loadAvgs.length) {
                            for (int i = 0; i < loadAvgs.length; i++) {
                                cpuLoadAvg[i] = Float.valueOf(loadAvgs[i]);
                            }
                        }
                        step = 3;
                    }
                    break;
                }
                case 3: {
                    // Each CPU line is split into tokens. Lines with fewer than two tokens are
                    // skipped without changing the step.
                    String[] allThreads = s.split(StringDecoder.decode(""));
                    if (allThreads.length >= 2) {
                        // A line whose first two tokens match the total-line labels sets the OOM
                        // flag if it contains the marker. It ends the scan only when some map
                        // already has data, so a total line seen before any per-process line is
                        // passed over.
                        if (StringDecoder.decode("").equalsIgnoreCase(allThreads[0])
                                && StringDecoder.decode("").equalsIgnoreCase(allThreads[1])) {
                            if (s.contains(StringDecoder.decode(""))) {
                                isOOM = true;
                            }
                            if (!allThreadCpuLoad.isEmpty() || !allThreadIOLoad.isEmpty() || !appCpuLoad.isEmpty()
                                    || !onlineThreadCpuLoad.isEmpty() || !otherThreadCpuLoad.isEmpty()) {
                                step = 4;
                            }
                        } else if (allThreadCpuLoad.isEmpty() || allThreadIOLoad.isEmpty() || appCpuLoad.isEmpty()
                                || onlineThreadCpuLoad.isEmpty() || otherThreadCpuLoad.isEmpty()) {
                            String prefix;
                            HashMap<String, Float> cpuLoad;
                            if (allThreadCpuLoad.isEmpty() && allThreads[1].equalsIgnoreCase(StringDecoder.decode(""))) {
                                prefix = "";
                                cpuLoad = allThreadCpuLoad;
                            } else if (s.contains(context.getPackageName())) {
                                prefix = "";
                                for (int i = 0; i < allThreads.length; i++) {
                                    if (allThreads[i].contains(context.getPackageName())) {
                                        // The prefix is the token after its first '/', without its
                                        // last character. For example the token 1234/com.app:
                                        // gives com.app, so different app processes get distinct
                                        // keys.
                                        prefix = allThreads[i].substring(allThreads[i].indexOf('/') + 1, allThreads[i].length() - 1) + "";
                                    }
                                }
                                cpuLoad = appCpuLoad;
                            } else if (allThreadIOLoad.isEmpty() && s.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                cpuLoad = allThreadIOLoad;
                            } else if (onlineThreadCpuLoad.isEmpty() && s.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                cpuLoad = onlineThreadCpuLoad;
                            } else if (otherThreadCpuLoad.isEmpty() && s.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                cpuLoad = otherThreadCpuLoad;
                            } else {
                                prefix = "";
                                cpuLoad = null;
                            }

                            // j is the index of the first token holding the value marker. If no
                            // token has it, j ends equal to the length, the read inside the try
                            // throws, and the entry is stored as -1. The field loop that follows
                            // then does not run.
                            if (cpuLoad != null) {
                                int j = 0;
                                while (!allThreads[j].contains(StringDecoder.decode(""))) {
                                    j++;
                                    if (j >= allThreads.length) {
                                        break;
                                    }
                                }
                                try {
                                    float allCpu = Float.valueOf(allThreads[j].replace(StringDecoder.decode(""), ""));
                                    String key = prefix + StringDecoder.decode("");
                                    // Values for every map except allThreadCpuLoad are divided by
                                    // the CPU count. For example 80 with 4 CPUs is stored as 20.
                                    if (cpuLoad != allThreadCpuLoad) {
                                        allCpu /= (float) DeviceInfo.getCpuCount();
                                    }
                                    cpuLoad.put(key, allCpu);
                                } catch (Throwable ignore) {
                                    cpuLoad.put(prefix + StringDecoder.decode(""), -1f);
                                }

                                // the fields are expected in a fixed order; each one is only looked for after the previous ones
                                int cpuStage = 0;
                                // Labels are checked at every third token from j+3, and each value
                                // is read from the token just before its label. Each token can
                                // match at most one label, because every later check requires type
                                // to still be null. Once a label at some stage is seen, earlier
                                // labels are no longer accepted.
                                for (int i = j + 3; i < allThreads.length; i += 3) {
                                    String type = null;
                                    if (cpuStage <= 0 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 1;
                                    }
                                    if (type == null && cpuStage <= 1 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 2;
                                    }
                                    if (type == null && cpuStage <= 2 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 3;
                                    }
                                    if (type == null && cpuStage <= 3 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 4;
                                    }
                                    if (type == null && cpuStage <= 4 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 5;
                                    }
                                    if (type == null && cpuStage <= 5 && StringDecoder.decode("").equalsIgnoreCase(allThreads[i])) {
                                        type = StringDecoder.decode("");
                                        cpuStage = 6;
                                    }

                                    if (null != type) {
                                        try {
                                            float cpu = Float.valueOf(allThreads[i - 1].replace(StringDecoder.decode(""), ""));
                                            String key = prefix + type;
                                            if (cpuLoad != allThreadCpuLoad) {
                                                cpu /= (float) DeviceInfo.getCpuCount();
                                            }
                                            cpuLoad.put(key, cpu);
                                        } catch (Throwable ignore) {
                                            cpuLoad.put(prefix + type, -1f);
                                        }
                                    }

                                    if (cpuStage >= 6) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            step = 4;
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            // Breaking here leaves any later lines unread, including a second total line.
            if (step >= 4) {
                break;
            }
        }
        traceJson.put(StringDecoder.decode(""), overall);
        traceJson.put(StringDecoder.decode(""), String.valueOf(isOOM));
        traceJson.put(StringDecoder.decode(""), stage);
        // App and all-thread usage go through putCpuStats. The IO, online and other maps are each
        // reduced by StateUtils.aggregate to one percentage bucket. When a map is empty, both the
        // key and the value switch to fixed placeholders.
        putCpuStats(appCpuLoad, traceJson, StringDecoder.decode(""));
        putCpuStats(allThreadCpuLoad, traceJson, StringDecoder.decode(""));
        String memKey;
        String memValue;
        if (allThreadIOLoad.isEmpty()) {
            memKey = StringDecoder.decode("");
            memValue = StringDecoder.decode("");
        } else {
            memKey = StringDecoder.decode("");
            memValue = formatPercent(StateUtils.aggregate(allThreadIOLoad).floatValue());
        }
        traceJson.put(memKey, memValue);
        String threadKey;
        String threadValue;
        if (onlineThreadCpuLoad.isEmpty()) {
            threadKey = StringDecoder.decode("");
            threadValue = StringDecoder.decode("");
        } else {
            threadKey = StringDecoder.decode("");
            threadValue = formatPercent(StateUtils.aggregate(onlineThreadCpuLoad).floatValue());
        }
        traceJson.put(threadKey, threadValue);
        String otherKey;
        String otherValue;
        if (otherThreadCpuLoad.isEmpty()) {
            otherKey = StringDecoder.decode("");
            otherValue = StringDecoder.decode("");
        } else {
            otherKey = StringDecoder.decode("");
            otherValue = formatPercent(StateUtils.aggregate(otherThreadCpuLoad).floatValue());
        }
        traceJson.put(otherKey, otherValue);
    }

    /**
     * Adds up the map entries whose keys end in each of five suffixes, and leaves out entries
     * matching none of them. For example user 30, sys 10, io 10, irq 0 and nice 0 give a sum of
     * 50, which is bucketed as 0.5. The sys ratio is 10/50, or 0.2, and the irq ratio is 0. With
     * an empty map, only the level key is written, with a fixed value.
     */
    private static void putCpuStats(HashMap<String, Float> cpuLoad, JSONObject parent, String threadKey) throws JSONException {
        String sumKey = StringDecoder.decode("") + threadKey;
        String levelKey;
        String levelValue;
        if (cpuLoad.isEmpty()) {
            levelKey = sumKey + StringDecoder.decode("");
            levelValue = StringDecoder.decode("");
        } else {
            float userCpu = 0;
            float sysCpu = 0;
            float irqCpu = 0;
            float ioCpu = 0;
            float niceCpu = 0;
            for (Map.Entry<String, Float> floatEntry : cpuLoad.entrySet()) {
                String key = floatEntry.getKey();
                if (key.endsWith(StringDecoder.decode(""))) {
                    userCpu += floatEntry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sysCpu += floatEntry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    irqCpu += floatEntry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    ioCpu += floatEntry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    niceCpu += floatEntry.getValue();
                }
            }
            float cpuSum = userCpu + sysCpu + irqCpu + ioCpu + niceCpu;

            parent.put(sumKey + StringDecoder.decode(""), formatPercent(cpuSum));
            parent.put(sumKey + StringDecoder.decode(""), ratioLevel(sysCpu, cpuSum));
            levelKey = sumKey + StringDecoder.decode("");
            levelValue = ratioLevel(irqCpu, cpuSum);
        }
        parent.put(levelKey, levelValue);
    }

    /**
     * Splits the native thread dump into per-thread blocks. Header lines before the first block
     * marker go to allThreadTrace. A block starts at a line containing the thread marker and ends
     * at a blank line or the next marker line. On each end, the first block with the main name
     * becomes anrInfo, and every other block joins allStackTrace. Blocks whose names are not
     * ignored compete for the top CPU names.
     */
    private void parseThreadTrace(JSONArray lines) {
        if (lines == null) {
            return;
        }
        // Resetting these fields first means a dump with no main block leaves anrInfo null, which
        // lets collectAnrInfo fall back to collectMainThreadStack.
        this.anrInfo = null;
        this.stackSummary = null;
        this.truncatedCount = 0;
        JSONArray allStackTrace = new JSONArray();
        JSONArray allThreadTrace = new JSONArray();
        JSONArray threadTrace = new JSONArray();
        this.topCpuName = StringDecoder.decode("");
        this.topMemName = StringDecoder.decode("");
        this.topOtherName = StringDecoder.decode("");
        // Maxima start at 0, so a thread is named only if its value is positive. Updates require a
        // strictly greater value, so on a tie the earlier thread keeps the name.
        int[] CPUInfo = new int[3];
        CPUInfo[0] = 0;
        CPUInfo[1] = 0;
        CPUInfo[2] = 0;
        String threadNameBuilder = null;
        int state = 0;
        for (int i = 0; i < lines.length(); i++) {
            String line = lines.optString(i);
            if (TextUtils.isEmpty(line)) {
                // This flush logic is repeated in the marker branch below, and the two copies must
                // stay identical.
                if (threadTrace.length() > 0 && !TextUtils.isEmpty(threadNameBuilder)) {
                    if (this.anrInfo == null && StringDecoder.decode("").equals(threadNameBuilder)) {
                        this.anrInfo = buildStackSummary(threadTrace);
                    } else {
                        JSONObject stack = buildStackEntry(threadNameBuilder, threadTrace);
                        allStackTrace.put(stack);
                    }
                    try {
                        if (!StringDecoder.decode("").equals(threadNameBuilder)) {
                            // The name is cut at its first '(' before the ignore check and the
                            // comparison. Without a '(' the substring throws, and the name is kept
                            // whole. The stack entry already stored keeps the uncut name.
                            int ns = threadNameBuilder.indexOf('(');
                            threadNameBuilder = threadNameBuilder.substring(0, ns).trim();
                        }
                    } catch (Throwable ignore) {
                    }
                    if (!isIgnoredFrame(threadNameBuilder)) {
                        int[] cpuInfo = null;
                        try {
                            cpuInfo = parseCpuUsage(threadTrace);
                        } catch (IllegalArgumentException e) {
                            ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                        } catch (Throwable ignore) {
                        }
                        if (cpuInfo != null) {
                            if (cpuInfo[0] > CPUInfo[0]) {
                                CPUInfo[0] = cpuInfo[0];
                                topCpuName = threadNameBuilder;
                            }
                            if (cpuInfo[1] > CPUInfo[1]) {
                                CPUInfo[1] = cpuInfo[1];
                                topMemName = threadNameBuilder;
                            }
                            if (cpuInfo[2] > CPUInfo[2]) {
                                CPUInfo[2] = cpuInfo[2];
                                topOtherName = threadNameBuilder;
                            }
                        }
                    }
                }
                if (threadTrace.length() > 0) {
                    threadTrace = new JSONArray();
                }
                threadNameBuilder = null;
                continue;
            }
            switch (state) {
                case 0:
                    // State 0 lasts until a line starts with one of three prefixes. That line and
                    // the ones before it are all kept as header lines.
                    if (line.startsWith(StringDecoder.decode("")) || line.startsWith(StringDecoder.decode(""))
                            || line.startsWith(StringDecoder.decode(""))) {
                        state = 1;
                    }
                    allThreadTrace.put(line);
                    break;
                case 1:
                    if (line.contains(StringDecoder.decode(""))) {
                        if (threadTrace.length() > 0) {
                            if (!TextUtils.isEmpty(threadNameBuilder)) {
                                if (anrInfo == null && StringDecoder.decode("").equals(threadNameBuilder)) {
                                    this.anrInfo = buildStackSummary(threadTrace);
                                } else {
                                    JSONObject stack = buildStackEntry(threadNameBuilder, threadTrace);
                                    allStackTrace.put(stack);
                                }
                                try {
                                    if (!StringDecoder.decode("").equals(threadNameBuilder)) {
                                        int ns = threadNameBuilder.indexOf('(');
                                        threadNameBuilder = threadNameBuilder.substring(0, ns).trim();
                                    }
                                } catch (Throwable ignore) {
                                }
                                if (!isIgnoredFrame(threadNameBuilder)) {
                                    int[] cpuInfo = null;
                                    try {
                                        cpuInfo = parseCpuUsage(threadTrace);
                                    } catch (IllegalArgumentException e) {
                                        ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                                    } catch (Throwable ignore) {
                                    }
                                    if (cpuInfo != null) {
                                        if (cpuInfo[0] > CPUInfo[0]) {
                                            CPUInfo[0] = cpuInfo[0];
                                            topCpuName = threadNameBuilder;
                                        }
                                        if (cpuInfo[1] > CPUInfo[1]) {
                                            CPUInfo[1] = cpuInfo[1];
                                            topMemName = threadNameBuilder;
                                        }
                                        if (cpuInfo[2] > CPUInfo[2]) {
                                            CPUInfo[2] = cpuInfo[2];
                                            topOtherName = threadNameBuilder;
                                        }
                                    }
                                }
                            }
                        }
                        // The thread name is the text between the first two quotes. Names other
                        // than the main name get the text after the closing quote added, between
                        // two fixed strings.
                        int ns = line.indexOf('"', 1);
                        threadNameBuilder = line.substring(1, ns);
                        if (!StringDecoder.decode("").equals(threadNameBuilder)) {
                            String nsEnd = line.substring(line.indexOf('"', 2) + 1);
                            threadNameBuilder = threadNameBuilder + StringDecoder.decode("") + nsEnd + StringDecoder.decode("");
                        }
                        if (threadTrace.length() > 0) {
                            threadTrace = new JSONArray();
                        }
                        threadTrace.put(line);
                    } else if (!TextUtils.isEmpty(threadNameBuilder)) {
                        threadTrace.put(line);
                    } else {
                        allThreadTrace.put(line);
                    }
                    break;
                default:
                    break;
            }
        }
        // Only when non-main stacks exist is traceLines swapped for the header lines and
        // stackSummary built. Otherwise traceLines keeps the full file read by collectAnrInfo, and
        // stackSummary stays null.
        if (allStackTrace.length() > 0) {
            this.traceLines = allThreadTrace;
            try {
                this.stackSummary = new JSONObject();
                this.stackSummary.put(StringDecoder.decode(""), allStackTrace.length());
                this.stackSummary.put(StringDecoder.decode(""), allStackTrace);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the pending flag before collecting, so a second call for the same mark does nothing.
     * The return value is false on every path.
     */
    private boolean checkPendingDump(long uptimeMillis) {
        if (this.dumpPending) {
            this.dumpPending = false;
            collectAnrInfo(uptimeMillis);
        }
        return false;
    }

    /**
     * Patterns come lazily from RuntimeGuard. The array's first element is kept as headerLine and
     * the rest are compiled, with invalid ones dropped. The four built-in patterns are used only
     * when RuntimeGuard gives no array. A name is ignored only when a pattern matches it entirely.
     */
    private boolean isIgnoredFrame(String frameName) {
        if (this.ignorePatterns == null) {
            JSONArray patternArray = RuntimeGuard.getIgnorePatterns();
            if (patternArray != null) {
                this.ignorePatterns = new LinkedList<>();
                headerLine = patternArray.optString(0);
                for (int i = 1; i < patternArray.length(); i++) {
                    try {
                        this.ignorePatterns.add(Pattern
                                .compile(patternArray.optString(i)));
                    } catch (Throwable e) {
                        // invalid patterns are skipped
                    }
                }
            }

            if (this.ignorePatterns == null) {
                // Fall back on built in list.
                this.ignorePatterns = new LinkedList<>();
                this.ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                this.ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                this.ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                this.ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
            }
        }
        for (Pattern ignore : this.ignorePatterns) {
            if (ignore.matcher(frameName).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the value as a percentage. For example 45 becomes 0.45, which takes the 0.3 to 0.6
     * label.
     */
    private static String formatPercent(float value) {
        return formatRatio(value / 100.0F);
    }

    /**
     * Collects ANR data.
     *
     * @param uptimeMillis current uptime time
     */
    private void collectAnrInfo(long uptimeMillis) {
        // A stall counts as new when anrStartTime differs from lastHandledTime, and only a new one
        // refreshes events, the message queue, memory, process info and the background and crash
        // flags. Both branches run the native dump. The first try swallows failures, so the dump
        // is still attempted after them.
        boolean canLog = anrStartTime != lastHandledTime;
        if (canLog) {
            try {
                this.dumpStartTime = System.currentTimeMillis();
                this.threadList = EventStore.getInstance().getEvents();
                this.processList = MessageQueueReflector.dumpMessages(100, uptimeMillis);
                this.memInfo = EventStore.getInstance().getSnapshot(uptimeMillis).toJson();
                this.extraInfo = new JSONObject();
                ProcessInfoUtils.fillProcessInfo(context, this.extraInfo);
                this.isSlow = isBackgroundState();
                this.noCrash = !Npth.hasCrash();
            } catch (Throwable ignore) {
            }
            try {
                // On Lollipop and later a timestamp line is written to a per-process file under
                // the session directory, which NativeImpl then fills with the thread dump. The
                // file is read back and parsed. ':' is replaced so that a process name like
                // app:remote gives app_remote. An IOException on reading is silently skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.lastTimestamp = this.dumpStartTime;
                    String session = StoragePaths.getSessionId();
                    String fileName = StringDecoder.decode("") + ProcessInfoUtils.getProcessName(context).replace(':', '_') + StringDecoder.decode("");
                    File file = new File(new File(StoragePaths.getCrashRootDir(context), session), fileName);
                    file.getParentFile().mkdirs();
                    String time = DateFormatCache.getDateFormat().format(new Date(System.currentTimeMillis()));
                    FileUtils.writeFile(file, time + "", false);
                    DebugLog.log(StringDecoder.decode(""), session);
                    NativeImpl.dumpAnrTrace(file.getAbsolutePath());
                    try {
                        JSONArray info = FileUtils.readLines(file.getAbsolutePath());
                        this.traceLines = info;
                        parseThreadTrace(info);
                    } catch (IOException e) {
                    } catch (Throwable e) {
                        ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                    }
                }
                // No main-thread block was parsed, so the stack is taken directly instead.
                if (this.anrInfo == null) {
                    this.anrInfo = EventBus.collectMainThreadStack(true);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
            // Called only after a full collection.
            DumpFileManager.onDumpFinished();
        } else {
            try {
                // Here lastTimestamp takes the previous dumpStartTime, because this branch does
                // not start a new collection time.
                this.lastTimestamp = this.dumpStartTime;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String session = StoragePaths.getSessionId();
                    String fileName = StringDecoder.decode("") + ProcessInfoUtils.getProcessName(this.context).replace(':', '_') + StringDecoder.decode("");
                    File file = new File(new File(StoragePaths.getCrashRootDir(this.context), session), fileName);
                    file.getParentFile().mkdirs();
                    String time = DateFormatCache.getDateFormat().format(new Date(System.currentTimeMillis()));
                    FileUtils.writeFile(file, time + "", false);
                    DebugLog.log(StringDecoder.decode(""), session);
                    NativeImpl.dumpAnrTrace(file.getAbsolutePath());
                    try {
                        JSONArray info = FileUtils.readLines(file.getAbsolutePath());
                        this.traceLines = info;
                        parseThreadTrace(info);
                    } catch (IOException e) {
                    } catch (Throwable e) {
                        ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                    }
                }
                if (this.anrInfo == null) {
                    this.anrInfo = EventBus.collectMainThreadStack(true);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
        }

        // The marked start is consumed and anrStartTime returns to -1. When nothing was marked,
        // lastHandledTime becomes -2 so the next unmarked call still counts as new: anrStartTime
        // -1 differs from -2. After a mark at uptime 5000, lastHandledTime is 5000 and
        // anrStartTime is -1.
        long anrTime = this.anrStartTime;
        this.lastHandledTime = anrTime;
        this.anrStartTime = -1;
        if (anrTime == -1) {
            this.lastHandledTime = -1 - 1;
        }
    }

    /**
     * Notifies registered callbacks about an ANR.
     */
    private static void notifyAnrCallbacks(String body) {
        // Each callback gets the raw ANR text. A failing callback is logged and does not stop the
        // others.
        for (ICrashCallback callback : NetworkUtils.getInstance().getCrashCallbacks()) {
            try {
                callback.onCrash(CrashType.ANR, body, null);
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Reads the first two numbers of the stats line of a thread trace.
     *
     * @return the two values and their sum, or null when no stats line is found
     */
    @Nullable
    private int[] parseCpuUsage(@NonNull JSONArray threadTrace) {
        // Only the first line containing the stats marker past its first character is read, and
        // the loop stops there whether or not parsing succeeds. For example values 120 and 30 give
        // {120, 30, 150}. Any failure to read the two numbers becomes an IllegalArgumentException
        // carrying the line, which parseThreadTrace logs.
        for (int i = 0; i < threadTrace.length(); i++) {
            String line = threadTrace.optString(i);
            int pos = line != null && !line.isEmpty() ? line.indexOf(StringDecoder.decode("")) : -1;
            if (pos > 0) {
                if (valuePattern == null) {
                    valuePattern = Pattern.compile(StringDecoder.decode(""));
                }

                String[] parts = valuePattern.split(line.substring(pos));
                if (parts != null && parts.length >= 2) {
                    try {
                        int utime = Integer.decode(parts[1]);
                        int stime = Integer.decode(parts[2]);
                        return new int[]{utime, stime, utime + stime};
                    } catch (Throwable e) {
                        throw new IllegalArgumentException(StringDecoder.decode("") + line);
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Maps the time elapsed since start to a level.
     *
     * @param timestamp time of the ANR
     * @return the level
     */
    private String formatDuration(long timestamp) {
        // Buckets the time from ApmInsight start to the ANR using bounds of 30 s, 1 min, 2 min, 5
        // min, 10 min, 30 min and 1 h. For example 90000 ms takes the third label. A negative
        // difference, as when crashTime is still -1, lands in the first bucket.
        long costTime = timestamp - ApmInsight.getStartTime();
        String stuckLevel;
        if (costTime < 30000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 60000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 120000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 300000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 600000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 1800000) {
            stuckLevel = StringDecoder.decode("");
        } else if (costTime < 3600000) {
            stuckLevel = StringDecoder.decode("");
        } else {
            stuckLevel = StringDecoder.decode("");
        }

        return stuckLevel;
    }

    /**
     * Joins the rotated stack lines with a newline after each one and stores them beside a fixed
     * value of 1. A shortened rotation counts as a truncation, and a JSONException yields null.
     */
    private JSONObject buildStackSummary(@NonNull JSONArray trace) {
        JSONObject summary = new JSONObject();
        JSONArray rotated = JsonUtils2.rotateJsonArray(256, 128, trace);
        if (rotated.length() != trace.length()) {
            this.truncatedCount++;
        }
        try {
            summary.put(StringDecoder.decode(""), 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rotated.length(); i++) {
                sb.append(rotated.getString(i)).append('\n');
            }
            summary.put(StringDecoder.decode(""), sb.toString());
        } catch (JSONException e) {
            return null;
        }
        return summary;
    }

    /**
     * Being out of the foreground counts as background only when RuntimeConfig reports a
     * background time above 2000. A shorter time reports foreground.
     */
    private boolean isBackgroundState() {
        boolean inBackground = !ProcessInfoUtils.isForeground(context);
        if (inBackground) {
            if (RuntimeConfig.getInstance().getBackgroundTime() <= 2000) {
                inBackground = false;
            }
        }
        return inBackground;
    }

    /**
     * One count file per process in the app files directory, with the process name cleaned by a
     * regex replacement. markAnrStart, loadDumpCount and dumpAndReport all share it.
     */
    private File getCacheFile() {
        if (this.anrDir == null) {
            String fileName = StringDecoder.decode("") + ProcessInfoUtils.getProcessName(context).replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            this.anrDir = new File(this.context.getFilesDir(), fileName);
        }
        return this.anrDir;
    }

    private boolean isCrashSuppressed() {
        return RuntimeGuard.isCrashSuppressed();
    }

    /**
     * Sets lastTimestamp to the app start time, so the 2 s and 20 s windows in dumpAndReport are
     * measured from start until the first dump.
     */
    public void start() {
        if (started) {
            return;
        }
        watchdog = new Watchdog(this);
        lastTimestamp = ApmInsight.getStartTime();

        this.started = true;
    }

    /**
     * Builds and sends one ANR report. When the ANR text or a pending dump exists, it either
     * reuses a cached snapshot less than 20 s old or collects a new one. It copies the snapshot
     * into locals, clears the shared cache and assembles the entity. With no text, it only ages
     * out the cache. The return value says whether a report was due, not whether writing
     * succeeded.
     */
    boolean dumpAndReport(int sleepInterval, int maxCount) {
        boolean logcatEnabled = LogcatDumpHelper.isEnabled();
        long uptimeMillis = SystemClock.uptimeMillis();
        boolean pendingDump = this.checkPendingDump(uptimeMillis);
        // An empty trace here means no ANR text was obtained. The report then depends on a pending
        // dump.
        String trace = EventBus.getAnrInfo(this.context, 1);
        long crashTime = System.currentTimeMillis();
        String pageState = StringDecoder.decode("");
        boolean pendingWithoutTrace = TextUtils.isEmpty(trace) && pendingDump;
        String cpuName = StringDecoder.decode("");
        String memName = StringDecoder.decode("");
        String otherName = StringDecoder.decode("");

        JSONArray allTraceLines;
        JSONArray processInfo;
        boolean isSlowTs;
        JSONObject extra;
        JSONArray threadInfos;
        boolean reported;
        JSONObject snapshot;
        JSONObject anrData;
        // Nothing to report: all locals are null, and the aging logic below decides what happens
        // to the cache.
        if (!pendingDump && TextUtils.isEmpty(trace)) {
            allTraceLines = null;
            extra = null;
            processInfo = null;
            anrData = null;
            snapshot = null;
            threadInfos = null;
            isSlowTs = false;
            reported = false;
        } else {
            synchronized (lock) {
                reported = !pendingWithoutTrace;
            }
            // The cache is reused when the last dump is at most 20000 ms old. For example a dump
            // at t and a report at t+15000 reuse it, while at t+25000 a new collection runs.
            if (this.anrInfo != null && System.currentTimeMillis() - this.lastTimestamp <= 20000) {
                pageState = StringDecoder.decode(pendingWithoutTrace ? "" : "");
            } else {
                if (this.dumpPending) {
                    this.dumpPending = false;
                    pageState = StringDecoder.decode("");
                }
                this.collectAnrInfo(uptimeMillis);
            }
            // The snapshot is copied into locals before the fields are cleared, so the next stall
            // starts empty. stackSummary and extraInfo are not cleared, and stackSummary is still
            // read from the field further down.
            anrData = this.anrInfo;
            cpuName = this.topCpuName;
            memName = this.topMemName;
            otherName = this.topOtherName;
            allTraceLines = this.traceLines;
            threadInfos = this.threadList;
            processInfo = this.processList;
            extra = this.extraInfo;
            snapshot = this.memInfo;
            isSlowTs = this.isSlow;
            crashTime = this.dumpStartTime;

            if (!pendingWithoutTrace) {
                this.anrInfo = null;
                this.traceLines = null;
                this.processList = null;
                this.memInfo = null;
                this.threadList = null;
                this.topCpuName = StringDecoder.decode("");
                this.topMemName = StringDecoder.decode("");
                this.topOtherName = StringDecoder.decode("");
                this.truncatedCount = 0;
            }
        }
        // With no text, the cache ages out. After 20000 ms it is dropped and any pending report
        // file is deleted. Between 2000 and 20000 ms only the count file is deleted, when native
        // support is up. Every path here returns false.
        if (!pendingWithoutTrace && TextUtils.isEmpty(trace)) {
            if (this.anrInfo != null && System.currentTimeMillis() - this.lastTimestamp > 20000) {
                this.anrInfo = null;
                this.traceLines = null;
                this.processList = null;
                this.memInfo = null;
                this.threadList = null;
                this.topCpuName = StringDecoder.decode("");
                this.topMemName = StringDecoder.decode("");
                this.topOtherName = StringDecoder.decode("");
                this.truncatedCount = 0;
                File anrFile = this.lastAnrFile;
                if (anrFile != null) {
                    FileUtils.delete(anrFile);
                }
                this.lastAnrFile = null;
                return false;
            }
            if (this.anrInfo != null && System.currentTimeMillis() - lastTimestamp > 2000) {
                if (NativeImpl.isInited()) {
                    FileUtils.delete(getCacheFile());
                }
                return false;
            }
            return false;
        }
        // A fallback when no main stack was cached. The other snapshot parts are collected only if
        // the message-queue dump is missing too.
        if (anrData == null) {
            try {
                if (processInfo == null) {
                    threadInfos = EventStore.getInstance().getEvents();
                    processInfo = MessageQueueReflector.dumpMessages(100, uptimeMillis);
                    snapshot = EventStore.getInstance().getSnapshot(uptimeMillis).toJson();
                    extra = new JSONObject();
                    ProcessInfoUtils.fillProcessInfo(context, extra);
                }
                anrData = EventBus.collectMainThreadStack(sendEnabled);
            } catch (Throwable ignore) {
            }
        }
        // A report is built only from a non-empty main stack. Every failure while building it is
        // logged in the outer catch.
        if (anrData != null && anrData.length() > 0) {
            try {
                anrData.put(StringDecoder.decode(""), android.os.Process.myPid());
                anrData.put(StringDecoder.decode(""), this.context.getPackageName());
                anrData.put(StringDecoder.decode(""), 0);
                anrData.put(StringDecoder.decode(""), 10);

                CrashEntity entity = new CrashEntity(new JSONObject());
                entity.put(StringDecoder.decode(""), (Object) anrData.toString());
                entity.put(StringDecoder.decode(""), Integer.valueOf(1));
                entity.put(StringDecoder.decode(""), (Object) pageState);
                entity.put(StringDecoder.decode(""), (Object) threadInfos);
                entity.put(StringDecoder.decode(""), snapshot);
                entity.put(StringDecoder.decode(""), (Object) processInfo);
                entity.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
                entity.put(StringDecoder.decode(""), Long.valueOf(crashTime));
                StartupMarker.isMarked();

                entity.putExtras(extra);
                entity.put(StringDecoder.decode(""), pendingWithoutTrace ? (Object) StringDecoder.decode("") : (Object) trace);

                if (allTraceLines != null) {
                    entity.put(StringDecoder.decode(""), (Object) allTraceLines);
                }
                entity.put(StringDecoder.decode(""),
                        !pendingWithoutTrace && (this.stackSummary == null || this.stackSummary.length() == 0)
                                ? StackTraceUtils.toJson((String) null) : this.stackSummary);

                // The registry may return a different entity, and every later put goes onto the
                // returned one.
                entity = CrashProcessorRegistry.getInstance().process(CrashType.ANR, entity);
                entity.put(StringDecoder.decode(""), Boolean.valueOf(isSlowTs));
                entity.put(StringDecoder.decode(""), (Object) ThreadInfo.collect(ApmInsight.getContext()));
                entity.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                entity.put(StringDecoder.decode(""), (Object) ApmInsight.buildCrashFileName(crashTime, CrashType.ANR, false, false));
                entity.put(StringDecoder.decode(""), Long.valueOf(BridgeMessage.instance.getTime()));

                // The stuck-info object is fetched before EntityHelper.prepare and created if
                // missing. All the diagnostic strings below go into it.
                JSONObject stuckInfo = entity.getJson().optJSONObject(StringDecoder.decode(""));
                EntityHelper.prepare(entity.getJson());
                try {
                    if (stuckInfo == null) {
                        stuckInfo = new JSONObject();
                        entity.put(StringDecoder.decode(""), stuckInfo);
                    }

                    stuckInfo.put(StringDecoder.decode(""), pageState);
                    stuckInfo.put(StringDecoder.decode(""), cpuName);
                    stuckInfo.put(StringDecoder.decode(""), memName);
                    stuckInfo.put(StringDecoder.decode(""), otherName);
                    stuckInfo.put(StringDecoder.decode(""), headerLine);
                    stuckInfo.put(StringDecoder.decode(""), formatDuration(crashTime));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(RuntimeGuard.getConfigState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(StartupMarker.isMarked()));
                    stuckInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(entity.getFilterState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(entity.getCustomState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(entity.getHeaderState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(entity.getLogState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(Header.getInitState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(NativeImpl.getLoadState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(Header.getCommonState()));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(entity.getUploadState()));
                    stuckInfo.put(StringDecoder.decode(""), NativeCrashConfig.isEnabled()
                            ? StringDecoder.decode("") : StringDecoder.decode(""));
                    // Written as the negation of dumpPending at report time.
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(!dumpPending));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(logcatEnabled));
                    stuckInfo.put(StringDecoder.decode(""), Npth.hasCrash()
                            ? StringDecoder.decode("") : StringDecoder.decode(""));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(EventBus.getDumpState()));
                    stuckInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    stuckInfo.put(StringDecoder.decode(""), String.valueOf(pendingWithoutTrace));
                    stuckInfo.put(StringDecoder.decode(""), RuntimeConfig.getInstance().getActivityTrace());
                    if (this.truncatedCount > 0) {
                        stuckInfo.put(StringDecoder.decode(""), String.valueOf(this.truncatedCount));
                    }
                    // Parsed CPU and load fields are added only when the ANR text exists. A parse
                    // failure is logged and keeps the fields already written.
                    if (!pendingWithoutTrace) {
                        try {
                            fillTraceInfo(trace, stuckInfo);
                        } catch (Throwable e) {
                            try {
                                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
                            } catch (Throwable ignored) {
                            }
                        }
                    } else if (!isCrashSuppressed()) {
                        // Without text, and when crashes are not suppressed, the current header
                        // value is recorded and then overwritten with 2010.
                        stuckInfo.put(StringDecoder.decode(""),
                                String.valueOf(entity.getHeader().getData().opt(StringDecoder.decode(""))));
                        entity.getHeader().getData().put(StringDecoder.decode(""), 2010);
                    }
                } catch (Throwable ignore) {
                }

                // A pending dump without text is written to the ANR directory rather than sent.
                // lastAnrFile remembers it, so a later full report or cache expiry removes it.
                if (pendingWithoutTrace) {
                    String uploadUrl = CrashFlags.getAnrUploadUrl();
                    File finalFile = new File(StoragePaths.getAnrDir(this.context), ApmInsight.buildCrashFileName(crashTime, CrashType.ANR, false, false));
                    lastAnrFile = finalFile;
                    FileUtils.writeCrashFile(finalFile, finalFile.getName(), uploadUrl, entity.getJson(),
                            CrashFlags.getEncryptOption());
                } else {
                    // A full report replaces any pending file for the same stall. Removing it
                    // prevents both from being uploaded.
                    if (this.lastAnrFile != null) {
                        FileUtils.delete(this.lastAnrFile);
                        this.lastAnrFile = null;
                    }

                    CrashTracker.getInstance().record(CrashType.ANR, crashTime, ApmInsight.getSessionInfo());

                    try {
                        // The logcat flag is set only when the logcat file is over 1024 bytes.
                        if (DumpFileManager.getLogcatFile().length() > 1024) {
                            entity.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } catch (Throwable ignore) {
                    }

                    try {
                        // Native crash dumps found now are counted in the stuck info and saved as
                        // a list when there is at least one.
                        JSONArray nativeCrashesData = NativeCrashCollector.collect(StoragePaths.getNativeDumpDir(ApmInsight.getContext()), StoragePaths.getCrashRootDir(ApmInsight.getContext()));
                        stuckInfo.put(StringDecoder.decode(""), String.valueOf(nativeCrashesData.length()));
                        if (nativeCrashesData.length() > 0) {
                            FileUtils.writeJsonArray(StoragePaths.getNativeCrashListFile(ApmInsight.getContext()), nativeCrashesData, false);
                        }
                    } catch (Throwable ignore) {
                    }

                    // Events named in the main stack data are parsed, and EntityConfig.dispatch
                    // hands each resulting JSON to the writer with the crash time and noCrash.
                    final JSONArray eventsT = EntityConfig.parseEvents(anrData.optString(StringDecoder.decode("")));
                    final long timestamp = crashTime;
                    EntityConfig.dispatch(entity.getJson(), eventsT, new EntityConfig.Callback() {
                        @Override
                        public void onEntity(JSONObject jsonObject) {
                            CrashFileWriter.getInstance().writeAnrCrash(jsonObject, timestamp, noCrash);
                        }
                    });
                    notifyAnrCallbacks(trace);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
        }
        // True whenever a report was due and not pending without text, even if building it failed.
        return reported;
    }

    /**
     * Clears started first and then stops the watchdog through a local copy, so start can create a
     * new one afterwards.
     */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        Watchdog current = watchdog;
        if (current != null) {
            current.stop();
        }
        watchdog = null;
    }

    /**
     * Pauses the watchdog without clearing started, so start stays a no-op until stop runs.
     */
    public void suspend() {
        Watchdog current = watchdog;
        if (current != null) {
            current.pause();
        }
    }

    /**
     * Runs the dump synchronously on the calling thread. The lock only guards the stopped check
     * and is not held during the dump.
     */
    public void triggerDump() {
        if (stopped) {
            return;
        }
        synchronized (lock) {
            if (stopped) {
                return;
            }
        }
        dumpTask.run();
    }

    /**
     * When native support is up, dumpCount plus one is written to the count file before the dump
     * is marked. The value persists across restarts for loadDumpCount. For example a count of 1
     * writes 2, which disables native dumps on the next load.
     */
    public void markAnrStart() {
        if (NativeImpl.isInited()) {
            try {
                FileUtils.writeFile(getCacheFile(), String.valueOf(dumpCount + 1), false);
            } catch (Throwable e) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
            }
        }
        anrStartTime = SystemClock.uptimeMillis();
        dumpPending = true;
    }

    /**
     * A count of 2 or more disables native ANR dumps and a lower count enables them. A missing
     * file, reported as an IOException, also enables them. Unparsable content deletes the file and
     * leaves the native setting unchanged.
     */
    public void loadDumpCount() {
        File anrInfoFile = getCacheFile();
        try {
            String count = FileUtils.readFile(anrInfoFile.getAbsolutePath());
            dumpCount = Integer.decode(count);
            if (dumpCount >= 2) {
                NativeImpl.setAnrDumpEnabled(false);
            } else {
                NativeImpl.setAnrDumpEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setAnrDumpEnabled(true);
        } catch (Throwable e) {
            FileUtils.delete(anrInfoFile);
        }
    }
}
