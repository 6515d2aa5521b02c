/*
 * Runs the SDK's startup sequence as a task and logs how long it took. run resets stats, starts
 * the lifecycle and session trackers, schedules SdkInitTask, prepares SDK info, asks the ad
 * service router to preload, checks privacy and finishes init. It then marks the SDK initialized,
 * fires completion, tracks app open and may show the debugger. A throw at any step marks the SDK
 * uninitialized instead. After either outcome the identity is cleared, a retry delay is set when
 * retries are enabled, and the elapsed time is logged. logSdkInfo and startBackgroundManager are
 * helpers called partway through the success path.
 */
package com.applovin.impl.sdk.task;

import android.app.Activity;

import com.applovin.impl.sdk.DeviceInfo;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.HeaderProvider;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.cache.SettingKey;
import com.applovin.impl.sdk.cache.SettingKeys;
import com.applovin.impl.sdk.stats.StatKey;
import com.applovin.impl.sdk.utils.DeviceUtils;
import com.applovin.impl.sdk.utils.JsonBuilder;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FallbackHandler
        extends BaseTask {
    /**
     * The same instance that is passed to the base constructor. The helpers and anonymous
     * runnables below read it directly.
     */
    private final SdkCore sdk;


    public FallbackHandler(SdkCore SdkCore) {
        super(StringDecoder.decode(""), SdkCore);
        sdk = SdkCore;
    }

    /**
     * Starts the background manager at most once and leaves one that is already running alone.
     * With a current activity it starts right away. Without one, a CommitTask on the MAIN queue
     * runs 1000 ms later (TimeUnit.SECONDS.toMillis(1)) and starts it with the advertising id,
     * without checking for an activity again.
     */
    private void startBackgroundManager() {
        if (sdk.getBackgroundManager().isRunning()) {
            return;
        }

        final Activity activity = sdk.getCurrentActivity();
        if (activity != null) {
            sdk.getBackgroundManager().start(activity);
        }
        else {
            // No activity yet: retry after one second
            sdk.getTaskManager().schedule(new CommitTask(sdk,
                    true, new Runnable() {
                @Override
                public void run() {
                    sdk.getBackgroundManager().start(sdk.getAdvertisingInfo().getAdvertisingId());
                }
            }), TaskPriority.Queue.MAIN, TimeUnit.SECONDS.toMillis(1L));
        }
    }

    /**
     * Builds a nested JSON summary of versions, identity, OS, endpoint, query and header
     * parameters, platform, country, connection, consent, age restriction and device details, then
     * writes it in a single Logger.info call. Nothing is built when the SDK is disabled.
     */
    private void logSdkInfo() {
        if (sdk.isDisabled()) {
            return;
        }

        boolean isAgeRestricted = sdk.getPrivacySettings().isAgeRestricted();
        // When age restricted, the base URL is the endpoint's base URL with a suffix appended.
        // Otherwise a fixed value is logged.
        String baseUrl = isAgeRestricted ? sdk.getSdkInfo().getEndpoints().baseUrl + StringDecoder.decode("") : StringDecoder.decode("");
        // Values are read with Map.get, so a key missing from either map is passed to put as null.
        Map<String,Object> queryParams = sdk.getSdkInfo().getQueryParams();
        Map<String,Object> headerParams = sdk.getSdkInfo().getHeaderParams();

        JsonBuilder builder = new JsonBuilder();

        builder.object().object(StringDecoder.decode(""));
        builder.object(StringDecoder.decode(""))
                    .put(StringDecoder.decode(""), AppLovinSdk.VERSION)
                    .put(StringDecoder.decode(""), sdk.getSetting(SettingKey.pluginVersionKey))
                    .put(StringDecoder.decode(""), Utils.getSafedkVersion())
                    .put(StringDecoder.decode(""), sdk.getIdentity().getUniqueId());
        builder.object(StringDecoder.decode(""))
                    .put(StringDecoder.decode(""), Utils.getAndroidOSInfo())
                    .put(StringDecoder.decode(""), baseUrl)
                    .put(StringDecoder.decode(""), queryParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), queryParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), queryParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), queryParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), queryParams.get(StringDecoder.decode("")));
        builder.object(StringDecoder.decode(""))
                    .put(StringDecoder.decode(""), headerParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), headerParams.get(StringDecoder.decode("")))
                    .put(StringDecoder.decode(""), Utils.tryToGetExoPlayerVersionCode());
        builder.object(StringDecoder.decode(""))
                    .put(StringDecoder.decode(""), sdk.getPlatform())
                    .put(StringDecoder.decode(""), sdk.getCountryCode())
                    .put(StringDecoder.decode(""), DeviceUtils.getConnectionInfo(sdk))
                    .put(StringDecoder.decode(""), sdk.getConsentManager().isGranted())
                    .put(StringDecoder.decode(""), isAgeRestricted);
        builder.object(StringDecoder.decode(""))
                    .put(DeviceInfo.getInfo(getContext()));
        builder.object();

        Logger.info(StringDecoder.decode(""), builder.toString());
    }

    @Override
    public void run() {
        // Captured before any work, so each timing log below reports the whole run. For example, a
        // start at 1000 and an end at 1350 logs 350.
        long startTimeMillis = System.currentTimeMillis();

        logInfo(StringDecoder.decode("") + AppLovinSdk.VERSION + StringDecoder.decode(""));

        try {
            // Stats are reset before loadStart is tracked, so the count starts with this
            // initialization.
            sdk.getStatsManager().reset();
            sdk.getStatsManager().track(StatKey.loadStart);

            sdk.getLifecycleTracker().onStart(getContext());
            sdk.getLifecycleTracker().onStop(getContext());

            sdk.getSessionManager().start();

            // Scheduled rather than run inline, so SdkInitTask proceeds on the MAIN queue while
            // the remaining steps continue here.
            sdk.getTaskManager().schedule(new SdkInitTask(sdk), TaskPriority.Queue.MAIN);

            sdk.getSdkInfo().prepare();

            sdk.getAdServiceRouter().preload();

            sdk.getPrivacyManager().checkPrivacy();

            // finishInit and logSdkInfo run before setInitialized(true). Completion and the
            // app-open event come only after the flag is set.
            sdk.finishInit();

            logSdkInfo();

            // HeaderProvider.init is posted to the UI thread only when fullScreenKey is set, and
            // this task does not wait for it to run.
            if (sdk.getSetting(SettingKey.fullScreenKey)) {
                //noinspection Convert2Lambda
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeaderProvider.init(sdk);
                    }
                });
            }

            startBackgroundManager();

            sdk.setInitialized(true);

            // Completion is signalled after setInitialized(true), so anything it triggers sees the
            // SDK as initialized.
            sdk.getCompletionManager().complete();

            ((EventServiceImpl) sdk.getEventService()).maybeTrackAppOpenEvent();

            // The debugger shows in two cases: when the debug manager asks and the SDK is not
            // disabled, or when enabledByDefaultKey is set and both the app and the SDK are in
            // debug mode.
            if ((sdk.getDebugManager().shouldShowDebugger() && !sdk.isDisabled()) ||
                    (sdk.getSetting(SettingKeys.enabledByDefaultKey) && Utils.isPubInDebugMode(sdk.getApplicationContext())
                            && sdk.isInDebugMode())) {
                sdk.getDebugManager().showDebugger();
            }
        } catch (Throwable coreEx) {
            // A throwable from any step above lands here and skips the rest of the success path,
            // including setInitialized(true) and completion. This inner try guards the error log
            // and the reset of the initialized flag.
            try {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), coreEx);

                sdk.setInitialized(false);
            } catch (Throwable ex) {
                // If the error log or setInitialized(false) itself throws, the same cleanup and
                // timing log run here. That second throwable is then rethrown, so the caller sees
                // it instead of the original.
                sdk.getIdentity().clear();

                // The delay is read from retryDelayKey and applied only when retryEnabledKey is
                // true. The same check is repeated on every exit path.
                if (sdk.getSetting(SettingKey.retryEnabledKey).booleanValue()) {
                    long delayMillis = sdk.getSetting(SettingKey.retryDelayKey);
                    sdk.setRetryDelay(delayMillis);
                }

                logInfo(StringDecoder.decode("") + AppLovinSdk.VERSION + StringDecoder.decode("") +
                        (sdk.isCoreReady() ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") +
                        (System.currentTimeMillis() - startTimeMillis) + StringDecoder.decode(""));

                throw ex;
            }

            // After a handled failure the method logs and returns without rethrowing, so the task
            // ends normally.
            sdk.getIdentity().clear();

            if (sdk.getSetting(SettingKey.retryEnabledKey).booleanValue()) {
                long delayMillis = sdk.getSetting(SettingKey.retryDelayKey);
                sdk.setRetryDelay(delayMillis);
            }

            StringBuilder newSdkInfo = new StringBuilder();

            newSdkInfo.append(StringDecoder.decode(""));
            newSdkInfo.append(AppLovinSdk.VERSION);
            newSdkInfo.append(StringDecoder.decode(""));

            // The two branches differ only in the status text for whether the core is ready. Both
            // append the elapsed milliseconds and log once.
            if (sdk.isCoreReady()) {
                newSdkInfo.append((StringDecoder.decode("")));
                newSdkInfo.append(StringDecoder.decode(""));
                newSdkInfo.append(System.currentTimeMillis() - startTimeMillis);
                newSdkInfo.append(StringDecoder.decode(""));

                logInfo(newSdkInfo.toString());
                return;
            }
            else {
                newSdkInfo.append(StringDecoder.decode(""));
                newSdkInfo.append(StringDecoder.decode(""));
                newSdkInfo.append(System.currentTimeMillis() - startTimeMillis);
                newSdkInfo.append(StringDecoder.decode(""));

                logInfo(newSdkInfo.toString());
                return;
            }
        }

        // The success path repeats the same cleanup: the identity is cleared, the retry delay is
        // set when enabled, then one timing log is written.
        sdk.getIdentity().clear();

        if (sdk.getSetting(SettingKey.retryEnabledKey).booleanValue()) {
            long delayMillis = sdk.getSetting(SettingKey.retryDelayKey);
            sdk.setRetryDelay(delayMillis);
        }

        StringBuilder newSdkInfo = new StringBuilder();

        newSdkInfo.append(StringDecoder.decode(""));
        newSdkInfo.append(AppLovinSdk.VERSION);
        newSdkInfo.append(StringDecoder.decode(""));

        if (sdk.isCoreReady()) {
            newSdkInfo.append((StringDecoder.decode("")));
            newSdkInfo.append(StringDecoder.decode(""));
            newSdkInfo.append(System.currentTimeMillis() - startTimeMillis);
            newSdkInfo.append(StringDecoder.decode(""));

            logInfo(newSdkInfo.toString());
        }
        else {
            newSdkInfo.append(StringDecoder.decode(""));
            newSdkInfo.append(StringDecoder.decode(""));
            newSdkInfo.append(System.currentTimeMillis() - startTimeMillis);
            newSdkInfo.append(StringDecoder.decode(""));

            logInfo(newSdkInfo.toString());
        }
    }
}
