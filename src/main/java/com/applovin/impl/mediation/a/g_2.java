/*
 * Immutable record pairing an h_2 spec with the h() and i() values of a mediation ad, an ad unit
 * id and a placement, built only through the static factories. One factory requires both spec and
 * ad and leaves placement null. The others take a placement, allow a null ad and leave the ad unit
 * id null. The nested interface lets callers receive a finished instance.
 */
package com.applovin.impl.mediation.a;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class g_2 {

    private final h_2 a;
    private final String b;
    private final String c;
    private final String d;
    private final String e;

    private g_2(h_2 adapterSpec, com.applovin.impl.mediation.g_2 mediationAd, String adUnitId, String placement) {
        this.a = adapterSpec;
        this.d = adUnitId;
        this.e = placement;

        String sourceVersion = null;
        String sourceName = null;
        // With no ad, b and c stay null.
        if (mediationAd != null) {
            sourceName = mediationAd.h();
            sourceVersion = mediationAd.i();
        }
        this.b = sourceName;
        this.c = sourceVersion;
    }

    public static g_2 a(h_2 adapterSpec, com.applovin.impl.mediation.g_2 mediationAd, String adUnitId) {
        if (adapterSpec == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (mediationAd == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new g_2(adapterSpec, mediationAd, adUnitId, null);
    }

    /**
     * Same as b with no ad, so b() and c() return null.
     */
    public static g_2 a(h_2 adapterSpec, String placement) {
        return b(adapterSpec, null, placement);
    }

    public static g_2 b(h_2 adapterSpec, com.applovin.impl.mediation.g_2 mediationAd, String placement) {
        if (adapterSpec == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new g_2(adapterSpec, mediationAd, null, placement);
    }

    public h_2 a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    @Override
    public String toString() {
        // Prints only the ad unit id's length, 0 when null, never the id itself.
        return StringDecoder.decode("") + a +
                StringDecoder.decode("") + b + '\'' +
                StringDecoder.decode("") + c + '\'' +
                StringDecoder.decode("") + (d != null ? d.length() : 0) + '\'' +
                StringDecoder.decode("") + e +
                '}';
    }

    public interface a {
        void a(g_2 result);
    }
}
