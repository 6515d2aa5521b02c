/*
 * Builds ad event records from an ad object plus caller data and passes each one to the event
 * handler returned by o.c(). Many public overloads put together a JSONObject and then call the
 * private d(Context, ad, tag, label, JSONObject). That method adds two fields read from the ad,
 * builds the event with a.a and calls o.c().a(event). Several @Keep methods skip d, build and pass
 * on their event themselves, and may also send URL lists from the ad through o.g(). When l.c()
 * returns true, each dispatch also writes a log line. The class keeps no state between calls, and
 * each call allocates its own JSON objects.
 */
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.v;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so calls can come from anywhere in any order with no
 * setup. Every event object reaches o.c().a(...), either through d or directly.
 */
public class e_2 {

    /**
     * Sends an event whose data holds one nested object with two constant entries, the second
     * being 0. It goes through c(..., JSONObject), which swaps null for an empty object, so d
     * always adds its two ad fields. A failure while filling the JSON is swallowed, and whatever
     * was built so far is still sent.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad) {
        JSONObject eventData = new JSONObject();
        try {
            JSONObject extraJson = new JSONObject();
            extraJson.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")),
                    com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")));
            extraJson.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), 0);
            eventData.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), extraJson);
        } catch (Exception e) {
        }
        c(context, ad, com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")),
                com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), eventData);
    }

    /**
     * Sends an event whose data holds only the two ad fields that the private b reads (V() and
     * z()). The label comes from q, and the caller gives only the tag.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag) {
        b(context, ad, tag, com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")));
    }

    /**
     * Same nested object as the two-argument a, plus a duration at the top level, with the tag and
     * not the label chosen by the caller.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, long duration) {
        JSONObject eventData = new JSONObject();
        try {
            JSONObject extraJson = new JSONObject();
            extraJson.putOpt(com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")),
                    com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")));
            extraJson.putOpt(com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")), 0);
            eventData.putOpt(com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")), extraJson);
            // Caps the duration at 600000. For example, 750000 is sent as 600000, while 1200 is
            // sent unchanged. Negative values pass through the cap unchanged.
            eventData.put(com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")), Math.min(duration, 600000L));
        } catch (Exception e) {
        }
        c(context, ad, tag, com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")), eventData);
    }

    /**
     * Same as the three-argument a, except that the caller chooses the label and the ad fields are
     * the only data sent.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label) {
        b(context, ad, tag, label);
    }

    /**
     * Puts value and type at the top level. It serializes the caller's map into a nested object
     * stored as a string, so a null map gives the string "{}". A JSONException is printed, and the
     * partly filled object is still passed to d.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            long value, int type, Map<String, Object> extraParams) {
        JSONObject eventData = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            eventData.put(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), value);
            eventData.put(com.bytedance.sdk.component.widget.c.a.c(StringDecoder.decode("")), type);
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.sdk.component.widget.c.a.c(StringDecoder.decode("")), extraJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * Unlike most overloads, it sends nothing when context, ad or eventData is null. Otherwise it
     * puts the duration and a string copy of the caller's eventData into a new payload.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            long duration, JSONObject eventData) {
        if (context != null && ad != null && eventData != null) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(com.bykv.vk.openvk.component.video.a.b.a.c_2.c1637155647980dc(StringDecoder.decode("")),
                        duration);
                payload.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                        eventData.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            d(context, ad, tag, label, payload);
        }
    }

    /**
     * One of seven map overloads (this one, b, c, d, e, f and g) with the same shape. Map entries
     * are copied into a nested object, which is stored as a string under one key and then passed
     * to d. They differ only in which helper gives the key and whether a failure is logged,
     * printed or swallowed. A null map still produces an event with "{}".
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject extraJson = new JSONObject();
        JSONObject eventData = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")), extraJson.toString());
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.l.b(t.toString());
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * A non-null eventData is wrapped as a string inside a new payload. When eventData is null, it
     * falls back to the private b, which sends only the ad fields. In both cases, after the
     * dispatch, r.c(ad) is called if the label equals one fixed constant.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            JSONObject eventData) {
        if (eventData != null) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")), eventData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            d(context, ad, tag, label, payload);
        } else {
            b(context, ad, tag, label);
        }
        // Comparing the constant to label, rather than the other way round, means a null label
        // gives false instead of throwing.
        if (com.bytedance.a.a.g.d.a.b(StringDecoder.decode("")).equals(label)) {
            com.bytedance.sdk.openadsdk.core.r.c(ad);
        }
    }

    /**
     * Needs context, ad and eventData all non-null, or nothing is sent. Both puts are inside one
     * try, so if the first throws, the timestamp is never added.
     */
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            JSONObject eventData, long timestamp) {
        if (context != null && ad != null && eventData != null) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                        eventData.toString());
                payload.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                        timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            d(context, ad, tag, label, payload);
        }
    }

    /**
     * Calls r.b(ad) before anything else. The ad must be non-null, because it is read without a
     * check on the way to dispatch. A null context is replaced by o.a(). Map entries are copied
     * after the two built-in entries, so a map key with the same name overwrites them. The event
     * is built here and not through d.
     */
    @JProtect
    @Keep
    public static void a(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag,
            Map<String, Object> extraParams, Double price) {
        com.bytedance.sdk.openadsdk.core.r.b(ad);
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.o.a();
        }
        JSONObject eventData = new JSONObject();
        try {
            JSONObject extraJson = new JSONObject();
            extraJson.put(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")),
                    com.bytedance.sdk.openadsdk.l.e_2.f(context).toString());
            // Stores the boolean ad.ac() as 1 or 0 rather than true or false.
            extraJson.put(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")), ad.ac() ? 1 : 0);
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")), extraJson.toString());
            eventData.putOpt(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    ad.V());
            // The current time in whole seconds, using integer division of milliseconds, minus the
            // value r.g derives from ad.V(). A negative result is clamped to 0. For example, 1000
            // minus 1200 gives -200, which is sent as 0.
            float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                    - com.bytedance.sdk.openadsdk.l.r.g(ad.V())).floatValue();
            eventData.putOpt(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    elapsed > 0.0F ? elapsed : 0.0F);
            eventData.putOpt(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    ad.z());
            String priceText = ad.m();
            if (!TextUtils.isEmpty(priceText) && !TextUtils.isEmpty(priceText)) {
                try {
                    // Scales the ad's price text by 100000 and rounds it. For example, "1.5"
                    // becomes 150000 and "0.00002" becomes 2. Text that is not a number is caught
                    // below, and 0 is stored under the same key.
                    int round = Math.round(Float.parseFloat(priceText) * 100000.0F);
                    eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                            round);
                } catch (Throwable t) {
                    eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                            0);
                    t.printStackTrace();
                }
            }
            if (ad != null && ad.ad() != null) {
                try {
                    Object mode = ad.ad()
                            .get(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")));
                    // Applies only when the ad's map holds an entry whose text parses to the
                    // integer 2. An explicit price argument then wins over the price stored in the
                    // map. Either one is scaled by 100000 and rounded, so 0.0123 becomes 1230.
                    // Non-integer text throws NumberFormatException, and the outer catch drops it
                    // silently, keeping the fields already set.
                    if (mode != null && Integer.parseInt(mode.toString()) == 2) {
                        if (price != null) {
                            eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                                    Math.round(price.doubleValue() * 100000.0));
                        } else {
                            Object storedPrice = ad.ad()
                                    .get(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")));
                            if (storedPrice != null) {
                                eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                                        Math.round(Double.parseDouble(storedPrice.toString()) * 100000.0));
                            }
                        }
                    }
                } catch (Throwable t) {
                }
            }
        } catch (JSONException e) {
        }
        // Builds the event with a fixed label and the ad's S() value, then hands it to the same
        // handler d uses. V() and z() were already put into eventData above.
        a event = a.a(context, tag,
                com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                ad.S(), eventData);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
        // Sends the ad's L() URL list through k.e_2.a(urls, true) to o.g(), but only when j_2.a on
        // the app context returns a non-empty string.
        if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.j_2.a(com.bytedance.sdk.openadsdk.core.o.a()))) {
            List<String> urls = ad.L();
            com.bytedance.sdk.openadsdk.core.o.g().a(com.bytedance.sdk.openadsdk.k.e_2.a(urls, true));
        }
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode(""))
                            + ad.S());
        }
        // Called after the dispatch, the URL step and the logging on every path that reaches the
        // end.
        v.a();
    }

    /**
     * Passes straight to core.d.c_2.a and builds no ad event.
     */
    public static void a(Context context, String tag, long value) {
        com.bytedance.sdk.openadsdk.core.d.c_2.a(context, tag, value);
    }

    /**
     * A null context is replaced by o.a(). The ad must be non-null, because it is read without a
     * check. When adSlot is null, no nested object is added, and only the ad fields and the
     * elapsed time are sent.
     */
    @JProtect
    @Keep
    public static void a(Context context, String label, com.bytedance.sdk.openadsdk.core.f.j_2 ad,
            com.bytedance.sdk.openadsdk.core.f.e_2 adSlot, String tag, boolean isTemplate,
            Map<String, Object> extraParams, int templateType) {
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.o.a();
        }
        JSONObject eventData = new JSONObject();
        try {
            if (adSlot != null) {
                // The entries below are put into whatever JSONObject adSlot.a() returns, and that
                // object is then serialized as the nested string.
                JSONObject extraJson = adSlot.a();
                extraJson.put(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")),
                        com.bytedance.sdk.openadsdk.l.e_2.f(context).toString());
                extraJson.put(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), isTemplate);
                // The template type is recorded only for the values 1 and 2. Zero, negative or
                // larger values leave the key out.
                if (templateType >= 1 && templateType <= 2) {
                    extraJson.put(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), templateType);
                }
                if (extraParams != null) {
                    for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                }
                eventData.put(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), extraJson.toString());
            }
            eventData.putOpt(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    ad.V());
            // Same clamped elapsed time as in the price overload. The current seconds minus
            // r.g(ad.V()) becomes 0 whenever the result would be negative.
            float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                    - com.bytedance.sdk.openadsdk.l.r.g(ad.V())).floatValue();
            eventData.putOpt(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    elapsed > 0.0F ? elapsed : 0.0F);
            eventData.putOpt(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), ad.z());
        } catch (JSONException e) {
        }
        a event = a.a(context, tag, label, ad.S(), eventData);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
        // Both conditions must hold: j_2.a returns non-empty text, and the label equals one
        // constant. Only then is the M() URL list sent, rather than the L() list the price
        // overload uses.
        if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.j_2.a(com.bytedance.sdk.openadsdk.core.o.a()))
                && com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")).equals(label)) {
            List<String> urls = ad.M();
            com.bytedance.sdk.openadsdk.core.o.g().a(com.bytedance.sdk.openadsdk.k.e_2.a(urls, true));
        }
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")),
                    label + com.bytedance.a.a.f.e.a.d_2.a("") + ad.S());
        }
        // This runs after the event has been sent, so r.c(ad) sees the ad once its event has
        // already been passed to o.c().
        if (com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")).equals(label)) {
            com.bytedance.sdk.openadsdk.core.r.c(ad);
        }
    }

    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad) {
    }

    /**
     * Records the current wall-clock time in milliseconds inside a nested object serialized as a
     * string, with the label fixed by the helper.
     */
    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag) {
        JSONObject eventData = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(com.bytedance.sdk.component.widget.c.a.c(StringDecoder.decode("")),
                    System.currentTimeMillis());
            eventData.put(com.bytedance.sdk.component.widget.c.a.c(StringDecoder.decode("")), extraJson.toString());
        } catch (Exception e) {
        }
        d(com.bytedance.sdk.openadsdk.core.o.a(), ad, tag,
                com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), eventData);
    }

    /**
     * Puts the caller's value at the top level under one key, with no nested object.
     */
    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, long value) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), value);
        } catch (Exception e) {
        }
        d(com.bytedance.sdk.openadsdk.core.o.a(), ad, tag,
                com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), eventData);
    }

    /**
     * Unlike the map overloads, the nested object is stored as a JSONObject, not a string. putOpt
     * skips null values, so a null value leaves the inner object empty.
     */
    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String value) {
        JSONObject eventData = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), value);
            eventData.putOpt(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), extraJson);
        } catch (JSONException e) {
        }
        d(com.bytedance.sdk.openadsdk.core.o.a(), ad, tag,
                com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), eventData);
    }

    /**
     * Mutates the caller's eventData in place. If it already holds a nested string under the key,
     * that string is parsed and extended rather than replaced. A malformed string throws
     * JSONException, and everything after it in the try is skipped. The event is still built and
     * sent even when eventData is null.
     */
    @JProtect
    @Keep
    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label, String eventType,
            long value, long extValue, JSONObject eventData) {
        if (eventData != null) {
            JSONObject extraJson = new JSONObject();
            try {
                String existingExtra = eventData.optString(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")),
                        null);
                if (existingExtra != null) {
                    extraJson = new JSONObject(existingExtra);
                }
                extraJson.put(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")),
                        com.bytedance.sdk.openadsdk.l.e_2.f(com.bytedance.sdk.openadsdk.core.o.a()).toString());
                eventData.put(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")), extraJson.toString());
                eventData.put(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")), label);
                // Only for one eventType constant, this calls r.c(ad), adds the clamped elapsed
                // time and may send the ad's M() URL list. The elapsed time is computed from a
                // time string already stored in eventData, not from ad.V().
                if (com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")).equals(eventType)) {
                    com.bytedance.sdk.openadsdk.core.r.c(ad);
                    String timeText = eventData.optString(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")));
                    float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L
                            - com.bytedance.sdk.openadsdk.l.r.g(timeText)).floatValue();
                    eventData.putOpt(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")),
                            elapsed > 0.0F ? elapsed : 0.0F);
                    if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.j_2.a(com.bytedance.sdk.openadsdk.core.o.a()))
                            && ad != null) {
                        List<String> urls = ad.M();
                        com.bytedance.sdk.openadsdk.core.o.g().a(com.bytedance.sdk.openadsdk.k.e_2.a(urls, true));
                    }
                }
            } catch (JSONException e) {
            }
        }
        // Uses the a.a overload that takes no context and no ad. The ad fields that d would add
        // are added here only through the caller's eventData.
        a event = a.a(tag, label, eventType, value, extValue, eventData);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")),
                    com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")));
        }
    }

    /**
     * Changes the caller's map by removing one key before copying the rest. The removed value is
     * kept only if it is a Long; anything else, even Integer 5, is sent as 0. A null or empty map
     * takes the b path, which sends only the ad fields.
     */
    @JProtect
    @Keep
    public static void a(com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, Map<String, Object> extraParams) {
        Context context = com.bytedance.sdk.openadsdk.core.o.a();
        JSONObject eventData = new JSONObject();
        if (extraParams != null && extraParams.size() > 0) {
            try {
                JSONObject extraJson = new JSONObject();
                extraJson.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                        com.bytedance.sdk.openadsdk.l.e_2.f(context).toString());
                Object removedValue = extraParams.remove(
                        com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")));
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
                if (removedValue instanceof Long) {
                    eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                            removedValue);
                } else {
                    eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                            0);
                }
                eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                        extraJson.toString());
            } catch (Exception e) {
            }
            d(context, ad, tag,
                    com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    eventData);
        } else {
            b(context, ad, tag,
                    com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")));
        }
    }

    /**
     * Passes the ad and words to the dislike handler. S() is read here only when l.c() enables
     * logging.
     */
    public static void a(@NonNull com.bytedance.sdk.openadsdk.core.f.j_2 ad, List<FilterWord> filterWords) {
        com.bytedance.sdk.openadsdk.dislike.a.a().a(ad, filterWords);
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")),
                    com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")) + ad.S());
        }
    }

    /**
     * Returns at once for a null ad. Otherwise it puts the caller's value at the top level and
     * sends it through d with a fixed label.
     */
    @JProtect
    @Keep
    public static void a(String value, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag) {
        if (ad == null) {
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        d(com.bytedance.sdk.openadsdk.core.o.a(), ad, tag,
                com.bytedance.a.a.g.d.d_2.a(StringDecoder.decode("")), eventData);
    }

    /**
     * Sends nothing when context is null or when o.h().C() returns false. The stored value is the
     * current milliseconds minus startTime. The tag must be non-null, because tag.hashCode() is
     * called with no check.
     */
    @JProtect
    @Keep
    public static void b(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, long startTime) {
        if (context == null) {
            return;
        }
        if (!com.bytedance.sdk.openadsdk.core.o.h().C()) {
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")),
                    System.currentTimeMillis() - startTime);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // picks the label that belongs to the given tag
        int index = -1;
        // The hash only narrows the choice. equals() then confirms the match, so a different tag
        // that happens to share a hash keeps index -1.
        switch (tag.hashCode()) {
            case -1695837674:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 4;
                }
                break;
            case -712491894:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (tag.equals(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Maps each of the six indexes to its own label. An unmatched tag gets the empty label,
        // but its event is still sent.
        String label;
        switch (index) {
            case 0:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            case 1:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            case 2:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            case 3:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            case 4:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            case 5:
                label = com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode(""));
                break;
            default:
                label = "";
                break;
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * Sends an event holding only V() and z(). Unlike d, it has no null check on the ad, so a null
     * ad throws from ad.V(), because only JSONException is caught.
     */
    @JProtect
    @Keep
    private static void b(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.putOpt(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), ad.V());
            eventData.putOpt(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")), ad.z());
        } catch (JSONException e) {
        }
        a event = a.a(context, tag, label, ad.S(), eventData);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")),
                    com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")) + tag
                            + com.bytedance.a.a.f.e.a.d_2.a(StringDecoder.decode("")) + label
                            + com.bytedance.a.a.f.e.a.d_2.a("") + ad.S());
        }
    }

    public static void b(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject extraJson = new JSONObject();
        JSONObject eventData = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")),
                    extraJson.toString());
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.l.b(t.toString());
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * A null eventData still sends an event, with an empty payload to which d adds the ad fields.
     */
    public static void b(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            JSONObject eventData) {
        JSONObject payload = new JSONObject();
        if (eventData != null) {
            try {
                payload.put(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")),
                        eventData.toString());
            } catch (Exception e) {
            }
        }
        d(context, ad, tag, label, payload);
    }

    public static void c(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject extraJson = new JSONObject();
        JSONObject eventData = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.a.a.f.e.c.a.a(StringDecoder.decode("")), extraJson.toString());
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.l.b(t.toString());
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * Replaces null with an empty object so that d always has a target for the two ad fields.
     */
    @JProtect
    @Keep
    public static void c(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            JSONObject eventData) {
        d(context, ad, tag, label, eventData == null ? new JSONObject() : eventData);
    }

    public static void d(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject eventData = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bykv.vk.openvk.component.video.a.b.a.c_2.c1637155647980dc(StringDecoder.decode("")),
                    extraJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * The step almost every overload ends in: it sends nothing for a null ad. With a non-null
     * eventData it adds V() and z(). With a null one it only writes a log entry and passes null on
     * to a.a.
     */
    @JProtect
    @Keep
    private static void d(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            JSONObject eventData) {
        if (ad == null) {
            return;
        }
        try {
            if (eventData != null) {
                eventData.putOpt(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")), ad.V());
                eventData.putOpt(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")), ad.z());
            } else {
                com.bytedance.sdk.component.utils.l.c(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")),
                        com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")));
            }
        } catch (JSONException e) {
        }
        // Builds the event from context, tag, label and the ad's S() value, and hands it to the
        // handler returned by o.c().
        a event = a.a(context, tag, label, ad.S(), eventData);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
        // The log line joins tag, label and S() and is built only when l.c() returns true, so it
        // costs nothing when logging is off.
        if (com.bytedance.sdk.component.utils.l.c()) {
            com.bytedance.sdk.component.utils.l.c(com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")),
                    com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")) + tag
                            + com.bytedance.sdk.openadsdk.l.q.q1637155647946dc(StringDecoder.decode("")) + label
                            + com.bytedance.sdk.openadsdk.l.q.q1637155647946dc("") + ad.S());
        }
    }

    public static void e(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject eventData = new JSONObject();
        JSONObject extraJson = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.a.a.a.p.a(StringDecoder.decode("")), extraJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * Any failure while copying entries is swallowed without output, and d still receives whatever
     * keys were added.
     */
    public static void f(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject eventData = new JSONObject();
        try {
            JSONObject extraJson = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bykv.vk.openvk.component.video.a.b.c_2.c1637155647982dc(StringDecoder.decode("")),
                    extraJson.toString());
        } catch (Exception e) {
        }
        d(context, ad, tag, label, eventData);
    }

    /**
     * A JSONException is printed, and the event still goes to d with the nested string missing.
     */
    public static void g(Context context, com.bytedance.sdk.openadsdk.core.f.j_2 ad, String tag, String label,
            Map<String, Object> extraParams) {
        JSONObject eventData = new JSONObject();
        try {
            JSONObject extraJson = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            eventData.put(com.bytedance.a.a.f.g.g_2.a(StringDecoder.decode("")), extraJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, ad, tag, label, eventData);
    }
}
