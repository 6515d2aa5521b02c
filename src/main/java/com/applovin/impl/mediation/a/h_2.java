/*
 * Subclass of f_2 adding one boolean flag read from the JSON object passed second, defaulting to
 * false, and a toString that embeds that object via M().
 */
package com.applovin.impl.mediation.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.m;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class h_2 extends f_2 {
    public h_2(Map<String, Object> map, JSONObject jsonObject, JSONObject jsonObject2, m sdk) {
        super(map, jsonObject, jsonObject2, sdk);
    }

    public boolean a() {
        return b(StringDecoder.decode(""), false);
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decode("") + M() + "";
    }
}
