/*
 * Caches setting values in a map keyed by setting name, filling it from SharedPreferences at
 * construction and from a JSON object on demand. It writes the map back under a name prefix when
 * asked. Every read, write, clear and load of that map happens while holding the lock object f.
 * Readers get the cached value converted by the key, or the key's default when nothing is cached.
 * Keys are found by scanning the set returned by b.c(), so only keys in that set are loaded, saved
 * or accepted from JSON.
 */
package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.v;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxAdFormat;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to cache and load SDK settings persisted across app launches.
 */
public class c_2
{
    protected final SharedPreferences d;
    protected final m a;
    protected final v b_3;
    protected final Context c;

    /**
     * This cache is keyed by the bare setting name from key.a(); the preference file instead uses
     * that name with the prefix from e() in front.
     */
    private final Map<String, Object> e = new HashMap<>();
    private final Object f = new Object();
    private Map<String, Object> g;

    public c_2( final m core )
    {
        this.a = core;
        this.b_3 = core.B();
        this.c = a.L();
        this.d = c.getSharedPreferences( StringDecoder.decode( "" ), Context.MODE_PRIVATE );

        // Loading both classes runs their static initializers, so their key constants exist before
        // b.c() is iterated in b() below; any failure is ignored.
        try
        {
            // Forcefully load settings classes to register their keys
            Class.forName( b.class.getName() );
            Class.forName( a.class.getName() );
        }
        catch ( Throwable th ) { }

        // Reflectively reads a field of the object from a.p() into g; any failure leaves g null
        // without stopping construction.
        try
        {
            Class reflectionClass = a.p().getClass();

            Field field = Utils.getField( reflectionClass, StringDecoder.decode( "" ) );
            field.setAccessible( true );
            g = (HashMap<String, Object>) field.get( a.p() );
        }
        catch ( Throwable th )
        {
        }

        b();
    }

    /**
     * Scans every key in order and returns the first whose name equals the given name, otherwise
     * defVal; with a null defVal, as the JSON loader passes, an unknown name yields null.
     */
    public <T> b<T> a(String name, b<T> defVal)
    {
        synchronized ( f )
        {
            b<T> output = defVal;
            Set<b<?>> allKeys = b.c();
            for ( final b<?> key : allKeys )
            {
                if ( key.a().equals( name ) )
                {
                    output = (b<T>) key;
                    break;
                }
            }

            return output;
        }
    }

    /**
     * The value is looked up by the key's name; with nothing cached, the key's own default is
     * returned, otherwise key.a(value) converts the stored object.
     */
    public <T> T a(b<T> key)
    {
        if ( key == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode( "" ) );
        }
        synchronized ( f )
        {
            Object value = e.get( key.a() );
            if ( value == null )
            {
                return key.b();
            }
            return key.a( value );
        }
    }

    /**
     * Load the persisted setting values into the cache.
     */
    public void b()
    {
        // Prefix of the stored setting keys
        final String settingsPrefix = e();

        synchronized ( f )
        {
            Set<b<?>> allKeys = b.c();
            for ( final b<?> key : allKeys )
            {
                try
                {
                    final String settingKey = settingsPrefix + key.a();
                    final Object defaultVal = key.b();
                    // The default's class picks the stored type; a null default throws here, which
                    // the catch below logs before continuing with the next key.
                    final Class<?> type = defaultVal.getClass();

                    final Object storedValue = a.a( settingKey, null, type, d );
                    // A null result leaves no cache entry, so a(key) falls back to the default.
                    if ( storedValue != null )
                    {
                        e.put( key.a(), storedValue );
                    }
                }
                catch ( Exception exception )
                {
                    b_3.b( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + key.a() + StringDecoder.decode( "" ), exception );
                }
            }
        }
    }

    private String e()
    {
        // b() and a() both build the prefix here, so a value written by a() is read back by b()
        // under the same prefixed name.
        final String settingsPrefix = StringDecoder.decode( "" ) + Utils.shortenKey( a.z() ) + StringDecoder.decode( "" );
        return settingsPrefix;
    }

    public void a()
    {
        final String settingsPrefix = e();

        synchronized ( f )
        {
            final SharedPreferences.Editor editor = d.edit();
            Set<b<?>> allKeys = b.c();

            // Only keys with a cached value are written; entries already in the preference file
            // for other keys are left untouched.
            for ( final b<?> key : allKeys )
            {
                final Object settingValue = e.get( key.a() );
                if ( settingValue != null )
                {
                    final String settingKey = settingsPrefix + key.a();

                    a.a( settingKey, settingValue, editor );
                }
            }

            // Store settings
            editor.apply();
        }
    }

    /**
     * Stores the object as given, without checking it against the default's type; conversion
     * happens later in a(key).
     */
    public <T> void a(b<?> key, Object value)
    {
        if ( key == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode( "" ) );
        }
        if ( value == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode( "" ) );
        }

        synchronized ( f )
        {
            e.put( key.a(), value );
        }
    }

    public void c()
    {
        synchronized ( f )
        {
            e.clear();
        }
        // Clears the cache under the lock, but hands the preferences to a.a(d) after releasing it.
        a.a( d );
    }

    public void a(JSONObject obj)
    {
        synchronized ( f )
        {
            // Store the value of every known key of the JSON object in the cache
            for ( final Iterator<String> keyIter = obj.keys(); keyIter.hasNext(); )
            {
                final String nextKey = keyIter.next();

                // Skip empty keys
                if ( nextKey == null || nextKey.length() <= 0 )
                {
                    continue;
                }

                try
                {
                    // A null default makes unknown names return null, so they are skipped.
                    b<?> key = a( nextKey, null );
                    if ( key != null )
                    {
                        // Each key's value is parsed according to its default's type; a bad value
                        // fails only this key, since both catches log and the loop moves on.
                        Object value = a( nextKey, obj, key.b() );

                        e.put( key.a(), value );

                        // When the key is b.es, the current time is also cached under b.et's name.
                        if ( key == b.es )
                        {
                            // also store the time at which this value was received
                            e.put( b.et.a(), System.currentTimeMillis() );
                        }
                    }
                }
                catch ( JSONException je )
                {
                    b_3.b( StringDecoder.decode( "" ), StringDecoder.decode( "" ), je );
                }
                catch ( Throwable th )
                {
                    b_3.b( StringDecoder.decode( "" ), StringDecoder.decode( "" ), th );
                }
            }
        }
    }

    /**
     * Dispatches on the default's runtime type. A Float default is read with getDouble and
     * narrowed, so 0.1 becomes 0.1f. A type outside these five, or a null default, ends in a
     * RuntimeException or NullPointerException, which the caller's Throwable catch logs.
     */
    private static Object a(String nextKey, JSONObject obj, Object defVal) throws JSONException
    {
        if ( defVal instanceof Boolean )
        {
            boolean netVal = obj.getBoolean( nextKey );
            return netVal;
        }
        else if ( defVal instanceof Float )
        {
            float netVal = (float) obj.getDouble( nextKey );
            return netVal;
        }
        else if ( defVal instanceof Integer )
        {
            int netVal = obj.getInt( nextKey );
            return netVal;
        }
        else if ( defVal instanceof Long )
        {
            long netVal = obj.getLong( nextKey );
            return netVal;
        }
        else if ( defVal instanceof String )
        {
            String netVal = obj.getString( nextKey );
            return netVal;
        }
        else
        {
            throw new RuntimeException( StringDecoder.decode( "" ) + String.valueOf( defVal.getClass() ) );
        }
    }

    public boolean d()
    {
        // Returns true if either the verbose flag of a.p() or the boolean setting b.af is set.
        return a.p().isVerboseLoggingEnabled() || a( b.af );
    }

    public List<String> b(b<String> key)
    {
        // Reads the cached or default string and passes it to CollectionUtils.explode.
        String value = a( key );

        return CollectionUtils.explode( value );
    }

    public List<MaxAdFormat> c(b<String> key)
    {
        // The capacity of 6 is only an initial size; the list grows if more entries are parsed.
        List<MaxAdFormat> output = new ArrayList<>( 6 );

        List<String> inList = b( key );
        for ( String str : inList )
        {
            MaxAdFormat ff = MaxAdFormat.formatFromString( str );
            output.add( ff );
        }

        return output;
    }
}
