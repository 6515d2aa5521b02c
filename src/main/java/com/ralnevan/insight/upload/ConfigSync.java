/*
 * Fetches remote configuration rules and hands them to RuntimeGuard. start sets a budget of 40 and
 * posts refreshRunnable. The runnable syncs when the network is up, then reposts itself while the
 * budget is positive: every 15 s in the main process and every 60 s elsewhere. Each sync uses one
 * unit of the budget. A failed fetch in the main process costs 10 more, and a completed sync sets
 * the budget to 0, which ends the loop.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.NetworkUtils;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSync {
    /**
     * The remaining retry budget; syncConfig changes it and the runnable reads it to decide
     * whether to post itself again.
     */
    private static int retryCount = 0;


    private static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkConnected(ApmInsight.getContext())) {
                ConfigSync.refreshConfig();
            }

            // Trace of repeated failures from 40: 39-10=29, then 18, then 7, then -4, so four
            // syncs run before reposting stops. While offline no sync runs, so the budget does not
            // shrink and reposting continues.
            if (ConfigSync.retryCount > 0) {

                if (ProcessInfoUtils.isMainProcess(ApmInsight.getContext())) {
                    TaskExecutor.getBackgroundHandler().postDelayed(refreshRunnable, 15 * 1000L);
                } else {
                    TaskExecutor.getBackgroundHandler().postDelayed(refreshRunnable, 60 * 1000L);
                }
            }
        }
    };


    public static void start() {
        retryCount = 40;
        TaskExecutor.getBackgroundHandler().post(refreshRunnable);
    }

    public static void checkAndRefresh() {
        // Records are loaded unless a load is already under way; a sync follows only when the
        // device is online and ThrottleStore reports that cleanup is needed.
        if (!ThrottleStore.isLoading()) {
            ThrottleStore.loadRecords();
        }
        if (NetworkUtils.isNetworkConnected(ApmInsight.getContext())) {
            if (ThrottleStore.needsCleanup(false)) {
                syncConfig();
            }
        }
    }

    static void refreshConfig() {
        syncConfig();
    }

    public static void stop() {
    }

    public static boolean isEnabled() {
        return false;
    }

    @Nullable
    private static byte[] fetchConfig() {
        try {
            String configUrl = ApmInsight.getConfig().getConfigUrl();
            byte[] postData = EntityConfig.buildRequest().toString().getBytes();
            return CrashFlags.postBytes(configUrl, null, postData);
        } catch (Throwable e) {
            DebugLog.logError(e);
        }
        return null;
    }

    private static synchronized void syncConfig() {
        if (retryCount > 0) {
            retryCount--;
        }

        DebugLog.logInfo(StringDecoder.decode(""));

        if (ProcessInfoUtils.isMainProcess(ApmInsight.getContext())) {
            JSONArray rules = null;
            try {
                byte[] response = fetchConfig();
                if (response != null) {
                    JSONObject configObj = new JSONObject(new String(response));
                    rules = configObj.optJSONArray(StringDecoder.decode(""));
                }
            } catch (Throwable e) {
                DebugLog.logError(StringDecoder.decode(""), e);
            }

            DebugLog.logInfo(StringDecoder.decode("") + rules);

            // A missing response, a parse failure or a response without the rules array all leave
            // rules null and count as a failure.
            boolean shouldRetry = rules == null;

            if (shouldRetry) {
                retryCount -= 10;
                return;
            }

            RuntimeGuard.applyConfig(rules, true);

        } else {
            // Non-main processes do not fetch; they reload the ThrottleStore records and count as
            // done once those are loaded.
            ThrottleStore.loadRecords();
            if (!ThrottleStore.isLoaded()) {
                return;
            }
        }
        retryCount = 0;
    }

}
