/*
 * Holds the state shared while one ad response is parsed: the SDK core, two JSON objects, an ad
 * zone, a creation time, and a mutable list of p elements that callers add to. The getters return
 * the stored references directly. g() derives a list of strings from one field of the first JSON
 * object and falls back to a fixed default list when that list is empty.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class e_2
{
    private final com.applovin.impl.sdk.m b;
    private final JSONObject d;
    private final JSONObject e;
    private final com.applovin.impl.sdk.ad.b f;
    /**
     * Creation time in milliseconds from System.currentTimeMillis(), recorded once in the
     * constructor.
     */
    private final long g;
    /**
     * A four-entry default built with Arrays.asList, so it has a fixed size. Every instance
     * returns this same shared list from g() when its own list is empty.
     */
    private static final List<String> c = Arrays.asList(new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
    /**
     * This list starts empty. a() reports its size, and b() returns the live list, so anything
     * added through b() is counted.
     */
    protected List<p> a;

    public e_2(JSONObject json, JSONObject extraJson, com.applovin.impl.sdk.ad.b adZone, com.applovin.impl.sdk.m sdk) {
        this.b = sdk;
        this.d = json;
        this.e = extraJson;
        this.f = adZone;
        this.a = new ArrayList<>();
        this.g = System.currentTimeMillis();
    }

    public int a() {
        return this.a.size();
    }

    public List<p> b() {
        return this.a;
    }

    public JSONObject c() {
        return this.d;
    }

    public JSONObject d() {
        return this.e;
    }

    public com.applovin.impl.sdk.ad.b e() {
        return this.f;
    }

    public long f() {
        return this.g;
    }

    public List<String> g() {
        // The field is read with a null default and split by CollectionUtils.explode. Only when
        // that produces an empty list is the shared default returned.
        List<String> types = CollectionUtils.explode(JsonUtils.getString(this.d, StringDecoder.decode(""), null));
        return types.isEmpty() ? c : types;
    }

    public int h() {
        return Utils.getVideoCompletionPercent(this.d);
    }

}
