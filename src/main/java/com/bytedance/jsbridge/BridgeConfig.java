/*
 * Contract for bridge runtime settings: an event sink that emits named events with string data and
 * registers listeners, an executor, a pool size, and a URL filter that decides which URLs and
 * navigations are allowed.
 */
package com.bytedance.jsbridge;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public interface BridgeConfig {

    @NonNull
    EventSink getHost();

    @NonNull
    Executor getExecutor();

    int getPoolSize();

    interface EventSink {
        interface Listener {}

        void emitEvent(@NonNull String name, @NonNull String data);

        void addListener(@NonNull String name, @NonNull Listener listener);
    }

    interface UrlFilter {

        boolean isAllowedUrl(String url);

        boolean isAllowedNavigation(String prevUrl, String currentUrl);
    }
}
