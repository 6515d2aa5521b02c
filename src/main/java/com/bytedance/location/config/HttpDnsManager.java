/*
 * Tracks how network calls fare for one instanceId and decides when its host-to-IP table should be
 * refreshed. rewriteUrl swaps a URL's host for the IP listed in the policy's stringParams, unless
 * that IP has gathered three or more failure hits. onResponse and onRequestFailure tally failures
 * by count, distinct path and distinct IP. Once all three policy thresholds are met, they post a
 * refresh through the main-looper handler, which calls requestRefresh. A response header carrying
 * a newer version pair is persisted and may schedule a forced refresh. init() must run first,
 * because it sets the context, the settings store and the cache.
 */
package com.bytedance.location.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.a.a.d.b.c_2;
import com.bytedance.a.a.d.b.d0;
import com.bytedance.net.util.NetLog;
import com.bytedance.net.util.NetworkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HttpDnsManager {
    private int instanceId;
    private Context context;
    private RemoteSettingsStore config;
    /**
     * SystemClock.elapsedRealtime() in ms when requestRefresh last started a request. Starting at
     * 0 lets the first request through once uptime exceeds the TTL.
     */
    private long lastRefreshTime = 0L;
    private boolean initialized = false;
    /**
     * The last version pair accepted from a response header and saved to SharedPreferences. It is
     * loaded in init() only when dnsEnabled is true.
     */
    private int version = 0;
    private long versionTime = 19700101_000L;

    /**
     * Tallies from onRequestFailure. The maps serve as sets whose values are always 0, so size()
     * is the number of distinct paths or IPs since the last reset.
     */
    private int errorCount = 0;
    private HashMap<String, Integer> failedPaths = new HashMap<String, Integer>();
    private HashMap<String, Integer> failedIps = new HashMap<String, Integer>();

    /**
     * The same tallies for non-success, non-whitelisted status codes seen by onResponse.
     */
    private int blockCount = 0;
    private HashMap<String, Integer> blockedPaths = new HashMap<String, Integer>();
    private HashMap<String, Integer> blockedIps = new HashMap<String, Integer>();

    private RefreshListener listener;
    private boolean enabled;
    private LocationConfigFetcher cache;
    private boolean dnsEnabled = true;
    /**
     * Failure counts keyed by IPs that appear as values in the ip map. isHostBlocked treats 3 as
     * the cut-off, and a success sets the count back to 0.
     */
    private Map<String, Integer> hostHits = new HashMap<String, Integer>();
    /**
     * Runs on the main looper, so requestRefresh executes on the main thread. Message 10000
     * carries the reset flag in arg1 as 1 or 0.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 10000) {
                boolean reset = msg.arg1 != 0;
                requestRefresh(reset);
            }
        }
    };

    private HttpDnsManager() {
    }

    /**
     * Reads the persisted version pair, falling back to the given defaults when none was stored
     * yet.
     */
    private void loadPrefs() {
        SharedPreferences pref = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        this.version = pref.getInt(StringDecoder.decode(""), 0);
        this.versionTime = pref.getLong(StringDecoder.decode(""), 1970_0101_000L);
    }

    /**
     * Clears both the error and the block tallies, so both threshold checks start over; hostHits
     * is left as it is.
     */
    private void resetFailureCounters() {
        NetLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        errorCount = 0;
        failedPaths.clear();
        failedIps.clear();

        blockCount = 0;
        blockedPaths.clear();
        blockedIps.clear();
    }

    public LocationConfigFetcher getCache() {
        return cache;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RefreshListener getListener() {
        return listener;
    }

    /**
     * Drops every hit count, which makes every host eligible for rewriting again.
     */
    public void clearHostHits() {
        hostHits.clear();
    }

    public RemoteConfig getPolicy() {
        if (config != null) {
            return config.getConfig();
        }
        return null;
    }

    /**
     * Returns the policy's own stringParams reference, not a copy. It is null when there is no
     * store or no policy yet.
     */
    public Map<String, String> getIpMap() {
        RemoteConfig policy = getPolicy();
        if (policy == null) {
            return null;
        }
        Map<String, String> ipMap = policy.stringParams;
        return ipMap;
    }

    public RemoteSettingsStore getConfig() {
        return config;
    }

    /**
     * Only hosts that appear as a value in the ip map are counted, meaning requests already
     * rewritten to an IP. Example: host H maps to IP P, the rewritten request's host is P, and
     * each failure here raises hostHits[P] by one.
     */
    private void recordHostHit(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> ipMap = getIpMap();
        if (ipMap == null) {
            return;
        }
        if (!ipMap.containsValue(host)) {
            return;
        }
        if (hostHits.get(host) == null) {
            hostHits.put(host, 1);
        } else {
            int hit = hostHits.get(host);
            hit++;
            hostHits.put(host, hit);
        }
    }

    /**
     * Sets an existing count to 0 instead of removing it; hosts never counted are ignored.
     */
    private void resetHostHit(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!hostHits.containsKey(host)) {
            return;
        }
        hostHits.put(host, 0);
    }

    /**
     * Takes an original hostname, maps it to its IP and checks that IP's hits. Example: H maps to
     * P with hostHits[P] = 3, so this returns true and rewriteUrl leaves URLs for H untouched.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> ipMap = getIpMap();
        if (ipMap == null) {
            return false;
        }
        String ip = ipMap.get(host);
        if (TextUtils.isEmpty(ip) || hostHits.get(ip) == null) {
            return false;
        }
        if (hostHits.get(ip) < 3) {
            return false;
        }
        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
        return true;
    }

    /**
     * The instanceId suffix gives each instance its own preferences file.
     */
    public String getPrefsName() {
        return StringDecoder.decode("") + instanceId;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void setListener(RefreshListener l) {
        listener = l;
    }

    public HttpDnsManager(int appId) {
        instanceId = appId;
    }

    /**
     * Only the first call takes effect; later calls return even if they pass other arguments.
     */
    synchronized public void init(Context context, boolean dnsEnabled) {
        if (initialized) {
            return;
        }
        this.context = context;
        this.dnsEnabled = dnsEnabled;

        // The store is built whatever dnsEnabled is, but the version pair keeps its defaults when
        // it is false.
        config = new RemoteSettingsStore(context, dnsEnabled, instanceId);
        if (dnsEnabled) {
            loadPrefs();
        }
        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + dnsEnabled + StringDecoder.decode("") + version + StringDecoder.decode("") + versionTime);

        // Taken from the registry, so DnsInterceptor and requestRefresh use this same fetcher.
        cache = HttpDnsRegistry.getInstance().getHostCache(instanceId, this.context);
        initialized = true;
    }

    /**
     * Throttled by cacheTtlSeconds unless reset is true. Example: TTL 300 and last refresh at
     * 1,000,000 ms means no new request before elapsedRealtime reaches 1,300,000.
     */
    private void requestRefresh(boolean reset) {
        RemoteConfig policy = getPolicy();
        if (policy == null) {
            return;
        }
        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + reset);

        long curtime = SystemClock.elapsedRealtime();
        if (reset || (lastRefreshTime + policy.cacheTtlSeconds * 1000L) <= curtime) {
            lastRefreshTime = curtime;

            // lastRefreshTime is updated even when no network is available; startRequest is told
            // which case applies.
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
            HttpDnsRegistry.getInstance().getHostCache(instanceId, context).startRequest(networkAvailable);
        } else {
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Returns url unchanged when any of these hold: it is empty, it contains a marker string, it
     * fails to parse, it has an unaccepted protocol, its host is empty, its host is blocked, its
     * host has no mapping, or its IP is empty. Only a mapped and unblocked host is replaced.
     */
    public String rewriteUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
            return url;
        }

        String hostName = null;
        String proto = null;
        // On a parse failure proto stays null, so the protocol check below returns the URL
        // unchanged.
        try {
            URL newUrl = new URL(url);
            proto = newUrl.getProtocol();
            hostName = newUrl.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(proto) || (!StringDecoder.decode("").equals(proto) && !StringDecoder.decode("").equals(proto))) {
            return url;
        }

        if (TextUtils.isEmpty(hostName)) {
            return url;
        }

        if ((isHostBlocked(hostName))) {
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + hostName);
            return url;
        }

        String replUrl = url;
        {
            Map<String, String> ips = getIpMap();
            if (ips != null && ips.containsKey(hostName)) {
                String ip = ips.get(hostName);
                if (TextUtils.isEmpty(ip)) {
                    return url;
                }

                NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
                // Only the protocol-and-host prefix is replaced, so path and query are kept. If
                // url does not start with exactly that prefix, it is returned as it was.
                String oldStart = proto + StringDecoder.decode("") + hostName;
                String newStart = proto + StringDecoder.decode("") + ip;
                if (replUrl.startsWith(oldStart)) {
                    replUrl = replUrl.replaceFirst(oldStart, newStart);
                }
                NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + replUrl);
            } else {
                NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + hostName);
            }
        }
        return replUrl;
    }

    /**
     * Codes outside 100–999 always count as whitelisted. Other codes count only if their decimal
     * text occurs anywhere in policy.endpoint; for example, an endpoint string containing "503"
     * whitelists 503.
     */
    private boolean isCodeWhitelisted(int code) {
        if (code < 100 || code >= 1000) {
            return true;
        }

        RemoteConfig policy = getPolicy();
        if (policy == null) {
            return false;
        }

        if (TextUtils.isEmpty(policy.endpoint)) {
            return false;
        }

        String scode = code + "";
        if (policy.endpoint.contains(scode)) {
            return true;
        }
        return false;
    }

    /**
     * Needs a non-null request and response, DNS enabled, an available network, a parsable URL, an
     * accepted protocol and a resolvable IP. Any missing item ends the method without counting.
     */
    synchronized public void onResponse(d0 request, c_2 response) {
        if (null == request || null == response) {
            return;
        }
        if (!dnsEnabled) {
            return;
        }

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            return;
        }

        URL url = null;
        try {
            url = request.a().a();
        } catch (Exception e) {
        }

        if (url == null) {
            return;
        }

        String proto = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        // The lookup runs before the protocol check, so even calls that are then ignored pay for
        // it.
        String putIp = resolveRemoteIp(request);

        int code = response.c();

        if (!StringDecoder.decode("").equals(proto) && !StringDecoder.decode("").equals(proto)) {
            return;
        }

        if (TextUtils.isEmpty(putIp)) {
            return;
        }

        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + proto + StringDecoder.decode("") + host + StringDecoder.decode("") + putIp + StringDecoder.decode("") + code);

        RemoteConfig policy = getPolicy();
        if (policy != null && policy.autoRefresh) {
            updateFromHeader(response, host);
        }

        if (policy == null) {
            return;
        }
        // 分成错误和阻断
        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + proto + StringDecoder.decode("") + host + StringDecoder.decode("") + putIp + StringDecoder.decode("") + code + " " + errorCount + StringDecoder.decode("") + failedPaths.size() + StringDecoder.decode("") + failedIps.size() + " " + blockCount + StringDecoder.decode("") + blockedPaths.size() + StringDecoder.decode("") + blockedIps.size());
        // Codes of 0 or below are ignored. A success clears all tallies and this host's hits,
        // while each other non-whitelisted code counts as a block.
        if (code > 0) {
            if (isSuccessCode(code)) {
                if (errorCount > 0 || blockCount > 0) {
                    resetFailureCounters();
                }

                resetHostHit(host);
            } else {
                if (!isCodeWhitelisted(code)) {
                    blockCount++;
                    blockedPaths.put(path, 0);
                    blockedIps.put(putIp, 0);

                    // Example: timeout 5, minInterval 2 and maxInterval 2 trigger on the fifth
                    // block once at least two paths and two IPs are involved. The tallies then
                    // reset, so the next trigger needs a full new set.
                    if (blockCount >= policy.timeout && blockedPaths.size() >= policy.minInterval && blockedIps.size() >= policy.maxInterval) {
                        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + proto + StringDecoder.decode("") + host + StringDecoder.decode("") + putIp + StringDecoder.decode("") + code);
                        scheduleRefresh(false, 0);
                        resetFailureCounters();
                    }

                    // A hit is recorded even when the threshold just fired and the tallies were
                    // cleared.
                    recordHostHit(host);
                }
            }
        }
    }

    /**
     * Treats every 2xx and 3xx code as success.
     */
    private boolean isSuccessCode(int code) {
        return (code >= 200 && code < 400);
    }

    /**
     * Resolves the request URL's host with a blocking InetAddress.getByName lookup; an IP literal
     * comes back as itself. It returns an empty string if the URL is absent or the lookup throws.
     */
    private String resolveRemoteIp(d0 request) {
        String putIp = "";
        if (request != null) {
            if (null != request.a() && null != request.a().a()) {
                try {
                    putIp = InetAddress.getByName(request.a().a().getHost()).getHostAddress();
                } catch (Exception e) {
                }
            }
        }

        return putIp;
    }

    /**
     * Unlike onResponse, every exception counts, with no success case and no whitelist. The
     * resolved IP is recorded even if it is empty.
     */
    synchronized public void onRequestFailure(d0 request, Exception e) {
        if (null == request || null == request.a() || null == e) {
            return;
        }

        if (!dnsEnabled) {
            return;
        }

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            return;
        }

        URL url = null;
        try {
            url = request.a().a();
        } catch (Exception r) {

        }

        if (url == null) {
            return;
        }

        String proto = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();

        String putIp = resolveRemoteIp(request);

        if (!StringDecoder.decode("").equals(proto) && !StringDecoder.decode("").equals(proto)) {
            return;
        }
        RemoteConfig policy = getPolicy();
        if (policy == null) {
            return;
        }

        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + proto + StringDecoder.decode("") + host + StringDecoder.decode("") + putIp + StringDecoder.decode("") + errorCount + StringDecoder.decode("") + failedPaths.size() + StringDecoder.decode("") + failedIps.size() + " " + blockCount + StringDecoder.decode("") + blockedPaths.size() + StringDecoder.decode("") + blockedIps.size());
        errorCount++;
        failedPaths.put(path, 0);
        failedIps.put(putIp, 0);

        // Uses maxRetries, retryInterval and batchSize as the count, path and IP thresholds.
        if (errorCount >= policy.maxRetries && failedPaths.size() >= policy.retryInterval && failedIps.size() >= policy.batchSize) {
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + proto + StringDecoder.decode("") + host + StringDecoder.decode("") + putIp);
            scheduleRefresh(false, 0);
            resetFailureCounters();
        }

        recordHostHit(host);
    }

    /**
     * Expects a header of exactly two parts, an int version and a long timestamp. The pair is
     * accepted only when its timestamp is strictly greater than the stored one; the version number
     * itself is never compared.
     */
    private void updateFromHeader(c_2 response, String host) {
        if (response == null) {
            return;
        }

        if (!dnsEnabled) {
            return;
        }

        String serverVersionStr = response.a(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(serverVersionStr)) {
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }

        String[] versions = serverVersionStr.split(StringDecoder.decode(""));
        if (versions == null || versions.length != 2) {
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }

        // If parsing throws, anything not yet parsed keeps its 0 here.
        int serverVersion = 0;
        long serverVersionTime = 0;
        try {
            serverVersion = Integer.parseInt(versions[0]);
            serverVersionTime = Long.parseLong(versions[1]);
        } catch (Throwable e) {
            e.printStackTrace();
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
        }

        NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + this.version + StringDecoder.decode("") + this.versionTime + StringDecoder.decode("") + serverVersion + StringDecoder.decode("") + serverVersionTime + " " + host);
        // Equal timestamps are rejected, so a repeated header neither re-saves nor re-schedules.
        if (serverVersionTime <= this.versionTime) {
            return;
        }

        version = serverVersion;
        versionTime = serverVersionTime;

        SharedPreferences pref = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor lpref = pref.edit();
        lpref.putInt(StringDecoder.decode(""), serverVersion);
        lpref.putLong(StringDecoder.decode(""), serverVersionTime);
        lpref.apply();

        // Version 10000 asks for a cache refresh after a random delay
        if (version == 10000) {
            RemoteConfig policy = getPolicy();
            if (policy == null) {
                return;
            }
            // Example: refreshIntervalSeconds 60 and nextInt giving 17 yield a 17000 ms delay.
            // With a value of 0 or less the delay stays 0 and the message is sent at once.
            Random rand = new Random(System.currentTimeMillis());
            long delay = 0;

            int refresh = policy.refreshIntervalSeconds;
            if (refresh > 0) {
                delay = rand.nextInt(refresh);
                delay = delay * 1000;
            }
            NetLog.log(StringDecoder.decode(""), StringDecoder.decode("") + delay + " " + host);
            scheduleRefresh(true, delay);
        }
    }

    private void scheduleRefresh(boolean reset, long delay) {
        // At most one refresh message is pending. A later request, with its own reset flag and
        // delay, is dropped while one waits.
        if (handler.hasMessages(10000)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = reset ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(msg, delay);
        } else {
            handler.sendMessage(msg);
        }

    }
}
