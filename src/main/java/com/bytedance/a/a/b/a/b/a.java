/*
 * Static entry points to a local file cache that the b singleton keeps in step with an entry list.
 * a() and b() start or wipe the cache. The record lookups go through d_2, and c(String) also
 * stamps the access time and writes the record back on a background task. a(String, ..., String)
 * serves an entry's file to a WebView only while b reports that the last verification passed and
 * the file's computed value still matches the entry's b().
 */
package com.bytedance.a.a.b.a.b;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.threadpool.g_2;
import com.bytedance.sdk.component.utils.f_2;
import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Set;

import org.json.JSONObject;

public class a {
    static Object a_4 = new Object();

    /**
     * b.f() creates the b singleton on first use, and its constructor schedules the startup
     * verify-and-sync task.
     */
    public static void a() {
        b.f();
        com.bytedance.a.a.b.h.f.c_2.c().b();
    }

    public static void b() {
        File target;
        try {
            e_2.d();
            File cacheDir = b.g();
            if (cacheDir != null && cacheDir.exists()) {
                // A cache directory that has a parent is not passed to f_2.c itself; its parent
                // directory is passed instead. Any exception is swallowed.
                if (cacheDir.getParentFile() != null) {
                    target = cacheDir.getParentFile();
                } else {
                    target = cacheDir;
                }
                f_2.c(target);
            }
        } catch (Throwable ignored) {
        }
    }

    public static String c() {
        return c_2.c();
    }

    public static com.bytedance.a.a.b.a.c.a d() {
        return b.f().c();
    }

    public static String e() {
        if (d() == null) {
            return null;
        }
        return d().c();
    }

    public static boolean f() {
        return b.f().b();
    }

    public static com.bytedance.a.a.b.a.c.b c(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Unlike a(String), a found record is stamped with the current time and then handed to the
        // background write below. A null or empty key returns null without a lookup.
        com.bytedance.a.a.b.a.c.b record = d_2.a().a(key);
        if (record != null) {
            record.a(Long.valueOf(System.currentTimeMillis()));
            a(record);
        }
        return record;
    }

    public static void a(com.bytedance.a.a.b.a.c.c_2 cacheEntryUpdate) {
        d_2.a().a(cacheEntryUpdate, cacheEntryUpdate.f);
    }

    public static com.bytedance.a.a.b.a.c.b a(String key) {
        return d_2.a().a(key);
    }

    private static void a(final com.bytedance.a.a.b.a.c.b record) {
        com.bytedance.a.a.h.e_2.a(new g_2(StringDecoder.decode("")) {
            @Override
            public void run() {
                // Locking on a_4 keeps the background writes from different calls from running at
                // the same time.
                synchronized (a.a_4) {
                    c_2.b().a(record);
                }
            }
        }, 10);
    }

    /**
     * Returns null unless f() is true, an entry's a() equals url, and the file's computed value
     * equals that entry's b(). A non-empty fileName replaces the name derived from the URL, but
     * the entry's b() is still the value it must match. Only the first entry whose URL matches is
     * tried.
     */
    public static WebResourceResponse a(String url, com.bytedance.a.a.b.e.c_2.a mimeInfo, String fileName) {
        boolean enabled = f();
        File file = null;
        if (enabled) {
            for (com.bytedance.a.a.b.a.c.a.a_2 next : d().e()) {
                if (next.a() != null && next.a().equals(url)) {
                    String hashedName = com.bytedance.sdk.component.utils.e_2.a(next.a());
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = hashedName;
                    }
                    // b.g() is the directory that b fills, and the derived name is the same one b
                    // uses when it stores each entry's download.
                    File candidate = new File(b.g(), fileName);
                    String fileHash = com.bytedance.sdk.component.utils.e_2.a(candidate);
                    if (next.b() != null && next.b().equals(fileHash)) {
                        file = candidate;
                    }
                    // Only the first entry with a matching URL is considered
                    break;
                }
            }
        }
        WebResourceResponse webResourceResponse = null;
        if (file != null) {
            try {
                // A failure to open the file is logged, and null is returned.
                webResourceResponse = new WebResourceResponse(mimeInfo.a(), StringDecoder.decode(""), new FileInputStream(file));
            } catch (Throwable t) {
                l.c(StringDecoder.decode(""), StringDecoder.decode(""), t);
            }
        }
        return webResourceResponse;
    }

    public static Set<String> b(String key) {
        return d_2.a().b(key);
    }

    /**
     * Returns true only when json is non-null and the value stored under the decoded key is
     * present and has non-empty text.
     */
    public static boolean a(JSONObject json) {
        if (json == null) {
            return false;
        }
        Object value = json.opt(StringDecoder.decode(""));
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return false;
        }
        return true;
    }
}
