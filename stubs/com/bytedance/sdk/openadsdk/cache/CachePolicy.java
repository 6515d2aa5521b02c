/* Stand-in: the cache-cleaning policy interface that AbstractCacheCleaner implements (not in the tree). */
package com.bytedance.sdk.openadsdk.cache;

import java.io.File;
import java.io.IOException;

public interface CachePolicy {
    void clean(File file) throws IOException;
}
