/*
 * Contract in which a node receiver is set first, and ad request configs are then passed to
 * handle.
 */
package com.bytedance.layout;

import com.bytedance.ad.interaction.AdRequestConfig;
import com.bytedance.sdk.core.render.dynamic.callback.NodeReceiver;

public interface LayoutCallback {

    void setCallback(NodeReceiver callback);

    void handle(AdRequestConfig request);
}
