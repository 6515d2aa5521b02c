/*
 * Lazily builds and shares the networking objects. A singleton holds a Downloader configuration
 * with ten-second timeouts and a RequestQueue created on first use. It also holds a
 * DownloadManager and an ImageLoader, which both run on that queue. The constructor keeps the
 * application context of the context it is given, or falls back to AppContextHolder for null.
 * getInstance always passes the holder's context. displayImage goes through NetworkManager instead
 * of this class's loader.
 */
package com.bytedance.sdk.openadsdk.network2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bytedance.downloader.Downloader;
import com.bytedance.prefetch.PrefetchManager;
import com.bytedance.common.net.request.image.ImageLoader;
import com.bytedance.sdk.component.adnet.core.RequestQueue;
import com.bytedance.sdk.component.adnet.face.IHttpStack;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.network.NetworkManager;
import com.bytedance.sdk.openadsdk.network2.download.DownloadManager;

import java.util.concurrent.TimeUnit;

/**
 * 网络请求、下载与图片加载的单例入口
 */
public class HttpClientManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile HttpClientManager instance;
    private static IHttpStack httpStack;

    private volatile RequestQueue client;
    private ImageLoader imageLoader;
    private DownloadManager downloadManager;
    private final Downloader requestConfig;
    private Context context;

    public static void setHttpStack(IHttpStack httpStack) {
        HttpClientManager.httpStack = httpStack;
    }

    private HttpClientManager(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        } else {
            context = context.getApplicationContext();
        }
        this.context = context;
        // Connect, read and write timeouts are each 10000 ms, which is 10 seconds. Request logging
        // is switched on.
        this.requestConfig = new Downloader.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .enableLogging(true)
                .build();
        // Raises the concurrent request cap to 32 only when the client exposes a dispatcher.
        if (requestConfig.getClient().getDispatcher() != null) {
            requestConfig.getClient().getDispatcher().setMaxRequests(32);
        }
    }

    /**
     * Built on first use over the shared queue from getHttpClient, which creates that queue first
     * if needed.
     */
    private void ensureDownloader() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(getHttpClient());
        }
    }

    public Downloader getRequestConfig() {
        return requestConfig;
    }

    /**
     * Double-checked locking on the class lock, with client declared volatile, creates the queue
     * once even when several threads call this first.
     */
    public RequestQueue getHttpClient() {
        if (client == null) {
            synchronized (HttpClientManager.class) {
                if (client == null) {
                    client = PrefetchManager.newRequestQueue(context);
                }
            }
        }
        return client;
    }

    public DownloadManager getDownloadManager() {
        ensureDownloader();
        return downloadManager;
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager(AppContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    public void loadImage(String url, ImageLoader.Callback callback) {
        // Created on the first loadImage call. It reuses the shared request queue, creating that
        // queue if needed.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(context, getHttpClient());
        }
        imageLoader.loadImage(url, callback);
    }

    public void displayImage(String url, ImageView imageView) {
        // Goes through NetworkManager rather than the ImageLoader above, so calling it does not
        // create the request queue.
        NetworkManager.createRequest(url).into(imageView);
    }
}
