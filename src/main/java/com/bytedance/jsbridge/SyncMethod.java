/*
 * Base for handlers that receive the raw BridgeMessage and a call context; permission is captured
 * from BaseMethod's default policy at construction.
 */
package com.bytedance.jsbridge;

import androidx.annotation.NonNull;

abstract class SyncMethod extends BaseMethod {

    UrlPolicy permission;

    SyncMethod() {
        permission = super.getPermission();
    }

    abstract void execute(@NonNull BridgeMessage request, @NonNull MethodCallContext context) throws Exception;
}
