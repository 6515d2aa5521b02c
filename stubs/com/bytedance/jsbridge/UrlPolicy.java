/* Stand-in: the JS bridge's URL permission levels (not in the tree; a.a.a.x is missing too); the constant BaseMethod names. */
package com.bytedance.jsbridge;

public enum UrlPolicy {
    DEFAULT
}
