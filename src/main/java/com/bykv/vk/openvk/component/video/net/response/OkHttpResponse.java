/*
 * Adapts a network-library response to BaseResponse: the constructor copies its header pairs once
 * into the inherited list, and the other methods read status, body and message from the wrapped
 * object on each call.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache3.RequestHeadParser;
import com.bytedance.a.a.d.b.w;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OkHttpResponse extends BaseResponse {
    private com.bytedance.a.a.d.b.c_2 response;

    /**
     * A null response leaves an empty header list; pairs are copied in index order, so when names
     * repeat findHeader returns the first one copied.
     */
    public OkHttpResponse(com.bytedance.a.a.d.b.c_2 _response, HttpRequest request) {
        this.response = _response;
        headers = new ArrayList<>();
        if (_response != null) {
            w headerfields = _response.o();
            if (headerfields != null) {
                for (int i = 0; i < headerfields.a(); i++) {
                    headers.add(new RequestHeadParser.HeaderLine(headerfields.a(i), headerfields.b(i)));
                }
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.c();
    }

    @Override
    public boolean isSuccessful() {
        // Any 2xx code counts: 200 and 299 succeed, 300 does not.
        return response.c() >= 200 && response.c() < 300;
    }

    @Override
    public List<RequestHeadParser.HeaderLine> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBodyStream() {
        return response.h().c();
    }

    @Override
    public String getMessage() {
        if (response != null && response.b() != null)
            return response.b().toString();
        return StringDecoder.decode("");
    }

    @Override
    public String getStatusDescription() {
        return describeStatus(response.c());
    }

    @Override
    public String getHeader(String name, String defaultValue) {
        // Returns defaultValue when findHeader finds nothing, a null name included.
        if (findHeader(name) != null) {
            return findHeader(name).value;
        }
        return defaultValue;
    }
}
