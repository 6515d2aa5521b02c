/*
 * Sends a POST whose body was prepared by setJsonBody or setTextBody, either asynchronously
 * through a callback or as a blocking call returning a DownloadResponse. Both paths check, in the
 * same order, that url is non-empty, that the request builder accepts it, and that a body has been
 * set. Only after these checks do they add the base class headers and the call placeholder. Unlike
 * GetRequest, no cache control is applied and the url is passed to the builder whole, so its query
 * string is not rebuilt.
 */
package com.bytedance.downloader.resume;

import android.text.TextUtils;

import com.bytedance.a.a.d.b.a0;
import com.bytedance.a.a.d.b.c_2;
import com.bytedance.a.a.d.b.d0;
import com.bytedance.a.a.d.b.e0;
import com.bytedance.a.a.d.b.j_2;
import com.bytedance.a.a.d.b.k_2;
import com.bytedance.a.a.d.b.w;
import com.bytedance.a.a.d.b.z;
import com.bytedance.downloader.DownloadResponse;
import com.bytedance.net.core.downloader.Network;
import com.bytedance.net.util.Logger;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * post请求
 */

public class PostRequest extends BaseRequest {

    /**
     * Stays null until one of the setters runs; each setter replaces the previous body, so only
     * the last call counts.
     */
    e0 requestBody = null;

    public PostRequest(a0 client) {
        super(client);
    }


    public void setJsonBody(JSONObject jsonBody) {
        // A null JSON object falls back to this decoded default content.
        String content = StringDecoder.decode("");
        if (jsonBody != null) {
            content = jsonBody.toString();
        }
        // The media value given to z.a comes from the decoder, not from the JSON content.
        requestBody = e0.a(z.a(StringDecoder.decode("")), content);
    }

    public void setTextBody(String textBody) {
        // Null and empty text are treated alike and replaced with the decoded default.
        if (TextUtils.isEmpty(textBody)) {
            textBody = StringDecoder.decode("");
        }
        requestBody = e0.a(z.a(StringDecoder.decode("")), textBody);
    }

    public void enqueue(final Network.Callback callback) {
        d0.a okRequestbuilder = new d0.a();
        // A null or empty url fails before any builder work.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(this, new IOException(StringDecoder.decode("")));
            return;
        }
        try {
            // The builder can throw IllegalArgumentException for a url it rejects, and that
            // exception is turned into an IOException for the callback.
            okRequestbuilder.a(url);
        } catch (IllegalArgumentException e) {
            callback.onFailure(this, new IOException(StringDecoder.decode("")));
            return;
        }
        // No request is sent without a body, so setJsonBody or setTextBody must run before
        // enqueue.
        if (requestBody == null) {
            if (callback != null) {
                callback.onFailure(this, new IOException(StringDecoder.decode("")));
            }
            return;
        }

        addHeaderToOkBuilder(okRequestbuilder);
        okRequestbuilder.a((Object) getCallPlaceholder());

        d0 request = okRequestbuilder.a(requestBody).d();
        client.a(request).a(new k_2() {
            @Override
            public void a(j_2 call, IOException e) {
                if (callback != null) {
                    callback.onFailure(PostRequest.this, e);
                }
            }

            @Override
            public void a(j_2 call, c_2 response) throws IOException {
                if (callback != null) {
                    Map<String, String> headersMap = new HashMap<>();
                    if (response != null) {
                        w headers = response.o();
                        if (headers != null) {
                            for (int i = 0; i < headers.a(); i++) {
                                headersMap.put(headers.a(i), headers.b(i));
                            }
                        }
                        DownloadResponse downloadResponse = new DownloadResponse(response.g(), response.c(), response.e()
                                , headersMap, response.h().f(), response.l(),
                                response.m());
                        callback.onResponse(PostRequest.this, downloadResponse);
                    }
                }
            }
        });
    }

    /**
     * Blocking variant of enqueue: each failed precondition is logged and yields null rather than
     * an exception.
     */
    public DownloadResponse execute() {
        d0.a okRequestBuilder = new d0.a();
        if (TextUtils.isEmpty(url)) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        try {
            okRequestBuilder.a(url);
        } catch (IllegalArgumentException e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        if (requestBody == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        addHeaderToOkBuilder(okRequestBuilder);
        okRequestBuilder.a((Object) getCallPlaceholder());

        d0 request = okRequestBuilder.a(requestBody).d();
        c_2 response = null;
        try {
            // Blocks until the client returns or throws; a thrown IOException is printed and
            // turned into null.
            response = client.a(request).a();
            if (response != null) {
                Map<String, String> headersMap = new HashMap<>();
                w headers = response.o();
                if (headers != null) {
                    for (int i = 0; i < headers.a(); i++) {
                        headersMap.put(headers.a(i), headers.b(i));
                    }
                    return new DownloadResponse(response.g(), response.c(), response.e(), headersMap, response.h().f(),
                            response.l(),
                            response.m());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

}
