/*
 * Implements HttpClient by copying an HttpRequest's URL and headers into a request for the client
 * object got from AppContextProvider.getNetClient() at construction, running it and wrapping the
 * result with the original request in OkHttpResponse. Any Throwable, IOException included, is
 * printed and becomes a null return, so callers must check for null rather than rely on the
 * declared exception.
 */
package com.bykv.vk.openvk.component.video.net.response;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.AppContextProvider;
import com.bykv.vk.openvk.component.video.api.util.VideoLog;
import com.bytedance.a.a.d.b.a0;
import com.bytedance.a.a.d.b.d0;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.util.Map;

public class OkHttpFetcher implements HttpClient {
    private a0 client = null;

    public OkHttpFetcher() {
        client = AppContextProvider.getNetClient();
    }

    @Override
    public BaseResponse execute(HttpRequest request) throws IOException {
        d0.a builder = new d0.a();
        try {
            if (request.headers != null && request.headers.size() > 0) {
                // Headers with empty or null names are skipped, and null values are sent as empty
                // strings.
                for (Map.Entry item : request.headers.entrySet()) {
                    String name = (String) item.getKey();
                    if (TextUtils.isEmpty(name))
                        continue;
                    String value = (String) item.getValue();
                    if (value == null)
                        value = "";
                    builder.b(name, value);
                }
            }
            d0 okRequest = builder.a(request.url).a().d();
            com.bytedance.a.a.d.b.c_2 response = client.a(okRequest).a();
            VideoLog.print(StringDecoder.decode(""), StringDecoder.decode(""), response.c());
            return new OkHttpResponse(response, request);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
