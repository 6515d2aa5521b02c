/*
 * Subclass of q that stores a version integer under its own key in q's a_4 store, reading it back
 * with 0 as the passed default. c() returns a fixed string, and the static d() joins twelve
 * decoded parts into one name.
 */
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * q 的具体实现，提供自己的存储键与名称。
 */
public class o extends q {
    public o(Context context) {
        super(context);
    }

    /**
     * 拼接名称字符串。
     */
    public static String d() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
            + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
            + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
            + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public void a(int version) {
        a_4.a(StringDecoder.decode(""), version);
    }

    @Override
    public int b() {
        return a_4.b(StringDecoder.decode(""), 0);
    }

    @Override
    public String c() {
        return StringDecoder.decode("");
    }

}
