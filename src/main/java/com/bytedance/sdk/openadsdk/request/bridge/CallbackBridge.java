/*
 * Forwards a page callback message to AdSessionController.dispatchCallback; registerCallback
 * installs a factory that creates a new CallbackBridge per call, and each bridge holds the
 * controller weakly.
 */
package com.bytedance.sdk.openadsdk.request.bridge;

import androidx.annotation.NonNull;

import com.bytedance.jsbridge.AsyncMethod;
import com.bytedance.hybrid.web.jsbridge.EventMessage;
import com.bytedance.jsbridge.JsBridge;
import com.bytedance.sdk.openadsdk.core.AdSessionController;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CallbackBridge extends AsyncMethod<JSONObject, JSONObject> {
    private WeakReference<AdSessionController> targetRef;

    public CallbackBridge(AdSessionController target) {
        this.targetRef = new WeakReference<>(target);
    }

    public static void registerCallback(JsBridge bridge, final AdSessionController controller) {
        // The factory captures controller strongly; the created bridge keeps only a weak
        // reference.
        bridge.registerFactory(StringDecoder.decode(""), new Factory() {
            @Override
            public AsyncMethod create() {
                return new CallbackBridge(controller);
            }
        });
    }

    @Override
    protected void execute(@NonNull JSONObject msg, @NonNull EventMessage event) throws Exception {
        AdSessionController target = targetRef.get();
        // Controller collected: the call is finished at once with null.
        if (target == null) {
            finishWithNull();
            return;
        }
        // On this path execute calls no finish method itself.
        target.dispatchCallback(msg);
    }

    @Override
    protected void releaseResources() {

    }
}
