/*
 * Maps a decoded type string to a small integer code through the static table f, and carries that
 * string together with two more strings and two f_2 values. The static a(JSONObject, e_2) fills an
 * instance from JSON. The instance a() then looks up the code, first appending b when the string
 * equals one decoded value.
 */
package com.bytedance.a.a.b.h.d;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class e_2 {

    /**
     * Shared static table filled once in the static block; codes run from 0 to 21, and if two
     * entries decode to the same key, the later put wins.
     */
    public static final Map<String, Integer> f = new HashMap<>();

    static {
        f.put(StringDecoder.decode(""), 8);
        f.put(StringDecoder.decode(""), 6);
        f.put(StringDecoder.decode(""), 6);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 17);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 1);
        f.put(StringDecoder.decode(""), 4);
        f.put(StringDecoder.decode(""), 5);
        f.put(StringDecoder.decode(""), 9);
        f.put(StringDecoder.decode(""), 3);
        f.put(StringDecoder.decode(""), 3);
        f.put(StringDecoder.decode(""), 3);
        f.put(StringDecoder.decode(""), 3);
        f.put(StringDecoder.decode(""), 12);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 2);
        f.put(StringDecoder.decode(""), 6);
        f.put(StringDecoder.decode(""), 7);
        f.put(StringDecoder.decode(""), 7);
        f.put(StringDecoder.decode(""), 7);
        f.put(StringDecoder.decode(""), 10);
        f.put(StringDecoder.decode(""), 11);
        f.put(StringDecoder.decode(""), 19);
        f.put(StringDecoder.decode(""), 21);
        f.put(StringDecoder.decode(""), 13);
        f.put(StringDecoder.decode(""), 20);
        f.put(StringDecoder.decode(""), 14);
        f.put(StringDecoder.decode(""), 13);
        f.put(StringDecoder.decode(""), 15);
        f.put(StringDecoder.decode(""), 15);
        f.put(StringDecoder.decode(""), 13);
        f.put(StringDecoder.decode(""), 16);
        f.put(StringDecoder.decode(""), 6);
        f.put(StringDecoder.decode(""), 18);
        f.put(StringDecoder.decode(""), 0);
        f.put(StringDecoder.decode(""), 0);

    }

    private String a;

    private String b;

    private String e;

    private f_2 c;

    private f_2 d;


    /**
     * 按a（特定取值时拼接b）在映射表中查找编号：a为空返回0，未找到返回-1
     */
    public int a() {
        // An empty or null a returns 0, a code the table also assigns, so callers cannot tell
        // these cases apart; -1 marks a non-empty string that is not in the table.
        if (TextUtils.isEmpty(a)) return 0;
        // The append rewrites field a itself, so b() afterwards returns the joined string, and a
        // null b appends the text null; repeat calls look up the same joined string.
        if (a.equals(StringDecoder.decode("")))
            a += b;
        if (f.get(a) == null) return -1;
        return f.get(a);
    }

    public String b() {
        return a;
    }

    public String c() {
        return b;
    }

    public String d() {
        return e;
    }

    public f_2 e() {
        return c;
    }

    public f_2 f() {
        return d;
    }

    @Override
    public String toString() {
        // Fields print in the order a, b, c, d, e, with null fields shown as null and f_2 values
        // printed through their own toString.
        return StringDecoder.decode("") + a + "" + StringDecoder.decode("") + b + "" + StringDecoder.decode("") + c + StringDecoder.decode("") + d + StringDecoder.decode("") + e + "";
    }

    public void b(String b) {
        this.b = b;
    }

    public void c(String e) {
        this.e = e;
    }

    public void b(f_2 d) {
        this.d = d;
    }

    public void a(String a) {
        this.a = a;
    }

    public void a(f_2 c) {
        this.c = c;
    }

    public static void a(JSONObject obj, e_2 ac) {
        // Returns without touching ac when either argument is null; a missing b or e becomes an
        // empty string, while a falls back to a decoded default.
        if (obj == null || ac == null) return;
        ac.a(obj.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        ac.b(obj.optString(StringDecoder.decode("")));
        ac.c(obj.optString(StringDecoder.decode("")));
        // optJSONObject yields null when the key is absent or is not an object, and that null is
        // passed on to f_2.a.
        f_2 primary = f_2.a(obj.optJSONObject(StringDecoder.decode("")));
        f_2 secondary = f_2.a(obj.optJSONObject(StringDecoder.decode("")));
        ac.a(primary);
        ac.b(secondary);
    }

}
