/* Stand-in: the video source type that api/player/VideoPlayer names (not in the tree); no member of it is called there. */
package com.bykv.vk.openvk.component.video.api.info;

public class VideoModel {
}
