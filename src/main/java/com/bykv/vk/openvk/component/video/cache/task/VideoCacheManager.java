/*
 * Runs one background thread that takes media requests and drives video preloading, alongside a
 * local proxy that rewrites play URLs. The first successful initialize, called by the lazily
 * created singleton's constructor, builds a disk cache, switches on global cache state, starts the
 * proxy and the worker thread and sets preload limits; enqueue depends on that setup having
 * succeeded. Requests pass from enqueue to CacheWorker.submit and wait in a preparing queue. On
 * the worker thread they become ready tasks, are dispatched by action code to VideoPreloadManager,
 * and then go back to a small pool for reuse.
 */
package com.bykv.vk.openvk.component.video.cache.task;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.AppContextProvider;
import com.bykv.vk.openvk.component.video.api.info.MediaRequest;
import com.bykv.vk.openvk.component.video.api.util.StorageUtils;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.bykv.vk.openvk.component.video.cache3.LocalProxyServer;
import com.bykv.vk.openvk.component.video.cache3.VideoCacheGlobal;
import com.bykv.vk.openvk.component.video.cache3.VideoPreloadManager;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoCacheManager {
    private HashMap<String, Boolean> cacheFlags = new HashMap<>();
    private CacheWorker worker;

    public static final boolean debugEnabled = VideoLog.isEnabled();

    public static VideoCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null when external storage is not mounted or when PreloadCache construction throws
     * IOException, and either case makes initialize report failure. The cache is capped at 100 *
     * 1024 * 1024 = 104,857,600 bytes.
     */
    private static PreloadCache createDiskCache() {
        if (!StorageUtils.isExternalStorageMounted())
            return null;
        File cacheFile = new File(StorageUtils.getNamedDir(StorageUtils.getDefaultVideoDir(), StringDecoder.decode("")).getPath());
        if (!cacheFile.exists())
            cacheFile.mkdirs();
        PreloadCache preloadCache = null;
        try {
            preloadCache = new PreloadCache(cacheFile);
            preloadCache.setMaxSize((long) (100 * 1024 * 1024));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return preloadCache;
    }

    /**
     * Does the setup only once: while worker is non-null it returns true at once, so the repeated
     * calls from enqueue cost little. A null disk cache returns false before any global state is
     * touched, and an exception while starting the worker or initialising VideoCacheGlobal also
     * returns false.
     */
    public boolean initialize() {
        if (worker == null) {
            PreloadCache diskCache = createDiskCache();
            if (diskCache == null) {
                return false;
            }
            VideoCacheGlobal.setEnabled(true);
            VideoCacheGlobal.setInitialized(true);
            VideoCacheGlobal.setLogLevel(1);
            LocalProxyServer.getInstance().start();
            try {
                worker = new CacheWorker();
                worker.setName(StringDecoder.decode(""));
                worker.start();
                VideoCacheGlobal.init(diskCache, AppContextProvider.getAppContext());
                VideoPreloadManager.getInstance().onProgress(30000L, 30000L, 30000L);
            } catch (Exception e) {
                return false;
            }
            // 10 * 1024 * 1024 - 1 = 10,485,759 bytes, applied only when the try block above
            // completed.
            VideoPreloadManager.getInstance().setMaxCacheSize(10 * 1024 * 1024 - 1);
        }
        return true;
    }

    /**
     * Private so the instance comes from InstanceHolder; a failed initialize here is not rethrown,
     * so callers see it through enqueue's return value.
     */
    private VideoCacheManager() {
        initialize();
    }

    /**
     * Retries initialize on every call, so a request made before storage was available can still
     * succeed later; when setup still fails the request is dropped and false is returned.
     */
    public boolean enqueue(MediaRequest request) {
        if (initialize()) {
            worker.submit(request);
            return true;
        }
        return false;
    }

    /**
     * Uses the backup URL when it is non-empty, else the primary URL, and always passes the
     * primary URL last. For example, backup b and url u give getPlayUrl(false, true, b, u), while
     * an empty backup gives getPlayUrl(false, false, u, u). A null request returns null.
     */
    public String resolveUrl(MediaRequest mediaRequest) {
        if (mediaRequest == null)
            return null;
        boolean fromBackup = false;
        if (!TextUtils.isEmpty(mediaRequest.getBackupUrl())) {
            fromBackup = true;
        }

        String url = fromBackup ? mediaRequest.getBackupUrl() : mediaRequest.getUrl();

        return LocalProxyServer.getInstance().getPlayUrl(false, fromBackup, url, mediaRequest.getUrl());
    }

    /**
     * Consumer thread whose own monitor guards the hand-off: producers add under that lock and
     * notify, and run drains every queued task and then waits on the same monitor.
     */
    class CacheWorker extends Thread {

        private class CacheTask {
            public int action;
            public MediaRequest request;
            public String url;
            public String[] urls;
            public int flags;
            public String backupUrl;

            public CacheTask() {
            }
        }

        private boolean running = true;
        /**
         * Tasks still holding their MediaRequest, added by submit from any thread.
         */
        private Queue<CacheTask> preparingTasks = new LinkedBlockingQueue<>();
        /**
         * Tasks whose URL fields are filled in, drained inside run.
         */
        private Queue<CacheTask> readyTasks = new LinkedBlockingQueue<>();
        /**
         * Pool of at most 10 reusable tasks; offer drops extras once it is full.
         */
        private final Queue<CacheTask> recycledTasks = new ArrayBlockingQueue<>(10);

        public CacheWorker() {
        }

        // No-op check hook.
        private void checkState() {
        }

        // No-op check hook.
        private void checkQueue() {
        }

        @Override
        public void run() {
            // Each pass holds this monitor for the whole drain, so a concurrent submit blocks
            // until wait() below releases the lock.
            while (running) {
                synchronized (this) {
                    if (!preparingTasks.isEmpty()) {
                        prepareTasks();
                    }
                    while (!readyTasks.isEmpty()) {
                        CacheTask task = readyTasks.poll();
                        if (task == null)
                            continue;
                        // Action codes: 0 preloads, 1 cancels task.url, 2 clears preloads, 3 also
                        // stops the proxy server and clears the cache config, 4 clears preloads
                        // and ends the loop.
                        switch (task.action) {
                            case 0:
                                if (task.urls != null && task.urls.length > 0) {
                                    ArrayList<String> urls = new ArrayList<>();
                                    for (String url : task.urls) {
                                        // Keeps only URLs that HttpUtils accepts as HTTP; if none
                                        // pass, an empty array is still handed to preload.
                                        if (HttpUtils.isHttpUrl(url)) {
                                            urls.add(url);
                                        }
                                    }
                                    String[] sources = urls.toArray(new String[urls.size()]);
                                    boolean backup = false;
                                    if (!TextUtils.isEmpty(task.backupUrl)) {
                                        backup = true;
                                    }
                                    // task.url is the backup URL when one exists (set in
                                    // prepareTasks), matching the backup flag.
                                    VideoPreloadManager.getInstance().preload(false, backup, task.flags, task.url, sources);
                                }
                                break;
                            case 1:
                                VideoPreloadManager.getInstance().cancel(task.url);
                                break;
                            case 2:
                                VideoPreloadManager.getInstance().clearAll();
                                break;
                            case 3:
                                VideoPreloadManager.getInstance().clearAll();
                                if (VideoCacheGlobal.getProxyServer() != null)
                                    VideoCacheGlobal.getProxyServer().stop();
                                if (VideoCacheGlobal.getCacheConfig() != null)
                                    VideoCacheGlobal.getCacheConfig().clearAll();
                                break;
                            case 4:
                                VideoPreloadManager.getInstance().clearAll();
                                // The loop condition is checked again only after the wait below
                                // returns.
                                running = false;
                                break;
                        }
                        // Every dispatched task returns to the pool, whatever its action.
                        this.recycleTask(task);
                    }
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Runs on the worker thread inside run's synchronized block. Example: url u and backup b
         * give url=b, urls=[u], backupUrl=b; with an empty backup, url stays u. Nulling request
         * lets the pooled task drop the MediaRequest.
         */
        private void prepareTasks() {
            checkState();
            while (true) {
                CacheTask task = preparingTasks.poll();
                if (task == null)
                    break;
                task.url = task.request.getUrl();
                task.urls = new String[]{task.request.getUrl()};
                task.flags = task.request.getFlags();
                task.backupUrl = task.request.getBackupUrl();
                if (!TextUtils.isEmpty(task.request.getBackupUrl())) {
                    task.url = task.request.getBackupUrl();
                }
                task.request = null;
                enqueueReady(task);
            }
        }

        /**
         * Reuses a pooled task when one exists, otherwise allocates; action and request overwrite
         * what recycleTask left.
         */
        private CacheTask obtainTask(int action, MediaRequest request) {
            checkQueue();
            l.b(StringDecoder.decode(""), StringDecoder.decode("") + recycledTasks.size());
            CacheTask task = recycledTasks.poll();
            if (task == null) {
                task = new CacheTask();
            }
            task.action = action;
            task.request = request;
            return task;
        }

        public void submit(MediaRequest request) {
            enqueuePreparing(obtainTask(0, request));
        }

        /**
         * synchronized because notify needs this monitor held; the notify wakes run out of wait.
         */
        private synchronized void enqueuePreparing(CacheTask task) {
            checkQueue();
            preparingTasks.add(task);
            notify();
        }

        /**
         * Not synchronized itself: notify needs the caller to hold this monitor, as prepareTasks
         * does inside run, or it throws IllegalMonitorStateException. Null tasks are ignored.
         */
        private void enqueueReady(CacheTask task) {
            checkState();
            if (task == null)
                return;
            readyTasks.offer(task);
            notify();
        }

        /**
         * Clears URL and request references and marks action -1; flags and backupUrl are left, but
         * prepareTasks overwrites both before reuse.
         */
        private void recycleTask(CacheTask task) {
            checkState();
            task.urls = null;
            task.url = null;
            task.action = -1;
            task.request = null;
            recycledTasks.offer(task);
        }
    }

    /**
     * Holder idiom: the JVM initialises this class, and so INSTANCE, once and thread-safely on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final VideoCacheManager INSTANCE = new VideoCacheManager();
    }
}
