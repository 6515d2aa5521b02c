package com.bykv.vk.openvk.component.video.api.info;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VideoInfoTest {

    /** The preload size counts bytes: a duration in milliseconds does not cap it, the file's size does. */
    @Test
    public void preloadSizeIsCappedByTheFileSizeAndNotByTheDuration() {
        VideoInfo info = new VideoInfo();
        info.setDuration(15_000L);
        assertEquals(307200, info.getPreloadSize());

        info.setTotalBytes(100_000);
        assertEquals(100_000, info.getPreloadSize());
    }
}
