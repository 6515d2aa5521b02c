/* Stand-in: the listener interface that audio/VolumeController reports volume changes to (not in the tree). */
package com.bytedance.sdk.openadsdk.audio;

public interface VolumeListener {
    void onVolumeChanged(int volume);
}
