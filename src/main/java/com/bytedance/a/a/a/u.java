/*
 * Decides the permission level, as an x value, for a URL and a method descriptor b. It starts with
 * a per-method set check, then gives full access to listed hosts and their subdomains, then
 * consults an optional k_2.b filter. A non-null result from the v rule set replaces the level
 * chosen so far. The methods are synchronized so that the filter and sets are read together, and
 * listener registration is forwarded to the shared r.g store when it exists.
 */
package com.bytedance.a.a.a;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

class u {

    private k_2.b e;

    private final v d;

    private final Set<String> b;

    private final Set<String> a;

    /**
     * Captured from the static r.g when the object is constructed, so a later change to r.g is not
     * seen here.
     */
    private final w c = r.g;

    /**
     * Copies both sets, so later changes to the caller's sets have no effect; LinkedHashSet keeps
     * their iteration order.
     */
    u(@Nullable v ruleSet, @NonNull Set<String> allowedHosts, @NonNull Set<String> blockedHosts) {
        this.d = ruleSet;
        this.a = new LinkedHashSet<>(allowedHosts);
        this.b = new LinkedHashSet<>(blockedHosts);
    }

    @MainThread
    final synchronized x a(@NonNull String url, @NonNull b method) throws v.b {
        return a(url, method, true);
    }

    @MainThread
    final synchronized x a(boolean async, String url, b method) throws v.b {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A URL without a host returns null before any other check runs.
        if (host == null) {
            return null;
        }
        x policy = null;
        if (b.contains(method.a())) {
            policy = x.a;
        }
        // Allowed hosts and their subdomains get full access
        for (String allowedHost : a) {
            if(uri.getHost().equals(allowedHost) || host.endsWith(StringDecoder.decode("") + allowedHost)) {
                policy = x.c;
                break;
            }
        }
        // The filter is consulted only when no allowed host matched. If its two-argument check
        // returns true, the whole result is null.
        if (policy == null && e != null && e.a(url)) {
            if (e.a(url, method.a())) {
                return null;
            }
            policy = x.c;
        }
        // When async is false, b(...) passes ensureLoaded as false, which makes urlPolicy null, so
        // the policy chosen above is returned.
        x urlPolicy = async ? a(url, method) : b(url, method);
        return urlPolicy == null ? policy : urlPolicy;
    }

    final synchronized x b(@NonNull String url, @NonNull b method) {
        return a(url, method, false);
    }

    void a(w.a listener) {
        if (this.c != null) {
            this.c.a(listener);
        }
    }

    void b(w.a listener) {
        if (this.c != null) {
            this.c.b(listener);
        }
    }

    void a(@Nullable k_2.b filter) {
        this.e = filter;
    }

    /**
     * Order matters: method in result.c gives null, method in result.b gives x.c, otherwise
     * result.a is returned unless it ranks below method.b() under x's compareTo, which also gives
     * null.
     */
    private x a(@NonNull String url, @NonNull b method, boolean ensureLoaded) {
        if (this.d == null || !ensureLoaded) {
            return null;
        }
        v.d_2 result = this.d.a(url, this.a);
        if (result.c.contains(method.a())) {
            return null;
        }
        if (result.b.contains(method.a())) {
            return x.c;
        }
        boolean forbidden = result.a.compareTo(method.b()) < 0;
        if (forbidden) {
            return null;
        }
        return result.a;
    }

}
