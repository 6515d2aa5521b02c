/*
 * Holds one set of parsed settings as public mutable fields with built-in defaults, so a fresh
 * instance stands for the default configuration.
 */
package com.bytedance.a.a.c.c;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

public class d_2 {

    public boolean a = false;
    public boolean b = true;

    /**
     * Null means the source had no such entry, which e_2 keeps apart from a present but empty map.
     */
    public Map<String, Integer> c = null;
    public Map<String, String> d = null;

    public int e = 10;
    public int f = 1;
    public int g = 1;
    public int h = 10;
    public int i = 1;
    public int j = 1;
    public int k = 900;

    public int l = 120;

    public String m = null;
    public int n = 0;
    public long o = 0;

    @Override
    public String toString() {
        // Both maps are summarised only by their size, with 0 for a null map; n and o are left out
        // of the summary.
        return StringDecoder.decode("") + a +
               StringDecoder.decode("") + b +
               StringDecoder.decode("") + (c != null ? c.size() : 0) +
               StringDecoder.decode("") + (d != null ? d.size() : 0) +
               StringDecoder.decode("") + e +
               StringDecoder.decode("") + f +
               StringDecoder.decode("") + g +
               StringDecoder.decode("") + h +
               StringDecoder.decode("") + i +
               StringDecoder.decode("") + j +
               StringDecoder.decode("") + k +
               StringDecoder.decode("") + l +
               StringDecoder.decode("") + m;
    }
}
