/*
 * Builds and sends a GET request through the client, either asynchronously with a callback or as a
 * blocking call, and turns the reply into a DownloadResponse. Both paths split the stored url into
 * scheme, host, path and query pairs, and merge those pairs into the queryParams map that
 * addQueryParam also fills. They then add the base class headers, the cache control and the call
 * placeholder before sending. Because queryParams is a field, its entries persist across calls,
 * and pairs taken from the url replace earlier pairs with the same key.
 */
package com.bytedance.downloader.resume;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.a.a.d.b.a0;
import com.bytedance.a.a.d.b.c_2;
import com.bytedance.a.a.d.b.d0;
import com.bytedance.a.a.d.b.i_2;
import com.bytedance.a.a.d.b.j_2;
import com.bytedance.a.a.d.b.k_2;
import com.bytedance.a.a.d.b.w;
import com.bytedance.a.a.d.b.x;
import com.bytedance.downloader.DownloadResponse;
import com.bytedance.net.core.downloader.Network;
import com.bytedance.net.util.Logger;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * get网络请求
 */

public class GetRequest extends BaseRequest {

    /**
     * Same builder chain as DEFAULT_CACHE_CONTROL plus one extra a() call; every new GetRequest
     * starts with this value.
     */
    public static final i_2 NO_CACHE_CONTROL = new i_2.a().a().c();
    public static final i_2 DEFAULT_CACHE_CONTROL = new i_2.a().c();

    /**
     * Applied in both enqueue and execute; starts as NO_CACHE_CONTROL.
     */
    private i_2 cacheControl = NO_CACHE_CONTROL; //cache控制

    /**
     * Holds pairs from addQueryParam and, once a send has run, the url's own query pairs; each key
     * appears once, so the last put wins.
     */
    private Map<String, String> queryParams = new HashMap<>(); //url拼接参数


    public GetRequest(a0 client) {
        super(client);
    }


    /**
     * A failure while splitting the url is reported through callback.onFailure with a new
     * IOException, and nothing is sent; otherwise the result arrives later on one of the two
     * callback methods.
     */
    public void enqueue(final Network.Callback callback) {
        d0.a okRequestbuilder = new d0.a();
        x.a urlBuilder = new x.a();
        try {
            Uri uri = Uri.parse(url);
            urlBuilder.a(uri.getScheme());
            urlBuilder.d(uri.getHost());
            String encodedPath = uri.getEncodedPath();
            if (!TextUtils.isEmpty(encodedPath)) {
                // When the encoded path starts with the decoded prefix, exactly one leading
                // character is dropped before the path is handed to urlBuilder.
                urlBuilder.e(encodedPath.startsWith(StringDecoder.decode("")) ? encodedPath.substring(1) : encodedPath);
            }
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0) {
                // The url's values are put after any added through addQueryParam. If page=1 was
                // added and the url carries page=2, then page=2 is sent.
                for (String key : queryParameterNames) {
                    queryParams.put(key, uri.getQueryParameter(key));
                }
            }
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                urlBuilder.a(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            callback.onFailure(this, new IOException(StringDecoder.decode("")));
            return;
        }
        addHeaderToOkBuilder(okRequestbuilder);
        okRequestbuilder.a(cacheControl);
        // The Object cast selects the overload that takes an Object, so the placeholder is
        // attached to the request.
        okRequestbuilder.a((Object) getCallPlaceholder());

        d0 request = okRequestbuilder.a(urlBuilder.c()).a().d();
        client.a(request).a(new k_2() {
            @Override
            public void a(j_2 call, IOException e) {
                if (callback != null) {
                    callback.onFailure(GetRequest.this, e);
                }
            }

            @Override
            public void a(j_2 call, c_2 response) throws IOException {
                if (callback != null) {
                    Map<String, String> headersMap = new HashMap<>();
                    if (response != null) {
                        w headers = response.o();
                        if (headers != null) {
                            // Headers are copied by index into a HashMap, so for a repeated header
                            // name only the last value survives.
                            for (int i = 0; i < headers.a(); i++) {
                                headersMap.put(headers.a(i), headers.b(i));
                            }
                        }
                        DownloadResponse downloadResponse = new DownloadResponse(response.g(), response.c(), response.e()
                                , headersMap, response.h().f(), response.l(), response.m());
                        callback.onResponse(GetRequest.this, downloadResponse);
                    }
                }
            }
        });
    }

    /**
     * A null key is logged and ignored, while a null value is stored as given.
     */
    public void addQueryParam(String key, String value) {
        if (key == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        queryParams.put(key, value);
    }

    /**
     * Blocking variant of enqueue: it returns null when the url cannot be split, when the call
     * throws IOException, or when the client yields no response.
     */
    public DownloadResponse execute() {
        d0.a okRequestbuilder = new d0.a();
        x.a urlBuilder = new x.a();
        try {
            Uri uri = Uri.parse(url);
            urlBuilder.a(uri.getScheme());
            urlBuilder.d(uri.getHost());
            String encodedPath = uri.getEncodedPath();
            if (!TextUtils.isEmpty(encodedPath)) {
                urlBuilder.e(encodedPath.startsWith(StringDecoder.decode("")) ? encodedPath.substring(1) : encodedPath);
            }
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0) {
                for (String key : queryParameterNames) {
                    queryParams.put(key, uri.getQueryParameter(key));
                }
            }
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                urlBuilder.a(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        addHeaderToOkBuilder(okRequestbuilder);
        okRequestbuilder.a(cacheControl);
        okRequestbuilder.a((Object) getCallPlaceholder());

        d0 request = okRequestbuilder.a(urlBuilder.c()).a().d();
        c_2 response = null;
        try {
            // Blocks the calling thread until the client returns a response or throws.
            response = client.a(request).a();
            if (response != null) {
                Map<String, String> headersMap = new HashMap<>();
                w headers = response.o();
                if (headers != null) {
                    for (int i = 0; i < headers.a(); i++) {
                        headersMap.put(headers.a(i), headers.b(i));
                    }
                }
                return new DownloadResponse(response.g(), response.c(), response.e(), headersMap, response.h().f(),
                        response.l(), response.m());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
