/*
 * Defines a closed set of event types, each pairing a unique non-empty key with a non-empty value
 * string. The static initializer creates every constant through the private factory, which records
 * each key in G, so an empty or repeated entry makes class loading fail. The constructor is
 * private, so these constants are the only instances; c_2 uses one of their two strings as a JSON
 * field name.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class b
{
    // Keys already registered; each key may only be registered once.
    private static final Set<String> G;
    public static final b a;
    public static final b b;
    public static final b c;
    public static final b d;
    public static final b e;
    public static final b f;
    public static final b g;
    public static final b h;
    public static final b i;
    public static final b j;
    public static final b k;
    public static final b l;
    public static final b m;
    public static final b n;
    public static final b o;
    public static final b p;
    public static final b q;
    public static final b r;
    public static final b s;
    public static final b t;
    public static final b u;
    public static final b v;
    public static final b w;
    public static final b x;
    public static final b y;
    public static final b z;
    public static final b A;
    public static final b B;
    public static final b C;
    public static final b D;
    /**
     * Key string, returned by a() and checked for uniqueness through G.
     */
    private final String E;
    /**
     * Value string, returned by b(); only keys are checked in G, so values may repeat across
     * constants.
     */
    private final String F;
    
    static {
        // G must exist before the first factory call below, so this assignment has to stay first
        // in the block.
        G = new HashSet<String>(32);
        // These seven registrations keep no instance, but their keys still go into G, so no later
        // entry can reuse them.
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        // If two keys clash, the later of the two calls is the one that throws.
        a = a(StringDecoder.decode(""), StringDecoder.decode(""));
        b = a(StringDecoder.decode(""), StringDecoder.decode(""));
        c = a(StringDecoder.decode(""), StringDecoder.decode(""));
        d = a(StringDecoder.decode(""), StringDecoder.decode(""));
        e = a(StringDecoder.decode(""), StringDecoder.decode(""));
        f = a(StringDecoder.decode(""), StringDecoder.decode(""));
        g = a(StringDecoder.decode(""), StringDecoder.decode(""));
        h = a(StringDecoder.decode(""), StringDecoder.decode(""));
        i = a(StringDecoder.decode(""), StringDecoder.decode(""));
        j = a(StringDecoder.decode(""), StringDecoder.decode(""));
        k = a(StringDecoder.decode(""), StringDecoder.decode(""));
        l = a(StringDecoder.decode(""), StringDecoder.decode(""));
        m = a(StringDecoder.decode(""), StringDecoder.decode(""));
        n = a(StringDecoder.decode(""), StringDecoder.decode(""));
        o = a(StringDecoder.decode(""), StringDecoder.decode(""));
        p = a(StringDecoder.decode(""), StringDecoder.decode(""));
        q = a(StringDecoder.decode(""), StringDecoder.decode(""));
        r = a(StringDecoder.decode(""), StringDecoder.decode(""));
        s = a(StringDecoder.decode(""), StringDecoder.decode(""));
        t = a(StringDecoder.decode(""), StringDecoder.decode(""));
        u = a(StringDecoder.decode(""), StringDecoder.decode(""));
        v = a(StringDecoder.decode(""), StringDecoder.decode(""));
        w = a(StringDecoder.decode(""), StringDecoder.decode(""));
        x = a(StringDecoder.decode(""), StringDecoder.decode(""));
        y = a(StringDecoder.decode(""), StringDecoder.decode(""));
        z = a(StringDecoder.decode(""), StringDecoder.decode(""));
        A = a(StringDecoder.decode(""), StringDecoder.decode(""));
        B = a(StringDecoder.decode(""), StringDecoder.decode(""));
        C = a(StringDecoder.decode(""), StringDecoder.decode(""));
        D = a(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    private b(final String key, final String value) {
        this.E = key;
        this.F = value;
    }
    
    // Validates both strings and rejects keys that were registered before.
    private static b a(final String key, final String value) {
        // The key is tested before the value, so an empty or repeated key is reported even when
        // the value is empty too; any throw here, inside the static block, surfaces as
        // ExceptionInInitializerError.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (G.contains(key)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + key);
        }
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // The key is recorded only after all checks pass, so a rejected call leaves G unchanged.
        G.add(key);
        return new b(key, value);
    }
    
    /**
     * c_2 uses this key as the JSON field name when its setting ee is off.
     */
    public String a() {
        return this.E;
    }
    
    /**
     * c_2 uses this value as the JSON field name when its setting ee is on.
     */
    public String b() {
        return this.F;
    }
}
