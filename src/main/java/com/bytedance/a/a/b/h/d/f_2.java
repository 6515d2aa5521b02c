/*
 * Holds a flat set of values read from a JSON object, together with a list of nested objects of
 * type a. The static factory a(JSONObject) creates an empty instance and fills every scalar field
 * through the overloaded setters, one JSON key per call, with each key produced by
 * StringDecoder.decode. It then reads an optional array into a list of a, adding the parent's k
 * value to each item when k is positive. Callers read the results back through getters whose names
 * do not match the setters of the same field, so the field each method touches has to be checked
 * in its body.
 */
package com.bytedance.a.a.b.h.d;

import java.util.ArrayList;
import java.util.List;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import org.json.JSONArray;
import org.json.JSONObject;

public class f_2 {
    private String A;
    private boolean B;
    private int C;
    private int D;
    private int E;
    private int F;
    private int G;
    /**
     * Set from JSON with a default of 1.2 when its key is absent, unlike the other numeric fields,
     * whose defaults are zero or NaN.
     */
    private double H;
    private int I;
    private boolean J;
    private int K;
    private boolean L;
    private int M;
    private String N;
    private boolean O;
    private boolean P;
    private boolean Q;
    private boolean R;
    private String S;
    private int T;
    private boolean U;
    private int V;
    private int W;
    private int X;
    private int Y;
    private int Z;
    private float a;
    private int a0;
    private float b;
    private String b0;
    private float c;
    private int c0;
    private float d;
    private int d0;
    private boolean e;
    private int e0;
    private float f;
    /**
     * Stays null unless the JSON holds the array read in a(JSONObject) and every element parses;
     * the setter and getter pass the same list reference straight through.
     */
    private List<a> f0;
    private float g;
    private String g0;
    private float h;
    private float i;
    private float j;
    /**
     * Read with optDouble and no default, so it is NaN when the key is missing; a(JSONObject) adds
     * it to each item only when it is greater than zero.
     */
    private double k;
    private double l;
    private String m;
    private String n;
    private String o;
    private String p;
    private String q;
    private String r;
    private String s;
    private String t;
    private String u;
    private String v;
    private String w;
    private String x;
    private String y;
    private String z;

    /**
     * Getter and setter names do not pair by field: for example a0() returns C, which a(int) sets,
     * while x() returns the field a0, which o(int) sets.
     */
    public String A() { return g0; }

    public List<a> B() { return f0; }

    public float C() { return a; }

    public float D() { return b; }

    public boolean E() { return e; }

    public float F() { return f; }

    public float G() { return g; }

    public float H() { return h; }

    public float I() { return i; }

    public float J() { return j; }

    /**
     * Returns k, which is written by a(double), not by any setter named k.
     */
    public double K() { return k; }

    public double L() { return l; }

    public String M() { return m; }

    public String N() { return o; }

    public String O() { return p; }

    public String P() { return q; }

    public String Q() { return r; }

    public String R() { return t; }

    public String S() { return u; }

    public String T() { return v; }

    public String U() { return w; }

    public String V() { return x; }

    public String W() { return y; }

    public String X() { return z; }

    public String Y() { return A; }

    public boolean Z() { return B; }

    /**
     * Setters share names across parameter types, so Java picks the field by the argument's static
     * type: a(String) sets g0, a(float) sets a and a(boolean) sets e.
     */
    public void a(String value) { this.g0 = value; }

    public int a0() { return C; }

    public void b(float value) { this.b = value; }

    public void c(float value) { this.c = value; }

    public void d(float value) { this.d = value; }

    public void e(float value) { this.f = value; }

    public void f(float value) { this.g = value; }

    public void g(float value) { this.h = value; }

    public void h(float value) { this.i = value; }

    public void i(float value) { this.j = value; }

    public void j(String value) { this.u = value; }

    public void k(String value) { this.v = value; }

    public void l(String value) { this.w = value; }

    public void m(String value) { this.x = value; }

    public void n(String value) { this.y = value; }

    public void o(String value) { this.z = value; }

    public void p(String value) { this.A = value; }

    public void q(String value) { this.N = value; }

    public void r(String value) { this.S = value; }

    public int s() { return V; }

    public int t() { return W; }

    public int u() { return X; }

    public int v() { return Y; }

    public int w() { return Z; }

    public int x() { return a0; }

    public String y() { return b0; }

    public int z() { return c0; }

    public void a(float value) { this.a = value; }

    public void b(double value) { this.l = value; }

    public void c(String value) { this.n = value; }

    public void d(String value) { this.o = value; }

    public void e(String value) { this.p = value; }

    public void f(String value) { this.q = value; }

    public void g(String value) { this.r = value; }

    public void h(String value) { this.s = value; }

    public void i(String value) { this.t = value; }

    public int j() { return M; }

    public String k() { return N; }

    public boolean l() { return O; }

    public boolean m() { return P; }

    public boolean n() { return Q; }

    public boolean o() { return R; }

    public String p() { return S; }

    public int q() { return T; }

    public boolean r() { return U; }

    public void s(String value) { this.b0 = value; }

    public void a(boolean value) { this.e = value; }

    public void b(String value) { this.m = value; }

    public void c(int value) { this.E = value; }

    public void d(int value) { this.F = value; }

    public void e(int value) { this.G = value; }

    public int f() { return I; }

    public boolean g() { return J; }

    public int h() { return K; }

    public boolean i() { return L; }

    public void j(int value) { this.V = value; }

    public void k(int value) { this.W = value; }

    public void l(int value) { this.X = value; }

    public void m(int value) { this.Y = value; }

    public void n(int value) { this.Z = value; }

    public void o(int value) { this.a0 = value; }

    public void p(int value) { this.c0 = value; }

    public void q(int value) { this.d0 = value; }

    public void r(int value) { this.e0 = value; }

    public void a(double value) { this.k = value; }

    public void b(boolean value) { this.B = value; }

    public int c() { return F; }

    public int d() { return G; }

    public double e() { return H; }

    public void f(int value) { this.I = value; }

    public void g(int value) { this.K = value; }

    public void h(int value) { this.M = value; }

    public void i(int value) { this.T = value; }

    public void a(int value) { this.C = value; }

    public void b(int value) { this.D = value; }

    public void c(double value) { this.H = value; }

    public void d(boolean value) { this.L = value; }

    public void e(boolean value) { this.O = value; }

    public void f(boolean value) { this.P = value; }

    public void g(boolean value) { this.Q = value; }

    public void h(boolean value) { this.R = value; }

    public void i(boolean value) { this.U = value; }

    public int a() { return D; }

    public int b() { return E; }

    public void c(boolean value) { this.J = value; }

    public void a(List<a> value) { this.f0 = value; }

    /**
     * Builds a fully populated instance in one pass; callers need no other setup, and nothing here
     * depends on fields set earlier except the item loop, which reads k after it has been stored.
     */
    public static f_2 a(JSONObject json) {
        // A null object yields null rather than an empty instance, so callers must check the
        // result.
        if (json == null) return null;
        f_2 info = new f_2();
        info.b(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.m(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.n(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.c(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.d(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.e(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.f(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.g(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.h(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.i(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.j(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.k(json.optString(StringDecoder.decode(""), ""));
        info.l(json.optString(StringDecoder.decode(""), ""));
        info.o(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.p(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        // optDouble without a default returns NaN for a missing or non-numeric value; the value
        // stored here in k is the offset tested later in the item loop.
        info.a(json.optDouble(StringDecoder.decode("")));
        info.b(json.optDouble(StringDecoder.decode("")));
        // The float cast selects the float overloads, so these calls fill the float fields d and
        // c, whereas c(double) further down writes H instead.
        info.d((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.c((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.a((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.b((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.a(json.optBoolean(StringDecoder.decode(""), false));
        info.i((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.e((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.f((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.g((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.h((float) json.optDouble(StringDecoder.decode(""), 0.0));
        info.b(json.optBoolean(StringDecoder.decode(""), false));
        // An int argument picks a(int), which sets C; the float, double, boolean, String and List
        // overloads of a each write a different field.
        info.a(json.optInt(StringDecoder.decode(""), 0));
        // The 1.2 default applies only when the key is missing, and this c(double) writes H, not
        // the float field c set above.
        info.c(json.optDouble(StringDecoder.decode(""), 1.2));
        info.f(json.optInt(StringDecoder.decode(""), 0));
        info.c(json.optBoolean(StringDecoder.decode(""), false));
        // Keys read without a default fall back to 0 for optInt, false for optBoolean and an empty
        // string for optString, per org.json.
        info.g(json.optInt(StringDecoder.decode("")));
        info.d(json.optBoolean(StringDecoder.decode("")));
        info.h(json.optInt(StringDecoder.decode("")));
        info.q(json.optString(StringDecoder.decode("")));
        info.e(json.optBoolean(StringDecoder.decode("")));
        info.f(json.optBoolean(StringDecoder.decode("")));
        info.g(json.optBoolean(StringDecoder.decode("")));
        info.h(json.optBoolean(StringDecoder.decode("")));
        info.r(json.optString(StringDecoder.decode("")));
        // These arguments are int, so d(int) sets F and e(int) sets G, not the fields that the
        // float overloads of d and e write.
        info.d(json.optInt(StringDecoder.decode("")));
        info.e(json.optInt(StringDecoder.decode("")));
        info.b(json.optInt(StringDecoder.decode("")));
        info.c(json.optInt(StringDecoder.decode("")));
        info.i(json.optInt(StringDecoder.decode("")));
        info.i(json.optBoolean(StringDecoder.decode("")));
        info.j(json.optInt(StringDecoder.decode("")));
        info.k(json.optInt(StringDecoder.decode("")));
        info.l(json.optInt(StringDecoder.decode("")));
        info.m(json.optInt(StringDecoder.decode("")));
        info.n(json.optInt(StringDecoder.decode("")));
        info.o(json.optInt(StringDecoder.decode("")));
        info.s(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.p(json.optInt(StringDecoder.decode("")));
        info.r(json.optInt(StringDecoder.decode("")));
        info.q(json.optInt(StringDecoder.decode("")));
        // a(String) stores into g0, the field returned by A().
        info.a(json.optString(StringDecoder.decode("")));

        // The try covers only the array; every scalar field is already set, so a failure here
        // still returns the instance, with f0 left null.
        try {
            // optJSONArray gives null when the key is missing or holds something other than an
            // array, and in that case the list is never set.
            JSONArray array = json.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                List<a> steps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws if an element is not an object, which abandons the
                    // whole list, including the items already built.
                    JSONObject step = array.getJSONObject(i);
                    // Each element gets its own a instance, filled by the same overloaded-setter
                    // pattern as the parent, where the argument type decides which field of a is
                    // written.
                    a sessionData = new a();
                    sessionData.c(step.optString(StringDecoder.decode("")));
                    sessionData.a(step.optDouble(StringDecoder.decode("")));
                    sessionData.b(step.optDouble(StringDecoder.decode("")));
                    sessionData.c(step.optDouble(StringDecoder.decode("")));
                    sessionData.d(step.optString(StringDecoder.decode("")));
                    sessionData.d(step.optDouble(StringDecoder.decode("")));
                    sessionData.f(step.optInt(StringDecoder.decode("")));
                    sessionData.e(step.optString(StringDecoder.decode("")));
                    sessionData.e(step.optDouble(StringDecoder.decode("")));
                    sessionData.a(step.optInt(StringDecoder.decode("")));
                    sessionData.a(step.optLong(StringDecoder.decode("")));
                    sessionData.b(step.optInt(StringDecoder.decode("")));
                    // This item value defaults to 1 when its key is absent, while the other item
                    // ints read here default to 0.
                    sessionData.c(step.optInt(StringDecoder.decode(""), 1));
                    sessionData.d(step.optInt(StringDecoder.decode("")));
                    sessionData.e(step.optInt(StringDecoder.decode("")));
                    sessionData.b(step.optString(StringDecoder.decode("")));
                    sessionData.a(step.optString(StringDecoder.decode("")));

                    // Shift each item's value by the parent's positive offset
                    if (info.K() > 0.0) {
                        // Because a missing k is NaN and NaN > 0.0 is false, no shift happens in
                        // that case; with k = 2.5 and m() returning 10.0, d(double) receives 12.5.
                        sessionData.d(sessionData.m() + info.K());
                    }

                    steps.add(sessionData);
                }
                // Stored only after every element has been read, so a partially built list is
                // never assigned to f0.
                info.a(steps);
            }
        } catch (Exception e) {
            // The exception is printed and swallowed; a failed array and a missing one both leave
            // B() returning null.
            e.printStackTrace();
        }

        return info;
    }
}
