/*
 * Singleton that lazily creates and keeps one HttpDnsManager and one LocationConfigFetcher per
 * instanceId. DnsInterceptor and HttpDnsManager therefore reach the same objects for a given id.
 * Both maps are static but are filled in the constructor, so they exist once getInstance() has
 * run.
 */
package com.bytedance.location.config;

import android.content.Context;

import java.util.HashMap;

public class HttpDnsRegistry {

    private static volatile HttpDnsRegistry instance;
    private static HashMap<Integer, HttpDnsManager> hostManagers;
    private static HashMap<Integer, LocationConfigFetcher> caches;

    private HttpDnsRegistry() {
        hostManagers = new HashMap<>();
        caches = new HashMap<>();
    }

    public static HttpDnsRegistry getInstance() {
        synchronized (HttpDnsRegistry.class) {
            if (instance == null) {
                synchronized (HttpDnsRegistry.class) {
                    if (instance == null) {
                        instance = new HttpDnsRegistry();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Creates the manager on first request for an id; it is not initialized until init() is
     * called.
     */
    public HttpDnsManager getHostManager(int instanceId) {
        if (hostManagers.get(instanceId) == null) {
            HttpDnsManager manager = new HttpDnsManager(instanceId);
            hostManagers.put(instanceId, manager);
        }
        return hostManagers.get(instanceId);
    }

    /**
     * The context is used only when the fetcher is first created; later calls ignore it.
     */
    public LocationConfigFetcher getHostCache(int instanceId, Context context) {
        if (caches.get(instanceId) == null) {
            LocationConfigFetcher cache = new LocationConfigFetcher(context, instanceId);
            caches.put(instanceId, cache);
        }
        return caches.get(instanceId);
    }
}
