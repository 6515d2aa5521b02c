/*
 * Prefetches the start of media files into a cache on a small background pool, with at most one
 * running task per cache key and cache type. preload turns a URL into a key, either the raw URL or
 * its MD5. It skips keys that are already cached, being served or already running, then records a
 * CacheDownloadTask in taskMaps and submits it. When a task finishes, taskListener removes it from
 * the map. onMediaChanged coordinates with the current media: depending on
 * VideoCacheGlobal.preloadMode it cancels tasks, and mode 3 parks their requests in
 * pendingRequests until it is called with a null URL, when they are replayed. taskMaps and
 * pendingRequests are each guarded by their own lock.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;
import com.bykv.vk.openvk.component.video.cache.core.db.CacheType;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.file.CacheBase;
import com.bykv.vk.openvk.component.video.cache.file.DiskFileCache;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.bytedance.threadpool.PriorityRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoPreloadManager {

    private static volatile VideoPreloadManager instance;
    private volatile HostResolver mainProxy;
    private volatile HostResolver backupProxy;
    private volatile DbCacheManager storage;
    private volatile PreloadCache cacheConfig;
    private volatile DiskFileCache privateCache;

    /**
     * Fallback limit in bytes, 16 * 10240 = 163840, used when preload gets a maxSize of zero or
     * less.
     */
    private volatile int maxCacheSize = 16 * 10240;
    /**
     * Key 0 holds shared-cache tasks and key 1 holds private-cache tasks. Each map goes from a
     * cache key (raw URL or MD5) to its running task, and every access locks on this SparseArray.
     */
    private final SparseArray<Map<String, CacheDownloadTask>> taskMaps = new SparseArray<>(2);

    /**
     * Requests held back in mode 3. The HashSet drops duplicates using PreloadRequest.equals,
     * which ignores headers and backup URLs, so of two requests differing only in those, the first
     * is kept.
     */
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<>();
    private final CacheDownloadTask.TaskCallback taskListener = new CacheDownloadTask.TaskCallback() {
        @Override
        public void onTaskFinished(CacheDownloadTask task) {
            // Removing the finished task frees its key. Without this, every later preload of the
            // same key would stop at the containsKey check.
            int playerType = task.getSourceType();
            synchronized (taskMaps) {
                Map<String, CacheDownloadTask> taskMap = taskMaps.get(playerType);
                if (taskMap != null) {
                    taskMap.remove(task.path);
                }
            }
            if (VideoCacheGlobal.debug) {
                String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                Log.d(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + task.path);
            }
        }
    };
    /**
     * Declared before executor because field initializers run in order, and createExecutor needs
     * this queue to be non-null.
     */
    private final TaskQueue<Runnable> taskQueue = new TaskQueue<>();
    private final ExecutorService executor = createExecutor(taskQueue);

    private volatile String currentUrl;
    private volatile boolean currentMode;

    private VideoPreloadManager() {
        // Binding happens before any task can be offered, because TaskQueue.offer reads the pool
        // size from the bound executor. Both maps are created here so that preload's map lookup
        // never returns null for key 0 or 1.
        taskQueue.bindExecutor((ThreadPoolExecutor) executor);
        taskMaps.put(0, new HashMap<String, CacheDownloadTask>());
        taskMaps.put(1, new HashMap<String, CacheDownloadTask>());
    }

    /**
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    public static VideoPreloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoPreloadManager.class) {
                if (instance == null) {
                    instance = new VideoPreloadManager();
                }
            }
        }
        return instance;
    }


    public void clearAll() {
        // Runs on the main thread. Tasks are copied out and the maps cleared under the lock, and
        // cancelling happens after the lock is released. pendingRequests is left untouched.
        HttpUtils.postToMainThread(new PriorityRunnable(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")) {
            @Override
            public void run() {
                List<CacheDownloadTask> taskList = new ArrayList<>();
                synchronized (taskMaps) {
                    int size = taskMaps.size();
                    for (int i = 0; i < size; i++) {
                        int key = taskMaps.keyAt(i);
                        Map<String, CacheDownloadTask> taskMap = taskMaps.get(key);
                        if (taskMap != null) {
                            taskList.addAll(taskMap.values());
                            taskMap.clear();
                        }
                    }
                    // Drops tasks still waiting for a thread so they never start. They are also in
                    // taskList, so cancel is called on them too.
                    taskQueue.clear();
                }
                for (CacheDownloadTask task : taskList) {
                    task.cancel();
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.w(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + task + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                    }
                }
            }
        });
    }


    public synchronized void onProgress(long totalSize, long percent, long speed) {

    }

    void setCacheConfig(PreloadCache cache) {
        this.cacheConfig = cache;
    }

    void setPrivateCache(DiskFileCache cache) {
        this.privateCache = cache;
    }

    HostResolver getBackupProxy() {
        return backupProxy;
    }

    void setStorage(DbCacheManager storage) {
        this.storage = storage;
    }

    public void setMaxCacheSize(int maxSize) {
        // Zero or negative values are ignored and the previous limit stays.
        if (maxSize > 0) {
            this.maxCacheSize = maxSize;
        }
        if (VideoCacheGlobal.debug) {
            String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
            Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + maxSize);
        }
    }

    HostResolver getMainProxy() {
        return mainProxy;
    }

    void onMediaChanged(boolean privateMode, String url) {
        // preload compares currentUrl with the cache key, so callers pass the key form here for
        // mode 1 matching to work.
        currentUrl = url;
        currentMode = privateMode;
        if (VideoCacheGlobal.debug) {
            String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
            Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + url);
        }
        // A null URL means no media is current, so the requests parked in mode 3 are replayed.
        if (url == null) {
            HashSet<PreloadRequest> requestSet = null;
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    // Copied and cleared under the lock, so preload, which may add to
                    // pendingRequests again, never changes the set being iterated.
                    requestSet = new HashSet<>(pendingRequests);
                    pendingRequests.clear();
                }
            }
            if (requestSet != null) {
                for (PreloadRequest request : requestSet) {
                    // minSize holds the size preload already resolved, so a replay uses the same
                    // limit. For example, an original call with 0 was stored as 163840.
                    preload(request.isPrivate, request.isRawKey, request.minSize, request.url, request.headers, request.backupUrls);
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + request.url);
                    }
                }
            }
        } else {
            int preloadMode = VideoCacheGlobal.preloadMode;
            // Modes 2 and 3 cancel every task of both types, whatever its URL. For example, with
            // tasks A and B running, onMediaChanged(false, "X") cancels both. In mode 3,
            // pendingRequests then holds A's and B's requests until onMediaChanged(false, null)
            // preloads them again. Other modes cancel nothing here.
            if (preloadMode == 3 || preloadMode == 2) {
                Collection<CacheDownloadTask> taskCollection = null;
                synchronized (taskMaps) {
                    int size = taskMaps.size();
                    for (int i = 0; i < size; i++) {
                        int key = taskMaps.keyAt(i);
                        Map<String, CacheDownloadTask> taskMap = taskMaps.get(key);
                        if (taskMap != null) {
                            Collection<CacheDownloadTask> values = taskMap.values();
                            if (values != null && !values.isEmpty()) {
                                if (taskCollection == null) {
                                    taskCollection = new HashSet<>();
                                }
                                taskCollection.addAll(values);
                            }
                            // Clearing the maps here means a later preload of the same key is not
                            // blocked by a cancelled task.
                            taskMap.clear();
                        }
                    }
                }
                if (taskCollection != null && !taskCollection.isEmpty()) {
                    for (CacheDownloadTask task : taskCollection) {
                        task.cancel();
                        if (VideoCacheGlobal.debug) {
                            String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                            Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + task.url);
                        }
                    }
                    if (preloadMode == 3) {
                        synchronized (pendingRequests) {
                            for (CacheDownloadTask task : taskCollection) {
                                // preload always sets the tag to the task's PreloadRequest, which
                                // is how the original arguments are recovered for replay.
                                PreloadRequest request = (PreloadRequest) task.tag;
                                if (request != null) {
                                    pendingRequests.add(request);
                                }
                            }
                        }
                    }
                }
            } else if (preloadMode == 1) {
                // Mode 1 cancels only the task of the same cache type whose key equals url, and
                // the others keep running.
                CacheDownloadTask taskToCancel;
                synchronized (taskMaps) {
                    Map<String, CacheDownloadTask> taskMap = taskMaps.get(CacheType.typeOf(privateMode));
                    taskToCancel = taskMap != null ? taskMap.remove(url) : null;
                }
                if (taskToCancel != null) {
                    taskToCancel.cancel();
                }
            }
        }
    }

    public void preload(boolean isPrivate, boolean isRawKey, int maxSize, String url, String... backupUrls) {
        preload(isPrivate, isRawKey, maxSize, url, null, backupUrls);
    }

    public void preload(boolean isPrivate, boolean isRawKey, int maxSize, String url, Map<String, String> headers, String... backupUrls) {
        if (VideoCacheGlobal.debug) {
            String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
            Log.d(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        }
        // Private requests need setPrivateCache to have been called; otherwise cacheStore is null
        // and nothing is preloaded.
        CacheBase cacheStore = isPrivate ? privateCache : cacheConfig;
        DbCacheManager dbCacheManager = storage;
        if (cacheStore == null || dbCacheManager == null) {
            if (VideoCacheGlobal.debug) {
                String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                Log.e(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
            }
            return;
        }
        // At least one backup URL is required, and an empty array ends the call.
        if (TextUtils.isEmpty(url) || backupUrls == null || backupUrls.length <= 0) {
            return;
        }
        if (maxSize <= 0) {
            maxSize = this.maxCacheSize;
        }
        // The raw key is used as given. Otherwise the MD5 hex of the URL is the key for the temp
        // file, the task map and the proxy connection check.
        String path = isRawKey ? url : Md5Utils.md5Hex(url);
        final File file = cacheStore.getTempFile(path);
        // Already cached far enough. For example, with maxSize 0 resolved to 163840, a temp file
        // of 200000 bytes ends the call, while a file of 100000 bytes lets the preload go on.
        if (file != null && file.length() >= maxSize) {
            if (VideoCacheGlobal.debug) {
                String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + file.length() + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + maxSize);
            }
            return;
        }
        // Skipped while the local proxy has a connection for this key, so the preload does not
        // fetch the same data.
        if (LocalProxyServer.getInstance().hasConnection(CacheType.typeOf(isPrivate), path)) {
            if (VideoCacheGlobal.debug) {
                String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                Log.w(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + url);
            }
            return;
        }

        CacheDownloadTask task;
        synchronized (taskMaps) {
            Map<String, CacheDownloadTask> taskMap = taskMaps.get(isPrivate ? 1 : 0);
            // Only one task per key and type: a second preload of a running key returns here.
            if (taskMap.containsKey(path)) {
                return;
            }
            PreloadRequest request = new PreloadRequest(isPrivate, isRawKey, maxSize, url, headers, backupUrls);
            String currentUrl = this.currentUrl;
            // With a current media URL, mode 3 parks the request for replay, mode 2 drops it, and
            // mode 1 drops it only when both the cache type and the key match the current media.
            // Requests parked in mode 3 are not put in taskMap, so their duplicates are only
            // removed by the HashSet.
            if (currentUrl != null) {
                int preloadMode = VideoCacheGlobal.preloadMode;
                if (preloadMode == 3) {
                    synchronized (pendingRequests) {
                        pendingRequests.add(request);
                    }
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.w(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + url + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                    }
                    return;
                } else if (preloadMode == 2) {
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.w(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + url);
                    }
                    return;
                } else if (preloadMode == 1 && currentMode == isPrivate && currentUrl.equals(path)) {
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.w(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + url + com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                    }
                    return;
                }
            }

            // Headers are turned into lines and filtered, then copied into new HeaderLine objects
            // so the task owns its own list. Null entries are skipped.
            List<RequestHeadParser.HeaderLine> headerLines = HttpUtils.filterHeaders(HttpUtils.toHeaderList(headers));
            List<RequestHeadParser.HeaderLine> headerList = null;
            if (headerLines != null) {
                headerList = new ArrayList<>(headerLines.size());
                int rawSize = headerLines.size();
                for (int i = 0; i < rawSize; i++) {
                    RequestHeadParser.HeaderLine rawLine = headerLines.get(i);
                    if (rawLine != null) {
                        headerList.add(new RequestHeadParser.HeaderLine(rawLine.name, rawLine.value));
                    }
                }
            }
            // The primary URL is passed separately, and UrlRotator goes over only the backup URLs
            // that pass the HTTP filter. The tag carries the request so onMediaChanged can
            // re-queue it.
            task = new CacheDownloadTask.Builder()
                    .setCacheStore(cacheStore)
                    .setStorage(dbCacheManager)
                    .setUrl(url)
                    .setPath(path)
                    .setUrlIterator(new UrlRotator(HttpUtils.filterHttpUrls(backupUrls)))
                    .setHeaders(headerList)
                    .setMaxSize(maxSize)
                    .setCallback(taskListener)
                    .setTag(request)
                    .build();

            // Recorded under the lock before execution, so a concurrent preload of the same key
            // sees it. execute is called after the lock is released.
            taskMap.put(path, task);
        }
        executor.execute(task);
    }

    public void cancel(String url) {
        // Targets the shared cache with an MD5-derived key, the same key preload uses for
        // non-private, non-raw requests.
        remove(false, false, url);
    }

    public void remove(boolean isPrivate, boolean isRawKey, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Posted to the main thread, so removal happens after this call returns. The key is built
        // the same way preload builds it.
        HttpUtils.postToMainThread(new PriorityRunnable(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")) {
            @Override
            public void run() {
                CacheDownloadTask taskToCancel;
                synchronized (taskMaps) {
                    // The task is found only if CacheType.typeOf(isPrivate) gives the same map key
                    // preload used (isPrivate ? 1 : 0).
                    Map<String, CacheDownloadTask> taskMap = taskMaps.get(CacheType.typeOf(isPrivate));
                    taskToCancel = taskMap != null ? taskMap.remove(isRawKey ? url : Md5Utils.md5Hex(url)) : null;
                }
                if (taskToCancel != null) {
                    taskToCancel.cancel();
                }
            }
        });
    }

    private static ExecutorService createExecutor(final TaskQueue<Runnable> taskQueue) {
        // The thread limit is the CPU count clamped to 1..4, so 8 CPUs give 4 threads and 0 gives
        // 1. With a core size of 0 and a 60-second keep-alive, idle threads all exit. execute
        // always offers to taskQueue first; when offer refuses, the pool adds a worker, and if
        // that fails the rejection handler below takes over.
        int loaderNum = HttpUtils.getCpuCount();
        if (loaderNum < 1) {
            loaderNum = 1;
        } else if (loaderNum > 4) {
            loaderNum = 4;
        }
        return new ThreadPoolExecutor(0, loaderNum,
                60L, TimeUnit.SECONDS,
                taskQueue,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r) {

                            @Override
                            public void run() {
                                try {
                                    // Process.setThreadPriority changes the calling thread, so it
                                    // is done inside run on the worker itself. If it fails, the
                                    // error is printed and the worker still runs.
                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        };
                        thread.setName(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + thread.getId());
                        // Daemon workers do not keep the process alive.
                        thread.setDaemon(true);
                        if (VideoCacheGlobal.debug) {
                            String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                            Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + thread.getName());
                        }
                        return thread;
                    }
                },
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // Keep the rejected task by putting it at the head of the queue
                        try {
                            // Calls offerFirst directly instead of offer, so the busy-pool check
                            // is not repeated and the task cannot be refused again. The deque has
                            // no bound, so the task is kept.
                            taskQueue.offerFirst(r);
                            if (VideoCacheGlobal.debug) {
                                String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                                Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

        );
    }

    /**
     * Snapshot of preload's arguments, used to replay a request. minSize holds the resolved
     * maxSize. url is never empty here, because preload returns before building a request for an
     * empty URL.
     */
    private static final class PreloadRequest {
        final boolean isPrivate;
        final boolean isRawKey;
        final int minSize;
        final String url;
        final Map<String, String> headers;
        final String[] backupUrls;

        PreloadRequest(boolean isPrivate, boolean isRawKey, int minSize, String url, Map<String, String> headers, String[] backupUrls) {
            this.isPrivate = isPrivate;
            this.isRawKey = isRawKey;
            this.minSize = minSize;
            this.url = url;
            this.headers = headers;
            this.backupUrls = backupUrls;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || PreloadRequest.class != obj.getClass()) {
                return false;
            }

            PreloadRequest r = (PreloadRequest) obj;
            if (isPrivate != r.isPrivate) {
                return false;
            } else if (isRawKey != r.isRawKey) {
                return false;
            } else if (minSize != r.minSize) {
                return false;
            }
            return url.equals(r.url);
        }

        @Override
        public int hashCode() {
            // For example, isPrivate true, isRawKey false and minSize 100 give
            // ((1*31+0)*31+100)*31 = 32891, plus url.hashCode().
            int c = isPrivate ? 1 : 0;
            c = c * 31 + (isRawKey ? 1 : 0);
            c = c * 31 + minSize;
            c = c * 31 + url.hashCode();
            return c;
        }
    }

    /**
     * Work queue whose offer decides between growing the pool and queuing. Workers take from the
     * head, and new tasks go to the head, so the most recently submitted preload runs first.
     */
    private static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        private ThreadPoolExecutor executor;

        /**
         * May be bound only once: a second bind throws IllegalStateException, and a null executor
         * throws NullPointerException.
         */
        public void bindExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                } else if (executor == null) {
                    throw new NullPointerException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                }
                this.executor = executor;
            }
        }

        // Refuses the task while all threads are busy and the pool can still grow,
        // so the executor starts a new thread; otherwise queues it at the head.
        @Override
        public boolean offer(T t) {
            synchronized (this) {
                // For example, with a pool of 2 threads, both busy, and a maximum of 4, offer
                // refuses and a third thread starts. With 4 of 4 busy, the task is queued at the
                // head. With no threads yet (0 >= 0 and 0 < max), a first thread starts.
                int size = executor.getPoolSize();
                int active = executor.getActiveCount();
                int maxSize = executor.getMaximumPoolSize();

                if (active >= size && size < maxSize) {
                    if (VideoCacheGlobal.debug) {
                        String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                        Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
                    }
                    return false;
                }
            }
            return offerFirst(t);
        }

    }

}
