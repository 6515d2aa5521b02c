package com.bytedance.sdk.openadsdk.core.f;

import com.bytedance.sdk.openadsdk.device2.r;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable record that is stamped on creation with a value from r.c() and the current wall-clock
 * time in milliseconds.
 */
public class k_2 {

    public final String a;
    public int b;
    public int c;
    public JSONArray d;
    public int e;
    public JSONObject g;
    public long f;

    /**
     * Defaults: b and c start at -1, e at 1, and d and g at null until a caller sets them.
     */
    public k_2() {
        a = r.c();
        this.b = -1;
        this.c = -1;
        d = null;
        this.e = 1;
        this.f = System.currentTimeMillis();
        g = null;
    }
}
