/*
 * Saves and reads one string value under a fixed key. When b_2.b() is true it uses the
 * multiprocess store; otherwise it uses the u store for the SDK context. Any failure is swallowed:
 * a write does nothing and a read returns its default.
 */
package com.bytedance.sdk.openadsdk.l;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.u;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class f_2 {
    public static void a(String value) {
        a(StringDecoder.decode(""), value);
    }

    /**
     * An empty key gives "" instead of defVal, while any thrown error gives defVal.
     */
    private static String b(String key, String defVal) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            if (b_2.b()) {
                return com.bytedance.sdk.openadsdk.multipro.d.a.b(null, key, defVal);
            }
            return u.a("", com.bytedance.sdk.openadsdk.core.o.a())
                    .b(key, defVal);
        } catch (Throwable e) {
            return defVal;
        }
    }

    public static String a() {
        // The default is null, so a missing value or a read error both yield null.
        return b(StringDecoder.decode(""), null);
    }

    /**
     * Write errors are ignored, so callers cannot tell whether the value was saved.
     */
    private static void a(String key, String data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (b_2.b()) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(key, data);
            } else {
                u.a("", com.bytedance.sdk.openadsdk.core.o.a())
                        .a(key, data);
            }
        } catch (Throwable e) {
            // no op
        }
    }
}
