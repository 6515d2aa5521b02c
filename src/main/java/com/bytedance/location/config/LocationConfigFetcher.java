/*
 * Fetches remote configuration for one app id by trying a list of hosts in order, then stores the
 * returned data and throttles how often fetches happen. On the primary process, refreshIfNeeded
 * runs the time and network checks in refreshIfStale. startRequest then claims requestPending and
 * runs doRefresh on a small thread pool. tryHost walks the host array through async HTTP callbacks
 * until one response passes the status check and applyResponse saves it. The outcome is posted to
 * a main-looper handler, which clears the in-flight flags and records the success time, while
 * other processes only reload the persisted config at most once an hour.
 */
package com.bytedance.location.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.downloader.DownloadResponse;
import com.bytedance.downloader.Downloader;
import com.bytedance.downloader.resume.BaseRequest;
import com.bytedance.downloader.resume.GetRequest;
import com.bytedance.net.util.NetLog;
import com.bytedance.net.util.NetworkUtils;
import com.bytedance.net.util.ProcessUtils;
import com.bytedance.common.net.downloader.util.WeakHandler;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Receives the result messages posted to mainHandler; instances are either built per app id or
 * shared through getInstance.
 */
public class LocationConfigFetcher implements WeakHandler.MessageHandler {

    private final Context context;
    private final boolean isPrimaryProcess;
    private static LocationConfigFetcher sInstance;
    /**
     * When true, addCommonParams appends one extra fixed query parameter to every request.
     */
    private volatile boolean forceSend = false;

    /**
     * True until the first refreshIfStale call, which zeroes both timestamps so that call is not
     * throttled by them.
     */
    private boolean firstCall = true;
    /**
     * Set on the worker thread in doRefresh and cleared in handleMessage; while true,
     * refreshIfStale does nothing.
     */
    private boolean requesting = false;
    /**
     * Time a fetch was last started with network available; starts within two minutes of it are
     * skipped.
     */
    private long lastForceTime = 0;
    private ThreadPoolExecutor executor = null;

    /**
     * Claimed by compareAndSet in startRequest and released when a result is handled or
     * tryFirstHost throws, so only one startRequest proceeds until it is released.
     */
    private AtomicBoolean requestPending = new AtomicBoolean(false);

    /**
     * Set once by init; before that, refreshIfStale starts a fetch even without network so that
     * doRefresh still runs init.
     */
    private volatile boolean initialized = false;
    private Downloader httpClient;

    /**
     * Delivers MSG_SUCCESS and MSG_FAILED to handleMessage on the main thread.
     */
    final WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), this);

    // 最近一次成功拉取配置的时间
    private long lastSuccessTime = 0;

    /**
     * Selects which host manager in HttpDnsRegistry supplies hosts, parameters and the config
     * store; the private constructor leaves it 0.
     */
    private int appId;

    /**
     * The process role is determined once here and decides between the fetch path and the hourly
     * reload path in refreshIfNeeded.
     */
    public LocationConfigFetcher(Context ctx, int appid) {
        this.context = ctx;
        isPrimaryProcess = ProcessUtils.isMainProcess(ctx);
        this.appId = appid;
    }

    private LocationConfigFetcher(Context ctx, boolean isPrimaryProcess) {
        context = ctx;
        this.isPrimaryProcess = isPrimaryProcess;
    }

    /**
     * Lazily creates one shared instance under the class lock, keeping the application context;
     * that instance uses app id 0.
     */
    public static LocationConfigFetcher getInstance(Context appContext) {
        synchronized (LocationConfigFetcher.class) {
            if (sInstance == null) {
                boolean isPrimaryProcess = ProcessUtils.isMainProcess(appContext);
                sInstance = new LocationConfigFetcher(appContext.getApplicationContext(), isPrimaryProcess);
            }
            return sInstance;
        }
    }

    /**
     * Builds the request URL by putting the host between a decoded prefix and suffix; an empty
     * host gives null, which tryHost treats as failure.
     */
    private String wrapKey(String host) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        sb.append(StringDecoder.decode("")).append(host).append(StringDecoder.decode(""));
        return sb.toString();
    }

    /**
     * Tries the host at index; each failure inside the callback recurses to index + 1, so hosts
     * are tried one after another. Running past the end posts MSG_FAILED: with two hosts that both
     * fail, the calls go 0, 1, 2, and index 2 ends the chain.
     */
    private void tryHost(final int index) {
        final String[] hosts = getHosts();
        if (hosts == null || hosts.length <= index) {
            postMessage(MSG_FAILED);
            return;
        }
        String host = hosts[index];
        if (TextUtils.isEmpty(host)) {
            postMessage(MSG_FAILED);
            return;
        }

        try {
            String url = wrapKey(host);
            if (TextUtils.isEmpty(url)) {
                postMessage(MSG_FAILED);
                return;
            }

            GetRequest request = this.getHttpClient().newRequestBuilder();
            request.setUrl(url);
            addCommonParams(request);
            // This method returns right after enqueueing; the callback drives the rest of the
            // chain.
            request.enqueue(new Downloader.Callback() {
                @Override
                public void onFailure(BaseRequest baseRequest, IOException e) {
                    tryHost(index + 1);
                }

                @Override
                public void onResponse(BaseRequest baseRequest, DownloadResponse downloadResponse) {
                    if (downloadResponse == null || !downloadResponse.isSuccessful()) {
                        tryHost(index + 1);
                        return;
                    }

                    JSONObject json = null;
                    try {
                        // Any parse error leaves json null, which is handled below as a failure of
                        // this host.
                        json = new JSONObject(downloadResponse.body());
                    } catch (final Exception e) {
                    }
                    // 返回结果不为json格式，尝试下一host
                    if (json == null) {
                        tryHost(index + 1);
                        return;
                    }
                    
                    String status = null;
                    try {
                        // A missing status key leaves status null, which fails the comparison
                        // below.
                        status = json.getString(StringDecoder.decode(""));
                    } catch (Exception e) {
                    }

                    // 服务可用性校验，状态值不符时，尝试下一host
                    if (!StringDecoder.decode("").equals(status)) {
                        tryHost(index + 1);
                        return;
                    }

                    try {
                        //如果应用配置返回错误，尝试下一个
                        if (applyResponse(json)) {
                            postMessage(MSG_SUCCESS);
                        } else {
                            tryHost(index + 1);
                        }
                    } catch (Exception e) {
                        tryHost(index + 1);
                    }
                }
            });
        } catch (Throwable e) {
            StringDecoder.decode("");
            // Errors while building or enqueueing the request are only logged, and no message is
            // posted from here.
            NetLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    // 网络请求时需要带上的通用参数，主要包括位置信息/ABI 等
    private void addCommonParams(GetRequest request) {
        // Parameters are added in a fixed order. Location comes first, only when both coordinates
        // are present, with the city URL-encoded. Then come the force flag and the ABI, followed
        // by the provider's app id, channel, platform, version code and device id.
        if (request == null) {
            return;
        }
        Address address = null;
        if (HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider() != null) {
            address = HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getLocation(context);
        }
        // 位置信息有效时，填充进请求参数
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            // location
            request.addQueryParam(StringDecoder.decode(""), "" + address.getLatitude());
            request.addQueryParam(StringDecoder.decode(""), "" + address.getLongitude());
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                request.addQueryParam(StringDecoder.decode(""), Uri.encode(city));
            }
        }

        if (forceSend) {
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        try {
            String abi = "";
            // Below API 21 the single CPU_ABI field is used; from 21 on, the first and preferred
            // entry of SUPPORTED_ABIS is used; a failure here skips only the ABI parameter.
            if (Build.VERSION.SDK_INT < 21) {
                abi = Build.CPU_ABI;
            } else {
                abi = Build.SUPPORTED_ABIS[0];
            }
            request.addQueryParam(StringDecoder.decode(""), abi);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If there is no params provider, none of these five parameters is sent.
        if (HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider() != null) {
            request.addQueryParam(StringDecoder.decode(""), HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getAppId() + "");
            request.addQueryParam(StringDecoder.decode(""), HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getChannel());
            request.addQueryParam(StringDecoder.decode(""), HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getPlatform());
            request.addQueryParam(StringDecoder.decode(""), HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getVersionCode() + "");
            request.addQueryParam(StringDecoder.decode(""), HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getDeviceId());
        }
    }

    /**
     * Takes either a raw string, which is parsed and status-checked here, or a JSONObject that was
     * already checked; any other type returns false. The current time goes into shared
     * preferences, where init reads it back, and the nested data object goes to the config store.
     * A missing data key throws, and tryHost treats that like a failed host.
     */
    private boolean applyResponse(Object result) throws Exception {
        // just persist json strings and save time for success
        JSONObject configJson = null;
        if (result instanceof String) {
            String res = (String) result;
            if (TextUtils.isEmpty(res)) {
                return false;
            }
            configJson = new JSONObject(res);
            // 服务可用性校验，状态值不符时，直接返回失败
            if (!StringDecoder.decode("").equals(configJson.getString(StringDecoder.decode("")))) {
                return false;
            }
        } else if (result instanceof JSONObject) {
            configJson = (JSONObject) result;
        }
        if (configJson == null) {
            return false;
        }

        JSONObject data = configJson.getJSONObject(StringDecoder.decode(""));
        // 更新本地时间，避免每次启动都大量拉取
        synchronized (this) {
            // Mode 0 equals MODE_PRIVATE, matching init, and the timestamp is written before the
            // data is saved.
            SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
            editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            editor.apply();
        }
        //保存数据
        if (HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore() != null) {
            HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore().saveConfig(data);
        }
        return true;
    }

    /**
     * XORs each character with its index, so applying it twice returns the input; for example "ab"
     * becomes 'a'^0 = 'a' and 'b'^1 = 'c', giving "ac". A null argument throws.
     */
    public static String xorDecode(String encoded){
        char[] raw = encoded.toCharArray();
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (char) (raw[i] ^ i);
        }
        return new String(raw);
    }

    /**
     * Checks the handler for null before sending; sent messages reach handleMessage on the main
     * looper.
     */
    private void postMessage(int type) {
        if (mainHandler != null) {
            mainHandler.sendEmptyMessage(type);
        }
    }

    /**
     * A fetch starts only if every check passes in order: nothing in flight, last success older
     * than the interval, last networked start more than two minutes ago, and network available
     * unless init has not run.
     */
    private void refreshIfStale(boolean force) {
        // 正在请求中时，跳过此次请求
        if (requesting) {
            return;
        }

        // 应用刚启动时首次调用，强制发起一次请求
        if (firstCall) {
            firstCall = false;
            lastSuccessTime = 0;
            lastForceTime = 0;
        }

        // 距离上次拉取配置的时间较短，跳过此次请求（内存版本）
        long refreshInterval = (force ? 3 * 60 * 60 : 12 * 60 * 60) * 1000;
        long currentTime = System.currentTimeMillis();
        // On the first call lastSuccessTime was just zeroed, so currentTime minus 0 far exceeds
        // either interval and this check passes.
        if (currentTime - lastSuccessTime <= refreshInterval) {
            return;
        }

        // 距离上次强制请求不足2分钟，跳过此次请求
        if (currentTime - lastForceTime <= 2 * 60 * 1000) {
            return;
        }

        // 判断网络状况，有网或之前未初始化时发起请求
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        // Before init, a fetch is started even offline; doRefresh then runs init and reports
        // MSG_FAILED.
        if (initialized && !networkAvailable) {
            return;
        }

        // 开始请求远端配置
        if (!startRequest(networkAvailable)) {
            return;
        }
    }

    /**
     * Starts the host chain at index 0 and returns false in both branches; the result arrives
     * later as a message.
     */
    private boolean tryFirstHost() {
        final String[] hosts = getHosts();
        if (hosts == null || hosts.length == 0) {
            return false;
        }

        tryHost(0);

        return false;
    }

    /**
     * Creates the HTTP client on first use with 10-second connect, read and write timeouts, and
     * reuses it for every host.
     */
    private Downloader getHttpClient() {
        if (httpClient == null) {
            httpClient = new Downloader.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Non-forced refresh, which uses the 12-hour interval on the primary process.
     */
    public void refresh() {
        refreshIfNeeded(false);
    }

    /**
     * Message codes posted by tryHost and doRefresh and handled in handleMessage.
     */
    private static final int MSG_SUCCESS = 101;
    private static final int MSG_FAILED = 102;

    /**
     * Both results clear requesting and requestPending so that a later refresh can start; only
     * success moves lastSuccessTime forward.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUCCESS:
                requesting = false;
                lastSuccessTime = System.currentTimeMillis();
                // 输出远端配置拉取信息
                NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                // 首次配置获取完成后，需要重新拉取一次配置
                if (firstCall) {
                    refresh();
                }

                break;
            case MSG_FAILED:
                requesting = false;
                // 首次配置获取完成后，需要重新拉取一次配置
                if (firstCall) {
                    refresh();
                }
                // 输出远端配置拉取失败信息
                StringDecoder.decode("");
                StringDecoder.decode("");
                NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            default:
                // Other codes return early without touching requestPending.
                return;
        }
        requestPending.set(false);
    }

    /**
     * Replaces the pool used by startRequest and refreshIfNeeded; getExecutor builds its own only
     * when this is null.
     */
    public void setExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized on the instance. The primary process runs the throttled fetch, while others
     * schedule a storage reload only while lastSuccessTime is zero or less. A reload sets it, so
     * later calls schedule nothing.
     */
    public synchronized void refreshIfNeeded(boolean force) {
        if (isPrimaryProcess) {
            refreshIfStale(force);
        } else {
            try {
                // 首次启动拉取数据
                if (lastSuccessTime <= 0) {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            refreshOncePerHour();
                        }
                    });
                }
            } catch (Throwable e) {
            }
        }
    }

    // 非主进程每小时更新一次持久化信息到内存
    synchronized void refreshOncePerHour() {
        // 距离上次拉取时间超1小时，拉取一次数据
        long timeGap = System.currentTimeMillis() - lastSuccessTime;
        // Reloads when more than 3,600,000 ms have passed; the time is stamped before the reload,
        // so a failing reload still waits another hour.
        if (timeGap > 60 * 60 * 1000) {
            lastSuccessTime = System.currentTimeMillis();
            try {
                if (HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore() != null) {
                    HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore().reloadConfig();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Claims requestPending atomically, and a second caller gets false while a fetch is pending.
     * Only a networked start records lastForceTime, so offline attempts do not trigger the
     * two-minute wait.
     */
    public boolean startRequest(boolean networkAvailable) {
        StringDecoder.decode("");
        NetLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + requestPending.get());
        if (!requestPending.compareAndSet(false, true)) {
            NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        // 记录强制发出请求的时间
        if (networkAvailable) {
            lastForceTime = System.currentTimeMillis();
        }
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                doRefresh(networkAvailable);
            }
        });

        return true;
    }

    /**
     * Runs once per instance under the instance lock. It restores the last success time from
     * preferences, capping a future value to now, so a time stored one hour ahead becomes the
     * current time. It then asks the config store to load saved data.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }

        initialized = true;
        // 持久化的最近一次请求时间
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        long sp_time = mSp.getLong(StringDecoder.decode(""), 0);
        long currentTime = System.currentTimeMillis();
        lastSuccessTime = (sp_time > currentTime) ? currentTime : sp_time;
        if (HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore() != null) {
            HttpDnsRegistry.getInstance().getHostManager(appId).getConfigStore().loadConfig();
        }
    }

    /**
     * Runs on the executor, with init done first so stored timestamps and config are loaded before
     * fetching. Without network it posts MSG_FAILED at once, which clears the flags set here and
     * in startRequest.
     */
    void doRefresh(boolean networkAvailable) {
        // 输出远端配置拉取日志
        NetLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // 初始化持久化的配置
        init();
        requesting = true;

        if (!networkAvailable) {
            // 无网络
            mainHandler.sendEmptyMessage(MSG_FAILED);
            return;
        }

        try {
            tryFirstHost();
        } catch (Exception e) {
            // If starting the chain throws synchronously, the pending flag is released here so a
            // later startRequest can proceed.
            requestPending.set(false);
        }
    }

    /**
     * Does nothing when called on the main thread; elsewhere the primary process runs init and
     * other processes the hourly reload, and all errors are swallowed.
     */
    public void initOrSync() {
        // 在主线程中调用时直接返回
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            // 主进程执行持久化配置加载，其余进程每小时同步一次
            if (isPrimaryProcess) {
                init();
            } else {
                refreshOncePerHour();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns the provider's host list, or an empty array when there is no provider or the list is
     * null or empty, so callers never get null.
     */
    public String[] getHosts() {
        String[] hosts = null;
        if (HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider() != null)
            hosts = HttpDnsRegistry.getInstance().getHostManager(appId).getParamsProvider().getConfigHosts();
        if (hosts == null || hosts.length <= 0) {
            hosts = new String[0];
        }
        return hosts;
    }

    /**
     * Lazily creates, with a double check under the class lock, a two-thread pool with an
     * unbounded queue; core threads time out after 20 idle seconds.
     */
    public ThreadPoolExecutor getExecutor() {
        if (null == executor) {
            synchronized (LocationConfigFetcher.class) {
                if (null == executor) {
                    //线程池
                    executor = new ThreadPoolExecutor(2, 2, 20L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

}
