/* Stand-in: the media state constants that j/a.a() hands back (not in the tree); its constants as the callers name them. */
package com.bytedance.sdk.openadsdk.j;

public enum c_2 {
    a, b, c, d, e, f
}
