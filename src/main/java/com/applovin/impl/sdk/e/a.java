/*
 * Abstract Runnable base for tasks. It keeps a task name, the sdk handle, and the objects from
 * sdk.B() and sdk.L(), plus a background flag. Subclasses supply run() and send their messages
 * through the protected helpers, which tag each message with the task name.
 */
package com.applovin.impl.sdk.e;

import android.content.Context;

public abstract class a implements Runnable {

    private final com.applovin.impl.sdk.v c;
    private final String a_4;
    private final Context d;
    private final boolean e;

    protected final com.applovin.impl.sdk.m b_3;

    /**
     * Delegates with background set to false.
     */
    public a(String taskName, com.applovin.impl.sdk.m sdk) {
        this(taskName, sdk, false);
    }

    /**
     * sdk.B() and sdk.L() are read once here, so the task keeps those objects for its whole life.
     */
    public a(String taskName, com.applovin.impl.sdk.m sdk, boolean background) {
        this.a_4 = taskName;
        this.b_3 = sdk;
        this.c = sdk.B();
        this.d = sdk.L();
        this.e = background;
    }

    /**
     * Each helper forwards to a different method of c, always passing the task name first.
     */
    protected void a(String message) {
        c.b(a_4, message);
    }

    public String e() {
        return a_4;
    }

    protected void a(String message, Throwable e) {
        c.b(a_4, message, e);
    }

    protected com.applovin.impl.sdk.m d() {
        return b_3;
    }

    protected void b(String message) {
        c.c(a_4, message);
    }

    protected void c(String message) {
        c.d(a_4, message);
    }

    protected void d(String message) {
        c.e(a_4, message);
    }

    protected Context f() {
        return d;
    }

    /**
     * Returns the flag given at construction, which is false when the two-argument constructor was
     * used.
     */
    public boolean g() {
        return e;
    }
}
