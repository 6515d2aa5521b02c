/*
 * Base class for tasks that fill a cache entry over HTTP. It holds the cache store, the database
 * storage, the request details and a lifecycle state that leaves "running" only once, either to
 * cancelled or to finished. Subclasses call sendRequest to open a ranged request with forwarded
 * headers and resolved hosts, checkCancelled between steps, publishProgress as bytes arrive and
 * markFinished on success. Progress reaches the listener on the main thread, and only when the
 * percentage rises.
 */
package com.bykv.vk.openvk.component.video.cache3;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.core.error.CacheCancelledException;
import com.bykv.vk.openvk.component.video.cache.file.CacheBase;
import com.bykv.vk.openvk.component.video.cache.file.DiskFileCache;
import com.bykv.vk.openvk.component.video.cache.core.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.net.response.HttpClient;
import com.bykv.vk.openvk.component.video.net.response.HttpClientHolder;
import com.bykv.vk.openvk.component.video.net.response.HttpRequest;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

abstract class BaseCacheTask implements Loadable {
    /**
     * Shared by every instance, so each task gets a distinct, increasing id starting at 1.
     */
    private static final AtomicLong idCounter = new AtomicLong();

    protected volatile CacheBase cacheStore;
    protected final DbCacheManager storage;
    protected ProgressListener listener;

    /**
     * Totals that subclasses update: bytes moved by this task and the time its run took.
     */
    protected final AtomicInteger bytesRead = new AtomicInteger();
    protected final AtomicLong elapsedTime = new AtomicLong();

    protected volatile String url;
    protected volatile String path;
    protected volatile List<RequestHeadParser.HeaderLine> headers;
    protected volatile RequestHeadParser source;
    protected volatile UrlRotator urlIterator;

    /**
     * One-shot abort flag. sendRequest checks it after building the request, clears it and returns
     * null instead of sending.
     */
    protected volatile boolean aborted = false;

    public final long taskId = idCounter.incrementAndGet();

    // 0 = running, 1 = cancelled, 2 = finished
    private final AtomicInteger state = new AtomicInteger(0);
    /**
     * Highest percentage already posted. It starts at -1 so that a first value of 0 still passes
     * the check in publishProgress.
     */
    private int lastProgress = -1;

    public BaseCacheTask(CacheBase cacheStore, DbCacheManager storage) {
        this.cacheStore = cacheStore;
        this.storage = storage;
    }

    /**
     * Builds and sends one request for a candidate. Mode is 4 when the method matches a fixed
     * name, otherwise 0. The range value comes from offset and limit, and no range header is sent
     * when buildRangeValue returns null. The result is null when the abort flag was set.
     */
    protected BaseResponse sendRequest(UrlRotator.Candidate candidate, int offset, int limit, String method) throws IOException {
        HttpClient client = HttpClientHolder.getInstance().getClient();
        HttpRequest request = new HttpRequest();
        Map<String, String> headerMap = new HashMap<>();
        request.url = candidate.url;
        request.mode = 0;
        if (StringDecoder.decode("").equalsIgnoreCase(method)) {
            request.mode = 4;
        }
        // Reads the volatile list once, so the null check and the loop see the same list.
        List<RequestHeadParser.HeaderLine> srcHeaders = this.headers;
        if (srcHeaders != null && !srcHeaders.isEmpty()) {
            // copy the incoming headers except the ones the cache sets itself
            for (RequestHeadParser.HeaderLine header : srcHeaders) {
                if (!StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)) {
                    headerMap.put(header.name, header.value);
                }
            }
        }
        String rangeHeader = HttpUtils.buildRangeValue(offset, limit);
        if (rangeHeader != null) {
            headerMap.put(StringDecoder.decode(""), rangeHeader);
        }
        if (VideoCacheGlobal.initialized) {
            headerMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        VideoPreloadManager ownerContext = VideoPreloadManager.getInstance();
        LocalProxyServer proxyServer = LocalProxyServer.getInstance();
        // Without a parsed source, the host resolvers come from the preload manager; with one,
        // they come from the local proxy server.
        boolean noSource = (this.source == null);
        HostResolver primary = noSource
                ? ownerContext.getMainProxy()
                : proxyServer.getPrimaryStats();
        HostResolver secondary = noSource
                ? ownerContext.getBackupProxy()
                : proxyServer.getSecondaryStats();
        if (primary != null || secondary != null) {
            if (primary != null) {
                // Each resolver maps the candidate's sequence number to a host. A missing resolver
                // leaves its host field unset.
                request.primaryHost = primary.resolve(candidate.sequence);
            }
            if (secondary != null) {
                request.secondaryHost = secondary.resolve(candidate.sequence);
            }
        }
        request.headers = headerMap;
        // The flag is cleared here, so only the one request built after the abort is dropped.
        if (this.aborted) {
            this.aborted = false;
            return null;
        }
        return client.execute(request);
    }

    public void cancel() {
        // Moves only from running (0) to cancelled (1). A finished task stays finished, and
        // cancelling twice changes nothing.
        state.compareAndSet(0, 1);
    }

    /**
     * Drops calls with a non-positive total or a negative current value. It emits only at log
     * level 1, or at level 2 for source type 1. Example: current 4096 of total 8192 gives 50. The
     * synchronized check drops any value not above the last one posted, so 50 followed by 50 posts
     * once.
     */
    protected void publishProgress(int total, int current) {
        if (total <= 0 || current < 0) {
            return;
        }
        int verbose = VideoCacheGlobal.logLevel;
        int sourceType = getSourceType();
        boolean canEmit = verbose == 1
                || (verbose == 2 && sourceType == 1);
        if (canEmit) {
            int percent = (int) ((float) current / total * 100.0f);
            if (percent > 100) {
                percent = 100;
            }
            synchronized (this) {
                if (percent <= this.lastProgress) {
                    return;
                }
                this.lastProgress = percent;
            }
            HttpUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Reads lastProgress when the runnable runs, so a later, higher value may
                    // already have replaced the one computed.
                    ProgressListener progressListener = BaseCacheTask.this.listener;
                    if (progressListener != null) {
                        progressListener.onProgress(
                                BaseCacheTask.this.urlIterator,
                                BaseCacheTask.this.lastProgress);
                    }
                }
            });
        }
    }

    /**
     * Does nothing here. Subclasses override it to react to a failed attempt; the first argument
     * is whether the source type is 1.
     */
    protected void onError(Boolean local, String url, @NonNull Throwable ex) {
    }

    public boolean isCancelled() {
        return state.get() == 1;
    }

    protected void markFinished() {
        // Like cancel, this succeeds only from running, so a cancelled task can never become
        // finished.
        state.compareAndSet(0, 2);
    }

    public boolean isFinished() {
        return state.get() == 2;
    }

    protected void checkCancelled() throws CacheCancelledException {
        if (isCancelled()) {
            throw new CacheCancelledException();
        }
    }

    /**
     * A parsed source's metadata decides the type. Otherwise a DiskFileCache store gives 1 and any
     * other store gives 0.
     */
    protected int getSourceType() {
        if (source != null) {
            return source.meta.sourceType;
        }
        return (cacheStore instanceof DiskFileCache) ? 1 : 0;
    }

    protected boolean isLocalSource() {
        return getSourceType() == 1;
    }
}
