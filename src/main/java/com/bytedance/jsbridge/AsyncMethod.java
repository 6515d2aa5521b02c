/*
 * Base for bridge methods that reply later. The dispatcher creates one instance per call and calls
 * start with the parsed parameter, the event message and a callback. The subclass then calls
 * finish or fail, which forwards to the callback only while the instance is active and then
 * releases it. A second completion is therefore dropped, or throws when bridge logging is enabled.
 */
package com.bytedance.jsbridge;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public abstract class AsyncMethod<P, R> extends BaseMethod<P, R> {

    /**
     * MethodDispatcher calls create once per incoming call, so concurrent calls never share an
     * instance.
     */
    public interface Factory {
        AsyncMethod create();
    }

    interface Callback {

        void onSuccess(@Nullable Object result);

        void onFailure(@Nullable Throwable throwable);
    }

    protected abstract void execute(@NonNull P param, @NonNull EventMessage message) throws Exception;

    protected abstract void releaseResources();

    /**
     * Returns false once release has run; with logging enabled a late completion throws
     * IllegalStateException instead.
     */
    private boolean checkActive() {
        if (!active) {
            BridgeLog.throwIfEnabled(new IllegalStateException(StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + hashCode()));
            return false;
        }

        return true;
    }

    protected final void finishWithNull() {
        fail((Throwable) null);
    }

    @CallSuper
    protected void release() {
        active = false;
        context = null;
    }

    void cleanup() {
        releaseResources();
        release();
    }

    protected final void finish(@Nullable R r) {
        if (checkActive()) {
            bridge.onSuccess(r);
            release();
        }
    }

    protected final void fail(Throwable throwable) {
        if (checkActive()) {
            bridge.onFailure(throwable);
            release();
        }
    }

    /**
     * The context and callback are stored before execute because execute may call finish or fail
     * synchronously.
     */
    void start(@NonNull P param, @NonNull EventMessage message, @NonNull Callback bridge) throws Exception {
        this.context = message;
        this.bridge = bridge;

        execute(param, message);
    }

    private boolean active = true;

    private EventMessage context;

    private Callback bridge;

}
