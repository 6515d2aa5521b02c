/*
 * Accumulates statistics for one load: request and response byte totals, two counters, a flag, the
 * last status code and the last exception, read back through getters such as by d_2.a(e_2, ...).
 */
package com.applovin.impl.sdk.d;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class e_2 {

    private long a;
    private long b;

    private boolean c;

    private long d;
    private long e;

    private Exception g;
    private int f;

    public void a() {
        // Nothing resets the flag once it is set.
        c = true;
    }

    public void a(int statusCode) {
        f = statusCode;
    }

    public void a(final long responseBytes) {
        // Adds to a running total rather than replacing it, so repeated calls sum.
        a += responseBytes;
    }

    public void b(final long requestBytes) {
        b += requestBytes;
    }

    public void a(Exception lastException) {
        g = lastException;
    }

    public boolean b() {
        return c;
    }

    public long c() {
        return a;
    }

    public long d() {
        return b;
    }

    public void e() {
        d++;
    }

    public void f() {
        e++;
    }

    public long g() {
        return d;
    }

    public long h() {
        return e;
    }

    public Exception i() {
        return g;
    }

    public int j() {
        return f;
    }

    @Override
    public String toString() {
        // The status code and exception are left out of the text.
        return StringDecoder.decode("") + a +
                StringDecoder.decode("") + b +
                StringDecoder.decode("") + c +
                StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                "";
    }
}
