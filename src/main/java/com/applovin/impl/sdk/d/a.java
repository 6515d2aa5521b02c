/*
 * Immutable holder pairing a primary key and a secondary key with an optional string map and a
 * boolean flag, all fixed at construction and exposed through one getter each; toString joins the
 * four values with decoded separator text.
 */
package com.applovin.impl.sdk.d;

import java.util.Map;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class a
{
    private final Map<String, String> c;
    private final boolean             d;
    private final String              a;
    private final String              b;

    /**
     * Leaves the map null and the flag false, so c() returns null for objects built this way.
     */
    public a(final String primaryKey, final String secondaryKey) {
        this(primaryKey, secondaryKey, null, false);
    }

    public a(final String primaryKey, final String secondaryKey, final Map<String, String> extras, final boolean persistent) {
        this.a = primaryKey;
        this.b = secondaryKey;
        this.c = extras;
        this.d = persistent;
    }

    public Map<String, String> c() {
        return this.c;
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public boolean d() {
        return this.d;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.a + "" + StringDecoder.decode("") + this.b + "" + StringDecoder.decode("") + this.c + "" + StringDecoder.decode("") + this.d + "";
    }
}
