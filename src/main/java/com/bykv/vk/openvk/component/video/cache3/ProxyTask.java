/*
 * Serves one player connection on a local socket. It parses the HTTP request head, then answers
 * either from the cached file, when enough bytes are already on disk, or from the network while
 * copying the bytes into the cache file. run drives the whole lifetime: openConnection fills the
 * shared fields url, path, headers and urlIterator, handleRequests tries URL candidates in turn,
 * and dispatchRequest picks a headers-only or a body reply. When the cached file is shorter than
 * the entry's content length, writeToFile starts a background CacheDownloadTask held in
 * pendingTask and waits on its lock for new bytes. ChunkWriter tracks the absolute byte offset
 * already sent to the player, and each read and write resumes from it.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.CacheCancelledException;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.CacheMismatchException;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.ResponseException;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.WriteException;
import com.bykv.vk.openvk.component.video.cache.file.CacheBase;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.bytedance.threadpool.PriorityFutureTask;
import com.bytedance.threadpool.PriorityRunnable;
import com.bytedance.threadpool.ThreadPoolManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/* Proxy serving for HTTP flow.
 *
 * ProxyTask will serve data request from the player.
 */
class ProxyTask extends BaseCacheTask {
    /**
     * Player connection; run closes it after the request has been handled, whatever the outcome.
     */
    private final Socket socket;
    private final Listener listener2;
    private final VideoPreloadManager dispatcher;
    /**
     * Background download feeding the cache file while writeToFile reads it. It is volatile
     * because cancel, which may run on another thread, clears it through cancelPending.
     */
    private volatile CacheDownloadTask pendingTask;
    /**
     * Set to false after a RandomAccessWriter.StorageException, so later rounds in handleRequests
     * skip the file and stream from the network.
     */
    private volatile boolean cacheEnabled = true;

    /**
     * The listener may be null; every callback checks for that.
     */
    ProxyTask(Builder builder) {
        super(builder.storage, builder.cache);
        this.socket = builder.socket;
        this.listener2 = builder.listener;
        this.dispatcher = VideoPreloadManager.getInstance();
    }

    @Override
    public void run() {
        // A null writer means the request head could not be read or no cache was available, so
        // nothing is served and no listener callback fires.
        ChunkWriter writer = this.openConnection();
        if (writer == null) {
            return;
        }
        if (listener2 != null) {
            listener2.onTaskStart(this);
        }
        // Marks the path as being cached until stopCaching runs below, after handleRequests has
        // returned or thrown.
        cacheStore.startCaching(path);
        if (VideoCacheGlobal.preloadMode != 0) {
            CacheEntry entry = storage.findEntry(path, source.meta.enabled);
            // In preload mode the dispatcher is told about this path only when the media is not
            // fully cached: there is no entry, or the file is shorter than the entry's content
            // length.
            if (entry == null || cacheStore.getCacheFile(path).length() < entry.contentLength) {
                dispatcher.onMediaChanged(this.isLocalSource(), path);
            }
        }

        try {
            handleRequests(writer);
        } catch (CacheCancelledException e) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
            }
        } catch (Throwable throwable) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), Log.getStackTraceString(throwable));
            }
        }

        // The cleanup runs in this order for both normal and failed requests: stop caching, clear
        // the dispatcher's current media, cancel the pending download, close the socket, then
        // notify the listener.
        cacheStore.stopCaching(path);
        dispatcher.onMediaChanged(this.isLocalSource(), null);
        this.cancel();
        HttpUtils.closeSocket(socket);
        if (listener2 != null) {
            listener2.onTaskEnd(this);
        }
    }

    /**
     * Tries URL candidates until one round serves the request. It returns true on success, or
     * after a WriteException, because a broken player socket makes retrying pointless.
     * ResponseException marks the candidate failed and moves on. A timeout marks it slow.
     * CacheMismatchException stops all retries. Any other exception is logged and the loop
     * continues.
     */
    private boolean handleRequests(ChunkWriter writer)
        throws CacheCancelledException {
        while (urlIterator.hasMoreRounds()) {
            checkCancelled();
            UrlRotator.Candidate candidate = urlIterator.next();
            try {
                this.dispatchRequest(writer, candidate);
                return true;
            } catch (ResponseException e) {
                candidate.markFailed();
                onError(isLocalSource(), url, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    candidate.markSlow();
                }
                // An IOException seen after cancellation is only logged, not reported through
                // onError.
                if (isCancelled()) {
                    if (VideoCacheGlobal.debug) {
                        if (StringDecoder.decode("").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onError(isLocalSource(), url, e);
                }
            } catch (WriteException e) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                }
                return true;
            } catch (RandomAccessWriter.StorageException e) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                }
                // Caching stays off for the rest of this task, so the next round goes through
                // streamFromNetwork without a cache writer.
                cacheEnabled = false;
                onError(isLocalSource(), url, e);
            } catch (CacheMismatchException e) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                }
                return false;
            } catch (Exception e) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                }
            }
        }
        return false;
    }

    /**
     * Dispatches by request method: one method is answered with the headers only,
     * any other also gets the body.
     */
    private void dispatchRequest(ChunkWriter writer, UrlRotator.Candidate candidate)
        throws WriteException, IOException, RandomAccessWriter.StorageException, CacheCancelledException, CacheMismatchException {

        if (StringDecoder.decode("").equalsIgnoreCase(source.requestLine.method)) {
            writeCached(writer, candidate);
        } else {
            readFromFile(writer, candidate);
        }
    }

    private void writeCached(ChunkWriter writer, UrlRotator.Candidate candidate)
        throws IOException, WriteException {
        byte[] h = fetchBytes(storage.findEntry(path, source.meta.enabled), writer, candidate);
        if (h == null) {
            return;
        }
        writer.writeHeaders(h, 0, h.length);
    }

    // ── Pipe File Cache->Socket ───────────────────────────────────────────────────
    private void readFromFile(ChunkWriter writer, UrlRotator.Candidate candidate)
        throws RandomAccessWriter.StorageException, WriteException, IOException, CacheCancelledException, CacheMismatchException {

        // The file is used only when it holds bytes past the player's position. Example: cacheSize
        // 5000 and position 2000 gives remaining 3000, so writeToFile serves from offset 2000. At
        // position 6000, remaining is -1000 and the request falls through to the network.
        if (cacheEnabled) {
            File cacheFile = cacheStore.getCacheFile(path);
            long cacheSize = cacheFile.length();
            CacheEntry entry = storage.findEntry(path, source.meta.enabled);
            int pos = writer.getPosition();
            int remaining = (int) (cacheSize - pos);
            int contentLength = entry == null ? -1 : entry.contentLength;
            if (cacheSize > writer.getPosition()) {
                if (VideoCacheGlobal.debug) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (cacheSize - pos));
                }
                reportProgress(true, remaining, contentLength, (int) cacheSize, pos);
                writeToFile(entry, cacheFile, writer, candidate);
                return;
            } else {
                reportProgress(false, remaining, contentLength, (int) cacheSize, pos);
            }
        } else {
            reportProgress(false, 0, 0, 0, writer.getPosition());
        }

        streamFromNetwork(writer, candidate);
    }

    /**
     * Builds the response header bytes for the current position. With a known entry no network
     * call is made. Otherwise the request for offset 0 is sent only to validate the response and
     * create the cache entry; the body is never read, and the finally block closes it. It returns
     * null only when sendRequest returns null.
     */
    private byte[] fetchBytes(CacheEntry entry, ChunkWriter writer, UrlRotator.Candidate candidate) throws IOException {

        if (entry != null) {
            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return HttpUtils.buildRequestHeaders(entry, writer.getPosition()).getBytes(HttpUtils.charset);
        }

        BaseResponse response = sendRequest(candidate, 0, -1, StringDecoder.decode(""));
        if (response == null) {
            return null;
        }

        try {
            String reason = HttpUtils.validateResponse(response, false, false);
            if (reason != null) {
                // An invalid response surfaces as ResponseException, which makes handleRequests
                // mark this candidate failed.
                throw new ResponseException(reason + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }
            entry = HttpUtils.getOrCreateCacheEntry(response, storage, path, source.meta.enabled);
            if (VideoCacheGlobal.debug) {
                Log.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return HttpUtils.buildRequestHeaders(entry, writer.getPosition()).getBytes(HttpUtils.charset);
        } finally {
            HttpUtils.closeQuietly(response.getBodyStream());
        }
    }

    /**
     * Serves the body from the cache file, starting at the writer position and ending at the entry
     * length or the requested end. If the file is still incomplete, it keeps a background download
     * appending to the file and polls it for new bytes.
     */
    private void writeToFile(CacheEntry entry, File file, ChunkWriter writer, UrlRotator.Candidate candidate)
        throws IOException, WriteException, RandomAccessWriter.StorageException, CacheCancelledException, CacheMismatchException {

        // Headers go out at most once per connection, even when several rounds reach this point.
        if (!writer.isHeadersSent()) {
            byte[] h = fetchBytes(entry, writer, candidate);
            checkCancelled();
            if (h == null) {
                return;
            }
            writer.writeHeaders(h, 0, h.length);
        }

        if (entry == null) {
            entry = storage.findEntry(path, source.meta.enabled);
            if (entry == null) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Called only for its side effect of storing a new entry; the returned header
                // bytes are discarded because headers were already handled above.
                fetchBytes(null, writer, candidate);
                entry = storage.findEntry(path, source.meta.enabled);
                if (entry == null) {
                    throw new ResponseException(StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
                }
            }
        }

        PriorityFutureTask future = null;
        if (file.length() < entry.contentLength) {
            BaseCacheTask task = pendingTask;
            // An existing live download is reused. In that case future stays null and this call
            // does not wait for it in the finally block.
            if (task == null || task.isCancelled() || task.isFinished()) {
                CacheDownloadTask _task = pendingTask = new CacheDownloadTask.Builder()
                        .setCacheStore(cacheStore)
                        .setStorage(storage)
                        .setUrl(url)
                        .setPath(path)
                        .setUrlIterator(new UrlRotator(candidate.url))
                        .setHeaders(headers)
                        .setSource(source)
                        .setCallback(new CacheDownloadTask.TaskCallback() {
                            @Override
                            public void onTaskFinished(CacheDownloadTask task) {
                                // The background task's byte and time counters are added to this
                                // task's counters, so stats cover both the direct and the
                                // background transfer.
                                bytesRead.addAndGet(task.bytesRead.get());
                                elapsedTime.addAndGet(task.elapsedTime.get());
                                // Wakes the read loop below, which waits on the same lock when it
                                // reaches the current end of the file.
                                synchronized (task.lock) {
                                    task.lock.notifyAll();
                                }
                                if (task.isFinished()) {
                                    dispatcher.onMediaChanged(isLocalSource(), null);
                                }
                            }
                        }).build();
                PriorityFutureTask run = new PriorityFutureTask<>(_task, null, 10, 1);
                future = run;
                ThreadPoolManager.execute(new PriorityRunnable(StringDecoder.decode("")) {
                    @Override
                    public void run() {
                        run.run();
                    }
                });
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }

        RandomAccessWriter raf = null;
        byte[] buffer = new byte[8192];

        try {
            raf = new RandomAccessWriter(file, StringDecoder.decode(""));
            raf.seek(writer.getPosition());
            // Example: contentLength 10000 with meta.end 4000 gives end 4000. With meta.end 0, end
            // is 10000.
            int end = source.meta.end > 0 ? Math.min(entry.contentLength, source.meta.end) : entry.contentLength;
            while (writer.getPosition() < end) {
                checkCancelled();
                int n = raf.read(buffer);
                // Hitting the end of the file before end means the bytes are not downloaded yet.
                // The download's stream or storage error is rethrown first. With no live download
                // the file can never grow, so the candidate is failed.
                if (n <= 0) {
                    CacheDownloadTask task = pendingTask;
                    if (task != null) {
                        CacheMismatchException mismatch = task.getStreamError();
                        if (mismatch != null) {
                            throw mismatch;
                        }
                        RandomAccessWriter.StorageException failure = task.getHttpError();
                        if (failure != null) {
                            throw failure;
                        }
                    }
                    if (task == null || task.isCancelled() || task.isFinished()) {
                        if (VideoCacheGlobal.debug) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        throw new ResponseException(StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
                    }
                    checkCancelled();
                    // Wait for the background download to append more data
                    synchronized (task.lock) {
                        try {
                            // A timed wait of at most one second, so cancellation and download
                            // errors are rechecked even if no notification arrives.
                            task.lock.wait(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    writer.writeAndCount(buffer, 0, n);
                }
                checkCancelled();
            }

            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + writer.getPosition() + StringDecoder.decode("") + end);
            }
            markFinished();
        } finally {
            if (raf != null) {
                raf.close();
            }
            // When this call started the download, it blocks until that download finishes. Any
            // failure from it is only printed.
            if (future != null) {
                try {
                    future.get();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    // ── Pipe Network->Socket, write to file at the same time ─────────────────
    private void streamFromNetwork(ChunkWriter writer, UrlRotator.Candidate candidate)
        throws WriteException, IOException, CacheCancelledException, CacheMismatchException {
        // Cancels any background download before this request fetches the range itself.
        cancelPending();
        long startTime = SystemClock.elapsedRealtime();
        int total = 0;
        int startPosition = writer.getPosition();

        // Requests the range from the writer position to the player's requested end.
        BaseResponse response = sendRequest(candidate, startPosition, source.meta.end, StringDecoder.decode(""));
        if (response == null) {
            return;
        }

        RandomAccessWriter raf = null;
        try {
            String reason = HttpUtils.validateResponse(response, false, true);
            if (reason != null) {
                throw new ResponseException(reason + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }

            CacheEntry entry = storage.findEntry(path, getSourceType());
            int contentLength = HttpUtils.getContentLength(response);
            // A content length that differs from the stored entry throws CacheMismatchException,
            // which makes handleRequests stop trying other URLs.
            if (entry != null && entry.contentLength != contentLength) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode("") + entry.contentLength + StringDecoder.decode("") + contentLength + StringDecoder.decode("") + path);
                }
                throw new CacheMismatchException(StringDecoder.decode("") + entry.contentLength + StringDecoder.decode("") + contentLength + StringDecoder.decode("")
                        + url + StringDecoder.decode("") + candidate + StringDecoder.decode("") + entry.originUrl);
            }

            if (!writer.isHeadersSent()) {
                String header = HttpUtils.buildResponseHeaders(response, startPosition);
                checkCancelled();
                byte[] h = header.getBytes(HttpUtils.charset);
                writer.writeHeaders(h, 0, h.length);
            }

            checkCancelled();
            File cacheFile = cacheStore.getPartialFile(path);
            // Cache writing is skipped when it would leave a gap. Example: a partial file of 3000
            // bytes with position 2000 is written from offset 2000 on, but at position 4000 the
            // bytes from 3000 to 4000 would be missing, so only the player is served.
            if (!cacheEnabled || cacheFile == null || cacheFile.length() < writer.getPosition()) {
                if (VideoCacheGlobal.debug) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + (cacheFile == null ? null : cacheFile.length()) + StringDecoder.decode("") + writer.getPosition());
                }
            } else {
                HttpUtils.getOrCreateCacheEntry(response, storage, path, source.meta.enabled);
                try {
                    raf = new RandomAccessWriter(cacheFile, StringDecoder.decode(""));
                    raf.seek(writer.getPosition());
                } catch (RandomAccessWriter.StorageException e) {
                    e.printStackTrace();
                    // If the file cannot be opened, the response is still streamed to the player,
                    // just not cached.
                    raf = null;
                }
                if (VideoCacheGlobal.debug) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + cacheFile.length() + StringDecoder.decode("") + writer.getPosition());
                }
            }

            CacheEntry storedEntry = storage.findEntry(path, getSourceType());
            // The total length for progress comes from the entry stored just above, or is 0 when
            // there is none.
            int storedLength = storedEntry == null ? 0 : storedEntry.contentLength;
            int bufferSize = 8192;
            byte[] buf = new byte[bufferSize];
            InputStream stream = response.getBodyStream();
            int n;
            while ((n = stream.read(buf)) >= 0) {
                checkCancelled();
                // A read of zero bytes writes nothing and just loops again. Only -1 ends the
                // stream.
                if (n > 0) {
                    writer.writeAndCount(buf, 0, n);
                    total += n;

                    if (raf != null) {
                        // A failed cache write stops caching but keeps serving the player
                        try {
                            raf.write(buf, 0, n);
                        } catch (Throwable throwable) {
                            raf.close();
                            if (VideoCacheGlobal.debug) {
                                Log.e(StringDecoder.decode(""),
                                        StringDecoder.decode("") + Log.getStackTraceString(throwable));
                            }
                            raf = null;
                        }
                    }
                    // Reports progress as the absolute player position against the stored total
                    // length.
                    publishProgress(storedLength, writer.getPosition());
                }
                checkCancelled();
            }

            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            markFinished();
        } finally {
            HttpUtils.closeQuietly(response.getBodyStream());
            if (raf != null) {
                raf.close();
            }
            // The byte and time counters are updated even when streaming fails partway.
            bytesRead.addAndGet(total);
            elapsedTime.addAndGet(SystemClock.elapsedRealtime() - startTime);
        }
    }

    /**
     * Reads the request head from the socket and selects the cache by the meta flag: value 1 picks
     * proxyServer, any other value picks cacheConfig. It then fills the shared fields that later
     * rounds depend on. Parse or socket failures close the socket and report through onError; a
     * missing cache only logs. In every failure case it returns null.
     */
    private ChunkWriter openConnection() {
        OutputStream outputStream;
        try {
            source = RequestHeadParser.parse(socket.getInputStream());
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            HttpUtils.closeSocket(socket);
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
            }
            // isLocalSource is called only when cacheStore is set; otherwise null is passed.
            onError(cacheStore == null ? null : isLocalSource(), url, e);
            return null;
        } catch (RequestHeadParser.ParseException2 e) {
            HttpUtils.closeSocket(socket);
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
            }
            onError(cacheStore == null ? null : isLocalSource(), url, e);
            return null;
        }

        CacheBase cache;
        if (source.meta.enabled == 1) {
            cache = VideoCacheGlobal.proxyServer;
        } else {
            cache = VideoCacheGlobal.cacheConfig;
        }
        if (cache == null) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }

        this.cacheStore = cache;
        this.url = source.meta.name;
        this.path = source.meta.path;
        this.urlIterator = new UrlRotator(source.meta.urls);
        this.headers = source.headers;

        if (VideoCacheGlobal.debug) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + source.toString());
        }
        // The writer starts at the requested start offset, so its position is an absolute byte
        // offset. Example: start 1000 plus 500 body bytes written gives position 1500.
        return new ChunkWriter(outputStream, source.meta.start);
    }

    /**
     * The field is cleared before cancelling, so a later writeToFile sees no task and starts a new
     * one.
     */
    private void cancelPending() {
        BaseCacheTask task = this.pendingTask;
        this.pendingTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelPending();
    }

    private void reportProgress(boolean hasCache, int remaining, int contentLength, int cacheSize, int position) {
    }

    /**
     * Writes to the player socket and counts body bytes only; header writes never move position.
     * Socket IOExceptions are wrapped in WriteException so handleRequests can tell a failed player
     * write apart from a failed upstream.
     */
    private static class ChunkWriter {
        private final OutputStream outputStream;
        private int position;
        private boolean headersSent;

        ChunkWriter(OutputStream outputStream, int position) {
            this.outputStream = outputStream;
            this.position = position;
        }

        boolean isHeadersSent() {
            return headersSent;
        }

        void writeAndCount(byte[] buffer, int offset, int len) throws WriteException {
            try {
                outputStream.write(buffer, offset, len);
                position += len;
            } catch (IOException e) {
                throw new WriteException(e);
            }
        }

        /**
         * A second call is ignored. The flag is set only after a successful write, so a failed
         * write can be retried.
         */
        void writeHeaders(byte[] header, int offset, int len) throws WriteException {
            if (!headersSent) {
                try {
                    outputStream.write(header, offset, len);
                    headersSent = true;
                } catch (IOException e) {
                    throw new WriteException(e);
                }
            }
        }

        int getPosition() {
            return position;
        }
    }

    /**
     * build requires a cache and a socket; the listener is optional.
     */
    static final class Builder {
        CacheBase storage;
        DbCacheManager cache;
        Socket socket;
        Listener listener;

        Builder setCache(DbCacheManager cache) {
            if (cache == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.cache = cache;
            return this;
        }

        Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.socket = socket;
            return this;
        }

        Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        ProxyTask build() {
            if (cache == null || socket == null) {
                throw new IllegalArgumentException();
            }
            return new ProxyTask(this);
        }
    }

    /**
     * Called only when openConnection succeeds: onTaskStart before serving begins, and onTaskEnd
     * after the socket is closed.
     */
    public interface Listener {
        void onTaskStart(ProxyTask task);

        void onTaskEnd(ProxyTask task);
    }
}
