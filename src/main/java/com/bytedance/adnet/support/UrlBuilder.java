/*
 * Collects query parameters in insertion order, allowing several values per key, and turns them
 * into a URL-encoded query string appended to an optional base URL. Each addParam overload
 * converts its value to text with String.valueOf and adds it to that key's list. build joins
 * everything through buildQuery, and toString simply calls build.
 */
package com.bytedance.adnet.support;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlBuilder {

    /**
     * baseUrl ，域名或者带path的完整url
     */
    private String baseUrl = null;

    /**
     * 请求参数
     */
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UrlBuilder() {
    }

    public void addParam(String key, String value) {
        // Repeated keys keep every value in call order; a null value is stored as the text null
        // because of String.valueOf.
        List<String> valueList = params.get(key);
        if (valueList == null) {
            valueList = new LinkedList<>();
        }
        valueList.add(String.valueOf(value));
        params.put(key, valueList);
    }

    public void addParam(String key, double value) {
        List<String> valueList = params.get(key);
        if (valueList == null) {
            valueList = new LinkedList<String>();
        }
        valueList.add(String.valueOf(value));
        params.put(key, valueList);
    }

    public void addParam(String key, int value) {
        List<String> valueList = params.get(key);
        if (valueList == null) {
            valueList = new LinkedList<String>();
        }
        valueList.add(String.valueOf(value));
        params.put(key, valueList);
    }

    public String build() {
        // With no parameters the base URL is returned unchanged, which may be null.
        if (params.isEmpty()) {
            return this.baseUrl;
        }
        String query = buildQuery(this.params, StringDecoder.decode(""));

        // Without a base URL only the query string is returned.
        if (baseUrl == null || baseUrl.length() == 0) {
            return query;
        } else {
            // One of two fixed separators is chosen by whether the base URL already contains a '?'
            // character.
            return this.baseUrl + ((this.baseUrl.indexOf('?') >= 0) ? StringDecoder.decode("") : StringDecoder.decode("")) + query;
        }
    }

    @Override
    public String toString() {
        return this.build();
    }

    /**
     * 根据传入的参数构建对应的查询字符串。
     * <p>
     * key和value都做urlEncode编码
     *
     * @param parameters 查询条件键值对集合
     * @param charset    编码名称
     */
    public String buildQuery(Map<String, List<String>> parameters, String charset) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, List<String>> parameter : parameters.entrySet()) {
            String key = encode(parameter.getKey(), charset);
            List<String> values = parameter.getValue();
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    // A null value becomes empty, and an empty encoded value writes the key alone,
                    // without the key-value separator. For example, key a with values 1 and null
                    // writes the key twice, the second time bare.
                    String paramValue = value != null ? encode(value, charset) : "";
                    // The pair separator is written before every pair except the first.
                    if (query.length() > 0) {
                        query.append(StringDecoder.decode(""));
                    }
                    query.append(key);
                    if (!paramValue.isEmpty()) {
                        query.append(StringDecoder.decode(""));
                        query.append(paramValue);
                    }
                }
            }
        }

        return query.toString();
    }

    private String encode(String data, String charset) {
        try {
            // A null charset falls back to a fixed default; an unsupported charset name surfaces
            // as IllegalArgumentException.
            return URLEncoder.encode(data, charset == null ? StringDecoder.decode("") : charset);
        } catch (UnsupportedEncodingException uee) {
            throw new IllegalArgumentException(uee);
        }
    }
}
