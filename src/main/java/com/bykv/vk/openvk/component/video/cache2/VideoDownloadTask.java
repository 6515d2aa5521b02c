/*
 * Downloads one file over HTTP into a temp file, renames it to its final name when complete, and
 * reports results to every attached listener. The first addListener call decides whether a
 * download is needed and, if so, starts an asynchronous request that continues from the temp
 * file's current length; later calls only join the listener list. The callback streams the body to
 * disk in buffered chunks, checks the cancelled flag between reads, and ends by calling
 * DownloadManager.stopTask, which removes this task from the shared map.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.AppContextProvider;
import com.bykv.vk.openvk.component.video.api.download.listener.DownloadListener;
import com.bykv.vk.openvk.component.video.api.info.DownloadInfo;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.bykv.vk.openvk.component.video.core.util.FileUtil;
import com.bytedance.sdk.component.network.http.HttpCall;
import com.bytedance.sdk.component.network.http.HttpCallback;
import com.bytedance.sdk.component.network.http.HttpClient;
import com.bytedance.sdk.component.network.http.HttpRequest;
import com.bytedance.sdk.component.network.http.HttpResponse;
import com.bytedance.sdk.component.network.http.ResponseBody;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoDownloadTask {

    private Context context;

    private DownloadInfo request;

    /**
     * Set by DownloadManager.stopTask on the caller's thread and read by the network callback
     * thread, hence volatile.
     */
    private volatile boolean cancelled = false;

    private File tempFile = null;

    private File finalFile = null;

    /**
     * Guarded by the DownloadListener class lock once a download is running; the dispatch methods
     * iterate it under the same lock.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();

    private volatile boolean running = false;

    public VideoDownloadTask(Context context, DownloadInfo request) {
        this.context = context;
        this.request = request;
        this.tempFile = FileUtil.getTempFile(request.getDirectory(), request.getFileName());
        this.finalFile = FileUtil.getFinalFile(request.getDirectory(), request.getFileName());
    }

    /**
     * Clears partial data after a failed write so the next attempt starts from zero bytes; errors
     * are only printed.
     */
    private void deleteFiles() {
        try{
            finalFile.delete();
            tempFile.delete();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * A failed rename is logged, not rethrown, so callers carry on and the data stays in the temp
     * file.
     */
    private void renameTempFile() {
        try{
            if(!tempFile.renameTo(finalFile)){
                throw new IOException(StringDecoder.decode("") + tempFile +
                        StringDecoder.decode("") + finalFile + StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            VideoLog.d(StringDecoder.decode(""),e.getMessage());
        }
    }

    private void startDownload() {
        // Reuses the app-wide client's settings when one is registered, then overrides all three
        // timeouts with the request's millisecond values.
        HttpClient.Builder builder;
        if(AppContextProvider.getHttpClient() != null){
            builder = AppContextProvider.getHttpClient().newBuilder();
        }else {
            builder = new HttpClient.Builder();
        }
        builder.connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(),TimeUnit.MILLISECONDS)
                .writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);
        HttpClient client = builder.build();

        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();

        // Continue from the bytes already stored in the temp file.
        final long startLength = tempFile.length();

        if(request.isResumable()){
            requestBuilder.header(StringDecoder.decode("")
                    ,StringDecoder.decode("") + startLength + StringDecoder.decode(""))
                    .url(request.getUrl())
                    .get()
                    .build();

        }else {
            requestBuilder.header(StringDecoder.decode("")
                    ,StringDecoder.decode("") + startLength + StringDecoder.decode("") + request.getTotalSize())
                    .url(request.getUrl())
                    .get()
                    .build();
        }

        client.newCall(requestBuilder.build()).enqueue(new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dispatchError(request, 601, e.getMessage());
                DownloadManager.stopTask(request);
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                InputStream inputStream = null;
                RandomAccessFile raf = null;
                ResponseBody responseBody = null;
                int responseCode = 601;
                long cacheLength = 0;
                long offset = startLength;
                try{
                    if(response == null){
                        dispatchError(request, responseCode, StringDecoder.decode(""));
                        return;
                    }
                    boolean success = response.isSuccessful();

                    if(!success){
                        dispatchError(request, response.code(), response.message());
                        return;
                    }
                    responseBody = response.body();
                    if (success && responseBody != null) {
                        // cacheLength is the expected final file size; e.g. 1000 bytes already on
                        // disk plus a 4000-byte body gives 5000.
                        cacheLength = startLength + responseBody.contentLength();
                        inputStream = responseBody.byteStream();
                    }

                    if (inputStream == null) {
                        dispatchError(request, response.code(), response.message());
                        return;
                    }

                    raf = new RandomAccessFile(tempFile, StringDecoder.decode(""));

                    int bufferFragmentSize = 8192;
                    byte[] buffer = new byte[bufferFragmentSize];
                    int len = 0;
                    long total = 0L;
                    int read;
                    // Each read fills the buffer from index len, so short reads accumulate until
                    // the buffer is full or the body ends.
                    while ((read = inputStream.read(buffer, len, bufferFragmentSize - len)) != -1) {
                        // Checked after every read; listeners get onProgress with the HTTP code,
                        // and the finally block still closes streams and calls stopTask.
                        if(cancelled){
                            dispatchProgress(request, response.code());
                            return;
                        }

                        len += read;
                        total += read;
                        // Write the buffer out when it is full or the last bytes have arrived.
                        if ((total % bufferFragmentSize == 0) || (total == (cacheLength - startLength))) {
                            // offset is the absolute file position, so each chunk lands right
                            // after the previous one.
                            FileUtil.writeChunk(raf, buffer, Long.valueOf(offset).intValue(), len,request.getFileName());
                            offset += len;
                            len = 0;
                        }
                    }

                    // Only a resumable request whose temp file reached the expected size is moved
                    // to the final file; otherwise the data stays in the temp file.
                    if (request.isResumable() && cacheLength == tempFile.length()) {
                        renameTempFile();
                    }

                    dispatchStatus(request, response.code());
                }catch (Throwable e){
                   e.printStackTrace();
                   // Any exception while streaming discards both files and reports the response
                   // code when a response exists, else 601.
                   deleteFiles();
                   dispatchError(request, response != null ? response.code() : responseCode, e.getMessage());
                }finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (raf != null) {
                            raf.close();
                        }

                        if (responseBody != null) {
                            responseBody.close();
                        }

                        if (response != null) {
                            response.close();
                        }
                        VideoLog.d(StringDecoder.decode(""), StringDecoder.decode(""), request.getUrl(),StringDecoder.decode(""), request.getTotalSize());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Runs on every exit from onResponse, including early returns and
                    // cancellation, so the task leaves the map once the call ends.
                    DownloadManager.stopTask(request);
                }

            }
        });
    }

    public void addListener(DownloadListener listener) {
        // Once a download is in flight, a new listener only joins the list and hears that
        // download's outcome.
        if(running){
            synchronized (DownloadListener.class){
                listeners.add(listener);
            }
            return;
        }

        listeners.add(listener);

        // A download starts only if the final file is missing and the request is resumable or the
        // temp file is short; e.g. a non-resumable 5000-byte file with 5000 temp bytes counts as
        // done.
        if(!finalFile.exists()){
            if(request.isResumable() || (tempFile.length() < request.getTotalSize())){
                running = true;

                this.request.setStatus(0);

                startDownload();
                return;
            }
        }

        VideoLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        // Reached when nothing needs downloading: listeners get status 200 at once and the task
        // removes itself from the map.
        this.request.setStatus(1);

        dispatchStatus(request, 200);

        DownloadManager.stopTask(request);
    }

    public DownloadInfo getRequest(){
        return request;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * All three dispatchers share the DownloadListener class lock across every task, so callbacks
     * from different tasks never overlap; null listeners are skipped.
     */
    private void dispatchStatus(DownloadInfo request, int status) {
        synchronized (DownloadListener.class){
            for(DownloadListener l : listeners){
                if(l != null){
                    l.onStatus(request, status);
                }
            }
        }
    }

    private void dispatchError(DownloadInfo request, int code, String msg) {
        synchronized (DownloadListener.class){
            for(DownloadListener l : listeners){
                if(l != null){
                    l.onError(request, code, msg);
                }
            }
        }
    }

    private void dispatchProgress(DownloadInfo request, int progress) {
        synchronized (DownloadListener.class){
            for(DownloadListener l : listeners){
                if(l != null){
                    l.onProgress(request, progress);
                }
            }
        }
    }
}
