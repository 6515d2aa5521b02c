/*
 * Registry that returns one v rule set per namespace, creating it on first use. New rule sets take
 * their pool size, storage and executor from k_2 config c. The public lookup accepts only
 * namespaces found in collection a or one decoded name. Listener set d is only added to and
 * removed from here.
 */
package com.bytedance.a.a.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

class w {

    private Map<String, v> b;

    private k_2 c;

    private Collection<String> a;

    private Set<a> d;

    interface a {
    }

    v a(@NonNull String apiNamespace) {
        // Any other namespace raises IllegalArgumentException naming it.
        if (!(a.contains(apiNamespace) || TextUtils.equals(apiNamespace, StringDecoder.decode("")))) {
            throw new IllegalArgumentException(StringDecoder.decode("") + apiNamespace + StringDecoder.decode(""));
        }
        return this.a(apiNamespace, null);
    }

    void a(a listener) {
        d.add(listener);
    }

    void b(a listener) {
        d.remove(listener);
    }

    /**
     * Reuses an existing rule set and reloads it only when json is non-null. Through a(String),
     * json is always null, so existing rules are never reloaded from this path.
     */
    private v a(String apiNamespace, @Nullable JSONObject json) {
        v ruleSet = b.get(apiNamespace);
        if (ruleSet == null) {
            ruleSet = new v(apiNamespace, c.c(), c.a(), c.b(), json);
            b.put(apiNamespace, ruleSet);
        } else if (json != null) {
            ruleSet.a(json);
        }
        return ruleSet;
    }

}
