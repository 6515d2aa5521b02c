/* Stand-in: the playback info type that api/player/VideoPlayer names (not in the tree); no member of it is called there. */
package com.bykv.vk.openvk.component.video.api.player;

public class PlaybackInfo {
}
