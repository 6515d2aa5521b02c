/*
 * Writes debug log lines for the stages of one request by receiving SecurityPolicy start and end
 * callbacks. Each instance is tagged with a sequence number taken from a class-wide counter, so
 * log lines from different requests can be told apart. The first onStart also logs the URL,
 * request id and options once. formatMessage turns known stage names into fixed messages, some
 * with result or error details added. onEnd logs the time since the latest onStart together with a
 * running total for this instance.
 */
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.adsdk.lib.imageloader.RequestInfo;
import com.bytedance.adsdk.lib.imageloader.SecurityPolicy;
import com.bytedance.imageloader.core.ErrorResult;
import com.bytedance.imageloader.core.ImageRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class RequestLogger implements SecurityPolicy {
    /**
     * Shared by all instances and incremented only in the constructor, so tags are numbered 1, 2,
     * 3 and so on in creation order.
     */
    private static int instanceCount = 0;
    /**
     * Overwritten by every onStart, so each onEnd measures from the most recent start. With nested
     * stages, start A, start B, end B, end A, the end of A is measured from B's start.
     */
    private long startTime = 0L;
    /**
     * Example: a start at 100 and end at 130 adds 30, and a start at 200 and end at 250 adds 50,
     * so the total is 80.
     */
    private long totalTime;
    /**
     * Ensures the request header line (URL, id, options) is printed only on the first onStart of
     * this instance.
     */
    private boolean logged;

    private String tag;

    public RequestLogger() {
        instanceCount++;
        tag = StringDecoder.decode("") + instanceCount;
    }

    private String formatMessage(String mehod, RequestInfo info) {
        if (mehod != null) {
            // 先按 hashCode 筛选，再比较具体阶段名
            int index = -1;
            // Picks a case by the name's hash and then confirms it with equals, so a different
            // name that shares a hash keeps index -1. Known names map to an index from 0 to 10,
            // which the next switch turns into text.
            switch (mehod.hashCode()) {
                case -1867169789:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 8;
                    }
                    break;
                case -1584526165:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 4;
                    }
                    break;
                case -1442758754:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 10;
                    }
                    break;
                case -1428113824:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 5;
                    }
                    break;
                case -1335717394:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                    break;
                case -1281977283:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 9;
                    }
                    break;
                case -1076854124:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                    break;
                case 1017400004:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
                    break;
                case 1478448621:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 7;
                    }
                    break;
                case 1718821013:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 6;
                    }
                    break;
                case 2067979407:
                    if (mehod.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                    break;
                default:
                    break;
            }
            // Index 0 only replaces the name and falls through to the final return. Every other
            // known index returns its own message, and unknown names come back unchanged.
            switch (index) {
                case 0:
                    mehod = StringDecoder.decode("");
                    break;
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
                case 4:
                    return StringDecoder.decode("");
                case 5:
                    return StringDecoder.decode("");
                case 6:
                    // Adds the request's result info to the fixed text.
                    return StringDecoder.decode("") + info.getResultInfo();
                case 7:
                    return StringDecoder.decode("");
                case 8:
                    return StringDecoder.decode("");
                case 9:
                    // Error details are added only for an ImageRequest that holds an ErrorResult.
                    // The throwable message is added when a throwable exists, and otherwise a
                    // fixed decoded text takes its place.
                    if (info instanceof ImageRequest) {
                        ErrorResult errorResult = ((ImageRequest) info).getError();
                        if (errorResult != null) {
                            Throwable throwable = errorResult.getThrowable();
                            return StringDecoder.decode("") + errorResult.getCode()
                                    + StringDecoder.decode("") + errorResult.getMessage() + StringDecoder.decode("") +
                                    (throwable == null ? StringDecoder.decode("") : throwable.getMessage());
                        }
                    }
                    return StringDecoder.decode("");
                case 10:
                    return StringDecoder.decode("");
                default:
                    break;
            }
        }
        // A null name is returned as null without any lookup.
        return mehod;
    }

    @Override
    public void onStart(String method, RequestInfo info) {
        if (!logged) {
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + tag
                    + StringDecoder.decode("") + info.getUrl()
                    + StringDecoder.decode("") + info.getRequestId()
                    + StringDecoder.decode("") + info.getOptions());
            logged = true;
        }

        startTime = System.currentTimeMillis();
        LogUtils.debug(StringDecoder.decode(""), tag + StringDecoder.decode("") + formatMessage(method, info));
    }

    @Override
    public void onEnd(String method, RequestInfo info) {
        // If onEnd comes with no prior onStart, startTime is still 0 and the elapsed value equals
        // the current epoch time in milliseconds.
        long elapse = System.currentTimeMillis() - startTime;
        totalTime += elapse;
        LogUtils.debug(StringDecoder.decode(""),
                tag + StringDecoder.decode("") + formatMessage(method,
                        info) + StringDecoder.decode("") + elapse + StringDecoder.decode("") +
                        StringDecoder.decode("") + totalTime + "\r\n");
    }
}
