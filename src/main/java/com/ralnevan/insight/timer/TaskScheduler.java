/*
 * Builds the list of timed tasks for this process and starts them. In the main process the list
 * holds one session refresh task with frequency 0 and a 15000 ms initial delay; in other processes
 * it is empty.
 */
package com.ralnevan.insight.timer;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {

    private List<TimedTask> tasks = new ArrayList<>(3);

    private TaskScheduler(Handler loopHandler, Context sdkContext) {
        if (ProcessInfoUtils.isMainProcess(sdkContext)) {
            tasks.add(new SessionRefreshTask(loopHandler, 0, 15000));
        }
    }

    public static TaskScheduler create(Handler aHandler, Context aContext) {
        return new TaskScheduler(aHandler, aContext);
    }

    public void runTasks() {
        DebugLog.logInfo(StringDecoder.decode("") + tasks.size());
        for (TimedTask t : tasks) {
            try {
                // A task that throws on start is ignored, so the remaining tasks still start.
                t.start();
            } catch (Throwable ignored) {
            }
        }
    }
}
