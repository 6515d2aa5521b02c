/*
 * Reads a small metadata block from JSON and writes it back out. Static helpers fetch that block
 * from a j_2 through its a() and answer questions about it. Every helper takes a null j_2, or a
 * missing block, as false, 0 or null instead of throwing. d() and the flag check a(j_2) also fall
 * back on values from j_2.D().
 */
package com.bytedance.sdk.openadsdk.core.f;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class l {
    private String d;
    private int e;
    private boolean a;
    private int b;

    private String c;
    /**
     * A null argument leaves every field at its Java default: null strings, 0 and false. A missing
     * nested object leaves d null and e 0, while the optString call without a default gives an
     * empty string when its key is absent.
     */
    public l(JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        JSONObject nameObject = jsonObject.optJSONObject(StringDecoder.decrypt(""));
        if (nameObject != null) {
            this.d = nameObject.optString(StringDecoder.decrypt(""), "");
            this.e = nameObject.optInt(StringDecoder.decrypt(""), 0);
        }

        this.a = jsonObject.optBoolean(StringDecoder.decrypt(""));
        this.b = jsonObject.optInt(StringDecoder.decrypt(""), 0);
        this.c = jsonObject.optString(StringDecoder.decrypt(""));
    }

    public static String b(j_2 adInfo) {
        l metaInfo = k(adInfo);
        if (metaInfo == null) {
            return null;
        }
        return metaInfo.c;
    }

    public static String c(j_2 adInfo) {
        l metaInfo = k(adInfo);
        if (metaInfo == null) {
            return null;
        }
        return metaInfo.d;
    }

    /**
     * Prefers the block's d when it is non-empty, otherwise falls back to D().i(). This returns
     * null only when adInfo or D() is null, or when neither source gives a value.
     */
    public static String d(j_2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        if (!TextUtils.isEmpty(c(adInfo))) {
            return c(adInfo);
        }
        return adInfo.D() != null ? adInfo.D().i() : null;
    }

    /**
     * Exact opposite of g for every input: a null adInfo or a null D() counts as 0 here, so this
     * returns true in those cases.
     */
    public static boolean f(j_2 adInfo) {
        return (adInfo != null && adInfo.D() != null ? adInfo.D().q() : 0) != 1;
    }

    public static boolean g(j_2 adInfo) {
        return adInfo != null && adInfo.D() != null && adInfo.D().q() == 1;
    }

    public static int h(j_2 adInfo) {
        l metaInfo = k(adInfo);
        if (metaInfo == null) {
            return 0;
        }
        return metaInfo.e;
    }

    /**
     * i and j both need a(adInfo) to be true, and then split on the block's b being 1 or 0. Any
     * other value of b makes both false.
     */
    public static boolean i(j_2 adInfo) {
        return a(adInfo) && l(adInfo) == 1;
    }

    public static boolean j(j_2 adInfo) {
        return a(adInfo) && l(adInfo) == 0;
    }

    private static l k(j_2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.a();
    }

    private static int l(j_2 adInfo) {
        l metaInfo = k(adInfo);
        if (metaInfo == null) {
            return 0;
        }
        return metaInfo.b;
    }

    /**
     * Each put has its own try, so a failure on one key does not stop the rest. The nested object
     * holding d and e is written only when d is non-empty, so e is dropped when d is empty.
     */
    public void a(JSONObject json) {
        try {
            json.put(StringDecoder.decrypt(""), a);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(d)) {
            JSONObject nameObject = new JSONObject();
            try {
                nameObject.put(StringDecoder.decrypt(""), d);
                nameObject.put(StringDecoder.decrypt(""), this.e);
                json.put(StringDecoder.decrypt(""), nameObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            json.put(StringDecoder.decrypt(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json.put(StringDecoder.decrypt(""), c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the parsed flag is set and d(adInfo) gives a non-empty string, which may come
     * from D().i() even when the block's own d is empty.
     */
    public static boolean a(j_2 adInfo) {
        l metaInfo = k(adInfo);
        if (metaInfo == null) {
            return false;
        }

        return metaInfo.a
                && !TextUtils.isEmpty(d(adInfo));
    }

    public static boolean e(j_2 adInfo) {

        return false;
    }
}
