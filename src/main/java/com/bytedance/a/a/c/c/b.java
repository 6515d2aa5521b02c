/*
 * Declares a component that is set up with a context and a parameter map, then queried for
 * strings, integers, a string array and an Address.
 */
package com.bytedance.a.a.c.c;

import android.content.Context;
import android.location.Address;

import java.util.Map;

public interface b {
    void a(Context ctx, Map<String, ?> params);
    String[] f();
    String b();
    int a();
    String c();
    String e();
    int d();
    String a(Context ctx, String value, String fallback);
    Address a(Context ctx);
}
