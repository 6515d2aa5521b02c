/*
 * Defines typed preference keys: each instance pairs a key name with the Class of the value stored
 * under it, and the static constants are the fixed set of such keys. e_2 reads a() as the
 * SharedPreferences entry name and b() to pick which getter to call, while the generic parameter T
 * gives typed reads and writes through e_2 their return type.
 */
package com.applovin.impl.sdk.c;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;

public class d_2<T>
{
    /**
     * Each constant is built once at class load and never changes; its name comes from
     * StringDecoder.decode, so two constants whose decoded names match would address the same
     * stored entry.
     */
    public static final d_2<String>		a = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<Boolean>      b = new d_2<>( StringDecoder.decode( "" ), Boolean.class );
    public static final d_2<String>		c = new d_2<>( StringDecoder.decode( "" ), String.class );
    /**
     * Read through e_2 with getLong; an Integer default is widened to long before use.
     */
    public static final d_2<Long>         d = new d_2<>( StringDecoder.decode( "" ), Long.class );
    public static final d_2<String>		e = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		f = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		g = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		h = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		i = new d_2<>( StringDecoder.decode( "" ), String.class );

    public static final d_2<String>		j = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<Boolean>      k = new d_2<>( StringDecoder.decode( "" ), Boolean.class );
    public static final d_2<Boolean>      l = new d_2<>( StringDecoder.decode( "" ), Boolean.class );
    public static final d_2<Boolean>      m = new d_2<>( StringDecoder.decode( "" ), Boolean.class );

    public static final d_2<String>       n = new d_2<>( StringDecoder.decode( "" ), String.class );
    /**
     * With Object.class, an e_2 read matches none of the typed branches and always returns the
     * caller's default.
     */
    public static final d_2<?>            o = new d_2<>( StringDecoder.decode( "" ), Object.class );
    /**
     * HashSet passes the Set.class.isAssignableFrom check in e_2, so it is read with getStringSet.
     */
    public static final d_2<HashSet>      p = new d_2<>(  StringDecoder.decode( "" ), HashSet.class );

    public static final d_2<String>		q = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<HashSet>      r = new d_2<>(  StringDecoder.decode( "" ), HashSet.class );
    public static final d_2<String>		s = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		t = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>		u = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<HashSet>      v = new d_2<>( StringDecoder.decode( "" ), HashSet.class );

    /**
     * Read with getInt; a Long default is narrowed with intValue, so 4294967297L becomes 1.
     */
    public static final d_2<Integer>      w = new d_2<>( StringDecoder.decode( "" ), Integer.class );
    public static final d_2<Boolean>      x = new d_2<>( StringDecoder.decode( "" ), Boolean.class );
    public static final d_2<String>       y = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>       z = new d_2<>( StringDecoder.decode( "" ), String.class );

    public static final d_2<String>		A = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>       B = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<String>       C = new d_2<>( StringDecoder.decode( "" ), String.class );
    public static final d_2<Boolean>      D = new d_2<>( StringDecoder.decode( "" ), Boolean.class );

    /**
     * Entry name, used unchanged as the SharedPreferences key.
     */
    private final String E;
    /**
     * Value type, which selects the getter branch in e_2 and casts the result.
     */
    private final Class<T> F;

    public d_2(final String key, final Class<T> valueType)
    {
        this.E = key;
        this.F = valueType;
    }

    /**
     * Returns the entry name that e_2 passes to contains, get, put and remove.
     */
    public String a()
    {
        return E;
    }

    /**
     * Returns the class token that e_2 matches against Boolean, Float, Integer, Long, Double,
     * String and Set.
     */
    public Class<T> b()
    {
        return F;
    }

    @Override
    public String toString()
    {
        // Appends the name and the class, which prints via Class.toString, for example "class
        // java.lang.String".
        return StringDecoder.decode( "" ) + E + ""
                + StringDecoder.decode( "" ) + F + "";
    }
}
