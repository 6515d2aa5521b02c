/*
 * Caches one video, found by the config's key, in a file on disk: a temporary file is filled while
 * readers use it, and it is renamed to a final file once complete. The constructor opens the final
 * file if it exists. Otherwise it opens the temporary file, records its length and calls
 * startDownload, whose callback writes response bytes into cacheFile under the shared lock. When
 * the temporary file's length reaches contentLength, promoteTempFile renames it and reopens
 * cacheFile on the final file. awaitContentLength and readAt poll under the same lock until the
 * data they need appears or a wait budget runs out, and close makes readAt's loop stop.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.info.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.api.VideoSdk;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.bykv.vk.openvk.component.video.impl.util.CacheUtils;
import com.bytedance.a.a.d.b.a0;
import com.bytedance.a.a.d.b.d0;
import com.bytedance.a.a.d.b.j_2;
import com.bytedance.a.a.d.b.k_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * 视频预加载缓存：边下载边写入临时文件，下载完成后移动为最终文件
 * length : initialLength, contentLength, cachedLength
 */

public class VideoPreloadCache implements VideoCache {

    /**
     * Supplies the context, key, URL and the three timeouts used below.
     */
    private final VideoCacheConfig cacheConfig;

    /**
     * 内容总长度，未知时为 Integer.MIN_VALUE
     * */
    private volatile long contentLength = Integer.MIN_VALUE;

    /**
     * 锁
     * */
    private final Object lock = new Object();

    /**
     * 缓存大小
     * */
    private long cachedLength = 0;

    /**
     * 初始大小
     * */
    private volatile long initialLength = -1;

    /**
     * 是否关闭 cache
     * */
    private volatile boolean closed = false;

    /**
     * 是否正在下载
     * */
    private volatile boolean downloading = false;

    /**
     * tempFile : 下载中的临时文件, finalFile : 下载完成后的最终文件
     * */
    private File tempFile;
    /**
     * Whether this file exists is how every method here decides that the download has finished.
     */
    private File finalFile;
    /**
     * Opened on whichever file currently holds the data. promoteTempFile swaps it and readAt seeks
     * on it, both only while holding lock. It stays null if the constructor fails before opening
     * it.
     */
    private RandomAccessFile cacheFile = null;

    /**
     * The context parameter is not used; the config's context is used instead. Any Throwable
     * during setup is logged and swallowed, so the object can exist with cacheFile still null.
     */
    public VideoPreloadCache(Context context, VideoCacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;

        try {
            // 1.构造-设置 tempFile 和 finalFile
            tempFile = CacheUtils.getTempFile(cacheConfig.getContext(), cacheConfig.getKey());
            // Both paths are derived from the same key, so a finished file from an earlier run is
            // found again here.
            finalFile = CacheUtils.getFinalFile(cacheConfig.getContext(), cacheConfig.getKey());
            // 2.构造-设置 cacheFile
            if (hasFinalFile()) {
                cacheFile = new RandomAccessFile(finalFile, StringDecoder.decode(""));
            } else {
                cacheFile = new RandomAccessFile(tempFile, StringDecoder.decode(""));
            }
            // 3.构造-设置 cachedLength -> 缓存的字节数
            if (!hasFinalFile()) {
                // Resume point: if an earlier run left 300000 bytes in the temporary file, the
                // request embeds 300000 and writes start at position 300000.
                cachedLength = tempFile.length();
                // Only started when no final file exists; an already finished cache never
                // downloads.
                startDownload();
            }
        } catch (Throwable e) {
            VideoLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    cacheConfig.getUrl(),
                    StringDecoder.decode(""));
        }
    }

    private boolean hasFinalFile() {
        return finalFile.exists();
    }

    /**
     * readAt calls this on every poll, so bytes the callback has just written become readable
     * without extra signalling. After the rename it reports the final file's length.
     */
    private long getCachedSize() {
        if (hasFinalFile()) {
            return finalFile.length();
        } else {
            return tempFile.length();
        }
    }

    /**
     * Holding lock keeps readAt from seeking on the old handle while it is closed and replaced. If
     * the rename fails, the IOException thrown here is caught just below and only logged, and
     * cacheFile stays on the temporary file.
     */
    private void promoteTempFile() throws IOException {
        synchronized (lock) {
            if (hasFinalFile()) {
                VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""), cacheConfig.getUrl(), cacheConfig.getKey());
            } else {
                try {
                    //文件移动 临时文件到最终文件
                    if (!tempFile.renameTo(finalFile))
                        throw new IOException(StringDecoder.decode("") + tempFile + StringDecoder.decode("") + finalFile
                                +StringDecoder.decode(""));
                    // The old handle points at the renamed temporary path, so it is closed before
                    // a new one is opened on finalFile.
                    if (cacheFile != null) {
                        cacheFile.close();
                    }
                    cacheFile = new RandomAccessFile(finalFile, StringDecoder.decode(""));
                    VideoLog.log(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            cacheConfig.getKey(),
                            cacheConfig.getUrl());
                } catch (Throwable e) {
                    e.printStackTrace();
                    VideoLog.log(StringDecoder.decode(""), e.getMessage());
                }
            }
        }
    }

    /**
     * 视频播放 获取 长度
     * */
    @Override
    public long awaitContentLength() throws IOException {
        // A finished file already gives the exact length, so there is no waiting.
        if (hasFinalFile()) {
            contentLength = finalFile.length();
        } else {
            synchronized (lock) {
                int waitTime = 0;
                // Each pass adds 15 to waitTime but waits only 15 / 3 = 5 ms. The limit of 20000
                // is passed after 1334 passes (20010), about 6.7 seconds of waiting. lock.wait
                // releases the lock while it waits.
                while (contentLength == Integer.MIN_VALUE) {
                    try {
                        VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

                        int sleepStep = 15;
                        waitTime += sleepStep;
                        lock.wait(sleepStep / 3);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Interruption is turned into an IOException, so callers handle only one
                        // exception type.
                        throw new IOException(StringDecoder.decode(""));
                    }
                    if (waitTime > 20000) {
                        // Gives up with -1 while contentLength is still the unknown marker.
                        return -1;
                    }
                }
            }
        }
        VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""), contentLength);
        return contentLength;
    }

    public void startDownload() {

        // 1.构造 HTTP 客户端，并异步发起请求 -> 回调中写入临时文件
        a0.b builder;
        // If VideoSdk returns an object, the builder comes from its C(); otherwise a new builder
        // is created.
        if (VideoSdk.getHttpClient() != null) {
            builder = VideoSdk.getHttpClient().C();
        } else {
            builder = new a0.b();
        }

        // All three timeouts come from the config and are in milliseconds.
        builder.a(cacheConfig.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .b(cacheConfig.getReadTimeout(), TimeUnit.MILLISECONDS)
                .c(cacheConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);

        a0 client = builder.a();

        VideoLog.log(StringDecoder.decode(""), StringDecoder.decode(""), cachedLength, StringDecoder.decode(""), cacheConfig.getKey());

        // The header value embeds cachedLength, and the write position below also starts at
        // cachedLength, so these two must stay in step.
        client.a(
                new d0.a()
                        .a(StringDecoder.decode(""), StringDecoder.decode("") + cachedLength + StringDecoder.decode(""))
                        .a(cacheConfig.getUrl())
                        .a()
                        .d()
                )
                .a(new k_2() {
                    @Override
                    public void a(j_2 call, IOException e) {
                        // Setting -1 ends awaitContentLength's wait at once, and it returns -1.
                        downloading = false;
                        contentLength = -1;
                    }
                    @Override
                    public void a(j_2 call, com.bytedance.a.a.d.b.c_2 response) throws IOException {

                        if (response != null) {

                            InputStream inputStream = null;
                            com.bytedance.a.a.d.b.d_2 responseBody = null;
                            try {
                                // The result of response.g() decides whether the body is read at
                                // all; false falls through to the reset below.
                                downloading = response.g();
                                if (downloading) {
                                    responseBody = response.h();
                                    if (downloading && responseBody != null) {
                                        // 1.返回数据不为空才进行 更新数据
                                        contentLength = cachedLength + responseBody.b();
                                        inputStream = responseBody.c();
                                    }

                                    if (inputStream != null) {
                                        // Reads build up in this buffer until a flush point is
                                        // reached.
                                        byte[] buf = new byte[1024 * 8];
                                        // 2.具体视频落盘
                                        long position = cachedLength; //存储数据的起始位置
                                        long totalSize = 0; //读取数据的总长度
                                        int cacheSize = 0; //缓冲区中尚未写入的字节数
                                        while (true) {
                                            // Reads only into the free space after the cacheSize
                                            // bytes still waiting to be written, so the buffer
                                            // never overflows.
                                            int readLen = inputStream.read(buf, cacheSize, buf.length - cacheSize);
                                            if (readLen == -1) break;
                                            cacheSize += readLen;
                                            totalSize += readLen;
                                            // Flushes happen at every multiple of 8192 bytes and
                                            // once when all expected bytes have arrived. With
                                            // reads of 5000 then 3192, the total reaches 8192 and
                                            // all 8192 bytes are written. Between flushes,
                                            // cacheSize equals totalSize % 8192, so the buffer is
                                            // exactly full at each multiple.
                                            boolean needSave = totalSize % (1024 * 8) == 0 || totalSize == contentLength - cachedLength;
                                            VideoLog.log(StringDecoder.decode(""),
                                                    StringDecoder.decode(""), needSave,
                                                    StringDecoder.decode(""), cacheSize,
                                                    StringDecoder.decode(""), contentLength,
                                                    StringDecoder.decode(""), totalSize,
                                                    StringDecoder.decode(""), cachedLength,
                                                    StringDecoder.decode(""), cacheConfig.getKey(),
                                                    StringDecoder.decode(""), cacheConfig.getUrl());
                                            if (needSave) {
                                                synchronized (lock) {
                                                    // The write holds lock, so readAt never seeks or
                                                    // reads while bytes are being written.
                                                    CacheUtils.writeBytes(cacheFile, buf, Long.valueOf(position).intValue(), cacheSize, cacheConfig.getKey());
                                                }
                                                // Moves to the next free offset and empties the
                                                // buffer count so the next read fills from the start
                                                // of buf.
                                                position += cacheSize;
                                                cacheSize = 0;
                                            }
                                        }
                                        VideoLog.log(StringDecoder.decode(""),
                                                StringDecoder.decode(""),
                                                cachedLength, StringDecoder.decode(""),
                                                contentLength, StringDecoder.decode(""), totalSize,
                                                StringDecoder.decode(""), totalSize == contentLength - cachedLength,
                                                StringDecoder.decode(""), cacheConfig.getUrl()
                                        );
                                    }
                                } else {
                                    // 2.请求失败 或 返回数据为空，重置数据
                                    downloading = false;
                                    // Unblocks awaitContentLength by replacing the unknown marker
                                    // with initialLength.
                                    contentLength = initialLength;
                                }
                            } catch (Throwable e) {
                                // Any failure while streaming stops the download and resets
                                // contentLength the same way, so waiting readers are not left on
                                // the unknown marker.
                                downloading = false;
                                contentLength = initialLength;
                                e.printStackTrace();
                            } finally {
                                //关闭连接
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (responseBody != null) {
                                        responseBody.close();
                                    }
                                    if (response != null) {
                                        response.close();
                                    }
                                    // Promotes only if the download is still marked active and the
                                    // temporary file on disk is complete, for example 1000000
                                    // bytes against a contentLength of 1000000.
                                    if (downloading) {
                                        if (tempFile.length() == contentLength) {
                                            // 3.文件下载完毕 -> 临时文件移动为最终文件
                                            promoteTempFile();
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }

                        } else {
                            // 2.请求失败 或 返回数据为空，重置数据
                            downloading = false;
                            contentLength = initialLength;
                        }
                    }
                });
    }

    /**
     * 视频播放 读取缓存
     * */
    @Override
    public int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
        try {
            // Reading exactly at the end returns -1 without touching the file.
            if(position == contentLength){
                //文件读取完成
                return -1;
            }
            int tmpReadLength = 0 ;
            int needReadLength = 0 ;
            // Each pass either reads cached bytes at position or waits 33 ms for the callback to
            // write more; closed ends the loop.
            while (!closed) {
                synchronized (lock) {
                    long currentCachedLength = getCachedSize();

                    if (position < currentCachedLength) {
                        //已经缓存的数据中包含position的位置数据
                        VideoLog.log(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode(""));
                        cacheFile.seek(position);
                        needReadLength = cacheFile.read(buffer, offset, length);
                    } else {
                        // 缓存数据不足
                        VideoLog.log(StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                position, StringDecoder.decode(""), currentCachedLength);
                        int tmpTime = 33;
                        tmpReadLength+= tmpTime;
                        // Waiting releases lock, so the download callback can enter its
                        // synchronized write.
                        lock.wait(tmpTime);
                    }
                }
                // tmpReadLength grows by 33 per wait. After 607 waits (20031), about 20 seconds
                // with no data, a SocketTimeoutException is thrown.
                if (needReadLength > 0) {
                    // 1.读取到的数据 >0
                    return needReadLength;
                } else if(tmpReadLength >= 1000 * 20){
                    // 2.累计等待达到上限，超时
                    throw new SocketTimeoutException();
                }
            }
            // Reached only after close, so the stream ends with -1.
            return -1;
        }catch (Throwable e){
            // Other throwables are wrapped in a plain IOException with no cause attached.
            throw e instanceof  IOException ? (IOException) e : new IOException();
        }

    }

    /**
     * 关闭当前缓存
     * */
    @Override
    public void close(){
        // Closes the file only once. closed is set even if closing throws, so readAt loops still
        // exit.
        try {
            if (!closed) {
                cacheFile.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        closed = true;
    }
}
