/*
 * Keeps a process-wide run state in an AtomicInteger, where 1 means running and is the starting
 * value, and 2 is the only other accepted value. switchState ignores any other flag and does
 * nothing when the state already matches. On a real change it logs, then either resumes everything
 * through AppContextHolder or stops each reporter that AppContextHolder holds.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 状态管理器
 */

public class SdkStateManager {

    private static AtomicInteger state = new AtomicInteger(1);


    public static boolean isRunning() {


        return state.get() == 1;
    }

    /**
     * Protected, so only this package or subclasses can change the state; isRunning is the public
     * read side.
     */
    protected static void switchState(int flag) {

        if (flag == 1 || flag == 2) {

            boolean switchState = false;

            try {
                if (state.get() != flag) {
                    switchState = true;
                    state.set(flag);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            if (switchState) {
                Log.e(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""), com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + isRunning());
                if (isRunning()) {
                    AppContextHolder.resumeAll();
                } else {
                    // The event, stats and log reporters share one try block, so a throw from an
                    // earlier stop skips the later ones in that group. The track and monitor
                    // reporters each have their own block, so they are still stopped.
                    try {
                        if (AppContextHolder.getEventReporter() != null) {
                            AppContextHolder.getEventReporter().stop();
                        }
                        if (AppContextHolder.getStatsReporter() != null) {
                            AppContextHolder.getStatsReporter().stop();
                        }
                        if (AppContextHolder.getLogReporter() != null) {
                            AppContextHolder.getLogReporter().stop();
                        }

                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    try {
                        if (AppContextHolder.getTrackReporter() != null) {
                            AppContextHolder.getTrackReporter().stop();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    try {
                        if (AppContextHolder.getMonitorReporter() != null) {
                            AppContextHolder.getMonitorReporter().stop();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }

        }

    }
}
