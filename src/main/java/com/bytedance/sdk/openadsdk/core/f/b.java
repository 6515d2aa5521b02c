/*
 * Holds an ad's descriptive fields (title, content, source, rating, a count and a type) and turns
 * them into a JSONObject. The setters store -1 for values outside their allowed range, so -1 reads
 * as "not set".
 */
package com.bytedance.sdk.openadsdk.core.f;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class b {
    /**
     * Inclusive lower and upper bounds for the rating.
     */
    private static int f = 1;
    private static int g = 5;
    private String a = "";
    private String b = "";
    private String c = "";
    private int h;
    private double d = -1;
    private int e = -1;

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public double d() {
        return d;
    }

    public int e() {
        return e;
    }

    public int f() {
        return h;
    }

    public void a(String title) {
        this.a = title;
    }

    public void b(String content) {
        this.b = content;
    }

    public void c(String source) {
        this.c = source;
    }

    public void a(double rating) {
        // Out-of-range ratings become -1. For example 4.5 is kept, while 0.5 and 6 are stored as
        // -1.
        if (rating < f || rating > g) {
            this.d = -1;
        } else {
            this.d = rating;
        }
    }

    public void b(int type) {
        this.h = type;
    }

    public void a(int count) {
        // Zero or negative counts become -1, so 0 gives -1 and 12 gives 12.
        if (count <= 0) {
            this.e = -1;
        } else {
            this.e = count;
        }
    }

    public JSONObject g() {
        JSONObject object = new JSONObject();
        // If put throws, the error is logged, and the fields added before the failing one stay in
        // the returned object.
        try {
            object.put(StringDecoder.decode(""), b());
            object.put(StringDecoder.decode(""), f());
            object.put(StringDecoder.decode(""), e());
            object.put(StringDecoder.decode(""), a());
            object.put(StringDecoder.decode(""), c());
            object.put(StringDecoder.decode(""), d());
        } catch (Exception e) {
            l.b(e.toString());
        }
        return object;
    }
}
