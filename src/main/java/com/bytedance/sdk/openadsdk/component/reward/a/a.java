/*
 * Keeps one interaction handler per activity and decides whether a click on an ad view becomes a
 * named event or is passed on as a raw touch. The first call to a(j_2, String) stores the ad info
 * and scene, then d() picks the handler. When b_2.b() is true, a handler is built by the factory
 * only if the ad's F() is 4. Otherwise the handler comes from w.a().f(). a() can build the handler
 * later, c() exposes it, b() destroys it, and the click method reads it to choose a branch.
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import external.ad.sdk.core.interaction.handler.InteractionHandler;
import external.ad.sdk.core.interaction.handler.InteractionHandlerFactory;

import org.json.JSONObject;

public class a {
    /**
     * One-shot guard: after the first a(j_2, String), later calls are ignored, so the first ad
     * info and scene win.
     */
    private boolean e_4 = false;
    private Activity b;
    InteractionHandler a;
    private j_2 c;
    private String d;

    public a(Activity activity) {
        this.b = activity;
    }

    private void d() {
        if (b_2.b()) {
            if (c != null && c.F() == 4) {
                // With any F() value other than 4, or null ad info, the handler stays as it was,
                // which is null on the first call.
                a = InteractionHandlerFactory.create(b, c, d);
            }
        } else {
            a = w.a().f();
        }
    }

    public void a(j_2 adInfo, String scene) {
        if (e_4) return;
        e_4 = true;
        this.c = adInfo;
        this.d = scene;
        d();
    }

    /**
     * The field still holds the handler after destroy(), so c() returns it and a() will not build
     * a new one.
     */
    public void b() {
        if (a != null) {
            a.destroy();
        }
    }

    public InteractionHandler c() {
        return a;
    }

    /**
     * Lazily builds a handler when none exists. It needs a(j_2, String) to have run first, or c is
     * null and nothing happens. It does not check F(), so it can create a handler where d()
     * skipped one.
     */
    public void a() {
        if (a == null) {
            if (c != null) {
                a = InteractionHandlerFactory.create(b, c, d);
            }
        }
    }

    public void a(View view, float xInView, float yInView, float xInScreen, float yInScreen,
            SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a> itemData, int view_width, int view_height, int size,
            a_2 listener) {

        // With a handler, the view id is compared with four resource ids and the first match
        // reports its event with null args. A view matching none produces no callback. Without a
        // handler, the full touch data goes to the listener.
        if (a != null) {
            if (view.getId() == t.e(b, StringDecoder.decode(""))) {
                listener.a(StringDecoder.decode(""), null);
            } else if (view.getId() == t.e(b, StringDecoder.decode(""))) {
                listener.a(StringDecoder.decode(""), null);
            } else if (view.getId() == t.e(b, StringDecoder.decode(""))) {
                listener.a(StringDecoder.decode(""), null);
            } else if (view.getId() == t.e(b, StringDecoder.decode(""))) {
                listener.a(StringDecoder.decode(""), null);
            }
        } else {
            listener.a(view, xInView, yInView, xInScreen, yInScreen, itemData, view_width, view_height, size);
        }
    }

    /**
     * Callback for the click method: one overload takes a named event with optional JSON args, the
     * other takes raw coordinates, item data and sizes.
     */
    public interface a_2 {
        void a(String event, JSONObject args);

        void a(View view, float xInView, float yInView, float xInScreen, float yInScreen,
                SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a> itemData, int view_width, int view_height, int size);
    }
}
