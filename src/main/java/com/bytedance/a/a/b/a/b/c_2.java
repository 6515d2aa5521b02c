/*
 * Stores records of type com.bytedance.a.a.b.a.c.b in a database reached through
 * com.bytedance.a.a.b.a.a.a.e().a(), and mirrors them in an in-memory LRU cache keyed by each
 * record's b() value. A single-key lookup reads the cache first and falls back to a one-row query.
 * Rows read from the database and records written to it are put into the cache and into the key
 * set a_4, while deletes evict a key from the cache before removing its rows. Every database
 * method returns early when that handle is null. Cache get, put and remove calls take the lock b,
 * but the database calls run outside it.
 */
package com.bytedance.a.a.b.a.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据库记录访问类，带 LRU 内存缓存
 */
public class c_2 {

    /**
     * Single shared instance, volatile so the double-checked creation in b() publishes a fully
     * built object.
     */
    private static volatile c_2 d;

    /**
     * Lock object held around every get, put and remove on the cache c.
     */
    private Object b = new Object();

    // 每条记录计为 1，最多缓存 2000 条
    private LruCache<String, com.bytedance.a.a.b.a.c.b> c = new LruCache<String, com.bytedance.a.a.b.a.c.b>(2000) {
        @Override
        protected int sizeOf(String key, com.bytedance.a.a.b.a.c.b value) {
            // Counting each entry as 1 makes the 2000 given to the constructor a maximum entry
            // count; the 2001st distinct put evicts the least recently used entry.
            return 1;
        }
    };

    /**
     * Keys of records this instance has loaded from or written to the database; this class only
     * adds to it.
     */
    private Set<String> a_4 = Collections.synchronizedSet(new HashSet<String>());

    private c_2() {
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock once the instance exists,
     * and the second check stops two threads that both saw null from each creating one.
     */
    public static c_2 b() {
        if (d == null) {
            synchronized (c_2.class) {
                if (d == null) {
                    d = new c_2();
                }
            }
        }
        return d;
    }

    /**
     * Evicts one key from the cache. Empty keys are skipped, and so is an empty cache, which is
     * checked without taking the lock.
     */
    private void c(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (c != null && c.size() > 0) {
            synchronized (b) {
                c.remove(key);
            }
        }
    }

    /**
     * Returns the record for recordKey, or null for an empty key, a missing database, no matching
     * row or a read failure.
     */
    com.bytedance.a.a.b.a.c.b a(String recordKey) {
        if (TextUtils.isEmpty(recordKey) || com.bytedance.a.a.b.a.a.a.e().a() == null) {
            return null;
        }
        synchronized (b) {
            final com.bytedance.a.a.b.a.c.b cachedRecord = c.get(String.valueOf(recordKey));
            if (cachedRecord != null) {
                return cachedRecord;
            }
        }
        // On a cache miss the query passes recordKey as its only selection argument, and only the
        // first row returned is used.
        Cursor query = com.bytedance.a.a.b.a.a.a.e().a().a(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                new String[]{recordKey}, null, null, null);
        if (query != null) {

            try {
                if (query.moveToNext()) {
                    final String key = StringDecoder.decode("");
                    String tag = query.getString(query.getColumnIndex(key));
                    String keyColumn = StringDecoder.decode("");
                    final String key2 = query.getString(query.getColumnIndex(keyColumn));
                    final String versionColumn = StringDecoder.decode("");
                    String version = query.getString(query.getColumnIndex(versionColumn));
                    String path = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    String checksum = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    String format = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    Long timestamp = query.getLong(query.getColumnIndex(StringDecoder.decode("")));
                    // The record is cached and added to a_4 under the value of the row's key
                    // column (key2), not under recordKey.
                    final com.bytedance.a.a.b.a.c.b record = new com.bytedance.a.a.b.a.c.b()
                            .a(tag)
                            .b(key2)
                            .c(version)
                            .d(path)
                            .e(checksum)
                            .f(format)
                            .a(timestamp);
                    synchronized (b) {
                        c.put(key2, record);
                    }
                    a_4.add(key2);

                    return record;
                }

            } catch (Throwable e) {
                // A failure while reading columns is logged and the method falls through to return
                // null; finally still closes the cursor.
                l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }

        return null;

    }

    /**
     * Concatenates eighteen decoded pieces in order into one string.
     */
    public static String c() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    /**
     * Collects one column from every row matching queryValue into a set, so repeated values
     * collapse. Returns null for an empty argument, a missing database or a null cursor, and an
     * empty set when nothing matches. There is no catch, so a read error reaches the caller after
     * the cursor is closed.
     */
    Set<String> b(String queryValue) {
        if (TextUtils.isEmpty(queryValue) || com.bytedance.a.a.b.a.a.a.e().a() == null) {
            return null;
        }
        Set<String> keys = new HashSet<>();

        Cursor query = com.bytedance.a.a.b.a.a.a.e()
                .a()
                .a(StringDecoder.decode("")
                        , null
                        , StringDecoder.decode("")
                        , new String[]{queryValue}
                        , null
                        , null
                        , null);

        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String key = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    keys.add(key);
                }
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            return keys;
        }

        return null;

    }

    /**
     * Reads every row and returns the records in cursor order, caching each one as it goes. The
     * list is never null. If reading fails part-way, the rows read so far are returned. With more
     * than 2000 rows, later puts evict the earliest cached entries.
     */
    @NonNull
    List<com.bytedance.a.a.b.a.c.b> a() {
        if (com.bytedance.a.a.b.a.a.a.e().a() == null) {
            return new ArrayList<>();
        }

        List<com.bytedance.a.a.b.a.c.b> records = new ArrayList<>();
        Cursor cursor = com.bytedance.a.a.b.a.a.a.e()
                .a()
                .a(StringDecoder.decode("")
                        , null
                        , null
                        , null
                        , null
                        , null
                        , null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String tagColumn = StringDecoder.decode("");
                    String tag = cursor.getString(cursor.getColumnIndex(tagColumn));
                    String keyColumn = StringDecoder.decode("");
                    final String key2 = cursor.getString(cursor.getColumnIndex(keyColumn));
                    final String versionColumn = StringDecoder.decode("");
                    String version = cursor.getString(cursor.getColumnIndex(versionColumn));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String checksum = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String format = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    Long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    com.bytedance.a.a.b.a.c.b model = new com.bytedance.a.a.b.a.c.b()
                            .a(tag)
                            .b(key2)
                            .c(version)
                            .d(path)
                            .e(checksum)
                            .f(format)
                            .a(timestamp);
                    records.add(model);
                    synchronized (b) {
                        c.put(key2, records.get(records.size() - 1));
                    }
                    a_4.add(key2);
                }
            } catch (Throwable e) {
                l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return records;
    }

    /**
     * Upserts a record keyed by b(). A query first checks for matching rows. The values are then
     * written with an update if any row exists and with an insert otherwise, and finally the
     * record is cached. A null record, an empty key or a missing database does nothing.
     */
    void a(com.bytedance.a.a.b.a.c.b record) {
        if (record == null || com.bytedance.a.a.b.a.a.a.e().a() == null
                || TextUtils.isEmpty(record.b())) {
            return;
        }

        boolean isExist = false;
        Cursor cursor = com.bytedance.a.a.b.a.a.a.e().a().a(StringDecoder.decode("")
                , null
                , StringDecoder.decode("")
                , new String[]{record.b()}
                , null
                , null
                , null);

        // A null cursor counts as no existing row and leads to an insert.
        if (cursor != null && cursor.getCount() > 0) {
            isExist = true;
        }

        // The cursor is closed before the write. A failure to close is ignored so the write still
        // happens.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            // 关闭失败时忽略
        }

        // The seven values come from getters a() through g() in that order.
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), record.a());
        cv.put(StringDecoder.decode(""), record.b());
        cv.put(StringDecoder.decode(""), record.c());
        cv.put(StringDecoder.decode(""), record.d());
        cv.put(StringDecoder.decode(""), record.e());
        cv.put(StringDecoder.decode(""), record.f());
        cv.put(StringDecoder.decode(""), record.g());
        if (isExist) {
            com.bytedance.a.a.b.a.a.a.e().a().a(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{record.b()});
        } else {
            com.bytedance.a.a.b.a.a.a.e().a().a(StringDecoder.decode(""), cv);
        }
        synchronized (b) {
            c.put(record.b(), record);
        }
        a_4.add(record.b());
    }

    /**
     * Deletes the rows for each key, evicting the key from the cache first so that a later lookup
     * of it goes to the database. A null or empty set or a missing database does nothing.
     */
    void a(Set<String> keys) {
        if (keys == null || keys.isEmpty() || com.bytedance.a.a.b.a.a.a.e().a() == null) {
            return;
        }
        String[] array = keys.toArray(new String[keys.size()]);
        if (array.length <= 0) {
            return;
        }
        for (int i = 0; i < array.length; i++) {
            c(array[i]);
            com.bytedance.a.a.b.a.a.a.e()
                    .a()
                    .a(StringDecoder.decode("")
                            , StringDecoder.decode("")
                            , new String[]{array[i]});
        }
    }
}
