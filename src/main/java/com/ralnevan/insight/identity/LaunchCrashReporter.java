/*
 * Records a Java crash as a launch crash. It creates a log directory named by the crash tag and
 * gives CrashProcessorRegistry a callback that fills a CrashEntity one section at a time.
 * onCollect gets a section type and adds that section's fields: stack trace and flags, process and
 * thread facts, memory info, recent events and the message queue, thread stacks, or the tag.
 * onSave writes each section to its own file unless a state flag for that type is set. Afterwards
 * the time elapsed since the crash timestamp is added to the returned entity.
 */
package com.ralnevan.insight.identity;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.EventStore;
import com.ralnevan.insight.anr.MessageQueueReflector;
import com.ralnevan.insight.crash2.CrashReporter;
import com.ralnevan.insight.crash2.JavaCrashHandler;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.ThreadInfo;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.processor.CrashProcessor;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.ralnevan.insight.runtime.processor.RuntimeConfig;
import com.ralnevan.insight.storage.StartupMarker;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.ralnevan.insight.util.StackTraceUtils;
import com.ralnevan.insight.util.StateUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchCrashReporter implements CrashReporter {
    private Context appContext;

    public LaunchCrashReporter(@NonNull Context context) {
        this.appContext = context;
    }

    @Override
    public boolean canHandle(Throwable throwable) {
        // Accepts every throwable, so this reporter takes any crash it is offered.
        return true;
    }

    @Override
    public void onCrash(long timestamp, Thread thread, Throwable throwable, String tail, File crashFile, String version, boolean hasLaunchTime) {
        reportLaunchCrash(timestamp, thread, throwable, tail, crashFile, version, hasLaunchTime);
    }

    /**
     * Synchronized on the reporter, so crashes reported at the same moment are processed one after
     * another.
     */
    private synchronized void reportLaunchCrash(
            final long timestamp,
            final Thread thread,
            final Throwable throwable,
            String crashTag,
            File crashDir,
            final String version,
            final boolean hasLaunchTime
    ) {

        File logDir = new File(StoragePaths.getPrimaryDir(appContext), crashTag);
        JavaCrashHandler.getInstance().addCustomKey(logDir.getName());
        logDir.mkdirs();
        FileUtils.markNativeCrash(logDir);
        // The OOM result decides which section collects memory info: section 4 when the crash is
        // not out-of-memory and section 2 when it is, so the two sections never both collect it.
        final boolean isMatchOOM = StackTraceUtils.isOutOfMemory(throwable);

        CrashEntity launchEntity = CrashProcessorRegistry.getInstance().processWithCallback(
                CrashType.LAUNCH,
                null,
                new CrashProcessor.ReportCallback() {
                    long startTime = 0;

                    @Override
                    public CrashEntity onCollect(int type, CrashEntity entity) {
                        startTime = SystemClock.uptimeMillis();
                        // The type number selects which fields go into the entity; a type with no
                        // case below passes the entity through unchanged.
                        switch (type) {
                            case 4:
                                if (!isMatchOOM) {
                                    ProcessInfoUtils.collectMemoryInfo(appContext, entity.getJson());
                                }
                                break;
                            case 0:
                                entity.put(StringDecoder.decode(""), (Object) StackTraceUtils.getStackTraceString(throwable));
                                entity.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                                entity.put(StringDecoder.decode(""), isMatchOOM);
                                entity.put(StringDecoder.decode(""), timestamp);
                                entity.put(StringDecoder.decode(""), RuntimeConfig.getIntValue());
                                entity.put(StringDecoder.decode(""), RuntimeConfig.getLongValue());
                                // Version fields are added only when a version is passed; the
                                // launch-time flag also needs that, is added only when it is true,
                                // and is stored as the string "true".
                                if (version != null) {
                                    entity.put(StringDecoder.decode(""), (Object) version);
                                    entity.put(StringDecoder.decode(""), version);
                                    if (hasLaunchTime) {
                                        entity.put(StringDecoder.decode(""), String.valueOf(hasLaunchTime));
                                    }
                                }
                                break;
                            case 1:
                                entity.put(StringDecoder.decode(""), timestamp);
                                entity.put(StringDecoder.decode(""), ProcessInfoUtils.isMainProcess(appContext));
                                entity.put(StringDecoder.decode(""), CrashType.JAVA);
                                // A null thread is recorded with an empty name rather than being
                                // left out.
                                entity.put(StringDecoder.decode(""), thread != null ? (Object) thread.getName() : "");
                                // myTid is the id of the thread running onCollect, which may
                                // differ from the crashed thread named above.
                                entity.put(StringDecoder.decode(""), android.os.Process.myTid());
                                entity.put(
                                        StringDecoder.decode(""),
                                        Npth.hasCrashWhenJavaCrash()
                                                ? StringDecoder.decode("")
                                                : StringDecoder.decode("")
                                );
                                entity.put(
                                        StringDecoder.decode(""),
                                        NativeImpl.isNativeLoaded()
                                                ? StringDecoder.decode("")
                                                : StringDecoder.decode("")
                                );
                                // Crash callbacks receive the entity after this section's process
                                // and thread fields are already in it.
                                JavaCrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, entity);
                                break;
                            case 2:
                                if (isMatchOOM) {
                                    ProcessInfoUtils.collectMemoryInfo(appContext, entity.getJson());
                                }
                                entity.put(StringDecoder.decode(""), (Object) DeviceId.getDeviceId(appContext));
                                JSONArray events = EventStore.getInstance().getEventArray();
                                // One uptime value is passed to both the event snapshot and the
                                // message dump, so both refer to the same moment.
                                long uptime = SystemClock.uptimeMillis();
                                JSONObject eventSnapshot = EventStore.getInstance().snapshot(uptime).toJson();
                                JSONArray msgDump = MessageQueueReflector.dumpMessages(100, uptime);
                                entity.put(StringDecoder.decode(""), (Object) events);
                                entity.put(StringDecoder.decode(""), eventSnapshot);
                                entity.put(StringDecoder.decode(""), (Object) msgDump);
                                entity.put(StringDecoder.decode(""), String.valueOf(RuntimeGuard.getState()));
                                entity.put(StringDecoder.decode(""), String.valueOf(StartupMarker.startOnce()));
                                break;
                            case 3:
                                // Stacks of all threads are gathered, passing the current thread's
                                // name; a null result leaves the field out.
                                JSONObject stacks = StackTraceUtils.getAllThreadStacks(Thread.currentThread().getName());
                                if (stacks != null) {
                                    entity.put(StringDecoder.decode(""), stacks);
                                }
                                JSONArray threadsJson = ThreadInfo.getThreadsJson(ApmInsight.getProcessName());
                                entity.put(StringDecoder.decode(""), (Object) threadsJson);
                                break;
                            case 5:
                                entity.put(StringDecoder.decode(""), (Object) crashTag);
                                break;
                        }
                        return entity;
                    }

                    @Override
                    public CrashEntity onSave(int type, CrashEntity entity, boolean isFinal) {
                        // A section is written only when its state flag is not set. The file name
                        // is the directory name plus a fixed suffix and the type number, so each
                        // section gets its own file in logDir. An IOException is printed and the
                        // entity is still returned.
                        if (!StateUtils.hasFlag(StateUtils.flagFor(type))) {
                            try {
                                File outFile = new File(logDir, logDir.getName() + StringDecoder.decode("") + type);
                                FileUtils.writeJsonObject(outFile, entity.getJson(), false);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return entity;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                },
                true
        );

        // Wall-clock time from the crash timestamp to now. For example, a crash at 10000 ms that
        // finishes at 12500 ms gives 2500, which is stored in milliseconds and, by integer
        // division, as 2 seconds.
        long launchTime = System.currentTimeMillis() - timestamp;
        try {
            launchEntity.put(StringDecoder.decode(""), StringDecoder.decode(""));
            launchEntity.putInfo(StringDecoder.decode(""), String.valueOf(launchTime));
            launchEntity.put(StringDecoder.decode(""), String.valueOf(launchTime / 1000));
        } catch (Throwable e) {
            // A failure while adding the timing fields is logged rather than thrown, so the crash
            // path continues.
            ErrorLogger.getInstance().logError(StringDecoder.decode(""), e);
        }

        if (StateUtils.hasFlag(4)) {
            return;
        }

        if (!Npth.isStopUpload() && !StateUtils.hasFlag(2048)) {
            return;
        }


    }


}
