/* Stand-in: the network stack type that the registry a.a.b.a.a.a holds (not in the tree); nothing calls a member of it. */
package com.bytedance.a.a.f;

public interface q {
}
