/*
 * Wraps the activity's top bar, which is found by resource id, and forwards sound, skip, dislike,
 * listener, text and margin settings to it. a() looks the bar up once, and until then each
 * forwarding method does nothing because a is null. Mute state also goes to an optional i_2 layout
 * supplied through a(i_2).
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.a.a.b.h.i_2;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.device2.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class c_2 {
    private Activity c;
    /**
     * One-shot guard so the bar lookup runs once.
     */
    private boolean d = false;

    public c_2(Activity activity) {
        this.c = activity;
    }

    TopProxyLayout a;
    i_2 b;

    private void e() {
        a = (TopProxyLayout) c.findViewById(t.e(c, StringDecoder.decode("")));
    }

    public void a() {
        if (d) return;
        d = true;

        e();
    }

    /**
     * The bar and the i_2 layout are null-checked separately, so mute works with either one
     * present.
     */
    public void b(boolean mute) {
        if (a != null) {
            a.setSoundMute(mute);
        }
        if (b != null) {
            b.setSoundMute(mute);
        }
    }

    public void c(boolean value) {
        if (a != null) {
            a.setShowSound(value);
        }
    }

    public void d(boolean value) {
        if (a != null) {
            a.setShowSkip(value);
        }
    }

    public void e(boolean value) {
        if (a != null) {
            a.setSkipEnable(value);
        }
    }

    public void c() {
        if (a != null) {
            a.b();
        }
    }

    public void d() {
        if (a != null) {
            a.c();
        }
    }

    public void a(boolean value, j_2 adInfo) {
        if (a != null) {
            a.a(value, adInfo);
        }
    }

    public void b() {
        if (a != null) {
            a.a();
        }
    }

    public void a(boolean value) {
        if (a != null) {
            a.setShowDislike(value);
        }
    }

    public void a(String cand, CharSequence ad) {
        if (a != null) {
            // String.valueOf turns a null cand into the text "null".
            a.a(String.valueOf(cand), ad);
        }
    }

    public void a(com.bytedance.sdk.openadsdk.component.reward.top.b listener) {
        if (a != null) {
            a.setListener(listener);
        }
    }

    /**
     * No null check; passing null turns off mute forwarding to this layout.
     */
    public void a(i_2 soundLayout) {
        this.b = soundLayout;
    }

    /**
     * Sets topMargin to value minus s.e(c, 20.0f). If s.e returns 40, a value of 100 gives 60. It
     * applies only with margin layout params and requests no layout pass.
     */
    public void a(int value) {
        if (a != null) {
            if (a.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) a.getLayoutParams()).topMargin = value -
                                s.e(c, 20.0f);
            }
        }
    }
}
