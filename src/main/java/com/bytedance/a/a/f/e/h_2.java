/*
 * Supplies components from a configuration: each public getter returns the part set in the wrapped
 * p, or a default, built on the first call and kept in a field. Cache settings come from
 * config.h(), or from b.a(context) when that is null, and they size the default memory cache, disk
 * cache and bitmap pool. a_4 is a concurrent map from string keys to lists of e_2 requests that
 * callers share through g(). a(e_2) turns a request into a c.a, filling in a default scale type
 * and bitmap config where the request left them null.
 */
package com.bytedance.a.a.f.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.a.a.f.a.c_2;
import com.bytedance.cache.memory.a;
import com.bytedance.a.a.f.o;
import com.bytedance.a.a.f.p;
import com.bytedance.a.a.f.s;
import com.bytedance.a.a.f.t;
import com.bytedance.a.a.f.u;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class h_2 {

    private final p b_3;
    private t c;
    private u d;
    private com.bytedance.a.a.f.f_2 e;
    private ExecutorService h;
    private com.bytedance.a.a.f.h_2 f;
    private o g;
    private s j;
    private Map<String, List<e_2>> a_4 = new ConcurrentHashMap<>();

    private com.bytedance.a.a.f.d_2 i;

    public h_2(Context context, p config) {
        // The parts are read from the j_2.a result, while the cache settings are read from the raw
        // config.
        this.b_3 = j_2.a(config);
        this.i = config.h();
        if (i == null) {
            i = com.bytedance.a.a.f.e.a.b.a(context);
        }
    }

    private t i() {
        t cacheProvider = b_3.d();
        if (cacheProvider != null) {
            // A supplied t is wrapped by a.a; without one, a.a is given the count from i.b().
            return a.a(cacheProvider);
        }
        return a.a(i.b());
    }

    private u j() {
        u diskCache = b_3.e();
        if (diskCache != null) {
            return diskCache;
        }
        // The default disk cache is also built from i.b().
        return com.bytedance.a.a.f.e.a.c.e_2.a(i.b());
    }

    private com.bytedance.a.a.f.f_2 k() {
        com.bytedance.a.a.f.f_2 bitmapPool = b_3.f();
        if (bitmapPool != null) {
            return bitmapPool;
        }
        // The default pool takes the directory i.c(), the size i.a() and the shared executor, so
        // the first call to c() can also create the executor through f().
        return new com.bytedance.a.a.f.e.a.a.b(i.c(), i.a(), f());
    }

    private com.bytedance.a.a.f.h_2 l() {
        com.bytedance.a.a.f.h_2 decoder = b_3.c();
        if (decoder == null) {
            return com.bytedance.a.a.f.c.b.a();
        }
        return decoder;
    }

    private o m() {
        o fetcher = b_3.a();
        if (fetcher != null) {
            return fetcher;
        }
        return com.bytedance.a.a.f.a.b.a();
    }

    private ExecutorService n() {
        ExecutorService executor = b_3.b();
        if (executor != null) {
            return executor;
        }
        return c_2.a();
    }

    private s o() {
        s listener = b_3.g();
        if (listener == null) {
            return new i_2();
        }
        return listener;
    }

    /**
     * Each public getter saves its first result, so later changes do not reach p, and a null
     * default would be built again on the next call.
     */
    public t a() {
        if (c == null) {
            c = i();
        }
        return c;
    }

    public u b() {
        if (d == null) {
            d = j();
        }
        return d;
    }

    public com.bytedance.a.a.f.f_2 c() {
        if (e == null) {
            e = k();
        }
        return e;
    }

    public com.bytedance.a.a.f.h_2 d() {
        if (f == null) {
            f = l();
        }
        return f;
    }

    public o e() {
        if (g == null) {
            g = m();
        }
        return g;
    }

    public ExecutorService f() {
        if (h == null) {
            h = n();
        }
        return h;
    }

    public Map<String, List<e_2>> g() {
        return a_4;
    }

    public s h() {
        if (j == null) {
            j = o();
        }
        return j;
    }

    /**
     * Only the scale type and bitmap config get defaults, from c.a's static e and f; request.b()
     * and request.c() are passed on unchanged.
     */
    public com.bytedance.a.a.f.e.c.a a(e_2 request) {
        ImageView.ScaleType scaleType = request.d();
        if (scaleType == null) {
            scaleType = com.bytedance.a.a.f.e.c.a.e;
        }
        Bitmap.Config config = request.i();
        if (config == null) {
            config = com.bytedance.a.a.f.e.c.a.f;
        }
        return new com.bytedance.a.a.f.e.c.a(request.b(), request.c(), scaleType, config);
    }
}
