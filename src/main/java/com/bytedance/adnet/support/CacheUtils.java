/*
 * Builds cache entries from network responses and converts between header lists and
 * case-insensitive header maps. toCacheEntry reads several fixed headers, parses date values with
 * parseDate and splits one directive header into tokens. From these it derives soft and hard
 * expiry times, which it stores with the response body on a Cache.Entry. parseDate and formatDate
 * each get a fresh SimpleDateFormat from createDateFormat, so no formatter instance is shared
 * between calls.
 */
package com.bytedance.adnet.support;

import com.bytedance.sdk.component.adnet.core.Header;
import com.bytedance.sdk.component.adnet.core.NetworkResponse;
import com.bytedance.sdk.component.adnet.core.ResponseWrapper;
import com.bytedance.sdk.component.adnet.face.Cache;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class CacheUtils {

    public CacheUtils() {
    }

    /**
     * 根据网络请求的结果构建缓存
     */
    public static Cache.Entry toCacheEntry(NetworkResponse response) {

        // Expiry times are computed relative to the local clock, not the server's date.
        long now = System.currentTimeMillis();
        Map<String, String> mapHeaders = response.headers;
        long serverDate = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String eTag;
        String serverEtag = null;
        String headerValue;
        headerValue = mapHeaders.get((StringDecoder.decode("")));
        if (headerValue != null) {
            serverDate = parseDate(headerValue);
        }
        headerValue = mapHeaders.get((StringDecoder.decode("")));
        if (headerValue != null) {
            hasCacheControl = true;
            // Split with limit 0, so trailing empty tokens are dropped; each token is trimmed
            // before it is matched.
            String[] tokens = headerValue.split(StringDecoder.decode(""),0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Either of these two tokens makes the response uncacheable: the method returns
                // null and builds no entry.
                if (token.equals((StringDecoder.decode(""))) || token.equals((StringDecoder.decode("")))) {
                    return null;
                } else if (token.startsWith((StringDecoder.decode("")))) {
                    try {
                        // Takes the number after the first 8 characters of the token as seconds;
                        // an unparsable number is ignored and maxAge stays 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith((StringDecoder.decode("")))) {
                    try {
                        // Takes the number after the first 23 characters, also in seconds; a bad
                        // number leaves it at 0.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals((StringDecoder.decode(""))) || token.equals((StringDecoder.decode("")))) {
                    mustRevalidate = true;
                }
            }
        }
        headerValue = mapHeaders.get((StringDecoder.decode("")));
        if (headerValue != null) {
            serverExpires = parseDate(headerValue);
        }
        headerValue = mapHeaders.get((StringDecoder.decode("")));
        long lastModified = 0;
        if (headerValue != null) {
            lastModified = parseDate(headerValue);
        }
        serverEtag = mapHeaders.get((StringDecoder.decode("")));
        // When the directive header was present it alone decides expiry, even with maxAge 0. For
        // example, maxAge 60 and staleWhileRevalidate 30 give softTtl now+60000 and ttl now+90000,
        // unless a revalidate token forces ttl to equal softTtl.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = softExpire + staleWhileRevalidate * 1000;
            }
        } else if (serverDate > 0 && serverExpires >= serverDate) {


            // Without the directive header, the server's freshness window (expiry minus date) is
            // moved onto the local clock. For example, a date of 10:00 and an expiry of 10:05 give
            // now+300000 for both TTLs. If neither branch applies, both TTLs stay 0.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;

        }

        eTag = serverEtag;

        Cache.Entry entry = new Cache.Entry();
        entry.statusCode = response.statusCode;
        entry.data = response.data;
        entry.etag = eTag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = mapHeaders;
        entry.allResponseHeaders = response.allHeaders;

        return entry;
    }

    /**
     * Parse a date string and return its value as epoch millis, 0 on failure
     */
    public static long parseDate(String dateStr) {
        try {
            // Any Throwable is logged with the input string and yields 0, the same value
            // toCacheEntry keeps for an absent header.
            return createDateFormat().parse(dateStr).getTime();
        } catch (Throwable t) {
            ResponseWrapper.log(t, (StringDecoder.decode("")), dateStr);
            return 0;
        }
    }

    /**
     * Format an epoch date as string
     */
    public static String formatDate(long epoch) {
        return createDateFormat().format(new Date(epoch));
    }

    /**
     * @return a new date format with its time zone set
     */
    private static SimpleDateFormat createDateFormat() {
        // A new instance per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // between threads. Locale.US keeps month and day names independent of the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat((StringDecoder.decode("")), Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone((StringDecoder.decode(""))));
        return dateFormat;
    }


    /**
     * 从头部值中取出键值对参数的值，找不到时返回默认值
     */
    public static String getHeaderValue(Map<String, String> headers, String defaultValue) {
        // Reads one fixed header, splits it into tokens and skips the first token. Each later
        // token is split into key and value, and the first with exactly two parts and a matching
        // fixed key returns its value. Otherwise defaultValue is returned, including when the
        // header is missing.
        String headerValue = headers.get((StringDecoder.decode("")));
        if (headerValue != null) {
            String[] tokens = headerValue.split(StringDecoder.decode(""),0);
            for (int i = 1; i < tokens.length; i++) {
                final String token = tokens[i].trim();
                final String[] keyValuePair = token.split(StringDecoder.decode(""),0);
                if (keyValuePair.length == 2 && keyValuePair[0].equals(StringDecoder.decode(""))) {
                    return keyValuePair[1];
                }
            }
        }
        return defaultValue;
    }

    public static Map<String, String> toHeaderMap(List<Header> data) {
        // The TreeMap ignores key case, so lookups match any capitalization; when names repeat,
        // only the last value is kept.
        Map<String, String> headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        if (data != null) {
            for (Header header : data) {
                headers.put(header.getName(), header.getValue());
            }
        }
        return headers;
    }

    public static List<Header> toHeaderList(Map<String, String> headMap) {
        if (headMap == null) {
            // A null map yields an empty list rather than null.
            return new ArrayList<>();
        }
        List<Header> headersList = new ArrayList<>(headMap.size());
        for (Map.Entry<String, String> en :
                headMap.entrySet()) {
            headersList.add(new Header(en.getKey(), en.getValue()));
        }
        return headersList;
    }

}
