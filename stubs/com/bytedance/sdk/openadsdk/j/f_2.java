/* Stand-in: the host interface of the JS bridge j/d_2 (not in the tree); the members d_2 calls. Values it only puts into JSON are Object. */
package com.bytedance.sdk.openadsdk.j;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public interface f_2 {
    Context a();

    Map<String, String> b();

    JSONObject c();

    Object d();

    Object e();

    Object f();

    Object g();

    Object h();

    Object i();

    Object k();

    a l();

    JSONObject m();

    JSONObject n();

    void o();

    void a(String event, JSONObject data);

    void b(String event, JSONObject data);
}
