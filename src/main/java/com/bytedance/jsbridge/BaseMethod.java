/*
 * Holds the name set at registration or creation and the URL policy, UrlPolicy.DEFAULT unless a
 * subclass overrides it.
 */
package com.bytedance.jsbridge;

import androidx.annotation.NonNull;

abstract class BaseMethod<P, R> {

    private String name;

    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    @NonNull
    protected UrlPolicy getPermission() {
        return UrlPolicy.DEFAULT;
    }

}
