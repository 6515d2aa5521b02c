/*
 * Holds URL permission rules for one named rule set, parsed from JSON into per-root-domain lists
 * of regex rules, and resolves a URL into a d_2 result. Rules come either from the JSON given to
 * the constructor or from k_2.a storage under the key built by d(...). a(JSONObject) replaces the
 * rules and writes the JSON back under that same key. Resolution returns early for an empty host
 * or an allowed domain, then checks an LRU cache, then merges all rules that match. Lookups that
 * reach the rule lists throw v.b until the volatile flag e is set by a parse.
 */
package com.bytedance.a.a.a;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class v {

    private final String d;

    private final k_2.a c;

    /**
     * Keyed by root domain as produced by b(String host); each value lists that domain's rules in
     * JSON order.
     */
    private final Map<String, List<c_2>> a = new ConcurrentHashMap<>();

    /**
     * Becomes true after the first parse attempt, even if that parse stopped on a JSON error.
     */
    private volatile boolean e = false;

    private final LruCache<String, d_2> b;

    /**
     * One rule: a pattern a matched against the URL, a level b, domains merged into d_2.b (c) and
     * domains merged into d_2.c (d).
     */
    private static final class c_2 {

        Pattern a;

        x b;

        List<String> c;

        List<String> d;
    }

    /**
     * Defaults to level x.a with empty sets, which is what a URL with no matching rule receives.
     */
    static final class d_2 {

        x a = x.a;

        Set<String> b = new HashSet<>();

        Set<String> c = new HashSet<>();

    }

    @WorkerThread
    v(@NonNull String ruleSetName, int poolSize, @NonNull k_2.a storage,
                   @NonNull Executor executor, @Nullable JSONObject initialRuleSet) {
        this.d = ruleSetName;

        // A pool size of zero or less falls back to a 16-entry cache.
        if (poolSize <= 0) {
            this.b = new LruCache<>(16);
        } else {
            this.b = new LruCache<>(poolSize);
        }
        this.c = storage;
        if (initialRuleSet == null) {
            // Without initial JSON, only storage is queried here. Flag e is set only by
            // b(JSONObject), so lookups throw v.b until a(JSONObject) has run.
            storage.a(d(ruleSetName), new k_2.a.a_2() {
            });
        } else {
            this.a(initialRuleSet);
        }
    }

    @WorkerThread
    private void b(JSONObject json) {
        // The map is cleared before parsing, so a JSON error leaves only the domains read before
        // the failure.
        a.clear();
        try {
            JSONObject hostsMap = json.getJSONObject(StringDecoder.decode(""));
            for (Iterator<String> it = hostsMap.keys(); it.hasNext(); ) {
                String domain = it.next();
                JSONArray rules = hostsMap.getJSONArray(domain);
                List<c_2> ruleList = new LinkedList<>();
                // The list is put into the map before it is filled, so an error partway through
                // leaves that domain with its earlier rules.
                a.put(domain, ruleList);
                for (int i = 0; i < rules.length(); i++) {
                    ruleList.add(c(rules.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            i_2.b(StringDecoder.decode("") + json.toString(), e);
        }
        this.e = true;
    }

    /**
     * Throws v.b before the first parse; returns null for a domain with no rules.
     */
    private List<c_2> c(String domain) throws b {
        if (!e) {
            throw new b(StringDecoder.decode(""));
        }
        return a.get(domain);
    }

    void a(JSONObject json) {
        this.b(json);
        c.a(d(d), json.toString());
    }

    private static String d(String ruleName) {
        return StringDecoder.decode("") + ruleName;
    }

    @NonNull
    d_2 a(String url, Set<String> allowedDomains) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String path = uri.getPath();
        String baseUrl = new Uri.Builder().scheme(scheme).authority(host).path(path).toString();
        d_2 fastRuleResult = new d_2();
        if (host == null || host.isEmpty()) {
            fastRuleResult.a = x.a;
            return fastRuleResult;
        }
        for (String allowed : allowedDomains) {
            if (host.equals(allowed) ||
                    host.endsWith(StringDecoder.decode("") + allowed)) {
                fastRuleResult.a = x.c;
                return fastRuleResult;
            }
        }
        d_2 cachedEntry = b.get(baseUrl);
        if (cachedEntry != null) {
            return cachedEntry;
        }
        // Can throw v.b, an unchecked exception, when rules have not been parsed yet.
        return a(baseUrl);
    }

    @WorkerThread
    private static c_2 c(JSONObject ruleJson) throws JSONException {
        c_2 rule = new c_2();
        // The pattern and level entries are required, since getString throws JSONException when
        // they are missing. Both domain lists are optional and default to empty.
        rule.a = Pattern.compile(ruleJson.getString(StringDecoder.decode("")));
        rule.b = x.a(ruleJson.getString(StringDecoder.decode("")));
        rule.c = new ArrayList<>();
        JSONArray allowedJsonDomains = ruleJson.optJSONArray(StringDecoder.decode(""));
        if (allowedJsonDomains != null) {
            for (int i = 0; i < allowedJsonDomains.length(); i++) {
                String domain = allowedJsonDomains.getString(i);
                rule.c.add(domain);
            }
        }
        rule.d = new ArrayList<>();
        JSONArray denylistedJsonDomains = ruleJson.optJSONArray(StringDecoder.decode(""));
        if (denylistedJsonDomains != null) {
            for (int i = 0; i < denylistedJsonDomains.length(); i++) {
                String domain = denylistedJsonDomains.getString(i);
                rule.d.add(domain);
            }
        }
        return rule;
    }

    /**
     * Splits the host by a regex separator. Fewer than two parts gives null, exactly two returns
     * the host unchanged, and more returns the last two parts rejoined, so a four-part host keeps
     * only its final two parts.
     */
    private static String b(String host) {
        if (host == null) {
            return null;
        }
        String[] parts = host.split(StringDecoder.decode(""));
        if (parts.length < 2) {
            return null;
        }
        if (parts.length == 2) {
            return host;
        }
        return parts[parts.length - 2] + StringDecoder.decode("") + parts[parts.length - 1];
    }

    @NonNull
    private d_2 a(String url) throws b {
        d_2 res = new d_2();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String rootDomain = b(host);
        // An empty scheme or host, or a host with fewer than two parts, yields x.a without being
        // cached.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host) || rootDomain == null) {
            res.a = x.a;
            return res;
        }
        List<c_2> rules = this.c(rootDomain);
        if (rules == null) {
            return res;
        }
        // Merge every matching rule, keeping the highest policy
        for (c_2 rule : rules) {
            // find() matches anywhere in the URL, not only the whole string.
            if (rule.a.matcher(url).find()) {
                // Using >= means the level only rises across matches; matches at levels x.a then
                // x.c end at x.c.
                if (rule.b.compareTo(res.a) >= 0) {
                    res.a = rule.b;
                }
                res.b.addAll(rule.c);
                res.c.addAll(rule.d);
            }
        }
        // Only results that reached the rule list are cached. The early return for a domain with
        // no rules is not cached.
        b.put(url, res);
        return res;
    }

    /**
     * Extends IllegalStateException, so it is unchecked even though methods declare it.
     */
    static class b extends IllegalStateException {

        b(String msg) {
            super(msg);
        }
    }

}
