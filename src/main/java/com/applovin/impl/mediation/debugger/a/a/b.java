/*
 * Describes one network's entry in a c_2 list. It keeps the network object it is given, two
 * strings read with empty-string defaults, an optional d_2 built from a nested object, and a list
 * of d_2 built from a nested array. e() tells callers whether the single d_2 exists before they
 * use d().
 */
package com.applovin.impl.mediation.debugger.a.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b
{

    private final d_2 d;
    /**
     * Despite the Nullable mark, the constructor always assigns a list here, empty when the array
     * is missing.
     */
    @Nullable
    private final List<d_2> e;
    private final String c;
    private final com.applovin.impl.mediation.debugger.a.b.b a;
    private final String b;

    public b(JSONObject jsonobject, com.applovin.impl.mediation.debugger.a.b.b network, m sdkcore)
    {
        a = network;
        b = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        c = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        JSONObject jsonobject1 = JsonUtils.getJSONObject(jsonobject, StringDecoder.decode(""), null);
        // Without the nested object d is null, which e() reports as false.
        if (jsonobject1 != null)
        {
            d = new d_2(jsonobject1, sdkcore);
        } else
        {
            d = null;
        }
        JSONArray jsonarray = JsonUtils.getJSONArray(jsonobject, StringDecoder.decode(""), new JSONArray());
        e = new ArrayList<>(jsonarray.length());
        for (int i = 0; i < jsonarray.length(); i++)
        {
            // Elements for which getJSONObject yields null are skipped rather than added.
            JSONObject jsonobject2 = JsonUtils.getJSONObject(jsonarray, i, null);
            if (jsonobject2 != null)
            {
                e.add(new d_2(jsonobject2, sdkcore));
            }
        }

    }

    @Nullable
    public d_2 d()
    {
        return d;
    }

    public List<d_2> f()
    {
        return e;
    }

    public String c()
    {
        return c;
    }

    public com.applovin.impl.mediation.debugger.a.b.b a()
    {
        return a;
    }

    public String b()
    {
        return b;
    }

    public boolean e()
    {
        boolean flag;
        if (d != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
