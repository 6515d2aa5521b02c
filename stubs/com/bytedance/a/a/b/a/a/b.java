/* Stand-in: the download listener type that the registry a.a.b.a.a.a holds (not in the tree); nothing calls a member of it. */
package com.bytedance.a.a.b.a.a;

public interface b {
}
