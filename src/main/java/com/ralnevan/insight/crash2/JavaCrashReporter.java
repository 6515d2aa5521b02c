/*
 * Writes a Java crash report into its own crash directory, one step at a time. report creates the
 * directory under the primary storage dir, registers its name with JavaCrashHandler, and passes an
 * anonymous ReportCallback to CrashProcessorRegistry.processWithCallback for CrashType.JAVA. The
 * callback is keyed by a step number. collectData adds one group of fields per step to the shared
 * CrashEntity: the stack and timing header, the thread and crash-state flags, recent events and
 * queued messages, all thread stacks, memory info, and the directory name. saveData writes the
 * entity to a per-step file. After processing, report adds elapsed-time fields to the returned
 * entity and then checks state flags.
 */
package com.ralnevan.insight.crash2;

import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.EventStore;
import com.ralnevan.insight.anr.MessageQueueReflector;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.ThreadInfo;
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
import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCrashReporter implements CrashReporter {

  /**
   * Used to resolve the storage directory and to collect memory info. Thread listing in step 3
   * uses the global application context instead.
   */
  private Context context;

  public JavaCrashReporter(Context context) {
    this.context = context;
  }

  /**
   * Returns true for every throwable, including null, so this reporter never filters crashes.
   */
  @Override public boolean shouldReport(Throwable ex) {
    return true;
  }

  @Override
  public void report(long ts, final Thread th, final Throwable t, String dir, File crashSender,
                     String logType, final boolean ts_isBackground) {
    // dir is a name relative to the primary directory. The directory's name is also used as the
    // prefix of every per-step file that saveData writes.
    final File crashDir = new File(StoragePaths.getPrimaryDir(context), dir);
    JavaCrashHandler.getInstance()
                    .addCustomKey(crashDir.getName());
    // The directory must exist before it is marked and before saveData writes step files into it.
    crashDir.mkdirs();

    FileUtils.markNativeCrash(crashDir);
    // Computed once, outside the callback, so that steps 2 and 4 agree. For an OOM, memory info is
    // collected in step 2; otherwise it is collected in step 4. Either way it is collected exactly
    // once.
    final boolean isOOM = StackTraceUtils.isOutOfMemory(t);
    CrashEntity crashEntity = CrashProcessorRegistry.getInstance()
        .processWithCallback(CrashType.JAVA, null, new CrashProcessor.ReportCallback() {
          long st = 0;

          @Override public CrashEntity collectData(int step, CrashEntity crashEntity) {
            st = SystemClock.uptimeMillis();
            switch (step) {
              // header: stack, OOM flag, versions and crash time
              case 0:
                crashEntity.put(StringDecoder
                        .decode(""),
                    StackTraceUtils.getStackTraceString(t));

                crashEntity.put(StringDecoder
                        .decode(""),
                    isOOM);

                crashEntity.put(StringDecoder
                        .decode(""), 1);
                crashEntity.put(StringDecoder
                        .decode(""), ts);
                crashEntity.put(StringDecoder
                        .decode(""), RuntimeConfig
                    .getVersionCode());
                crashEntity.put(StringDecoder
                        .decode(""),
                    RuntimeConfig.getUpdateTime());

                // The log-type fields are written only when logType is non-null. The background
                // field is written only when the flag is true, as the string "true", so its
                // absence means false.
                if (logType != null) {
                  crashEntity.put(StringDecoder
                          .decode(""), logType);
                  crashEntity.putString(StringDecoder
                          .decode(""), logType);

                  if (ts_isBackground) {
                    crashEntity.putString(StringDecoder
                            .decode(""), String.valueOf(ts_isBackground));
                  }
                }
                break;
              // crashing thread and crash state flags
              case 1:

                // When th is null, an empty name is stored, so the field is always present.
                crashEntity.put(StringDecoder.decode(""), th != null ? th.getName() : "");
                // myTid is the id of the thread running collectData. This may not be the crashed
                // thread th.
                crashEntity.put(StringDecoder.decode(""), android.os.Process.myTid());
                crashEntity.putString(StringDecoder
                        .decode(""), Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
                crashEntity.putString(StringDecoder
                        .decode(""), NativeImpl.hasNativeCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
                // Callbacks receive the entity as filled so far, meaning the step 0 header plus
                // the fields above it.
                JavaCrashHandler.getInstance()
                                .notifyCrashCallbacks(th, t, false, crashEntity);
                break;
              // events and pending messages
              case 2:
                if (isOOM) {
                  ProcessInfoUtils.collectMemoryInfo(context, crashEntity.toJson());
                }
                JSONArray events =
                    EventStore.getInstance()
                              .getAll();
                // A single timestamp is shared by the event snapshot and the message dump, so both
                // are cut at the same instant.
                long time = SystemClock.uptimeMillis();
                JSONObject jsonObject = EventStore.getInstance()
                                                  .fromTime(time)
                                                  .toJson();
                JSONArray json = MessageQueueReflector.dumpMessages(
                    100,
                    time
                );
                crashEntity.put(StringDecoder.decode(""), events);
                crashEntity.put(StringDecoder.decode(""), jsonObject);
                // The cast picks the put overload that takes an Object.
                crashEntity.put(StringDecoder.decode(""), (Object) json);
                crashEntity
                    .putString(
                        StringDecoder
                                .decode(""), String.valueOf
                            (RuntimeGuard.getState())
                    );
                crashEntity.putString(StringDecoder
                        .decode(""), String.valueOf(StartupMarker.startOnce()));
                break;

              // thread stacks
              case 3:
                // Stacks are gathered relative to the name of the current thread. A null result is
                // skipped, so the field may be missing from the report.
                JSONObject allThreadStacks =
                    StackTraceUtils.getAllThreadStacks(Thread.currentThread()
                                                             .getName());
                if (allThreadStacks != null) {
                  crashEntity.put(StringDecoder
                          .decode(""), allThreadStacks);
                }
                JSONArray threads = ThreadInfo.getAllThreads(ApmInsight.getApplicationContext());
                crashEntity.put(StringDecoder.decode(""), threads);

                break;
              case 4:
                // This is the non-OOM counterpart of step 2, so a report never carries memory info
                // from both steps.
                if (!isOOM) {
                  ProcessInfoUtils.collectMemoryInfo(context, crashEntity.toJson());
                }
                break;
              case 5:
                crashEntity.put(StringDecoder.decode(""), (Object) dir);
                break;
              default:
                break;
            }
            // Each step mutates and returns the same entity, so later steps see every earlier
            // field.
            return crashEntity;
          }

          @Override public CrashEntity saveData(int step, CrashEntity crashEntity, boolean readable) {
            // Writing is skipped when the state flag for this step is set. The file name is the
            // crash directory's name, a fixed infix and the step number, giving one file per step.
            if (!StateUtils.hasFlag(StateUtils.toFlag(step))) {
              try {
                FileUtils.writeJsonObject(
                    new File(crashDir, crashDir.getName() + StringDecoder
                            .decode("") + step),
                    crashEntity.toJson(),
                    false
                );
              } catch (IOException e) {
                // An IO failure is only printed, and the entity is still returned, so processing
                // goes on to the next steps.
                e.printStackTrace();
              }
            }
            return crashEntity;
          }

          @Override public void onError(Throwable throwable) {

          }
        }, true);

    try {
      // This is wall-clock time since ts, assuming ts is also in currentTimeMillis. For example,
      // with ts 1000 and now 3500, cost is 2500, and the seconds field is 2 because integer
      // division truncates.
      long cost = System.currentTimeMillis() - ts;
      crashEntity.putString(StringDecoder
              .decode(""), StringDecoder.decode(""));
      crashEntity.append(StringDecoder
              .decode(""), String.valueOf(cost));
      crashEntity.putString(StringDecoder
              .decode(""), String.valueOf(cost / 1000));
    } catch (Throwable e) {
      // A failure while adding the timing fields is logged and does not stop report.
      ErrorLogger.getInstance()
                 .log(StringDecoder.decode(""), e);
    }

    // Returns early when state flag 4 is set.
    if (StateUtils.hasFlag(4)) {
      return;
    }
    StateUtils.hasFlag(2048);
  }

  public static int getPriority() {
    return 6;
  }
}
