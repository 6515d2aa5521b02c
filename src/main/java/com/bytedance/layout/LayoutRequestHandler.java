/*
 * Turns the extra JSON of an ad request into a layout tree and hands the tree to the stored
 * receiver. handle does the work inline when the count is 1 and otherwise on the priority pool, so
 * the receiver may be called on a pool thread. setCallback must come first, because processRequest
 * uses the field without a null check.
 */
package com.bytedance.layout;

import com.bytedance.ad.interaction.AdRequestConfig;
import com.bytedance.sdk.core.render.dynamic.callback.NodeReceiver;
import com.bytedance.threadpool.ThreadPoolManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.a.a.b.h.json.LayoutNode;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class LayoutRequestHandler implements LayoutCallback {

    private NodeReceiver callback;

    @Override
    public void setCallback(NodeReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void handle(final AdRequestConfig request) {
        if (request.getCount() == 1) {
            processRequest(request);
        } else {
            ThreadPoolManager.getPriorityPool().execute(new Runnable() {
                @Override
                public void run() {
                    processRequest(request);
                }
            });
        }
    }

    private void processRequest(AdRequestConfig request) {
        try {
            JSONObject extra = request.getExtra();
            String templateFlag = extra.optString(StringDecoder.decode(""));
            // The root and the theme are JSON strings inside extra. A parse failure lands in the
            // catch below, and the receiver is then not called.
            JSONObject root = new JSONObject(templateFlag);
            JSONObject extraConfig = extra.optJSONObject(StringDecoder.decode(""));
            JSONObject pageSizeConfig = extra.optJSONObject(StringDecoder.decode(""));
            JSONObject themeConfig = new JSONObject(extra.optString(StringDecoder.decode("")));
            LayoutNode tree = new LayoutTreeBuilder(root, extraConfig, pageSizeConfig, themeConfig).buildTree();
            // buildTree returns null when layout fails, and that null is passed on unchanged.
            callback.accept(tree);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
