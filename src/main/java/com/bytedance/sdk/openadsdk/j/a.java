/*
 * Abstract base whose hooks all do nothing by default, so a subclass overrides only the callbacks
 * it needs; a() returns c_2.f.
 */
package com.bytedance.sdk.openadsdk.j;

import org.json.JSONObject;

public abstract class a {
    public void a(JSONObject params) {
    }

    public void b(JSONObject params) {
    }

    public void c(JSONObject params) {
    }

    public void a(String event, JSONObject eventData) {

    }

    public c_2 a() {
        return c_2.f;
    }

    public void b() {

    }
}
