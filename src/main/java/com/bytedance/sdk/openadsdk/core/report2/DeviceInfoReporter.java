/*
 * Collects device, app and network details into a JSON payload, posts it to a settings endpoint
 * and hands the parsed reply to a SettingsSource callback. Callers get the singleton through
 * getInstance and call requestReport, which throttles through the static lastReportTime and hands
 * run to a single-thread executor. run builds the payload with buildPayload and sends it; on a
 * usable reply it decodes it if needed, checks a header signature in verifyResponse and calls
 * onFetched, otherwise onFetchFailed. When MultiProcessCheck is enabled, type 1 and type 2
 * broadcasts to the app's own package are handled by ReportReceiver, which copies the report time
 * or notifies the callback.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bytedance.downloader.DownloadResponse;
import com.bytedance.common.base.net.NetClient;
import com.bytedance.common.base.net.codec.KeyDecoder;
import com.bytedance.common.base.net.codec.TextDecoder;
import com.bytedance.downloader.resume.BaseRequest;
import com.bytedance.downloader.resume.PostRequest;
import com.bytedance.common.base.util.store.keys.BitmapDecoder;
import com.bytedance.request.chain.RequestQueueStep;
import com.bytedance.sdk.component.utils.DigestUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.PayloadCodec;
import com.bytedance.sdk.openadsdk.core.AdListItem;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.device2.DeviceInfo;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.device2.OperatorInfo;
import com.bytedance.sdk.openadsdk.device2.ParamDecoder;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessCheck;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import ext.lib.core.base.common.provider.IdentifierProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs itself on its executor, so each run call performs one complete fetch.
 */
public class DeviceInfoReporter implements Runnable {
    /**
     * Wall-clock millis of the last accepted report, shared by all callers and also set from
     * broadcasts, so the ten-minute throttle in requestReport counts reports started elsewhere
     * too.
     */
    private static final AtomicLong lastReportTime = new AtomicLong();
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceInfoReporter instance;
    /**
     * Only written, to true, after onFetched returns without throwing.
     */
    private static volatile boolean sendFailed = false;
    /**
     * Starts true, so compress encodes every payload unless this flag is changed.
     */
    private static boolean compressEnabled = true;
    /**
     * Receives onFetched or onFetchFailed for every outcome that reports back.
     */
    private final SettingsSource callback;
    private final Context context;
    /**
     * A single thread, so queued reports run one after another, never in parallel.
     */
    private final Executor executor;

    private DeviceInfoReporter(SettingsSource settingsSource) {
        // A null source falls back to the app-wide settings object, so callback is never null
        // here.
        if (settingsSource == null) {
            settingsSource = AppContextHolder.getSettings();
        }
        this.callback = settingsSource;
        this.context = AppContextHolder.getContext();
        this.executor = Executors.newSingleThreadExecutor();
        // The receiver is registered only when MultiProcessCheck is enabled, and any registration
        // error is swallowed, so construction cannot fail here.
        if (MultiProcessCheck.isEnabled()) {
            try {
                IntentFilter filter = new IntentFilter(KeyDecoder.decode(StringDecoder.decode("")));
                // From API 33 a runtime receiver must declare whether it is exported;
                // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.context.registerReceiver(new ReportReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    this.context.registerReceiver(new ReportReceiver(), filter);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns -2 when context is null or neither flag checked by hasStoredFlags is stored, and -1
     * when a flag is present but the code key is absent.
     */
    public static int readStoredCode(Context context) {
        if (context != null && hasStoredFlags(context)) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt(BitmapDecoder.decode(StringDecoder.decode("")), -1);
        }
        return -2;
    }

    /**
     * Double-checked locking on a volatile field creates at most one instance; the settingsSource
     * argument is used only by the first call that creates it and ignored afterwards.
     */
    public static DeviceInfoReporter getInstance(SettingsSource settingsSource) {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter(settingsSource);
                }
            }
        }
        return instance;
    }

    /**
     * Converts the payload with PayloadCodec while compressEnabled is true, else returns the same
     * object unchanged.
     */
    private JSONObject compress(JSONObject json) {
        return compressEnabled ? PayloadCodec.encode(json) : json;
    }

    /**
     * Locates a file under the app data directory and, when it is a regular file, removes the
     * preferences of that name; a missing path or a directory leaves everything as is, and every
     * error is swallowed.
     */
    public static void clearOldPreferences() {
        try {
            Context context = AppContextHolder.getContext();
            File dataDirFile;
            // getDataDir exists from API 24; older versions reach the data directory by going two
            // levels up from a database path.
            if (Build.VERSION.SDK_INT >= 24) {
                dataDirFile = new File(context.getDataDir(), KeyDecoder.decode(
                        StringDecoder.decode("")));
            } else {
                File dbFile = context.getDatabasePath(KeyDecoder.decode(
                        StringDecoder.decode("")));
                dataDirFile = new File(dbFile.getParentFile().getParentFile(),
                        KeyDecoder.decode(StringDecoder.decode("")));
            }
            File targetDir = new File(dataDirFile, KeyDecoder.decode(
                    StringDecoder.decode("")));
            if (!targetDir.exists()) {
                return;
            }
            if (targetDir.isFile()) {
                // The preferences name is the file name with a suffix removed, as
                // deleteSharedPreferences and getSharedPreferences expect a name rather than a
                // path.
                String name = targetDir.getName().replace(KeyDecoder.decode(
                        StringDecoder.decode("")), "");
                if (Build.VERSION.SDK_INT >= 24) {
                    context.deleteSharedPreferences(name);
                } else {
                    // Clearing through the editor first empties the in-memory copy before the
                    // backing file is deleted.
                    context.getSharedPreferences(name, 0).edit().clear().apply();
                    FileUtils.deleteFile(targetDir);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Non-positive timestamps are dropped, matching ReportReceiver, which ignores type 1
     * timestamps that are not positive.
     */
    public static void sendReportBroadcast(long timestamp) {
        if (timestamp <= 0) {
            return;
        }
        if (AppContextHolder.getContext() != null) {
            try {
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(RequestQueueStep.unscramble(StringDecoder.decode("")));
                // setPackage keeps the broadcast inside this app.
                broadcastIntent.setPackage(AppContextHolder.getContext().getPackageName());
                broadcastIntent.putExtra(RequestQueueStep.unscramble(StringDecoder.decode("")), 1);
                broadcastIntent.putExtra(RequestQueueStep.unscramble(StringDecoder.decode("")), timestamp);
                AppContextHolder.getContext().sendBroadcast(broadcastIntent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * result starts at 1 and keeps it when the body is empty, headers are null, a header is
     * missing or not numeric, or the signature differs; switchState is called in every case.
     */
    private void verifyResponse(String body, Map<String, String> headers) {
        int result = 1;
        try {
            if (!TextUtils.isEmpty(body) && headers != null) {
                // A missing header makes Integer.valueOf throw NumberFormatException, which the
                // catch below turns into the default result of 1.
                int code = Integer.valueOf(headers.get(
                        ParamDecoder.decode(StringDecoder.decode(""))));
                long timestamp = Long.valueOf(headers.get(
                        ParamDecoder.decode(StringDecoder.decode(""))));
                String expectedSign = headers.get(
                        ParamDecoder.decode(StringDecoder.decode("")));
                // For example body "{}", code 2 and timestamp 1700 sign the text "{}21700"; the
                // comparison below ignores hex letter case.
                String actualSign = Md5Utils.md5Hex(body + code + timestamp);
                // the state from the headers is only taken when the signature matches
                if (actualSign != null && actualSign.equalsIgnoreCase(expectedSign)) {
                    result = code;
                }
            }
        } catch (Throwable ignored) {
        }
        SdkStateManager.switchState(result);
    }

    /**
     * Yields an empty string both for a null context and for a missing stored value.
     */
    public static String readStoredId(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(AdSettings2.defaultTag, "");
        }
        return "";
    }

    public static void sendStopBroadcast() {
        if (AppContextHolder.getContext() != null) {
            try {
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(RequestQueueStep.unscramble(StringDecoder.decode("")));
                broadcastIntent.setPackage(AppContextHolder.getContext().getPackageName());
                broadcastIntent.putExtra(RequestQueueStep.unscramble(StringDecoder.decode("")), 2);
                AppContextHolder.getContext().sendBroadcast(broadcastIntent);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Integer.MIN_VALUE marks an absent key; false only when both keys are absent, and a null
     * context yields true.
     */
    private static boolean hasStoredFlags(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            int hasSettingFlag = sharedPreferences.getInt(BitmapDecoder.decode(
                    StringDecoder.decode("")), Integer.MIN_VALUE);
            int hasSettingMessage = sharedPreferences.getInt(BitmapDecoder.decode(
                    StringDecoder.decode("")), Integer.MIN_VALUE);
            if (hasSettingFlag == Integer.MIN_VALUE && hasSettingMessage == Integer.MIN_VALUE) {
                return false;
            }
        }
        return true;
    }

    /**
     * run and requestReport both stop early when this is true, without calling the callback.
     */
    private boolean hasNoDeviceId() {
        return TextUtils.isEmpty(AdSdkManager.getInstance().getDeviceId());
    }

    @NonNull
    private JSONObject buildPayload() {
        JSONObject deviceInfo = new JSONObject();
        DeviceUtils.appendCommonParams(deviceInfo, true);
        try {
            int appStatus = AdSdkManager.getInstance().getAppStatus();
            LogUtils.debug(TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode(""))
                            + AppContextHolder.getSettings().getSettingsVersion());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), Build.MODEL);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceUtils.getDeviceType());
            AdSettings2 settingsSource = AppContextHolder.getSettings();
            // This field and the operator field below are added only when the settings allow them.
            if (settingsSource.isNetworkAllowed(TextDecoder.decode(StringDecoder.decode("")))) {
                deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                        IdentifierProvider.getInstance().getValue());
            }
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), appStatus);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), AdSdkManager.getInstance().getAppId());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), AdSdkManager.getInstance().getExtraData());
            LogUtils.info(TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode("")) + AdSdkManager.getInstance().getAppId());
            if (settingsSource.isNetworkAllowed(TextDecoder.decode(StringDecoder.decode("")))) {
                deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                        OperatorInfo.getOperator());
            }
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), HashUtils.getNetworkType(context));
            // Each of these two keys is always sent with the value 1.
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), 1);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), 1);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), String.valueOf(
                    Build.VERSION.RELEASE));
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode("")));
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), AdListItem.getSdkVersion());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceUtils.getLocale());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceUtils.getConfigKey());
            boolean isAutoMode = DeviceUtils.checkMode(context, DeviceUtils.getConfigKey());
            LogUtils.info(TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode("")) + isAutoMode);
            // Encoded as 1 when checkMode is true and 2 otherwise.
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), isAutoMode ? 1 : 2);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceUtils.getDisplayInfo());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), Build.MANUFACTURER);
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), AdListItem.getAppInfo(context));
            if (AdSdkManager.getInstance() != null && AdSdkManager.getInstance().getDeviceId() != null) {
                deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                        AdSdkManager.getInstance().getDeviceId());
            }
            // Seconds, not millis: 1,700,000,000,123 ms becomes 1,700,000,000.
            long currentTimeSeconds = System.currentTimeMillis() / 1000;
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), currentTimeSeconds);
            // The digest input joins device id, the same seconds value and a fixed suffix; with a
            // null device id the input stays empty.
            String did = "";
            if (AdSdkManager.getInstance() != null && AdSdkManager.getInstance().getDeviceId() != null) {
                did = AdSdkManager.getInstance().getDeviceId().concat(String.valueOf(currentTimeSeconds))
                        .concat(TextDecoder.decode(StringDecoder.decode("")));
            }
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                    DigestUtils.digest(did));
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), readStoredId(context));
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), readStoredCode(context));
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceInfo.getSystemInfo());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")), DeviceInfo.getBuildInfo());
            deviceInfo.put(TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode("")));
        } catch (Exception ignored) {
        }
        return deviceInfo;
    }

    /**
     * With force false, a call at 1,500,000 after a report at 1,000,000 is skipped since 500,000
     * is below 600,000; force bypasses the check but still updates lastReportTime.
     */
    public void requestReport(boolean force) {
        try {
            if (hasNoDeviceId()) {
                return;
            }
            long now = System.currentTimeMillis();
            // without force, at most one report every ten minutes
            if (force || now - lastReportTime.get() >= 600000) {
                // The time is stored before the work is queued, so calls arriving during a slow
                // request are still throttled.
                lastReportTime.set(now);
                if (MultiProcessCheck.isEnabled()) {
                    // Other processes learn this time through ReportReceiver and throttle against
                    // it.
                    sendReportBroadcast(now);
                }
                this.executor.execute(this);
            }
        } catch (Throwable t) {
            LogUtils.error(RequestQueueStep.unscramble(StringDecoder.decode("")),
                    RequestQueueStep.unscramble(StringDecoder.decode("")), t);
        }
    }

    @Override
    public void run() {
        // Without network the callback is told at once and no request is built.
        if (!HashUtils.isNetworkAvailable(context)) {
            try {
                callback.onFetchFailed();
            } catch (Throwable ignored) {
            }
            return;
        }
        // Checked again because the id may be cleared between requestReport and this run on the
        // executor.
        if (hasNoDeviceId()) {
            return;
        }
        LogUtils.info(ParamDecoder.decode(StringDecoder.decode("")),
                ParamDecoder.decode(StringDecoder.decode("")));
        JSONObject payload = buildPayload();
        PostRequest postRequest = HttpClientManager.getInstance().getClient().newPostRequest();
        postRequest.setUrl(DeviceUtils.buildApiUrl(ParamDecoder.decode(StringDecoder.decode(""))));
        postRequest.addHeader(ParamDecoder.decode(StringDecoder.decode("")), DeviceUtils.getUserAgent());
        // The body is the compressed form of the payload, not the plain JSON.
        postRequest.setJsonBody(compress(payload).toString());
        postRequest.enqueue(new NetClient.Callback() {
            @Override
            public void onResponse(BaseRequest request, DownloadResponse response) {
                // Only a successful response with a non-empty body is parsed; anything else falls
                // through to onFetchFailed below.
                if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                    String jsonBody = response.getBody();
                    String decompressedBody = jsonBody;
                    JSONObject responseJson;
                    try {
                        // A body that is not JSON leaves responseJson null and also ends in
                        // onFetchFailed.
                        responseJson = new JSONObject(jsonBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseJson = null;
                    }
                    if (responseJson != null) {
                        // version 3 carries an encoded payload that replaces the plain body
                        int version = responseJson.optInt(PreloadCache.xorDecode(StringDecoder.decode("")), -1);
                        if (version == 3) {
                            String payloadBase64 = responseJson.optString(PreloadCache.xorDecode(
                                    StringDecoder.decode("")));
                            decompressedBody = PayloadCodec.decode(payloadBase64);
                            // If decoding yields nothing or the decoded text is not JSON,
                            // responseJson stays the outer object while decompressedBody, possibly
                            // empty, goes to verifyResponse.
                            if (!TextUtils.isEmpty(decompressedBody)) {
                                try {
                                    responseJson = new JSONObject(decompressedBody);
                                } catch (Throwable t) {
                                    LogUtils.error(PreloadCache.xorDecode(StringDecoder.decode("")),
                                            PreloadCache.xorDecode(
                                            StringDecoder.decode("")), t);
                                }
                            }
                        }
                        try {
                            Map<String, String> headers = response.getHeaders();
                            // The signature is checked over the decoded text for version 3 replies
                            // and over the raw body otherwise.
                            verifyResponse(decompressedBody, headers);
                        } catch (Throwable ignored) {
                        }
                        try {
                            callback.onFetched(responseJson);
                            if (!sendFailed) {
                                sendFailed = true;
                            }
                        } catch (Throwable ignored) {
                        }
                        if (MultiProcessCheck.isEnabled()) {
                            // Sent after a parsed reply whether or not onFetched threw.
                            DeviceInfoReporter.sendStopBroadcast();
                        }
                        return;
                    }
                }
                try {
                    callback.onFetchFailed();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException exception) {
                try {
                    callback.onFetchFailed();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    // Keeps the report state of other processes in sync: 1 carries the last report time, 2 notifies the callback.
    private class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or unknown type is ignored.
            if (intent == null) {
                return;
            }
            int actionType = intent.getIntExtra(TextDecoder.decode(StringDecoder.decode("")), -1);
            if (actionType == 1) {
                long timestamp = intent.getLongExtra(TextDecoder.decode(StringDecoder.decode("")), -1);
                // Only positive timestamps replace lastReportTime, matching the check in
                // sendReportBroadcast.
                if (timestamp > 0) {
                    lastReportTime.set(timestamp);
                }
            } else if (actionType == 2) {
                try {
                    if (callback != null) {
                        // Type 2 calls onFetchFailed on this process's instance.
                        callback.onFetchFailed();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
