/* Stand-in: the host config interface that the registry a.a.b.a.a.a holds (not in the tree); the members a.a.b.f_2 calls: context, debug flag, render mode. */
package com.bytedance.a.a.b.a.a;

import android.content.Context;

public interface c_2 {
    Context b();

    int i();

    int k();
}
