/*
 * Installs itself as the default uncaught exception handler, keeping the handler that was
 * installed before, and turns each uncaught Java throwable into a crash directory with a log file,
 * a history record, an upload schedule and callback notifications. uncaughtException drives
 * handleCrash, which writes the log through writeCrashLog and asks the static hooks and the config
 * manager whether to ignore the crash. An ignored crash goes back to the hooks; any other crash
 * waits for uploads and other crashing threads, then goes to the previous handler. Shared counters
 * and a static flag coordinate concurrent crashes. The static reportThrowable and
 * reportCustomMessage paths bypass all of this and queue a processed entity for asynchronous
 * writing.
 */
package com.ralnevan.insight.crash2;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.history.CrashHistory;
import com.ralnevan.insight.upload.CrashFileWriter;
import com.ralnevan.insight.upload.CrashUploader;
import com.ralnevan.insight.upload.UploadState;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.DumpFileManager;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.IoUtils;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.ralnevan.insight.util.StackDigest.DigestStackListener;
import com.ralnevan.insight.util.StateUtils;
import com.ralnevan.insight.util.StackTraceUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.NetworkUtils;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance; the constructor installs the handler, so the first
     * getInstance call is what hooks this class into uncaught exception handling.
     */
    private static JavaCrashHandler instance;
    /**
     * The handler that was the default before installation; it receives a crash last, unless the
     * crash is ignored.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Consulted only for crashes inside the launch window; fallbackCallback gets any crash this
     * one declines or that falls outside the window.
     */
    private CrashReporter crashCallback;
    private CrashReporter fallbackCallback;
    /**
     * Set on the first crash and not cleared by any code here; a later crash that finds it already
     * set marks its own thread through threadCrashFlag.
     */
    private static volatile boolean handlingCrash;
    private static volatile ThreadLocal<Boolean> threadCrashFlag = new ThreadLocal<>();
    /**
     * handlingCount caps how many crashes are processed; pendingCount tracks crashes still in
     * progress so the forwarding thread can wait for them.
     */
    private volatile int handlingCount = 0;
    private volatile int pendingCount = 0;
    /**
     * Hooks run in list order before handling (beforeHandle), and again after handling
     * (afterHandle) for ignored crashes only.
     */
    private static ArrayList<CrashHook> crashHooks = new ArrayList<>();
    /**
     * Log files created by writeCrashLog, keyed by file name; cleared after a crash when flag 1 is
     * set.
     */
    private ConcurrentHashMap<String, Object> cachedFiles = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Object> customKeys = new ConcurrentHashMap<>();

    /**
     * ORs together every hook's beforeHandle result, and handleCrash treats bit 1 as ignore this
     * crash. For example, hooks returning 2 and 1 give 3, so the crash is ignored. A hook that
     * throws is logged and adds nothing, and a failing list lookup ends the scan with whatever was
     * gathered so far.
     */
    private static int invokeCrashHooks(Throwable throwable, Thread thread) {
        int result = 0;
        for (int i = 0; i < crashHooks.size(); i++) {
            CrashHook hook;
            try {
                hook = crashHooks.get(i);
            } catch (Throwable ignored) {
                return result;
            }
            try {
                result |= hook.beforeHandle(throwable, thread);
            } catch (Throwable t) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
        return result;
    }

    public static JavaCrashHandler getInstance() {
        if (instance == null) instance = new JavaCrashHandler();
        return instance;
    }

    /**
     * Writes the process name, message, exception and thread name, then a stack trace, to the log
     * file and returns the digest of that trace or null. The native branch never computes a
     * digest, so on that path only the hooks can mark the crash ignored.
     */
    private String writeCrashLog(File file, boolean isOom, Throwable throwable, String crashSessionId, Thread thread, boolean useNativeWrite) {
        String digestString = null;
        String filePath = file.getAbsolutePath();
        cachedFiles.put(file.getName(), file);
        try {
            // Failures creating the directory or file are swallowed; each write path below then
            // decides on its own whether it can proceed.
            file.getParentFile().mkdirs();
            file.createNewFile();
            NativeImpl.c(filePath);
        } catch (Throwable ignored) {
        }
        if (useNativeWrite) {
            int fd = NativeImpl.h(filePath);
            // Writing happens only when the returned value is positive; otherwise nothing is
            // written and null is returned.
            if (fd > 0) {
                try {
                    NativeImpl.a(fd, ProcessInfoUtils.getProcessName(ApmInsight.getContext()));
                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, throwable.getMessage());
                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, throwable.getClass().getName());
                    // On this path the message appears twice: once on its own line and again after
                    // the class name when it is non-null.
                    if (throwable.getMessage() != null) {
                        NativeImpl.a(fd, StringDecoder.decode(""));
                        NativeImpl.a(fd, throwable.getMessage());
                    }
                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, thread.getName());
                    NativeImpl.a(fd, "\n");
                } catch (Throwable ignored) {
                }
                try {
                    NativeImpl.a(fd, StringDecoder.decode(""));
                    NativeImpl.a(fd, "\n");
                } catch (Throwable ignored) {
                }
                StackTraceUtils.writeStackToNative(throwable, fd);
                NativeImpl.b(fd);
            }
        } else {
            FileOutputStream fos;
            try {
                // Opened in append mode; if opening fails, null is returned and nothing is
                // written.
                fos = new FileOutputStream(file, true);
            } catch (Throwable ignored) {
                return null;
            }
            try {
                // When flag 32768 is set, throwing into the catch below skips the header lines,
                // but writing continues with the next step.
                if (StateUtils.isFlagSet(32768)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
                fos.write((ProcessInfoUtils.getProcessName(ApmInsight.getContext()) + "\n").getBytes());
                fos.write((throwable.getMessage() + "\n").getBytes());
                fos.write((throwable + "\n").getBytes());
                fos.write((thread.getName() + "\n").getBytes());
            } catch (Throwable ignored) {
            }
            try {
                fos.write(StringDecoder.decode("").getBytes());
            } catch (Throwable ignored) {
            }
            try {
                // Flags 8192 and 16384 force the digest step and then the plain printStackTrace
                // step to fail, so the fallbacks run; the last fallback writes both failures as
                // text.
                if (StateUtils.isFlagSet(8192)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
                PrintStream stream = new PrintStream(fos);
                DigestStackListener listener;
                // On the main thread the listener returns false for the first line containing the
                // marker and for every line after it, because the flag flips on the first match
                // and stays set; other threads use the default listener.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // On the main thread, stop accepting lines once the marker line is reached
                    listener = new DigestStackListener() {
                        boolean markerFound = false;

                        @Override
                        public boolean accept(String line) {
                            if (!markerFound && line.contains(StringDecoder.decode(""))) {
                                markerFound = true;
                            }
                            return !markerFound;
                        }
                    };
                } else {
                    listener = new DigestStackListener();
                }
                digestString = StackTraceUtils.digestStackTrace(throwable, thread, stream, listener);
                IoUtils.closeQuietly(fos);
            } catch (Throwable stackError) {
                try {
                    if (StateUtils.isFlagSet(16384)) {
                        throw new RuntimeException(StringDecoder.decode(""));
                    }
                    PrintStream stream = new PrintStream(fos);
                    throwable.printStackTrace(stream);
                } catch (Throwable printError) {
                    try {
                        fos.write(StringDecoder.decode("").getBytes());
                        fos.write((stackError + "\n").getBytes());
                        fos.write((printError + "\n").getBytes());
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Closing here as well covers the fallback paths, not only the stream after a
            // successful digest.
            IoUtils.closeQuietly(fos);
        }
        return digestString;
    }

    /**
     * Returns a throwable only for an ignored crash whose post-crash hooks or resumed main loop
     * threw; uncaughtException then handles that throwable as a new crash. Every other outcome
     * returns null.
     */
    private Throwable handleCrash(Thread thread, Throwable throwable) {
        boolean launchCrash;
        File crashDir;
        String crashSessionId;
        // Once three crashes have entered, later ones return null at once without writing or
        // forwarding, unless flag 65536 is set; handlingCount is decremented only on the ignored
        // path.
        if (handlingCount >= 3 && !StateUtils.isFlagSet(65536)) return null;
        handlingCount++;
        ++pendingCount;
        // A crash that arrives while another is being handled sets the per-thread flag read by
        // isInCrashHandling.
        if (handlingCrash) threadCrashFlag.set(true);
        handlingCrash = true;
        long timestamp = System.currentTimeMillis();
        boolean isLaunchCrash = isInTimeWindow(timestamp);
        boolean isOom = false;
        File logFile = null;
        try {
            isOom = StackTraceUtils.isOutOfMemory(throwable);
            // launchCrash is true only for an out-of-memory throwable that isOomByMessage also
            // confirms; it selects the native write path and triggers the OOM callbacks, while
            // isLaunchCrash comes from the time window.
            launchCrash = isOom && StackTraceUtils.isOomByMessage(throwable);
        } catch (Throwable ignored) {
            launchCrash = false;
        }
        boolean logWritten = false;
        boolean ignoreFlag = false;
        try {
            // The id is built from the timestamp, the crash type and the OOM flag, and it names
            // the crash directory under the primary dir.
            crashSessionId = ApmInsight.buildCrashId(timestamp, isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOom, false);
            crashDir = new File(StoragePaths.getPrimaryDir(ApmInsight.getContext()), crashSessionId);
            logFile = new File(crashDir, StringDecoder.decode(""));
            String digest = writeCrashLog(logFile, isOom, throwable, crashSessionId, thread, launchCrash);
            if ((invokeCrashHooks(throwable, thread) & 1) != 0 || (digest != null && ApmInsight.getConfigManager().isCrashIgnored(digest))) {
                ignoreFlag = true;
            }
            // When createForCrash yields null or the crash is ignored, the id is rebuilt with its
            // last argument true and the directory is renamed to match, so logFile points to the
            // moved file.
            boolean isDump = EntityConfig.createForCrash(throwable, thread, crashDir) == null;
            if (isDump || ignoreFlag) {
                crashSessionId = ApmInsight.buildCrashId(timestamp, isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOom, true);
                File renameDir = new File(StoragePaths.getPrimaryDir(ApmInsight.getContext()), crashSessionId);
                crashDir.renameTo(renameDir);
                logFile = new File(renameDir, StringDecoder.decode(""));
            }
            DumpFileManager.dumpAll();
            CrashUploader.getInstance().scheduleUploadTask();
            // When this check returns true the OOM callbacks run here; otherwise they are deferred
            // to the finally block, just before forwarding.
            logWritten = checkRuntimeState();
            if (launchCrash && logWritten) notifyOomCallbacks(thread, throwable, isLaunchCrash, timestamp);
            if (StateUtils.isFlagSet(1)) {
                cachedFiles.clear();
            }
            CrashType type = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
            DebugLog.logInfo(StringDecoder.decode("") + isLaunchCrash);
            CrashHistory.getInstance().record(type, timestamp, crashSessionId);
            boolean allowCallback = passesCrashFilter(thread, throwable);
            // At most one reporter runs: the primary one for a launch-window crash it accepts,
            // otherwise the fallback if it accepts; a false result from the crash filter blocks
            // both.
            if (allowCallback && crashCallback != null && isLaunchCrash && crashCallback.accepts(throwable)) {
                crashCallback.report(timestamp, thread, throwable, crashSessionId, logFile, digest, ignoreFlag);
                DebugLog.logInfo(StringDecoder.decode("") + throwable.toString());
            } else if (allowCallback && fallbackCallback != null && fallbackCallback.accepts(throwable)) {
                fallbackCallback.report(timestamp, thread, throwable, crashSessionId, logFile, digest, ignoreFlag);
                DebugLog.logInfo(StringDecoder.decode("") + throwable.toString());
            }
        } catch (Throwable error) {
            // Out-of-memory errors raised during handling are not logged.
            if (!StackTraceUtils.isOutOfMemory(error)) DebugLog.logError(error);
        } finally {
            // Ignored crashes are handed back to the hooks; others are forwarded to the previous handler
            if (ignoreFlag) {
                synchronized (this) {
                    --pendingCount;
                    --handlingCount;
                }
                return runPostCrashHooks(throwable, thread);
            }
            try {
                if (launchCrash && !logWritten) notifyOomCallbacks(thread, throwable, isLaunchCrash, timestamp);
                // Forwarding happens only after pending uploads and then concurrent crashes have
                // each had up to ten seconds to finish.
                waitForFileReady();
                waitForPendingCrashes();
                forwardToDefaultHandler(thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * The callbacks come from NetworkUtils; one that throws is logged and the rest still run.
     */
    private void notifyOomCallbacks(Thread thread, Throwable throwable, boolean isLaunchCrash, long timestamp) {
        List<IOOMCallback> callbacks = NetworkUtils.getInstance().getOomCallbacks();
        CrashType type = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
        for (IOOMCallback callback : callbacks) {
            try {
                callback.onCrash(type, throwable, thread, timestamp);
            } catch (Throwable e) {
                DebugLog.logWarn(e);
            }
        }
    }

    /**
     * Reports a caught throwable without the crash path: work posted to TaskExecutor builds an
     * entity with a null thread, adds a field set to 1, runs it through the CUSTOM_JAVA processors
     * and writes it only if processing returns non-null. Null input and any failure are silently
     * dropped.
     */
    public static void reportThrowable(final Throwable throwable) {
        if (throwable == null) return;
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                public void run() {
                    try {
                        Context context = ApmInsight.getContext();
                        CrashEntity crashEntity = CrashEntity.create(System.currentTimeMillis(), context, (Thread) null, throwable);
                        crashEntity.put(StringDecoder.decode(""), 1);
                        crashEntity = CrashProcessorRegistry.getInstance().process(CrashType.CUSTOM_JAVA, crashEntity);
                        if (crashEntity != null) {
                            CrashFileWriter.getInstance().writeAsync(crashEntity.toJson());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
            return;
        }
    }

    public static boolean isInTimeWindow(long timestamp) {
        // A crash counts as a launch crash purely by its timestamp, via Event.isLaunchPhase.
        return Event.isLaunchPhase(timestamp);
    }

    /**
     * Runs every hook's afterHandle; the first hook that throws stops the scan, and its throwable
     * becomes the next crash to handle. On the main thread the looper is then re-entered so
     * messages keep being processed, and a throwable escaping Looper.loop is returned the same
     * way.
     */
    private static Throwable runPostCrashHooks(Throwable throwable, Thread thread) {
        for (int i = 0; i < crashHooks.size(); i++) {
            CrashHook hook;
            try {
                hook = crashHooks.get(i);
            } catch (Throwable ignored) {
                break;
            }
            try {
                hook.afterHandle(throwable, thread);
            } catch (Throwable t) {
                return t;
            }
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
            } catch (Throwable t) {
                return t;
            }
            return null;
        }
        return null;
    }

    public static boolean isHandlingCrash() {
        return handlingCrash;
    }

    /**
     * A filter that throws is treated as allowing the callbacks; only an explicit false blocks
     * them.
     */
    private boolean passesCrashFilter(Thread thread, Throwable throwable) {
        ICrashFilter crashFilter = ApmInsight.getCallbackCenter().getCrashFilter();
        boolean allowed = true;
        if (crashFilter != null) {
            try {
                if (!crashFilter.onJavaCrashFilter(throwable, thread)) allowed = false;
            } catch (Throwable ignored) {
            }
        }
        return allowed;
    }

    /**
     * Follows the same asynchronous path as reportThrowable, but with a fresh entity that carries
     * the message plus the same field set to 1; a null message is ignored.
     */
    public static void reportCustomMessage(final String msg) {
        if (msg == null) return;
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                public void run() {
                    try {
                        CrashEntity crashEntity = new CrashEntity();
                        crashEntity.put(StringDecoder.decode(""), (Object) msg);
                        crashEntity.put(StringDecoder.decode(""), 1);
                        crashEntity = CrashProcessorRegistry.getInstance().process(CrashType.CUSTOM_JAVA, crashEntity);
                        if (crashEntity != null) {
                            CrashFileWriter.getInstance().writeAsync(crashEntity.toJson());
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
            return;
        }
    }

    private void forwardToDefaultHandler(Thread thread, Throwable throwable) {
        // Forwarding is skipped when the previous handler is this instance, which would recurse,
        // or when flag 512 is set.
        if (defaultHandler != null && defaultHandler != this) {
            if (StateUtils.isFlagSet(512)) return;
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public static boolean isInCrashHandling() {
        // Reads only the calling thread's flag, so it is true only on a thread that crashed while
        // another crash was already in progress.
        Boolean flag = threadCrashFlag.get();
        return flag != null && flag;
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler existingHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installing again is a no-op when this instance is already the default, so defaultHandler
        // never ends up pointing at this instance through this path.
        if (existingHandler != this) {
            defaultHandler = existingHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Marks this crash done, then polls every 50 ms for up to 10 seconds until all concurrent
     * crashes finish. For example, if two threads crash, pendingCount is 2; the first decrements
     * it to 1 and waits until the second thread reaches its own decrement.
     */
    private void waitForPendingCrashes() {
        synchronized (this) {
            --pendingCount;
        }
        long startTime = SystemClock.uptimeMillis();
        while (pendingCount != 0 && SystemClock.uptimeMillis() - startTime < 10000) {
            SystemClock.sleep(50);
        }
    }

    private void waitForFileReady() {
        File primaryDir = StoragePaths.getPrimaryDir(ApmInsight.getContext());
        File defaultDir = StoragePaths.getDefaultDir();
        // Returns at once when both crash directories are empty; otherwise polls every 500 ms for
        // at most 10 seconds until UploadState reports finished.
        if (FileUtils.isDirectoryEmpty(primaryDir) && FileUtils.isDirectoryEmpty(defaultDir)) return;
        long startTime = SystemClock.uptimeMillis();
        while (!UploadState.isFinished() && SystemClock.uptimeMillis() - startTime < 10000) {
            try {
                SystemClock.sleep(500);
            } catch (Throwable ignored) {
            }
        }
    }

    private boolean checkRuntimeState() {
        // True only when RuntimeGuard.check returns exactly 1 for the two given strings.
        return RuntimeGuard.check(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}) == 1;
    }

    public void setCrashCallback(CrashReporter callback) {
        this.crashCallback = callback;
    }

    public void addCustomKey(String key) {
        // The map serves as a set; the stored value object is never read.
        customKeys.put(key, new Object());
    }

    /**
     * Picks the launch or Java callback list, passes each callback the stack trace string and
     * stores its run time in milliseconds as an extra keyed by a prefix plus the callback's class
     * name. The time is recorded whether the callback succeeds or throws, and a throwing callback
     * does not stop the rest.
     */
    public void notifyCrashCallbacks(Thread thread, Throwable throwable, boolean isLaunchCrash, CrashEntity crashEntity) {
        List<ICrashCallback> callbacks;
        CrashType type;
        if (isLaunchCrash) {
            callbacks = NetworkUtils.getInstance().getLaunchCrashCallbacks();
            type = CrashType.LAUNCH;
        } else {
            callbacks = NetworkUtils.getInstance().getJavaCrashCallbacks();
            type = CrashType.JAVA;
        }
        for (int i = 0; i < callbacks.size(); i++) {
            ICrashCallback callback = callbacks.get(i);
            long startTime = SystemClock.uptimeMillis();
            try {
                callback.onCrash(type, StackTraceUtils.getStackTraceString(throwable), thread);
                crashEntity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - startTime));
            } catch (Throwable error) {
                DebugLog.logWarn(error);
                crashEntity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - startTime));
            }
        }
    }

    public void setFallbackCallback(CrashReporter callback) {
        this.fallbackCallback = callback;
    }

    public boolean hasCustomKey(String key) {
        return customKeys.containsKey(key);
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        Throwable remaining = throwable;
        // Loops because an ignored crash can yield a fresh throwable from the post-crash hooks or
        // the resumed main loop, and that throwable is handled like any other uncaught exception.
        do {
            remaining = handleCrash(thread, remaining);
        } while (remaining != null);
    }

    /**
     * Private, so installation happens only through getInstance.
     */
    private JavaCrashHandler() {
        installHandler();
    }
}
