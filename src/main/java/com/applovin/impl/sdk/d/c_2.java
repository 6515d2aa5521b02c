/*
 * Collects per-ad event data in memory, saves it to persistent SDK storage and later sends it as
 * one batch. Callers wrap an ad with a(ad) and record through the returned b, whose calls add to
 * one JSON object per primary key in the size-limited map d, under the lock c. b.a() triggers e(),
 * which saves every pending object as a string into setting d_2.v on a background executor; the
 * public a() takes that stored set, removes it and posts it in one request. Setting ea switches
 * off recording, saving and sending alike.
 */
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.task.u;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2
{
    /**
     * Lock guarding d; every read or write of d, including the snapshot in e(), holds it.
     */
    private final Object c;
    private final v b_3;
    private final c_3 d;
    private final m a_4;
    
    public c_2(final m sdk) {
        this.c = new Object();
        this.d = new c_3();
        this.a_4 = sdk;
        this.b_3 = sdk.B();
    }
    
    private void a(final com.applovin.impl.sdk.d.b eventType, final String s, final AppLovinAdBase appLovinAdBase) {
        // A null ad or event type, or ea turned off, drops the call silently; ea is read on every
        // call, so a change takes effect at once.
        if (appLovinAdBase != null && eventType != null && this.a_4.a(com.applovin.impl.sdk.c.b.ea).booleanValue()) {
            synchronized (this.c) {
                String s2;
                // ee picks which string of the event type names the field: b() when on, a() when
                // off; flipping it mid-run splits one event over two field names.
                if (this.a_4.a(com.applovin.impl.sdk.c.b.ee).booleanValue()) {
                    s2 = eventType.b();
                }
                else {
                    s2 = eventType.a();
                }
                // Appends s to that field's array, so repeated calls keep every value in order.
                this.b(appLovinAdBase).a(s2, s);
            }
        }
    }
    
    private String d() {
        return com.applovin.impl.sdk.utils.g_2.b(StringDecoder.decode(""), this.a_4);
    }
    
    // Returns the pending event data for the ad's primary key, creating it if needed.
    private a b(final AppLovinAdBase appLovinAdBase) {
        synchronized (this.c) {
            final String primaryKey = appLovinAdBase.getPrimaryKey();
            a adEventData = this.d.get(primaryKey);
            // The first event for a primary key creates its record with a fresh timestamp; the put
            // may evict the oldest record through c_3.
            if (adEventData == null) {
                adEventData = new a(primaryKey, appLovinAdBase.getSecondaryKey1(), appLovinAdBase.getSecondaryKey2(), this.a_4);
                this.d.put(primaryKey, adEventData);
            }
            return adEventData;
        }
    }
    
    private void a(final com.applovin.impl.sdk.d.b eventType, final long n, final AppLovinAdBase appLovinAdBase) {
        if (appLovinAdBase != null && eventType != null && this.a_4.a(com.applovin.impl.sdk.c.b.ea).booleanValue()) {
            synchronized (this.c) {
                String s;
                if (this.a_4.a(com.applovin.impl.sdk.c.b.ee).booleanValue()) {
                    s = eventType.b();
                }
                else {
                    s = eventType.a();
                }
                // Adds n to the stored count; b.a(eventType) passes 1, so two such calls on a new
                // ad leave the field at 2.
                this.b(appLovinAdBase).a(s, n);
            }
        }
    }
    
    // Serializes all pending events on a background thread and stores them.
    private void e() {
        if (!this.a_4.a(com.applovin.impl.sdk.c.b.ea).booleanValue()) {
            return;
        }
        // The records are turned into strings under the lock on the executor's thread, and the
        // storage write happens after the lock is released.
        this.a_4.S().b().execute(new Runnable() {
            @Override
            public void run() {
                final HashSet set;
                synchronized (c_2.this.c) {
                    set = new HashSet<String>(c_2.this.d.size());
                    for (final a adEventData : c_2.this.d.values()) {
                        try {
                            set.add(adEventData.a());
                        }
                        catch (OutOfMemoryError outOfMemoryError) {
                            c_2.this.b_3.b(StringDecoder.decode(""), StringDecoder.decode("") + adEventData + StringDecoder.decode(""), outOfMemoryError);
                            // On OutOfMemoryError the record is logged and b() drops all pending
                            // data.
                            c_2.this.b();
                        }
                    }
                }
                // The stored set is replaced, not merged, and d is not cleared, so each call
                // stores every record still held in the map.
                c_2.this.a_4.a(com.applovin.impl.sdk.c.d_2.v, set);
            }
        });
    }
    
    private void a(final JSONObject jsonObject) {
        // Addresses come from c() and d(), headers from g_2.e, and the remaining options from
        // settings eA, eb and ec.
        final com.applovin.impl.sdk.network.c_2 build = com.applovin.impl.sdk.network.c_2.a(this.a_4).a(this.c()).c(this.d()).a(com.applovin.impl.sdk.utils.g_2.e(this.a_4)).b(StringDecoder.decode("")).a(jsonObject).d(this.a_4.a(com.applovin.impl.sdk.c.b.eA).booleanValue()).b(this.a_4.a(com.applovin.impl.sdk.c.b.eb).intValue()).a(this.a_4.a(com.applovin.impl.sdk.c.b.ec).intValue()).a();
        final u<Object> networkRequestTask = new u<Object>(build, this.a_4) {
            @Override
            public void a(final int n, final String s, final Object o) {
                // Both callbacks only log the status code; a() already removed the events from
                // storage and nothing here puts them back.
                c_2.this.b_3.e(StringDecoder.decode(""), StringDecoder.decode("") + n);
            }
            
            @Override
            public void a(final Object o, final int n) {
                c_2.this.b_3.b(StringDecoder.decode(""), StringDecoder.decode("") + n);
            }
        };
        networkRequestTask.a(com.applovin.impl.sdk.c.b.aX);
        networkRequestTask.b(com.applovin.impl.sdk.c.b.aY);
        this.a_4.S().a(networkRequestTask, o.a.c);
    }
    
    private void b(final com.applovin.impl.sdk.d.b eventType, final long n, final AppLovinAdBase appLovinAdBase) {
        if (appLovinAdBase != null && eventType != null && this.a_4.a(com.applovin.impl.sdk.c.b.ea).booleanValue()) {
            synchronized (this.c) {
                String s;
                if (this.a_4.a(com.applovin.impl.sdk.c.b.ee).booleanValue()) {
                    s = eventType.b();
                }
                else {
                    s = eventType.a();
                }
                // Overwrites the field with n instead of adding, so a value set here replaces any
                // earlier increments.
                this.b(appLovinAdBase).b(s, n);
            }
        }
    }
    
    /**
     * Empties only the in-memory data; a set already saved by e() stays in storage for a().
     */
    public void b() {
        synchronized (this.c) {
            this.b_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            this.d.clear();
        }
    }
    
    public b a(final AppLovinAdBase appLovinAdBase) {
        return new b(appLovinAdBase, this);
    }
    
    private String c() {
        return com.applovin.impl.sdk.utils.g_2.a(StringDecoder.decode(""), this.a_4);
    }
    
    // Sends the events stored by e() and removes them from storage.
    public void a() {
        if (!this.a_4.a(com.applovin.impl.sdk.c.b.ea).booleanValue()) {
            return;
        }
        // Reading then removing means a second call finds nothing until e() saves again; the
        // removal happens even when the set is empty.
        final Set set = this.a_4.b(com.applovin.impl.sdk.c.d_2.v, new HashSet(0));
        this.a_4.b(com.applovin.impl.sdk.c.d_2.v);
        if (set == null || set.isEmpty()) {
            this.b_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        this.b_3.b(StringDecoder.decode(""), StringDecoder.decode("") + set.size() + StringDecoder.decode(""));
        final JSONArray jsonArray = new JSONArray();
        // Entries that fail to parse are logged and skipped, and the rest are still sent.
        for (final String s : (Set<String>) set) {
            try {
                jsonArray.put((Object)new JSONObject(s));
            }
            catch (JSONException ex) {
                this.b_3.b(StringDecoder.decode(""), StringDecoder.decode("") + s, ex);
            }
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            // All parsed events go out under a single field of one JSON body.
            jsonObject.put(StringDecoder.decode(""), jsonArray);
            this.a(jsonObject);
        }
        catch (JSONException ex2) {
            this.b_3.b(StringDecoder.decode(""), StringDecoder.decode(""), ex2);
        }
    }
    
    private static class a
    {
        private final JSONObject b;
        private final m a;
        
        /**
         * Each record starts with the primary key and its creation time; secondary keys are added
         * only when isValidString accepts them.
         */
        private a(final String primaryKey, final String secondaryKey1, final String secondaryKey2, final m sdk) {
            this.b = new JSONObject();
            this.a = sdk;
            JsonUtils.putString(this.b, StringDecoder.decode(""), primaryKey);
            JsonUtils.putLong(this.b, StringDecoder.decode(""), System.currentTimeMillis());
            if (StringUtils.isValidString(secondaryKey1)) {
                JsonUtils.putString(this.b, StringDecoder.decode(""), secondaryKey1);
            }
            if (StringUtils.isValidString(secondaryKey2)) {
                JsonUtils.putString(this.b, StringDecoder.decode(""), secondaryKey2);
            }
        }
        
        private String a() throws OutOfMemoryError {
            return this.b.toString();
        }
        
        void a(final String name, final String s) {
            final JSONArray jsonArray = JsonUtils.getJSONArray(this.b, name, new JSONArray());
            jsonArray.put((Object)s);
            JsonUtils.putJsonArray(this.b, name, jsonArray);
        }
        
        void a(final String name, final long n) {
            // A missing field counts as 0, so the first call stores n itself: 0 + 1 = 1, then 1 +
            // 1 = 2.
            this.b(name, JsonUtils.getLong(this.b, name, 0L) + n);
        }
        
        void b(final String name, final long n) {
            JsonUtils.putLong(this.b, name, n);
        }
        
        @Override
        public String toString() {
            return StringDecoder.decode("") + this.b + "";
        }
    }
    
    /**
     * Wrapper tying one ad to this batcher; each recording method returns the wrapper, so calls
     * can chain before a() saves.
     */
    public class b
    {
        private final AppLovinAdBase b;
        private final c_2 c;
        
        public b(final AppLovinAdBase ad, final c_2 batcher) {
            this.b = ad;
            this.c = batcher;
        }
        
        public b a(final com.applovin.impl.sdk.d.b eventType, final String s) {
            this.c.a(eventType, s, this.b);
            return this;
        }
        
        public void a() {
            this.c.e();
        }
        
        public b a(final com.applovin.impl.sdk.d.b eventType) {
            this.c.a(eventType, 1L, this.b);
            return this;
        }
        
        public b a(final com.applovin.impl.sdk.d.b eventType, final long n) {
            this.c.b(eventType, n, this.b);
            return this;
        }
    }
    
    // Drops the oldest entries once the configured size limit is exceeded.
    private class c_3 extends LinkedHashMap<String, a>
    {
        @Override
        protected boolean removeEldestEntry(final Map.Entry<String, a> entry) {
            // The map keeps insertion order, so the record removed is the first one added, not the
            // least used; with a limit of 3, adding a fourth key evicts the first, and its events
            // are lost unless e() saved them.
            return this.size() > c_2.this.a_4.a(com.applovin.impl.sdk.c.b.ed).intValue();
        }
    }
}
