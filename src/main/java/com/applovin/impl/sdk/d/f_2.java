/*
 * Defines the named stat keys used by g_2 as constants, each built through a factory that rejects
 * an empty or already used name. Keys built with persist true are also kept in v, which b() hands
 * out and g_2.b() uses to drop those counters. The static block reserves two more names so no key
 * can reuse them.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    /**
     * Both sets are declared before the constants because static fields initialise in order;
     * otherwise the factory would meet null sets.
     */
    private static final Set<String> t = new HashSet<String>(32);
    private static final Set<f_2> v = new HashSet<f_2>(16);

    public static final f_2 a = a(StringDecoder.decode(""));
    public static final f_2 b = a(StringDecoder.decode(""));

    public static final f_2 c     = a(StringDecoder.decode(""));
    public static final f_2 d      = a(StringDecoder.decode(""));

    public static final f_2 e     = a(StringDecoder.decode(""));
    public static final f_2 f   = a(StringDecoder.decode(""));

    public static final f_2 g      = a(StringDecoder.decode(""), true);
    public static final f_2 h  = a(StringDecoder.decode(""), true);
    public static final f_2 i     = a(StringDecoder.decode(""), true);
    public static final f_2 j       = a(StringDecoder.decode(""), true);
    public static final f_2 k     = a(StringDecoder.decode(""), false);
    public static final f_2 l   = a(StringDecoder.decode(""), true);
    public static final f_2 m      = a(StringDecoder.decode(""), false);
    public static final f_2 n         = a(StringDecoder.decode(""), false);
    public static final f_2 o       = a(StringDecoder.decode(""), true);
    public static final f_2 p        = a(StringDecoder.decode(""), true);
    public static final f_2 q        = a(StringDecoder.decode(""), true);
    public static final f_2 r       = a(StringDecoder.decode(""), true);
    public static final f_2 s      = a(StringDecoder.decode(""), true);

    private final String u;

    // Reserves two further keys that have no field of their own.
    static {
        a(StringDecoder.decode(""));
        a(StringDecoder.decode(""));
    }

    private f_2(String key) {
        this.u = key;
    }

    private static f_2 a(String key) {
        return a(key, false);
    }

    private static f_2 a(String key, boolean persist) {
        if ( TextUtils.isEmpty(key) ) throw new IllegalArgumentException(StringDecoder.decode(""));

        // A clash here throws during class initialisation, which leaves the whole class unusable.
        if ( t.contains(key) ) {
            throw new IllegalArgumentException(StringDecoder.decode("") + key);
        }

        t.add(key);
        f_2 statKey = new f_2(key);
        // f_2 keeps the default identity equals, so v holds each key object once.
        if ( persist ) {
            v.add(statKey);
        }

        return statKey;
    }

    public static Set<f_2> b() {
        // Returns the set itself, not a copy.
        return v;
    }

    public String a() {
        return u;
    }
}
