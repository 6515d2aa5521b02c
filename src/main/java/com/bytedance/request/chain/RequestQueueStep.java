/*
 * Merges concurrent requests for the same key. Each request joins a shared list in the loader's
 * pending map, and only the first one starts the lookup chain; the others wait until DeliverStep
 * or ErrorStep drains the list.
 */
package com.bytedance.request.chain;

import com.bytedance.imageloader.core.ImageRequest;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RequestQueueStep extends AbstractStep {

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    public static String unscramble(String str) {

        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] = (char) (charArray[i] ^ i);
        }
        return new String(charArray);

    }

    @Override
    public void execute(ImageRequest request) {

        String key = request.getKey();

        Map<String, List<ImageRequest>> pendingRequests = request.getLoader().getPendingRequests();

        synchronized (pendingRequests) {
            List<ImageRequest> existRequests = pendingRequests.get(key);
            if (null == existRequests) {
                existRequests = new LinkedList<>();
                pendingRequests.put(key, existRequests);
            }
            // The request is added before the size check, so the list includes the starting
            // request as well. For example, A makes the list size 1 and proceeds, while B for the
            // same key makes it size 2 and stops here.
            existRequests.add(request);
            // only the first request for a key starts loading; the others wait for its result
            if (existRequests.size() <= 1) {
                request.setNextStep(new CacheLookupStep());
            }
        }

    }
}
