/*
 * Process-wide registry that holds four collaborators, each set once by other code and read
 * through the lazily created singleton from e(). Every field is volatile, so a value set on one
 * thread is seen by readers on other threads, and each getter returns null until its setter has
 * run.
 */
package com.bytedance.a.a.b.a.a;

import com.bytedance.a.a.f.q;

public class a {
    private static volatile a e;
    private volatile b a;
    private volatile c_2 c;
    /**
     * The field names are crossed: c holds the c_2 returned by b(), and b holds the d_2 returned
     * by c().
     */
    private volatile d_2 b;
    private volatile q d;

    private a() {
    }

    public static a e() {
        if (e == null) {
            synchronized (a.class) {
                if (e == null) {
                    e = new a();
                }
            }
        }
        return e;
    }

    public void a(b downloadListener) {
        this.a = downloadListener;
    }

    public c_2 b() {
        return this.c;
    }

    public d_2 c() {
        return this.b;
    }

    public q d() {
        return this.d;
    }

    public b a() {
        return this.a;
    }

    public void a(c_2 hostConfig) {
        this.c = hostConfig;
    }

    public void a(d_2 resourceStore) {
        this.b = resourceStore;
    }

    public void a(q networkStack) {
        this.d = networkStack;
    }
}
