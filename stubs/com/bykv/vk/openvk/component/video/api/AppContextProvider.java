/* Stand-in: the video SDK's context holder (filled by its core, which is not in the tree); getContext as DeviceStateChecker calls it. */
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

public class AppContextProvider {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
