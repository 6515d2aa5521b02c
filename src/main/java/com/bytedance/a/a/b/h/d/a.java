/*
 * Plain mutable holder for five strings, six ints, five doubles and one long, written through
 * overloaded setters and read through no-argument getters; nothing is validated or derived, so
 * each getter returns what its field's setter last stored, or null, 0 or 0.0 if it was never set.
 */
package com.bytedance.a.a.b.h.d;

public class a {

    private String a;

    private String o;

    private int g;

    private int j;

    private int k;

    private int l;

    private int m;

    private int n;

    private String h;

    private double c;

    private double d;

    private String e;

    private String p;

    private double i;

    private long q;

    private double b;

    private double f;

    /**
     * Getter letters differ from field letters (a() reads p, b() reads j, n() reads g), so pair
     * each getter with its setter by field, not by method letter.
     */
    public String a() {
        return p;
    }

    public int b() {
        return j;
    }

    public int c() {
        return k;
    }

    public int d() {
        return l;
    }

    public int e() {
        return m;
    }

    public int f() {
        return n;
    }

    public String g() {
        return o;
    }

    public String h() {
        return a;
    }

    public double i() {
        return b;
    }

    public double j() {
        return c;
    }

    public double k() {
        return d;
    }

    public String l() {
        return e;
    }

    public double m() {
        return f;
    }

    public int n() {
        return g;
    }

    public String o() {
        return h;
    }

    public double p() {
        return i;
    }

    /**
     * Overloads share a letter but write different fields by parameter type: a(String) sets p,
     * a(int) sets j, a(double) sets b and a(long) sets q, so an int literal picks a(int).
     */
    public void a(String p) {
        this.p = p;
    }

    public void b(int k) {
        this.k = k;
    }

    public void c(int l) {
        this.l = l;
    }

    public void d(int m) {
        this.m = m;
    }

    public void e(int n) {
        this.n = n;
    }

    public void f(int g) {
        this.g = g;
    }

    public void a(int j) {
        this.j = j;
    }

    public void b(String o) {
        this.o = o;
    }

    public void c(String a) {
        this.a = a;
    }

    public void d(String e) {
        this.e = e;
    }

    public void e(String h) {
        this.h = h;
    }

    public void a(double b) {
        this.b = b;
    }

    public void b(double c) {
        this.c = c;
    }

    public void c(double d) {
        this.d = d;
    }

    public void d(double f) {
        this.f = f;
    }

    public void e(double i) {
        this.i = i;
    }

    public void a(long q) {
        this.q = q;
    }

}
