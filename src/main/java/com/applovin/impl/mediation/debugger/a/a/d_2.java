/*
 * Holds two strings read from one JSON object: a falls back to an empty string when missing, while
 * b falls back to null, so callers of b() must check for null.
 */
package com.applovin.impl.mediation.debugger.a.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class d_2
{

    private final String a;
    @Nullable
    private final String b;

    public d_2(JSONObject jsonobject, m sdkcore)
    {
        a = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        b = JsonUtils.getString(jsonobject, StringDecoder.decode(""), null);
    }

    public String a()
    {
        return a;
    }

    @Nullable
    public String b()
    {
        return b;
    }
}
