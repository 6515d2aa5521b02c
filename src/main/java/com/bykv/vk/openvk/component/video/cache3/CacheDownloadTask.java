/*
 * Downloads one resource into its cache file, resuming from the file's current length and trying
 * candidates from a UrlRotator in turn. run brackets the work with beginTask and endTask on the
 * store, times it and reports to the callback. loadWithRetries picks each candidate and calls
 * download. download skips work when the file already reaches the size cap or the stored entry
 * size, sends a ranged request, checks the response and the stored size, then appends the body
 * while posting progress. Failures that stop the retries are kept in fields that callers read
 * after run. Instances come from Builder, which needs a url, path, rotator, store and storage.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache.core.error.CacheCancelledException;
import com.bykv.vk.openvk.component.video.cache.core.error.CacheMismatchException;
import com.bykv.vk.openvk.component.video.cache.core.error.ResponseException;
import com.bykv.vk.openvk.component.video.cache.file.CacheBase;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

class CacheDownloadTask extends BaseCacheTask {
    final Object tag;
    private final TaskCallback callback;
    /**
     * Byte cap for the file. A value of zero or below means no cap, since every check first tests
     * maxSize > 0.
     */
    private final int maxSize;
    /**
     * The task itself serves as the monitor. While a source is set, download calls notifyAll on it
     * after each written chunk, so threads waiting on this task can read the new bytes.
     */
    final Object lock;
    /**
     * Failure kinds that end the retry loop at once, stored for callers to read through the
     * getters after run.
     */
    private volatile RandomAccessWriter.StorageException httpError;
    private volatile CacheMismatchException streamError;

    CacheDownloadTask(Builder builder) {
        super(builder.cacheStore, builder.storage);
        this.maxSize = builder.maxSize;
        this.callback = builder.callback;
        this.lock = this;
        this.url = builder.url;
        this.path = builder.path;
        this.headers = builder.headers;
        this.urlIterator = builder.urlIterator;
        this.source = builder.source;
        this.tag = builder.tag;
    }

    private void download(UrlRotator.Candidate candidate)
            throws IOException, RandomAccessWriter.StorageException, CacheCancelledException, CacheMismatchException {
        File cacheFile = this.cacheStore.getFile(this.path);
        // The bytes already on disk serve as both the request's range start and the write offset,
        // which is how a partial file is resumed.
        long writePos = cacheFile.length();

        // Example: with maxSize 1048576 and a file already 1048576 bytes long, it returns before
        // any request, without finishing or cancelling the task.
        if (this.maxSize > 0 && writePos >= this.maxSize) {
            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode("") + this.path
                                + StringDecoder.decode("") + writePos
                                + StringDecoder.decode("") + this.maxSize);
            }
            return;
        }

        int sourceType = getSourceType();
        CacheEntry entry = this.storage.findEntry(this.path, sourceType);
        // The stored entry size marks a complete file, so nothing is requested once the file has
        // reached it.
        if (entry != null && writePos >= entry.size) {
            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + this.path);
            }
            return;
        }

        checkCancelled();
        BaseResponse response = sendRequest(candidate, (int) writePos, this.maxSize,
                StringDecoder.decode(""));
        // A null response means the abort flag was consumed. download returns normally, and
        // loadWithRetries counts that as success.
        if (response == null) {
            return;
        }

        // Stays true unless the read loop reaches end of stream. Any exception, and the size-cap
        // return, leave it set, so finally moves the state to cancelled.
        boolean markUnfinished = true;
        RandomAccessWriter writer = null;
        try {
            checkCancelled();
            // A non-null result is a message saying why the response was rejected. The flag passed
            // in is true only when there is no source and caching is enabled.
            String invalid = HttpUtils.validateResponse(response,
                    this.source == null && VideoCacheGlobal.enabled, true);
            if (invalid != null) {
                throw new ResponseException(invalid
                        + StringDecoder.decode("") + this.url
                        + StringDecoder.decode("") + candidate);
            }

            int expectedSize = HttpUtils.getContentLength(response);
            // A stored size that differs from the response's content length raises
            // CacheMismatchException. loadWithRetries keeps that exception and stops trying
            // further candidates.
            if (entry != null && entry.size != expectedSize) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + entry.size
                                    + StringDecoder.decode("") + expectedSize
                                    + StringDecoder.decode("") + this.path);
                }
                throw new CacheMismatchException(StringDecoder.decode("")
                        + entry.size
                        + StringDecoder.decode("") + expectedSize
                        + StringDecoder.decode("") + this.url
                        + StringDecoder.decode("") + candidate
                        + StringDecoder.decode("") + entry.info);
            }

            // Creates or reuses the entry and reads it back for the progress total. With no entry
            // the total is 0, and publishProgress then posts nothing.
            HttpUtils.getOrCreateCacheEntry(response, this.storage, this.path, sourceType);
            CacheEntry savedEntry = this.storage.findEntry(this.path, sourceType);
            int total = savedEntry == null ? 0 : savedEntry.size;
            // Counting starts at the bytes already on disk. Example: total 1000, 400 on disk and
            // 100 read gives processed 500, which is 50%.
            int processed = (int) writePos;

            InputStream responseBody = response.getBodyStream();
            writer = new RandomAccessWriter(cacheFile,
                    StringDecoder.decode(VideoCacheGlobal.logEnabled ? "" : ""));
            // continue writing after the part already on disk
            writer.reserve(writePos);

            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode("") + writePos);
            }
            byte[] buffer = new byte[8192];
            int bytesRead;
            // The loop ends only when read returns -1. A read of 0 bytes writes nothing and posts
            // no progress.
            while ((bytesRead = responseBody.read(buffer)) >= 0) {
                checkCancelled();
                if (bytesRead > 0) {
                    writer.write(buffer, 0, bytesRead);
                    processed = bytesRead + processed;
                    if (this.source != null) {
                        synchronized (this.lock) {
                            this.lock.notifyAll();
                        }
                    }
                    // Counts only the bytes moved in this call, not the part already on disk.
                    this.bytesRead.addAndGet(bytesRead);
                    publishProgress(total, processed);
                }

                // size limit reached: stop without marking the task finished
                if (this.maxSize > 0 && processed >= this.maxSize) {
                    if (VideoCacheGlobal.debug) {
                        Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                        + processed
                                        + StringDecoder.decode("") + this.maxSize);
                    }
                    return;
                }
                checkCancelled();
            }

            // Reaching end of stream is the only route to markFinished.
            markUnfinished = false;
            markFinished();
            if (VideoCacheGlobal.debug) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } finally {
            // Runs on every exit, so the body stream and the writer are closed even on
            // cancellation or a write error.
            HttpUtils.closeQuietly(response.getBodyStream());
            if (writer != null) {
                writer.close();
            }
            if (markUnfinished) {
                cancel();
                if (VideoCacheGlobal.debug) {
                    Log.w(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Returns true as soon as one download call ends without an exception. A rejected response
     * marks the candidate failed and moves on; an IOException moves on too, marking the candidate
     * slow on a timeout. A storage error, a size mismatch or any other throwable ends the loop
     * with false.
     */
    private boolean loadWithRetries()
            throws CacheCancelledException {
        while (this.urlIterator.hasMoreRounds()) {
            checkCancelled();
            UrlRotator.Candidate candidate = this.urlIterator.next();
            try {
                download(candidate);
                return true;
            } catch (ResponseException e) {
                candidate.markFailed();
                onError(Boolean.valueOf(isLocalSource()), this.url, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    candidate.markSlow();
                }
                // A failure inside download's try has already cancelled the task in its finally,
                // so this path and the next round's checkCancelled end the loop by throwing. Only
                // errors raised before the body phase lead to another candidate.
                if (isCancelled()) {
                    continue;
                }
                onError(Boolean.valueOf(isLocalSource()), this.url, e);
            } catch (RandomAccessWriter.StorageException e) {
                this.httpError = e;
                onError(Boolean.valueOf(isLocalSource()), this.url, e);
                return false;
            } catch (CacheMismatchException e) {
                this.streamError = e;
                return false;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    RandomAccessWriter.StorageException getHttpError() {
        return this.httpError;
    }

    CacheMismatchException getStreamError() {
        return this.streamError;
    }

    @Override
    public void run() {
        // beginTask and endTask always run as a pair, because the catch below swallows everything
        // loadWithRetries throws.
        this.cacheStore.beginTask(this.path);
        long startMs = SystemClock.elapsedRealtime();
        try {
            loadWithRetries();
        } catch (Throwable ignored) {
        }
        // Wall time in milliseconds from SystemClock.elapsedRealtime, including every retry.
        this.elapsedTime.set(SystemClock.elapsedRealtime() - startMs);
        this.cacheStore.endTask(this.path);
        // Invoked on the thread that ran the task, after endTask, whatever the outcome. Callers
        // check getHttpError, getStreamError, isFinished or isCancelled to learn the result.
        TaskCallback tc = this.callback;
        if (tc != null) {
            tc.onTaskFinished(this);
        }
    }

    public interface TaskCallback {
        void onTaskFinished(CacheDownloadTask task);
    }

    /**
     * Setters for required fields reject null or empty values at once. build checks them again,
     * because a required setter may never have been called.
     */
    static final class Builder {
        String url;
        String path;
        List<RequestHeadParser.HeaderLine> headers;
        RequestHeadParser source;
        int maxSize;
        UrlRotator urlIterator;
        CacheBase cacheStore;
        DbCacheManager storage;
        TaskCallback callback;
        Object tag;

        Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.url = url;
            return this;
        }

        Builder setPath(String path) {
            if (TextUtils.isEmpty(path)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.path = path;
            return this;
        }

        Builder setUrlIterator(UrlRotator urlIterator) {
            if (urlIterator == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.urlIterator = urlIterator;
            return this;
        }

        Builder setCacheStore(CacheBase cacheStore) {
            if (cacheStore == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.cacheStore = cacheStore;
            return this;
        }

        Builder setStorage(DbCacheManager storage) {
            if (storage == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.storage = storage;
            return this;
        }

        Builder setHeaders(List<RequestHeadParser.HeaderLine> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Left at 0 when not set, which means no size cap.
         */
        Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        Builder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        Builder setSource(RequestHeadParser source) {
            this.source = source;
            return this;
        }

        Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        CacheDownloadTask build() {
            if (this.cacheStore == null || this.storage == null || TextUtils.isEmpty(this.url)
                    || TextUtils.isEmpty(this.path) || this.urlIterator == null) {
                throw new IllegalArgumentException();
            }
            return new CacheDownloadTask(this);
        }
    }
}
