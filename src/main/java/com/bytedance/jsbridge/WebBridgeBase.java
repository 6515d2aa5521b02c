/*
 * Parses incoming bridge messages, routes them to a MethodDispatcher and writes replies back as
 * JavaScript; subclasses supply the context, current URL and script evaluation. invokeMethod posts
 * the work to the main looper, where parseRequest builds a BridgeMessage and handleRequest picks a
 * dispatcher by namespace. Sync results, errors and later async callbacks all pass through
 * respond, which wraps the JSON in a script for sendResponse. initialize must run before messages
 * arrive, and destroy stops further processing.
 */
package com.bytedance.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebBridgeBase {

    protected Context context;
    protected JsonConverter jsonConverter;
    MethodDispatcher dispatcher;
    /**
     * Bound to the main looper so requests are parsed and dispatched on the main thread, as the
     * dispatcher's MainThread annotations expect.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is read on the thread calling invokeMethod and again inside the posted
     * task.
     */
    protected volatile boolean destroyed = false;
    protected String apiNamespace;
    protected ErrorListener errorListener;

    @NonNull
    protected abstract Context createContext(BridgeBuilder builder);

    protected WebBridgeBase() {
    }

    /**
     * initialize must have run, since dispatcher is dereferenced first. Queued tasks are dropped,
     * and respond then discards any later reply because destroyed is set.
     */
    protected void destroy() {
        dispatcher.release();
        for (MethodDispatcher dispatcher : dispatchers.values()) {
            dispatcher.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    protected void invokeMethod(final String message) {
        // Checked here to avoid posting, and again in the task because destroy may run between
        // posting and execution.
        if (destroyed) {
            return;
        }

        BridgeLog.info(StringDecoder.decode("") + message);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }

                BridgeMessage request = null;
                try {
                    // A JSON syntax error leaves request null; it is logged and the task ends
                    // without a reply.
                    request = parseRequest(new JSONObject(message));
                } catch (JSONException e) {
                    BridgeLog.error(StringDecoder.decode(""), e);
                }

                // An incomplete but non-null message gets a BridgeError reply built from its type;
                // a null request is dropped.
                if (BridgeMessage.isIncomplete(request)) {
                    BridgeLog.info(StringDecoder.decode("") + request);

                    if (request != null) {
                        String response = LogFormatter.fromError(new BridgeError(request.type,
                                StringDecoder.decode("")));
                        respond(response, request);
                    }
                    return;
                }

                handleRequest(request);
            }
        });
    }

    protected abstract void onInit(BridgeBuilder option);

    @AnyThread
    protected abstract void evaluateJavascript(String script);

    @Nullable
    protected abstract String getUrl();

    /**
     * Override point for delivery; the default evaluates the script and ignores the request.
     */
    protected void sendResponse(String script, @Nullable BridgeMessage request) {
        evaluateJavascript(script);
    }

    @MainThread
    protected final void handleRequest(BridgeMessage request) {
        if (destroyed) {
            return;
        }
        // Without a current page URL nothing is dispatched or answered.
        String url = getUrl();
        if (url == null) {
            return;
        }

        // request.extra selects the namespace. An unknown one yields an error reply with code -4
        // and listener code 2.
        MethodDispatcher methodDispatcher = findDispatcher(request.extra);
        if (methodDispatcher == null) {
            BridgeLog.warn(StringDecoder.decode("") + request);
            if (errorListener != null) {
                errorListener.onInvokeFailed(getUrl(), request.moduleName, 2);
            }

            String jsonMsg = LogFormatter.fromError(new BridgeError(-4,
                    StringDecoder.decode("") + request.extra + StringDecoder.decode("")));
            respond(jsonMsg, request);

            return;
        }

        EventMessage message = new EventMessage();
        message.url = url;
        message.context = context;
        message.dispatcher = methodDispatcher;
        try {
            MethodDispatcher.CallResult result = methodDispatcher.dispatch(request, message);
            // null from dispatch means no handler matched, so it becomes a -2 error reply naming
            // the module.
            if (result == null) {
                BridgeLog.warn(StringDecoder.decode("") + request);

                if (errorListener != null) {
                    errorListener.onInvokeFailed(getUrl(), request.moduleName, 2);
                }
                String jsonMsg = LogFormatter.fromError(new BridgeError(-2,
                        StringDecoder.decode("") + request.moduleName + StringDecoder.decode("")));
                respond(jsonMsg, request);
                return;
            }

            // Only immediate sync results are sent here. Async calls, SyncMethod calls and parked
            // requests return non-success and reply later or not at all, yet onInvokeSucceeded
            // still fires for them.
            if (result.success) {
                respond(result.payload, request);
            }

            if (errorListener != null) {
                errorListener.onInvokeSucceeded(getUrl(), request.moduleName);
            }
        } catch (Exception e) {
            BridgeLog.warnWithTrace(StringDecoder.decode("") + request, e);
            respond(LogFormatter.fromError(e), request);
        }
    }

    final void respond(String response, BridgeMessage message) {
        if (destroyed) {
            return;
        }

        // A message without a payload gets no script; the response is only logged.
        if (TextUtils.isEmpty(message.payload)) {
            BridgeLog.info(StringDecoder.decode("")
                    + response);
            return;
        }

        // With logging disabled, a response failing the start and end marker check is still sent.
        if (!response.startsWith(StringDecoder.decode("")) || !response.endsWith(StringDecoder.decode(""))) {
            BridgeLog.throwIfEnabled(new IllegalArgumentException(StringDecoder.decode("") + response));
        }

        BridgeLog.info(StringDecoder.decode("") + message.payload);

        JSONObject responseObject;
        // Text that is not a JSON object becomes an empty object, so a script is still produced.
        try {
            responseObject = new JSONObject(response);
        } catch (Exception e) {
            responseObject = new JSONObject();
        }
        // The script carries a fixed field, the message payload and the parsed response object.
        final String script = JsEventBuilder.create()
                .put(StringDecoder.decode(""), StringDecoder.decode(""))
                .put(StringDecoder.decode(""), message.payload)
                .put(StringDecoder.decode(""), responseObject)
                .build();
        sendResponse(script, message);

    }

    // An empty or default namespace falls back to the main dispatcher.
    @Nullable
    private MethodDispatcher findDispatcher(String bridgeId) {
        // Any other value is looked up in dispatchers, which gives null for an unregistered id.
        return !TextUtils.equals(bridgeId, apiNamespace) && !TextUtils.isEmpty(bridgeId)
                ? dispatchers.get(bridgeId)
                : dispatcher;
    }

    /**
     * onInit runs last, so subclasses see the context, converter, listener and dispatcher already
     * set.
     */
    final void initialize(BridgeBuilder option, RuleSet ruleSet) {
        this.context = createContext(option);
        this.jsonConverter = option.jsonConverter;
        this.errorListener = option.errorListener;
        this.dispatcher = new MethodDispatcher(option, this, ruleSet);
        this.apiNamespace = option.apiNamespace;

        onInit(option);
    }

    private BridgeMessage parseRequest(JSONObject requestObject) {

        if (destroyed) {
            return null;
        }

        // These use optString, so they are still available on the error path when required fields
        // are missing.
        String bridgeId = requestObject.optString(StringDecoder.decode(""));
        String reqId = requestObject.optString(StringDecoder.decode(""));
        String url = getUrl();
        if (url == null) {
            if (errorListener != null) {
                errorListener.onInvokeFailed(null, null, 3);
            }
            return null;
        }

        try {

            // getString throws JSONException when this required field is absent, which leads to
            // the catch below.
            String jsonrpc = requestObject.getString(StringDecoder.decode(""));
            String payloadStr = "";

            // The payload may be an object, a string or another value; each becomes a string, and
            // any failure falls back to optString.
            try {
                Object payloadObj = requestObject.opt(StringDecoder.decode(""));
                if (payloadObj != null) {
                    if (payloadObj instanceof JSONObject) {
                        payloadStr = String.valueOf(payloadObj);
                    } else if (payloadObj instanceof String) {
                        payloadStr = (String) payloadObj;
                    } else {
                        payloadStr = String.valueOf(payloadObj);
                    }
                }
            } catch (Throwable t) {

                payloadStr = requestObject.optString(StringDecoder.decode(""));
            }

            String type = requestObject.getString(StringDecoder.decode(""));
            String extra = requestObject.optString(StringDecoder.decode(""));
            String protocolVersion = requestObject.optString(StringDecoder.decode(""));

            return BridgeMessage.builder()
                    .type(type)
                    .jsonrpc(jsonrpc)
                    .requestId(reqId)
                    .params(payloadStr)
                    .bridgeId(bridgeId)
                    .extra(extra)
                    .protocolVersion(protocolVersion)
                    .build();
        } catch (JSONException e) {
            BridgeLog.error(StringDecoder.decode(""), e);
            if (errorListener != null) {
                errorListener.onInvokeFailed(url, reqId, 1);
            }
            // Instead of returning null, the method reports listener code 1 with reqId in the
            // module position, then builds a message from bridgeId and -1.
            return BridgeMessage.create(bridgeId, -1);
        }
    }

    /**
     * Dispatchers for non-default namespaces, keyed by the value matched against request.extra;
     * destroy releases each.
     */
    private final Map<String, MethodDispatcher> dispatchers = new HashMap<>();
}
