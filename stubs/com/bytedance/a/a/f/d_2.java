/* Stand-in: the disk cache config interface that a.a.f.e.a.b implements (not in the tree): max size, max count, folder. */
package com.bytedance.a.a.f;

import java.io.File;

public interface d_2 {
    long a();

    int b();

    File c();
}
