/*
 * Stores and reads typed values in Android SharedPreferences, keyed either by d_2 constants or by
 * plain strings. Instance methods work on a file whose name is a decoded prefix plus sdk.z(),
 * while static methods share one lazily opened file. Every write built here ends in the private
 * a(Editor), which chooses commit, a queued commit or apply based on the static a_4 and the
 * current thread. Reads map the requested class to the matching getter, lift the StrictMode
 * disk-read ban for the call, and fall back to the caller's default on a missing key, an
 * unsupported class or any thrown error.
 */
package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.task.z;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Set;

public final class e_2
{
    /**
     * Static and null until a constructor runs with sdk.e() false; later such constructions
     * replace it, and it is shared by all instances and static writes.
     */
    private static m a_4;
    
    /**
     * Opened on first use by a(Context); later contexts passed in are ignored.
     */
    private static SharedPreferences b_3;
    
    private final SharedPreferences c;

    public e_2(final m sdk)
    {
        // Distinct z() values give separate files, so instances for different sdk objects do not
        // share entries.
        String keyToUse = StringDecoder.decode( "" ) + sdk.z();

        c = sdk.L().getSharedPreferences( keyToUse, Context.MODE_PRIVATE );

        // Only when e() is false does this instance's sdk drive the commit choice in a(Editor).
        if ( sdk.e() == false )
        {
            e_2.a_4 = sdk;
        }
    }

    private static SharedPreferences a(final Context context)
    {
        if ( b_3 == null )
        {
            b_3 = context.getSharedPreferences( StringDecoder.decode( "" ), Context.MODE_PRIVATE );
        }
        return b_3;
    }

    @Nullable
    public static <T> T a(final String key, @Nullable T defaultValue, Class valueClass, final SharedPreferences preferences)
    {
        // The old policy is restored in finally, so early returns and caught errors restore it
        // too.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

        try
        {
            // Checked first so a missing key returns the default as given, even null, instead of a
            // primitive getter's fallback.
            if ( !preferences.contains( key ) )
            {
                return defaultValue;
            }

            Object value = null;

            if ( Boolean.class.equals( valueClass ) )
            {
                // A primitive getter needs a non-null default, so false or 0 fill in; since the
                // key exists they are only used if the getter cannot find it.
                value = ( defaultValue != null ) ? preferences.getBoolean( key, (Boolean) defaultValue ) : preferences.getBoolean( key, false );
            }
            else if ( Float.class.equals( valueClass ) )
            {
                value = ( defaultValue != null ) ? preferences.getFloat( key, (Float) defaultValue ) : preferences.getFloat( key, 0f );
            }
            else if ( Integer.class.equals( valueClass ) )
            {
                // A Long default is accepted for Integer keys: default 5L becomes getInt(key, 5).
                value = ( defaultValue != null ) ? preferences.getInt( key, defaultValue.getClass().equals( Long.class ) ? ( (Long) defaultValue ).intValue() : (Integer) defaultValue ) : preferences.getInt( key, 0 );
            }
            else if ( Long.class.equals( valueClass ) )
            {
                value = ( defaultValue != null ) ? preferences.getLong( key, defaultValue.getClass().equals( Integer.class ) ? ((Integer) defaultValue).longValue() : (Long) defaultValue ) : preferences.getLong( key, 0L );
            }
            else if ( Double.class.equals( valueClass ) )
            {
                // Doubles are stored as their raw long bits
                value = ( defaultValue != null ) ? Double.longBitsToDouble( preferences.getLong( key, Double.doubleToRawLongBits( (Double) defaultValue ) ) ) : Double.longBitsToDouble( preferences.getLong( key, 0 ) );
            }
            else if ( String.class.equals( valueClass ) )
            {
                value = preferences.getString( key, (String) defaultValue );
            }
            else if ( Set.class.isAssignableFrom( valueClass ) )
            {
                value = preferences.getStringSet( key, (Set) defaultValue );
            }
            else
            {
                // Unsupported classes such as Object.class skip storage and return the default.
                value = defaultValue;
            }

            if ( value != null )
            {
                return (T) valueClass.cast( value );
            }
            else
            {
                return defaultValue;
            }
        }
        catch (final Throwable th)
        {
            // Any Throwable, such as a ClassCastException when the stored type differs from
            // valueClass, yields the default after passing key and error to v.c.
            v.c( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + key, th );
            return defaultValue;
        }
        finally
        {
            StrictMode.setThreadPolicy( oldPolicy );
        }
    }

    /**
     * Flushes an editor; every failure is caught and passed to v.c, so callers see no exception.
     */
    private static void a(final SharedPreferences.Editor editor)
    {
        try
        {
            // Without a_4, or when a_4.a(b.eL) is false, the write falls to the asynchronous apply
            // below.
            if ( a_4 != null && a_4.a( b.eL ) )
            {
                if ( !Utils.isMainThread() )
                {
                    // Off the main thread a blocking commit is acceptable and finishes before
                    // returning.
                    editor.commit();
                }
                else if ( a_4.S() != null )
                {
                    // Commit off the main thread through the SDK's task queue
                    a_4.S().a( new z( a_4, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            editor.commit();
                        }
                    } ), o.a.c );
                }
                else
                {
                    // On the main thread with no S() available, apply avoids blocking the UI
                    // thread.
                    editor.apply();
                }
            }
            else
            {
                editor.apply();
            }
        }
        catch (final Throwable th)
        {
            v.c( StringDecoder.decode( "" ), StringDecoder.decode( "" ), th );
        }
    }

    public static <T> void a(final d_2<T> key, final Context context)
    {
        // Removes from the shared static file, not from any instance's file.
        final SharedPreferences.Editor editor = a( context ).edit().remove( key.a() );
        a( editor );
    }

    public static <T> void a(final d_2<T> key, @Nullable final T value, final Context context)
    {
        a( key.a(), value, a( context ), null );
    }

    /**
     * When the caller supplies an editor, this only stages changes and the caller must flush it;
     * otherwise it creates and flushes its own. Callers passing an editor may pass null
     * preferences, since preferences is used only when editor is null.
     */
    public static <T> void a(final String key, @Nullable final T value, final SharedPreferences preferences, SharedPreferences.Editor editor)
    {
        boolean wasEditorPassed = ( editor != null );
        if ( !wasEditorPassed )
        {
            editor = preferences.edit();
        }

        boolean result = true;
        if ( value != null )
        {
            long valueToStore;

            if ( value instanceof Boolean )
            {
                editor.putBoolean( key, (Boolean) value );
            }
            else if ( value instanceof Float )
            {
                editor.putFloat( key, (Float) value );
            }
            else if ( value instanceof Integer )
            {
                editor.putInt( key, (Integer) value );
            }
            else if ( value instanceof Long )
            {
                valueToStore = (Long) value;
                // Longs share putLong with Doubles; reading a Double key as Long returns raw bits.
                editor.putLong( key, valueToStore );
            }
            else if ( value instanceof Double )
            {
                valueToStore = Double.doubleToRawLongBits( (Double) value );
                // Raw bits let the Double read branch restore the exact value, for example 1.0 as
                // bits 0x3FF0000000000000.
                editor.putLong( key, valueToStore );
            }
            else if ( value instanceof String )
            {
                editor.putString( key, (String) value );
            }
            else if ( value instanceof Set )
            {
                editor.putStringSet( key, (Set) value );
            }
            else
            {
                v.i( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + value );
                // Unsupported types leave the editor unflushed, so nothing from this call is
                // written.
                result = false;
            }
        }
        else
        {
            // A null value deletes the entry instead of storing null.
            editor.remove( key );
        }

        // Flushes only editors created here and only when the value was staged.
        if ( result && !wasEditorPassed )
        {
            a( editor );
        }
    }

    @Nullable
    public static <T> T b(final d_2<T> key, @Nullable T defaultValue, final Context context)
    {
        final String keyName = key.a();
        final Class<T> valueType = key.b();

        // Reads from the shared static file using the key's own class.
        return a( keyName, defaultValue , valueType, a( context ));
    }

    public void a(final SharedPreferences preferences)
    {
        SharedPreferences.Editor editor = preferences.edit();

        // Clears every entry of the given file, not just those named by d_2 keys.
        editor = editor.clear();
        a( editor );
    }

    public <T> void a(final d_2<T> key)
    {
        // Removes from this instance's file c.
        final SharedPreferences.Editor editor = c.edit().remove( key.a() );
        a( editor );
    }

    public <T> void a(final d_2<T> key, @Nullable final T value)
    {
        // Writes to this instance's file c.
        a( key, value, c );
    }

    public <T> void a(final d_2<T> key, @Nullable final T value, final SharedPreferences preferences)
    {
        a( key.a(), value, preferences );
    }

    public <T> void a(final String key, @Nullable final T value, final SharedPreferences.Editor editor)
    {
        // Stages into the given editor without flushing it; the caller must commit or apply.
        a( key, value, null, editor );
    }

    public <T> void a(final String key, @Nullable final T value, final SharedPreferences preferences)
    {
        // Creates and flushes its own editor.
        a( key, value, preferences, null );
    }

    @Nullable
    public <T> T b(final d_2<T> key, @Nullable T defaultValue)
    {
        // Reads from this instance's file c.
        return b( key, defaultValue, c );
    }

    @Nullable
    public <T> T b(final d_2<T> key, @Nullable T defaultValue, final SharedPreferences preferences)
    {
        final String keyName = key.a();
        final Class<T> valueType = key.b();

        // The key's class drives getter selection, so T and valueType always agree.
        return a( keyName, defaultValue , valueType, preferences);
    }

}
