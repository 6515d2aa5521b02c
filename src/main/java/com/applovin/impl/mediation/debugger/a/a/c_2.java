/*
 * Parses one entry of a's array: a string, a boolean flag that defaults to false, and two lists of
 * b that the same helper builds from two different array keys. Each array element names a network,
 * and that name is looked up in the shared map. Elements naming a network absent from the map are
 * logged through sdkcore.B() and dropped, so the lists can be shorter than their arrays.
 */
package com.applovin.impl.mediation.debugger.a.a;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2
{

    private final String a;
    private final boolean b;
    private final List<b> c;
    private final List<b> d;

    c_2(JSONObject jsonobject, Map<String, com.applovin.impl.mediation.debugger.a.b.b> map, m sdkcore)
    {
        a = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        b = JsonUtils.getBoolean(jsonobject, StringDecoder.decode(""), Boolean.valueOf(false)).booleanValue();
        c = a(StringDecoder.decode(""), jsonobject, map, sdkcore);
        d = a(StringDecoder.decode(""), jsonobject, map, sdkcore);
    }

    /**
     * Returns a new list on every call, empty when key s is missing; each kept b gets the network
     * object found in map.
     */
    private List<b> a(String s, JSONObject jsonobject, Map<String, com.applovin.impl.mediation.debugger.a.b.b> map, m sdkcore)
    {
        ArrayList<b> arraylist = new ArrayList<>();
        JSONArray jsonarray = JsonUtils.getJSONArray(jsonobject, s, new JSONArray());
        for (int i = 0; i < jsonarray.length(); i++)
        {
            JSONObject jsonobject1 = JsonUtils.getJSONObject(jsonarray, i, null);
            if (jsonobject1 != null)
            {
                String s1 = JsonUtils.getString(jsonobject1, StringDecoder.decode(""), "");
                com.applovin.impl.mediation.debugger.a.b.b network = (com.applovin.impl.mediation.debugger.a.b.b)map.get(s1);
                // Entries whose network is not in the map are logged and skipped
                if (network == null)
                {
                    sdkcore.B().e(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(s1).toString());
                } else
                {
                    arraylist.add(new b(jsonobject1, network, sdkcore));
                }
            }
        }

        return arraylist;
    }

    public List<b> a()
    {
        return c;
    }

    public List<b> b()
    {
        return d;
    }

    /**
     * a's constructor uses this flag to pick its preferred entry: the first c_2 returning true
     * wins.
     */
    public boolean c()
    {
        return b;
    }
}
