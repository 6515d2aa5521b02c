/*
 * Routes each call through the HttpDnsManager registered for instanceId: it syncs that manager's
 * LocationConfigFetcher, swaps the URL for the manager's rewritten form and forwards it. It
 * reports a thrown exception or the response back to the manager. If forwarding threw, onResponse
 * gets null and returns early, and the call is made once more with chain.a()'s value, uncaught
 * this time.
 */
package com.bytedance.location.config;

import com.bytedance.a.a.d.b.c_2;
import com.bytedance.a.a.d.b.d0;
import com.bytedance.a.a.d.b.y;

import java.io.IOException;

public class DnsInterceptor implements y {
    private int instanceId;

    /**
     * Until this runs, instanceId is 0, so a() works with the manager the registry creates for id
     * 0.
     */
    public void setInstanceId(int instanceId){
        this.instanceId=instanceId;
    }

    @Override
    public c_2 a(y.a chain) throws IOException {
        d0 request = chain.a();
        // getCache() stays null until the manager's init() has run, so the sync is skipped for an
        // uninitialized manager.
        if(HttpDnsRegistry.getInstance().getHostManager(instanceId).getCache()!=null)
        HttpDnsRegistry.getInstance().getHostManager(instanceId).getCache().initOrSync();
        String originUrl = request.a().toString();
        String finalUrl = HttpDnsRegistry.getInstance().getHostManager(instanceId).rewriteUrl(originUrl);
        if (!originUrl.equals(finalUrl)) {
            request = request.e().a(finalUrl).d();
        }
        c_2 response = null;
        try {
            response = chain.a(request);
        } catch (Exception e) {
            HttpDnsRegistry.getInstance().getHostManager(instanceId).onRequestFailure(request, e);
        }
        HttpDnsRegistry.getInstance().getHostManager(instanceId).onResponse(request, response);
        if (response == null) {
            response = chain.a(chain.a());
        }
        return response;

    }

}
