/*
 * Static helpers that sit between upstream HTTP responses, the cache database and the sockets or
 * files that carry the data. They turn header maps and lists into CRLF header text, build the
 * header block for answers served from a CacheEntry or relayed from a BaseResponse, check whether
 * a response is usable, and create a cache record from a response when none exists yet.
 * getTotalLength is the shared length source for validateResponse, buildRequestHeaders and
 * getOrCreateCacheEntry. The only shared state is the main-looper Handler and the Charset, both
 * built when the class loads. runTask keeps work off the main thread, and postToMainThread brings
 * results back to it.
 */
package com.bykv.vk.openvk.component.video.http.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.cache3.RequestHeadParser;
import com.bykv.vk.openvk.component.video.cache3.VideoCacheGlobal;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.net.response.HttpRequest;
import com.bytedance.threadpool.PriorityRunnable;
import com.bytedance.threadpool.ThreadPoolManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 类描述: HTTP 通用工具类（静态方法）。
 *
 * <p>主要功能： - 提供 HTTP 响应/请求 辅助方法（校验、头处理等） - 管理后台任务执行与主线程切换 - 构建响应头、范围串、缓存命中头等字符串 - 校验 HTTP
 * 响应是否满足要求 - 从响应对象中提取长度等关键字段
 */
public final class HttpUtils {

    /**
     * 通用编码类型
     */
    public static final Charset charset = Charset.forName(StringDecoder.decode(""));

    /**
     * Bound to the main looper at class load, so it can be created from any thread;
     * postToMainThread queues work on it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---------- 基础工具 ----------

    /**
     * 安全关闭流
     */
    public static void closeQuietly(Closeable c) {
        // A null argument is ignored, and any Throwable from close is swallowed, so callers can
        // use this in finally blocks without extra guards.
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 安全解析成Int类型
     */
    public static int parseInt(String s) {
        // Empty, null and unparsable input all give 0 here, so the caller cannot tell them apart
        // from a literal "0"; use parseIntOrDefault when that matters.
        return parseIntOrDefault(s, 0);
    }

    /**
     * 安全关闭ServerSocket
     */
    public static void closeQuietly(ServerSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * socket资源释放
     */
    public static void closeQuietly(Socket s) {
        // Same pattern as the stream overload: null is skipped and close failures are swallowed.
        if (s != null) {
            try {
                s.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 同步刷新并关闭RandomAccessFile。
     */
    public static void syncAndClose(RandomAccessFile raf) {
        if (raf != null) {
            try {
                // Syncing the descriptor first pushes written bytes to storage before the handle
                // is released; both steps share one try, so a failure in either is silently
                // swallowed.
                raf.getFD().sync();
                raf.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 判断当前线程是否为主线程。
     */
    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread, so it gives a correct answer
        // from any thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 将 Map<String,String> 头转为每行以 \r\n 结尾的头部串。
     */
    public static String mapToHeaderString(Map<String, String> headers) {
        // Null or empty input gives an empty string rather than null, so callers can concatenate
        // the result directly.
        if (headers == null || headers.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> line : headers.entrySet()) {
            // Each entry becomes name, decoded separator, value, CRLF, in the map's iteration
            // order; no trailing blank line is added, so this is a header body, not a complete
            // block.
            sb.append(line.getKey())
                    .append(StringDecoder.decode(""))
                    .append(line.getValue()).append("\r\n");
        }
        return sb.toString();
    }

    /**
     * 将 HeaderLine 列表转为头部串。
     */
    public static String headersToString(List<RequestHeadParser.HeaderLine> headerLineList) {
        if (headerLineList == null || headerLineList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int l = headerLineList.size();
        for (int i = 0; i < l; i++) {
            RequestHeadParser.HeaderLine line = headerLineList.get(i);
            // Null entries are skipped rather than written, so the output can have fewer lines
            // than the list has elements.
            if (line != null) {
                sb.append(line.name)
                        .append(StringDecoder.decode(""))
                        .append(line.value)
                        .append("\r\n");
            }
        }
        return sb.toString();

    }

    // ---------- Range 工具 ----------

    /**
     * 由起始与结束字节构建范围串。
     *
     * @param start 起始字节
     * @param end   结束字节；<=0 视为开放区间
     * @return 范围串；无法构造时返回 null
     */
    public static String buildRangeHeader(int start, int end) {
        // Branches are tried in order, and start 0 counts as present only when end is positive.
        // (0, 99) takes the first branch, (100, 0) the second, (-1, 500) the third, and (0, 0) or
        // (-1, 0) fall through to null.
        if (start >= 0 && end > 0) {
            return start + StringDecoder.decode("") + end; // 两者都有
        } else if (start > 0) {
            return start + StringDecoder.decode(""); // 只有开始
        } else if (start < 0 && end > 0) {
            return StringDecoder.decode("") + end; // 只有结束
        }
        return null;
    }

    /**
     * 根据缓存条目构建离线缓存的响应头
     *
     * @param start 起始字节
     */
    public static String buildCacheHeaders(CacheEntry cache, int start) {
        // The cache argument must be non-null, since its etag and length are read unconditionally.
        StringBuilder offlineRes = new StringBuilder();
        // 构造离线缓存的响应头，首行取决于是否从中间开始
        if (start <= 0) {
            offlineRes.append(StringDecoder.decode("")).append("\r\n");
        } else {
            offlineRes.append(StringDecoder.decode("")).append("\r\n");
        }
        offlineRes.append(StringDecoder.decode(""));
        offlineRes.append("\r\n");
        offlineRes.append(StringDecoder.decode(""))
                .append(cache.etag)
                .append("\r\n");
        // Example for the range branch: cache.length 1000 and start 200 write 200, 999 and 1000 on
        // the range line, then 800 as the remaining length.
        if (start <= 0) { // 剩下的全部数据
            offlineRes.append(StringDecoder.decode(""))
                    .append(cache.length)
                    .append("\r\n");
        } else {
            // 范围：start 到末尾，及总长度
            offlineRes.append(StringDecoder.decode("")).append(start)
                    .append(StringDecoder.decode(""))
                    .append(cache.length - 1)
                    .append(StringDecoder.decode(""))
                    .append(cache.length)
                    .append("\r\n");
            // 剩余数据的长度
            offlineRes.append(StringDecoder.decode(""))
                    .append(cache.length - start)
                    .append("\r\n");
        }
        offlineRes.append(StringDecoder.decode(""))
                .append("\r\n");
        // 响应头结尾的\r\n
        offlineRes.append("\r\n");
        if (VideoCacheGlobal.debug) {
            Log.i(StringDecoder.decode(""), offlineRes.toString());
        }
        return offlineRes.toString();
    }

    /**
     * 构建带前缀的完整范围串。
     */
    public static String buildRangeValue(int start, int end) {
        // A null from buildRangeHeader is passed through, so callers must handle null instead of
        // sending a bare prefix.
        String range = buildRangeHeader(start, end);
        return range == null ? null : StringDecoder.decode("") + range;
    }

    // ---------- HeaderLine 工具 ----------

    /**
     * 过滤头部：移除不需要转发的头字段。
     *
     * @return 过滤后的原列表；若输入为空则返回 null
     */
    public static List<RequestHeadParser.HeaderLine> filterHeaders(
            List<RequestHeadParser.HeaderLine> headers) {
        // Empty input gives null, not an empty list; non-empty input is changed in place and the
        // same list is returned.
        if (headers == null || headers.size() == 0) {
            return null;
        }
        if (VideoCacheGlobal.debug) {
            int l = headers.size();
            for (int i = 0; i < l; i++) {
                RequestHeadParser.HeaderLine line = headers.get(i);
                if (line != null) {
                    Log.i(StringDecoder.decode(""), line.name + StringDecoder.decode("") + line.value);
                }
            }
        }
        // Matches are collected first and removed in one removeAll call, because removing inside
        // the for-each would throw ConcurrentModificationException.
        List<RequestHeadParser.HeaderLine> remove = new ArrayList<>();
        for (RequestHeadParser.HeaderLine line : headers) {
            // 需要移除的请求头
            if (StringDecoder.decode("").equals(line.name)
                    || StringDecoder.decode("").equals(line.name)
                    || StringDecoder.decode("").equals(line.name)
                    || StringDecoder.decode("").equals(line.name)) {
                remove.add(line);
            }
        }
        headers.removeAll(remove);
        if (VideoCacheGlobal.debug) {
            int l = headers.size();
            for (int i = 0; i < l; i++) {
                RequestHeadParser.HeaderLine line = headers.get(i);
                if (line != null) {
                    Log.i(StringDecoder.decode(""), line.name + StringDecoder.decode("") + line.value);
                }
            }
        }
        return headers;
    }

    /**
     * 将 Map 转为 HeaderLine 列表。
     */
    public static List<RequestHeadParser.HeaderLine> toHeaderList(
            Map<String, String> requestHeaders) {
        // Null or empty maps give null. Any failure while copying, such as a non-String key or
        // value failing the cast, also gives null after the stack trace is printed.
        if (requestHeaders == null || requestHeaders.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> kvSet = requestHeaders.entrySet();
            List<RequestHeadParser.HeaderLine> lineList = new ArrayList<>();
            // Raw Map.Entry with explicit casts; the list order follows the map's iteration order.
            for (Map.Entry iter : kvSet) {
                RequestHeadParser.HeaderLine line =
                        new RequestHeadParser.HeaderLine((String) iter.getKey(),
                                (String) iter.getValue());
                lineList.add(line);
            }
            return lineList;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------- 线程调度 ----------

    /**
     * 在主线程时交给线程池执行，否则直接在当前线程执行。
     */
    public static void runTask(PriorityRunnable task) {
        // On the main thread the task is handed to the pool and this returns at once; on any other
        // thread it runs synchronously, so the caller returns only after the task finishes. A null
        // task is ignored.
        if (task != null) {
            if (isMainThread()) {
                ThreadPoolManager.execute(task);
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                task.run();
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 切回主线程执行。
     */
    public static void postToMainThread(Runnable runnable) {
        if (runnable != null) {
            // Already on the main thread, the runnable runs immediately and inline; otherwise it
            // is queued on the main looper and runs later, after this method has returned.
            if (isMainThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * 是否为支持的 URL。
     */
    public static boolean isSupportedUrl(String uri) {
        // Case-sensitive prefix check against two decoded prefixes; null is rejected.
        return uri != null
                && (uri.startsWith(StringDecoder.decode("")) || uri.startsWith(
                StringDecoder.decode("")));
    }

    /**
     * 从给定的 URL 列表中筛出支持的链接。
     */
    public static List<String> filterSupportedUrls(String... urlList) {
        // Input order is kept. Null or empty input, or input with no supported entry, gives null
        // rather than an empty list.
        if (urlList != null && urlList.length != 0) {
            ArrayList<String> supportedUrlList = new ArrayList<>(urlList.length);
            for (String u : urlList) {
                if (isSupportedUrl(u)) {
                    supportedUrlList.add(u);
                }
            }
            return supportedUrlList.isEmpty() ? null : supportedUrlList;
        }
        return null;
    }

    // ---------- 长度 / 响应头判断 ----------

    /**
     * 从响应中提取内容总长度：200 时解析头部数值，206 时取头部最后一个分隔符之后的部分。
     *
     * @return 内容长度，否则 -1
     */
    public static int getTotalLength(BaseResponse response) {
        // Only status codes 200 and 206 give a length. For 200 the whole value of one decoded
        // header is parsed. For 206 only the text after the last decoded separator is used: a
        // value ending in that separator followed by 5000 gives 5000, and a value ending in the
        // separator itself gives -1. Values beyond int range fail parsing and also give -1.
        if (response != null) {
            if (response.getStatusCode() == 200) {
                return HttpUtils.parseIntOrDefault(
                        response.getHeader(StringDecoder.decode(""), null), -1);
            } else if (response.getStatusCode() == 206) {
                String headerValue = response.getHeader(StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(headerValue)) {
                    int last = headerValue.lastIndexOf(StringDecoder.decode(""));
                    if (last >= 0 && last < headerValue.length() - 1) {
                        return HttpUtils.parseIntOrDefault(
                                headerValue.substring(last + 1), -1);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 头部取值是否为可接受的值
     */
    public static boolean isAcceptedValue(String u) {
        // Accepted when the value starts with one decoded prefix or equals either of two decoded
        // values exactly; null is never accepted.
        return u != null && (u.startsWith(StringDecoder.decode("")) ||
                StringDecoder.decode("").equals(u) ||
                StringDecoder.decode("").equals(u));
    }

    /**
     * 判断响应是否合法（返回 null 合法，否则返回原因字符串）。
     *
     * @param checkRange  是否额外校验范围头部
     * @param requireBody 是否要求有响应流
     */
    public static String validateResponse(BaseResponse response, boolean checkRange,
            boolean requireBody) {
        // Checks run in a fixed order and the first failure returns its reason, which mostly ends
        // with the offending value or status. null means every requested check passed.
        if (response == null) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return StringDecoder.decode(""); // 没有响应
        }
        if (!response.isSuccessful()) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + response.getStatusCode());
            }
            return StringDecoder.decode("") + response.getStatusCode();
        }
        String headerValue = response.getHeader(StringDecoder.decode(""), null);
        if (!HttpUtils.isAcceptedValue(headerValue)) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + headerValue);
            }
            return StringDecoder.decode("") + headerValue;
        }
        int totalLength = HttpUtils.getTotalLength(response);
        // Also rejects successful responses whose status is neither 200 nor 206, because
        // getTotalLength returns -1 for those.
        if (totalLength <= 0) {
            if (VideoCacheGlobal.debug) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + totalLength);
            }
            return StringDecoder.decode("") + totalLength;
        }
        if (checkRange) {
            String rangeValue = response.getHeader(StringDecoder.decode(""), null);
            // A missing header and a header without the decoded marker substring are both
            // reported, with the value (possibly null) appended.
            if (rangeValue == null || !rangeValue.contains(StringDecoder.decode(""))) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + rangeValue);
                }
                return StringDecoder.decode("") + rangeValue;
            }
        }
        if (requireBody) {
            // Checked last, so a missing body is reported only when status, header value, length
            // and range checks have all passed.
            if (response.getBodyStream() == null) {
                if (VideoCacheGlobal.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return StringDecoder.decode(""); // 没有响应流
            }
        }
        return null;
    }

    // ---------- 头部构建 ----------

    /**
     * 根据响应构建头部文本。
     */
    public static String buildRequestHeaders(BaseResponse response, int rangeStart) {
        // Null or unsuccessful responses give null, so callers must check before writing anything
        // to the client.
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        StringBuilder headers = new StringBuilder();
        // The status line is the uppercased getMessage text, the numeric code and the status
        // description, separated by single spaces.
        headers.append(response.getMessage().toUpperCase()).append(' ')
                .append(response.getStatusCode()).append(' ')
                .append(response.getStatusDescription())
                .append("\r\n");
        if (VideoCacheGlobal.debug) {
            Log.i(StringDecoder.decode(""),
                    response.getMessage().toUpperCase() + " " +
                            response.getStatusCode() + " " +
                            response.getStatusDescription());
        }
        // add head
        List<RequestHeadParser.HeaderLine> headerLineList =
                HttpUtils.toHeaderList(response.getHeaders());
        // 响应中没有对应头部时才补上范围行
        boolean appendRangeLine = true;
        // Every non-null header is copied through. appendRangeLine is cleared when a header
        // matches one decoded name, or another decoded name together with a specific decoded
        // value, all compared case-insensitively.
        if (headerLineList != null) {
            int l = headerLineList.size();
            for (int i = 0; i < l; i++) {
                RequestHeadParser.HeaderLine line = headerLineList.get(i);
                if (line != null) {
                    String k = line.name;
                    String v = line.value;
                    headers.append(k)
                            .append(StringDecoder.decode(""))
                            .append(v)
                            .append("\r\n");
                    if (StringDecoder.decode("")
                            .equalsIgnoreCase(k)
                            || (StringDecoder.decode("")
                            .equalsIgnoreCase(k)
                            && StringDecoder.decode("")
                            .equalsIgnoreCase(v))) {
                        appendRangeLine = false;
                    }
                }
            }
        }
        if (appendRangeLine) {
            int dataLength = HttpUtils.getTotalLength(response);
            // Example: rangeStart -5 with total length 1000 writes 0, 999 and 1000, because the
            // start is clamped to zero. With no usable length, no range line is added at all.
            if (dataLength > 0) {
                headers.append(StringDecoder.decode(""))
                        .append(Math.max(rangeStart, 0))
                        .append(StringDecoder.decode(""))
                        .append(dataLength - 1)
                        .append(StringDecoder.decode(""))
                        .append(dataLength)
                        .append("\r\n");
            }
        }
        headers
                .append(StringDecoder.decode(""))
                .append("\r\n");
        // The blank line ends the header block, as in buildCacheHeaders.
        headers.append("\r\n");
        if (VideoCacheGlobal.debug) {
            Log.i(StringDecoder.decode(""), headers.toString());
        }
        return headers.toString();
    }

    // ---------- 缓存相关 ----------

    /**
     * 查找缓存条目；不存在时根据响应创建并保存。
     */
    public static CacheEntry getOrCreateCacheEntry(BaseResponse response,
            DbCacheManager dbCacheManager,
            String key, int snapshot) {
        // Looks up by key and snapshot together; an existing entry is returned as is, without
        // comparing it to the response.
        CacheEntry pojo =
                dbCacheManager.findEntry(key, snapshot);
        if (pojo == null) { // 没有缓存，创建缓存
            int length = HttpUtils.getTotalLength(response);
            String tag =
                    response.getHeader(StringDecoder.decode(""), null);
            // A new entry is created only when the length is positive and the tag header is
            // non-empty; otherwise null is returned and nothing is saved. The response must be
            // non-null whenever no entry is found.
            if (length > 0 && !TextUtils.isEmpty(tag)) {
                String reqUrl = "";
                String reqHeaders = "";
                HttpRequest request = response.getRequest();
                if (request != null) {
                    reqUrl = request.url;
                    reqHeaders = HttpUtils.mapToHeaderString(request.headers);
                }
                String resHeaders =
                        HttpUtils.mapToHeaderString(response.getHeaders());
                String extras = "";
                // The request URL, request headers and response headers are stored as JSON in
                // extras; if building the JSON fails, extras stays empty and the entry is still
                // saved.
                try {
                    JSONObject jsonExtras = new JSONObject();
                    jsonExtras.put(StringDecoder.decode(""), reqUrl);
                    jsonExtras.put(StringDecoder.decode(""), reqHeaders);
                    jsonExtras.put(StringDecoder.decode(""), resHeaders);
                    extras = jsonExtras.toString();
                } catch (Throwable ignored) {
                }
                pojo = new CacheEntry(key, tag, length, snapshot, extras);
                // 写入缓存
                dbCacheManager.saveEntry(pojo);
            }
        }
        return pojo;
    }

    // ---------- 数值解析 ----------

    /**
     * 安全的 parseInt，异常/空值返回默认值。
     */
    public static int parseIntOrDefault(String value, int defValue) {
        // Only NumberFormatException is caught, so "12a" or "3000000000" return defValue, while
        // null or empty return it before any parse is tried.
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * On API 17 and above the runtime processor count is used, never below 1. Older versions count
     * the entries of a decoded directory whose names fully match a decoded pattern. A missing
     * directory, a null listing or any error gives 1.
     */
    public static int getCpuCount() {
        // 1) 首选：Android 4.2+ 通用方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }
        // 2) 兼容更低版本：统计目录下匹配的文件数
        try {
            File dir = new File(StringDecoder.decode(""));
            if (dir.exists()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    // Compiled once per filter instance and reused for every name in the listing.
                    private Pattern p = Pattern.compile(
                            StringDecoder.decode(""));

                    @Override
                    public boolean accept(File dir, String name) {
                        return p.matcher(name).matches();
                    }
                });
                if (files != null) {
                    return Math.max(files.length, 1);
                }
            }
        } catch (Throwable ignored) {
        }
        return 1;
    }
}
