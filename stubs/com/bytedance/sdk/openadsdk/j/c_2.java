/* Stand-in: the media state constants that j/a.a() hands back (not in the tree); the constant j/a names. */
package com.bytedance.sdk.openadsdk.j;

public enum c_2 {
    f
}
