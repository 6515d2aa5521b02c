/*
 * Builds a comparable record from one JSON object: strings a and b, an ad format, and a list of
 * c_2 entries parsed from a nested array, each given the shared map of network objects keyed by
 * name. While parsing, it remembers the first entry whose c() is true. e() returns that entry,
 * otherwise the list's first entry, otherwise null. Instances order by b ignoring case, which lets
 * a_2 sort a list of them with Collections.sort.
 */
package com.applovin.impl.mediation.debugger.a.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class a
    implements Comparable
{

    private final MaxAdFormat c;
    private final List<c_2> e;
    private final c_2 d;
    private final String a;
    private final String b;

    public a(JSONObject jsonobject, Map<String, com.applovin.impl.mediation.debugger.a.b.b> map, m sdkcore)
    {
        a = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        b = JsonUtils.getString(jsonobject, StringDecoder.decode(""), "");
        c = MaxAdFormat.formatFromString(JsonUtils.getString(jsonobject, StringDecoder.decode(""), null));
        Object obj = JsonUtils.getJSONArray(jsonobject, StringDecoder.decode(""), new JSONArray());
        e = new ArrayList<>(((JSONArray) (obj)).length());
        c_2 adunit = null;
        // Elements for which getJSONObject yields null are skipped, so e can hold fewer entries
        // than the array has.
        for (int i = 0; i < ((JSONArray) (obj)).length(); i++)
        {
            JSONObject jsonobject1 = JsonUtils.getJSONObject(((JSONArray) (obj)), i, null);
            if (jsonobject1 != null)
            {
                c_2 adunit1 = new c_2(jsonobject1, map, sdkcore);
                e.add(adunit1);
                // Remember the first ad unit that reports true from c()
                if (adunit == null && adunit1.c())
                {
                    adunit = adunit1;
                }
            }
        }

        // Stays null when no entry reports true, including when the array is empty; e() then falls
        // back to the first entry.
        d = adunit;
    }

    @Nullable
    private c_2 g()
    {
        c_2 adunit;
        if (!e.isEmpty())
        {
            adunit = (c_2)e.get(0);
        } else
        {
            adunit = null;
        }
        return adunit;
    }

    /**
     * Orders by b without regard to case. For b values "beta" and "Alpha" this returns a positive
     * number, so "Alpha" sorts first; "ABC" and "abc" compare equal.
     */
    public int a(a other)
    {
        return b.compareToIgnoreCase(other.b);
    }

    @Override
    public int compareTo(Object obj)
    {
        return a((a)obj);
    }

    public String a()
    {
        return a;
    }

    @Nullable
    public c_2 e()
    {
        Object obj;
        if (d != null)
        {
            obj = d;
        } else
        {
            obj = g();
        }
        return ((c_2) (obj));
    }

    public String b()
    {
        return b;
    }

    public MaxAdFormat d()
    {
        return c;
    }

    public String c()
    {
        String s;
        // When c is null this returns a fixed fallback string instead of calling getDisplayName,
        // so f() can always use it.
        if (c != null)
        {
            s = c.getDisplayName();
        } else
        {
            s = StringDecoder.decode("");
        }
        return s;
    }

    public String f()
    {
        return (new StringBuilder()).append(StringDecoder.decode("")).append(b).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(a).append(StringDecoder.decode("")).append(c()).toString();
    }
}
