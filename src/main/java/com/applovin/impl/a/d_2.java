/*
 * Builds or extends a media record from an XML element. The record holds a width and height, an
 * h_2 value, a URI from a child's text, a set of j_2 values taken from one list of children, and a
 * map from key to j_2 set. The factory can take an existing d_2 and change it in place, so
 * repeated calls over several elements build up one record. Width, height and URI are set by the
 * first element that supplies them, h_2.a receives the current h_2 value on each call, and both
 * j_2 collections grow through l.a.
 */
package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d_2
{
    /**
     * The two dimensions stay 0 until an element supplies a pair in which both values are
     * positive.
     */
    private int a;
    private int b;
    private Uri c;
    private h_2 d;
    private Set<j_2> e;
    private Map<String, Set<j_2>> f;

    /**
     * Both collections start empty but non-null, so l.a can add to them on the first call and
     * equals and hashCode see no nulls.
     */
    private d_2() {
        this.e = new HashSet<>();
        this.f = new HashMap<>();
    }

    public static d_2 a(p adObject, d_2 currentMedia, e_2 adContext, com.applovin.impl.sdk.m sdkCore) {
        // These argument checks sit outside the try, so they throw to the caller instead of being
        // logged and turned into null.
        if (adObject == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (sdkCore == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            try {
                d_2 creative = currentMedia;
                if(creative == null) {
                    creative = new d_2();
                }
                // Dimensions are read only while both are still 0, and a pair is stored only when
                // both parts are positive. For example, width 640 with height 0 leaves 0 and 0 in
                // place, so a later element can still fill them.
                if(creative.a == 0 && creative.b == 0) {
                    int width = StringUtils.parseInt((String) adObject.b().get(StringDecoder.decode("")));
                    int height = StringUtils.parseInt((String) adObject.b().get(StringDecoder.decode("")));
                    if(width > 0 && height > 0) {
                        creative.a = width;
                        creative.b = height;
                    }
                }

                // The current h_2 value is passed in, so h_2.a decides whether to keep it, merge
                // into it or replace it.
                creative.d = h_2.a(adObject, creative.d, sdkCore);
                // The first valid URI wins, and later elements never overwrite it.
                if(creative.c == null) {
                    p directStreamingObject = adObject.b(StringDecoder.decode(""));
                    if(directStreamingObject != null) {
                        String uriString = directStreamingObject.c();
                        if(StringUtils.isValidString(uriString)) {
                            creative.c = Uri.parse(uriString);
                        }
                    }
                }
                // The first call feeds a list of children into the j_2 set. The second feeds the
                // element itself into the per-key map.
                l.a(adObject.a(StringDecoder.decode("")), creative.e, adContext, sdkCore);
                l.a(adObject, creative.f, adContext, sdkCore);
                return creative;
            } catch (Throwable tr) {
                sdkCore.B().b(StringDecoder.decode(""), StringDecoder.decode(""), tr);
                return null;
            }
        }
    }

    public Uri a() {
        return this.c;
    }

    public h_2 b() {
        return this.d;
    }

    public Set<j_2> c() {
        return this.e;
    }

    public Map<String, Set<j_2>> d() {
        return this.f;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof d_2)) return false;

        d_2 data = (d_2) o;
        // The two int dimensions are compared first, before any of the object fields.
        if (this.a != data.a || this.b != data.b) return false;
        Uri uri = this.c;
        if (uri != null ? !uri.equals(data.c) : data.c != null) return false;
        h_2 companion = this.d;
        if (companion != null ? !companion.equals(data.d) : data.d != null) return false;
        Set<j_2> clickTrackers = this.e;
        if (clickTrackers != null ? !clickTrackers.equals(data.e) : data.e != null) return false;
        Map<String, Set<j_2>> eventTrackers = this.f;
        if (eventTrackers != null) {
            return eventTrackers.equals(data.f);
        }
        return data.f == null;
    }

    @Override
    public int hashCode() {
        // Starts the 31-multiplier chain with the two dimensions. For a=2 and b=3 this gives
        // (2·31+3)·31 = 2015 before the later fields are added.
        int hashCode = ((this.a * 31) + this.b) * 31;
        Uri uri = this.c;
        int uriHashCode = (hashCode + (uri != null ? uri.hashCode() : 0)) * 31;
        h_2 resource = this.d;
        int resourceHashCode = (uriHashCode + (resource != null ? resource.hashCode() : 0)) * 31;
        Set<j_2> clickTrackers = this.e;
        int clickCode = (resourceHashCode + (clickTrackers != null ? clickTrackers.hashCode() : 0)) * 31;
        Map<String, Set<j_2>> eventTrackers = this.f;
        return clickCode + (eventTrackers != null ? eventTrackers.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.a);
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.b);
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.c);
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.d);
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.e);
        sBuilder.append(StringDecoder.decode(""));
        sBuilder.append(this.f);
        sBuilder.append("");
        return sBuilder.toString();
    }

}
