/*
 * Helpers for mediation adapters: mapping ad formats to o.a task values, sizing banners by
 * reflection, instantiating adapters by class name, and building a cached JSON list that describes
 * each adapter that can be created. The static block fills a_4 with pairs of decoded class names
 * and values, and b takes its keys as the candidate list. a(m) builds the static array c once by
 * passing each name in b to b(String, m). Later calls return that cache; when the O setting is on,
 * b(m) first fills in any empty SDK versions. a(String, m) searches the same array by class name.
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.applovin.impl.mediation.adcontent.a;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {

    /**
     * Adapter class names mapped to the value reported alongside each adapter.
     */
    private static final TreeMap<String, String> a_4 = new TreeMap<>();

    /**
     * Candidate adapter class names in TreeMap key order, fixed once the static block finishes;
     * a(m) walks them in that order.
     */
    private static final List<String> b;

    /**
     * Cached adapter info array, built lazily by a(m) on its first call and not rebuilt
     * afterwards; later, entries only gain SDK versions in place.
     */
    private static JSONArray c;

    static {
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Copied after all puts, so each distinct key appears once, in sorted order, and a
        // repeated key keeps only its last value.
        b = new ArrayList<>(a_4.keySet());
    }

    /**
     * Only INTERSTITIAL, REWARDED and REWARDED_INTERSTITIAL get their own constants; every other
     * format, null included, falls through to o.a.n.
     */
    public static o.a a(MaxAdFormat adFormat) {
        if (adFormat == MaxAdFormat.INTERSTITIAL) {
            return o.a.o;
        } else if (adFormat == MaxAdFormat.REWARDED) {
            return o.a.p;
        } else if (adFormat == MaxAdFormat.REWARDED_INTERSTITIAL) {
            return o.a.q;
        } else {
            return o.a.n;
        }
    }

    public static AppLovinSdkUtils.Size a(final int widthDp, final MaxAdFormat adFormat, final Activity activity) {
        try {
            // A negative width means the full screen width is used
            int finalWidthDp = widthDp;
            // Only negative widths are replaced, and zero passes through unchanged; for example,
            // -1 on a display whose pixel width converts to 411 dp gives finalWidthDp 411.
            if (finalWidthDp < 0) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                finalWidthDp = AppLovinSdkUtils.pxToDp(activity, outMetrics.widthPixels);
            }

            // Size is computed reflectively through a helper class looked up by name
            Class<?> sizeClass = Class.forName(StringDecoder.decode(""));
            // The factory is static, since it is invoked with a null target, and takes a Context
            // and a width in dp. The getters take no arguments and must return Integer, or the
            // cast throws and the fallback below applies.
            Method factoryMethod = sizeClass.getMethod(StringDecoder.decode(""), Context.class, int.class);
            Method getWidthMethod = sizeClass.getMethod(StringDecoder.decode(""));
            Method getHeightMethod = sizeClass.getMethod(StringDecoder.decode(""));

            Object sizeObject = factoryMethod.invoke(null, activity, finalWidthDp);
            int width = (Integer) getWidthMethod.invoke(sizeObject);
            int height = (Integer) getHeightMethod.invoke(sizeObject);

            return new AppLovinSdkUtils.Size(width, height);
        } catch (Throwable th) {
            // Any failure, such as a class or method that is absent, a null activity or a bad
            // cast, is logged here and then falls through to adFormat.getSize().
            v.c(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    th);
        }

        // Fallback to adFormat's default size
        return adFormat.getSize();
    }

    public static JSONArray a(final m sdk) {
        // Without the O setting, the cache is returned as is, even when some entries lack an SDK
        // version.
        if (!sdk.a(com.applovin.impl.sdk.c.a.O) && c != null) {
            return c;
        }

        // With O set and a cache present, b(m) creates adapters again for the entries whose SDK
        // version is empty.
        if (c != null) {
            // Fill in missing SDK versions of the cached entries
            b(sdk);
            return c;
        }

        c = new JSONArray();

        for (String className : b) {
            // Classes that cannot be loaded, are not adapters or fail to construct are left out,
            // so c can be shorter than b or even empty.
            final MaxAdapter adapter = b(className, sdk);

            // No adapter instance could be created, so skip it
            if (adapter == null) continue;

            JSONObject json = new JSONObject();
            // Fields are put in order, so an exception stops the remaining puts; for instance, if
            // getSdkVersion throws, only the first two fields are set, and the object is still
            // added to c.
            try {
                json.put(StringDecoder.decode(""), a_4.get(className));
                json.put(StringDecoder.decode(""), className);
                json.put(StringDecoder.decode(""), adapter.getSdkVersion());
                json.put(StringDecoder.decode(""), adapter.getAdapterVersion());
            } catch (Throwable th) {
                // Keep whatever fields were already set
            }

            c.put(json);
        }

        return c;
    }

    /**
     * Returns the first entry whose decoded class-name field equals className, or null when none
     * matches; building the cache on first use is triggered through a(m).
     */
    public static JSONObject a(final String className, final m sdk) {
        JSONArray adapterInfoList = a(sdk);

        for (int i = 0; i < adapterInfoList.length(); i++) {
            JSONObject adapterInfo = JsonUtils.getJSONObject(adapterInfoList, i, null);
            // Items that are not JSON objects are skipped.
            if (adapterInfo == null) continue;

            final String currentClassName = JsonUtils.getString(adapterInfo, StringDecoder.decode(""), null);
            // className is the receiver of equals, so it must not be null.
            if (className.equals(currentClassName)) {
                return adapterInfo;
            }
        }

        return null;
    }

    public static boolean a(final Object ad) {
        // True only for e_2 instances whose I() value passes StringUtils.isValidString; any other
        // type, and null, give false.
        return (ad instanceof e_2) && StringUtils.isValidString(((e_2) ad).I());
    }

    /**
     * Instantiates the adapter class with the given name; returns null on failure.
     */
    public static MaxAdapter b(final String className, final m sdk) {
        // A null or empty name logs an error and returns null before any reflection.
        if (TextUtils.isEmpty(className)) {
            sdk.B().e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return null;
        }

        try {
            Class<MaxAdapter> adapterClass = MaxAdapter.class;
            final Class<?> implClass = Class.forName(className);

            // The class must be a MaxAdapter subtype with a public constructor that takes
            // AppLovinSdk, and it is given sdk.Y().
            if (adapterClass.isAssignableFrom(implClass)) {
                final Constructor<?> implConstructor = implClass.getConstructor(AppLovinSdk.class);
                return (MaxAdapter) implConstructor.newInstance(sdk.Y());
            } else {
                // A class outside the MaxAdapter hierarchy is logged and yields null.
                final String message = className + StringDecoder.decode("") + MaxAdapter.class.getName() + StringDecoder.decode("");

                sdk.B().e(StringDecoder.decode(""), message);
            }
        } catch (ClassNotFoundException cnfe) {
            // Missing adapter classes are skipped without logging
        } catch (Throwable th) {
            // Other failures, such as a constructor that is absent or one that throws, are logged
            // together with the class name.
            sdk.B().b(StringDecoder.decode(""), StringDecoder.decode("") + className, th);
        }

        return null;
    }

    private static void b(final m sdk) {
        // Expects c to be non-null; its only caller, a(m), checks this first.
        for (int i = 0; i < c.length(); i++) {
            final JSONObject adapter = JsonUtils.getJSONObject(c, i, null);
            final String className = JsonUtils.getString(adapter, StringDecoder.decode(""), "");
            final String sdkVersion = JsonUtils.getString(adapter, StringDecoder.decode(""), "");
            // Only an empty or missing SDK version causes a new instance to be created; entries
            // that already hold a version are left alone.
            if (!StringUtils.isValidString(sdkVersion)) {
                final MaxAdapter maxAdapter = b(className, sdk);
                if (maxAdapter != null) {
                    // Only the SDK version is refreshed
                    JsonUtils.putString(adapter, StringDecoder.decode(""), maxAdapter.getSdkVersion());
                }
            }
        }
    }

    public static boolean b(final Object ad) {
        // True only for instances of adcontent.a whose P() matches a fixed decoded value.
        return (ad instanceof a)
                && StringDecoder.decode("").equals(((a) ad).P());
    }
}
