/*
 * Watches network outcomes and rewrites request URLs so traffic can move from a host to a
 * replacement host. The two synchronized a(...) callbacks feed shared counters: exceptions and
 * non-ignored HTTP statuses each count hits and record distinct paths and IPs. When the counts and
 * distinct sizes reach thresholds read from getConfig(), a refresh is posted to a main-thread
 * Handler and the counters are cleared. A response header holding a code and a timestamp can also
 * force a refresh after a random delay. rewriteUrl maps hosts through the config.d map, skipping
 * replacement hosts that have collected three or more failure hits.
 */
package com.bytedance.a.a.c.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.a.a.c.a$b;
import com.bytedance.sdk.component.adnet.core.Request;
import com.bytedance.sdk.component.adnet.core.m;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
 * object.
 */
public class f_2 implements c_2 {

    private static f_2 instance;


    private Context context;

    private e_2 holder;

    private long lastRefreshTime = 0;

    private boolean initialized = false;

    private int lastErrorCode = 0;

    /**
     * A header timestamp is accepted only if strictly greater than this value, so the starting
     * value sets the lowest timestamp that can ever be acted on.
     */
    private long lastTimestamp = 19700101000L;


    /**
     * Exception-path counter; pathCounts and ipCounts are used as sets (every value put is 0), so
     * their sizes are the numbers of distinct paths and IPs since the last reset.
     */
    private int failureCount = 0;

    private HashMap<String, Integer> pathCounts = new HashMap<>();

    private HashMap<String, Integer> ipCounts = new HashMap<>();


    /**
     * Status-path counterpart of failureCount, with pathSet and ipSet tracking distinct paths and
     * IPs the same way.
     */
    private int blockCount = 0;

    private HashMap<String, Integer> pathSet = new HashMap<>();
    private HashMap<String, Integer> ipSet = new HashMap<>();

    /**
     * Clears both counter groups together, so a success or a trigger on either path restarts
     * counting for both.
     */
    private void reset() {
        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
        this.failureCount = 0;
        pathCounts.clear();
        ipCounts.clear();

        this.blockCount = 0;
        pathSet.clear();
        ipSet.clear();
    }

    /**
     * Both callbacks and handleRetryHeader return early while this is false.
     */
    private boolean enabled = true;

    /**
     * Keyed by replacement hosts (values of the config.d map); isHostBlocked stops rewriting to a
     * host once its count reaches 3.
     */
    private Map<String, Integer> hostHitCounts = new HashMap<>();


    /**
     * Bound to the main looper, so refresh always runs on the main thread; arg1 carries the force
     * flag as 1 or 0.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean force = msg.arg1 != 0;
                refresh(force);
            }
        }
    };

    private f_2() {

    }

    public static synchronized f_2 getInstance() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public d_2 getConfig() {
        if (holder != null) {
            return holder.c();
        }
        return null;
    }



    public Map<String, String> getHeaders() {
        d_2 config = getConfig();
        if (config != null) {
            return config.d;
        }
        return null;
    }

    public e_2 getHolder() {
        return holder;
    }

    /**
     * Looks up the replacement for the original host and checks that replacement's count. Example:
     * map {a to b} with b at 3 hits means URLs for a are no longer rewritten.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> whiteMap = getHeaders();
        if (whiteMap == null) return false;

        String key = whiteMap.get(host);

        if (!TextUtils.isEmpty(key) && hostHitCounts.get(key) != null && hostHitCounts.get(key) >= 3) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return true;
        }
        return false;
    }

    public void clearHostCounts() {
        hostHitCounts.clear();
    }

    /**
     * Counts only hosts that appear as map values, so a request that went to an unmapped original
     * host adds nothing.
     */
    private void recordHostHit(String host) {
        if (TextUtils.isEmpty(host)) return;

        Map<String, String> whiteMap = getHeaders();
        if (whiteMap != null && whiteMap.containsValue(host)) {

            if (hostHitCounts.get(host) == null) {
                hostHitCounts.put(host, 1);
            } else {
                int count = hostHitCounts.get(host);
                hostHitCounts.put(host, count+1);
            }

        }
    }

    /**
     * Sets the count back to 0 only for an already tracked host, so a success on an unmapped host
     * creates no entry.
     */
    private void resetHostCount(String host) {
        if (TextUtils.isEmpty(host)) return;
        if (!hostHitCounts.containsKey(host)) return;
        hostHitCounts.put(host, 0);
    }

    /**
     * Returns the input unchanged on empty input, an unparsable URL, an empty host, a protocol
     * other than the two accepted, a blocked replacement, or a missing or empty mapping.
     */
    public String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) return url;

        String protocol = null;
        String host = null;
        try {
            URL value = new URL(url);
            protocol = value.getProtocol();
            host = value.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(protocol)) return url;
        if (!(StringDecoder.decode("").equals(protocol) || StringDecoder.decode("").equals(protocol))) return url;
        if (TextUtils.isEmpty(host)) return url;

        if (isHostBlocked(host)) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return url;
        }

        Map<String, String> whiteMap = getHeaders();
        if (whiteMap == null || !whiteMap.containsKey(host)) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return url;
        }

        String newHost = whiteMap.get(host);

        if (TextUtils.isEmpty(newHost)) return url;

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("")+url);

        String urlPrefix = protocol + StringDecoder.decode("") + host;
        String newUrlPrefix = protocol + StringDecoder.decode("") + newHost;
        // The startsWith guard means only a URL beginning exactly with protocol and host is
        // changed, and only that first prefix is swapped.
        if (url.startsWith(urlPrefix)) url = url.replaceFirst(urlPrefix, newUrlPrefix);

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + url);

        return url;
    }

    /**
     * Codes below 100 or at 1000 and above are always ignored. Others are ignored when their
     * decimal text occurs inside config.m. Example: with m "403,404", 404 is ignored and 502
     * counts as a block.
     */
    private boolean isWhitelistedCode(int errorCode) {
        if (errorCode < 100 || errorCode >= 1000) return true;
        d_2 config = getConfig();
        return config != null && !TextUtils.isEmpty(config.m) && config.m.contains(""+errorCode);
    }

    @Override
    public synchronized void a(Request request, m response) {
        if (request == null || response == null) return;
        if (!enabled) return;
        // Nothing is counted while e_2.a(context) returns false.
        if (!com.bytedance.a.a.c.d.e_2.a(context)) return;

        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {

        }

        if (url == null) return;

        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();

        String ip = request.getIpAddrStr();
        // The status code is read from response.h and cast to int.
        int statusCode = (int) response.h;

        if (!(StringDecoder.decode("").equals(protocol) || StringDecoder.decode("").equals(protocol))) return;

        if (TextUtils.isEmpty(ip)) return;

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("")
                + statusCode);

        d_2 config = getConfig();

        // The header is checked before the null-config return below, and only when config.b is
        // set.
        if (config != null && config.b) {
            handleRetryHeader(response, host);
        }

        if (config == null) return;

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + statusCode + " " + failureCount + StringDecoder.decode("") + pathCounts.size() + StringDecoder.decode("") + ipCounts.size() + " " + blockCount + StringDecoder.decode("") + pathSet.size() + StringDecoder.decode("") + ipSet.size());

        // A status of zero or below leaves all counters untouched.
        if (statusCode > 0) {

            // A 200 to 399 status clears both counter groups, if either is nonzero, and resets
            // this host's hit count.
            if (isErrorCode(statusCode)) {
                if (failureCount > 0 || blockCount > 0) {
                    reset();
                }
                resetHostCount(host);
            } else if (isWhitelistedCode(statusCode)) {

            } else {
                blockCount++;
                pathSet.put(path, 0);
                ipSet.put(ip, 0);

                // All three limits must be met. Example: h=3, i=2, j=2 needs three blocked
                // responses covering at least two paths and two IPs.
                if (blockCount >= config.h && pathSet.size() >= config.i && ipSet.size() >= config.j) {
                    com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") +  ip + StringDecoder.decode("") + statusCode);
                    scheduleRefresh(false, 0);
                    // Clearing after scheduling means the next trigger needs the full thresholds
                    // again.
                    reset();
                }

                // The host hit is recorded even when the trigger fired.
                recordHostHit(host);
            }

        }
    }

    @Override
    public synchronized void a(Request request, Exception error) {
        if (request == null || error == null) return;
        if (!enabled) return;
        if (!com.bytedance.a.a.c.d.e_2.a(context)) return;

        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {

        }

        if (url == null) return;

        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = request.getIpAddrStr();

        if (!(StringDecoder.decode("").equals(protocol) || StringDecoder.decode("").equals(protocol))) return;

        d_2 config = getConfig();
        if (config == null) return;

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + failureCount + StringDecoder.decode("") + pathCounts.size() + StringDecoder.decode("") + ipCounts.size() + " " + blockCount + StringDecoder.decode("") + pathSet.size() + StringDecoder.decode("") + ipSet.size());

        failureCount++;
        pathCounts.put(path, 0);
        ipCounts.put(ip, 0);

        // Thresholds come from config.e, f and g, matching the h, i, j check on the status path.
        if (failureCount >= config.e && pathCounts.size() >= config.f && ipCounts.size() >= config.g) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip);
            scheduleRefresh(false, 0);
            reset();
        }

        recordHostHit(host);
    }

    /**
     * Expects the header value to split into exactly two parts: an int code and a long timestamp.
     */
    private void handleRetryHeader(m response, String host) {
        if (response == null) return;
        if (!enabled) return;
        String value = response.a(StringDecoder.decode(""), (String) null);
        if (TextUtils.isEmpty(value)) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }

        String[] valueArray = value.split(StringDecoder.decode(""));

        if (valueArray == null || valueArray.length != 2) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }

        int newErrorCode = 0;
        long newTimeStamp = 0;

        try {
            newErrorCode = Integer.parseInt(valueArray[0]);
            newTimeStamp = Long.parseLong(valueArray[1]);
        } catch (Throwable e) {
            e.printStackTrace();
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + host);
        }

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + lastErrorCode + StringDecoder.decode("") + lastTimestamp + StringDecoder.decode("") + newErrorCode + StringDecoder.decode("") + newTimeStamp + " " + host);
        // Equal or older timestamps are ignored, so the same header repeated on many responses
        // acts only once.
        if (newTimeStamp <= lastTimestamp) {
            return;
        }

        lastErrorCode = newErrorCode;
        lastTimestamp = newTimeStamp;

        // The accepted code and timestamp are saved to shared preferences with apply(), which
        // writes asynchronously.
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(""), newErrorCode).putLong(StringDecoder.decode(""), newTimeStamp).apply();

        long delay = 0;

        // Code 10000 forces a refresh with a random delay. Example: l=60 gives nextInt in 0..59,
        // say 17, so the delay is 17000 ms. If l is zero or below, the refresh is sent at once.
        if (lastErrorCode == 10000) {
            d_2 config = getConfig();
            if (config == null) return;

            Random random = new Random(System.currentTimeMillis());
            int refreshInterval = config.l;
            if (refreshInterval > 0) {
                int seconds = random.nextInt(refreshInterval);
                delay = seconds * 1000L;
            }

            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + delay + " " + host);
            scheduleRefresh(true, delay);
        }
    }

    /**
     * Keeps at most one pending refresh. A request made while one is queued is dropped, even if
     * its force flag differs.
     */
    private void scheduleRefresh(boolean force, long delay) {
        if (handler.hasMessages(10000)) return;
        Message message = handler.obtainMessage();
        message.what = 10000;
        message.arg1 = force ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }

    private void refresh(boolean force) {
        d_2 config = getConfig();
        if (config == null) return;

        com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + force);

        long now = SystemClock.elapsedRealtime();
        // A non-forced refresh is skipped within config.k seconds of the last one. Example: k=300,
        // last at 1,000,000 ms, now 1,200,000 ms gives 1,300,000 > 1,200,000, so it is skipped. A
        // forced refresh bypasses the check but still updates lastRefreshTime.
        if (!force && lastRefreshTime + config.k * 1000L > now) {
            com.bytedance.a.a.c.d.c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        lastRefreshTime = now;
        a$b.a(context).b(com.bytedance.a.a.c.d.e_2.a(context));
    }


    /**
     * Despite its name, this returns true for 200 to 399, which a(Request, m) treats as the
     * success branch.
     */
    private boolean isErrorCode(int code) {
        return (code >= 200 && code < 400);
    }

}
