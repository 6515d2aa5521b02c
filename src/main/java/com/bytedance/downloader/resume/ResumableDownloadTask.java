/*
 * Downloads a URL into a part file beside the target, continuing from the part file's current
 * length when the response headers show that a partial transfer is supported. When the part file's
 * size matches the expected total, it is renamed to the target file. setPaths must run before
 * download, which returns null when either file is unset; the URL, tag and extra headers come from
 * BaseRequest. A successful call returns a DownloadResponse holding the target file, and every
 * failure returns null, sometimes after deleting both files.
 */
package com.bytedance.downloader.resume;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.common.http.core.HttpClient;
import com.bytedance.sdk.common.http.core.HttpResponse;
import com.bytedance.sdk.common.http.core.Request;
import com.bytedance.sdk.common.http.core.RegistryListener;
import com.bytedance.downloader.DownloadResponse;
import com.bytedance.sdk.common.downloader.util.Logger;
import com.bytedance.sdk.component.adnet.core.ResponseWrapper;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ResumableDownloadTask extends BaseRequest {

    /**
     * 下载的目标文件
     */
    public File targetFile;

    /**
     * 下载缓存文件
     */
    public File partFile;

    public ResumableDownloadTask(HttpClient client) {
        super(client);
    }

    /**
     * TextUtils.equals compares the values exactly, and a missing header gives null, so the result
     * is false.
     */
    private static boolean isGzipEncoded(Map<String, String> headers) {
        return TextUtils.equals(headers.get(StringDecoder.decode("")), StringDecoder.decode(""));
    }

    /**
     * 设置文件存储的位置
     *
     * @param downloadPath 文件下载的路径
     * @param name         文件名
     */
    public void setPaths(String downloadPath, String name) {
        // If a plain file sits at the directory path, it is deleted so the directory can be
        // created; the results of delete and mkdirs are not checked.
        File downloadDir = new File(downloadPath);
        if (downloadDir.isFile()) {
            downloadDir.delete();
        }
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        targetFile = new File(downloadPath, name);
        partFile = new File(downloadPath, name + StringDecoder.decode(""));
    }

    /**
     * 执行网络下载请求
     */
    public DownloadResponse download() {
        if (targetFile == null || partFile == null) {
            return null;
        }

        long downloadSize = 0;

        // 文件已经存在并且size不为0
        if (targetFile.exists() && targetFile.length() != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            DownloadResponse downloadResponse = new DownloadResponse(true, 200, StringDecoder.decode(""), null, null, currentTimeMillis, currentTimeMillis);
            downloadResponse.setFile(targetFile);
            return downloadResponse;
        }

        // File.length is 0 for a missing part file, so a fresh download starts at offset 0, while
        // an existing part file of 1500 bytes gives an offset of 1500.
        downloadSize = partFile.length();
        if (downloadSize < 0) {
            downloadSize = 0;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.tag(getTag());
        // The header value carries downloadSize, and it is added before the URL check, so it stays
        // on the task even when this call returns null.
        addHeader(StringDecoder.decode(""), StringDecoder.decode("") + downloadSize + StringDecoder.decode(""));
        if (TextUtils.isEmpty(url)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        try {
            requestBuilder.url(url);
        } catch (IllegalArgumentException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        super.configure(requestBuilder);
        Request httpRequest = requestBuilder.build().toRequest();

        long totalDownloadSize;
        boolean supportRange;
        HttpResponse httpResponse;
        try {
            httpResponse = client.newCall(httpRequest).execute();
            // A response that is missing or not successful returns null and keeps both files,
            // while an IOException deletes them.
            if (httpResponse == null || !httpResponse.isSuccessful()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            deleteFiles();
            return null;
        }

        // Headers are flattened into a map, so when a name repeats, its last value wins.
        HashMap<String, String> respheaders = new HashMap<>();
        RegistryListener responseHeader = httpResponse.headers();
        if (responseHeader != null) {
            for (int i = 0; i < responseHeader.size(); i++) {
                respheaders.put(responseHeader.name(i), responseHeader.value(i));
            }
        }
        DownloadResponse downloadResponse = new DownloadResponse(httpResponse.isSuccessful(), httpResponse.code(), httpResponse.message(), respheaders, null, httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
        // For example, a part file of 1500 bytes and a body of 500 bytes give a resumable total of
        // 2000, and the expected range text is built from 1500 and 1999; if a range header is
        // present but lacks that text, both files are deleted.
        totalDownloadSize = httpResponse.body().contentLength();
        if (totalDownloadSize <= 0) {
            totalDownloadSize = parseContentLength(respheaders);
        }

        // This re-reads the part file and equals downloadSize unless the file changed during the
        // request.
        long downloadedSize = partFile.length();
        supportRange = supportsResume(respheaders);
        if (supportRange) {
            // 服务器支持续传
            totalDownloadSize += downloadedSize;
            String range = respheaders.get(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(range)) {
                String contentRange = StringDecoder.decode("") + downloadedSize + StringDecoder.decode("") + (totalDownloadSize - 1);
                if (TextUtils.indexOf(range, contentRange) == -1) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + contentRange + StringDecoder.decode("") + range + StringDecoder.decode("") + partFile + StringDecoder.decode(""));
                    deleteFiles();
                    return null;
                }
            }

        }
        // This handles a part file that was already complete before the body is read; if the
        // rename fails, the method returns null and the part file stays.
        if (totalDownloadSize > 0 && partFile.exists() && partFile.length() == totalDownloadSize) {
            // 已经下载完成
            boolean status = partFile.renameTo(targetFile);
            if (status) {
                downloadResponse.setFile(targetFile);
                return downloadResponse;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        // If opening or seeking fails, filePosition falls back to 0 and downloadFile may stay
        // null.
        RandomAccessFile downloadFile = null;
        // 下一次写入文件的位置
        long filePosition;

        try {
            downloadFile = new RandomAccessFile(partFile, StringDecoder.decode(""));
            if (supportRange) {
                downloadFile.seek(downloadSize);
                filePosition = downloadSize;
            } else {
                // Without resume support, the file is truncated so that the full body is written
                // from the start.
                downloadFile.setLength(0L);
                filePosition = 0;
            }
        } catch (Throwable e) {
            filePosition = 0;
        }

        InputStream inputStream = null;
        try {
            inputStream = httpResponse.body().byteStream();

            if (isGzipEncoded(respheaders) && !(inputStream instanceof GZIPInputStream)) {
                // wrap with gzip stream
                inputStream = new GZIPInputStream(inputStream);
            }

            // Reads collect in a 16 KiB buffer, which is written out only when it is full or when
            // readedThisTime reaches the expected remaining bytes. For example, with 2000 bytes
            // remaining, the buffer is written after 2000 bytes without waiting for end of stream.
            byte[] buffer = new byte[1024 * 16];
            int hasReaded = 0, readed = 0;
            long readedThisTime = 0;
            boolean shouldSaveReadedData;
            while ((readed = inputStream.read(buffer, hasReaded, buffer.length - hasReaded)) != -1) {
                hasReaded += readed;
                readedThisTime += readed;
                // 累计读满或读到末尾的情况下，才写入文件
                shouldSaveReadedData = hasReaded == buffer.length || readedThisTime == totalDownloadSize - downloadSize;

                if (shouldSaveReadedData) {
                    downloadFile.seek(filePosition);
                    downloadFile.write(buffer, 0, hasReaded);
                    filePosition += hasReaded;
                    hasReaded = 0;
                }
            }
            // 写入剩余未保存的数据
            if (hasReaded > 0) {
                downloadFile.seek(filePosition);
                downloadFile.write(buffer, 0, hasReaded);
                filePosition += hasReaded;
                hasReaded = 0;
            }

            // Without resume support, the expected size becomes whatever was written, so any
            // non-empty result counts as complete.
            if (!supportRange) {
                // 不支持续传, 使用downloadFile的大小最准确
                totalDownloadSize = partFile.length();
            }

            // If the rename fails here, control falls through to the final return null.
            if (totalDownloadSize > 0 && partFile.exists() && partFile.length() == totalDownloadSize) {
                // 已经下载完成
                boolean status = partFile.renameTo(targetFile);
                if (status) {
                    downloadResponse.setFile(targetFile);
                    return downloadResponse;
                }
            } else {
                // 没有下载完成，可能是文件流读错误或者网络连接被意外断开
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + (partFile.length() == totalDownloadSize));
                return null;
            }
        } catch (Throwable e) {
            Logger.verbose(StringDecoder.decode(""));
            e.printStackTrace();
            if (!supportRange) {
                deleteFiles();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    Logger.verbose(StringDecoder.decode(""));
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    ResponseWrapper.debug(StringDecoder.decode(""));
                }
            }
            try {
                downloadFile.close();
            } catch (Throwable e) {
                ResponseWrapper.debug(StringDecoder.decode(""));
            }
        }
        return null;
    }

    /**
     * 下载出错， 删除临时小文件
     */
    private void deleteFiles() {
        try {
            targetFile.delete();
        } catch (Throwable e) {
        }
        try {
            partFile.delete();
        } catch (Throwable e) {
        }
    }

    /**
     * 检查服务器是否支持断点续传
     */
    private static boolean supportsResume(Map<String, String> headers) {
        if (TextUtils.equals(headers.get(StringDecoder.decode("")), StringDecoder.decode(""))) {
            return true;
        }
        if (TextUtils.equals(headers.get(StringDecoder.decode("")), StringDecoder.decode(""))) {
            return true;
        }
        String contentRange = headers.get(StringDecoder.decode(""));
        if (TextUtils.isEmpty(contentRange)) {
            contentRange = headers.get(StringDecoder.decode(""));
        }
        if (contentRange != null && contentRange.startsWith(StringDecoder.decode(""))) {
            return true;
        }

        return false;
    }

    /**
     * 获取下载文件的大小
     */
    private static long parseContentLength(Map<String, String> headers) {
        String contentLength = null;
        if (headers.containsKey(StringDecoder.decode(""))) {
            contentLength = headers.get(StringDecoder.decode(""));
        } else if (headers.containsKey(StringDecoder.decode(""))) {
            contentLength = headers.get(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(contentLength)) {
            contentLength = "0";
        }
        long parsedLength = 0;
        try {
            parsedLength = contentLength != null ? Long.valueOf(contentLength) : 0;
        } catch (Throwable e) {
        }
        return parsedLength;
    }

}
