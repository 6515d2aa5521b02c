/*
 * Declares typed setting keys as static constants, each built through b.a from a decoded name and
 * a default value. The class adds no behaviour of its own. The settings cache in c_2 loads this
 * class with Class.forName so that these static initializers run before it walks b.c() to read
 * stored values. It then uses each key's default to choose how that value is read from preferences
 * and parsed from JSON.
 */
package com.applovin.impl.sdk.c;

import java.util.concurrent.TimeUnit;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Setting keys together with their default values.
 */
public class a<T> extends b<T>
{
    /**
     * The Java type of each default matters downstream: c_2 reads a Boolean default with
     * getBoolean, an Integer with getInt, a Long with getLong and a String with getString, and it
     * passes the default's class when loading the stored value.
     */
    public static final b<String> a = b.a( StringDecoder.decode( "" ), "" );
    /**
     * Durations are given in milliseconds by way of TimeUnit, so SECONDS.toMillis(5) becomes the
     * Long 5000; it is therefore parsed from JSON as a long, not as a double.
     */
    public static final b<Long> b_4 = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 5 ) );
    public static final b<String> c = b.a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    public static final b<String> d = b.a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    public static final b<Long> e = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 2 ) );
    public static final b<Long> f = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 5 ) );
    public static final b<Long> g = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 7 ) );
    public static final b<Boolean> h = b.a( StringDecoder.decode( "" ), true );
    public static final b<String> i = b.a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    public static final b<Boolean> j = b.a( StringDecoder.decode( "" ), false );
    public static final b<Long> k = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 30 ) );
    public static final b<Long> l = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 10 ) );
    public static final b<Long> m = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 30 ) );
    public static final b<Long> n = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 30 ) );
    public static final b<String> o = b.a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    public static final b<Long> p = b.a( StringDecoder.decode( "" ), 0L );
    public static final b<Boolean> q = b.a( StringDecoder.decode( "" ), true );
    public static final b<Boolean> r = b.a( StringDecoder.decode( "" ), true );
    public static final b<Boolean> s = b.a( StringDecoder.decode( "" ), false );
    public static final b<Boolean> t = b.a( StringDecoder.decode( "" ), false );
    public static final b<Boolean> u = b.a( StringDecoder.decode( "" ), false );
    public static final b<Boolean> v = b.a( StringDecoder.decode( "" ), false );
    /**
     * Plain literals such as 150L are Long defaults, so JSON values for them go through getLong,
     * and a fractional or textual value there raises a JSONException that c_2 logs for that one
     * key.
     */
    public static final b<Long> w = b.a( StringDecoder.decode( "" ), 150L );
    public static final b<Long> x = b.a( StringDecoder.decode( "" ), 150L );
    public static final b<Boolean> y = b.a( StringDecoder.decode( "" ), false );
    public static final b<Long> z = b.a( StringDecoder.decode( "" ), 600L );
    public static final b<Long> A = b.a( StringDecoder.decode( "" ), 500L );
    /**
     * An int literal gives an Integer default, so this setting is parsed with getInt rather than
     * getLong; writing 5L instead would change both the JSON parsing and the stored type.
     */
    public static final b<Integer> B = b.a( StringDecoder.decode( "" ), 5 );
    public static final b<Long> C = b.a( StringDecoder.decode( "" ), 502L );
    public static final b<Long> D = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 2 ) );
    public static final b<Boolean> E = b.a( StringDecoder.decode( "" ), true );
    public static final b<Boolean> F = b.a( StringDecoder.decode( "" ), false );
    /**
     * TimeUnit.HOURS.toMillis(4) evaluates to 14400000 milliseconds.
     */
    public static final b<Long> G = b.a( StringDecoder.decode( "" ), TimeUnit.HOURS.toMillis( 4 ) );
    public static final b<Boolean> H = b.a( StringDecoder.decode( "" ), false );
    public static final b<Long> I = b.a( StringDecoder.decode( "" ), -1L );
    public static final b<Long> J = b.a( StringDecoder.decode( "" ), -1L );
    public static final b<Boolean> K = b.a( StringDecoder.decode( "" ), false );
    public static final b<Long> L = b.a( StringDecoder.decode( "" ), TimeUnit.SECONDS.toMillis( 1 ) );
    public static final b<Boolean> M = b.a( StringDecoder.decode( "" ), false );
    public static final b<Integer> N = b.a( StringDecoder.decode( "" ), 2 );
    public static final b<Boolean> O = b.a( StringDecoder.decode( "" ), true );
    /**
     * An empty-string default is still a String, so its class drives a String read from
     * preferences and from JSON.
     */
    public static final b<String> P = b.a( StringDecoder.decode( "" ), "" );
    public static final b<String> Q = b.a( StringDecoder.decode( "" ), "" );
    public static final b<Integer> R = b.a( StringDecoder.decode( "" ), -1 );
    public static final b<String> S = b.a( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    public static final b<Boolean> T = b.a( StringDecoder.decode( "" ), false );
    public static final b<Long> U = b.a( StringDecoder.decode( "" ), -1L );
    public static final b<Boolean> V = b.a( StringDecoder.decode( "" ), false );
    public static final b<Boolean> W = b.a( StringDecoder.decode( "" ), true );
    public static final b<Boolean> X = b.a( StringDecoder.decode( "" ), true );
    public static final b<Boolean> Y = b.a( StringDecoder.decode( "" ), false );
    public static final b<Boolean> Z = b.a( StringDecoder.decode( "" ), false );

    /**
     * Instances are built with null for both arguments of the superclass constructor; the useful
     * state lives only in the static constants above.
     */
    protected a()
    {
        super( null, null );
    }
}
