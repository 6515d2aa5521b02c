/*
 * Filters mediation parameter objects and stores them as strings through the sdk object. It also
 * reads values back through a three-argument a inherited from g_2. Each store method checks for
 * one or two decoded keys, then removes a fixed key list from a shallow copy and saves that copy's
 * string under a d_2 setting. The initial parameters use a_5 and the y setting; the extra
 * parameters use b and the z setting. The four getters pair one of two settings from sdk.a with a
 * decoded key and pass both to the inherited helper.
 */
package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.g_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class b extends g_2 {

    /**
     * Keys removed from the initial parameters before they are stored under the y setting.
     */
    private static final String[] a_5 = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Keys removed from the extra parameters before they are stored under the z setting.
     */
    private static final String[] b = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public static String a(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.c), StringDecoder.decode(""), sdk);
    }

    public static void a(final JSONObject initialParameters,
                         final m sdk) {
        // Nothing is stored unless the decoded key is present, and any value saved earlier under y
        // is then left as it was.
        if (JsonUtils.valueExists(initialParameters, StringDecoder.decode(""))) {
            JSONObject filteredParameters = JsonUtils.shallowCopy(initialParameters);
            JsonUtils.removeObjectsForKeys(filteredParameters, a_5);

            sdk.a(com.applovin.impl.sdk.c.d_2.y, filteredParameters.toString());
        }
    }

    public static String b(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.d), StringDecoder.decode(""), sdk);
    }

    public static void b(final JSONObject extraParameters, final m sdk) {
        // An empty object returns here, so it neither stores nor clears z, while a non-empty
        // object that lacks both keys clears it.
        if (extraParameters.length() == 0) return;

        if (JsonUtils.valueExists(extraParameters, StringDecoder.decode("")) || JsonUtils.valueExists(extraParameters, StringDecoder.decode(""))) {
            JSONObject filteredParameters = JsonUtils.shallowCopy(extraParameters);
            JsonUtils.removeObjectsForKeys(filteredParameters, b);

            sdk.a(com.applovin.impl.sdk.c.d_2.z, filteredParameters.toString());
        } else {
            // Neither key is present: clear the stored value
            sdk.b(com.applovin.impl.sdk.c.d_2.z);
        }
    }

    public static String c(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.c), StringDecoder.decode(""), sdk);
    }

    public static String d(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.d), StringDecoder.decode(""), sdk);
    }
}
