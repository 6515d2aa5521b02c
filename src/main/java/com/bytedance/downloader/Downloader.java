/*
 * Builds one HTTP client from the Builder's timeouts, adding an interceptor only when logging is
 * enabled, and passes that same client to every request and download task it creates. The Builder
 * validates each timeout into whole milliseconds before build() calls the private constructor.
 * startDownload takes an instance id from the listener, tags the interceptor with it, and uses it
 * to look up the host manager and host cache in HttpDnsRegistry. That host manager is configured
 * and initialised on every call, but the host cache is only refreshed and started in some
 * processes.
 */
package com.bytedance.downloader;

import android.content.Context;

import com.bytedance.sdk.common.http.core.HttpClient;
import com.bytedance.sdk.common.http.core.Responses;
import com.bytedance.sdk.common.adnet.support.Logger;
import com.bytedance.downloader.resume.GetRequest;
import com.bytedance.downloader.resume.PostRequest;
import com.bytedance.downloader.resume.ResumableDownloadTask;
import com.bytedance.location.config.DnsInterceptor;
import com.bytedance.location.config.HttpDnsRegistry;
import com.bytedance.location.config.RefreshListener;
import com.bytedance.net.util.ProcessUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Downloader {

    /**
     * Created once in the constructor; each object returned by the factory methods holds this same
     * instance.
     */
    private HttpClient client;
    /**
     * Stays null when the Builder disabled logging, so every use must check for null first.
     */
    private DnsInterceptor loggingInterceptor;

    /**
     * Set only by startDownload from the listener's id, and used as the key for the per-instance
     * objects in HttpDnsRegistry.
     */
    private int taskId;

    /**
     * Static and independent of any Downloader instance: it sets the shared Logger to its most
     * verbose level.
     */
    public static void init() {
        Logger.setLevel(Logger.Level.ALL);
    }

    public HttpClient getClient() {
        return client;
    }


    private Downloader(Builder builder) {

        // Timeouts arrive already checked by Builder.checkDuration, so each one is a non-negative
        // int count of milliseconds.
        HttpClient.Builder clientBuilder = new HttpClient.Builder()
                .connectTimeout(builder.connectMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readMillis, TimeUnit.MILLISECONDS);
        if (builder.loggingEnabled) {
            loggingInterceptor = new DnsInterceptor();
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        client = clientBuilder.build();
    }

    /**
     * 开启网络库
     *
     * @param context          上下文
     * @param isDebug          是否进行debug
     * @param isUrlLogEnabled  是否进行url输出日志
     * @param refreshListener  结果监听
     */
    public void startDownload(Context context, boolean isDebug, boolean isUrlLogEnabled, RefreshListener refreshListener) {
        // Both arguments are checked before any state changes, so a rejected call leaves taskId
        // and the registry untouched.
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (refreshListener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Each call overwrites the id, so a later call with a different listener re-tags the
        // interceptor and switches to another host manager.
        this.taskId = refreshListener.getInstanceId();

        if (loggingInterceptor != null) {
            loggingInterceptor.setInstanceId(taskId);
        }

        // All three calls act on the same host manager for taskId, and the enable flag and
        // listener are set before init runs.
        HttpDnsRegistry.getInstance().getHostManager(taskId).setEnabled(isUrlLogEnabled);
        HttpDnsRegistry.getInstance().getHostManager(taskId).setListener(refreshListener);
        HttpDnsRegistry.getInstance().getHostManager(taskId).init(context, ProcessUtils.isMainProcess(context));
        //远程进程，或isDebug=true时的非主进程，在此启动dns
        //主进程总是在下面启动dns
        if (ProcessUtils.isRemoteProcess(context) || (!ProcessUtils.isMainProcess(context) && isDebug)) {
            HttpDnsRegistry.getInstance().getHostCache(taskId, context).refresh();
            HttpDnsRegistry.getInstance().getHostCache(taskId, context).start();
        }
        // Non-main processes stop here, so only the block above can start the cache for them; a
        // non-main, non-remote process with isDebug false starts nothing.
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        HttpDnsRegistry.getInstance().getHostCache(taskId, context).refresh();
        HttpDnsRegistry.getInstance().getHostCache(taskId, context).start();
    }

    /**
     * 获得一个断点续传的文件下载任务
     */
    public ResumableDownloadTask newResumableTask() {
        // Each call returns a new task, and every task shares this Downloader's client and its
        // timeouts.
        return new ResumableDownloadTask(client);
    }

    /**
     * 获取下载请求下载文件
     */
    public GetRequest newRequestBuilder() {
        return new GetRequest(client);
    }

    /**
     * 获取下载请求下载文件
     */
    public PostRequest newTaskDispatcher() {
        return new PostRequest(client);
    }

    /**
     * Defaults are 10000 ms for each timeout, with logging on, until the setters override them.
     */
    public static final class Builder {
        int connectMillis;
        int readMillis;
        int writeMillis;
        boolean loggingEnabled = true;

        final List<Responses> interceptors = new ArrayList<>();

        public Builder() {
            connectMillis = 10000;
            readMillis = 10000;
            writeMillis = 10000;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectMillis = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readMillis = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeMillis = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }

        /**
         * 开启进行debug
         */
        public Builder enableLogging(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        /**
         * Turns a duration into int milliseconds: 3 SECONDS gives 3000 and zero is accepted. It
         * throws for a negative duration, a null unit, more than Integer.MAX_VALUE ms, or a
         * positive duration that rounds down to 0 ms, such as 500 MICROSECONDS.
         */
        private static int checkDuration(String name, long duration, TimeUnit unit) {
            if (duration < 0) {
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            }
            if (unit == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            long millis = unit.toMillis(duration);
            // For example, 30 DAYS is 2,592,000,000 ms, which exceeds 2,147,483,647 and is
            // rejected here instead of wrapping around in the int cast.
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            }
            if (millis == 0 && duration > 0) {
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            }
            return (int) millis;
        }

        public Downloader build() {
            return new Downloader(this);
        }

    }
}
