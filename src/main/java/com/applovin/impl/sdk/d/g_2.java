/*
 * Keeps long counters keyed by stat-key name in a map, with every access synchronised on the map.
 * Each change rewrites the whole map as JSON into the SDK settings through e(), and d() reads that
 * JSON back. d() overwrites matching names but does not clear the others, so counts made before it
 * for the same key are replaced.
 */
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.m;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 {
    private final m a;
    private final Map<String,Long> b = new HashMap<String, Long>();

    public g_2(m sdk) {
        if ( sdk == null ) throw new IllegalArgumentException(StringDecoder.decode(""));
        this.a = sdk;
    }

    // Saves all counters as JSON in the SDK settings.
    private void e() {
        try {
            a.a(com.applovin.impl.sdk.c.d_2.q, c().toString());
        } catch (Throwable throwable) {
            a.B().b(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
        }
    }

    public long a(f_2 key) {
        return a(key, 1);
    }

    long a(f_2 key, long delta) {
        long current;

        synchronized (b) {
            final Long stored = b.get(key.a());
            // A missing key counts from 0; for example, stored 4 with delta 1 stores and returns
            // 5.
            current = ((stored == null) ? 0 : stored);
            current += delta;
            b.put(key.a(), current);
        }

        // Saved outside the lock; e() locks the map again through c().
        e();
        return current;
    }

    public void a() {
        synchronized (b) {
            b.clear();
        }
        e();
    }

    public long b(f_2 key) {
        synchronized (b) {
            final Long stored = b.get(key.a());
            return (stored == null) ? 0 : stored;
        }
    }

    public void b() {
        synchronized (b) {
            for ( f_2 key : f_2.b() ) {
                b.remove(key.a());
            }

            // Here e() runs inside the lock, which works because Java locks are reentrant.
            e();
        }
    }

    public void b(f_2 key, long count) {
        synchronized (b) {
            b.put(key.a(), count);
        }

        e();
    }

    public JSONObject c() throws JSONException {
        synchronized (b) {
            // Builds a fresh object, so callers get a snapshot.
            final JSONObject json = new JSONObject();
            Iterator<Map.Entry<String, Long>> iterator = b.entrySet().iterator();
            Map.Entry<String, Long> entry;
            while ( iterator.hasNext() ) {
                entry = iterator.next();
                json.put(entry.getKey(), entry.getValue());
            }
            return json;
        }
    }

    public void c(f_2 key) {
        synchronized (b) {
            b.remove(key.a());
        }

        e();
    }

    public void d() {
        final String json = a.b(com.applovin.impl.sdk.c.d_2.q, StringDecoder.decode(""));
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            synchronized (b) {
                final Iterator<String> iterator = jsonObject.keys();
                while ( iterator.hasNext() ) {
                    try {
                        final String key = iterator.next();
                        // A value that cannot be read as a long skips only that key.
                        final long value = jsonObject.getLong(key);
                        b.put(key, value);
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            // Unparseable JSON is logged and the map keeps what it had.
            a.B().b(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }
}
