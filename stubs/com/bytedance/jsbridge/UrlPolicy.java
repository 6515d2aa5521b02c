/* Stand-in: the JS bridge's URL permission levels (not in the tree; a.a.a.x is missing too); the constants BaseMethod and MethodDispatcher name. */
package com.bytedance.jsbridge;

public enum UrlPolicy {
    DEFAULT, UNRESTRICTED
}
