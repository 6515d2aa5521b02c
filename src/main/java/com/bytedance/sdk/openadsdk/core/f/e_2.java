/*
 * Holds one immutable set of touch and timing measurements, built through the nested builder, and
 * turns it into a JSONObject. Callers chain the builder's overloaded setters, call its no-argument
 * a() to get an instance, then call the instance's a() to serialize it. Setters that are not
 * called leave zero or null in the result. The int arrays and the SparseArray are stored as given,
 * not copied. Later changes to them by the caller therefore show up in any serialization made
 * afterwards.
 */
package com.bytedance.sdk.openadsdk.core.f;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.click.c_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class e_2 {

    private final int[] a_4;
    private final int[] b;
    private final int[] d;
    private final int[] c;
    private final float e;
    private final float f;
    private final float g;
    private final float h;
    private final long i;
    private final long j;
    private final int k;
    private final int l;
    private final int m;
    private final int n;
    private SparseArray<c_2.a> o;
    private final String s;
    private final float p;
    private final int q;
    private final float r;

    /**
     * Copies every builder field. The names differ on each side, so a setter's effect is traced
     * here: for example b(int[]) fills builder.k, which becomes a_4, and a(int) fills builder.r,
     * which becomes n. A null builder is rejected only by the annotation, and would fail here on
     * the first read.
     */
    private e_2(@NonNull a builder){
        a_4 = builder.k;
        b = builder.l;
        d = builder.m;
        c = builder.j;
        e = builder.i;
        f = builder.h;
        g = builder.g;
        h = builder.f;
        i = builder.e;
        j = builder.d;
        k = builder.n;
        l = builder.o;
        m = builder.p;
        n = builder.r;
        o = builder.q;
        s = builder.s;
        p = builder.a;
        q = builder.b;
        r = builder.c;
    }

    /**
     * Serializes all fields into a new object on every call. Any exception stops filling but is
     * swallowed, so the caller can get a partly filled object rather than an error.
     */
    public JSONObject a(){
        JSONObject result = new JSONObject();
        try {
            // Each coordinate pair is written only when its array has exactly two entries. For
            // example {120, 340} writes 120 and 340 under two keys, while null or {1, 2, 3} writes
            // nothing for that pair.
            if (a_4 != null && a_4.length == 2) {
                result.putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), a_4[0])
                        .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), a_4[1]);
            }
            if (b != null && b.length == 2) {
                result.putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), b[0])
                        .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), b[1]);
            }
            if (c != null && c.length == 2) {
                result.putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), c[0])
                        .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), c[1]);
            }
            if (d != null && d.length == 2) {
                result.putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), d[0])
                        .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), d[1]);
            }
            JSONObject itemH = new JSONObject();
            JSONArray itemArr = new JSONArray();
            // Entries of the SparseArray go out in its index order. A null value is skipped rather
            // than written as an empty object, so the array length can be less than o.size().
            if (o != null) {
                for (int i = 0; i < o.size(); i++) {
                    c_2.a itemData = o.valueAt(i);
                    if (itemData == null){
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    item.putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), itemData.c)
                            .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), itemData.b)
                            .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), itemData.a)
                            .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), itemData.d);
                    itemArr.put(item);
                }
            }
            // n and the item array are nested in their own object, which is then put into result
            // with the other scalar fields below.
            itemH.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), n)
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), itemArr);
            // The four float fields are written as strings through Float.toString, for example
            // 1.5f becomes "1.5", while p and r stay numeric. putOpt skips null values, so a null
            // s adds no key.
            result.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), Float.toString(e))
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), Float.toString(f))
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), Float.toString(g))
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), Float.toString(h))
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), this.i)
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), j)
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), k)
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), l)
                    .putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decrypt("")), m)
                    .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), itemH)
                    .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), p)
                    .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), q)
                    .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), r)
                    .putOpt(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decrypt("")), s);
        } catch (Exception ignored){}
        return result;
    }



    /**
     * Builder whose setters are overloaded by parameter type, so the same letter sets different
     * fields. For example a(float) sets the field read into p, while f(float) sets the one read
     * into e. Every setter returns this for chaining.
     */
    public static class a{

        float c;
        int b;
        float a;
        private int[] j;
        private int[] k;
        private int[] l;
        private int[] m;
        private float i;
        private float h;
        private float g;
        private float f;
        private long e;
        private long d;
        private int n;
        private int o;
        private int p;
        private int r;
        private SparseArray<c_2.a> q;
        private String s;

        public a a(float a) {
            this.a = a;
            return this;
        }

        public a a(int r) {
            this.r = r;
            return this;
        }

        public a a(long d) {
            this.d = d;
            return this;
        }

        public a a(SparseArray<c_2.a> q) {
            this.q = q;
            return this;
        }

        public a a(String s) {
            this.s = s;
            return this;
        }

        public a a(int[] j) {
            this.j = j;
            return this;
        }

        /**
         * Builds a new instance from the current values. The builder can keep being changed and
         * reused afterwards, but arrays passed in stay shared with instances already built.
         */
        public e_2 a(){
            return new e_2(this);
        }

        public a b(float c) {
            this.c = c;
            return this;
        }

        public a b(int b) {
            this.b = b;
            return this;
        }

        public a b(int[] k) {
            this.k = k;
            return this;
        }

        public a b(long e) {
            this.e = e;
            return this;
        }

        public a c(float f) {
            this.f = f;
            return this;
        }

        public a c(int n) {
            this.n = n;
            return this;
        }

        public a c(int[] l) {
            this.l = l;
            return this;
        }

        public a d(float g) {
            this.g = g;
            return this;
        }

        public a d(int o) {
            this.o = o;
            return this;
        }

        public a d(int[] m) {
            this.m = m;
            return this;
        }

        public a e(float h) {
            this.h = h;
            return this;
        }

        public a e(int p) {
            this.p = p;
            return this;
        }

        public a f(float i) {
            this.i = i;
            return this;
        }
    }
}
