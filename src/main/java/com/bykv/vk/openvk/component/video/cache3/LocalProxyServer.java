/*
 * Runs one local proxy server that accepts socket connections on a background thread and hands
 * each one to a ProxyTask on a priority thread pool, and rewrites media URLs so players fetch them
 * through it. start() launches the server thread once; that thread binds an ephemeral port on the
 * host from getHost(), installs the proxy selector, checks the socket with a probe connection,
 * then moves state from 0 to 1 and loops on accept. The task listener tracks running tasks per
 * source type, so hasRunningTask can look up keys and shutdown can cancel every task. getPlayUrl
 * rewrites only while state is 1 and the needed caches have been injected through the setters;
 * otherwise it returns the first URL unchanged.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.file.DiskFileCache;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.bytedance.threadpool.PriorityFutureTask;
import com.bytedance.threadpool.PriorityRunnable;
import com.bytedance.threadpool.ThreadPoolManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalProxyServer {
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there never hands out
     * a partly built object.
     */
    private static volatile LocalProxyServer instance;
    /**
     * Written by the server thread after binding and read from other threads by getPlayUrl and
     * shutdown, hence volatile; port stays 0 until the bind succeeds.
     */
    private volatile ServerSocket serverSocket;
    private volatile int port;
    /**
     * Read once per accepted connection; while it is null, incoming sockets are closed without
     * being served, and getPlayUrl falls back to the first URL.
     */
    private volatile DbCacheManager dbCache;
    private volatile PreloadCache preloadCache;
    private volatile DiskFileCache diskFileCache;
    private volatile HostResolver primaryResolver;
    private volatile HostResolver secondaryResolver;
    // 0 = not started, 1 = running, 2 = stopped
    private final AtomicInteger state = new AtomicInteger(0);
    /**
     * Holds only the sets for source types 0 and 1, created in the constructor; every access
     * synchronizes on this array, because tasks start and end on pool threads.
     */
    private final SparseArray<Set<ProxyTask>> tasksBySourceType = new SparseArray<>(2);
    private final ProxyTask.Listener taskListener = new ProxyTask.Listener() {
        @Override
        public void onTaskStart(ProxyTask task) {
            synchronized (LocalProxyServer.this.tasksBySourceType) {
                // A task whose source type has no set gets null here and is never tracked, so
                // hasRunningTask and cancelAllTasks do not see it.
                Set tasks = (Set) LocalProxyServer.this.tasksBySourceType.get(task.getSourceType());
                if (tasks != null) {
                    tasks.add(task);
                }

            }
        }

        @Override
        public void onTaskEnd(ProxyTask task) {
            if (VideoCacheGlobal.debug) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + task);
            }

            int sourceType = task.getSourceType();
            synchronized (LocalProxyServer.this.tasksBySourceType) {
                Set tasks = (Set) LocalProxyServer.this.tasksBySourceType.get(sourceType);
                if (tasks != null) {
                    tasks.remove(task);
                }

            }
        }
    };
    private final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            int acceptFailures;
            try {
                acceptFailures = 0;
                // Port 0 lets the system choose a free port, and 50 is the accept backlog; the
                // socket listens only on the address from getHost, not on every interface.
                LocalProxyServer.this.serverSocket = new ServerSocket(0, 50, InetAddress.getByName(LocalProxyServer.this.getHost()));
            } catch (IOException e) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(e));
                }

                LocalProxyServer.log(StringDecoder.decode(""), Log.getStackTraceString(e));
                LocalProxyServer.this.shutdown();
                return;
            }

            LocalProxyServer.this.port = LocalProxyServer.this.serverSocket.getLocalPort();
            // getLocalPort returns -1 for an unbound socket, so the port is not usable for
            // building URLs.
            if (LocalProxyServer.this.port == -1) {
                LocalProxyServer.log(StringDecoder.decode(""), "");
                LocalProxyServer.this.shutdown();
                return;
            }

            HostBypassProxySelector.install(LocalProxyServer.this.getHost(), LocalProxyServer.this.port);

            // checkServerReachable already calls shutdown when it fails, so the thread only needs
            // to return here.
            if (!LocalProxyServer.this.checkServerReachable()) {
                return;
            }

            VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""), LocalProxyServer.this.state);
            // If shutdown has already moved state to 2 during the self-test, this CAS fails and
            // the thread exits without serving.
            if (!LocalProxyServer.this.state.compareAndSet(0, 1)) {
                return;
            }

            VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""), LocalProxyServer.this.state);
            if (VideoCacheGlobal.debug) {
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            try {
                // shutdown sets state to 2 and closes the server socket; accept then throws, and
                // the loop condition ends the loop on the next pass.
                while (LocalProxyServer.this.state.get() == 1) {
                    Socket socket;
                    try {
                        socket = LocalProxyServer.this.serverSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LocalProxyServer.log(StringDecoder.decode(""), Log.getStackTraceString(e));
                        // acceptFailures is never reset after a successful accept, so it counts
                        // failures over the server's whole life; the fourth failure ends the loop.
                        if (++acceptFailures > 3) {
                            break;
                        }
                        continue;
                    }

                    DbCacheManager cache = LocalProxyServer.this.dbCache;
                    if (cache != null) {
                        ProxyTask proxyTask = (new ProxyTask.Builder()).setCache(cache).setSocket(socket).setListener(LocalProxyServer.this.taskListener).build();
                        // Each connection runs as its own pool job at priority 10, so a slow
                        // transfer does not block the accept loop.
                        PriorityRunnable runnable = new PriorityRunnable(StringDecoder.decode(""), 10) {
                            @Override
                            public void run() {
                                proxyTask.run();
                            }
                        };
                        ThreadPoolManager.getPriorityPool().execute(runnable);
                        continue;
                    }

                    HttpUtils.closeQuietly(socket);
                }
            } catch (Throwable e) {
                String stackTrace = Log.getStackTraceString(e);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + stackTrace);
                LocalProxyServer.log(StringDecoder.decode(""), stackTrace);
            }

            if (VideoCacheGlobal.debug) {
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            LocalProxyServer.this.shutdown();
        }
    };
    /**
     * Makes start() launch at most one server thread; it is never reset, so a stopped server
     * cannot be started again.
     */
    private final AtomicBoolean started = new AtomicBoolean();

    private LocalProxyServer() {
        this.tasksBySourceType.put(0, new HashSet<>());
        this.tasksBySourceType.put(1, new HashSet<>());
    }

    private void shutdown() {
        // Because both CASes target 2, only the first caller closes the socket and cancels tasks;
        // later calls, including the one at the end of the server thread, do nothing.
        if (this.state.compareAndSet(1, 2) || this.state.compareAndSet(0, 2)) {
            HttpUtils.closeQuietly(this.serverSocket);
            this.cancelAllTasks();
        }

    }

    private void cancelAllTasks() {
        // Tasks are copied and the sets cleared under the lock, then cancelled after it is
        // released; no task code runs while the lock is held, and the sets are not changed while
        // being iterated.
        ArrayList tasks = new ArrayList();
        synchronized (this.tasksBySourceType) {
            int size = this.tasksBySourceType.size();

            for (int index = 0; index < size; ++index) {
                Set taskSet = (Set) this.tasksBySourceType.get(this.tasksBySourceType.keyAt(index));
                if (taskSet != null) {
                    tasks.addAll(taskSet);
                    taskSet.clear();
                }
            }
        }

        Iterator iterator = tasks.iterator();

        while (iterator.hasNext()) {
            ProxyTask task = (ProxyTask) iterator.next();
            task.cancel();
        }

    }

    // Connects to the freshly opened server socket and checks that it answers the handshake.
    private boolean checkServerReachable() {
        // The probe must be submitted before answerProbe, because answerProbe blocks this thread
        // in accept until the probe connects, and futureTask.get then waits for the probe's
        // verdict.
        ProbeTask probeTask = new ProbeTask(this.getHost(), this.port);
        FutureTask<Boolean> futureTask = new PriorityFutureTask<>(probeTask, 5, 1);
        ThreadPoolManager.getPriorityPool().submit(futureTask);
        this.answerProbe();

        try {
            // get has no timeout; it relies on the 2000 ms read timeouts on both ends so that a
            // silent peer cannot block it indefinitely.
            boolean reachable = ((Boolean) futureTask.get()).booleanValue();
            if (!reachable) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                log(StringDecoder.decode(""), "");
                this.shutdown();
                return false;
            } else {
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                if (VideoCacheGlobal.debug) {
                    VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            log(StringDecoder.decode(""), Log.getStackTraceString(e));
            this.shutdown();
            return false;
        }
    }

    // Accepts the probe connection and replies to its handshake line.
    private void answerProbe() {
        Socket socket = null;

        try {
            socket = this.serverSocket.accept();
            // A 2000 ms read timeout keeps a silent client from holding the server thread before
            // the accept loop starts.
            socket.setSoTimeout(2000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // The reply is written only when the first line matches exactly; otherwise nothing is
            // sent, and the probe reads no matching line and reports false.
            if (StringDecoder.decode("").equals(reader.readLine())) {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("").getBytes(HttpUtils.charset));
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            log(StringDecoder.decode(""), Log.getStackTraceString(e));
        } finally {
            HttpUtils.closeQuietly(socket);
        }

        VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String getHost() {
        // The host is decoded from Base64 on every call; the bind, the probe and the URLs built by
        // getPlayUrl all use this same value.
        byte[] decoded = Base64.decode(StringDecoder.decode("").getBytes(), Base64.DEFAULT);
        return new String(decoded);
    }

    HostResolver getPrimaryResolver() {
        return this.primaryResolver;
    }

    HostResolver getSecondaryResolver() {
        return this.secondaryResolver;
    }

    public void start() {
        if (this.started.compareAndSet(false, true)) {
            Thread thread = new Thread(this.serverRunnable);
            thread.setName(StringDecoder.decode(""));
            thread.start();
        }

    }

    /**
     * Scans the set for the given source type while holding the lock; returns false for a null key
     * or for a source type without a set.
     */
    boolean hasRunningTask(int sourceType, String key) {
        if (key == null) {
            return false;
        } else {
            synchronized (this.tasksBySourceType) {
                Set tasks = (Set) this.tasksBySourceType.get(sourceType);
                if (tasks != null) {
                    Iterator iterator = tasks.iterator();

                    while (iterator.hasNext()) {
                        ProxyTask task = (ProxyTask) iterator.next();
                        if (task != null && key.equals(task.key)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }
    }

    public static LocalProxyServer getInstance() {
        if (instance == null) {
            synchronized (LocalProxyServer.class) {
                if (instance == null) {
                    instance = new LocalProxyServer();
                }
            }
        }
        return instance;
    }

    void setDbCache(DbCacheManager dbCache) {
        this.dbCache = dbCache;
    }

    void setPreloadCache(PreloadCache preloadCache) {
        this.preloadCache = preloadCache;
    }

    void setDiskFileCache(DiskFileCache diskFileCache) {
        this.diskFileCache = diskFileCache;
    }

    /**
     * Returns null only when urls is null or empty; every other failed check returns urls[0]
     * unchanged. The checks run in this order: key, database cache, the cache chosen by
     * useDiskCache, running state, URL filtering, proxy key.
     */
    public String getPlayUrl(boolean useDiskCache, boolean useKeyAsIs, String key, String... urls) {
        if (urls != null && urls.length != 0) {
            if (TextUtils.isEmpty(key)) {
                log(StringDecoder.decode(""), StringDecoder.decode(""));
                return urls[0];
            } else if (this.dbCache == null) {
                log(StringDecoder.decode(""), StringDecoder.decode(""));
                return urls[0];
            } else if ((useDiskCache ? this.diskFileCache : this.preloadCache) == null) {
                log(StringDecoder.decode(""), StringDecoder.decode(""));
                return urls[0];
            } else {
                int currentState = this.state.get();
                // Only state 1 has a listening socket and a valid port, so URLs are never built
                // during startup or after shutdown.
                if (currentState != 1) {
                    log(StringDecoder.decode(""), StringDecoder.decode("") + currentState);
                    return urls[0];
                } else {
                    List<String> validUrls = HttpUtils.filterHttpUrls(urls);
                    if (validUrls == null) {
                        log(StringDecoder.decode(""), StringDecoder.decode(""));
                        return urls[0];
                    } else {
                        String cacheKey = key;
                        if (!useKeyAsIs) {
                            // With useKeyAsIs false, the key is replaced by its MD5 hex digest, so
                            // it has a fixed length whatever the input.
                            cacheKey = Md5Utils.md5Hex(key);
                        }

                        // Receives both the original key and the cache key with the filtered URLs;
                        // a null result makes the method fall back to the first URL.
                        String proxyKey = RequestHeadParser.buildKeyWithinLimit(key, cacheKey, validUrls);
                        if (proxyKey == null) {
                            log(StringDecoder.decode(""), StringDecoder.decode(""));
                            return urls[0];
                        } else {
                            StringBuilder builder = new StringBuilder();
                            String url;
                            // The disk-cache form adds one more segment than the preload form; the
                            // rest of each URL is built from the same host, port and proxy key.
                            if (useDiskCache) {
                                builder.append(StringDecoder.decode("")).append(this.getHost());
                                builder.append(StringDecoder.decode("")).append(this.port);
                                builder.append(StringDecoder.decode("")).append("");
                                builder.append(StringDecoder.decode("")).append(proxyKey);
                            } else {
                                builder.append(StringDecoder.decode("")).append(this.getHost());
                                builder.append(StringDecoder.decode("")).append(this.port);
                                builder.append(StringDecoder.decode("")).append(proxyKey);
                            }
                            // The first match of the decoded pattern is removed from the assembled
                            // string before it is returned.
                            url = builder.toString().replaceFirst(StringDecoder.decode(""), "");
                            return url;
                        }
                    }
                }
            }
        } else {
            log(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }

    private static void log(String tag, String msg) {
    }

    /**
     * Client side of the startup self-test, submitted by checkServerReachable and answered by
     * answerProbe on the server thread.
     */
    private static final class ProbeTask implements Callable {
        private final String host;
        private final int port;

        ProbeTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public Boolean probe() {
            Socket socket = null;

            try {
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // Connects to the same host and port the server socket was bound to; the 2000 ms
                // timeout bounds the wait for the reply line.
                socket = new Socket(this.host, this.port);
                socket.setSoTimeout(2000);
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("").getBytes(HttpUtils.charset));
                outputStream.flush();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String response = reader.readLine();
                // Only an exact match of the first reply line counts as reachable; a mismatch, a
                // closed stream (null line), a timeout or any other exception gives false.
                if (StringDecoder.decode("").equals(response)) {
                    return Boolean.TRUE;
                }

                return false;
            } catch (Throwable e) {
                e.printStackTrace();
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                LocalProxyServer.log(StringDecoder.decode(""), Log.getStackTraceString(e));
                return false;
            } finally {
                HttpUtils.closeQuietly(socket);
            }
        }

        @Override
        public Object call() throws Exception {
            return probe();
        }
    }
}
