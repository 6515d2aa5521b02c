/*
 * Holds a large set of settings in fields, loads them from one of two key-value stores, replaces
 * them from a fresh JSONObject config and writes them back. a() fills every field from the store
 * chosen by b_2.b(). a(JSONObject) parses a new config, normalises some values through c, d, e and
 * f, persists the result through a(String, String) and then applies X through a(Boolean). Most
 * getters load lazily: a field that still holds Integer.MAX_VALUE, null or an empty string is read
 * from the same store on first use. Per-slot settings live in map h as objects of type a, built by
 * b(JSONObject) or, for names without an entry, by p(String), and the slot getters read fields of
 * the object returned by m or by o.h().m.
 */
package com.bytedance.sdk.openadsdk.core.i;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.i_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.component.utils.u;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device2.r;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 implements b {
    /**
     * g has no lazy getter: a() sets it with a stored default of 0, a(JSONObject) sets it from the
     * debug object with default 0, and a(String, String) persists it.
     */
    private int g = Integer.MAX_VALUE;
    /**
     * Computed once when the class loads; it is the fallback for U in c(JSONObject), a() and s(),
     * so a store or config without that key compares equal to it.
     */
    private static final String n = r.m();
    public static String a_4 = null;
    /**
     * p, q and r_2 are all null, so any default or fallback that uses them (N, M and R) yields
     * null.
     */
    private static final String p = null;
    private static final String q = null;
    private static final String r_2 = null;

    /**
     * Called by a(JSONObject) when the config has no address object. Setting v and w to null makes
     * e() and f() go back to the store on their next call, and a(String, String) skips writing
     * them while they are null. It also makes one store call for each of their two keys, through
     * whichever store b_2.b() selects.
     */
    private void F() {
        w = null;
        v = null;
        if (b_2.b()) {
            com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""));
            com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            ai.b(StringDecoder.decode(""));
            ai.b(StringDecoder.decode(""));
        }
    }

    /**
     * Builds one slot config, or returns null for a null object so callers can skip array items
     * that are not objects. Every absent key takes the default written beside it, so even {}
     * yields a full config; its name is then the empty string that optString gives for a missing
     * key, and it is stored in h under "".
     */
    private static a b(JSONObject slot) {
        if (slot == null) {
            return null;
        }
        String slotName = slot.optString(StringDecoder.decode(""));
        int priority = slot.optInt(StringDecoder.decode(""), 1);
        int autoClose = slot.optInt(StringDecoder.decode(""), 1);
        int enabled = slot.optInt(StringDecoder.decode(""), 2);
        int type = slot.optInt(StringDecoder.decode(""), 1);
        int timeout = slot.optInt(StringDecoder.decode(""), 100);
        int cooldown = slot.optInt(StringDecoder.decode(""), 0);
        int frequency = slot.optInt(StringDecoder.decode(""), 2);
        int size = slot.optInt(StringDecoder.decode(""), 1);
        int retry = slot.optInt(StringDecoder.decode(""), 3);
        int weight = slot.optInt(StringDecoder.decode(""), -1);
        int level = slot.optInt(StringDecoder.decode(""), 2);
        int group = slot.optInt(StringDecoder.decode(""), 1);
        int networkMode = slot.optInt(StringDecoder.decode(""), 0);
        int index = slot.optInt(StringDecoder.decode(""), 1500);
        int preferred = slot.optInt(StringDecoder.decode(""), 2);
        int timeWindow = slot.optInt(StringDecoder.decode(""), -1);
        int bidFloor = slot.optInt(StringDecoder.decode(""), -1);
        int slotId = slot.optInt(StringDecoder.decode(""), 0);
        int extraValue = slot.optInt(StringDecoder.decode(""), 0);
        int sort = slot.optInt(StringDecoder.decode(""), 5);
        JSONArray valueArray = slot.optJSONArray(StringDecoder.decode(""));
        int flag = slot.optInt(StringDecoder.decode(""), 2);
        // optBoolean falls back to false when the key is missing or not a boolean.
        boolean remindTime = slot.optBoolean(StringDecoder.decode(""), false);
        // value is read last. The builder chain that follows hands each local to its own step;
        // four of those steps share the name a and differ only by argument type (String, int,
        // JSONArray, boolean). Only the l and h steps go through i(int), so autoClose 3 becomes 1,
        // autoClose 2 stays 2, and the -1 defaults given to other steps pass unchanged.
        int value = slot.optInt(StringDecoder.decode(""), 0);

        // 使用Builder模式创建配置对象，仅接受 1 或 2，否则回退为 1
        return a.a()
                .a(slotName)
                .k(priority)
                .l(i(autoClose) ? autoClose : 1)
                .m(enabled)
                .n(type)
                .o(timeout)
                .p(cooldown)
                .q(frequency)
                .r(size)
                .j(retry)
                .i(weight)
                .h(i(level) ? level : 1)
                .s(group)
                .e(networkMode)
                .f(index)
                .g(preferred)
                .d(timeWindow)
                .b(slotId)
                .c(extraValue)
                .a(bidFloor)
                .t(flag)
                .u(sort)
                .a(valueArray)
                .a(remindTime)
                .v(value);
    }



    /**
     * Compares the U value stored from the previous config with the one in the new config. The old
     * value has to be read here, before a(String, String) persists the new U at the end of
     * a(JSONObject); in the other order both values would always match and the reset would never
     * run. A null obj returns at once and leaves U as it was.
     */
    private void c(JSONObject obj) {
        if (obj == null) {
            return;
        }

        String oldVersion;
        if (b_2.b()) {
            oldVersion = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), n);
        } else {
            oldVersion = ai.b(StringDecoder.decode(""), n);
        }

        // U changes in memory at once, while the store keeps the old value until a(String, String)
        // runs later in a(JSONObject).
        U = obj.optString(StringDecoder.decode(""), n);

        l.e(StringDecoder.decode(""), StringDecoder.decode("") + oldVersion);
        l.e(StringDecoder.decode(""), StringDecoder.decode("") + U);

        // 新旧值不同时，等待后重置并重新初始化
        if (!TextUtils.isEmpty(oldVersion) && !TextUtils.isEmpty(U) && !U.equals(oldVersion)) {
            // Runs only when both values are non-empty and differ: a stored "x1" against a new
            // "x2" triggers the reset, while equal values or an empty value on either side skip
            // it.
            l.b(StringDecoder.decode(""), StringDecoder.decode(""));

            try {
                // Sleeps 5000 ms on whichever thread called a(JSONObject), so that call takes at
                // least five seconds whenever the compared value changes.
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                // An interrupt only prints the stack trace; the reset steps below still run
                // afterwards.
                e.printStackTrace();
            }
            // These four calls run in this fixed order, on the instance returned by f() and on the
            // class whose a and b methods g(String) also uses.
            com.bytedance.a.a.b.a.b.b.f().e();
            com.bytedance.a.a.b.a.b.b.f().b(false);
            com.bytedance.a.a.b.a.b.a.b();
            com.bytedance.a.a.b.a.b.b.f().a();
        }
    }

    /**
     * Keeps S only when it is -1, 0 or 1; any other value, such as 5, becomes -1, which is also
     * what a missing key gives. S is written directly here, whereas e and f hand back a value for
     * the caller to assign.
     */
    private void d(JSONObject obj) {
        int value = obj.optInt(StringDecoder.decode(""), -1);
        S = value;
        if (value != -1 && value != 1 && value != 0) {
            S = -1;
        }
    }

    /**
     * Writes the raw value into z first, then returns 1 for anything outside 0 to 3. a(JSONObject)
     * assigns the result to z, so a raw 7 briefly sits in z and ends as 1. A missing key gives 1.
     */
    private int e(JSONObject obj) {
        int value = obj.optInt(StringDecoder.decode(""), 1);
        z = value;
        if (value != 0 && value != 1 && value != 2 && value != 3) {
            return 1;
        }
        return z;
    }

    /**
     * Same pattern as e for A with the range 0 to 1: a raw 2 is written, then 1 is returned and
     * assigned by a(JSONObject).
     */
    private int f(JSONObject obj) {
        int value = obj.optInt(StringDecoder.decode(""), 1);
        A = value;
        if (value != 0 && value != 1) {
            return 1;
        }
        return A;
    }

    /**
     * af uses Integer.MAX_VALUE to mean "not loaded", and the store default is also MAX_VALUE, so
     * while nothing is stored every call reads the store again and returns true. Only a stored or
     * configured 0 gives false.
     */
    public boolean A() {
        if (af == Integer.MAX_VALUE) {
            if (b_2.b()) {
                af = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                af = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        return af != 0;
    }

    /**
     * ah is volatile and set to true in only one place, the first line of a(), so this read needs
     * no lock even though a() is synchronized.
     */
    public boolean B() {
        return ah;
    }

    public boolean C() {
        // 2.1474836E09F 表示尚未读取
        if (ak == 2.1474836E09F) {
            if (b_2.b()) {
                ak = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1.0F);
            } else {
                ak = ai.b(StringDecoder.decode(""), 1.0F);
            }
        }
        return ak == 1.0F;
    }

    /**
     * aj loads with default 1, and a(JSONObject) sets it with the same default, so without any
     * stored or configured value this returns true.
     */
    public boolean D() {
        if (aj == Integer.MAX_VALUE) {
            if (b_2.b()) {
                aj = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            } else {
                aj = ai.b(StringDecoder.decode(""), 1);
            }
        }
        return aj == 1;
    }

    /**
     * L loads with default 20. A negative value, stored or configured, is reported as 20 without
     * changing the field, so -5 returns 20 while 0 returns 0.
     */
    public int E() {
        if (L == Integer.MAX_VALUE) {
            if (b_2.b()) {
                L = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 20);
            } else {
                L = ai.b(StringDecoder.decode(""), 20);
            }
        }
        return L >= 0 ? L : 20;
    }

    /**
     * Every branch where b_2.b() is false reads and writes through this one instance; the other
     * branch uses the static methods of com.bytedance.sdk.openadsdk.multipro.d.a with the same
     * pattern.
     */
    private final u ai = u.a(StringDecoder.decode(""), o.a());
    private String M;
    private String N;
    private String O;
    /**
     * P loads and parses with default -99, and each time it is set it is also passed to h_2.d().c,
     * so both places hold the same value.
     */
    private int P = Integer.MAX_VALUE;
    private int Q;
    private String R;
    private String T;
    private String U = null;
    /**
     * Fields that start at Integer.MAX_VALUE, 2147483647L for H, or the float sentinel for ak
     * count as "not loaded" for their lazy getters. Where the store default is the same sentinel,
     * the getter keeps reading the store until a real value appears.
     */
    private int L = Integer.MAX_VALUE;
    private int aj = Integer.MAX_VALUE;
    private String V = null;
    private float ak = 2.1474836E09F;
    /**
     * Set to true only at the end of a(JSONObject), after the config is applied and persisted; a()
     * never sets it.
     */
    private boolean W = false;

    private volatile boolean ah = false;
    private int F = Integer.MAX_VALUE;
    private String s;
    private int G = Integer.MAX_VALUE;
    private int B = Integer.MAX_VALUE;
    /**
     * Millisecond value: a(JSONObject) multiplies the config's seconds by 1000, so 15 becomes
     * 15000; when loading, the store default is 10000.
     */
    private long H = 2147483647L;
    private int I = Integer.MAX_VALUE;
    private int S = Integer.MAX_VALUE;
    private int al = Integer.MAX_VALUE;
    private String x;
    private String y;
    private int af = Integer.MAX_VALUE;
    private String l_2;
    private String v;
    private String w;
    private int J = Integer.MAX_VALUE;
    private int K = Integer.MAX_VALUE;
    public static String b_3 = StringDecoder.decode("");
    /**
     * c, d and e are computed once at class load from t.a with o.a(), and a(Boolean) recomputes
     * them after applying X, so readers see the value current at the time of reading.
     */
    public static String c = t.a(o.a(), StringDecoder.decode(""));
    public static String d = t.a(o.a(), StringDecoder.decode(""));
    /**
     * e joins the results of two t.a calls with a newline.
     */
    public static String e = t.a(o.a(), StringDecoder.decode("")) + "\n" + t.a(o.a(), StringDecoder.decode(""));
    /**
     * The list of accepted X values: a(String, String) persists X only when it is in this list,
     * and a(Boolean) reloads X from the store when the current one is empty or not in it.
     */
    static ArrayList<String> f = new ArrayList<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
    /**
     * X starts as "", so the first a(Boolean) with forceLoad true reads it from the store.
     */
    private String X = "";
    private int Y = Integer.MAX_VALUE;
    private int Z = Integer.MAX_VALUE;
    private int aa = Integer.MAX_VALUE;
    private int ab = Integer.MAX_VALUE;
    private int ac = Integer.MAX_VALUE;
    private int ad = Integer.MAX_VALUE;
    private int ae = Integer.MAX_VALUE;
    /**
     * Synchronized set of network names checked by o(String); while it is empty, o(String) falls
     * back to rules based on r.o(). a() and a(JSONObject) refill it from text that holds a JSON
     * array.
     */
    private final Set<String> ag = Collections.synchronizedSet(new HashSet<>());
    private String j;
    /**
     * Slot configs keyed by the name each config carries in its field a. a() and a(JSONObject)
     * refill it from a slot array, but clear it only when that array has at least one entry.
     */
    private Map<String, a> h = new HashMap<>();
    private Map<String, Object> i = new HashMap<>();
    /**
     * Slot names registered through n(String); p(String) gives these names 0 for the l step
     * instead of 1.
     */
    private Set<String> k = new HashSet<>();
    private Set<String> m = Collections.synchronizedSet(new HashSet<>());
    /**
     * o_2 is filled from the debug host array or the store and then passed through a(Set), which
     * replaces it with a new set holding only non-empty strings.
     */
    private Set<String> o_2 = Collections.synchronizedSet(new HashSet<>());
    private int t_2 = Integer.MAX_VALUE;
    private int u_2 = Integer.MAX_VALUE;
    private int z = Integer.MAX_VALUE;
    private int A = Integer.MAX_VALUE;
    /**
     * Wall-clock time in milliseconds of the last a(JSONObject); it stays 0 until a config is
     * applied or a stored time is loaded.
     */
    private long C = 0L;
    /**
     * D and E are refilled from two config arrays with empty strings dropped, and persisted as
     * sets.
     */
    private Set<String> D = Collections.synchronizedSet(new HashSet<>());
    private Set<String> E = Collections.synchronizedSet(new HashSet<>());

    // 多进程模式下从跨进程存储读取，否则从本地存储读取
    @Override
    public synchronized void a() {
        // ah is set before loading, so B() reports true while the load is still running. Only this
        // method is synchronized; the lazy getters and a(JSONObject) take no lock, so they may see
        // fields from before or after this load.
        ah = true;
        if (b_2.b()) {
            this.s = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), "");
            // H comes back in milliseconds, the unit a(JSONObject) stored it in.
            H = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 10000L);
            I = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 50);
            t_2 = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            u_2 = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 30);
            J = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 5);
            K = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 3600);
            l_2 = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            v = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            w = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            x = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            y = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            z = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            A = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            F = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 0);
            G = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            X = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), "");
            Y = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 3000);
            // al and the six policy fields loaded below use MAX_VALUE as their default, so a
            // missing key leaves them "not loaded" and their getters read the store again later.
            al = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            Z = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 100);
            j = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            B = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 0);
            C = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
            M = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), q);
            N = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), p);
            O = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), "");
            P = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), -99);
            Q = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), -1);
            // P is forwarded right after it is loaded, just as a(JSONObject) does after parsing
            // it.
            h_2.d().c(P);
            R = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), r_2);
            T = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            S = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), -1);
            U = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), n);
            V = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            aa = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            ab = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            ac = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            ad = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            ae = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            af = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            String networksJson = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            L = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 20);
            // o_2 is cleared and then replaced; a(Set) turns a null stored set into an empty one
            // and drops empty strings.
            if (this.o_2 != null) {
                this.o_2.clear();
            }
            this.o_2 = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (Set<String>) null);
            this.o_2 = a(this.o_2);
            ak = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1.0F);
            g = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 0);
            // Empty or missing network text leaves ag untouched. The JSONArray constructor runs
            // before ag.clear(), so text that is not valid JSON keeps the old names; a failure
            // inside the loop leaves only the names read so far.
            if (!TextUtils.isEmpty(networksJson)) {
                try {
                    JSONArray networks = new JSONArray(networksJson);
                    int networkCount = networks.length();
                    ag.clear();
                    for (int index = 0; index < networkCount; index++) {
                        ag.add(networks.getString(index));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // D is emptied even when the stored set is null or empty, so a missing key ends with
            // an empty D; E below follows the same rule.
            this.D.clear();
            final Set<String> trustedDomainSet = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (Set<String>) null);
            if (trustedDomainSet != null && !trustedDomainSet.isEmpty()) {
                for (String domain : trustedDomainSet) {
                    this.D.add(domain);
                }
            }
            this.E.clear();
            final Set<String> blockedDomainSet = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (Set<String>) null);
            if (blockedDomainSet != null && !blockedDomainSet.isEmpty()) {
                for (String domain : blockedDomainSet) {
                    this.E.add(domain);
                }
            }
            // Slot text goes through b(JSONObject). Invalid JSON throws before h.clear() and
            // leaves h unchanged, and an empty array also leaves h unchanged because clearing
            // needs at least one entry.
            String slotsJson = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            if (!TextUtils.isEmpty(slotsJson)) {
                try {
                    JSONArray slots = new JSONArray(slotsJson);
                    int slotCount = slots.length();
                    if (slotCount > 0) {
                        this.h.clear();
                        for (int index = 0; index < slotCount; index++) {
                            // optJSONObject gives null for an item that is not an object, b
                            // returns null for that, and the item is skipped.
                            a config = b(slots.optJSONObject(index));
                            if (config != null) {
                                // A later slot with the same name replaces an earlier one in h.
                                this.h.put(config.a, config);
                            }
                        }
                    }
                } catch (Exception e) {
                    // 解析失败时保留原有配置
                }
            }
            aj = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
        } else {
            // Reads the same fields as the other branch through ai; v, w, M, N, O and V use the
            // one-argument ai.a with no default, while the rest pass the same defaults as above.
            this.s = ai.b(StringDecoder.decode(""), "");
            H = ai.b(StringDecoder.decode(""), 10000L);
            I = ai.b(StringDecoder.decode(""), 50);
            t_2 = ai.b(StringDecoder.decode(""), 1);
            u_2 = ai.b(StringDecoder.decode(""), 30);
            K = ai.b(StringDecoder.decode(""), 3600);
            v = ai.a(StringDecoder.decode(""));
            w = ai.a(StringDecoder.decode(""));
            J = ai.b(StringDecoder.decode(""), 5);
            l_2 = ai.b(StringDecoder.decode(""), (String) null);
            x = ai.b(StringDecoder.decode(""), (String) null);
            y = ai.b(StringDecoder.decode(""), (String) null);
            z = ai.b(StringDecoder.decode(""), 1);
            A = ai.b(StringDecoder.decode(""), 1);
            F = ai.b(StringDecoder.decode(""), 0);
            G = ai.b(StringDecoder.decode(""), 1);
            j = ai.b(StringDecoder.decode(""), (String) null);
            B = ai.b(StringDecoder.decode(""), 0);
            X = ai.b(StringDecoder.decode(""), "");
            Y = ai.b(StringDecoder.decode(""), 3000);
            al = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            Z = ai.b(StringDecoder.decode(""), 100);
            C = ai.b(StringDecoder.decode(""), 0L);
            M = ai.a(StringDecoder.decode(""));
            N = ai.a(StringDecoder.decode(""));
            O = ai.a(StringDecoder.decode(""));
            P = ai.b(StringDecoder.decode(""), -99);
            Q = ai.b(StringDecoder.decode(""), -1);
            h_2.d().c(P);
            R = ai.b(StringDecoder.decode(""), r_2);
            T = ai.b(StringDecoder.decode(""), StringDecoder.decode(""));
            U = ai.b(StringDecoder.decode(""), n);
            V = ai.a(StringDecoder.decode(""));
            S = ai.b(StringDecoder.decode(""), -1);
            aa = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            ab = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            ac = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            ad = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            ae = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            af = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            if (this.o_2 != null) {
                this.o_2.clear();
            }
            this.o_2 = ai.b(StringDecoder.decode(""), (Set<String>) null);
            // As in the other branch, a(Set) always gives a non-null set, so o_2 is never left
            // null here.
            this.o_2 = a(this.o_2);
            ak = ai.b(StringDecoder.decode(""), 1.0F);
            g = ai.b(StringDecoder.decode(""), 0);
            String networksJson = ai.b(StringDecoder.decode(""), (String) null);
            if (!TextUtils.isEmpty(networksJson)) {
                try {
                    JSONArray networks = new JSONArray(networksJson);
                    int networkCount = networks.length();
                    ag.clear();
                    for (int index = 0; index < networkCount; index++) {
                        ag.add(networks.getString(index));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.D.clear();
            final Set<String> trustedDomainSet2 = ai.b(StringDecoder.decode(""), (Set<String>) null);
            if (trustedDomainSet2 != null && !trustedDomainSet2.isEmpty()) {
                for (String domain : trustedDomainSet2) {
                    this.D.add(domain);
                }
            }
            this.E.clear();
            final Set<String> blockedDomainSet2 = ai.b(StringDecoder.decode(""), (Set<String>) null);
            if (blockedDomainSet2 != null && !blockedDomainSet2.isEmpty()) {
                for (String domain : blockedDomainSet2) {
                    this.E.add(domain);
                }
            }
            // Same slot parsing as in the other branch: invalid text or an empty array keeps the
            // current map.
            String slotsJson = ai.b(StringDecoder.decode(""), (String) null);
            if (!TextUtils.isEmpty(slotsJson)) {
                try {
                    JSONArray slots = new JSONArray(slotsJson);
                    int slotCount = slots.length();
                    if (slotCount > 0) {
                        this.h.clear();
                        for (int index = 0; index < slotCount; index++) {
                            a config = b(slots.optJSONObject(index));
                            if (config != null) {
                                this.h.put(config.a, config);
                            }
                        }
                    }
                } catch (Exception e) {
                    // 解析失败时保留原有配置
                }
            }
            aj = ai.b(StringDecoder.decode(""), 1);
            L = ai.b(StringDecoder.decode(""), 20);
        }
    }

    /**
     * Returns H in milliseconds, read on first use with default 10000; the sentinel is
     * 2147483647L, so a stored value of exactly that is read again on each call.
     */
    public long g() {
        if (H == 2147483647L) {
            if (b_2.b()) {
                H = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 10000L);
            } else {
                H = ai.b(StringDecoder.decode(""), 10000L);
            }
        }
        return H;
    }

    public int h() {
        if (I == Integer.MAX_VALUE) {
            if (b_2.b()) {
                I = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 50);
            } else {
                I = ai.b(StringDecoder.decode(""), 50);
            }
        }
        return I;
    }

    /**
     * x is read again whenever it is null or empty, not only on first use; a config without the
     * key sets it to "", so later calls go to the store.
     */
    public String i() {
        if (TextUtils.isEmpty(x)) {
            if (b_2.b()) {
                x = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            } else {
                x = ai.b(StringDecoder.decode(""), (String) null);
            }
        }
        return x;
    }

    /**
     * Same rule as i() for y.
     */
    public String j() {
        if (TextUtils.isEmpty(y)) {
            if (b_2.b()) {
                y = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            } else {
                y = ai.b(StringDecoder.decode(""), (String) null);
            }
        }
        return y;
    }

    /**
     * Y defaults to 3000, and any value of 0 or below, such as -1 from the config, is replaced by
     * 3000 in the field itself, so later calls return 3000 without reading the store.
     */
    public int k() {
        if (Y == Integer.MAX_VALUE) {
            if (b_2.b()) {
                Y = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 3000);
            } else {
                Y = ai.b(StringDecoder.decode(""), 3000);
            }
        }
        if (Y <= 0) {
            Y = 3000;
        }
        return Y;
    }

    /**
     * Returns Integer.MAX_VALUE as is when nothing has been stored or configured, since the store
     * default and the sentinel are the same value.
     */
    public int l() {
        if (al == Integer.MAX_VALUE) {
            if (b_2.b()) {
                al = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                al = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        return al;
    }


    /**
     * True only after a(JSONObject) has finished in this instance; loading from the store through
     * a() alone leaves it false.
     */
    public boolean m() {
        return W;
    }

    /**
     * M is read again while empty and then falls back to q, which is null, so the result is null
     * whenever neither the store nor the config holds a non-empty value.
     */
    public String n() {
        if (TextUtils.isEmpty(M)) {
            if (b_2.b()) {
                M = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), q);
            } else {
                M = ai.b(StringDecoder.decode(""), q);
            }
            if (TextUtils.isEmpty(M)) {
                M = q;
            }
        }
        return M;
    }

    /**
     * Same as n() for N with fallback p, also null; the b_2.b() branch reads with default p, the
     * other branch with the one-argument ai.a.
     */
    public String o() {
        if (TextUtils.isEmpty(N)) {
            if (b_2.b()) {
                N = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), p);
            } else {
                N = ai.a(StringDecoder.decode(""));
            }
            if (TextUtils.isEmpty(N)) {
                N = p;
            }
        }
        return N;
    }

    /**
     * O is read again while empty, passing "" as the default.
     */
    public String p() {
        if (TextUtils.isEmpty(O)) {
            if (b_2.b()) {
                O = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), "");
            } else {
                O = ai.b(StringDecoder.decode(""), "");
            }
        }
        return O;
    }

    /**
     * R is read again while empty with default r_2, which is null; there is no further fallback.
     */
    public String q() {
        if (TextUtils.isEmpty(R)) {
            if (b_2.b()) {
                R = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), r_2);
            } else {
                R = ai.b(StringDecoder.decode(""), r_2);
            }
        }
        return R;
    }

    /**
     * T is read again while empty, with a StringDecoder constant as the default in both branches.
     */
    public String r() {
        if (TextUtils.isEmpty(T)) {
            if (b_2.b()) {
                T = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                T = ai.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        return T;
    }

    /**
     * c(JSONObject) reads the previous U straight from the store rather than through this getter,
     * so it compares against the stored value even when U is already set in memory.
     */
    public String s() {
        if (TextUtils.isEmpty(U)) {
            if (b_2.b()) {
                U = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), n);
            } else {
                U = ai.b(StringDecoder.decode(""), n);
            }
        }
        return U;
    }

    /**
     * V is read again while empty; z() compares this result against a constant, ignoring case.
     */
    public String t() {
        if (TextUtils.isEmpty(V)) {
            if (b_2.b()) {
                V = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            } else {
                V = ai.a(StringDecoder.decode(""));
            }
        }
        return V;
    }

    /**
     * S is limited to -1, 0 or 1 only by d(JSONObject); a value loaded from the store is returned
     * exactly as stored.
     */
    public int u() {
        if (S == Integer.MAX_VALUE) {
            if (b_2.b()) {
                S = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), -1);
            } else {
                S = ai.b(StringDecoder.decode(""), -1);
            }
        }
        return S;
    }

    /**
     * J defaults to 5 both when loaded and when parsed from the config.
     */
    public int v() {
        if (J == Integer.MAX_VALUE) {
            if (b_2.b()) {
                J = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 5);
            } else {
                J = ai.b(StringDecoder.decode(""), 5);
            }
        }
        return J;
    }
    /**
     * aa decides when it is 1 or 0. Any other value, including MAX_VALUE when nothing is stored,
     * falls through to r.o(), where 1, 2 or 3 give true and anything else false. For example, aa =
     * 5 with r.o() = 2 returns true.
     */
    public boolean w() {
        if (aa == Integer.MAX_VALUE) {
            if (b_2.b()) {
                aa = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                aa = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        if (aa == 1) {
            return true;
        }
        if (aa == 0) {
            return false;
        }
        int timeCategory = r.o();
        return timeCategory == 1 || timeCategory == 2 || timeCategory == 3;
    }

    /**
     * ab is returned as is whenever it is set, even outside 0 to 2. Only while it is still
     * MAX_VALUE does r.o() choose: 1 or 2 give 2, 3 gives 1 and any other value gives 0.
     */
    public int x() {
        if (ab == Integer.MAX_VALUE) {
            if (b_2.b()) {
                ab = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                ab = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        if (ab != Integer.MAX_VALUE) {
            return ab;
        }
        int timeCategory = r.o();
        if (timeCategory == 1 || timeCategory == 2) {
            return 2;
        }
        if (timeCategory == 3) {
            return 1;
        }
        return 0;
    }
    /**
     * Only ac == 1 gives true; MAX_VALUE or any other value gives false, and unlike w() there is
     * no fallback on r.o().
     */
    public boolean y() {
        if (ac == Integer.MAX_VALUE) {
            if (b_2.b()) {
                ac = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                ac = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        return ac == 1;
    }

    /**
     * ae is loaded first, but the early exit wins: when t() matches the constant ignoring case, or
     * r.o() is 3, the result is false whatever ae holds. A null t() simply fails that test. After
     * that, 1 and 0 decide, and other values go to the final r.o() test, where only 1 or 2 can
     * still reach it.
     */
    public boolean z() {
        if (ae == Integer.MAX_VALUE) {
            if (b_2.b()) {
                ae = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.MAX_VALUE);
            } else {
                ae = ai.b(StringDecoder.decode(""), Integer.MAX_VALUE);
            }
        }
        if (StringDecoder.decode("").equalsIgnoreCase(t()) || r.o() == 3) {
            return false;
        }
        if (ae == 1) {
            return true;
        }
        if (ae == 0) {
            return false;
        }
        int timeCategory = r.o();
        return timeCategory == 1 || timeCategory == 2 || timeCategory == 3;
    }

    /**
     * Never returns null: a name without an entry, null included since HashMap takes null keys,
     * gets a new default from p(String). That default is not stored in h, so each miss builds a
     * new object, and a later n(String) call takes effect on the next miss.
     */
    public a m(String slotName) {
        a config = this.h.get(slotName);
        return config == null ? p(slotName) : config;
    }

    /**
     * G defaults to 1, so this is true until a stored or configured value other than 1 appears.
     */
    public boolean d() {
        if (G == Integer.MAX_VALUE) {
            if (b_2.b()) {
                G = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 1);
            } else {
                G = ai.b(StringDecoder.decode(""), 1);
            }
        }
        return G == 1;
    }

    /**
     * v is read again only while it is null; an empty string from a config address object is kept
     * and returned as is.
     */
    public String e() {
        if (v == null) {
            if (b_2.b()) {
                v = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            } else {
                v = ai.a(StringDecoder.decode(""));
            }
        }
        return v;
    }

    /**
     * Same rule as e() for w: only null triggers a read from the store.
     */
    public String f() {
        if (w == null) {
            if (b_2.b()) {
                w = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), (String) null);
            } else {
                w = ai.a(StringDecoder.decode(""));
            }
        }
        return w;
    }

    /**
     * Default config for a name without an entry in h. The name is kept, and the l step gets 0 if
     * n(String) registered the name, otherwise 1. Every constant passed here equals the default
     * b(JSONObject) uses for a missing key in the same step.
     */
    private a p(String slotName) {
        int autoClose = !k.contains(slotName) ? 1 : 0;

        // 使用Builder模式创建默认配置对象
        return a.a()
                .a(slotName)
                .k(1)
                .l(autoClose)
                .m(2)
                .n(1)
                .o(100)
                .p(0)
                .r(1)
                .j(3)
                .i(-1)
                .h(2)
                .s(1)
                .d(-1)
                .a(-1)
                .t(2)
                .u(5)
                .a((JSONArray) null)
                .a(false)
                .v(0);
    }

    /**
     * Builds a JSON array with one two-key object per entry id returned for resourceType, skipping
     * ids that have no entry. Null comes back both when there are no ids and on any exception,
     * including a JSONException from put, while an empty array results when ids exist but none has
     * an entry.
     */
    public JSONArray g(String resourceType) {
        try {
            Set<String> entryIds = com.bytedance.a.a.b.a.b.a.b(resourceType);
            if (entryIds == null || entryIds.size() == 0) {
                return null;
            }
            JSONArray result = new JSONArray();
            for (String entryId : entryIds) {
                com.bytedance.a.a.b.a.c.b entry = com.bytedance.a.a.b.a.b.a.a(entryId);
                if (entry != null) {
                    JSONObject item = new JSONObject();
                    item.put(StringDecoder.decode(""), entry.b());
                    item.put(StringDecoder.decode(""), entry.c());
                    result.put(item);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * True only when a config exists and its v field is non-null; any exception during the lookup
     * gives false. String.valueOf turns a null slotId into the text "null", which is then looked
     * up like any other name.
     */
    public boolean h(String slotId) {
        try {
            a config = o.h().m(String.valueOf(slotId));
            if (config == null || config.v == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * True only when the config's w field is exactly 8; an exception during the lookup is treated
     * like any other value and gives false.
     */
    public boolean i(String slotId) {
        try {
            a config = o.h().m(String.valueOf(slotId));
            if (config != null && config.w == 8) {
                return true;
            }
        } catch (Exception e) {
            // 忽略异常，按 false 处理
        }
        return false;
    }


    /**
     * Returns field h of the config from m, so a name without an entry gets the value from
     * p(String).
     */
    public int j(String slotId) {
        return m(String.valueOf(slotId)).h;
    }

    /**
     * True when field u of the slot config is 0.
     */
    public boolean l(String slotId) {
        return m(String.valueOf(slotId)).u == 0;
    }

    /**
     * A null slotId returns true before any lookup; otherwise field m of the config must equal 1.
     */
    public boolean d(String slotId) {
        if (slotId == null) {
            return true;
        }
        return o.h().m(String.valueOf(slotId)).m == 1;
    }

    /**
     * A null slotId returns 1500 without a lookup; otherwise field o of the config is returned.
     */
    public int e(String slotId) {
        if (slotId == null) {
            return 1500;
        }
        return o.h().m(String.valueOf(slotId)).o;
    }

    /**
     * Returns field k through o.h().m rather than this instance's m.
     */
    public int f(String layoutId) {
        return o.h().m(String.valueOf(layoutId)).k;
    }

    /**
     * The int overloads turn the id into decimal text, so 42 becomes "42" and matches a slot name
     * parsed as "42" from JSON.
     */
    public int h(int slotId) {
        return m(String.valueOf(slotId)).y;
    }

    /**
     * Passes slotId to m unchanged, so a null goes straight to the map lookup and then to p(null).
     */
    public int k(String slotId) {
        return m(slotId).j;
    }

    /**
     * Only affects names without a parsed config, since p(String) is used only when h has no entry
     * for the name.
     */
    public void n(String slotId) {
        this.k.add(slotId);
    }

    /**
     * With names in ag, only membership counts. With ag empty, r.o() decides: 1 accepts any name,
     * 2 and 3 each accept two fixed names, and any other value accepts none.
     */
    public boolean o(@NonNull String networkName) {
        if (ag.size() == 0) {
            int timeCategory1 = r.o();
            if (timeCategory1 != 1) {
                if (timeCategory1 != 2) {
                    if (timeCategory1 != 3) {
                        return false;
                    }
                    return StringDecoder.decode("").equals(networkName) ||
                            StringDecoder.decode("").equals(networkName);
                }
                return StringDecoder.decode("").equals(networkName) || StringDecoder.decode("").equals(networkName);
            }
            return true;
        }
        return ag.contains(networkName);
    }

    /**
     * Returns field i of the slot config for the decimal text of slotId.
     */
    public int d(int slotId) {
        return m(String.valueOf(slotId)).i;
    }

    /**
     * Returns field s of the slot config for the decimal text of slotId.
     */
    public int e(int slotId) {
        return m(String.valueOf(slotId)).s;
    }

    /**
     * Returns field k, the same field f(String) returns, but looked up through this instance's m.
     */
    public int f(int slotId) {
        return m(String.valueOf(slotId)).k;
    }

    /**
     * F defaults to 0, so this stays false until 1 is stored or configured.
     */
    public boolean c() {
        if (F == Integer.MAX_VALUE) {
            if (b_2.b()) {
                F = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 0);
            } else {
                F = ai.b(StringDecoder.decode(""), 0);
            }
        }
        return F == 1;
    }

    /**
     * Returns the boolean field t of the slot config directly.
     */
    public boolean g(int slotId) {
        return m(String.valueOf(slotId)).t;
    }

    /**
     * True when field g of the slot config equals 1.
     */
    public boolean c(String slotId) {
        return m(String.valueOf(slotId)).g == 1;
    }

    /**
     * Returns field b of the slot config for the decimal text of slotId.
     */
    public int c(int slotId) {
        return m(String.valueOf(slotId)).b;
    }

    /**
     * Z defaults to 100 both when loaded and when parsed.
     */
    public int b() {
        if (Z == Integer.MAX_VALUE) {
            if (b_2.b()) {
                Z = com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), 100);
            } else {
                Z = ai.b(StringDecoder.decode(""), 100);
            }
        }
        return Z;
    }

    /**
     * Field e of the slot config picks the rule: 1 returns utils.o.d(o.a()), 2 is true when
     * utils.o.c(o.a()) is non-zero, and any other value gives false.
     */
    public boolean b(String slotId) {
        a config = o.h().m(String.valueOf(slotId));
        int mode = config.e;
        if (mode != 1) {
            if (mode != 2) {
                return false;
            }
            return com.bytedance.sdk.component.utils.o.c(o.a()) != 0;
        } else {
            return com.bytedance.sdk.component.utils.o.d(o.a());
        }
    }
    /**
     * An id of 0 returns false without a lookup; otherwise field l of the config must equal 1.
     */
    public boolean b(int slotId) {
        if (slotId == 0) {
            return false;
        }
        return o.h().m(String.valueOf(slotId)).l == 1;
    }

    /**
     * Applies a fresh config. Fields are overwritten in the order below, then a(String, String)
     * persists them, a(Boolean.TRUE) applies X, and W is set last, so m() returning true means
     * both of those steps have run. The method takes no lock and can interleave with the
     * synchronized a().
     */
    @Override
    public void a(@NonNull JSONObject config) {
        // s is replaced even when the key is missing; optString then gives "".
        this.s = config.optString(StringDecoder.decode(""));
        JSONObject timeConfig = config.optJSONObject(StringDecoder.decode(""));
        if (timeConfig != null) {
            H = timeConfig.optLong(StringDecoder.decode("")) * 1000L;
            I = timeConfig.optInt(StringDecoder.decode(""));
        }
        // J and K are always overwritten, falling back to 5 and 3600 when their keys are missing.
        J = config.optInt(StringDecoder.decode(""), 5);
        K = config.optInt(StringDecoder.decode(""), 3600);

        // With an address object, v and w become its strings, "" when a key is missing; without
        // it, F() clears them.
        final JSONObject addressConfig = config.optJSONObject(StringDecoder.decode(""));
        if (addressConfig != null) {
            v = addressConfig.optString(StringDecoder.decode(""));
            w = addressConfig.optString(StringDecoder.decode(""));
        } else {
            F();
        }

        JSONObject rateConfig = config.optJSONObject(StringDecoder.decode(""));
        if (rateConfig != null) {
            // Only a rate object changes ak, and a missing key inside it gives 1.0; a value of 0.5
            // makes C() return false.
            ak = (float) rateConfig.optDouble(StringDecoder.decode(""), 1.0);
        }

        // These optString calls give "" for missing keys, which the lazy getters treat as "not
        // loaded" and answer by reading the store.
        x = config.optString(StringDecoder.decode(""));
        y = config.optString(StringDecoder.decode(""));
        M = config.optString(StringDecoder.decode(""));
        N = config.optString(StringDecoder.decode(""));
        O = config.optString(StringDecoder.decode(""));
        P = config.optInt(StringDecoder.decode(""), -99);
        Q = config.optInt(StringDecoder.decode(""), -1);
        // P is forwarded as soon as it is parsed, matching what a() does after loading.
        h_2.d().c(P);
        // With r_2 null as the fallback, a missing key leaves R null rather than "".
        R = config.optString(StringDecoder.decode(""), r_2);
        T = config.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        V = config.optString(StringDecoder.decode(""));
        // c has to run before a(String, String) so it still sees the previous U in the store; it
        // may block for five seconds.
        c(config);
        d(config);
        // e and f return the normalised value, which replaces the raw value they wrote into z and
        // A.
        z = e(config);
        l.e(StringDecoder.decode(""), StringDecoder.decode("") + z);
        A = f(config);
        l.e(StringDecoder.decode(""), StringDecoder.decode("") + A);
        F = config.optInt(StringDecoder.decode(""), 0);
        G = config.optInt(StringDecoder.decode(""), 1);
        B = config.optInt(StringDecoder.decode(""), 0);
        Z = config.optInt(StringDecoder.decode(""), 100);

        // Without a debug object, X, Y, al, g, L and o_2 keep their previous values.
        JSONObject debugConfig = config.optJSONObject(StringDecoder.decode(""));
        if (debugConfig != null) {
            X = debugConfig.optString(StringDecoder.decode(""));
            Y = debugConfig.optInt(StringDecoder.decode(""), 3000);
            al = debugConfig.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            g = debugConfig.optInt(StringDecoder.decode(""), 0);
            L = debugConfig.optInt(StringDecoder.decode(""), 20);
            try {
                // o_2 is cleared before the host array is read. An error while reading is logged
                // and skips the reassignment at the end, so o_2 keeps only the hosts added so far.
                o_2.clear();
                JSONArray hostArray = debugConfig.optJSONArray(StringDecoder.decode(""));
                if (hostArray != null && hostArray.length() != 0) {
                    for (int index = 0; index < hostArray.length(); index++) {
                        String host = hostArray.getString(index);
                        o_2.add(host);
                    }
                }
                o_2 = a(o_2);
            } catch (Throwable error) {
                l.b(StringDecoder.decode("") + error);
            }
        }

        // Records when this config was applied; the time is persisted with the other fields.
        C = System.currentTimeMillis();
        // D is cleared even when the config has no array, so a missing key leaves D empty.
        D.clear();
        JSONArray trustedDomainsArray = config.optJSONArray(StringDecoder.decode(""));
        if (trustedDomainsArray != null) {
            int trustedCount = trustedDomainsArray.length();
            for (int index = 0; index < trustedCount; index++) {
                String domain = trustedDomainsArray.optString(index);
                if (!TextUtils.isEmpty(domain)) {
                    D.add(domain);
                }
            }
        }

        // E follows the same rule as D: cleared first, then filled with the non-empty strings of
        // its array.
        E.clear();
        JSONArray blockedDomainsArray = config.optJSONArray(StringDecoder.decode(""));
        if (blockedDomainsArray != null) {
            int blockedCount = blockedDomainsArray.length();
            for (int index = 0; index < blockedCount; index++) {
                String domain = blockedDomainsArray.optString(index);
                if (!TextUtils.isEmpty(domain)) {
                    E.add(domain);
                }
            }
        }

        // Without an interval object, t_2 and u_2 keep their previous values.
        JSONObject intervalObj = config.optJSONObject(StringDecoder.decode(""));
        if (intervalObj != null) {
            t_2 = intervalObj.optInt(StringDecoder.decode(""), 1);
            u_2 = intervalObj.optInt(StringDecoder.decode(""), 30);
        }

        aj = config.optInt(StringDecoder.decode(""), 1);
        // slotsJson stays null when the config has no slot array, and a(String, String) then
        // leaves the stored slot text alone. An empty array is persisted as "[]" but does not
        // clear h in memory.
        String slotsJson = null;
        JSONArray slots = config.optJSONArray(StringDecoder.decode(""));
        if (slots != null) {
            slotsJson = slots.toString();
            int slotCount2 = slots.length();
            if (slotCount2 > 0) {
                // h is cleared only when the array has at least one entry, so the parsed list
                // replaces the old configs as a whole.
                h.clear();
                for (int index = 0; index < slotCount2; index++) {
                    JSONObject slotObj = slots.optJSONObject(index);
                    a newConfig = b(slotObj);
                    if (newConfig != null) {
                        // A later slot with the same name replaces an earlier one.
                        h.put(newConfig.a, newConfig);
                    }
                }
            }
        }

        // The policy object sets six fields with MAX_VALUE as the default, so a missing key inside
        // it also means "not set".
        JSONObject policyObj = config.optJSONObject(StringDecoder.decode(""));
        if (policyObj != null) {
            aa = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            ab = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            ac = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            ad = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            ae = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            af = policyObj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
            // The network list comes as a string holding a JSON array, not as a nested array; an
            // empty string clears ag.
            String networksStr = policyObj.optString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(networksStr)) {
                try {
                    JSONArray networksArray = new JSONArray(networksStr);
                    int networkCount2 = networksArray.length();
                    ag.clear();
                    for (int index = 0; index < networkCount2; index++) {
                        String network = networksArray.getString(index);
                        ag.add(network);
                    }
                } catch (JSONException e) {
                    // Text that is not valid JSON throws before ag.clear(), so ag keeps its
                    // previous names.
                    e.printStackTrace();
                }
            } else {
                ag.clear();
            }
        } else {
            // Without a policy object all six fields go back to MAX_VALUE and ag is emptied, so
            // w(), x(), z() and o(String) use their r.o() fallbacks and A() returns true.
            aa = Integer.MAX_VALUE;
            ab = Integer.MAX_VALUE;
            ac = Integer.MAX_VALUE;
            ad = Integer.MAX_VALUE;
            ae = Integer.MAX_VALUE;
            af = Integer.MAX_VALUE;
            ag.clear();
        }

        // 存储所有配置值
        a(slotsJson, null);

        // Runs after persisting, so when X is missing or not listed it is replaced by the stored
        // X, which this class writes only when listed.
        a(Boolean.valueOf(true));
        // Set last, after the config has been persisted and X applied.
        W = true;
    }

    /**
     * A null name returns 0 without a lookup; otherwise field r of the config is returned.
     */
    public int a(String slotName) {
        if (slotName == null) {
            return 0;
        }
        return o.h().m(String.valueOf(slotName)).r;
    }
    /**
     * Writes the fields to the store chosen by b_2.b(). Values that may be absent are guarded: X
     * only when listed in f, v and w only when non-null, slot text, l_2 and j only when non-empty,
     * so a missing value keeps what was stored before. The network set is written as JSON array
     * text, or "" when ag is empty, the form a() parses back.
     */
    private void a(String slotsJson, String contractsJson) {
        if (b_2.b()) {
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), this.s);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Long.valueOf(H));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(I));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(t_2));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(u_2));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(J));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(K));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(z));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(A));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(F));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(G));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), x);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), y);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(B));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(Z));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(Y));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(al));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Long.valueOf(C));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), D);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), E);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), M);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), N);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), O);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(P));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(Q));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), R);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), T);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), U);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), V);
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(S));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(g));
            // An X that is empty or not in f is not written, so the stored X always comes from
            // this list whenever this class wrote it.
            if (!TextUtils.isEmpty(X) && f.contains(X)) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), X);
            }
            if (v != null) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), v);
            }
            if (w != null) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), w);
            }
            if (!TextUtils.isEmpty(slotsJson)) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), slotsJson);
            }
            if (!TextUtils.isEmpty(l_2)) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), l_2);
            }
            if (!TextUtils.isEmpty(j)) {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), j);
            }
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(aa));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(ab));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(ac));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(ad));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(ae));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(af));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), o_2);
            // ag is copied into a JSONArray so that a() can parse it back with the JSONArray
            // constructor.
            if (this.ag.size() > 0) {
                JSONArray networksArray = new JSONArray();
                for (String network : this.ag) {
                    networksArray.put(network);
                }
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), networksArray.toString());
            } else {
                com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), "");
            }
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(aj));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Float.valueOf(ak));
            com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(L));
        } else {
            // Same writes through ai; only the order differs from the other branch, with J written
            // after v and w.
            ai.a(StringDecoder.decode(""), this.s);
            ai.a(StringDecoder.decode(""), H);
            ai.a(StringDecoder.decode(""), I);
            ai.a(StringDecoder.decode(""), t_2);
            ai.a(StringDecoder.decode(""), u_2);
            ai.a(StringDecoder.decode(""), K);
            ai.a(StringDecoder.decode(""), x);
            ai.a(StringDecoder.decode(""), y);
            ai.a(StringDecoder.decode(""), z);
            ai.a(StringDecoder.decode(""), A);
            ai.a(StringDecoder.decode(""), F);
            ai.a(StringDecoder.decode(""), G);
            ai.a(StringDecoder.decode(""), B);
            ai.a(StringDecoder.decode(""), Z);
            ai.a(StringDecoder.decode(""), Y);
            ai.a(StringDecoder.decode(""), al);
            ai.a(StringDecoder.decode(""), C);
            ai.a(StringDecoder.decode(""), D);
            ai.a(StringDecoder.decode(""), E);
            ai.a(StringDecoder.decode(""), M);
            ai.a(StringDecoder.decode(""), N);
            ai.a(StringDecoder.decode(""), O);
            ai.a(StringDecoder.decode(""), P);
            ai.a(StringDecoder.decode(""), Q);
            ai.a(StringDecoder.decode(""), R);
            ai.a(StringDecoder.decode(""), T);
            ai.a(StringDecoder.decode(""), U);
            ai.a(StringDecoder.decode(""), V);
            ai.a(StringDecoder.decode(""), S);
            ai.a(StringDecoder.decode(""), g);
            if (!TextUtils.isEmpty(X) && f.contains(X)) {
                ai.a(StringDecoder.decode(""), X);
            }
            if (v != null) {
                ai.a(StringDecoder.decode(""), v);
            }
            if (w != null) {
                ai.a(StringDecoder.decode(""), w);
            }
            ai.a(StringDecoder.decode(""), J);
            if (!TextUtils.isEmpty(slotsJson)) {
                ai.a(StringDecoder.decode(""), slotsJson);
            }
            if (!TextUtils.isEmpty(l_2)) {
                ai.a(StringDecoder.decode(""), l_2);
            }
            if (!TextUtils.isEmpty(j)) {
                ai.a(StringDecoder.decode(""), j);
            }
            ai.a(StringDecoder.decode(""), aa);
            ai.a(StringDecoder.decode(""), ab);
            ai.a(StringDecoder.decode(""), ac);
            ai.a(StringDecoder.decode(""), ad);
            ai.a(StringDecoder.decode(""), ae);
            ai.a(StringDecoder.decode(""), af);
            ai.a(StringDecoder.decode(""), o_2);
            if (this.ag.size() > 0) {
                JSONArray networksArray = new JSONArray();
                for (String network2 : this.ag) {
                    networksArray.put(network2);
                }
                ai.a(StringDecoder.decode(""), networksArray.toString());
            } else {
                ai.a(StringDecoder.decode(""), "");
            }
            ai.a(StringDecoder.decode(""), aj);
            ai.a(StringDecoder.decode(""), ak);
            ai.a(StringDecoder.decode(""), L);
        }
    }

    /**
     * Does nothing below API level 17. With forceLoad true and X empty or not in f, X is replaced
     * by the stored value. A non-empty X is then applied through i_2.a, with a two-string call for
     * one constant, and the static strings c, d and e are recomputed afterwards. For example, an
     * unlisted X from the config ends up as the stored X, or as "" with nothing applied when no X
     * is stored.
     */
    public void a(Boolean forceLoad) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (forceLoad && (TextUtils.isEmpty(X) || !f.contains(X))) {
                if (b_2.b()) {
                    X = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), "");
                } else {
                    X = ai.b(StringDecoder.decode(""), "");
                }
            }
            if (!TextUtils.isEmpty(X)) {
                if (X.equals(StringDecoder.decode(""))) {
                    i_2.a(o.a(), StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    i_2.a(o.a(), X, null);
                }
                c = t.a(o.a(), StringDecoder.decode(""));
                d = t.a(o.a(), StringDecoder.decode(""));
                e = t.a(o.a(), StringDecoder.decode("")) + "\n" + t.a(o.a(), StringDecoder.decode(""));
            }
        }
    }

    /**
     * True when field c of the slot config equals 1.
     */
    public boolean a(int slotId) {
        return m(String.valueOf(slotId)).c == 1;
    }

    /**
     * Uses field x of the slot config, and a value of -1 selects the fallback a(boolean): 20 when
     * defaultVal is true, 5 otherwise. For example, x = -1 with true returns 20, while x = 7
     * returns 7 whatever defaultVal is. A null slotId goes straight to the fallback.
     */
    public int a(String slotId, boolean defaultVal) {
        if (slotId == null) {
            return a(defaultVal);
        }
        int timeWindow = o.h().m(slotId).x;
        if (timeWindow == -1) {
            return a(defaultVal);
        }
        return timeWindow;
    }

    /**
     * Copies non-empty strings into a new HashSet. A null input, or any Throwable while iterating,
     * gives an empty set, so callers always get a non-null set.
     */
    public Set<String> a(Set<String> strings) {
        try {
            if (strings == null) {
                return new HashSet<>();
            }
            Set<String> result = new HashSet<>();
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    result.add(str);
                }
            }
            return result;
        } catch (Throwable error) {
            return new HashSet<>();
        }
    }

    /**
     * Fallback for a(String, boolean): 20 when the flag is true, otherwise 5.
     */
    private int a(boolean defaultVal) {
        if (defaultVal) {
            return 20;
        }
        return 5;
    }

    /**
     * Accepts only 1 and 2; b(JSONObject) uses it to turn every other value into 1 for two builder
     * steps.
     */
    private static boolean i(int value) {
        return value == 1 || value == 2;
    }


}
