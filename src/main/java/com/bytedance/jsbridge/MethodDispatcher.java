/*
 * Routes a parsed request to a handler registered under its module name and turns the outcome into
 * a CallResult. JsHandler and SyncMethod instances share one map and are looked up first.
 * Otherwise a factory from the async map creates a fresh AsyncMethod, which is tracked in
 * activeAsync until its callback fires. Each route first gets a UrlPolicy from the UrlInterceptor
 * unless permission checks are bypassed, and a null policy rejects the call. release cleans up
 * tracked async calls and empties both maps.
 */
package com.bytedance.jsbridge;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

class MethodDispatcher implements RuleSetManager.Listener {

    private final WebBridgeBase webBridge;
    private final JsonConverter jsonConverter;
    private final ErrorListener errorListener;
    private final boolean strict;
    private final boolean bypassPermission;

    MethodDispatcher(@NonNull BridgeBuilder option, @NonNull WebBridgeBase webBridge, @Nullable RuleSet ruleSet) {
        this.webBridge = webBridge;
        jsonConverter = option.jsonConverter;
        securityChecker = new UrlInterceptor(ruleSet, option.allowedUrls, option.allowedHosts);
        securityChecker.addListener(this);
        securityChecker.setCallback(option.urlFilter);

        errorListener = option.errorListener;
        strict = option.strict;
        bypassPermission = option.bypassPermission;
    }

    /**
     * With bypassPermission set, UNRESTRICTED is returned without consulting the interceptor;
     * otherwise a null from shouldIntercept makes dispatch reject the call.
     */
    private UrlPolicy checkPermission(String url, BaseMethod jsMethod) {
        if (bypassPermission) {

            return UrlPolicy.UNRESTRICTED;
        }
        return securityChecker.shouldIntercept(strict, url, jsMethod);
    }

    /**
     * success true tells WebBridgeBase to send payload back immediately; false means nothing is
     * sent from this result.
     */
    static final class CallResult {
        String payload;
        boolean success;

        private CallResult(boolean success, @NonNull String payload) {
            this.success = success;
            this.payload = payload;
        }
    }

    @MainThread
    @Nullable
    CallResult dispatch(@NonNull BridgeMessage request, @NonNull EventMessage message) throws Exception {
        // 1. find sync method
        BaseMethod method = syncMethods.get(request.moduleName);
        // The try spans both lookups, so a RuleSetNotLoadedException from either permission check
        // parks the request instead of failing it.
        try {
            if (method != null) {
                message.permission = checkPermission(message.url, method);
                // Listener code 1 is reported on this sync path only; the async rejection below
                // just logs.
                if (message.permission == null) {
                    if (errorListener != null) {
                        errorListener.onInvokeFailed(message.url, request.moduleName, 1);
                    }
                    BridgeLog.info(StringDecoder.decode("") + request);
                    throw new BridgeError(-1);
                }

                // A BaseMethod that is neither JsHandler nor SyncMethod falls through to the async
                // lookup under the same name.
                if (method instanceof JsHandler) {
                    BridgeLog.info(StringDecoder.decode("") + request);

                    return invokeSync(request, (JsHandler) method, message);
                } else if (method instanceof SyncMethod) {
                    BridgeLog.info(StringDecoder.decode("") + request);

                    return invokeSyncHandler(request, (SyncMethod) method, message.permission);
                }
            }
            // 2. find async method
            AsyncMethod.Factory async = asyncMethods.get(request.moduleName);
            if (async != null) {
                // The name is set before the permission check, which receives the new instance.
                AsyncMethod newAsyncInstance = async.create();
                newAsyncInstance.setName(request.moduleName);
                message.permission = checkPermission(message.url, newAsyncInstance);
                if (message.permission == null) {
                    BridgeLog.info(StringDecoder.decode("") + request);
                    // The rejected instance is marked inactive; it was never added to activeAsync.
                    newAsyncInstance.release();
                    throw new BridgeError(-1);
                }

                BridgeLog.info(StringDecoder.decode("") + request);

                return invokeAsync(request, newAsyncInstance, message);
            }

        } catch (RuleSet.RuleSetNotLoadedException e) {
            // The rule set is not ready yet; keep the request for later.
            BridgeLog.warnWithTrace(StringDecoder.decode("") + request, e
            );
            // The request is kept in pendingRequests and the call returns a non-success empty
            // result, so no reply is sent now.
            pendingRequests.add(request);
            return new CallResult(false, LogFormatter.empty());
        }

        // Reached when neither map matches. Code 2 goes to the listener, and null tells
        // WebBridgeBase to send its own not-found error.
        if (errorListener != null) {
            errorListener.onInvokeFailed(message.url, request.moduleName, 2);
        }
        BridgeLog.warn(StringDecoder.decode("") + request + StringDecoder.decode(""));
        return null;
    }

    /**
     * A later registration under the same name replaces the earlier one.
     */
    void registerSyncMethod(String methodName, @NonNull JsHandler<?, ?> jsHandler) {
        jsHandler.setName(methodName);
        syncMethods.put(methodName, jsHandler);

        BridgeLog.info(StringDecoder.decode("") + methodName);
    }

    void registerAsyncMethod(String bridgeId, @NonNull AsyncMethod.Factory factory) {
        asyncMethods.put(bridgeId, factory);

        BridgeLog.info(StringDecoder.decode("") + bridgeId);
    }

    /**
     * cleanup runs releaseResources and release on every call still in flight, so a later finish
     * or fail is dropped by checkActive.
     */
    void release() {
        for (AsyncMethod async : activeAsync) {
            async.cleanup();
        }
        activeAsync.clear();

        syncMethods.clear();
        asyncMethods.clear();

        securityChecker.removeListener(this);
    }

    @MainThread
    @NonNull
    private CallResult invokeSync(@NonNull BridgeMessage request, @NonNull JsHandler jsHandler,
                                   @NonNull EventMessage message) throws Exception {
        // The return value is serialized and wrapped by LogFormatter.fromData; a null return
        // becomes the converter's fixed null string.
        Object result = jsHandler.invoke(parseArgument(request.methodName, jsHandler), message);
        return new CallResult(true, LogFormatter.fromData(jsonConverter.toJson(result)));
    }

    @MainThread
    @NonNull
    private CallResult invokeAsync(@NonNull final BridgeMessage request, @NonNull final AsyncMethod method,
                                    @NonNull EventMessage message) throws Exception {
        // Added before start because execute may complete synchronously, and the callback removes
        // it again.
        activeAsync.add(method);

        method.start(parseArgument(request.methodName, method), message, new AsyncMethod.Callback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                if (webBridge == null) {
                    return;
                }
                // Removal follows the reply; if webBridge is null the instance stays tracked until
                // release.
                webBridge.respond(LogFormatter.fromData(jsonConverter.toJson(result)), request);
                activeAsync.remove(method);
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                if (webBridge == null) {
                    return;
                }
                webBridge.respond(LogFormatter.fromError(throwable), request);
                activeAsync.remove(method);
            }
        });
        // Non-success result: the real reply reaches JavaScript later through webBridge.respond.
        return new CallResult(false, LogFormatter.empty());
    }

    @MainThread
    @NonNull
    private CallResult invokeSyncHandler(@NonNull BridgeMessage request, @NonNull SyncMethod handler, @NonNull UrlPolicy permission) throws Exception {
        // The SyncMethod gets the module name and granted policy through the context; the result
        // returned here is non-success with an empty payload.
        MethodCallContext callContext = new MethodCallContext(request.moduleName, permission, new MethodCallContext.ResponseCallback() {
        });
        handler.execute(request, callContext);
        return new CallResult(false, LogFormatter.empty());
    }

    /**
     * The request's methodName string is converted into the first type argument of the method's
     * direct superclass, for example P in a class declared as extends AsyncMethod<P, R>.
     */
    private Object parseArgument(String methodName, BaseMethod method) throws JSONException {
        return jsonConverter.fromJson(methodName, getGenericTypes(method)[0]);
    }

    @NonNull
    private static Type[] getGenericTypes(Object object) {
        Type genericSuperclass = object.getClass().getGenericSuperclass();

        if (genericSuperclass == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return ((ParameterizedType) genericSuperclass).getActualTypeArguments();
    }

    private final Map<String, BaseMethod> syncMethods = new HashMap<>();
    private final Map<String, AsyncMethod.Factory> asyncMethods = new HashMap<>();
    private final UrlInterceptor securityChecker;
    private final List<BridgeMessage> pendingRequests = new ArrayList<>();
    /**
     * AsyncMethod does not override equals, so membership here is by identity.
     */
    private final Set<AsyncMethod> activeAsync = new HashSet<>();
}
