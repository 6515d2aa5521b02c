/* Stand-in: the player state type that api/player/VideoPlayer names (the player core is not in the tree); no member of it is called there. */
package com.bykv.vk.openvk.component.video.api;

public interface VideoConfig {
}
