/*
 * Holds process-wide settings for the video cache and wires one shared PreloadCache and its
 * database index into the proxy server and preload manager singletons. init must be called before
 * preloading can work, because VideoPreloadManager.preload returns early while its cache or
 * storage is unset. Only the first init with a valid config takes effect; later calls just refresh
 * the stored application context. Other classes read the volatile flags directly, such as
 * preloadMode, which VideoPreloadManager checks on every preload and media change.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.file.DiskFileCache;
import com.bykv.vk.openvk.component.video.cache.file.PreloadCache;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Set;

public class VideoCacheGlobal {

    public final static boolean debug = LogUtils.isDebugEnabled();

    public static volatile boolean logEnabled = false;

    public volatile static Integer cacheVersion = null;

    /**
     * Read by VideoPreloadManager: modes 2 and 3 cancel running preloads when a media URL becomes
     * current, mode 3 also queues them for replay, and mode 1 cancels only the matching key.
     */
    public static volatile int preloadMode = 3;

    @SuppressLint("StaticFieldLeak")
    private volatile static Context appContext;

    static volatile boolean enabled = true;

    static volatile int logLevel = 0;
    static volatile boolean initialized = false;
    static volatile DiskFileCache proxyServer;
    private volatile static DbCacheManager cacheIndex;
    static volatile PreloadCache cacheConfig;

    public static void setEnabled(boolean enabled) {
        VideoCacheGlobal.enabled = enabled;
    }

    public static void init(PreloadCache cache, Context context) {
        if (cache == null || context == null) {
            throw new IllegalArgumentException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        }
        // Stored before the early return, so a repeated init still updates the context even though
        // the first cache config is kept.
        appContext = context.getApplicationContext();
        if (cacheConfig != null) {
            return;
        }
        DiskFileCache proxyServerTmp = proxyServer;
        // A new config is refused when its directory has the same absolute path as the existing
        // DiskFileCache directory.
        if(proxyServerTmp != null && proxyServerTmp.directory.
                getAbsolutePath().equals(cache.dir.getAbsolutePath())){
            throw new IllegalArgumentException(com.torrera.home.workout.hiithomeworkout.StringDecoder.decode(""));
        }
        cacheConfig = cache;
        cacheIndex = DbCacheManager.getInstance(context);
        cacheConfig.addListener(new PreloadCache.Listener() {

            @Override
            public void onFileAdded(String fileName) {
                if (VideoCacheGlobal.debug) {
                    String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                    Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + fileName);
                }
            }


            @Override
            public void onFilesRemoved(Set<String> filesSet) {
                // Keeps the database index in step with the disk by deleting the index entries,
                // under type 0, of files the cache removed.
                cacheIndex.removeEntries(filesSet, 0);
                if (VideoCacheGlobal.debug) {
                    String tag = com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("");
                    Log.i(tag, com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + filesSet);
                }
            }

        });

        // Both singletons get the same cache and index objects, so served and preloaded data land
        // in one store.
        LocalProxyServer server = LocalProxyServer.getInstance();
        server.setPreloadCache(cacheConfig);
        server.setDbCache(cacheIndex);

        VideoPreloadManager manager = VideoPreloadManager.getInstance();
        manager.setCacheConfig(cacheConfig);
        manager.setStorage(cacheIndex);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setInitialized(boolean initialized) {
        VideoCacheGlobal.initialized = initialized;
    }

    public static DiskFileCache getProxyServer() {
        return proxyServer;
    }

    public static void setLogLevel(int logLevel) {
        VideoCacheGlobal.logLevel = logLevel;
    }

    public static PreloadCache getCacheConfig() {
        return cacheConfig;
    }
}
