package com.bytedance.sdk.openadsdk.c;

import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class r extends h_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> {
    private p<com.bytedance.sdk.openadsdk.c.a> l;

    public r(String tag, String name, f_2 store, p fetcher, h_2.b config, h_2.a checker) {
        super(tag, name, store, fetcher, config, checker);
        this.l = o.f();
    }

    @Override
    public i_2 a(List<com.bytedance.sdk.openadsdk.h.b.c_2.a> items) {
        if (this.l == null) {
            this.l = o.f();
        }
        if (items == null || items.size() == 0 || !com.bytedance.sdk.openadsdk.core.i.d_2.a()) {
            return null;
        }
        JSONObject content = new JSONObject();
        try {
            JSONArray eventList = new JSONArray();
            for (com.bytedance.sdk.openadsdk.h.b.c_2.a event : items) {
                eventList.put(event.b);
            }
            content.put(StringDecoder.decode(""), eventList);
        } catch (Exception ex) {
        }
        return this.l.b(content);
    }
}
