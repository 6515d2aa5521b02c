/*
 * Handles a page debug message by logging it when the SDK is in debug mode, then asking the weakly
 * held AdSessionController to reload. registerDebugLog installs a factory that creates a new
 * DebugLogBridge per call.
 */
package com.bytedance.sdk.openadsdk.request.bridge;

import androidx.annotation.NonNull;

import com.bytedance.jsbridge.AsyncMethod;
import com.bytedance.hybrid.web.jsbridge.EventMessage;
import com.bytedance.jsbridge.JsBridge;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionController;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DebugLogBridge extends AsyncMethod<JSONObject, JSONObject> {
    private WeakReference<AdSessionController> handlerRef;

    public DebugLogBridge(AdSessionController handler) {
        this.handlerRef = new WeakReference<>(handler);
    }

    public static void registerDebugLog(JsBridge bridge, final AdSessionController controller) {
        bridge.registerFactory(StringDecoder.decode(""), new Factory() {
            @Override
            public AsyncMethod create() {
                return new DebugLogBridge(controller);
            }
        });
    }

    @Override
    protected void execute(@NonNull JSONObject msg, @NonNull EventMessage event) throws Exception {
        // Message content goes to the debug log only in debug mode; a null msg adds an empty
        // suffix instead of the text null.
        if (AdSdkManager.getInstance().isDebugMode()) {
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + (msg != null ? msg.toString() : ""));
        }
        // Written at error level on every call, whatever the mode.
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
        AdSessionController controller = handlerRef.get();
        // Controller collected: log the error and finish with null, without reloading.
        if (controller == null) {
            LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
            finishWithNull();
            return;
        }
        // The reload path does not finish the call here.
        controller.reload();
    }

    @Override
    protected void releaseResources() {

    }
}
