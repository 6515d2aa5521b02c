/*
 * Supplies the table name for the storage logic inherited from EntryStore, plus a static helper
 * that joins twelve decoded segments, in order, into one string.
 */
package com.bytedance.sdk.openadsdk.batch;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * 持久化存储（数据库）
 */
public class DiskStore extends EntryStore {

    /**
     * The context goes to EntryStore unchanged; this class does no setup of its own.
     */
    public DiskStore(Context ctx) {
        super(ctx);
    }

    @Override
    public String getTableName() {
        return StringDecoder.decode("");
    }

    /**
     * 拼接各段解码后的字符串
     */
    public static String buildDefaultTag() {
        return StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }
}
