/*
 * Collects timing and status events for one ad record into a JSON summary, and hands the summary
 * off once its send conditions hold. Almost every public method posts a Runnable through h_2.a().
 * That Runnable builds a small child object, usually stamped with System.currentTimeMillis(), and
 * either merges it into the shared summary f under a key or appends it to the capped lists g and
 * h. Sending happens in m(), which goes ahead only when q() is true: the force flag e is set, or
 * the merge flag d (set by b(JSONObject)) and the flag c (set by l()) are both true. Before
 * sending, non-empty g and h are attached to f, and f is wrapped in a map for e_2.e.
 */
package com.bytedance.sdk.openadsdk.c;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.h_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The protected constructor leaves f, g, h and b null, so the JSON helpers return early and most
 * recording calls have no effect on such an instance.
 */
public class s {
    /**
     * 上报时使用的标签
     */
    private String a = StringDecoder.decode("");
    /**
     * 由 l() 置位
     */
    private Boolean c;
    /**
     * 合并外部数据后置位
     */
    private Boolean d;
    /**
     * 为 true 时不必等待其他条件即可发送
     */
    private Boolean e;
    /**
     * The record passed to e_2.e when the summary is sent; a() also reads b.k() from it into the
     * summary.
     */
    private j_2 b;
    /**
     * 汇总的事件数据
     */
    private JSONObject f;
    /**
     * 由 j()、k() 填充的事件列表
     */
    private JSONArray g;
    /**
     * 时长事件列表
     */
    private JSONArray h;

    /**
     * Only clears the three flags. f, g, h and b stay null, so the null checks in the helpers are
     * what keep later calls from throwing.
     */
    protected s() {
        this.c = false;
        this.d = false;
        this.e = false;
    }

    /**
     * Creates empty f, g and h, then tries to record reportCode in f, so the code travels with
     * every later send.
     */
    public s(int reportCode, String tag, j_2 adRecord) {
        this.c = false;
        this.d = false;
        this.e = false;
        this.a = tag;
        this.b = adRecord;

        f = new JSONObject();
        g = new JSONArray();
        h = new JSONArray();

        StringDecoder.decode("");
        a(f, StringDecoder.decode(""), reportCode);
    }

    /**
     * 添加数据到指定JSONArray中，最多保留10个
     *
     * @param jsonArray JSONArray
     * @param obj       元数据
     */
    private void a(JSONArray jsonArray, Object obj) {
        // Caps each list at 10 entries: with 10 already present, the 11th and any later items are
        // silently dropped, and a null list is ignored.
        if (jsonArray == null || jsonArray.length() >= 10) {
            return;
        }

        try {
            jsonArray.put(obj);
        } catch (Exception e) {
            // 添加失败
        }
    }

    /**
     * 添加key value到目标json
     *
     * @param json  JSONObject
     * @param key   字段名
     * @param value 字段值
     */
    private void a(JSONObject json, String key, Object value) {
        // Defaults to overwriting, so repeated events under the same key keep only the latest
        // value.
        a(json, key, value, true);
    }

    /**
     * 添加key value到目标json
     *
     * @param json      JSONObject
     * @param key       字段名
     * @param value     字段值
     * @param overwrite 如果key存在是否覆盖
     */
    private void a(JSONObject json, String key, Object value, boolean overwrite) {
        // A null target or an empty key makes the call a no-op, and no exception reaches the
        // caller.
        if (json == null || TextUtils.isEmpty(key)) {
            return;
        }

        try {
            // With overwrite false the first stored value wins; e() relies on this so that only
            // its first timestamp is kept.
            if (!overwrite && json.has(key)) {
                return;
            }
            // JSONObject.put can throw JSONException, for example for a non-finite double; the
            // catch discards such failures so that recording never throws.
            json.put(key, value);
        } catch (Exception e) {
            // 添加失败
        }
    }

    /**
     * Precedence makes this e || (d && c). If e is true the send happens at once; otherwise d=true
     * with c=false gives false until l() sets c, and then it gives true.
     */
    private boolean q() {
        return e || d && c;
    }

    public void a() {
        // Stores a summary holding the current time, b.k() and two values read from
        // com.bytedance.a.a.b.g.e_2.e().
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject summaryJson = new JSONObject();
                a(summaryJson, StringDecoder.decode(""), ts);

                // Needs b to be set, which only the three-argument constructor does.
                a(summaryJson, StringDecoder.decode(""), b.k());

                a(summaryJson, StringDecoder.decode(""), com.bytedance.a.a.b.g.e_2.e().d());

                a(summaryJson, StringDecoder.decode(""), com.bytedance.a.a.b.g.e_2.e().c());

                a(f, StringDecoder.decode(""), summaryJson);
            }
        });
    }

    public void a(int code) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // Posts again through a(int, String) with a null message, so the child is built
                // one queue hop later and has no message field.
                a(code, null);
            }
        });
    }

    public void a(int code, String message) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(child, StringDecoder.decode(""), code);

                // Only a null message leaves the field out; an empty string is still stored.
                if (message != null) {
                    a(child, StringDecoder.decode(""), message);
                }

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void a(String message) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // Unlike a(int, String), an empty or null message drops the whole event here.
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(child, StringDecoder.decode(""), message);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void a(final String name, final long start, final long end, final int extra) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // 名称为空或结束早于开始时忽略
                if (TextUtils.isEmpty(name) || end < start) {
                    return;
                }

                // Example: start=1000 and end=1500 give a child whose last field holds end - start
                // = 500; end=900 would have returned above.
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), start);
                a(child, StringDecoder.decode(""), end);
                a(child, StringDecoder.decode(""), extra);
                a(child, StringDecoder.decode(""), StringDecoder.decode(""));
                a(child, StringDecoder.decode(""), name);
                a(child, StringDecoder.decode(""), (end - start));

                // Goes to h, which is shared with b(String, long, long, int) and capped at 10, so
                // duration events past the tenth are lost.
                a(h, child);
            }
        });
    }

    public void a(final JSONObject data) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // A null argument yields a fresh object holding only the timestamp. A non-null
                // argument is changed in place, so the caller's object gains the timestamp key and
                // f holds that same object.
                JSONObject summary = (data == null) ? (new JSONObject()) : data;
                long ts = System.currentTimeMillis();
                a(summary, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), summary);
            }
        });
    }

    /**
     * 设置为true时无需等待其他条件即可发送
     */
    public void a(boolean enabled) {
        // Written directly rather than posted, so it takes effect at once, even for an m()
        // Runnable that is already queued but has not yet run.
        this.e = enabled;
    }

    public void b() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void b(int result) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject summary = new JSONObject();
                a(summary, StringDecoder.decode(""), ts);

                a(summary, StringDecoder.decode(""), result);

                a(f, StringDecoder.decode(""), summary);
            }
        });
    }

    public void b(int result, String key) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject summary = new JSONObject();
                a(summary, StringDecoder.decode(""), ts);

                a(summary, StringDecoder.decode(""), result);

                // The key comes from the caller; a null or empty key turns this into a no-op
                // through the helper's key check.
                a(f, key, summary);
            }
        });
    }

    public void b(String obj) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(obj)) {
                    return;
                }

                long ts = System.currentTimeMillis();

                JSONObject summary = new JSONObject();
                a(summary, StringDecoder.decode(""), ts);
                a(summary, StringDecoder.decode(""), obj);
                a(f, StringDecoder.decode(""), summary);
            }
        });
    }

    /**
     * Builds the same shape of duration entry as a(String, long, long, int) and shares h and its
     * 10-item cap with it.
     */
    public void b(final String name, final long start, final long end, final int extra) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // 名称为空或结束早于开始时忽略
                if (TextUtils.isEmpty(name) || end < start) {
                    return;
                }

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), start);
                a(child, StringDecoder.decode(""), end);
                a(child, StringDecoder.decode(""), extra);
                a(child, StringDecoder.decode(""), StringDecoder.decode(""));
                a(child, StringDecoder.decode(""), name);
                a(child, StringDecoder.decode(""), (end - start));

                a(h, child);
            }
        });
    }

    /**
     * 合并外部数据到汇总数据中，之后尝试发送
     */
    public void b(final JSONObject data) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // Without f or data nothing is merged and d stays false, so the d && c path in q()
                // stays closed.
                if (f == null || data == null) {
                    return;
                }
                Iterator ite = data.keys();
                while (ite.hasNext()) {
                    String key = (String) ite.next();
                    // Keys from data overwrite any entries of the same name already in f,
                    // including ones recorded by earlier events.
                    a(f, key, data.opt(key));
                }

                // d is set only after the merge, and then m() posts its own Runnable to attempt
                // the send with the merged data already in f.
                d = true;
                m();
            }
        });
    }

    public void c() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void c(final String key) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                // Stored under the caller's key, so different keys let the same kind of timestamp
                // be kept more than once in f.
                a(f, key, child);
            }
        });
    }

    public void d() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void d(final String key) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, key, child);
            }
        });
    }

    /**
     * 只记录第一次，已存在时不覆盖
     */
    public void e() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);
                // Passes overwrite false: the first call's timestamp stays, and later calls leave
                // f unchanged.
                a(f, StringDecoder.decode(""), child, false);
            }
        });
    }

    public void e(final String key) {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);
                a(f, key, child);
            }
        });
    }

    public void f() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();

                a(child, StringDecoder.decode(""), ts);
                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void g() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // Reaches a(JSONObject) with null, which posts once more and stores a child
                // holding only a timestamp.
                a((JSONObject) null);
            }
        });
    }

    public void h() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void i() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void j() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);
                // Each entry also carries a fixed decoded value; j() and k() both append to g
                // under the same 10-item cap.
                a(child, StringDecoder.decode(""), StringDecoder.decode(""));

                a(g, child);
            }
        });
    }

    public void k() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);
                a(child, StringDecoder.decode(""), StringDecoder.decode(""));

                a(g, child);
            }
        });
    }

    public void l() {
        // Set synchronously, like a(boolean); it is one half of the d && c condition in q().
        c = true;
    }

    /**
     * 条件满足时上报汇总数据
     */
    public void m() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                // When q() is false the call does nothing and is not retried, so another m() call
                // is needed once the flags change.
                if (q()) {
                    // Empty lists are not attached, so f carries no list keys when no such events
                    // were recorded.
                    if (g != null && g.length() != 0) {
                        try {
                            f.put(StringDecoder.decode(""), g);
                        } catch (Exception e) {
                            // 添加失败
                        }
                    }

                    if (h != null && h.length() != 0) {
                        try {
                            f.put(StringDecoder.decode(""), h);
                        } catch (Exception e) {
                            // 添加失败
                        }
                    }

                    // The map holds f itself, so events recorded after this point still change the
                    // object that was handed over.
                    HashMap map = new HashMap<>();
                    map.put(StringDecoder.decode(""), f);

                    // The text of f goes to l.b only when core.h_2.d().t() returns true.
                    if (com.bytedance.sdk.openadsdk.core.h_2.d().t() && f != null) {
                        l.b(StringDecoder.decode(""), f.toString());
                    }

                    // Sends with o.a(), the record b and the tag a. Each m() that finds q() true
                    // sends again, because no flag is cleared here.
                    e_2.e(o.a(), b, a, StringDecoder.decode(""), map);
                }
            }
        });
    }

    public void n() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                JSONObject childPre = new JSONObject();
                a(childPre, StringDecoder.decode(""), ts);

                // Two timestamps are taken in one Runnable, so the second is equal to the first or
                // slightly later.
                a(f, StringDecoder.decode(""), childPre);

                long ts2 = System.currentTimeMillis();
                JSONObject childPost = new JSONObject();
                a(childPost, StringDecoder.decode(""), ts2);
                a(f, StringDecoder.decode(""), childPost);
            }
        });
    }

    public void o() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }

    public void p() {
        h_2.a().post(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                JSONObject child = new JSONObject();
                a(child, StringDecoder.decode(""), ts);

                a(f, StringDecoder.decode(""), child);
            }
        });
    }
}
