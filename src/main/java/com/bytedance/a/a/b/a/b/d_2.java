/*
 * Coordinates updates to the records kept by c_2. An incoming update is checked, given a source,
 * and handed to a background task. That task either writes the record from the update's own fields
 * or, when those are incomplete, fetches the fields as JSON from the address held in the update's
 * tag. Each write then trims the store, so that once it holds more records than a limit, the
 * oldest records by timestamp are deleted. The background work runs inside one synchronized
 * method, so updates are applied one at a time.
 */
package com.bytedance.a.a.b.a.b;

import android.text.TextUtils;

import com.bytedance.threadpool.g_2;
import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 主要用于处理缓存管理的类
 */
public class d_2 {

    /**
     * Single shared instance, created lazily by a() with double-checked locking.
     */
    private static volatile d_2 b_3;

    private AtomicBoolean a_4 = new AtomicBoolean(false);

    private d_2() {
    }

    /**
     * Sends a GET request to url using the request object from e().b().g() and parses the response
     * body as JSON. Returns null when e().b() is null, the response is null, f() on it is false,
     * the body is null, or parsing throws.
     */
    private JSONObject c(final String url) {
        if (com.bytedance.a.a.b.a.a.a.e().b() == null) {
            return null;
        }
        com.bytedance.a.a.g.b.b getRequest = com.bytedance.a.a.b.a.a.a.e()
                .b()
                .g();
        getRequest.a(url);
        com.bytedance.a.a.g.c_2 response = getRequest.c();
        if (response != null) {

            try {
                if (response.f() && response.d() != null) {
                    return new JSONObject(response.d());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public Set<String> b(String queryValue) {
        if (TextUtils.isEmpty(queryValue)) {
            return null;
        }
        return c_2.b().b(queryValue);
    }

    public static d_2 a() {
        if (b_3 == null) {
            synchronized (d_2.class) {
                if (b_3 == null) {
                    b_3 = new d_2();
                }
            }
        }
        return b_3;
    }

    /**
     * Trims the store. The limit comes from e().b().a(), and 100 is used when that is zero or
     * negative. Nothing is deleted while the record count is at or below the limit. Otherwise the
     * oldest records are removed down to about three quarters of the limit: with limit 100 and 150
     * records, clearCount = (int)(150 - 75) = 75 deletions, leaving 75.
     */
    private void b() {
        if (com.bytedance.a.a.b.a.a.a.e().b() == null) {
            return;
        }

        int index = com.bytedance.a.a.b.a.a.a.e().b().a();
        if (index <= 0) {
            index = 100;
        }
        List<com.bytedance.a.a.b.a.c.b> list = c_2.b().a();
        if (list.isEmpty() || index >= list.size()) {
            l.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + index + StringDecoder.decode("") + list.size());
            return;
        }

        // 按时间戳升序排列，最早的记录最先被删除
        Map<Long, com.bytedance.a.a.b.a.c.b> maps = new TreeMap<>();
        // The TreeMap orders entries by ascending timestamp. Records that share a timestamp keep
        // only the last one put, so fewer keys than clearCount may be collected.
        for (com.bytedance.a.a.b.a.c.b item : list) {
            maps.put(item.g(), item);
        }
        Iterator valI = maps.entrySet().iterator();
        Set<String> keys = new HashSet<>();
        int clearCount = (int) (list.size() - index * 0.75F);
        int index2 = 0;
        while (valI.hasNext()) {
            Map.Entry entry = (Map.Entry) valI.next();
            // Entries after the first clearCount are skipped with continue rather than break, so
            // the loop still walks the whole map.
            if (entry == null || index2 >= clearCount) {
                continue;
            }
            index2++;
            long timestamp = (long) entry.getKey();
            com.bytedance.a.a.b.a.c.b record = (com.bytedance.a.a.b.a.c.b) entry.getValue();
            if (record == null) {
                continue;
            }
            String key = record.b();
            keys.add(key);
        }

        a(keys);

        a_4.set(false);
    }

    /**
     * Delegates to the c_2 lookup, which checks its cache before querying.
     */
    public com.bytedance.a.a.b.a.c.b a(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return c_2.b().a(key);
    }

    /**
     * Checks an update and schedules its processing on a background task. The update's a field is
     * the record key and must not be empty. When preferredSource is empty, the base address from
     * e().b().h() is used instead, or an empty string if e().b() is null.
     */
    public void a(com.bytedance.a.a.b.a.c.c_2 update, String preferredSource) {
        if (update == null) {
            l.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        final String key = update.a;
        final String tag = update.c;
        final String value = update.b;
        final String path = update.d;
        final String checksum = update.e;
        String baseUrl = "";
        if (com.bytedance.a.a.b.a.a.a.e().b() != null) {
            baseUrl = com.bytedance.a.a.b.a.a.a.e().b().h();
        }
        if (TextUtils.isEmpty(preferredSource)) {
            preferredSource = baseUrl;
        }
        final String source = preferredSource;
        if (TextUtils.isEmpty(key)) {
            l.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        com.bytedance.a.a.h.e_2.a(new g_2(StringDecoder.decode("")) {
            @Override
            public void run() {
                d_2.this.a(key, tag, value, path, checksum, source);
            }
        }, 10);

    }

    /**
     * Writes a record built from the given fields, stamped with the current time, then trims the
     * store, so any write may delete older records.
     */
    private void b(final String source, final String key, final String value, final String tag, final String path, final String checksum) {
        com.bytedance.a.a.b.a.c.b insertRecord = new com.bytedance.a.a.b.a.c.b()
                .a(source)
                .b(key)
                .c(value)
                .d(tag)
                .e(path)
                .f(checksum)
                .a(System.currentTimeMillis());
        c_2.b().a(insertRecord);
        b();
    }

    /**
     * An existing record is rewritten only when path and value are both present; otherwise the
     * method returns at once and skips the final check. A missing record is written from the
     * update when both are present and fetched via the tag otherwise. After either branch,
     * b.f().a(true) is called when a.f() is false or e_2.b(checksum) is true.
     */
    private synchronized void a(String key, String tag, String value, String path, String checksum, String source) {
        com.bytedance.a.a.b.a.c.b record = a(key);
        if (record != null) {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(value)) {
                return;
            }
            b(source, key, value, tag, path, checksum);
        } else if (TextUtils.isEmpty(path)) {
            a(tag, source, key);
        } else if (TextUtils.isEmpty(value)) {
            a(tag, source, key);
        } else {
            b(source, key, value, tag, path, checksum);
        }

        boolean isNewer = e_2.b(checksum);
        if (!a.f() || isNewer) {
            b.f().a(true);
        }
    }

    /**
     * Fetches fields as JSON from the address in tag and stores a record only when value, checksum
     * and path are all non-empty. An empty tag or a failed fetch stores nothing. The write and
     * trim happen before the e_2.b check on the fetched checksum.
     */
    private void a(String tag, String source, String key) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        JSONObject object = c(tag);
        if (object != null) {
            String valueName = StringDecoder.decode("");
            String value = object.optString(valueName);
            String checksumName = StringDecoder.decode("");
            String checksum = object.optString(checksumName);
            String pathName = StringDecoder.decode("");
            String path = object.optString(pathName);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(checksum) && !TextUtils.isEmpty(path)) {
                com.bytedance.a.a.b.a.c.b model = new com.bytedance.a.a.b.a.c.b()
                        .a(source)
                        .b(key)
                        .c(value)
                        .d(tag)
                        .e(path)
                        .f(checksum)
                        .a(System.currentTimeMillis());
                c_2.b().a(model);
                b();
                if (e_2.b(checksum)) {
                    model.f(checksum);
                    b.f().a(true);
                }

            }
        }
    }

    /**
     * Deletes the given keys through c_2. Any throwable is caught and only its message is logged.
     */
    public void a(Set<String> keys) {
        try {
            c_2.b().a(keys);
        } catch (Throwable t) {
            l.b(StringDecoder.decode(""), t.getMessage());
        }
    }
}
