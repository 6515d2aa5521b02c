/*
 * Stores and loads byte arrays in a DiskLruCache opened on a given directory, with one value slot
 * per key. The constructor opens the cache once. If opening fails, the field stays null, so every
 * later get returns null and every put returns false rather than throwing. A read copies slot 0 of
 * a snapshot into memory, and a write edits slot 0, writes the whole array, commits and flushes.
 */
package com.bytedance.cache.disk;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.BitmapPool;
import com.bytedance.sdk.component.imageloader.core.CloseUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCache implements BitmapPool {
    private static final int appVersion = 20210302;
    private DiskLruCache cache;
    private long maxSize;

    public DiskCache(File file, long maxSize, ExecutorService executorService) {
        this.maxSize = maxSize;
        try {
            // Opened with a value count of 1, which is why get and put only touch index 0; maxSize
            // is passed straight through to open.
            this.cache = DiskLruCache.open(file, appVersion, 1, maxSize, executorService);
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
        }
    }

    @Override
    @Nullable
    public byte[] get(String key) {
        DiskLruCache diskLruCache = this.cache;
        if (diskLruCache == null || key == null) {
            return null;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot == null) {
                return null;
            }
            inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies the stream in 1024-byte chunks until read returns -1, so a 2500-byte
                // entry takes reads of 1024, 1024 and 452 bytes, then the final -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
            return null;
        } finally {
            // Both streams are closed on every exit, including the early return and the
            // IOException path.
            CloseUtils.closeQuietly(inputStream);
            CloseUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    @Override
    public boolean put(String key, byte[] data) {
        DiskLruCache diskLruCache = this.cache;
        if (diskLruCache == null || data == null || key == null) {
            return false;
        }
        DiskLruCache.Editor editor = null;
        OutputStream outputStream = null;
        try {
            editor = diskLruCache.edit(key);
            // A null editor is treated as a failed write: it is logged and reported as false.
            if (editor == null) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
                return false;
            }
            outputStream = editor.newOutputStream(0);
            // The editor hands out a placeholder stream when the entry file cannot be opened
            if (outputStream == DiskLruCache.NULL_OUTPUT) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
                return false;
            }
            outputStream.write(data);
            // The entry is committed only after the whole array was written. An IOException before
            // this point reaches the catch, which aborts the edit.
            editor.commit();
            this.cache.flush();
            return true;
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
            return false;
        } finally {
            CloseUtils.closeQuietly(outputStream);
        }
    }
}
