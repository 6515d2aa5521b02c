/*
 * Wraps two JSON objects and an SDK core object as a source of typed settings, with each JSON
 * object behind its own lock. The a-prefixed readers mostly query the object passed third, and the
 * b-prefixed readers, the c methods and the float and JSONObject forms of a query the object
 * passed second. Several public getters combine both: they read the second object first and fall
 * back to the third or to a core setting. Placement and override ad unit id are plain fields set
 * after construction, and the map is returned exactly as it was passed in.
 */
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class f_2 {
   private final Map<String, Object> d;
   /**
    * Lock for a_4; every read of a_4 in this class holds it.
    */
   private final Object f = new Object();
   private final JSONObject a_4;
   @Nullable
   private String h;
   private String g;
   /**
    * Lock for c; it guards the reads of c and the puts made by the c methods.
    */
   private final Object e = new Object();
   private final JSONObject c;
   protected final m b_3;

   public f_2(Map<String, Object> extraObject, JSONObject remotePayload, JSONObject localPayload, m core) {

      // Only the map may be null; the core and both JSON objects are required.
      if (core == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else if (localPayload == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else if (remotePayload == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         this.b_3 = core;
         this.a_4 = localPayload;
         this.c = remotePayload;
         this.d = extraObject;
      }
   }

   /**
    * Resolves an int in three tiers: the key in c wins, else the key in a_4, else the core's value
    * for setting N; W uses the result as a mute mode.
    */
   private int a() {
      return this.b(StringDecoder.decode(""), this.a(StringDecoder.decode(""),
                                                     this
                                                             .b_3.a(com.applovin.impl.sdk.c.a.N).intValue()));
   }

   /**
    * Returns the live object, so callers read or change it outside the lock.
    */
   protected JSONObject L() {
      synchronized(this.f) {
         return this.a_4;
      }
   }

   protected JSONObject M() {
      synchronized(this.e) {
         return this.c;
      }
   }

   public String N() {
      return this.b(StringDecoder.decode(""), (String) null);
   }

   public String O() {
      return this.b(StringDecoder.decode(""), (String) null);
   }

   /**
    * String.split takes a regex, and when the delimiter is absent the whole string comes back as
    * element 0, e.g. "abc" yields "abc".
    */
   public String P() {
      return O().split(StringDecoder.decode(""))[0];
   }

   public boolean Q() {
      return b(StringDecoder.decode(""), false);
   }

   /**
    * If c holds the key, its boolean wins with false as default; otherwise a_4 is read with a null
    * default, so the result is null when neither object has it.
    */
   public Boolean R() {
      return this.b(StringDecoder.decode("")) ? this.b(StringDecoder.decode(""), false) : this.a(StringDecoder.decode(""), (Boolean) null);
   }

   public Boolean S() {
      return this.b(StringDecoder.decode("")) ? this.b(StringDecoder.decode(""), false) : this.a(StringDecoder.decode(""), (Boolean) null);
   }

   public Boolean T() {
      return this.b(StringDecoder.decode("")) ? this.b(StringDecoder.decode(""), false) : this.a(StringDecoder.decode(""), (Boolean) null);
   }

   public boolean U() {
      return b(StringDecoder.decode(""), true);
   }

   public Map<String, Object> V() {
      return this.d;
   }

   public Bundle W() {
      Bundle bundle;
      // Only a nested JSON object under this key becomes the bundle's base; any other value type,
      // or an absent key, starts an empty bundle.
      if (c(StringDecoder.decode("")) instanceof JSONObject) {
         bundle = JsonUtils.toBundle(a(StringDecoder.decode(""), (JSONObject) null));
      } else {
         bundle = new Bundle();
      }

      // -1 leaves the flag unset, 2 follows the SDK's current mute state
      int mode = a();
      if (mode != -1) {
         if (mode == 2) {
            bundle.putBoolean(StringDecoder.decode(""), this.b_3.p().isMuted());
         } else {
            // Any other mode stores mode == 0, e.g. 0 gives true and 1 gives false.
            bundle.putBoolean(StringDecoder.decode(""), mode == 0);
         }
      }

      return bundle;
   }

   public long X() {
      // When c lacks the key, the core's value for setting l is used.
      return this.b(StringDecoder.decode(""), this.b_3.a(com.applovin.impl.sdk.c.a.l).longValue());
   }

   public long Y() {
      return this.b(StringDecoder.decode(""), -1L);
   }

   public long Z() {
      return this.b(StringDecoder.decode(""), 0L);
   }

   /**
    * Float reads, and the JSONObject read further down, go to c under lock e even though they
    * carry the a prefix.
    */
   protected float a(String key, float defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getFloat(this.c, key, defaultValue);
      }
   }

   protected int a(String key, int defaultValue) {
      synchronized(this.f) {
         return JsonUtils.getInt(this.a_4, key, defaultValue);
      }
   }

   protected long a(String key, long defaultValue) {
      synchronized(this.f) {
         return JsonUtils.getLong(this.a_4, key, defaultValue);
      }
   }

   protected Boolean a(String key, Boolean defaultValue) {
      synchronized(this.f) {
         return JsonUtils.getBoolean(this.a_4, key, defaultValue);
      }
   }

   @Nullable
   protected Float a(String key, @Nullable Float defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getFloat(this.c, key, defaultValue);
      }
   }

   protected String a(String key, String defaultValue) {
      synchronized(this.f) {
         return JsonUtils.getString(this.a_4, key, defaultValue);
      }
   }

   protected JSONArray a(String key, JSONArray defaultValue) {
      synchronized(this.f) {
         return JsonUtils.getJSONArray(this.a_4, key, defaultValue);
      }
   }

   protected JSONObject a(String key, JSONObject defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getJSONObject(this.c, key, defaultValue);
      }
   }

   @Nullable
   public String aa() {
      return this.h;
   }

   protected int b(String key, int defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getInt(this.c, key, defaultValue);
      }
   }

   protected long b(String key, long defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getLong(this.c, key, defaultValue);
      }
   }

   protected Boolean b(String key, Boolean defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getBoolean(this.c, key, defaultValue);
      }
   }

   protected String b(String key, String defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getString(this.c, key, defaultValue);
      }
   }

   protected JSONArray b(String key, JSONArray defaultValue) {
      synchronized(this.e) {
         return JsonUtils.getJSONArray(this.c, key, defaultValue);
      }
   }

   /**
    * Tests only c; a_4 is never checked.
    */
   protected boolean b(String key) {
      synchronized(this.e) {
         return this.c.has(key);
      }
   }

   protected Object c(String key) {
      synchronized(this.e) {
         return this.c.opt(key);
      }
   }

   /**
    * Writes go into c, so later b-prefixed reads of the same key see the new value.
    */
   protected void c(String key, long defaultValue) {
      synchronized(this.e) {
         JsonUtils.putLong(this.c, key, defaultValue);
      }
   }

   protected void c(String key, String defaultValue) {
      synchronized(this.e) {
         JsonUtils.putString(this.c, key, defaultValue);
      }
   }

   /**
    * Placement and the override id set by e are unsynchronized fields, unlike the JSON lookups.
    */
   public void d(String placement) {
      this.g = placement;
   }

   public void e(@Nullable String overrideAdUnitId) {
      this.h = overrideAdUnitId;
   }

   /**
    * Concatenates the string list under key from a_4, then from c; duplicates are kept and an
    * absent key contributes nothing.
    */
   public List<String> f(String key) {
      if (key == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         List<String> remoteList = JsonUtils.optList(this.a(key, new JSONArray()), Collections.<String>emptyList());
         List<String> localList = JsonUtils.optList(this.b(key, new JSONArray()), Collections.<String>emptyList());
         List<String> result = new ArrayList(remoteList.size() + localList.size());
         result.addAll(remoteList);
         result.addAll(localList);
         return result;
      }
   }

   /**
    * Prefers the value in c; if StringUtils.isValidString rejects it, a_4 is read, with an
    * empty-string default as the last resort.
    */
   public String g(String primaryKey) {
      String primary = this.b(primaryKey, "");
      return StringUtils.isValidString(primary) ? primary : this.a(primaryKey, "");
   }

   /**
    * Reads a_4 only; the override kept in h is not consulted here.
    */
   public String getAdUnitId() {
      return this.a(StringDecoder.decode(""), "");
   }

   public String getPlacement() {
      return this.g;
   }

   @Override
   public String toString() {

      return StringDecoder.decode("") + this.N() + StringDecoder.decode("") + this.O() + StringDecoder.decode("") + this.Q() + "";
   }
}
