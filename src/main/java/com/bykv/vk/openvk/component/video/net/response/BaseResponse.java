/*
 * Base for HTTP responses: subclasses supply status, body, message and headers, while the header
 * list and the originating request are kept here so header lookup and status text are written
 * once. findHeader searches the list that subclasses fill, and describeStatus turns a status code
 * into a text a subclass can return as its status description.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache3.RequestHeadParser;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.InputStream;
import java.util.List;

public abstract class BaseResponse {
    /**
     * Filled by subclasses, which can assign it directly since it is package-private; findHeader
     * treats null or empty as having no headers.
     */
    List<RequestHeadParser.HeaderLine> headers;

    /**
     * The request that produced this response, returned by getRequest.
     */
    HttpRequest request;

    public abstract int getStatusCode();

    public abstract boolean isSuccessful();

    public abstract List<RequestHeadParser.HeaderLine> getHeaders();

    public abstract InputStream getBodyStream();

    public abstract String getMessage();

    public abstract String getStatusDescription();

    public abstract String getHeader(String name, String defaultValue);

    /**
     * Linear scan with case-sensitive String.equals, so "Content-Length" does not match
     * "content-length"; when names repeat, the first entry wins. A null name or an empty list
     * gives null.
     */
    protected RequestHeadParser.HeaderLine findHeader(String headerName) {
        if (headerName == null)
            return null;

        if (headers != null && headers.size() > 0) {
            for (RequestHeadParser.HeaderLine header : headers) {
                if (headerName.equals(header.name))
                    return header;
            }
        }
        return null;
    }

    public HttpRequest getRequest() {
        return request;
    }

    /**
     * Covers only 200-206, 300-305, 400-415 and 500-505; any other code, such as 207 or 429, falls
     * through the switch and returns the empty string it started with.
     */
    protected String describeStatus(int status) {
        String statusStr = "";
        switch (status) {
            case 200:
                statusStr = StringDecoder.decode("");
                break;
            case 201:
                statusStr = StringDecoder.decode("");
                break;
            case 202:
                statusStr = StringDecoder.decode("");
                break;
            case 203:
                statusStr = StringDecoder.decode("");
                break;
            case 204:
                statusStr = StringDecoder.decode("");
                break;
            case 205:
                statusStr = StringDecoder.decode("");
                break;
            case 206:
                statusStr = StringDecoder.decode("");
                break;
            case 300:
                statusStr = StringDecoder.decode("");
                break;
            case 301:
                statusStr = StringDecoder.decode("");
                break;
            case 302:
                statusStr = StringDecoder.decode("");
                break;
            case 303:
                statusStr = StringDecoder.decode("");
                break;
            case 304:
                statusStr = StringDecoder.decode("");
                break;
            case 305:
                statusStr = StringDecoder.decode("");
                break;
            case 400:
                statusStr = StringDecoder.decode("");
                break;
            case 401:
                statusStr = StringDecoder.decode("");
                break;
            case 402:
                statusStr = StringDecoder.decode("");
                break;
            case 403:
                statusStr = StringDecoder.decode("");
                break;
            case 404:
                statusStr = StringDecoder.decode("");
                break;
            case 405:
                statusStr = StringDecoder.decode("");
                break;
            case 406:
                statusStr = StringDecoder.decode("");
                break;
            case 407:
                statusStr = StringDecoder.decode("");
                break;
            case 408:
                statusStr = StringDecoder.decode("");
                break;
            case 409:
                statusStr = StringDecoder.decode("");
                break;
            case 410:
                statusStr = StringDecoder.decode("");
                break;
            case 411:
                statusStr = StringDecoder.decode("");
                break;
            case 412:
                statusStr = StringDecoder.decode("");
                break;
            case 413:
                statusStr = StringDecoder.decode("");
                break;
            case 414:
                statusStr = StringDecoder.decode("");
                break;
            case 415:
                statusStr = StringDecoder.decode("");
                break;
            case 500:
                statusStr = StringDecoder.decode("");
                break;
            case 501:
                statusStr = StringDecoder.decode("");
                break;
            case 502:
                statusStr = StringDecoder.decode("");
                break;
            case 503:
                statusStr = StringDecoder.decode("");
                break;
            case 504:
                statusStr = StringDecoder.decode("");
                break;
            case 505:
                statusStr = StringDecoder.decode("");
                break;
        }
        return statusStr;
    }
}
