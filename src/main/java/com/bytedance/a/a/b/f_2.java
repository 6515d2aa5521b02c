/*
 * Static shortcuts over the registry's c_2: a() gives its Context or null, b() is true only when
 * i() equals 1, and c() throws NullPointerException if no c_2 is set.
 */
package com.bytedance.a.a.b;

import android.content.Context;

import com.bytedance.a.a.b.a.a.a;
import com.bytedance.a.a.b.a.a.c_2;

public class f_2 {
    public static Context a() {
        if (a.e().b() == null) {
            return null;
        }
        return a.e().b().b();
    }

    public static boolean b() {
        c_2 hostConfig = a.e().b();
        if (hostConfig == null) {
            return false;
        }
        return hostConfig.i() == 1;
    }

    public static int c() {
        return a.e().b().k();
    }
}
