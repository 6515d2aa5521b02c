/*
 * Routes a fixed set of synchronous page actions to one AdSessionController. registerAll registers
 * 34 handlers, each a separate BridgeRegistrar that shares the controller but carries its own
 * action name. When the page calls one, handle wraps the message in a new
 * AdSessionController.Request with a common name, the handler's action name as target and the
 * message as payload. It then returns whatever the controller's request method returns for that
 * request. No state is shared between calls besides the controller.
 */
package com.bytedance.sdk.openadsdk.request.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hybrid.web.jsbridge.EventMessage;
import com.bytedance.jsbridge.JsBridge;
import com.bytedance.jsbridge.JsHandler;
import com.bytedance.sdk.openadsdk.core.AdSessionController;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class BridgeRegistrar extends JsHandler<JSONObject, JSONObject> {

    /**
     * Strong reference, unlike the weakly held controllers of the async bridges in this package,
     * so every registered handler keeps the controller reachable while the handler itself is
     * reachable.
     */
    private AdSessionController owner;

    /**
     * The only value that differs between registered handlers; handle copies it into
     * Request.target.
     */
    private String actionName;

    public BridgeRegistrar(String name, AdSessionController owner) {
        this.owner = owner;
        this.actionName = name;
    }

    /**
     * Each registerHandler call pairs a page-facing name with a new handler built from an action
     * name and the same controller. The blank-line separated groups hold 4, 3, 10, 11 and 6
     * registrations, 34 in all.
     */
    public static void registerAll(JsBridge bridge, AdSessionController controller) {
        StringDecoder.decode("");
        // The first argument is the name the page calls; the decoded string passed to the
        // constructor becomes actionName.
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));

        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));

        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));

        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));

        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
        StringDecoder.decode("");
        bridge.registerHandler(StringDecoder.decode(""), new BridgeRegistrar(StringDecoder.decode(""), controller));
    }

    /**
     * Runs synchronously on each call and returns the controller's reply directly; the Nullable
     * contract allows a null reply, and any exception from request propagates out of handle.
     */
    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject msg, @NonNull EventMessage event) throws Exception {
        // A fresh Request per call, so repeated or concurrent calls never share field values.
        AdSessionController.Request req = new AdSessionController.Request();
        // Every handler sets the same decoded name here; only target tells the actions apart.
        req.name = StringDecoder.decode("");
        req.target = actionName;
        req.payload = msg;

        // Every action passes the same second argument, 3. For example, page calls to two
        // different names reach request differing only in req.target and req.payload.
        return this.owner.request(req, 3);
    }
}
