/*
 * Serves the page's ad-list request asynchronously: registerAdList installs a factory that builds
 * a new AdListBridge per call, execute forwards the message to AdSessionController.queryAdList,
 * and the callback answers the page with a JSON object that holds the converted list under one key
 * on success, or an empty object on failure.
 */
package com.bytedance.sdk.openadsdk.request.bridge;

import androidx.annotation.NonNull;

import com.bytedance.jsbridge.AsyncMethod;
import com.bytedance.hybrid.web.jsbridge.EventMessage;
import com.bytedance.jsbridge.JsBridge;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.AdSessionController;
import com.bytedance.sdk.openadsdk.audio.AdListCallback;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListBridge extends AsyncMethod<JSONObject, JSONObject> {
    /**
     * Held weakly, so execute finishes with null once the controller has been collected.
     */
    private WeakReference<AdSessionController> controllerRef;

    public AdListBridge(AdSessionController controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    public static void registerAdList(JsBridge bridge, final AdSessionController controller) {
        // The anonymous factory captures controller, so the registration itself holds it strongly;
        // only each created bridge holds it weakly.
        bridge.registerFactory(StringDecoder.decode(""), new Factory() {
            @Override
            public AsyncMethod create() {
                return new AdListBridge(controller);
            }
        });
    }

    @Override
    protected void execute(@NonNull JSONObject msg, @NonNull EventMessage event) throws Exception {
        AdSessionController controller = controllerRef.get();
        if (controller == null) {
            finishWithNull();
            return;
        }
        controller.queryAdList(msg, new AdListCallback() {
            @Override
            public void onResult(boolean success, List<AdInfo> adInfo) {
                // Any throw while building or sending the result is caught here, and in that case
                // the page may receive no answer.
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (success) {
                        JSONArray jsonArray = AdSessionController.toJsonArray(adInfo);
                        jsonObject.put(StringDecoder.decode(""), jsonArray);
                        finish(jsonObject);
                    } else {
                        // Failure still finishes the call, with an object that has no fields.
                        finish(jsonObject);
                    }
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
    }

    @Override
    protected void releaseResources() {

    }
}
